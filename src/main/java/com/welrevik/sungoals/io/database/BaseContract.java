package com.welrevik.sungoals.io.database;

import android.net.Uri;
import android.provider.BaseColumns;

import com.welrevik.sungoals.io.provider.column.Column;
import com.welrevik.sungoals.io.provider.column.IntegerColumn;

/**
 * Shared provider URI and _ID column for all contracts.
 */
public abstract class BaseContract implements BaseColumns {
    /**
     * The authority must match the one passed to applyBatch in BatchHelper.
     */
    public static final Uri contentUri = Uri.parse("content://com.welrevik.sungoals");

    /**
     * The index is fixed at 0, which subclasses also give to their first own column.
     */
    public static final Column idColumn = new IntegerColumn(_ID, 0, "INTEGER PRIMARY KEY AUTOINCREMENT");
}
