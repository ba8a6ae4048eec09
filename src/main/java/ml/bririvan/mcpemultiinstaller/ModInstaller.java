package ml.bririvan.mcpemultiinstaller;

import android.content.Context;
import android.net.Uri;

public class ModInstaller {

    public static void openLink(String url, Context context) {

        new android.support.a.a_2.a_3().a().a(context, Uri.parse(url));

    }

}
