package com.google.android.gms.ads;

/** Stand-in for the ad network's ad request; it carries nothing. */
public class c_2 {

    /** Request builder. */
    public static class a_2 {
        /** Adds a test device. */
        public a_2 b(String deviceId) {
            return this;
        }

        public c_2 a() {
            return new c_2();
        }
    }
}
