package com.welrevik.sungoals.ui;

import android.support.v7.app.AppCompatActivity;

import com.a.a.k;

/**
 * Every screen extends this class so that k.a() and k.b() always run in onResume and onPause.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onResume() {
        super.onResume();
        k.a();
    }

    @Override
    protected void onPause() {
        super.onPause();
        k.b();
    }
}
