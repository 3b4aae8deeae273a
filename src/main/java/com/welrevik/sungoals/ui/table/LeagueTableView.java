/*
 * View type of the table screen; it adds nothing to AppMarker.
 */
package com.welrevik.sungoals.ui.table;

import com.welrevik.sungoals.AppMarker;

public interface LeagueTableView extends AppMarker {
}
