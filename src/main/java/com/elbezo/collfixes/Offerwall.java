/*
 * Runs the Pollfish survey offerwall, shown behind a cancelable loading dialog. On every resume it
 * builds a parameter set of fixed profile values plus the user's stored email, then starts the SDK
 * only when the internet permission check passes. The six implemented callback interfaces log
 * survey events; the result callback b and the not-available callback f also dismiss the dialog,
 * and f also shows a toast. Because setup runs in onResume, it repeats each time the activity
 * returns to the foreground.
 */
package com.elbezo.collfixes;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import b.b.k.m;

import app.common.util.AppConfig;
import app.common.util.UserPrefs;
import c.k.g.c_2;
import c.k.g.d_2;
import c.k.g.e_2;
import c.k.g.f_2;

import java.lang.ref.WeakReference;

public class Offerwall extends m implements c.k.g.b_2, d_2, c_2, c.k.g.a_2, e_2, f_2 {

    public AppConfig appConfig;

    public UserPrefs userPrefs;

    public ProgressDialog loadingDialog;
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offerwall);

        appConfig = new AppConfig();
        userPrefs = new UserPrefs(this);

        loadingDialog = new ProgressDialog(this, R.style.Theme_MyDialog);
        // Cancelable so the user can close the dialog if no survey callback ever arrives to
        // dismiss it.
        loadingDialog.setCancelable(true);
        loadingDialog.setMessage("Loading...");
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loadingDialog.show();
    }

    @Override
    public void onResume() {
        // Create the bundle
        super.onResume();
        c.k.d.b_2 params = new c.k.d.b_2();


        // Each put is wrapped on its own, so a rejected value is only logged and the remaining
        // values are still added.
        try {
            params.put(params.a,"2");
        } catch (Exception exception) {
            Log.e("PollFish", "Gender value provided is invalid");
        }

        try {
            params.put(params.b,"1984");
        } catch (Exception exception) {
            Log.e("PollFish", "year of birth value provided is invalid");
        }

        try {
            params.put(params.c,"0");
        } catch (Exception exception) {
            Log.e("PollFish", "marital status value provided is invalid");
        }

        try {
            params.put(params.d,"0");
        } catch (Exception exception) {
            Log.e("PollFish", "Parental status value provided is invalid");
        }

        try {
            params.put(params.e,"4");
        } catch (Exception exception) {
            Log.e("PollFish", "education value provided is invalid");
        }
        try {
            params.put(params.f,"0");
        } catch (Exception exception) {
            Log.e("PollFish", "employment status value provided is invalid");
        }
        try {
            params.put(params.g,"26");
        } catch (Exception exception) {
            Log.e("PollFish", "career value provided is invalid");
        }
        try {
            params.put(params.h,"3");
        } catch (Exception exception) {
            Log.e("PollFish", "race value provided is invalid");
        }
        try {
            params.put(params.j,"Bangla");
        } catch (Exception exception) {
            Log.e("PollFish", "SpokenLanguages value provided is invalid");
        }

        try {
            params.put(params.i,"2");
        } catch (Exception exception) {
            Log.e("PollFish", "income value provided is invalid");
        }

        // The email is the only value taken from the user's stored data; every other entry is a
        // fixed string.
        try {
            params.put(params.k,userPrefs.getEmail());
        } catch (Exception exception) {
            Log.e("PollFish", "Email value provided is invalid");
        }

        try {
            params.put(params.o,"USER_FB");
        } catch (Exception exception) {
            Log.e("PollFish", "Facebook id value provided is invalid");
        }

        try {
            params.put(params.l,"USER_GOOGLE");
        } catch (Exception exception) {
            Log.e("PollFish", "Google id value provided is invalid");
        }
        try {
            params.put(params.n,"USER_TWITTER");
        } catch (Exception exception) {
            Log.e("PollFish", "Twitter id value provided is invalid");
        }
        try {
            params.put(params.m,"USER_LINKEDIN");
        } catch (Exception exception) {
            Log.e("PollFish", "LinkedIn id value provided is invalid");
        }
        try {
            params.put(params.p,"USER_PHONE");
        } catch (Exception exception) {
            Log.e("PollFish", "Phone value provided is invalid");
        }
        try {
            params.put(params.q,"USER_NAME");
        } catch (Exception exception) {
            Log.e("PollFish", "Name value provided is invalid");
        }
        try {
            params.put(params.r,"USER_SURNAME");
        } catch (Exception exception) {
            Log.e("PollFish", "Surname value provided is invalid");
        }
        try {
            params.put("MY_PARAM","MY_VALUE");
        } catch (Exception exception) {
            Log.e("PollFish", "Custom attr_key value or key provided is invalid");
        }

        // Pollfish initialisation
        String apiKey = appConfig.pollfishApiKey;
        // A missing key throws from onResume itself and is not caught here; surrounding spaces are
        // removed from the key before use.
        if (apiKey == null) {
            throw new IllegalArgumentException("App's Pollfish API key must not be null");
        }
        c.k.d.a_2 position = c.k.d.a_2.MIDDLE_RIGHT;
        c.k.e.a_2.K = false;
        // The activity is held only through a WeakReference, so this static field alone does not
        // keep it from being garbage collected.
        c.k.h.c_2.b = new WeakReference<>(this);
        c.k.h.c_2.a = null;
        boolean developerMode = false;
        String trimmedKey = apiKey.trim();
        if (developerMode) {
            Log.w("PollFish", "Pollfish runs in Developer mode");
        }
        boolean hasInternetPermission = c.k.e.b_2.a(this);
        Log.w("PollFish", "You are using Pollfish SDK v.5.5.1 for Google Play Store");
        // Without the permission only a warning is logged, and the loading dialog stays up until
        // the user cancels it.
        if (hasInternetPermission) {
            try {
                // Any exception from creating or starting the SDK is silently dropped, which also
                // leaves the loading dialog showing.
                new c.k.e.a_2(this, trimmedKey, developerMode, position, 50, false, new c.k.h.b_2(), null, null, null, null, null, null, null,
                        "https://wss.pollfish.com", -1, null, null, -1, false, false, params, false).a();
            } catch (Exception exception) {
            }
        } else {
            Log.w("PollFish",
                    "Pollfish requires: INTERNET permission. Please place it in your AndroidManifest.xml file");
        }


    }

    @Override
    public void a(c.k.c.a_2 result) {
        Log.d("Pollfish", "onPollfishSurveyCompleted with CPA: "+result.a+" and SurveyClass: "+result.d+" and LOI: "+result.c_4+" and IR: "+result.b);
    }

    @Override
    public void b(c.k.c.a_2 result) {
        // A survey result dismisses the loading dialog after logging the value of field f.
        Log.v("tag","value resive"+result.f);
        loadingDialog.dismiss();
    }

    @Override
    public void e() {
        Log.d("Pollfish", "onPollfishClosed()");
    }

    @Override
    public void f() {
        Log.d("Pollfish", "onPollfishSurveyNotAvailable()");
        // This is the only callback that tells the user anything; the others only write to the
        // log.
        showMessage("This Offwe Not Available at this moment !");
        loadingDialog.dismiss();
    }

    @Override
    public void h() {
        Log.d("Pollfish", "onPollfishOpened()");
    }

    @Override
    public void i() {
        Log.d("Pollfish", "onUserNotEligible()");
    }

    public void showMessage(String message) {
        Toast.makeText(this, ""+message, Toast.LENGTH_SHORT).show();
    }
}
