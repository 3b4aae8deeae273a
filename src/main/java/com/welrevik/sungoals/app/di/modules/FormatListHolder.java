package com.welrevik.sungoals.app.di.modules;

import com.welrevik.sungoals.io.model.Format;
import com.welrevik.sungoals.ui.table.LeagueTableView;

import java.util.List;

/**
 * The formats list is not set by the constructor and stays null until setFormats is called; the
 * list is stored as given, not copied.
 */
public class FormatListHolder {
    private final String sectionId;
    private final String path;
    private final LeagueTableView table;
    private final int count;
    private List<Format> formats;

    public FormatListHolder(String sectionId, String path, LeagueTableView table, int count) {
        this.sectionId = sectionId;
        this.path = path;
        this.table = table;
        this.count = count;
    }

    public void setFormats(List<Format> formats) {
        this.formats = formats;
    }
}
