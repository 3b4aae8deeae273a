/*
 * Sends each launch straight to DeprecationActivity and closes itself.
 */
package com.welrevik.sungoals.ui;

import android.os.Bundle;

public class StartingActivity extends BaseActivity {
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DeprecationActivity.start(this);
        // Zero animations make the switch to the deprecation screen instant.
        overridePendingTransition(0, 0);
        finish();
    }
}
