/*
 * Tracks connectivity in static fields shared by all receiver instances: a connectivity broadcast
 * makes onReceive ask NetworkUtils whether a network is available, records its type when it is,
 * and then tells each non-null NetworkListener in the static list the new state. isConnected reads
 * the shared flag, so it reflects the latest broadcast handled by any instance.
 */
package com.fenvatro.car.faw_jl.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.fenvatro.car.faw_jl.util.NetworkUtils;

import java.util.ArrayList;

public class NetworkStateReceiver extends BroadcastReceiver {
    private static Boolean connected = false;
    private static BroadcastReceiver receiver;
    private static NetworkUtils.NetworkType currentNetwork;
    private static ArrayList<NetworkListener> listeners = new ArrayList<>();

    @Override
    public void onReceive(Context context, Intent intent) {
        receiver = this;
        // The action is matched case-insensitively against the platform connectivity action and
        // one custom action; any other action is ignored.
        if (intent.getAction().equalsIgnoreCase(ConnectivityManager
                .CONNECTIVITY_ACTION) || intent.getAction().equalsIgnoreCase(
                "zw.android.net.conn.CONNECTIVITY_CHANGE")) {
            if (!NetworkUtils.isNetworkAvailable(context)) {
                connected = false;
            } else {
                // On loss currentNetwork keeps its previous type, but listeners then get
                // onUnavailable and never see it.
                currentNetwork = NetworkUtils.getNetworkType(context);
                connected = true;
            }
            notifyListeners();
        }
    }

    public static Boolean isConnected() {
        return connected;
    }

    private void notifyListeners() {
        for (int i = 0; i < listeners.size(); i++) {
            NetworkListener networkListener = listeners.get(i);
            if (networkListener != null)
                if (isConnected())
                    networkListener.onAvailable(currentNetwork);
                else
                    networkListener.onUnavailable();
        }
    }
}
