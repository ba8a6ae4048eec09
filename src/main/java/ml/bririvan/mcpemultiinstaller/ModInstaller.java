/*
 * Static helpers for links: openLink shows a URL in a Custom Tab, and install hands the URL to the
 * system DownloadManager, which saves the file in the public Downloads folder.
 */
package ml.bririvan.mcpemultiinstaller;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.support.customtabs.CustomTabsIntent;

public class ModInstaller {

    public static void openLink(String url, Context context) {

        new CustomTabsIntent.Builder().build().launchUrl(context, Uri.parse(url));

    }

    // Downloads the link into the public Downloads folder, under its last path segment
    public static void install(String url, Context context) {
        Uri uri = Uri.parse(url);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        // For example, a link ending in /files/pack.mcpack is saved as Downloads/pack.mcpack.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, uri.getLastPathSegment());
        ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
    }

}
