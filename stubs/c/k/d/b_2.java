package c.k.d;

import java.util.HashMap;

/** Stand-in for the survey SDK, which is not rebuilt here: the user properties, with the keys a to r. */
public class b_2 extends HashMap<String, String> {
    public final String a = "gender";
    public final String b = "year_of_birth";
    public final String c = "marital_status";
    public final String d = "parental_status";
    public final String e = "education";
    public final String f = "employment_status";
    public final String g = "career";
    public final String h = "race";
    public final String i = "income";
    public final String j = "spoken_languages";
    public final String k = "email";
    public final String l = "google_id";
    public final String m = "linkedin_id";
    public final String n = "twitter_id";
    public final String o = "facebook_id";
    public final String p = "phone";
    public final String q = "name";
    public final String r = "surname";
}
