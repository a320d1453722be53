/*
 * Checks that every XML file in the app's own layout directory inflates under the app theme,
 * collecting each failure so one run reports every broken layout at once. It also pins four
 * generated resource ids to fixed numbers.
 */
package com.pelmevex.app63481;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The resources' test: every layout of the app inflates, and the literal ids keep their values. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    @Test
    public void everyLayoutInflates() throws Exception {
        // Wrapping the application in AppTheme makes theme attributes referenced by the layouts
        // resolve against that theme.
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        List<String> failed = new ArrayList<>();
        int count = 0;
        // the app's own layouts; R.layout also holds the libraries'
        for (String file : new File("src/main/res/layout").list()) {
            // Keeps the text before the first dot, so "foo.xml" gives the field name "foo".
            String name = file.substring(0, file.indexOf('.'));
            count++;
            try {
                // A file with no matching R.layout field throws a checked exception that is not
                // caught here, so it fails the test at once instead of being collected. Passing a
                // parent with attachToRoot false lets root layout params resolve without attaching
                // the view.
                View view = inflater.inflate(R.layout.class.getField(name).getInt(null), new FrameLayout(context), false);
                assertNotNull(view);
            } catch (RuntimeException e) {
                failed.add(name + ": " + e);
            }
        }
        // The path is relative to the working directory, and an almost empty listing would let the
        // failure check below pass trivially.
        assertTrue(count > 250);
        assertTrue(failed.toString(), failed.isEmpty());
    }

    @Test
    public void loginClickIdsKeepTheirValues() {
        // LoginFragment's @OnClick names these four ids by their numbers
        assertEquals(2131363613, R.id.iv_select_privacy_login);
        assertEquals(2131364931, R.id.rl_finish);
        assertEquals(2131366540, R.id.tv_privacy);
        assertEquals(2131366647, R.id.tv_service);
    }
}
