package ml.bririvan.mcpemultiinstaller;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import b.a.c.f;
import b.a.c_2;

import java.io.IOException;

import bririvan.ml.mcpemultiinstaller.ContentInfo;

import ml.bririvan.mcpemultiinstaller.category.InstallerEntry;

public class DownloadTask extends AsyncTask<Object, Integer, Void> {

    f document;

    InstallerEntry contentItem;
    Context context;
    String url;


    @Override
    protected Void doInBackground(Object[] params) {

        url = (String) params[0];
        context = (Context) params[1];

        try {
            document = c_2.a((String) params[0]).a();
            contentItem = new InstallerEntry(
                    document.e(".entry-inner").b("li > a").a("href").toString(),
                    document.e(".post-inner > .post-title").c().toString(),
                    document.e(".entry-inner").b("p").get(1).B().toString(),
                    document.e(".entry-inner").b("p > img").a("src").toString(),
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
        intent.putExtra("downloadLink", contentItem.getTitle());
        intent.putExtra("name", contentItem.getDescription());
        intent.putExtra("descriptionLong", contentItem.getDownloadUrl());
        intent.putExtra("imageLink", contentItem.getVersion());
        intent.putExtra("pageLink", contentItem.getExtra());

        MainActivity.interstitialHelper.showAndStart(MainActivity.getAppContext(), intent);
    }

}
