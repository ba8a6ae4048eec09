/*
 * Drives the category screen under Robolectric against the local site server, which is started
 * once per class. open routes every paused AsyncTask onto a real thread pool and counts the tasks
 * in the shared running counter. settle then runs the main looper until that counter is zero and
 * the looper is idle. The tests cover the first page of cards and appending pages as the last card
 * scrolls into view until the server answers 404. They also cover skin cards, search results
 * replacing the list, back closing search first, and the adapter filter's matching rules.
 */
package ml.bririvan.mcpemultiinstaller;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import bririvan.ml.mcpemultiinstaller.R;
import ml.bririvan.mcpemultiinstaller.category.CategoryItem;
import ml.bririvan.mcpemultiinstaller.category.SearchableCategoryAdapter;
import standin.SiteServer;

@RunWith(RobolectricTestRunner.class)
public class InsideCategoryTest {
    /**
     * Category listing path; the site server answers it through the proxy settings, three posts to
     * a page, counted from zero.
     */
    static final String ADDONS = "http://mcpedl.com/category/mods/addons/";
    /**
     * Worker threads for the overridden AsyncTasks; both fields are static, so running is shared
     * by every test in the class and must be back at zero between them.
     */
    static final ExecutorService THREADS = Executors.newCachedThreadPool();
    static final AtomicInteger running = new AtomicInteger();

    /**
     * Runs once per class; start points the JVM's HTTP proxy at the local server, so the app's
     * mcpedl.com URLs reach it unchanged.
     */
    @BeforeClass
    public static void site() throws Exception {
        SiteServer.start();
    }

    /** Opens a category as its card does, with MainActivity created first, and waits for its scans. */
    static InsideCategory open(String link, String name) throws InterruptedException {
        // The increment happens before the task is handed to the pool, so settle can never see
        // zero while a task is queued but not yet started.
        ShadowPausedAsyncTask.overrideExecutor(task -> {
            running.incrementAndGet();
            THREADS.execute(() -> {
                try {
                    task.run();
                } finally {
                    // Decrementing in finally keeps the count right when a task throws; otherwise
                    // settle would wait out all 20 seconds.
                    running.decrementAndGet();
                }
            });
        });
        Robolectric.buildActivity(MainActivity.class).setup();
        // The same extras a card's tap puts on the intent, as MainActivityTest checks.
        Intent intent = new Intent().putExtra("CategoryLink", link).putExtra("CategoryName", name);
        InsideCategory activity = Robolectric.buildActivity(InsideCategory.class, intent).setup().get();
        settle();
        return activity;
    }

    /** Runs the main looper until no AsyncTask is running and nothing is queued. */
    static void settle() throws InterruptedException {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        // Both conditions are needed: a finished background task posts its result to the main
        // looper, so a zero count alone can leave that result unrun, and an idle looper alone can
        // come before the task ends.
        until(() -> running.get() == 0 && main.isIdle());
    }

