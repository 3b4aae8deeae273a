/*
 * Broadcast receiver that checks the active network each time it runs and tells every listener in
 * its list. A missing active network counts as disconnected.
 */
package com.welrevik.sungoals.io;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.welrevik.sungoals.AppCallbacks;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells its listeners about network changes: onDone when the network is lost, onFailed when it is
 * back.
 */
public class ConnectivityReceiver extends BroadcastReceiver {

    /**
     * Listeners are kept in the order added; a listener added twice is called twice per broadcast.
     */
    private final List<AppCallbacks> listeners = new ArrayList<>();

    /**
     * Makes this the only listener.
     */
    public void setListener(AppCallbacks listener) {
        // Clearing first drops every earlier listener, including ones added with addListener.
        listeners.clear();
        listeners.add(listener);
    }

    public void addListener(AppCallbacks listener) {
        listeners.add(listener);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The state is read from the system when the broadcast arrives, not from the intent, so
        // each call reports the current network.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no active network, which is treated the
        // same as not connected.
        boolean connected = network != null && network.isConnected();
        for (AppCallbacks listener : listeners) {
            if (connected) {
                listener.onFailed();
            } else {
                listener.onDone();
            }
        }
    }
}
