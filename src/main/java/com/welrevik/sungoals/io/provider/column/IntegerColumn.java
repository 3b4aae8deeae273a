/*
 * Reads the cell at the fixed index with Cursor.getInt and boxes it, so getValue always returns a
 * non-null Integer.
 */
package com.welrevik.sungoals.io.provider.column;

import android.database.Cursor;

public class IntegerColumn extends Column<Integer> {

    public IntegerColumn(String columnName, int columnIndex, String columnType) {
        super(columnName, columnIndex, columnType);
    }

    public Integer readInteger(Cursor cursor) {
        return cursor.getInt(columnIndex);
    }

    @Override
    public Integer getValue(Cursor cursor) {
        return readInteger(cursor);
    }
}