    /** Runs the main looper, for 20 s at most, until done. */
    static void until(BooleanSupplier done) throws InterruptedException {
        // 200 rounds of 100 ms of main-looper time, each followed by a real 20 ms sleep that gives
        // the worker threads wall time; if done never holds it returns quietly and the caller's
        // asserts fail.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (done.getAsBoolean()) return;
            Thread.sleep(20);
        }
    }

    static ViewGroup rows(InsideCategory activity) {
        // The RecyclerView here is a ScrollView whose only child is a column of rows, so child 0
        // holds one view per item.
        return (ViewGroup) ((ViewGroup) activity.findViewById(R.id.rv_inside)).getChildAt(0);
    }

    /** The names on the cards of a list's rows. */
    static List<String> titles(ViewGroup rows) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++)
            titles.add(((TextView) rows.getChildAt(i).findViewById(R.id.name)).getText().toString());
        return titles;
    }

    static void scrollToEnd(InsideCategory activity) throws InterruptedException {
        // Scrolling by the column's height brings the last card into view, which is what starts
        // the next page's load.
        activity.findViewById(R.id.rv_inside).scrollTo(0, rows(activity).getHeight());
        settle();
    }

    @Test
    public void showsTheFirstPageAsCards() throws Exception {
        InsideCategory activity = open(ADDONS, "Addons");
        assertEquals("Addons", activity.getActionBar().getTitle());
        assertEquals(asList("Dragon Mounts", "More Chairs", "Pet Foxes"), titles(rows(activity)));
        assertEquals(View.GONE, activity.findViewById(R.id.progress_bar).getVisibility());
        assertTrue(activity.searchItem.isVisible());
    }

    @Test
    public void scrollingToTheLastCardAppendsTheNextPageUntilThePagesEnd() throws Exception {
        InsideCategory activity = open(ADDONS, "Addons");
        // Waits for the worker threads without running the main looper, so the fetched page is
        // still posted and unapplied.
        activity.findViewById(R.id.rv_inside).scrollTo(0, rows(activity).getHeight());
        while (running.get() > 0) Thread.sleep(10);
        assertEquals(3, activity.items.size()); // the next page reaches the list on the main thread only
        settle();
        // Page 1 of addons adds three more cards, six in all.
        assertEquals(asList("Dragon Mounts", "More Chairs", "Pet Foxes", "Zombie Plus", "Iron Golem Army", "Ore Finder"),
                titles(rows(activity)));
        scrollToEnd(activity);
        // Page 2 holds a single post, so the list grows from six to seven.
        assertEquals(7, titles(rows(activity)).size());
        scrollToEnd(activity); // past the last page: 404
        // The 404 for page 3 adds nothing and leaves the seventh card in place.
        assertEquals("Flame Sword", titles(rows(activity)).get(6));
        assertEquals(7, titles(rows(activity)).size());
    }

    @Test
    public void skinsShowAsLocalCards() throws Exception {
        InsideCategory activity = open("http://mcpedl.com/skins/", "Skins");
        assertEquals(asList("Knight", "Pirate", "Robot"), titles(rows(activity)));
        assertEquals(Color.BLACK, ((TextView) rows(activity).getChildAt(0).findViewById(R.id.name)).getCurrentTextColor());
    }

    @Test
    public void searchReplacesTheCardsWithTheResults() throws Exception {
        InsideCategory activity = open(ADDONS, "Addons");
        // Page 1 is loaded first, so the search has to replace appended cards too, not just the
        // first page.
        scrollToEnd(activity);
        activity.searchView.setQuery("flame sword", true);
        settle();
        scrollToEnd(activity); // pages through the results, not the category
        // A single hit; the next page of results is past the end, so the scroll adds nothing.
        assertEquals(asList("Flame Sword"), titles(rows(activity)));
    }

    @Test
    public void backClosesTheSearchFieldFirst() throws Exception {
        InsideCategory activity = open(ADDONS, "Addons");
        // Expanding the field gives the first back press something to close.
        activity.searchView.setIconified(false);
        activity.onBackPressed();
        assertTrue(activity.searchView.isIconified());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void filterMatchesNamesInAnyCaseAndTagsInExactCaseAmongAllItems() throws Exception {
        CategoryItem name = new CategoryItem("l", "Texture packs", "", "i", false, -1, false);
        CategoryItem lowerTag = new CategoryItem("l", "Other", "pack", "i", false, -1, false);
        CategoryItem upperTag = new CategoryItem("l", "Third", "Pack", "i", false, -1, false);
        SearchableCategoryAdapter adapter = new SearchableCategoryAdapter(new ArrayList<>(asList(name, lowerTag, upperTag)));
        // Trace: "Pack" matches "Texture packs" by name ignoring case and the item holding "Pack"
        // in exact case, but not the one holding "pack", giving 2; "Other" matches one name; the
        // empty filter brings back all 3.
        adapter.getFilter().filter("Pack");
        // The filter's result reaches the adapter through the main looper, so the count is read
        // only after settling.
        settle();
        assertEquals(2, adapter.getItemCount());
        adapter.getFilter().filter("Other");
        settle();
        assertEquals(1, adapter.getItemCount());
        adapter.getFilter().filter("");
        settle();
        assertEquals(3, adapter.getItemCount());
    }
}
