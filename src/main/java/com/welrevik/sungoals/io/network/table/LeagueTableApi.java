/*
 * Reads a league table, either as a summary or in full.
 */
package com.welrevik.sungoals.io.network.table;

import com.welrevik.sungoals.io.model.LeagueTable;

import rx.Observable;

public interface LeagueTableApi {

    Observable<LeagueTable> getTableSummary();

    Observable<LeagueTable> getTable();
}
