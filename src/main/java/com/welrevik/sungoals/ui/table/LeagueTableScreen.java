/*
 * Draws a league table as one fixed-width text line per team, grouped under optional group
 * headers, and toggles an error view. bindView must run first to find the rows container and the
 * error view; onViewClick simply delegates to it. showTable hides the error and rebuilds every row
 * on each call.
 */
package com.welrevik.sungoals.ui.table;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welrevik.sungoals.R;
import com.welrevik.sungoals.io.model.LeagueTable;
import com.welrevik.sungoals.io.model.TableGroup;
import com.welrevik.sungoals.io.model.TableRow;
import com.welrevik.sungoals.ui.BannerScreen;

import java.util.Locale;

/**
 * The league table: each group's name and its rows of position, team, played, won, drawn, lost,
 * goal difference and points; the error state; the offline banner.
 */
public class LeagueTableScreen extends BannerScreen implements LeagueTablePresenter {

    private ViewGroup rowsView;
    private View errorView;

    @Override
    public void bindView(View rootView) {
        bindBanner(rootView);
        rowsView = (ViewGroup) rootView.findViewById(R.id.league_table_rows);
        errorView = rootView.findViewById(R.id.league_table_error);
    }

    @Override
    public void onViewClick(View view) {
        bindView(view);
    }

    @Override
    public void showTable(LeagueTable table) {
        errorView.setVisibility(View.GONE);
        rowsView.removeAllViews();
        // The inflater comes from the rows container's context, so the rows take that container's
        // theme.
        LayoutInflater inflater = LayoutInflater.from(rowsView.getContext());
        for (TableGroup group : table.getTableGroups()) {
            // A group with no name adds no header line, so its rows follow the previous group's
            // rows directly.
            if (group.getGroupName() != null) {
                TextView name = (TextView) inflater.inflate(R.layout.dashboard_widget_header, rowsView, false);
                name.setText(group.getGroupName());
                rowsView.addView(name);
            }
            for (TableRow row : group.getTableRows()) {
                TextView line = (TextView) inflater.inflate(R.layout.league_table_row, rowsView, false);
                // Fixed widths keep the columns aligned in a monospace row. %+3d always prints a
                // sign, so a goal difference of 7 shows as " +7" and 0 as " +0". %-20s pads but
                // does not cut, so a name longer than 20 characters pushes the later columns
                // right. Locale.UK fixes the number formatting whatever the device locale.
                line.setText(String.format(Locale.UK, "%2d %-20s %2d %2d %2d %2d %+3d %3d", row.getPosition(), row.getName(),
                        row.getPlayed(), row.getWon(), row.getDrawn(), row.getLost(), row.getGoalDiff(), row.getPoints()));
                rowsView.addView(line);
            }
        }
    }

    @Override
    public void showError() {
        errorView.setVisibility(View.VISIBLE);
    }
}
