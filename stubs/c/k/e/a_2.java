package c.k.e;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;

import c.k.h.c_2;

/** Stand-in for the survey SDK, which is not rebuilt here:
 * a() tells the activity in c.k.h.c_2.b, on the main thread, that a survey with plain values was received,
 * or that none is available where a test has set {@link #noSurvey}. */
public class a_2 {
    public static boolean K;
    public static boolean noSurvey;
    public static a_2 lastStarted;

    public final String apiKey;
    public final c.k.d.b_2 userProperties;

    public a_2(Context context, String apiKey, boolean developerMode, c.k.d.a_2 position, int padding, boolean offerwallMode,
               c.k.h.b_2 handler, Object a8, Object a9, Object a10, Object a11, Object a12, Object a13, Object a14,
               String server, int a16, Object a17, Object a18, int a19, boolean a20, boolean a21,
               c.k.d.b_2 userProperties, boolean a23) {
        this.apiKey = apiKey;
        this.userProperties = userProperties;
    }

    public void a() {
        lastStarted = this;
        final WeakReference<?> listener = c_2.b;
        new Handler(Looper.getMainLooper()).post(() -> {
            Object activity = listener == null ? null : listener.get();
            if (noSurvey && activity instanceof c.k.g.d_2) {
                ((c.k.g.d_2) activity).f();
            } else if (!noSurvey && activity instanceof c.k.g.b_2) {
                ((c.k.g.b_2) activity).b(new c.k.c.a_2(50, 40, 10, "Basic", "Points"));
            }
        });
    }
}
