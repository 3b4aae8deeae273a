package com.helpshift.app;

import android.view.MenuItem;

/**
 * Stand-in for the helpshift menu item type: a MenuItem that holds its own action view, which
 * ActionViewCompat asks for directly.
 */
public interface HelpshiftMenuItem extends MenuItem {
}
