/*
 * Flattens a fixture list into one scrolling list of rows, in which each page is a header string
 * followed by its fixtures. setFixtures records the row index and title of each page, and pageAt
 * and positionOf translate between row positions and page indexes. A new page starts whenever a
 * fixture's key differs from the previous fixture's key. Fixtures must therefore arrive grouped by
 * key, and a key that comes back later forms a second page with the same title. Every fixture row
 * opens the match feed with the same competition, match type and blackout period.
 */
package com.welrevik.sungoals.ui.matchCentre;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welrevik.sungoals.R;
import com.welrevik.sungoals.io.model.BlackoutPeriod;
import com.welrevik.sungoals.io.model.deserialize.Fixscore;
import com.welrevik.sungoals.ui.matchFeed.MatchFeedActivity;
import com.welrevik.sungoals.util.DateFormats;

import java.util.ArrayList;
import java.util.List;

/**
 * Groups fixtures into pages, one tab each, by their collection or else their day. Each page
 * starts with a header row; a fixture row opens its match feed.
 */
public class FixtureTabAdapter extends TabPagerAdapter {

    private static final int HEADER = 0;
    private static final int FIXTURE = 1;

    private final Activity activity;
    private final String competition;
    private final int matchType;
    private final BlackoutPeriod blackoutPeriod;
    /**
     * Rows hold String headers and Fixscore fixtures mixed together.
     */
    private final List<Object> rows = new ArrayList<>();
    /**
     * These are the row indexes of each header, in ascending order, with one entry per page.
     */
    private final List<Integer> pageStarts = new ArrayList<>();
    private final List<String> pageTitles = new ArrayList<>();

    public FixtureTabAdapter(Activity activity, String competition, int matchType, BlackoutPeriod blackoutPeriod) {
        this.activity = activity;
        this.competition = competition;
        this.matchType = matchType;
        this.blackoutPeriod = blackoutPeriod;
    }

    public void setFixtures(List<Fixscore> fixtures) {
        rows.clear();
        pageStarts.clear();
        pageTitles.clear();
        for (Fixscore fixture : fixtures) {
            // The page key is the collection name, or the formatted match day when there is none.
            String page = fixture.getCollectionName() != null
                    ? fixture.getCollectionName() : DateFormats.dayDateFormat.format(fixture.getMatchDate());
            // For example, keys A, A, B, A give titles [A, B, A], starts [0, 3, 5] and rows [A,
            // f1, f2, B, f3, A, f4].
            if (pageTitles.isEmpty() || !page.equals(pageTitles.get(pageTitles.size() - 1))) {
                pageTitles.add(page);
                pageStarts.add(rows.size());
                rows.add(page);
            }
            rows.add(fixture);
        }
        notifyDataSetChanged();
    }

    public List<String> getPageTitles() {
        // A copy is returned so callers cannot change the titles the adapter uses.
        return new ArrayList<>(pageTitles);
    }

    @Override
    public int pageAt(int position) {
        // Scans forward while the next page starts at or before the position. With starts [0, 3,
        // 5], position 4 gives page 1 and position 6 gives page 2. With no pages at all, it
        // returns 0.
        int page = 0;
        while (page + 1 < pageStarts.size() && pageStarts.get(page + 1) <= position) {
            page++;
        }
        return page;
    }

    @Override
    public int positionOf(int page) {
        // The page must exist. With no fixtures, get(0) throws IndexOutOfBoundsException.
        return pageStarts.get(page);
    }

    /**
     * The start of the page that holds the row.
     */
    @Override
    public int nextPosition(int firstVisiblePosition) {
        // For example, with starts [0, 3, 5], row 4 gives page 1 and so row 3.
        return positionOf(pageAt(firstVisiblePosition));
    }

    @Override
    public int previousPosition(int currentPosition) {
        // Steps back one page but never below the first. For example, row 4 gives page 0 and row
        // 0. Row 1 is already on page 0, so it also gives row 0.
        return positionOf(Math.max(0, pageAt(currentPosition) - 1));
    }

    @Override
    public int getItemViewType(int position) {
        // Anything that is not a fixture is a header string.
        return rows.get(position) instanceof Fixscore ? FIXTURE : HEADER;
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == HEADER ? R.layout.dashboard_widget_header : R.layout.dashboard_teaser;
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView row = (TextView) holder.itemView;
        Object item = rows.get(position);
        if (item instanceof Fixscore) {
            final Fixscore match = (Fixscore) item;
            row.setText(match.getHomeTeam().getName() + " " + match.getHomeTeam().getScore() + " - "
                    + match.getAwayTeam().getScore() + " " + match.getAwayTeam().getName());
            row.setOnClickListener(v -> MatchFeedActivity.start(activity, match, competition, matchType, blackoutPeriod));
        } else {
            // This cast holds because every non-fixture row is a title string added in
            // setFixtures.
            row.setText((String) item);
        }
    }
}
