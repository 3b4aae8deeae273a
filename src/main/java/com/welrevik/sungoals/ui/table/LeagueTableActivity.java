/*
 * Screen that loads a league table in two stages. On a first start it requests a table summary,
 * shows it, then requests the full table; a failed summary falls straight back to the full
 * request. Once any table has been shown, later starts request only the full table. One
 * subscription field holds the current request so onStop can cancel it.
 */
package com.welrevik.sungoals.ui.table;

import android.os.Bundle;

import javax.inject.Inject;

import com.welrevik.sungoals.R;
import com.welrevik.sungoals.app.SunGoalsApplication;
import com.welrevik.sungoals.app.injection.ModuleFactory;
import com.welrevik.sungoals.app.di.modules.FormatListHolder;
import com.welrevik.sungoals.io.model.LeagueTable;
import com.welrevik.sungoals.io.model.TableGroup;
import com.welrevik.sungoals.io.network.table.LeagueTableApi;
import com.welrevik.sungoals.ui.NetworkAwareActivity;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import timber.log.Timber;

public class LeagueTableActivity extends NetworkAwareActivity implements LeagueTableView {

    @Inject LeagueTablePresenter presenter;
    @Inject LeagueTableApi api;

    private Subscription subscription;
    /**
     * Set by the first applied table and never cleared; it picks the request path in onStart and
     * keeps later errors off the screen.
     */
    private boolean loaded;
    private FormatListHolder formatter;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getIntent().getExtras();
        // The returned object is both the module given to the component and the format holder that
        // applyTable updates, which is why it is kept in a field.
        formatter = ModuleFactory.provideLeagueTableModule(args.getString("edition_id"),
                args.getString("table_url"), this, args.getInt("table_type"));
        SunGoalsApplication.getInstance().getAppComponent().plus(formatter).inject(this);
        setContentView(R.layout.activity_league_table);
        presenter.bindView(findViewById(android.R.id.content));
    }

    @Override public void onStart() {
        super.onStart();
        if (loaded) {
            refreshTable();
        } else {
            fetchTable();
        }
    }

    @Override protected void onStop() {
        super.onStop();
        // Cancels the pending request so no callback touches the screen after stop; onStart
        // starts a new one.
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
    }

    private void fetchTable() {
        // A success or an error here calls refreshTable, which overwrites this field, so onStop
        // cancels the newest request.
        subscription = api.getTableSummary()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(table -> onTableLoaded(table), this::retryAfterError);
    }

    /**
     * The summary error is dropped and the full table is tried instead; only that request's
     * failure reaches onTableError.
     */
    private void retryAfterError(Throwable e) {
        refreshTable();
    }

    private void refreshTable() {
        subscription = api.getTable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(table -> applyTable(table), this::onTableError);
    }

    /**
     * Example: the summary arrives, is shown and sets loaded, then the full table is requested; if
     * that fails, onTableError only logs.
     */
    private void onTableLoaded(LeagueTable table) {
        applyTable(table);
        refreshTable();
    }

    private void applyTable(LeagueTable table) {
        loaded = true;
        // Only the first group's formats are used, so the table needs at least one group; they are
        // stored before the presenter gets the table.
        TableGroup group = table.getTableGroups().get(0);
        formatter.setFormats(group.getTableFormats());
        presenter.showTable(table);
    }

    private void onTableError(Throwable e) {
        Timber.e(e, "Failed to load table");
        if (!loaded) {
            presenter.showError();
        }
    }

    @Override public void onFailed() {
        presenter.onRetry();
    }

    @Override public void onDone() {
        presenter.onDataUpdated();
    }
}
