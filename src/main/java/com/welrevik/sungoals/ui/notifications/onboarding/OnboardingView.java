/*
 * Marker interface with no methods, implemented by OnboardingActivity.
 */
package com.welrevik.sungoals.ui.notifications.onboarding;

public interface OnboardingView {
}
