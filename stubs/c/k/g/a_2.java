package c.k.g;

/** Stand-in for the survey SDK, which is not rebuilt here: hears that a survey was completed. */
public interface a_2 {
    void a(c.k.c.a_2 info);
}
