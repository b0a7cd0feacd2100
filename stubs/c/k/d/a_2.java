package c.k.d;

/** Stand-in for the survey SDK, which is not rebuilt here: where the survey indicator stands. */
public enum a_2 {
    BOTTOM_RIGHT,
    MIDDLE_RIGHT
}
