package android.support.v7.widget;

import android.content.Context;

/** Stand-in for the support library's LinearLayoutManager, reading the stand-in RecyclerView's rows. */
public class LinearLayoutManager {
    RecyclerView recyclerView;

    public LinearLayoutManager(Context context) {
    }

    /** The item count. */
    public int E() {
        return recyclerView.adapter == null ? 0 : recyclerView.adapter.getItemCount();
    }

    /** The position of the last visible row, -1 if none. */
    public int m() {
        return recyclerView.visibleRows()[1];
    }
}
