package c.k.g;

/** Stand-in for the survey SDK, which is not rebuilt here: hears that a survey was received. */
public interface b_2 {
    void b(c.k.c.a_2 info);
}
