/*
 * Checks the main screen: its four category cards, the about menu item opening an animated about
 * screen, and a card tap that starts the category screen with its link and name, whether or not an
 * interstitial ad is loaded. Each test builds a fresh MainActivity in the field initialisers.
 */
package ml.bririvan.mcpemultiinstaller;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import bririvan.ml.mcpemultiinstaller.R;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    /**
     * Child 0 of the RecyclerView, which is a ScrollView here, is the column holding one card per
     * category.
     */
    final ViewGroup cards = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.rv)).getChildAt(0);

    @Test
    public void showsTheFourCategories() {
        assertEquals(asList("Addons", "Worlds", "Texture packs", "Skins"), InsideCategoryTest.titles(cards));
    }

    @Test
    public void aboutItemOpensAnimatedAboutScreen() {
        shadowOf(activity).clickMenuItem(R.id.about);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), intent.getComponent().getClassName());
        // Only create() runs, so both animations must already be set by onCreate.
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, intent).create().get();
        assertTrue(about.findViewById(R.id.info_logo).getAnimation() instanceof ScaleAnimation);
        assertTrue(about.findViewById(R.id.info_app_title).getAnimation() instanceof TranslateAnimation);
    }

    @Test
    public void tappingACardOpensItsCategoryAfterTheAdOrWithoutOne() {
        cards.getChildAt(0).performClick();
        // Showing the ad reports its close through the main looper, so the category only starts
        // once the looper idles.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(InsideCategory.class.getName(), intent.getComponent().getClassName());
        assertEquals("http://mcpedl.com/category/mods/addons/", intent.getStringExtra("CategoryLink"));
        assertEquals("Addons", intent.getStringExtra("CategoryName"));
        // interstitialHelper is static, so this never-loaded ad outlives the test; here it makes
        // the second tap take the path without an ad.
        MainActivity.interstitialHelper.interstitialAd = new InterstitialAd(activity); // no ad loaded yet
        cards.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Worlds", shadowOf(activity).getNextStartedActivity().getStringExtra("CategoryName"));
    }
}
