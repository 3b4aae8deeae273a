package com.welrevik.sungoals.io;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.welrevik.sungoals.AppCallbacks;

/**
 * Tells its listener about network changes: onDone when the network is lost, onFailed when it is
 * back.
 */
public class ConnectivityReceiver extends BroadcastReceiver {

    private AppCallbacks listener;

    public void setListener(AppCallbacks listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        if (listener == null) {
            return;
        }
        if (network != null && network.isConnected()) {
            listener.onFailed();
        } else {
            listener.onDone();
        }
    }
}
