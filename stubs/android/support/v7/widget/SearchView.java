package android.support.v7.widget;

import android.content.Context;

/** Stand-in for the support library's SearchView: the framework SearchView. */
public class SearchView extends android.widget.SearchView {

    public SearchView(Context context) {
        super(context);
    }
}
