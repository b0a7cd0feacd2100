/*
 * Drives the News_description screen under Robolectric against a RewardServer on a free loopback
 * port, while the ad stubs count what is shown. setUp signs EMAIL in and stores the win amount,
 * and start() repoints the screen's endpoints before the screen starts. await() lets the paused
 * main looper deliver network callbacks. The tests cover the saved page, the status check leading
 * to a bonus countdown or claim, failures and VPN, the ads, and leaving the screen.
 */
package com.elbezo.collfixes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import org.robolectric.RuntimeEnvironment;

import app.common.util.UserPrefs;

import com.facebook.ads.AdOptionsView;
import com.facebook.ads.InterstitialAd;
import com.startapp.sdk.adsbase.StartAppAd;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import rewardserver.RewardServer;

@RunWith(RobolectricTestRunner.class)
public class NewsDescriptionTest {
    private static final String EMAIL = "reader@example.com";
    private RewardServer server;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, which port() reads back. The one account is
        // EMAIL with password "secret", so signIn("wrong") fails the server's check.
        server = new RewardServer(0, EMAIL + ":secret");
        // The ad stubs keep static state across tests in one JVM, so each test resets it to zero
        // StartApp ads and interstitials that load.
        StartAppAd.adsShown = 0;
        InterstitialAd.failLoads = false;
        signIn("secret");
        new UserPrefs(RuntimeEnvironment.getApplication()).getEditor().putString("save_news_win", "0.05").commit();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void signIn(String password) {
        new UserPrefs(RuntimeEnvironment.getApplication()).getEditor()
                .putString("email", EMAIL).putString("password", password).commit();
    }

