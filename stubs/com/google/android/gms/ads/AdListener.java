package com.google.android.gms.ads;

/** Stand-in for the ad network's ad listener base class. */
public class AdListener {
    public void onAdClosed() {
    }
}
