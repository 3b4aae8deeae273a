/*
 * Reads an integer cell as a Boolean: 0 gives false, and any other value, such as 1 or -1, gives
 * true. getValue forwards to readBoolean.
 */
package com.welrevik.sungoals.io.provider.column;

import android.database.Cursor;

public class BooleanColumn extends Column<Boolean> {

    public BooleanColumn(String columnName, int columnIndex, String columnType) {
        super(columnName, columnIndex, columnType);
    }

    public Boolean readBoolean(Cursor cursor) {
        return cursor.getInt(columnIndex) != 0;
    }

    @Override
    public Boolean getValue(Cursor cursor) {
        return readBoolean(cursor);
    }
}
