package com.google.android.exoplayer;

/** Stand-in for ExoPlayer 1.x: a source of media samples. */
public interface SampleSource {
}
