package com.google.android.exoplayer.extractor;

import android.net.Uri;

import com.google.android.exoplayer.SampleSource;
import com.google.android.exoplayer.upstream.DataSource;
import com.google.android.exoplayer.upstream.DefaultAllocator;

/** Stand-in for ExoPlayer 1.x: a sample source that keeps the stream it would extract from. */
public class ExtractorSampleSource implements SampleSource {

    public final Uri uri;
    public final DataSource dataSource;

    public ExtractorSampleSource(Uri uri, DataSource dataSource, DefaultAllocator allocator,
            int requestedBufferSize) {
        this.uri = uri;
        this.dataSource = dataSource;
    }
}
