package com.google.android.exoplayer.upstream;

/** Stand-in for ExoPlayer 1.x: the buffer allocator; it allocates nothing. */
public class DefaultAllocator {

    public DefaultAllocator(int individualAllocationSize) {
    }
}
