package c.a.a;

import android.content.Context;

import c.b.b.p;

import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

/** Volley's queue factory under its short name. */
public class n {

    /** A new started request queue with a disk cache in the app's cache folder. */
    public static p b(Context context) {
        p queue = new p(new DiskBasedCache(new File(context.getCacheDir(), "volley")),
                new BasicNetwork(new HurlStack()));
        queue.start();
        return queue;
    }
}
