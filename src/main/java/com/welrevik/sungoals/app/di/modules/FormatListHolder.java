/*
 * Carries the inputs of one league table screen and supplies its presenter and its table API. The
 * table URL given at construction selects the API instance. Formats can be set later through
 * setFormats and stay null until then.
 */
package com.welrevik.sungoals.app.di.modules;

import com.welrevik.sungoals.io.model.Format;
import com.welrevik.sungoals.ui.table.LeagueTableView;

import java.util.List;

import com.welrevik.sungoals.io.network.SunGoalsApi;
import com.welrevik.sungoals.io.network.table.LeagueTableApi;
import com.welrevik.sungoals.ui.table.LeagueTablePresenter;
import com.welrevik.sungoals.ui.table.LeagueTableScreen;

import dagger.Module;
import dagger.Provides;

@Module
public class FormatListHolder {
    private final String editionId;
    private final String tableUrl;
    private final LeagueTableView view;
    private final int tableType;
    private List<Format> formats;

    public FormatListHolder(String editionId, String tableUrl, LeagueTableView view, int tableType) {
        this.editionId = editionId;
        this.tableUrl = tableUrl;
        this.view = view;
        this.tableType = tableType;
    }

    public void setFormats(List<Format> formats) {
        this.formats = formats;
    }

    /**
     * Built with no arguments, so nothing held by this module reaches the presenter through this
     * method.
     */
    @Provides LeagueTablePresenter provideLeagueTablePresenter() {
        return new LeagueTableScreen();
    }

    /**
     * The table's feeds at the table URL this holder was given.
     */
    @Provides LeagueTableApi provideLeagueTableApi(SunGoalsApi api) {
        // Each request asks SunGoalsApi again for an API bound to tableUrl.
        return api.leagueTableApi(tableUrl);
    }
}
