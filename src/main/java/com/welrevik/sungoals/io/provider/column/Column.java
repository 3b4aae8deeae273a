/*
 * Pairs a column's name and SQL type with a fixed cursor position. Subclasses implement getValue
 * to read their Java type at that position, so a cursor must project the columns in their declared
 * order.
 */
package com.welrevik.sungoals.io.provider.column;

import android.database.Cursor;

public abstract class Column<T> {
    protected final int columnIndex;
    protected final String columnName;
    protected final String sqlType;

    protected Column(String columnName, int columnIndex, String sqlType) {
        this.columnIndex = columnIndex;
        this.columnName = columnName;
        this.sqlType = sqlType;
    }

    public String getColumnName() {
        return columnName;
    }

    public int getColumnIndex() {
        return columnIndex;
    }

    public String getSqlType() {
        return sqlType;
    }

    public abstract T getValue(Cursor cursor);
}
