package com.google.android.exoplayer.upstream;

/** Stand-in for ExoPlayer 1.x: a source of bytes. */
public interface DataSource {
}
