/*
 * Checks that the Offerwall screen starts a survey on resume with the signed-in email and the
 * configured key. Both survey outcomes, received and none available, must dismiss its loading
 * dialog, and the second also shows a toast. The survey stub reports on a posted main-looper task,
 * so each test idles the looper before checking.
 */
package com.elbezo.collfixes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import app.common.util.AppConfig;
import app.common.util.UserPrefs;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OfferwallTest {

    @After
    public void tearDown() {
        // noSurvey is static on the survey stub, so without this reset it would leak into later
        // tests in the same JVM.
        c.k.e.a_2.noSurvey = false;
    }

    @Test
    public void resumeStartsSurveysWithUserPropertiesAndReceivedSurveyEndsLoading() {
        new UserPrefs(RuntimeEnvironment.getApplication()).getEditor().putString("email", "reader@example.com").commit();
        ActivityController<Offerwall> controller = Robolectric.buildActivity(Offerwall.class).create();
        Offerwall activity = controller.get();
        assertTrue(activity.loadingDialog.isShowing());

        controller.start().resume();
        // lastStarted is set only by the stub's a(), so this also proves that resume started a
        // survey.
        assertEquals("reader@example.com", c.k.e.a_2.lastStarted.userProperties.get("email"));
        assertEquals(new AppConfig().pollfishApiKey, c.k.e.a_2.lastStarted.apiKey);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.loadingDialog.isShowing());
    }

    @Test
    public void noSurveyShowsToast() {
        c.k.e.a_2.noSurvey = true;
        Offerwall activity = Robolectric.buildActivity(Offerwall.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("This Offwe Not Available at this moment !", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.loadingDialog.isShowing());
    }
}
