package c.k.g;

/** Stand-in for the survey SDK, which is not rebuilt here: hears that the survey panel was closed. */
public interface c_2 {
    void e();
}
