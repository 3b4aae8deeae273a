package com.welrevik.sungoals.ui;

import android.view.View;

/**
 * Callback for a click on a view.
 */
public interface ViewClickListener {

    void onViewClick(View view);

}
