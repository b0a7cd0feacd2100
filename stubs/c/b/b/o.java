package c.b.b;

import com.android.volley.Request;
import com.android.volley.RetryPolicy;

import java.util.Map;

/** Volley's Request under its short name: a retry-policy field m and the form parameters d(). */
public abstract class o<T> extends Request<T> {

    public RetryPolicy m;

    public o(int method, String url, final q.a_2 errorListener) {
        super(method, url, error -> errorListener.a(new u(error)));
    }

    /** The POST form parameters. */
    public Map<String, String> d() {
        return null;
    }

    @Override
    protected Map<String, String> getParams() {
        return d();
    }

    @Override
    public RetryPolicy getRetryPolicy() {
        return m != null ? m : super.getRetryPolicy();
    }
}
