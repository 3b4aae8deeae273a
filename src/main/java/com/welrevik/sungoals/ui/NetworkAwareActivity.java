package com.welrevik.sungoals.ui;

import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;

import com.welrevik.sungoals.AppCallbacks;
import com.welrevik.sungoals.io.ConnectivityReceiver;

import timber.log.Timber;

/**
 * An activity can be network aware which means it monitors network connectivity and takes action
 * accordingly.
 */
public abstract class NetworkAwareActivity extends BaseActivity implements AppCallbacks {

    protected ConnectivityReceiver connectivityReceiver;
    private IntentFilter connectivityFilter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Prepare the network change broadcast receiver and filter
        connectivityReceiver = new ConnectivityReceiver();
        // The activity is the listener, so connectivity changes reach its AppCallbacks
        // callbacks.
        connectivityReceiver.setListener(this);
        connectivityFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Start listening for changes in network connectivity
        registerReceiver(connectivityReceiver, connectivityFilter);
    }

    /**
     * The receiver is registered in onStart and removed in onStop, so it listens while the screen
     * is visible.
     */
    @Override
    protected void onStop() {
        super.onStop();

        // Stop listening for changes in network connectivity
        try {
            unregisterReceiver(connectivityReceiver);
        } catch (IllegalArgumentException e) {
            Timber.e(e, "Network broadcast receiver not registered");
        }
    }
}
