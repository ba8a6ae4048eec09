/*
 * Rows are placed by the ScrollView alone; the layout manager only reports item counts and visible
 * positions.
 */
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the support library's RecyclerView: a vertical ScrollView holding one row per item,
 * with no recycling. Listeners get the deltas on a scroll, and (0, 0) after a layout whose visible
 * rows differ from those at their last call.
 */
public class RecyclerView extends ScrollView {

    public abstract static class Adapter {
        RecyclerView recyclerView;

        public abstract int getItemCount();

        public abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(ViewHolder holder, int position);

        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        }

        /**
         * Rebuilds every row at once, unlike the support library, which marks items changed and
         * binds them on its next layout.
         */
        public void notifyDataSetChanged() {
            if (recyclerView != null) recyclerView.fill();
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class OnScrollListener {
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    private final LinearLayout rows;
    private final List<OnScrollListener> listeners = new ArrayList<>();
    Adapter adapter;
    private LinearLayoutManager layoutManager;
    /** First and last visible row at the listeners' last call, none at first. */
    private int[] shown = {-1, -1};

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        addView(rows, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Does nothing here; the support library uses it to skip remeasuring the view when the
     * adapter's contents change.
     */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        layoutManager.recyclerView = this;
    }

    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        adapter.recyclerView = this;
        adapter.onAttachedToRecyclerView(this);
        fill();
    }

    public void addOnScrollListener(OnScrollListener listener) {
        listeners.add(listener);
    }

    void fill() {
        rows.removeAllViews();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            ViewHolder holder = adapter.onCreateViewHolder(rows, 0);
            adapter.onBindViewHolder(holder, i);
            rows.addView(holder.itemView);
        }
    }

    /** First and last row inside the viewport, -1 for none. */
    int[] visibleRows() {
        int[] range = {-1, -1};
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (row.getBottom() > getScrollY() && row.getTop() < getScrollY() + getHeight()) {
                if (range[0] < 0) range[0] = i;
                range[1] = i;
            }
        }
        return range;
    }

    private void dispatch(int dx, int dy, int[] visible) {
        shown = visible;
        for (OnScrollListener listener : new ArrayList<>(listeners)) listener.onScrolled(this, dx, dy);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        int[] now = visibleRows();
        if (now[0] != shown[0] || now[1] != shown[1]) dispatch(0, 0, now);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        dispatch(l - oldl, t - oldt, visibleRows());
    }
}
