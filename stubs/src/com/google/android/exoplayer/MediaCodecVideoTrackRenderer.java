/*
 * Ignores joining time, handler and listener, which ExoPlayer's renderer actually uses.
 */
package com.google.android.exoplayer;

import android.content.Context;
import android.os.Handler;

/** Stand-in for ExoPlayer 1.x: a video renderer that keeps what it is built from. */
public class MediaCodecVideoTrackRenderer extends TrackRenderer {

    public interface EventListener {
    }

    public final int videoScalingMode;
    public final int maxDroppedFrameCountToNotify;

    public MediaCodecVideoTrackRenderer(Context context, SampleSource source,
            MediaCodecSelector mediaCodecSelector, int videoScalingMode, long allowedJoiningTimeMs,
            Handler eventHandler, EventListener eventListener, int maxDroppedFrameCountToNotify) {
        super(source);
        this.videoScalingMode = videoScalingMode;
        this.maxDroppedFrameCountToNotify = maxDroppedFrameCountToNotify;
    }
}
