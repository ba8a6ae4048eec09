/*
 * Shows one content entry passed in through the launching intent's extras: the title in the
 * toolbar, a long HTML description and an image loaded with Picasso, plus a banner ad. onCreate
 * must set the layout and the support action bar before loadContent runs, because loadContent
 * writes to both. The floating button opens the download link in a browser tab through
 * ModInstaller.openLink and falls back to the page link. The more-info button always opens the
 * page link.
 */
package bririvan.ml.mcpemultiinstaller;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.squareup.picasso.Picasso;

import ml.bririvan.mcpemultiinstaller.ModInstaller;

public class ContentInfo extends AppCompatActivity {

    /**
     * Filled from the intent extras by loadContent; the click listeners read downloadLink and
     * pageLink later, so these must be set before any click arrives.
     */
    String downloadLink, title, description, imageLink, pageLink;

    private void loadContent() {
        // Reads the same keys that DownloadTask puts; getExtras() returns null if the activity is
        // started without extras.
        downloadLink = getIntent().getExtras().getString("downloadLink");
        title = getIntent().getExtras().getString("name");
        description = getIntent().getExtras().getString("descriptionLong");
        imageLink = getIntent().getExtras().getString("imageLink");
        pageLink = getIntent().getExtras().getString("pageLink");

        getSupportActionBar().setTitle(title);
        ((TextView) findViewById(R.id.text_descriptionLong)).setText(Html.fromHtml("<br><br>" + description));
        // fit() sizes the image to the ImageView's measured bounds, and centerCrop() fills those
        // bounds, cropping whatever overflows.
        Picasso.with(this).load(imageLink).fit().centerCrop().into((ImageView) findViewById(R.id.image));


    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content_info);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));

        ((AdView) findViewById(R.id.adView)).loadAd(new AdRequest.Builder().build());

        // Must run after setSupportActionBar, because loadContent calls
        // getSupportActionBar().setTitle.
        loadContent();

        //Open download link on click, or the page link when there is none
        ((FloatingActionButton) findViewById(R.id.fab)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (downloadLink != null && !downloadLink.equals("")) {
                    ModInstaller.openLink(downloadLink, getActivityContext());
                } else {
                    ModInstaller.openLink(pageLink, getActivityContext());
                }
            }
        });


        findViewById(R.id.btn_moreinfo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ModInstaller.openLink(pageLink, getActivityContext());
            }
        });

    }

    /**
     * Returns the activity itself, since inside the anonymous listeners "this" refers to the
     * listener.
     */
    private Context getActivityContext(){
        return ContentInfo.this;
    }


}
