package c.k.e;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.Arrays;

/** Stand-in for the survey SDK, which is not rebuilt here: whether the app's manifest requests INTERNET. */
public class b_2 {
    public static boolean a(Context context) {
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            return info.requestedPermissions != null
                    && Arrays.asList(info.requestedPermissions).contains("android.permission.INTERNET");
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
