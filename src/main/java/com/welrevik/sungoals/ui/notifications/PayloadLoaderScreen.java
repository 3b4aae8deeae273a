/*
 * Shows the progress and failure of one payload load. onViewClick must run first to find the views
 * and bind the offline banner. loadData hides any earlier error and starts the spinning ball.
 * showError stops and hides the ball, then shows a message that includes the payload URL.
 */
package com.welrevik.sungoals.ui.notifications;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.welrevik.sungoals.R;
import com.welrevik.sungoals.ui.BannerScreen;

/**
 * The loader screen: a spinning ball while the payload loads, the failed load's message, and the
 * offline banner while the network is lost.
 */
public class PayloadLoaderScreen extends BannerScreen implements LoaderView {

    private View loadingView;
    private TextView errorView;

    @Override
    public void onViewClick(View root) {
        loadingView = root.findViewById(R.id.loading_ball_image);
        errorView = (TextView) root.findViewById(R.id.payload_loader_error);
        bindBanner(root);
    }

    @Override
    public void loadData() {
        errorView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
        // The animation is loaded and started again on every call.
        loadingView.startAnimation(AnimationUtils.loadAnimation(loadingView.getContext(), R.anim.spinner_anim));
    }

    public void showError(String payloadUrl) {
        // The spin started in loadData is stopped before the ball is hidden.
        loadingView.clearAnimation();
        loadingView.setVisibility(View.GONE);
        // getString puts the URL into the placeholder of the error string resource.
        errorView.setText(errorView.getContext().getString(R.string.payload_loader_error, payloadUrl));
        errorView.setVisibility(View.VISIBLE);
    }
}
