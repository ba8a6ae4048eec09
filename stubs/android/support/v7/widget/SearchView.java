package android.support.v7.widget;

import android.content.Context;

/** Stand-in for the support library's SearchView, handing on to the framework SearchView. */
public class SearchView extends android.widget.SearchView {

    /** Query listener: a on submit, b on each change. */
    public interface c {
        boolean a(String query);

        boolean b(String newText);
    }

    public SearchView(Context context) {
        super(context);
    }

    public void setOnQueryTextListener(final c listener) {
        super.setOnQueryTextListener(new OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return listener.a(query);
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return listener.b(newText);
            }
        });
    }
}
