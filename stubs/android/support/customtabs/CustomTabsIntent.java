package android.support.customtabs;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Stand-in for the custom tabs intent: opens the link with ACTION_VIEW from the given context. */
public class CustomTabsIntent {

    public static class Builder {
        public CustomTabsIntent build() {
            return new CustomTabsIntent();
        }
    }

    public void launchUrl(Context context, Uri uri) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }
}
