package com.google.android.gms.ads;

/** Stand-in for the ad network's ad listener base class. */
public class a_2 {
    /** The ad was closed. */
    public void c() {
    }
}
