package com.google.android.exoplayer;

/** Stand-in for ExoPlayer 1.x: a renderer that keeps the sample source it reads from and renders nothing. */
public abstract class TrackRenderer {

    public final SampleSource sampleSource;

    protected TrackRenderer(SampleSource sampleSource) {
        this.sampleSource = sampleSource;
    }
}
