package app.instanceid;

import android.net.NetworkCapabilities;

import java.util.ArrayList;
import java.util.List;

/** Holds a value under a kind: the ConnectivityManager that answers "check", or the context provider. */
public final class KindHolder {
    public final int kind;
    public final Object value;

    public KindHolder(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    /**
     * Names the transports of a network: "wifi", "ethernet", "vpn", "mobile", "bluetooth", or
     * "other" when it has none of them. No network (null capabilities) gives "none".
     */
    public static List<String> capabilityList(NetworkCapabilities capabilities) {
        ArrayList<String> list = new ArrayList<>();
        if (capabilities == null) {
            list.add("none");
            return list;
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            list.add("wifi");
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
            list.add("ethernet");
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
            list.add("vpn");
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            list.add("mobile");
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)) {
            list.add("bluetooth");
        }
        if (list.isEmpty()) {
            list.add("other");
        }
        return list;
    }
}
