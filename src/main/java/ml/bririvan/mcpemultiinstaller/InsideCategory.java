/*
 * Lists the posts of one category and lets the user search within it, loading pages on demand.
 * categoryLink holds a URL template with a {num} placeholder, and pageNumber holds the next page
 * to fetch; each CategoryScanTask gets the current number, and the counter is then increased. The
 * first page is requested in onCreateOptionsMenu because the task needs the search menu item,
 * which stays hidden until results arrive. Later pages are requested when scrolling reaches the
 * last item. Submitting a search clears the list, points the template at site search prefixed with
 * the category name, and restarts from page zero.
 */
package ml.bririvan.mcpemultiinstaller;

import android.app.SearchManager;
import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuItem;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

import bririvan.ml.mcpemultiinstaller.R;

import ml.bririvan.mcpemultiinstaller.category.CategoryItem;
import ml.bririvan.mcpemultiinstaller.category.SearchableCategoryAdapter;

public class InsideCategory extends AppCompatActivity {

    SearchView searchView;
    RecyclerView recyclerView;
    SearchableCategoryAdapter adapter;

    MenuItem searchItem;

    /**
     * Default to empty strings; onCreate replaces all three using the intent extras.
     */
    String categoryLink = "", searchUrlPrefix = "", categoryName = "";
    /**
     * Shared with the adapter and every scan task, which add to it on the main thread.
     */
    List<CategoryItem> items = new ArrayList<>();
    /**
     * Index of the next page to request; it starts at 0 and is reset to 0 by each search.
     */
    int pageNumber = 0;

    @Override
    public void onBackPressed() {
        // Back first collapses an expanded search view, and only leaves the activity when the view
        // is already collapsed.
        if (!searchView.isIconified()) {
            searchView.setIconified(true);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inside_category);

        ((AdView) findViewById(R.id.adView)).loadAd(new AdRequest.Builder().build());

        categoryName = getIntent().getExtras().getString("CategoryName");
        // CategoryScanTask fills the {num} placeholder with the page number.
        categoryLink = getIntent().getExtras().getString("CategoryLink") + "/page/{num}";
        // The category name is put before every query, separated by an encoded space (%20).
        searchUrlPrefix = "http://mcpedl.com/page/{num}/?s=" + categoryName + "%20";


        getSupportActionBar().setTitle(categoryName);

        recyclerView = findViewById(R.id.rv_inside);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(llm);

        adapter = new SearchableCategoryAdapter(items);

        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int totalItemCount = linearLayoutManager.getItemCount();
                int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();

                // Load the next page once the last item is visible
                if (lastVisibleItem == (totalItemCount - 1) || totalItemCount == 0) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                        // executeOnExecutor lets scans run in parallel instead of queuing on the
                        // default serial executor.
                        new CategoryScanTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, categoryLink, InsideCategory.this.recyclerView,
                                findViewById(R.id.progress_bar), adapter, items, searchItem, pageNumber);
                    } else {
                        new CategoryScanTask().execute(categoryLink, InsideCategory.this.recyclerView, findViewById(R.id.progress_bar),
                                adapter, items, searchItem, pageNumber);
                    }
                    // Advanced right after starting, so the next trigger asks for the following
                    // page even before this one finishes.
                    pageNumber++;
                }
            }
        });

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        try {
            getMenuInflater().inflate(R.menu.menu_content, menu);

            searchItem = menu.findItem(R.id.action_search);
            // Stays hidden until a scan publishes its first item or finishes.
            searchItem.setVisible(false);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                new CategoryScanTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, categoryLink, recyclerView,
                        findViewById(R.id.progress_bar), adapter, items, searchItem, pageNumber);
            } else {
                new CategoryScanTask().execute(categoryLink, recyclerView, findViewById(R.id.progress_bar),
                        adapter, items, searchItem, pageNumber);
            }
            pageNumber++;

            SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
            searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
            // Lets the expanded search field use the full width of the toolbar.
            searchView.setMaxWidth(Integer.MAX_VALUE);

            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextChange(String s) {
                    // Typing alone does nothing; a search runs only on submit.
                    return true;
                }

                @Override
                public boolean onQueryTextSubmit(String s) {
                    // Clearing the list first drops the category items so that only results show,
                    // and notifying the adapter keeps it in step with the emptied list.
                    items.clear();
                    adapter.notifyDataSetChanged();
                    // Scrolling now pages through the results, from the first page
                    categoryLink = searchUrlPrefix + Uri.encode(s);
                    pageNumber = 0;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                        new CategoryScanTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, categoryLink, recyclerView,
                                findViewById(R.id.progress_bar), adapter, items, searchItem, pageNumber);
                    } else {
                        new CategoryScanTask().execute(categoryLink, recyclerView, findViewById(R.id.progress_bar),
                                adapter, items, searchItem, pageNumber);
                    }
                    pageNumber++;
                    return true;
                }
            });

        } catch (Exception e) {
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_search) {
            // Consumes the click, since the search action view expands by itself.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onSearchRequested() {
        // Returning false suppresses the system search dialog, so only the toolbar SearchView is
        // used.
        return false;
    }

    @Override
    protected void onStart() {
        super.onStart();

    }


}
