package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the ad network's interstitial ad: a request makes it ready at once, and showing it
 * closes it at once, posting the listener's close to the main looper.
 */
public class g {
    private boolean loaded;
    private a_2 listener;

    public g(Context context) {
    }

    /** Sets the ad unit id. */
    public void a(String adUnitId) {
    }

    /** Loads an ad. */
    public void a(c_2 request) {
        loaded = true;
    }

    /** Loaded? */
    public boolean a() {
        return loaded;
    }

    /** Loading? */
    public boolean b() {
        return false;
    }

    /** Shows the ad, which closes at once. */
    public void c() {
        loaded = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.c();
            }
        });
    }

    /** Sets the listener. */
    public void a(a_2 listener) {
        this.listener = listener;
    }
}
