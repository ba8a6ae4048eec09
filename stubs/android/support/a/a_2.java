package android.support.a;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Stand-in for the custom tabs intent: opens the link with ACTION_VIEW from the given context. */
public class a_2 {

    /** Builder. */
    public static class a_3 {
        public a_2 a() {
            return new a_2();
        }
    }

    /** Launches the link. */
    public void a(Context context, Uri uri) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }
}
