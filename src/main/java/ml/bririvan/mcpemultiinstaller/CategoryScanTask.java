/*
 * Fetches one listing page in the background with Jsoup and turns each post on it into a
 * CategoryItem for the list behind a RecyclerView. The page URL comes from a template whose {num}
 * placeholder is replaced by the page number. Items are handed to onProgressUpdate one at a time,
 * so the list and adapter are only touched on the main thread. Each update hides the progress bar
 * and reveals the search menu item, and onPostExecute does the same when the scan ends.
 */
package ml.bririvan.mcpemultiinstaller;

import android.graphics.Color;
import android.os.AsyncTask;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import java.util.List;

import ml.bririvan.mcpemultiinstaller.category.CategoryItem;
import ml.bririvan.mcpemultiinstaller.category.SearchableCategoryAdapter;

class CategoryScanTask extends AsyncTask<Object, CategoryItem, Void> {

    Elements posts;
    Document document;

    List<CategoryItem> items;
    SearchableCategoryAdapter adapter;
    RecyclerView recyclerView;
    ProgressBar progressBar;
    MenuItem menuItem;
    int pageNumber;
    String urlTemplate;


    @Override
    protected Void doInBackground(Object... params) {

        // Arguments are positional and cast without checks: URL template, RecyclerView,
        // ProgressBar, adapter, item list, menu item, page number, in the order InsideCategory
        // passes them.
        urlTemplate = (String) params[0];
        recyclerView = (RecyclerView) params[1];
        progressBar = (ProgressBar) params[2];
        adapter = (SearchableCategoryAdapter) params[3];
        items = (List<CategoryItem>) params[4];
        menuItem = (MenuItem) params[5];
        pageNumber = (int) params[6];

        try {
            // For example, a template ending in /page/{num} with pageNumber 2 fetches .../page/2.
            document = Jsoup.connect(urlTemplate.replace("{num}", pageNumber + "")).get();
            posts = document.select(".post-inner");
            // When no .post-inner blocks match, the .post-list blocks are used as the posts
            // instead.
            if (posts.size() == 0) {
                posts = document.select(".post-list");
            }

            for (Element post : posts) {
                CategoryItem item;
                try {
                    // Regular posts take the link and title from .post-title, the description from
                    // the second excerpt paragraph and the image from the thumbnail; a missing
                    // title or paragraph throws, and the post is then read with the skin layout
                    // below.
                    item = new CategoryItem(post.select(".post-title").get(0).select("a").attr("href").toString(),
                            post.select(".post-title").get(0).select("a").text().toString(),
                            post.select(".entry.excerpt").select("p").get(1).html().toString(),
                            post.select(".post-thumbnail").select("img").attr("src").toString(), false, -1, false);

                } catch (Exception e) {
                    // Skin entries use a different page layout
                    item = new CategoryItem(post.select(".btn.btn-inverse.btn-large").attr("href").toString(),
                            post.select(".skin_title").html().toString(),
                            "",
                            post.select(".top_row").select("img").attr("src").toString(), true, Color.BLACK, true);
                }

                Log.v("ScanCategoryPage", "added element, page: " + pageNumber);
                // Added on the main thread, which reads the list
                publishProgress(item);

            } //end for

        } catch (Exception e) {
            // Any connect or parse failure ends the scan early, and items already published stay
            // in the list.
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        // Also when the page failed or held no posts
        progressBar.setVisibility(View.GONE);
        menuItem.setVisible(true);
        Log.v("ScanCategoryPage", "finish " + urlTemplate);
    }

    @Override
    protected void onProgressUpdate(CategoryItem... values) {
        super.onProgressUpdate(values);
        // values always holds one item, because each publishProgress call passes exactly one.
        items.add(values[0]);
        adapter.notifyDataSetChanged();
        progressBar.setVisibility(View.GONE);
        Log.v("ScanCategoryPage", "update");
        menuItem.setVisible(true);

    }
}
