package c.k.g;

/** Stand-in for the survey SDK, which is not rebuilt here: hears that the survey panel was opened. */
public interface e_2 {
    void h();
}
