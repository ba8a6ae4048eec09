/*
 * Home screen that lists four content categories in a RecyclerView through CategoryAdapter and
 * opens the about screen from the menu. onCreate also creates the shared InterstitialHelper and
 * stores the application context and this activity in static fields. DownloadTask reads these
 * through the static getters, which return null until onCreate has run. Each category carries a
 * display name, an icon and the listing URL that the category screen pages through.
 */
package ml.bririvan.mcpemultiinstaller;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

import bririvan.ml.mcpemultiinstaller.R;

import ml.bririvan.mcpemultiinstaller.category.CategoryInfo;
import ml.bririvan.mcpemultiinstaller.category.CategoryAdapter;

public class MainActivity extends AppCompatActivity {

    /**
     * Holds the application context, not the activity, so it can be used after this screen is
     * gone.
     */
    private static Context appContext;

    /**
     * Holds the most recently created instance; it is replaced each time onCreate runs.
     */
    private static MainActivity instance;

    /**
     * Used by DownloadTask to show an ad before opening a content page.
     */
    public static InterstitialHelper interstitialHelper;

    public static Context getAppContext() {
        return appContext;
    }

    public static MainActivity getInstance() {
        return instance;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        ((AdView) findViewById(R.id.adView)).loadAd(new AdRequest.Builder().build());
        // Created in every onCreate, which replaces any earlier helper and starts a new ad
        // request.
        interstitialHelper = new InterstitialHelper(getString(R.string.interstitialId), MainActivity.this);
        appContext = getApplicationContext();
        instance = this;

        RecyclerView rv = findViewById(R.id.rv);
        // The category list never changes after setup, so the RecyclerView can skip resizing
        // itself when its items change.
        rv.setHasFixedSize(true);
        rv.setLayoutManager(new LinearLayoutManager(this));

        List<CategoryInfo> categories = new ArrayList<>();

        categories.add(new CategoryInfo(getString(R.string.category_addons), R.drawable.addons, "http://mcpedl.com/category/mods/addons/"));
        categories.add(new CategoryInfo(getString(R.string.category_worlds), R.drawable.worlds, "http://mcpedl.com/tag/mcworld/"));
        categories.add(new CategoryInfo(getString(R.string.category_texturepacks), R.drawable.textures, "http://mcpedl.com/category/texture-packs/"));
        // Skin pages use a different layout, which CategoryScanTask handles through its fallback
        // parser.
        categories.add(new CategoryInfo(getString(R.string.category_skins), R.drawable.skins, "http://mcpedl.com/skins/"));

        CategoryAdapter adapter = new CategoryAdapter(categories);
        rv.setAdapter(adapter);

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return super.onCreateOptionsMenu(menu);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.about:
                startActivity(new Intent(MainActivity.this, AboutActivity.class));
                break;
            default:
                break;

        }
        // Every item, including about, is also passed to the superclass handler.
        return super.onOptionsItemSelected(item);
    }


}
