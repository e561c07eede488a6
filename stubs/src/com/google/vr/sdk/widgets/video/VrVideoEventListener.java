package com.google.vr.sdk.widgets.video;

/** Stand-in for the Google VR video widget's listener: what VrVideoView reports about a load. */
public abstract class VrVideoEventListener {
    public void onLoadSuccess() {
    }

    public void onLoadError(String errorMessage) {
    }
}
