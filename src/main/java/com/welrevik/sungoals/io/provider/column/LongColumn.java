/*
 * Reads the cell at the fixed index with Cursor.getLong and boxes it, so getValue always returns a
 * non-null Long.
 */
package com.welrevik.sungoals.io.provider.column;

import android.database.Cursor;

public class LongColumn extends Column<Long> {

    public LongColumn(String columnName, int columnIndex, String columnType) {
        super(columnName, columnIndex, columnType);
    }

    public Long readLong(Cursor cursor) {
        return cursor.getLong(columnIndex);
    }

    @Override
    public Long getValue(Cursor cursor) {
        return readLong(cursor);
    }
}
