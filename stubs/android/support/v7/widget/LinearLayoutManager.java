package android.support.v7.widget;

import android.content.Context;

/** Stand-in for the support library's LinearLayoutManager, reading the stand-in RecyclerView's rows. */
public class LinearLayoutManager {
    RecyclerView recyclerView;

    public LinearLayoutManager(Context context) {
    }

    public int getItemCount() {
        return recyclerView.adapter == null ? 0 : recyclerView.adapter.getItemCount();
    }

    /** -1 if no row is visible. */
    public int findLastVisibleItemPosition() {
        return recyclerView.visibleRows()[1];
    }
}
