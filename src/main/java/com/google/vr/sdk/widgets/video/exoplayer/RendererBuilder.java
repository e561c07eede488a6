package com.google.vr.sdk.widgets.video.exoplayer;

import com.google.android.exoplayer.TrackRenderer;

/**
 * An abstract Renderer builder to hold the implementations for building the renderers.
 */
public interface RendererBuilder {

  /**
   * The callback to handle the result of <code>RendererBuilder</code>.
   */
  interface Listener {

    /**
     * Sets up and returns the audio and video renders.
     *
     * @param playerAudioTrackRenderer The Audio Renderer for the player.
     * @param playerVideoTrackRenderers The Video Renderers for the player.
     */
    void onRenderersReady(TrackRenderer playerAudioTrackRenderer,
        TrackRenderer[] playerVideoTrackRenderers);

    /**
     * Handles the exception that has occurred during the build process.
     *
     * @param e The exception occurred during the <code>RendererBuilder</code> process.
     */
    void onRenderersError(String e);
  }

  /**
   * Creates and initializes the renderers for the video.
   *
   * @param listener The <code>RendererBuilder.Listener</code>.
   */
  void buildRenderers(Listener listener);
}
