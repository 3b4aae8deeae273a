/*
 * Shows a screen explaining the deprecation, made of two string resources with the first in bold,
 * and a button that opens a web page in a browser. StartingActivity sends every launch here.
 */
package com.welrevik.sungoals.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welrevik.sungoals.R;

public class DeprecationActivity extends BaseActivity {

    @BindView(R.id.deprecation_body)
    TextView deprecationBody;

    public static void start(Activity activity) {
        Intent starter = new Intent(activity, DeprecationActivity.class);
        activity.startActivity(starter);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_deprecation);

        // Must come after setContentView, because binding looks up the views in the layout that
        // was just set.
        ButterKnife.bind(this);

        showDeprecationBody();
    }

    private void showDeprecationBody() {
        final String deprecationMessage1 = getString(R.string.deprecation_body_1);
        final String deprecationMessage2 = getString(R.string.deprecation_body_2);
        final SpannableStringBuilder sb = new SpannableStringBuilder(deprecationMessage1)
            .append(" ")
            .append(deprecationMessage2);
        // The span covers only the first message. For a first message of 10 characters, that is 0
        // to 10, so the space at index 10 and the second message stay plain.
        sb.setSpan(new StyleSpan(Typeface.BOLD), 0, deprecationMessage1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        deprecationBody.setText(sb);
    }

    @OnClick(R.id.visit_website_button)
    public void onClickVisitWebsite() {
        // ACTION_VIEW with a web URI hands the page to whatever app handles it.
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.football-news.example/sport/football"));
        startActivity(i);
    }

}
