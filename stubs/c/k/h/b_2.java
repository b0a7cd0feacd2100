package c.k.h;

/** Stand-in for the survey SDK, which is not rebuilt here: the SDK's event handler. */
public class b_2 {
}
