/*
 * Covers code under base: the null check of the FastJson converter factory, HostManager's saved
 * host, the online report and overlay result of the legacy BaseActivity, and the module feed
 * adapter behind TagDetailActivity. Tests that touch static state, such as HostManager.HOST or
 * SessionExpiryHandler's lastHandled, either restore it or set the value they need first.
 * Reflection reaches the private initHost method and the lastHandled field.
 */
package com.pelmevex.app63481;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app63481.activity.LoginActivity;
import com.pelmevex.app63481.activity.Pai.PaiTopicSquareActivity;
import com.pelmevex.app63481.activity.TagDetailActivity;
import com.pelmevex.app63481.activity.adapter.TagDetailAdapter;
import com.pelmevex.app63481.base.module.QfModuleAdapter;
import com.pelmevex.app63481.base.retrofit.HostManager;
import com.pelmevex.app63481.base.retrofit.converter.FastJsonConverterFactory;
import com.pelmevex.app63481.util.SessionExpiryHandler;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import preferences.AppPreferences;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The base/** jobs: JSON converter, host, the legacy BaseActivity and the module feed adapter. */
@RunWith(RobolectricTestRunner.class)
public class BaseJobsTest extends JobsTestBase {

    @Test
    public void jsonConverterRefusesANullConfig() {
        try {
            // A null config must throw NullPointerException with exactly this message; any other
            // exception, or none, fails the test.
            FastJsonConverterFactory.create(null);
            fail();
        } catch (NullPointerException e) {
            assertEquals("serializeConfig == null", e.getMessage());
        }
    }

    @Test
    public void updateHostSetsAndSavesTheHost() {
        // Keeps the current host so the finally block can restore the static field for later
        // tests.
        String host = HostManager.HOST;
        try {
            HostManager.updateHost("h/");
            assertEquals("h/", HostManager.HOST);
            // updateHost also writes the host to preferences under local_host.
            assertEquals("h/", AppPreferences.getInstance().getString("local_host", ""));
        } finally {
            HostManager.HOST = host;
        }
    }

    @Test
    public void otherPackagesIgnoreTheSavedHost() throws Exception {
        AppPreferences.getInstance().putString("local_host", "h/");
        // the value HOST starts with at class load
        Method initHost = HostManager.class.getDeclaredMethod("initHost");
        // initHost is private and static, so it is made accessible and invoked with a null
        // receiver; it must return the host string resource even though a host is saved.
        initHost.setAccessible(true);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.host), initHost.invoke(null));
    }

    @Test
    public void legacyScreenReportsOnlineOnResume() throws Exception {
        // Clears the request log so the check sees only requests made once this screen starts.
        server.clearRequests();
        Robolectric.buildActivity(PaiTopicSquareActivity.class).setup();
        await(() -> server.saw("user/update-status"));

        // Requires the exact request line with status=1; on failure the message prints the whole
        // log.
        assertTrue(server.requests().toString(), server.requests().contains("POST /user/update-status status=1"));
    }

    @Test
    public void overlayResultOfTheLegacyScreen() throws Exception {
        Activity screen = Robolectric.buildActivity(PaiTopicSquareActivity.class).setup().get();
        // With overlays refused, request code 65535 must show the toast the assertion names.
        ShadowSettings.setCanDrawOverlays(false);
        shadowOf(screen).callOnActivityResult(65535, Activity.RESULT_OK, null);
        assertEquals("悬浮框权限未开启", ShadowToast.getTextOfLatestToast());

        // granted: handled as a session code (2006), which opens the login screen
        Field last = SessionExpiryHandler.class.getDeclaredField("lastHandled");
        last.setAccessible(true);
        // lastHandled is set to 0 before the call, so handling done by earlier tests does not
        // affect this one.
        last.setLong(null, 0L);
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(screen).callOnActivityResult(65535, Activity.RESULT_OK, null);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void moduleFeedOfOneThreadHasItsModuleAndTheFooter() throws Exception {
        // tag 1 of the stand-in server holds one thread, sent as a module of type 111
        TagDetailActivity screen = Robolectric.buildActivity(TagDetailActivity.class,
                new Intent().putExtra("tag_id", "1")).setup().get();
        // The wait ends at more than one item, and exactly two must remain, so a second load
        // adding rows would fail the test.
        await(() -> screen.adapter.getItemCount() > 1);

        assertEquals(2, screen.adapter.getItemCount());
    }

    @Test
    public void moduleFeedSkipsUnknownOrBadItemsAndFillsTheGivenList() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The adapter is built directly with its own view pool and layout manager, without a tag
        // screen.
        TagDetailAdapter adapter = new TagDetailAdapter(activity, new RecyclerView.RecycledViewPool(), new VirtualLayoutManager(activity));
        // Type 4242 is not a known type and the 111 item's data is not an object, so both are
        // skipped and the count is 1, one less than for the one-thread feed above.
        adapter.appendItems(Arrays.asList(item(4242, new JSONObject()), item(111, "not an object")));
        assertEquals(1, adapter.getItemCount());

        // every type adds to the list it is given (a banner, 114, too)
        List<QfModuleAdapter> own = new ArrayList<>();
        // createAdapter puts the new adapter in the list it is given and leaves the adapter's own
        // modules empty.
        adapter.createAdapter(own, item(114, new JSONObject()));
        assertEquals(1, own.size());
        assertTrue(adapter.getModules().isEmpty());
    }

    /**
     * Builds a module item with the given type and raw data for the adapter tests.
     */
    private static ModuleItemEntity item(int type, Object data) {
        ModuleItemEntity item = new ModuleItemEntity();
        item.setType(type);
        item.setData(data);
        return item;
    }
}
