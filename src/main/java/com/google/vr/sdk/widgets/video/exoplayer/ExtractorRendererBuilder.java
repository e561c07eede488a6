/*
 * Builds ExoPlayer renderers for a list of video URIs and hands them to a listener in one
 * synchronous call. The constructor only stores the context and URI array. buildRenderers gives
 * each URI its own data source and extractor sample source, then wraps that source in a video
 * renderer. The first URI's source also feeds the single audio renderer, so it is shared by two
 * renderers.
 */
package com.google.vr.sdk.widgets.video.exoplayer;

import static com.google.vr.sdk.widgets.video.exoplayer.Constants.EXO_PLAYER_ALLOCATOR_FRAGMENT_SIZE_BYTES;
import static com.google.vr.sdk.widgets.video.exoplayer.Constants.EXO_PLAYER_EXTRACTOR_BYTES;
import static com.google.vr.sdk.widgets.video.exoplayer.Constants.EXO_USER_AGENT;

import android.content.Context;
import android.media.MediaCodec;
import android.net.Uri;

import com.google.android.exoplayer.MediaCodecAudioTrackRenderer;
import com.google.android.exoplayer.MediaCodecSelector;
import com.google.android.exoplayer.MediaCodecVideoTrackRenderer;
import com.google.android.exoplayer.SampleSource;
import com.google.android.exoplayer.TrackRenderer;
import com.google.android.exoplayer.extractor.ExtractorSampleSource;
import com.google.android.exoplayer.upstream.DataSource;
import com.google.android.exoplayer.upstream.DefaultAllocator;
import com.google.android.exoplayer.upstream.DefaultUriDataSource;

/** Builds the renderers from extractors. */
public class ExtractorRendererBuilder implements RendererBuilder {

  /**
   * Passed to every video renderer as its dropped-frame count threshold.
   */
  private static final int MAX_DROPPED_FRAME_COUNT_TO_NOTIFY = 1;

  private final Context context;
  private final Uri[] uris;

  /**
   * Creates an ExtractorRendererBuilder instance.
   *
   * @param context The application context.
   * @param uris All the stream video URIs to play, indexed by their playlist number.
   */
  public ExtractorRendererBuilder(Context context, Uri[] uris) {
    this.uris = uris;
    this.context = context;
  }

  /**
   * Creates and initializes the renderers for the video.
   *
   * @param listener The <code>RendererBuilder.Listener</code>.
   */
  @Override
  public void buildRenderers(RendererBuilder.Listener listener) {
    TrackRenderer audioRenderer = null;
    // Slot i holds the video renderer for uris[i], so output order follows playlist order.
    TrackRenderer[] playerTrackRenderers = new TrackRenderer[uris.length];
    for (int i = 0; i < uris.length; i++) {

      DataSource dataSource = new DefaultUriDataSource(context, EXO_USER_AGENT);
      SampleSource sampleSource = new ExtractorSampleSource(uris[i], dataSource,
          new DefaultAllocator(EXO_PLAYER_ALLOCATOR_FRAGMENT_SIZE_BYTES), EXO_PLAYER_EXTRACTOR_BYTES);
      // Build the video and audio renderers.
      playerTrackRenderers[i] = new MediaCodecVideoTrackRenderer(context, sampleSource,
          MediaCodecSelector.DEFAULT, MediaCodec.VIDEO_SCALING_MODE_SCALE_TO_FIT, 0, null, null,
          MAX_DROPPED_FRAME_COUNT_TO_NOTIFY);
      // Only uris[0] gets audio. With an empty array the loop never runs, so the listener receives
      // a null audio renderer and an empty array.
      if (i == 0) {
        audioRenderer = new MediaCodecAudioTrackRenderer(sampleSource, MediaCodecSelector.DEFAULT);
      }
    }

    // This method reports only success and does not call onRenderersError.
    listener.onRenderersReady(audioRenderer, playerTrackRenderers);
  }
}
