/*
 * Marker interface with no methods, implemented by ConfirmTeamActivity as its view type.
 */
package com.welrevik.sungoals.ui.notifications.confirm;

public interface ConfirmTeamView {
}
