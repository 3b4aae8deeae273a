/*
 * Shows a dialog explaining a video player error, picking its title and message from an error code
 * kept in the fragment's arguments. Callers build it through one of the two factories.
 * onCreateView reads the code, the OK button dismisses the dialog, and onDismiss finishes the
 * activity when the close flag was set. onCreateDialog removes the title bar and window background
 * so the inflated layout supplies the whole look.
 */
package com.welrevik.sungoals.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.welrevik.sungoals.R;
import com.welrevik.sungoals.io.player.VelmenixPlayerController;

public class ErrorDialogFragment extends DialogFragment {

    /**
     * The code is kept in the arguments bundle, which survives recreation of the fragment, instead
     * of in a field.
     */
    public static ErrorDialogFragment newInstance(final int errorType) {
        final ErrorDialogFragment fragment = new ErrorDialogFragment();
        final Bundle args = new Bundle();
        args.putInt("error_type", errorType);
        fragment.setArguments(args);

        return fragment;
    }

    public static ErrorDialogFragment newInstanceClosingActivity(final int errorType) {
        final ErrorDialogFragment fragment = newInstance(errorType);
        // Adds the flag to the bundle that newInstance set. onDismiss tests only that the key
        // exists, so the value true itself is never read.
        fragment.getArguments().putBoolean("close_activity", true);

        return fragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.error_video, container, false);

        final TextView title = (TextView) v.findViewById(R.id.error_dialog_title);
        final TextView text = (TextView) v.findViewById(R.id.error_dialog_text);
        final View ok = v.findViewById(R.id.error_dialog_ok);

        final int errorType = getArguments().getInt("error_type");

        // An error code with no matching case keeps whatever title and text the layout defines.
        switch (errorType) {
        case VelmenixPlayerController.ERROR_BLACKOUT:
            title.setText(getString(R.string.error_blackout_period_title));
            text.setText(getString(R.string.error_blackout_period_message));
            break;
        case VelmenixPlayerController.ERROR_NOT_FOUND:
            title.setText(getString(R.string.error_video_not_found));
            text.setText(getString(R.string.error_video_not_found_message));
            break;
        case VelmenixPlayerController.ERROR_GENERAL:
            title.setText(getString(R.string.error_video_general_title));
            text.setText(getString(R.string.error_video_general_message));
            break;
        case VelmenixPlayerController.ERROR_NOT_LIVE:
            title.setText(getString(R.string.error_video_not_live_title));
            text.setText(getString(R.string.error_video_not_live_message));
            break;
        }

        ok.setOnClickListener(this::onOkClicked);

        return v;
    }

    /**
     * Dismissing leads to onDismiss, where the close flag is handled.
     */
    private void onOkClicked(final View v) {
        dismiss();
    }

    @Override
    public void onDismiss(final DialogInterface di) {
        super.onDismiss(di);
        if (getArguments().containsKey("close_activity")) {
            final Activity activity = getActivity();
            // The activity may be null once the fragment is detached, or it may already be
            // finishing; finish is called only when neither holds.
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Request feature must be called before setting any content
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Make dialog background transparent so that we can inflate our own
        // text box style (see error_video.xml)
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        return dialog;
    }

}
