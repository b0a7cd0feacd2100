package c.b.b;

import com.android.volley.Cache;
import com.android.volley.Network;
import com.android.volley.RequestQueue;

/** Volley's RequestQueue under its short name. */
public class p extends RequestQueue {

    public p(Cache cache, Network network) {
        super(cache, network);
    }

    /** Adds a request to the queue. */
    public void a(o request) {
        add(request);
    }
}
