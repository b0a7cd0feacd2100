package c.k.c;

/** Stand-in for the survey SDK, which is not rebuilt here: what is known of a survey. */
public class a_2 {
    public final int a;
    public final int b;
    public final int c_4;
    public final String d;
    public final String f;

    public a_2(int cpa, int incidenceRate, int lengthOfInterview, String surveyClass, String rewardName) {
        a = cpa;
        b = incidenceRate;
        c_4 = lengthOfInterview;
        d = surveyClass;
        f = rewardName;
    }
}
