package c.b.b;

import com.android.volley.DefaultRetryPolicy;

/** Volley's DefaultRetryPolicy under its short name: timeout in ms, retries, backoff. */
public class f_2 extends DefaultRetryPolicy {

    public f_2(int timeoutMs, int maxRetries, float backoffMultiplier) {
        super(timeoutMs, maxRetries, backoffMultiplier);
    }
}
