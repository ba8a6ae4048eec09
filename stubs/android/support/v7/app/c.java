package android.support.v7.app;

import android.app.Activity;
import android.widget.Toolbar;

/** Stand-in for the support library's activity base class, handing on to the framework Activity. */
public class c extends Activity {

    /** The action bar. */
    public a f() {
        return new a(getActionBar());
    }

    /** Makes the toolbar the action bar. */
    public void a(Toolbar toolbar) {
        setActionBar(toolbar);
    }
}
