/*
 * Presenter contract that redeclares the inherited onViewClick and adds nothing else.
 */
package com.welrevik.sungoals.ui.notifications.onboarding;

import android.view.View;

import com.welrevik.sungoals.ui.DataUpdateListener;

public interface OnboardingPresenter extends DataUpdateListener {

    @Override
    void onViewClick(View view);
}
