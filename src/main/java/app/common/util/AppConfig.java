/*
 * Holds the app's ad ids, keys and reward-server endpoints as mutable per-instance fields, and
 * tells whether the active network runs through a VPN. The endpoints are built from SERVER_ADDRESS
 * when an instance is made, so one holder can be repointed without touching others.
 */
package app.common.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

public class AppConfig {

    // The reward server's address: this machine, on the reward server's default port.
    public static final String SERVER_ADDRESS = "http://localhost:8080/";

    public String interstitialAdId = "YOUR_FB_INTERSTITIAL_AD_ID";
    public String nativeAdId = "YOUR_FB_NATIVE_AD_ID";
    public String newsStatusUrl = SERVER_ADDRESS + "news_status";
    public String addPointsUrl = SERVER_ADDRESS + "add_points";
    public String fcmAppId = "YOUR_FCM_APP_ID";
    public String pollfishApiKey = "YOUR_POLLFISH_API_KEY";

    /**
     * Gives false when there is no active network or no capabilities for it, and true only when
     * that network carries VPN transport.
     */
    public boolean isVpnConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = manager.getActiveNetwork();
        NetworkCapabilities capabilities = network == null ? null : manager.getNetworkCapabilities(network);
        return capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
    }
}
