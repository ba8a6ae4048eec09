/*
 * Loads a single content page in the background and builds an InstallerEntry from its download
 * link, title, second paragraph and image. On the main thread it then opens ContentInfo with those
 * values as extras. The activity is started through the shared interstitial helper, so an ad may
 * be shown first. If the page can't be fetched, contentItem stays null and nothing is opened.
 */
package ml.bririvan.mcpemultiinstaller;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

import java.io.IOException;

import bririvan.ml.mcpemultiinstaller.ContentInfo;

import ml.bririvan.mcpemultiinstaller.category.InstallerEntry;

public class DownloadTask extends AsyncTask<Object, Integer, Void> {

    Document document;

    InstallerEntry contentItem;
    Context context;
    String url;


    @Override
    protected Void doInBackground(Object[] params) {

        // Expects the page URL and a Context, in that order.
        url = (String) params[0];
        context = (Context) params[1];

        try {
            document = Jsoup.connect(url).get();
            // The fetched URL is kept as the page link, so ContentInfo can fall back to it when
            // the download link is empty.
            contentItem = new InstallerEntry(
                    document.select(".entry-inner").select("li > a").attr("href").toString(),
                    document.select(".post-inner > .post-title").html().toString(),
                    document.select(".entry-inner").select("p").get(1).html().toString(),
                    document.select(".entry-inner").select("p > img").attr("src").toString(),
                    url
            );
        } catch (IOException e1) {
            e1.printStackTrace();
        }


        return null;
    }


    @Override
    protected void onProgressUpdate(Integer[] values) {
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        if (contentItem == null) {
            return;
        }
        Intent intent = new Intent(context, ContentInfo.class);
        intent.putExtra("downloadLink", contentItem.getDownloadLink());
        intent.putExtra("name", contentItem.getTitle());
        intent.putExtra("descriptionLong", contentItem.getDescription());
        intent.putExtra("imageLink", contentItem.getImageLink());
        intent.putExtra("pageLink", contentItem.getPageLink());

        // Starts from the application context; InterstitialHelper adds FLAG_ACTIVITY_NEW_TASK,
        // which a non-activity context needs to start an activity.
        MainActivity.interstitialHelper.showAndStart(MainActivity.getAppContext(), intent);
    }

}
