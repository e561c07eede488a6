package com.google.android.exoplayer;

/** Stand-in for ExoPlayer 1.x: chooses a decoder; there is only the default. */
public interface MediaCodecSelector {

    MediaCodecSelector DEFAULT = new MediaCodecSelector() {
    };
}
