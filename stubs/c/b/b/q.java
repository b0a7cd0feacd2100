package c.b.b;

/** Volley's Response listeners under their short names. */
public class q {

    /** Gets the parsed response. */
    public interface b_2 {
        void a(Object response);
    }

    /** Gets the request's failure. */
    public interface a_2 {
        void a(u error);
    }
}
