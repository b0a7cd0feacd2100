package c.k.h;

import android.app.Activity;

import java.lang.ref.WeakReference;

/** Stand-in for the survey SDK, which is not rebuilt here: the SDK's state: b, the activity that hears its events. */
public class c_2 {
    public static Object a;
    public static WeakReference<Activity> b;
}
