package com.welrevik.sungoals.io.model.deserialize;

import com.welrevik.sungoals.io.model.DashboardWidget;

import java.util.ArrayList;
import java.util.List;

public class DashboardResponse {
    private List<DashboardWidget> widgets = new ArrayList<>();

    public List<DashboardWidget> getWidgets() {
        return widgets;
    }

    public void addWidget(DashboardWidget widget) {
        widgets.add(widget);
    }

    /**
     * Scans the widgets in order and compares each widget's type with equals, so every widget's
     * type must be non-null.
     */
    public boolean containsWidgetType(String type) {
        for(DashboardWidget widget : widgets) {
            if(widget.getType().equals(type)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Removes only the first widget whose type matches. Returning right after remove also means no
     * shifted index is ever skipped.
     */
    public void removeWidgetWithType(String type) {
        for(int i = 0; i < widgets.size(); i++) {
            if(widgets.get(i).getType().equals(type)) {
                widgets.remove(i);
                return;
            }
        }
    }

    @Override public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(!(o instanceof DashboardResponse)) {
            return false;
        }

        DashboardResponse that = (DashboardResponse) o;

        // Lists compare element by element in order, so the same widgets in a different order make
        // two responses unequal.
        return widgets != null ? widgets.equals(that.widgets) : that.widgets == null;
    }

    @Override public int hashCode() {
        return widgets != null ? widgets.hashCode() : 0;
    }

    @Override public String toString() {
        return "DashboardResponse{"
                + "widgets="
                + widgets
                + '}';
    }
}
