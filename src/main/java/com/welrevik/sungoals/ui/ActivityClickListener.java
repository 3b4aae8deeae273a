/*
 * Forwards each click on the visit-website button that passes the debounce to onClickVisitWebsite
 * on the activity.
 */
package com.welrevik.sungoals.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ActivityClickListener extends DebouncingOnClickListener {
  final DeprecationActivity$$ViewBinder binder;

  final DeprecationActivity activity;

  ActivityClickListener(DeprecationActivity$$ViewBinder binder,
      DeprecationActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onClickVisitWebsite();
  }
}
