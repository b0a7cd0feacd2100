package c.b.b;

import com.android.volley.VolleyError;

/** Volley's request error under its short name. */
public class u extends VolleyError {

    public u(VolleyError cause) {
        super(cause.getMessage(), cause);
    }
}
