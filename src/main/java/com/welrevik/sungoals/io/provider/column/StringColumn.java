/*
 * Reads text at a fixed cursor index.
 */
package com.welrevik.sungoals.io.provider.column;

import android.database.Cursor;

public class StringColumn extends Column<String> {

    public StringColumn(String columnName, int columnIndex, String columnType) {
        super(columnName, columnIndex, columnType);
    }

    public String readString(Cursor cursor) {
        // Unlike the other column types, an index past the cursor's columns gives null instead of
        // a read: with 3 columns, index 5 returns null.
        if (columnIndex >= cursor.getColumnCount()) {
            return null;
        }
        return cursor.getString(columnIndex);
    }

    @Override
    public String getValue(Cursor cursor) {
        return readString(cursor);
    }
}
