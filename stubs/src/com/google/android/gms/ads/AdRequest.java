package com.google.android.gms.ads;

/** Stand-in for the Mobile Ads request; it carries nothing. */
public class AdRequest {

    /** The error code for a request that was served no ad. */
    public static final int ERROR_CODE_NO_FILL = 3;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
