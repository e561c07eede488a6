package com.google.vr.sdk.widgets.video.exoplayer;

/** Declares constants used in this package. */
public interface Constants {

  /** The user agent to pass to ExoPlayer. */
  String EXO_USER_AGENT = "Video Player Widget";
  /** The minimum amount of data in milliseconds that must be buffered before playback can start. */
  int EXO_PLAYER_MIN_BUFFER_MS = 0;
  /**
   * The minimum amount of data in milli seconds that must be buffered before more can be requested.
   */
  int EXO_PLAYER_MIN_REBUFFER_MS = 0;
  /** Extractor bytes for the ExoPlayer. */
  int EXO_PLAYER_EXTRACTOR_BYTES = 8388608;
  /** Allocator fragment size bytes. */
  int EXO_PLAYER_ALLOCATOR_FRAGMENT_SIZE_BYTES = 65536;

}
