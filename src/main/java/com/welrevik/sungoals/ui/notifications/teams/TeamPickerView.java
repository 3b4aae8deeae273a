/*
 * Marker type with no methods, implemented by the team picker screen.
 */
package com.welrevik.sungoals.ui.notifications.teams;

public interface TeamPickerView {

}
