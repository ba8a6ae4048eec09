/*
 * Follows a tap on a category card to the post screen. tapPost opens Addons through
 * InsideCategoryTest's helpers and taps a card, which fetches the post page in the background and
 * then starts ContentInfo with the post's details as extras. The tests check those extras, what
 * ContentInfo shows, and which link its download and more-info buttons open. They also check that
 * a skin card queues a download instead of opening a post, and that a post answered with 404
 * starts nothing.
 */
package ml.bririvan.mcpemultiinstaller;

import static ml.bririvan.mcpemultiinstaller.InsideCategoryTest.ADDONS;
import static ml.bririvan.mcpemultiinstaller.InsideCategoryTest.open;
import static ml.bririvan.mcpemultiinstaller.InsideCategoryTest.rows;
import static ml.bririvan.mcpemultiinstaller.InsideCategoryTest.settle;
import static ml.bririvan.mcpemultiinstaller.InsideCategoryTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;

import bririvan.ml.mcpemultiinstaller.ContentInfo;
import bririvan.ml.mcpemultiinstaller.R;
import standin.SiteServer;

@RunWith(RobolectricTestRunner.class)
public class PostTest {
    static final String DRAGONS = "http://mcpedl.com/dragon-mounts/";

    @BeforeClass
    public static void site() throws Exception {
        SiteServer.start();
    }

    /** Taps a card of the Addons category and gives the screen that opens after the ad. */
    static Intent tapPost(int card) throws InterruptedException {
        // settle here covers both the post fetch on a worker thread and the ad close posted to the
        // main looper.
        rows(open(ADDONS, "Addons")).getChildAt(card).performClick();
        settle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static ContentInfo show(Intent post) {
        // setup() runs through resume, so the title, text and image load all start from the
        // intent's extras.
        return Robolectric.buildActivity(ContentInfo.class, post).setup().get();
    }

    static String opened(ContentInfo content, int button) {
        content.findViewById(button).performClick();
        // Gives the data URI of the intent the button started.
        return shadowOf(content).getNextStartedActivity().getDataString();
    }

    @Test
    public void tappingARemoteCardOpensItsPostAfterTheAd() throws Exception {
        Intent post = tapPost(0);
        assertEquals(ContentInfo.class.getName(), post.getComponent().getClassName());
        assertEquals("http://mcpedl.com/files/dragon-mounts.mcaddon", post.getStringExtra("downloadLink"));
        assertEquals("Dragon Mounts", post.getStringExtra("name"));
        // The extra keeps the post's HTML markup; the screen renders it as plain text, as the next
        // test shows.
        assertEquals("Adds <b>tameable dragons</b> that you can ride.", post.getStringExtra("descriptionLong"));
        assertEquals("http://mcpedl.com/wp-content/uploads/dragon-mounts.png", post.getStringExtra("imageLink"));
        assertEquals(DRAGONS, post.getStringExtra("pageLink"));
    }

    @Test
    public void postShowsTitleDescriptionAndImage() throws Exception {
        ContentInfo content = show(tapPost(0));
        assertEquals("Dragon Mounts", content.getActionBar().getTitle());
        String text = ((TextView) content.findViewById(R.id.text_descriptionLong)).getText().toString();
        // trim drops whitespace the rendered paragraph may carry around the text.
        assertEquals("Adds tameable dragons that you can ride.", text.trim());
        ImageView image = content.findViewById(R.id.image);
        // The picture is fetched from the site server's PNG asynchronously, so the looper is run
        // until a drawable is set.
        until(() -> image.getDrawable() != null);
        assertTrue(image.getDrawable() != null);
    }

    @Test
    public void downloadOpensTheDownloadLinkOrElseThePage() throws Exception {
        assertEquals("http://mcpedl.com/files/dragon-mounts.mcaddon", opened(show(tapPost(0)), R.id.fab));
        // Card 2's post carries no download link, so the button falls back to the post's page.
        assertEquals("http://mcpedl.com/pet-foxes/", opened(show(tapPost(2)), R.id.fab));
    }

    @Test
    public void moreInfoOpensThePage() throws Exception {
        assertEquals(DRAGONS, opened(show(tapPost(0)), R.id.btn_moreinfo));
    }

    @Test
    public void tappingASkinDownloadsItIntoDownloads() throws Exception {
        // No settle is needed: tapping a skin card queues exactly one download request at once.
        rows(open("http://mcpedl.com/skins/", "Skins")).getChildAt(0).performClick();
        Application app = RuntimeEnvironment.getApplication();
        ShadowDownloadManager downloads = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, downloads.getRequestCount());
        ShadowDownloadManager.ShadowRequest request = shadowOf(downloads.getRequest(0));
        assertEquals("http://mcpedl.com/wp-content/uploads/knight-skin.png", request.getUri().toString());
        // The destination is the public Downloads directory plus the file name taken from the
        // image URL.
        assertEquals(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath()
                + "/knight-skin.png", request.getDestination().getPath());
    }

    @Test
    public void aMissingPostOpensNothing() throws Exception {
        // Runs DownloadTask with the post URL and the category activity; the slug is unknown to
        // the site server, so its 404 must start no screen.
        new DownloadTask().execute("http://mcpedl.com/no-such-post/", open(ADDONS, "Addons"));
        settle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
