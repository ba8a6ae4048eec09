package ml.bririvan.mcpemultiinstaller;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.ads.c_2;
import com.google.android.gms.ads.g;

public class InterstitialHelper {

    String adUnitId;
    g interstitialAd;
    c_2.a_2 adRequestBuilder;

    public InterstitialHelper(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
        interstitialAd = new g(context);
        interstitialAd.a(this.adUnitId);
        adRequestBuilder = new c_2.a_2();
        adRequestBuilder.b("EF84241E0890F13C50E246B8D65B518B");
        interstitialAd.a(adRequestBuilder.a());

    }

    // Shows the ad if it is ready, then requests a new one
    private g getLoadedAd() {
        if (interstitialAd.a()) {
            interstitialAd.c();
            loadAd();
        } else {
            loadAd();
        }

        return interstitialAd;

    }

    public void loadAd() {
        if (!interstitialAd.b()) {
            interstitialAd.a(adRequestBuilder.a());
        }
    }

    public void showAndStart(final Context context, final Intent intent) {
        boolean shown = interstitialAd.a();
        com.google.android.gms.ads.a_2 listener = new com.google.android.gms.ads.a_2() {
            @Override
            public void c() {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                InterstitialHelper.this.loadAd();
            }
        };
        getLoadedAd().a(listener);
        // With no ad ready none is shown and none closes, so start at once
        if (!shown) listener.c();


    }
}
