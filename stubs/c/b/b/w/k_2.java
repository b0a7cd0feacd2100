package c.b.b.w;

import c.b.b.o;
import c.b.b.q;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.nio.charset.Charset;

/** Volley's StringRequest under its short name: the body goes to the listener as a String. */
public class k_2 extends o<String> {
    private final q.b_2 listener;

    public k_2(int method, String url, q.b_2 listener, q.a_2 errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        // An unknown charset throws here, while Volley's StringRequest falls back to the default
        // charset instead.
        String body = new String(response.data, Charset.forName(HttpHeaderParser.parseCharset(response.headers)));
        return Response.success(body, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(String response) {
        listener.a(response);
    }
}
