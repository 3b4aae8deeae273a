/*
 * Shows a welcome screen for the my-team tab, which the dashboard opens through start(). The
 * screen's only control is an underlined close label, and tapping it finishes the activity.
 */
package com.welrevik.sungoals.ui.dashboard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.welrevik.sungoals.R;
import com.welrevik.sungoals.ui.BaseActivity;
import com.welrevik.sungoals.util.UnderlineUtils;

public class MyTeamWelcomeActivity extends BaseActivity {

    /**
     * The caller is the context, so the welcome opens on top of the calling activity.
     */
    public static void start(Activity from) {
        from.startActivity(new Intent(from, MyTeamWelcomeActivity.class));
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_team_welcome);

        TextView close = (TextView) findViewById(R.id.welcome_close);
        // The label text comes from a string resource, and the helper underlines it.
        UnderlineUtils.setUnderlinedText(close, R.string.dashboard_my_team_welcome_button);
        close.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                closeWelcome(v);
            }
        });
    }

    private void closeWelcome(View v) {
        finish();
    }

}
