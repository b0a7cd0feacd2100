package c.k.g;

/** Stand-in for the survey SDK, which is not rebuilt here: hears that no survey is available. */
public interface d_2 {
    void f();
}
