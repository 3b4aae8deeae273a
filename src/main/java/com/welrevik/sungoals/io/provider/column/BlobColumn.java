/*
 * A column for BLOB values that returns the cursor's byte array at its fixed index with no
 * conversion; getValue forwards to readBlob.
 */
package com.welrevik.sungoals.io.provider.column;

import android.database.Cursor;

public class BlobColumn extends Column<byte[]> {

    public BlobColumn(String columnName, int columnIndex, String columnType) {
        super(columnName, columnIndex, columnType);
    }

    public byte[] readBlob(Cursor cursor) {
        return cursor.getBlob(columnIndex);
    }

    @Override
    public byte[] getValue(Cursor cursor) {
        return readBlob(cursor);
    }
}
