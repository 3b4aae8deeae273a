/*
 * Describes one dashboard block by its type string, id, feed URL and typed list of items, and
 * carries it through a Parcel. writeToParcel writes the type, id, feed URL, item count and then
 * the items. The shared CREATOR reads the type first and picks the subclass for it. That
 * subclass's constructor reads the id, feed URL and count through this class, then reads the items
 * with its own item CREATOR. The type constants at the end are the keys of that choice.
 */
package com.welrevik.sungoals.io.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class DashboardWidget<T extends Parcelable> implements Parcelable {

    public static Parcelable.Creator<DashboardWidget> CREATOR = new Parcelable.Creator<DashboardWidget>() {

        @SuppressWarnings("unchecked")
        @Override
        public DashboardWidget createFromParcel(Parcel parcel) {
            // The type is written first because it decides which class reads the rest. A null type
            // here makes the string switch throw NullPointerException.
            String type = parcel.readString();
            DashboardWidget widget;
            // Example: "team_dashboard_videos" matches MY_TEAM_VIDEOS, so
            // DashboardWidgetMyTeamVideo is built and reads VideoEdition items. The five fixture
            // keys all share DashboardWidgetFixscore.
            switch (type) {
                case FIXTURES:
                case MY_TEAM_LIVE_FIXTURE:
                case MY_TEAM_LATEST_FIXTURE:
                case MY_TEAM_NEXT_FIXTURE:
                case MY_TEAM_FIXTURES:
                    widget = new DashboardWidgetFixscore(type, parcel);
                    break;
                case LEAGUE_STANDINGS:
                case MY_TEAM_LEAGUE_STANDINGS:
                    widget = new DashboardWidgetTable(type, parcel);
                    break;
                case VIDEOS:
                    widget = new DashboardWidgetVideo(type, parcel);
                    break;
                case MY_TEAM_VIDEOS:
                    widget = new DashboardWidgetMyTeamVideo(type, parcel);
                    break;
                // All three article keys share one class; the type string itself keeps them apart.
                case ARTICLES:
                case CURATED_ARTICLES:
                case MY_TEAM_ARTICLES:
                    widget = new DashboardWidgetArticle(type, parcel);
                    break;
                // Unknown types get a base widget: id, feed URL and count are read, then the
                // length of the item list, which stays empty for a type the feed reader does not
                // know.
                default:
                    widget = new DashboardWidget(type, parcel);
                    parcel.readInt();
            }
            return widget;
        }

        @Override
        public DashboardWidget[] newArray(int i) {
            return new DashboardWidget[i];
        }

    };

    protected String id;
    protected String type;
    protected String feedUrl;
    /**
     * Both constructors set this to a list, but setItems can replace it with null, and equals and
     * hashCode allow for that.
     */
    protected List<T> items;

    /**
     * Starts with an empty list so addItem works without a prior setItems call.
     */
    public DashboardWidget() {
        items = new ArrayList<>();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFeedUrl() {
        return feedUrl;
    }

    public void setFeedUrl(String feedUrl) {
        this.feedUrl = feedUrl;
    }

    public List<T> getItems() {
        return items;
    }

    public void setItems(List<T> items) {
        this.items = items;
    }

    /**
     * Null items are skipped, so this path never adds a null entry to the list.
     */
    public void addItem(T item) {
        if (item != null) {
            items.add(item);
        }
    }

    /**
     * Reads the id, feed URL and count; the caller has already read the type, which it passes in.
     */
    public DashboardWidget(String type, Parcel parcel) {
        this.type = type;

        this.id = parcel.readString();
        this.feedUrl = parcel.readString();

        // The count only sets the list's initial capacity, so the list stays empty until a
        // subclass reads the typed list into it. A negative count would make ArrayList throw
        // IllegalArgumentException.
        items = new ArrayList<>(parcel.readInt());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(id);
        dest.writeString(feedUrl);
        // The Parcel constructor reads this size back as a capacity. writeTypedList then writes
        // its own length before the items, which the subclass's readTypedList consumes.
        dest.writeInt(items.size());
        dest.writeTypedList(items);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "DashboardWidget{"
                + "id='"
                + id
                + '\''
                + ", type='"
                + type
                + '\''
                + ", feedUrl='"
                + feedUrl
                + '\''
                + ", items="
                + items
                + '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because this uses instanceof rather than an exact class test, a subclass can equal a
        // base widget with the same fields.
        if (o instanceof DashboardWidget == false) return false;

        DashboardWidget that = (DashboardWidget) o;

        if (id != null ? !id.equals(that.id) : that.id != null) return false;
        if (type != null ? !type.equals(that.type) : that.type != null) return false;
        if (feedUrl != null ? !feedUrl.equals(that.feedUrl) : that.feedUrl != null) return false;
        // True when both item lists are null or the two lists are equal element by element.
        return !(items != null ? !items.equals(that.items) : that.items != null);

    }

    @Override
    public int hashCode() {
        // Combines the four fields with the multiplier 31, counting a null field as 0, so widgets
        // that are equal by equals also hash alike.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (type != null ? type.hashCode() : 0);
        result = 31 * result + (feedUrl != null ? feedUrl.hashCode() : 0);
        result = 31 * result + (items != null ? items.hashCode() : 0);
        return result;
    }

    public static final String FIXTURES = "dashboard_fixtures";

    public static final String MY_TEAM_LIVE_FIXTURE = "team_dashboard_live_fixture";
    public static final String MY_TEAM_LATEST_FIXTURE = "team_dashboard_previous_fixture";
    public static final String MY_TEAM_NEXT_FIXTURE = "team_dashboard_next_fixture";
    public static final String MY_TEAM_FIXTURES = "team_dashboard_upcoming_fixtures";

    public static final String LEAGUE_STANDINGS = "dashboard_league_table";

    public static final String MY_TEAM_LEAGUE_STANDINGS = "team_dashboard_league_table";

    public static final String ARTICLES = "dashboard_articles";
    public static final String CURATED_ARTICLES = "dashboard_curated_articles";

    public static final String MY_TEAM_ARTICLES = "team_dashboard_articles";

    public static final String VIDEOS = "dashboard_videos";

    public static final String MY_TEAM_VIDEOS = "team_dashboard_videos";

}
