/*
 * Fixtures card that adds a date line to the item list and fills it from the first fixture. Its
 * setDashboardWidget sets that line, then defers to the base class to resize and bind the holders.
 */
package com.welrevik.sungoals.ui.dashboard.widgets;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.welrevik.sungoals.R;
import com.welrevik.sungoals.io.model.DashboardWidgetFixscore;
import com.welrevik.sungoals.io.model.deserialize.Fixscore;
import com.welrevik.sungoals.util.DateFormats;

public class FixturesWidgetView extends DashboardWidgetCardView<DashboardWidgetFixscore, RecyclerView.ViewHolder> {

    private TextView dateTeaserView;

    public FixturesWidgetView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Added at index 1, after whichever child comes first, such as the header at index 0.
        dateTeaserView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.fixture_widget_date_teaser, teaserList, false);
        teaserList.addView(dateTeaserView, 1);
    }

    @Override
    public void setDashboardWidget(DashboardWidgetFixscore widget){
        // With a null or empty item list the date line keeps its previous text.
        if(widget != null && widget.getItems() != null && !widget.getItems().isEmpty()){
            Fixscore firstFixture = widget.getItems().get(0);
            String title = "";
            // Only these three edition ids get the collection name and an em dash before the date;
            // all others show the date alone.
            switch (firstFixture.getEditionId()) {
                case "FA Cup":
                case "champions_league":
                case "europa-league":
                    title = firstFixture.getCollectionName() + " \u2014 ";
                    break;
            }

            title += DateFormats.dayDateFormat.format(firstFixture.getMatchDate());
            dateTeaserView.setText(title);
        }
        // The base class handles null and empty widgets when sizing and binding holders.
        super.setDashboardWidget(widget);
    }
}
