/*
 * Follows the app from its launcher intent. StartingActivity finishes at once and hands over to
 * DeprecationActivity, whose body joins two string resources with a space and bolds the first, and
 * whose button opens the football website in a viewer. Robolectric records started activities
 * instead of launching them, so each next screen is built from the recorded intent.
 */
package com.welrevik.sungoals.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.welrevik.sungoals.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherEndsOnDeprecationScreenThatOpensTheWebsite() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity starting = Robolectric.buildActivity(StartingActivity.class, launch).setup().get();
        assertTrue(starting.isFinishing());
        // The recorded intent is all that StartingActivity leaves behind, and it must name
        // DeprecationActivity.
        Intent next = shadowOf(starting).getNextStartedActivity();
        assertEquals(DeprecationActivity.class.getName(), next.getComponent().getClassName());

        DeprecationActivity deprecation = Robolectric.buildActivity(DeprecationActivity.class, next).setup().get();
        String first = context.getString(R.string.deprecation_body_1);
        String second = context.getString(R.string.deprecation_body_2);
        CharSequence body = ((TextView) deprecation.findViewById(R.id.deprecation_body)).getText();
        assertEquals(first + " " + second, body.toString());
        // The single bold span runs from 0 to the end of the first string, so the joining space
        // and the second string stay regular.
        StyleSpan[] spans = ((Spanned) body).getSpans(0, body.length(), StyleSpan.class);
        assertEquals(1, spans.length);
        assertEquals(Typeface.BOLD, spans[0].getStyle());
        assertEquals(0, ((Spanned) body).getSpanStart(spans[0]));
        assertEquals(first.length(), ((Spanned) body).getSpanEnd(spans[0]));

        // The click is captured as a started intent whose action is ACTION_VIEW and whose data is
        // the website address.
        deprecation.findViewById(R.id.visit_website_button).performClick();
        Intent web = shadowOf(deprecation).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals(Uri.parse("https://www.football-news.example/sport/football"), web.getData());
    }
}
