/*
 * Robolectric tests of bundled help-desk library helpers: how a message builds its display date,
 * theme colour lookup and tinting with null drawables, the app icon fallback, action-view lookup
 * on menu items, and the lockable pager's touch handling. The private message helper fixes every
 * constructor argument except type, creation time and admin name.
 */
package com.helpshift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.SystemClock;
import android.support.v4.view.PagerAdapter;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;

import com.helpshift.app.HelpshiftMenuItem;
import com.helpshift.i.ManifestResources;
import com.helpshift.i.ThemeColors;
import com.helpshift.i.MessageDateFormats;
import com.helpshift.j.ActionViewCompat;
import com.helpshift.j.LockableViewPager;
import com.helpshift.k.Message;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.text.ParseException;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class HelpshiftTest {

    @Test
    public void displayDateHasAdminPrefixOnlyForNamedAdmins() throws ParseException {
        // The expected text comes from the same two formats the code uses, so the test holds
        // whatever patterns those formats carry.
        String createdAt = "2016-05-01 14:30:00";
        String shown = MessageDateFormats.DISPLAY.format(MessageDateFormats.CREATED_AT.parse(createdAt));

        // Only an admin message with a non-empty name gets the "name, " prefix. An empty name, or
        // a mobile message, shows the bare date.
        assertEquals("Ann, " + shown, message("admin", createdAt, "Ann").displayDate);
        assertEquals(shown, message("admin", createdAt, "").displayDate);
        assertEquals(shown, message("mobile", createdAt, "Ann").displayDate);
    }

    @Test
    public void unreadableDateFallsBackToNow() {
        // The time is formatted before and after building the message, and either result is
        // accepted. The unparseable text is replaced by the current time, and the formatted time
        // may change between the two reads.
        String before = MessageDateFormats.DISPLAY.format(new Date());
        String shown = message("admin", "yesterday", "Ann").displayDate;
        String after = MessageDateFormats.DISPLAY.format(new Date());

        assertTrue(shown, shown.equals("Ann, " + before) || shown.equals("Ann, " + after));
    }

    @Test
    public void themeColourDefaultsToWhiteAndNullTintIsSkipped() {
        Context context = RuntimeEnvironment.getApplication();

        // maxWidth is not a colour attribute, so the lookup's default of -1 is expected.
        assertEquals(-1, ThemeColors.getThemeColor(context, android.R.attr.maxWidth));
        // Both tint calls get a null drawable and only have to return without throwing; no result
        // is checked.
        ThemeColors.tintDrawable1(context, null);
        ThemeColors.tintDrawable13(context, null);
    }

    @Test
    public void iconIsTheFallbackWithoutManifestLogo() {
        Context context = RuntimeEnvironment.getApplication();
        // Setting the application icon gives a known value to fall back on, since the test app
        // declares no manifest logo.
        context.getApplicationInfo().icon = android.R.drawable.sym_def_app_icon;

        assertEquals(android.R.drawable.sym_def_app_icon, ManifestResources.getAppIconResId(context));
    }

    @Test
    public void actionViewComesFromTheHelpshiftItemOrTheSupportLookup() {
        final View own = new View(RuntimeEnvironment.getApplication());
        final View other = new View(RuntimeEnvironment.getApplication());
        // Dynamic proxies stand in for menu items. One implements the library's menu item type and
        // the other only MenuItem, and each answers getActionView with its own view and returns
        // null for every other method.
        MenuItem helpshiftItem = (MenuItem) Proxy.newProxyInstance(HelpshiftMenuItem.class.getClassLoader(), new Class<?>[] {HelpshiftMenuItem.class},
                (proxy, method, args) -> "getActionView".equals(method.getName()) ? own : null);
        MenuItem plainItem = (MenuItem) Proxy.newProxyInstance(MenuItem.class.getClassLoader(), new Class<?>[] {MenuItem.class},
                (proxy, method, args) -> "getActionView".equals(method.getName()) ? other : null);

        // assertSame checks identity, so each item must hand back exactly its own view, whichever
        // lookup path the helper takes.
        assertSame(own, ActionViewCompat.getActionView(helpshiftItem));
        assertSame(other, ActionViewCompat.getActionView(plainItem));
    }

    @Test
    public void pagerTakesTouchesOnlyWithPagingEnabled() {
        LockableViewPager pager = new LockableViewPager(RuntimeEnvironment.getApplication(), null);
        // A two-page adapter gives the pager somewhere to move, so a touch could be taken if
        // paging were allowed.
        pager.setAdapter(new PagerAdapter() {
            @Override public int getCount() {
                return 2;
            }

            @Override public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0);

        // Paging starts disabled, so the pager neither intercepts nor consumes the down event.
        // After setPagingEnabled(true), onTouchEvent accepts the same event.
        assertFalse(pager.onInterceptTouchEvent(down));
        assertFalse(pager.onTouchEvent(down));
        pager.setPagingEnabled(true);
        assertTrue(pager.onTouchEvent(down));
    }

    private static Message message(String type, String createdAt, String adminName) {
        return new Message("1", "body", type, "title", createdAt, false, "thread", 0, false, adminName);
    }
}
