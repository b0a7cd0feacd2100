package c.k.g;

/** Stand-in for the survey SDK, which is not rebuilt here: hears that the user is not eligible. */
public interface f_2 {
    void i();
}
