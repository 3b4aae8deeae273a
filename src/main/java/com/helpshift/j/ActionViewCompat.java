/*
 * Fetches a menu item's action view whatever kind of item it is, and declares small callback
 * interfaces. getActionView chooses a lookup based on the item's runtime type. The interfaces
 * cover two boolean-returning actions, two actions that take a string, and one change
 * notification.
 */
package com.helpshift.j;

import android.annotation.TargetApi;
import android.os.Build;
import android.support.v4.view.MenuItemCompat;
import android.view.MenuItem;
import android.view.View;

import com.helpshift.app.HelpshiftMenuItem;

/**
 * TargetApi only silences lint for API 14 calls; it adds no runtime version check.
 */
@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class ActionViewCompat {
    /**
     * Items of type HelpshiftMenuItem are asked directly; all other items go through the support
     * library's compatibility lookup.
     */
    static public View getActionView(MenuItem item) {
        if (item instanceof HelpshiftMenuItem) {
            return ((HelpshiftMenuItem) item).getActionView();
        }

        return MenuItemCompat.getActionView(item);
    }

    static private boolean isIceCreamSandwichOrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;

    public interface ActionCallbacks {
        public boolean onFirst();
        public boolean onSecond();
    }

    public interface StringCallbacks {
        public boolean onStringOne(String text);
        public boolean onStringTwo(String text);
    }

    public interface BooleanCallback {
        public void onChanged(boolean changed);
    }
}
