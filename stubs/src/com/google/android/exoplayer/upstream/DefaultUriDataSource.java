package com.google.android.exoplayer.upstream;

import android.content.Context;

/** Stand-in for ExoPlayer 1.x: a data source for a URI, opened by nothing here. */
public class DefaultUriDataSource implements DataSource {

    public DefaultUriDataSource(Context context, String userAgent) {
    }
}
