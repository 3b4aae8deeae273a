package com.welrevik.sungoals.ui;

import android.support.v7.app.AppCompatActivity;

import com.a.a.SessionTracker;

/**
 * Every screen extends this class so that the session tracker is told of each onResume and
 * onPause.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onResume() {
        super.onResume();
        SessionTracker.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        SessionTracker.pause();
    }
}
