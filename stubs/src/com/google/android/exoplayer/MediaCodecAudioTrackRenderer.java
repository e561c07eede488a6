package com.google.android.exoplayer;

/** Stand-in for ExoPlayer 1.x: an audio renderer that keeps the source it is built from. */
public class MediaCodecAudioTrackRenderer extends TrackRenderer {

    public MediaCodecAudioTrackRenderer(SampleSource source, MediaCodecSelector mediaCodecSelector) {
        super(source);
    }
}
