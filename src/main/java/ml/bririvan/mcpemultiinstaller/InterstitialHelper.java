/*
 * Wraps one interstitial ad. The ad is requested as soon as the helper is built and requested
 * again after each show or close. showAndStart ties showing the ad to starting an activity: the
 * intent starts when the ad closes, or at once when no ad was loaded. loadAd skips a request while
 * another is in progress, so repeated calls don't stack requests.
 */
package ml.bririvan.mcpemultiinstaller;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class InterstitialHelper {

    String adUnitId;
    InterstitialAd interstitialAd;
    AdRequest.Builder adRequestBuilder;

    public InterstitialHelper(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(this.adUnitId);
        adRequestBuilder = new AdRequest.Builder();
        // Requests from the registered test device receive test ads.
        adRequestBuilder.addTestDevice("EF26694DE5AF990D731C821681B0FE67");
        interstitialAd.loadAd(adRequestBuilder.build());

    }

    // Shows the ad if it is ready, then requests a new one
    private InterstitialAd showLoadedAd() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
            loadAd();
        } else {
            loadAd();
        }

        return interstitialAd;

    }

    public void loadAd() {
        if (!interstitialAd.isLoading()) {
            interstitialAd.loadAd(adRequestBuilder.build());
        }
    }

    public void showAndStart(final Context context, final Intent intent) {
        // Captured before showLoadedAd shows the ad and begins a new request, so it records
        // whether an ad was actually shown.
        boolean shown = interstitialAd.isLoaded();
        AdListener listener = new AdListener() {
            @Override
            public void onAdClosed() {
                // Needed when context isn't an activity, such as the application context that
                // DownloadTask passes.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                InterstitialHelper.this.loadAd();
            }
        };
        showLoadedAd().setAdListener(listener);
        // With no ad ready none is shown and none closes, so start at once
        if (!shown) listener.onAdClosed();


    }
}
