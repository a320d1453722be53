/*
 * Opens the board list, thread, profile and private-profile screens under Robolectric against the
 * stub server that JobsTestBase provides. It seeds the server's store where a case needs data,
 * builds each activity with the extras it reads, and uses await to run the main looper until
 * asynchronous loads reach the views. Only then does it assert on what the views show.
 */
package com.pelmevex.app63481;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app63481.activity.Forum.ForumListActivity;
import com.pelmevex.app63481.activity.Forum.ForumListLatestPublishFragment;
import com.pelmevex.app63481.activity.Forum.PostActivity;
import com.pelmevex.app63481.activity.My.AnonymousPersonHomeActivity;
import com.pelmevex.app63481.activity.My.PersonHomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.Store;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Screens whose views come from the ButterKnife bindings: board list, thread, profiles. */
@RunWith(RobolectricTestRunner.class)
public class ScreenBindingJobsTest extends JobsTestBase {

    @Test
    public void boardWithThreeThreadsListsThreeRows() throws Exception {
        Store.Forum forum = new Store.Forum();
        // The id comes from the store before the forum is registered with put, and the threads
        // below are attached to that same id.
        forum.id = server.store().nextId("forum");
        forum.name = "F";
        server.store().forums.put(forum.id, forum);
        for (int i = 0; i < 3; i++) {
            server.store().addThread(forum.id, 1, "t" + i, "c");
        }
        // The forum id goes in as a String ("" + id) under "fid", next to the display name under
        // "FNAME".
        AppCompatActivity screen = Robolectric.buildActivity(ForumListActivity.class,
                new Intent().putExtra("fid", "" + forum.id).putExtra("FNAME", "F")).setup().get();

        // The list belongs to a fragment rather than to the activity layout. If several fragments
        // match, the last one wins, and if none matches the list stays null and the wait below
        // throws.
        RecyclerView list = null;
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof ForumListLatestPublishFragment) {
                list = find(f.getView(), RecyclerView.class);
            }
        }
        // An effectively final copy is needed because the lambda cannot capture list, which is
        // reassigned in the loop.
        RecyclerView rows = list;
        // Waiting for more than one item means at least one data row has arrived in addition to
        // the footer.
        await(() -> rows.getAdapter().getItemCount() > 1);
        // three threads and the footer
        assertEquals(4, rows.getAdapter().getItemCount());
    }

    @Test
    public void threadHtmlIsLoadedIntoTheWebView() throws Exception {
        // No thread is added here, so what tid "1" shows comes from whatever the stub server
        // already holds.
        PostActivity screen = Robolectric.buildActivity(PostActivity.class, new Intent().putExtra("tid", "1")).setup().get();
        WebView web = find(screen.getWindow().getDecorView(), WebView.class);
        // The WebView shadow records the last loadDataWithBaseURL call and stays null until the
        // screen hands HTML to the WebView.
        await(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);

        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("欢迎来到社区"));
    }

    @Test
    public void profileIsRequestedForTheUidAndShown() throws Exception {
        // Clearing the log first means the assertion below sees only the requests this screen
        // sends.
        server.clearRequests();
        PersonHomeActivity screen = Robolectric.buildActivity(PersonHomeActivity.class, new Intent().putExtra("uid", "2")).setup().get();
        TextView name = screen.findViewById(R.id.tv_title_username);
        // contentEquals compares the CharSequence directly, so styled text needs no toString
        // before the name is bound.
        await(() -> "alice".contentEquals(name.getText()));

        // Request entries take the form "METHOD path?query", and the full log becomes the failure
        // message.
        assertTrue(server.requests().toString(), server.requests().contains("GET /user/userinfo?uid=2"));
        assertEquals("alice", name.getText().toString());
    }

    @Test
    public void privateProfileHeaderShowsTheIntentName() throws Exception {
        AnonymousPersonHomeActivity screen = Robolectric.buildActivity(AnonymousPersonHomeActivity.class,
                new Intent().putExtra("username", "U").putExtra("avatar", "").putExtra("genear", 1)).setup().get();
        // No server data is awaited, because the header comes from intent extras. Draining the
        // looper is enough to let the RecyclerView lay out its first child.
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView header = screen.findViewById(R.id.rv_header);
        // getChildAt(0) is the first laid-out header row, and find digs the TextView out of it.
        assertEquals("U", find(header.getChildAt(0), TextView.class).getText().toString());
        assertEquals("对方设置了隐私保护，\n您无法查看他的信息", ((TextView) screen.findViewById(R.id.tv_black_msg)).getText().toString());
    }

}