    /** Creates the screen, points its server URLs at the test's server, and starts it. */
    private ActivityController<News_description> start() {
        ActivityController<News_description> controller = Robolectric.buildActivity(News_description.class).create();
        News_description activity = controller.get();
        String address = "http://localhost:" + server.port() + "/";
        // The endpoints are changed after create() but before start(), so the requests the screen
        // sends later reach this server and not SERVER_ADDRESS.
        activity.appConfig.newsStatusUrl = address + "news_status";
        activity.appConfig.addPointsUrl = address + "add_points";
        return controller.start().resume().visible();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Runs up to 500 rounds of 20 ms, about 10 seconds, idling the main looper each round so
        // that Volley responses and dialog changes posted there run. The final assert fails the
        // test if the condition never held.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static String latestDialogTitle() {
        // String.valueOf turns a missing title into "null", so an equals check on it fails instead
        // of throwing.
        return String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()).trim();
    }

    @Test
    public void openLoadsSavedPageUnderActionBarWithLoadingDialog() {
        UserPrefs prefs = new UserPrefs(RuntimeEnvironment.getApplication());
        prefs.getEditor().putString("save_html", "<p>Saved news</p>").commit();
        News_description activity = Robolectric.buildActivity(News_description.class).create().get();

        ActionBar actionBar = activity.getSupportActionBar();
        assertNotNull(actionBar);
        assertTrue((actionBar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertTrue(activity.loadingDialog.isShowing());
        WebView webView = activity.findViewById(R.id.webviewid);
        assertEquals("<p>Saved news</p>", shadowOf(webView).getLastLoadData().data);
        // The screen is expected to copy save_news_win, set in setUp, into spinwine.
        assertEquals("0.05", prefs.getPrefs().getString("spinwine", null));

        // A page progress of 100 reported through the screen's WebChromeClient is what hides the
        // loading dialog.
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 100);
        assertFalse(activity.loadingDialog.isShowing());
    }

    @Test
    public void statusClaimStartsCountdownThatCreditsPoints() throws Exception {
        News_description activity = start().get();
        // The "Get Bonus !" dialog follows a news_status answer of "Claim", which the server gives
        // because EMAIL has not yet claimed newsplayc.
        await(() -> latestDialogTitle().equals("Get Bonus !"));
        assertNotNull(activity.countDownTimer);

        // Running 41 seconds of looper time finishes the countdown. Its end should show an ad and
        // post save_news_win for News_view, which gives 0.05 on a zero balance.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(41));
        assertEquals("00", activity.countdownText.getText().toString());
        assertTrue(StartAppAd.adsShown > 0);
        await(() -> server.credits.size() == 1);
        assertEquals("credited 0.05 to " + EMAIL + " for News_view, balance 0.05", server.credits.get(0));
    }

    @Test
    public void statusErrorStartsNothing() throws Exception {
        // With a wrong password news_status answers with error true, so the loading dialog is
        // dismissed, no countdown starts and no other dialog opens.
        signIn("wrong");
        News_description activity = start().get();
        await(() -> !activity.loadingDialog.isShowing());
        assertNull(activity.countDownTimer);
        assertSame(activity.loadingDialog, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void claimDialogOkClaimsOnceAndNotNowPostsNothing() throws Exception {
        News_description activity = start().get();
        await(() -> latestDialogTitle().equals("Get Bonus !"));
        // "Not now" closes the bonus dialog without a request, so the single credit awaited below
        // comes from the OK button.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        activity.showClaimDialog();
        AlertDialog claim = ShadowAlertDialog.getLatestAlertDialog();
        claim.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> server.credits.size() == 1);
        // The claim posts 0 points for way newsplayc, which also marks EMAIL as claimed on the
        // server.
        assertEquals("credited 0 to " + EMAIL + " for newsplayc, balance 0", server.credits.get(0));

        activity.loadingDialog.show();
        // With the claim recorded, a fresh status check answers "Claimed", so only the loading
        // dialog is dismissed and no bonus dialog opens.
        activity.checkNewsStatus();
        await(() -> !activity.loadingDialog.isShowing());
        assertSame(activity.loadingDialog, ShadowAlertDialog.getLatestAlertDialog());
        // With the server stopped, the default bonus request fails and the screen is expected to
        // show the "Notice !" dialog.
        server.stop();
        activity.claimDefaultBonus();
        await(() -> latestDialogTitle().equals("Notice !"));
    }

    @Test
    public void vpnShowsNoticeAndSendsNoRequest() throws Exception {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities vpn = ShadowNetworkCapabilities.newInstance();
        shadowOf(vpn).addTransportType(NetworkCapabilities.TRANSPORT_VPN);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), vpn);

        News_description activity = start().get();
        // The notice is expected at once, before any request is sent.
        assertEquals("Notice !", latestDialogTitle());
        // Half a second and an idle give a response time to arrive. The loading dialog still
        // showing and no timer show that no status request was answered.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.loadingDialog.isShowing());
        assertNull(activity.countDownTimer);
    }

    @Test
    public void nativeAdIsShownInItsContainer() {
        News_description activity = start().get();
        // Idling delivers the native ad stub's posted onAdLoaded, so the texts checked are the
        // stub's fixed ones.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.scrollviewid).getVisibility());
        ViewGroup container = activity.findViewById(R.id.native_ad_container);
        assertSame(activity.nativeAdView, container.getChildAt(0));
        assertEquals("Sample Advertiser", ((TextView) activity.findViewById(R.id.native_ad_title)).getText().toString());
        assertEquals("Install", ((TextView) activity.findViewById(R.id.native_ad_call_to_action)).getText().toString());
        assertTrue(((ViewGroup) activity.findViewById(R.id.ad_choices_container)).getChildAt(0) instanceof AdOptionsView);
    }

    @Test
    public void interstitialIsShownOrFallsBackToStartApp() {
        ActivityController<News_description> loaded = Robolectric.buildActivity(News_description.class).create();
        // The interstitial stub loads on a posted task, so idling delivers onAdLoaded, and the
        // screen is expected to show the interstitial rather than a StartApp ad.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(loaded.get().interstitialAd.shown);
        assertEquals(0, StartAppAd.adsShown);
        loaded.destroy();
        assertTrue(loaded.get().interstitialAd.destroyed);

        // With loads failing, the stub calls onError, and the screen is expected to fall back to
        // exactly one StartApp ad.
        InterstitialAd.failLoads = true;
        News_description failed = Robolectric.buildActivity(News_description.class).create().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(failed.interstitialAd.shown);
        assertEquals(1, StartAppAd.adsShown);
    }

    @Test
    public void backAndUpCloseTheScreen() throws Exception {
        News_description activity = start().get();
        // Waits for the status answer to start the countdown, so that back has a running timer to
        // cancel.
        await(() -> activity.countDownTimer != null);
        // Back is expected to finish the screen, cancel and clear the countdown, and bring the
        // StartApp count to at least two.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertNull(activity.countDownTimer);
        assertTrue(StartAppAd.adsShown >= 2);

        ActivityController<News_description> up = start();
        assertTrue(up.get().onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        assertTrue(up.get().isFinishing());
        // The status answer can still start a countdown after Up has finished the screen, so
        // destroy must cancel it. After that, 41 seconds of looper time add no StartApp ads.
        await(() -> up.get().countDownTimer != null);
        up.destroy();
        int ads = StartAppAd.adsShown;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(41));
        assertEquals(ads, StartAppAd.adsShown);
    }
}
