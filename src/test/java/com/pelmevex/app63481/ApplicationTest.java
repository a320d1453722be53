package com.pelmevex.app63481;

import com.pelmevex.app63481.activity.LoginActivity;
import com.pelmevex.app63481.activity.StartActivity;
import com.qianfanyun.base.router.QfRouterClass;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import router.QfRouter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** MyApplication's cold start: the bus, the static helpers and the router bridge it sets up. */
@RunWith(RobolectricTestRunner.class)
public class ApplicationTest {

    @Test
    public void coldStartSetsUpBusAndRouter() {
        assertNotNull(MyApplication.getBus());
        // initRouter maps the library's screen names to the app's activities
        assertTrue(QfRouter.isActivityOf(Robolectric.buildActivity(LoginActivity.class).get(), QfRouterClass.Login));
        assertFalse(QfRouter.isActivityOf(Robolectric.buildActivity(StartActivity.class).get(), QfRouterClass.Login));
    }

    @Test
    public void hxIdsMapAndEmptyIdsAreIgnored() {
        MyApplication.addId("h", "5");
        assertEquals("5", MyApplication.getHxId("h"));
        MyApplication.addId("", "6");
        assertEquals("", MyApplication.getHxId(""));
        assertEquals("", MyApplication.getHxId("unknown"));
    }
}
