/*
 * Pause, resume and shutdown do nothing here, whereas the Google VR widget pauses, resumes and
 * releases its video playback and rendering.
 */
package com.google.vr.sdk.widgets.video;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.google.android.exoplayer.TrackRenderer;
import com.google.vr.sdk.widgets.video.exoplayer.ExtractorRendererBuilder;
import com.google.vr.sdk.widgets.video.exoplayer.RendererBuilder;

/**
 * Stand-in for the Google VR 360 video widget: loadVideo builds the renderers through
 * ExtractorRendererBuilder and reports the outcome to the listener; nothing is decoded or drawn.
 */
public class VrVideoView extends View {

    public static class Options {
        public static final int TYPE_MONO = 1;
        public int inputType = TYPE_MONO;
    }

    private VrVideoEventListener eventListener = new VrVideoEventListener() {
    };
    /** The video renderers of the last successful load. */
    public TrackRenderer[] videoRenderers;

    public VrVideoView(Context context) {
        super(context);
    }

    public void setEventListener(VrVideoEventListener listener) {
        eventListener = listener;
    }

    public void loadVideo(Uri uri, Options options) {
        new ExtractorRendererBuilder(getContext(), new Uri[] {uri}).buildRenderers(
                new RendererBuilder.Listener() {
                    @Override
                    public void onRenderersReady(TrackRenderer audioRenderer,
                            TrackRenderer[] videoRenderers) {
                        VrVideoView.this.videoRenderers = videoRenderers;
                        eventListener.onLoadSuccess();
                    }

                    @Override
                    public void onRenderersError(String e) {
                        eventListener.onLoadError(e);
                    }
                });
    }

    public void pauseRendering() {
    }

    public void resumeRendering() {
    }

    public void shutdown() {
    }
}
