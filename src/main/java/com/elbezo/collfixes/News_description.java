/*
 * Shows a news page from stored HTML, runs a 40-second countdown and then posts the stored news
 * reward to the server, with StartApp and Facebook ads shown around it. Each onStart either shows
 * a VPN notice or posts the user's credentials to the news status URL. A success reply starts the
 * countdown once per activity instance, and a "news" value of "Claim" opens a bonus dialog that
 * posts a fixed amount through submitPoints. The shared loadingDialog is shown in onCreate,
 * toggled by page load progress and dismissed by each server reply. Cancelling countDownTimer on
 * back or destroy stops the end-of-countdown submission.
 */
package com.elbezo.collfixes;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import b.b.k.m;

import c.a.a.n;
import c.b.b.f_2;
import c.b.b.o;
import c.b.b.p;
import c.b.b.q;
import c.b.b.u;
import c.b.b.w.k_2;
import app.common.util.AppConfig;
import app.common.util.UserPrefs;

import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class News_description extends m {
    public NativeAd nativeAd;
    public NativeAdLayout nativeAdContainer;
    public LinearLayout nativeAdView;
    public UserPrefs userPrefs;

    public CircularProgressBar progressBar;
    public TextView countdownText;
    public ProgressDialog loadingDialog;

    public StartAppAd startAppAd;
    public InterstitialAd interstitialAd;
    public Toolbar toolbar;

    /**
     * Starts true, so the first successful status reply starts the countdown; that reply sets it
     * to false, so later onStart calls do not start another.
     */
    public boolean rewardPending = true; // Flag to check if reward is pending
    public CountDownTimer countDownTimer;

    public AppConfig appConfig;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
        StartAppAd.disableSplash();
        setContentView(R.layout.activity_news_description);

        userPrefs = new UserPrefs(this);
        appConfig = new AppConfig();
        toolbar = findViewById(R.id.toolbar);
        a(toolbar);

        r().c(true);
        r().d(true);

        loadingDialog = new ProgressDialog(this, R.style.Theme_MyDialog);
        loadingDialog.setCancelable(false);
        loadingDialog.setMessage("Loading...");
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loadingDialog.show();

        progressBar = findViewById(R.id.circularProgressBar);
        countdownText = findViewById(R.id.circletextic);

        // Copies the news reward value into the "spinwine" key; "0.01" is used when
        // "save_news_win" was never stored.
        String newsWin = userPrefs.getPrefs().getString("save_news_win","0.01");
        userPrefs.getEditor().putString("spinwine",newsWin).commit();

        WebView myWebView = findViewById(R.id.webviewid);


        myWebView.requestFocus();
        myWebView.getSettings().setLightTouchEnabled(true);
        myWebView.getSettings().setJavaScriptEnabled(true);
        myWebView.getSettings().setGeolocationEnabled(true);
        myWebView.setSoundEffectsEnabled(true);

        // The page comes from the "save_html" preference, with a minimal heading-and-paragraph
        // page as the fallback when nothing is stored.
        final String html = userPrefs.getPrefs().getString("save_html","<!DOCTYPE html>\n<html>\n<head>\n<title>Page Title</title>\n</head>\n<body>\n\n<h1>This is a Heading</h1>\n<p>This is a paragraph.</p>\n\n</body>\n</html>");
        myWebView.loadData(html, "text/html", "UTF-8");



        myWebView.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int progress) {

                // The dialog is not cancelable (set above), so while the page is below 100 percent
                // the user cannot dismiss it; it closes only at 100 or when a server reply
                // arrives.
                if (progress < 100) {
                    // Show progress dialog if the progress is less than 100
                    loadingDialog.show();
                }
                if (progress == 100) {
                    // Hide progress dialog if the progress is 100
                    loadingDialog.dismiss();
                }
            }
        });



        startAppAd = new StartAppAd(this);
        // Loaded here so that showStartAppAd, the countdown's end and the back button have an ad
        // ready to show.
        startAppAd.loadAd();

        AudienceNetworkAds.initialize(this);
        loadNativeAd();



        // The Facebook interstitial is shown as soon as it loads; if it fails, the StartApp ad
        // loaded above is shown instead.
        interstitialAd = new InterstitialAd(this,appConfig.interstitialAdId );
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(com.facebook.ads.Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(com.facebook.ads.Ad ad) {

            }

            @Override
            public void onError(com.facebook.ads.Ad ad, AdError adError) {
                showStartAppAd();
            }

            @Override
            public void onAdLoaded(com.facebook.ads.Ad ad) {
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(com.facebook.ads.Ad ad) {

            }

            @Override
            public void onLoggingImpression(com.facebook.ads.Ad ad) {

            }
        });
        interstitialAd.loadAd();


    }
    /**
     * Shows the StartApp ad loaded in onCreate; every callback of the listener is empty, so the
     * outcome of the display changes nothing here.
     */
    public void showStartAppAd() {

        startAppAd.showAd(new AdDisplayListener() {
            @Override
            public void adHidden(Ad ad) {

            }

            @Override
            public void adDisplayed(Ad ad) {

            }

            @Override
            public void adClicked(Ad ad) {

            }

            @Override
            public void adNotDisplayed(Ad ad) {

            }
        });

    }

    /**
     * Returns true without inflating a menu, so the toolbar's home button is the only item
     * onOptionsItemSelected handles.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater();
        return true;
    }

    @Override
    public void onDestroy() {
        // Cancelling the timer here keeps onFinish from submitting points for an activity that is
        // already being destroyed.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {

        // super.onBackPressed is not called; pressing back shows the StartApp ad and stops the
        // countdown.
        StartAppAd.onBackPressed(this);
        startAppAd.showAd();
        e.a();

        // Nulling the timer after cancelling means onDestroy skips a second cancel, and no reward
        // is posted for this visit.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onStart() {

        // While a VPN is detected, only the notice appears and the status check is skipped, so no
        // countdown starts and no reward can be earned.
        if(appConfig.isVpnConnected(News_description.this)){
            showNotice("You`are using vpn or vps . Please disconnect your Virtual service .");
        }else {
            checkNewsStatus();
        }
        super.onStart();
    }

    /**
     * Posts the fixed amount "00" with way "newsplayc"; any credit for it is up to the server.
     */
    public void claimDefaultBonus() {
        final String points = "00";
        final String way = "newsplayc";

        submitPoints(points, way);
    }

    public void startCountdown() {

        // The maximum of 100 matches the first tick value: 40000 ms divided by 400 ms gives 100.
        progressBar.setProgressMax(100);

        countDownTimer = new CountDownTimer(40000, 400) { // 40 seconds total, tick every 400 ms

            // Both the text and the bar show the remaining milliseconds divided by 400, so they
            // count down together: with 20000 ms left, both show 50.
            public void onTick(long millisUntilFinished) {
                // Update the countdown text with the remaining ticks
                countdownText.setText("" + (millisUntilFinished / 400));
                progressBar.setProgress(millisUntilFinished / 400); // Decreasing progress bar
            }

            public void onFinish() {
                // The reward amount is read again at this point rather than in onCreate, and
                // "0.01" is used when it is missing, then posted with way "News_view".
                rewardPending = false;
                // Reset the UI
                showStartAppAd();
                countdownText.setText("00");
                // Claim the reward once it is no longer pending
                if (!rewardPending) {
                    String newsWin = userPrefs.getPrefs().getString("save_news_win","0.01");
                    submitPoints(newsWin,"News_view");

                }
            }
        }.start();
    }



    /**
     * Called from onStart, so it runs each time the activity becomes visible while no VPN is
     * detected.
     */
    public void checkNewsStatus() {

        // Method 1 = POST
        o submitRequest = new k_2(1, appConfig.newsStatusUrl,
                new q.b_2() {
                    @Override
                    public void a(Object response) {
                        String data = (String) response;
                        try {
                            // Dismissing before parsing means a malformed reply still clears the
                            // dialog; a JSONException is only printed, and no countdown starts.
                            loadingDialog.dismiss();
                            JSONObject obj = new JSONObject(data);

                            // Nothing happens when "error" is true; a missing "error" or "news"
                            // key throws JSONException and is caught below.
                            if (!obj.getBoolean("error")) {

                                // Only the first successful reply per activity instance starts the
                                // countdown, because the flag is cleared before the timer starts.
                                if(isRewardPending()) {

                                    setRewardPending(false);
                                    startCountdown();
                                }
                                // The claim dialog is checked on every successful reply,
                                // independent of the countdown flag, so it can appear again on a
                                // later onStart.
                                if(obj.getString("news").equals("Claim")){

                                    showClaimDialog();

                                }

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new q.a_2() {

            @Override
            public void a(u error) {
                // A failed request only closes the dialog; with no countdown, the visit earns
                // nothing and the user sees no message.
                loadingDialog.dismiss();
            }
        }) {
            /**
             * Request parameters
             */
            @Override
            public Map<String, String> d() {
                // The status request sends only the stored email and password.
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("email", userPrefs.getEmail());
                params.put("password", userPrefs.getPassword());
                return params;
            }
        };

        p requestQueue = n.b(this);
        submitRequest.m = new f_2(50000, 1, 1.0f);
        // Adding the request object into requestQueue
        requestQueue.a(submitRequest);
    }



    /**
     * Both buttons only dismiss the dialog; the message is shown with a leading space.
     */
    public void showNotice(String message) {
        // create an alert builder
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(R.drawable.notic_ic);
        builder.setMessage(" "+message);
        builder.setTitle("  Notice !");
        builder.setCancelable(true);
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

                dialog.dismiss();
            }
        });
        builder.setNegativeButton("Not Now", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

                dialog.dismiss();
            }
        });
        // create and show the alert dialog
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    private boolean isRewardPending() {
        return rewardPending;
    }

    /**
     * Returns the value just stored; the only caller ignores it.
     */
    private boolean setRewardPending(boolean rewardPending) {
        this.rewardPending = rewardPending;
        return rewardPending;
    }

    public void showClaimDialog() {
        // create an alert builder
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(R.drawable.notic_ic);
        builder.setMessage(" নিউজ প\u09dcার মাধ্যমে বেশি বোনাস পেতে একটি এড কিলিক করুন । নিউজ প\u09dcার সম\u09df আপনার সামনে যে ভিডিও এডটি আসিবে সেটাতে কিলিক \nকরবেন, এবং এডটি এপ্সের হলে ইনিস্টাল করে কিছু সম\u09df আপনার ফোনে ওপেন করবেন । আর সাইট এড হলে শুধু মাত্র ভিজিট করলেই হবে ।\n" +
                "সঠিক ভাবে সম্পুন্ন না করলে নিউজ বোনাস কম পাবেন । " );
        builder.setTitle(" Get Bonus !");
        builder.setCancelable(true);
        // OK dismisses the dialog and then posts the default bonus; "Not Now" only dismisses it.
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

                dialog.dismiss();
                claimDefaultBonus();
            }
        });
        builder.setNegativeButton("Not Now", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

                dialog.dismiss();
            }
        });
        // create and show the alert dialog
        AlertDialog dialog = builder.create();
        dialog.show();
    }


    //ad
    public void loadNativeAd() {

        // The listener reacts only in onAdLoaded; errors, clicks and impressions are ignored.
        nativeAd = new NativeAd(this, appConfig.nativeAdId);
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(com.facebook.ads.Ad ad) {

            }

            @Override
            public void onError(com.facebook.ads.Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(com.facebook.ads.Ad ad) {
                // The scroll view is made visible before the ad identity check, so it appears even
                // when the callback is for a different ad.
                ScrollView newsScrollView = findViewById(R.id.scrollviewid);
                newsScrollView.setVisibility(View.VISIBLE);

                // Ignores callbacks for any ad other than the one currently held in the nativeAd
                // field.
                if (nativeAd == null || nativeAd != ad) {
                    return;
                }
                // Inflate Native Ad into Container
                populateNativeAd(nativeAd);
            }

            @Override
            public void onAdClicked(com.facebook.ads.Ad ad) {

            }

            @Override
            public void onLoggingImpression(com.facebook.ads.Ad ad) {

            }
        });

        // Request an ad
        nativeAd.loadAd();
    }
    /**
     * Fills a newly inflated banner layout from the ad's data and registers it; the ad-choices
     * container is emptied first so it holds one options view.
     */
    public final void populateNativeAd(NativeAd nativeAd) {
        // Unregister last ad
        nativeAd.unregisterView();

        // Add the Ad view into the ad container.
        nativeAdContainer = findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflate the Ad view.
        nativeAdView = (LinearLayout) inflater.inflate(R.layout.facebook_native_banner_layout, nativeAdContainer, false);
        nativeAdContainer.addView(nativeAdView);

        // Add the AdOptionsView
        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeAd, nativeAdContainer);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI ad
        AdIconView nativeAdIcon = nativeAdView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = nativeAdView.findViewById(R.id.native_ad_title);
        MediaView nativeMedia = nativeAdView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = nativeAdView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = nativeAdView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = nativeAdView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = nativeAdView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // When the ad has no call to action, the button is made INVISIBLE rather than GONE, so it
        // keeps its space in the layout.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        nativeAd.registerViewForInteraction(nativeAdView, nativeMedia, nativeAdIcon, clickableViews);
    }



    /**
     * Shared by the countdown's end (way "News_view") and the claim dialog (way "newsplayc"); the
     * server request carries the amount and way along with the user's account details.
     */
    public final void submitPoints(final String points, final String way) {
        // Method 1 = POST
        o submitRequest = new k_2(1, appConfig.addPointsUrl,
                new q.b_2() {
                    @Override
                    public void a(Object response) {
                        String data = (String) response;
                        try {
                            loadingDialog.dismiss();
                            JSONObject obj = new JSONObject(data);
                            // A successful reply triggers no action in the app, and an error flag
                            // in the reply is ignored without a message.
                            if (!obj.getBoolean("error")) {

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new q.a_2() {

            @Override
            public void a(u error) {
                // The check avoids showing a dialog on an activity that is already closing.
                if (!isFinishing()) {
                    showNotice("Points were not added. Please check your connection and try again.");
                }
            }
        }) {
            /**
             * Request parameters
             */
            @Override
            public Map<String, String> d() {
                // Besides the credentials, the request sends the stored location and the app's FCM
                // id.
                HashMap<String, String> params = new HashMap<String, String>();

                params.put("email", userPrefs.getEmail());
                params.put("points", points);
                params.put("way", way);
                params.put("locationa",userPrefs.getLocation());
                params.put("FCM_APP_ID",appConfig.fcmAppId);
                params.put("password", userPrefs.getPassword());
                return params;
            }
        };

        // Creating RequestQueue.
        p requestQueue = n.b(this);
        // Creating retry policy with time limit 50 seconds.
        submitRequest.m = new f_2(50000, 1, 1.0f);
        // Adding the request object into requestQueue
        requestQueue.a(submitRequest);
    }

}
