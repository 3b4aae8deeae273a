/*
 * Stores the contracts' tables in one SQLite database and serves them through the ContentProvider
 * calls, picking the table from the URI's last path segment. The schema is generated when the
 * database is first created. Each table name maps to a contract class, whose public static Column
 * fields other than idColumn become that table's columns, sorted by column index. Every write
 * notifies observers of the URI it was given, and query cursors watch that same URI.
 */
package com.welrevik.sungoals.io.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import com.welrevik.sungoals.io.database.ArticleContract;
import com.welrevik.sungoals.io.database.BaseContract;
import com.welrevik.sungoals.io.database.CommentaryContract;
import com.welrevik.sungoals.io.database.FixtureContract;
import com.welrevik.sungoals.io.database.MatchVideoContract;
import com.welrevik.sungoals.io.database.VideoContract;
import com.welrevik.sungoals.io.provider.column.Column;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves the contracts' tables under content://com.welrevik.sungoals/TABLE. Each table has its
 * contract's columns in index order, so cursors can be read by the contracts' column indices.
 */
public class SunGoalsProvider extends ContentProvider {

    /**
     * LinkedHashMap keeps insertion order, so tables are created in the listed order. Names that
     * share a contract also share one column layout.
     */
    private static final Map<String, Class<? extends BaseContract>> TABLES = new LinkedHashMap<>();

    static {
        TABLES.put("article", ArticleContract.class);
        TABLES.put("my_team_article", ArticleContract.class);
        TABLES.put("video", VideoContract.class);
        TABLES.put("my_team_video", VideoContract.class);
        TABLES.put("match_feed_video", MatchVideoContract.class);
        TABLES.put("fixtures", FixtureContract.class);
        TABLES.put("my_team_fixscores", FixtureContract.class);
        TABLES.put("commentary", CommentaryContract.class);
    }

    private SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        // The version is 1 and onUpgrade is empty, so raising the version would leave existing
        // tables unchanged.
        helper = new SQLiteOpenHelper(getContext(), "sungoals.db", null, 1) {
            @Override public void onCreate(SQLiteDatabase db) {
                for (Map.Entry<String, Class<? extends BaseContract>> table : TABLES.entrySet()) {
                    db.execSQL(createTable(table.getKey(), table.getValue()));
                }
            }

            @Override public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    static String createTable(String table, Class<? extends BaseContract> contract) {
        List<Column> columns = new ArrayList<>();
        // getFields returns only public fields, inherited ones included, and idColumn is skipped
        // by name.
        for (Field field : contract.getFields()) {
            if (Modifier.isStatic(field.getModifiers()) && Column.class.isAssignableFrom(field.getType())
                    && !field.getName().equals("idColumn")) {
                try {
                    // get(null) reads a static field, so no contract instance is needed.
                    columns.add((Column) field.get(null));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        // Columns named c, a and b with indices 2, 0 and 1 produce CREATE TABLE t (a TYPE, b TYPE,
        // c TYPE).
        Collections.sort(columns, new Comparator<Column>() {
            @Override public int compare(Column lhs, Column rhs) {
                return lhs.getColumnIndex() - rhs.getColumnIndex();
            }
        });
        StringBuilder sql = new StringBuilder("CREATE TABLE ").append(table).append(" (");
        for (int i = 0; i < columns.size(); i++) {
            // The first column gets no separator, and each later column is preceded by a comma and
            // a space.
            sql.append(i == 0 ? "" : ", ").append(columns.get(i).getColumnName()).append(' ').append(columns.get(i).getSqlType());
        }
        return sql.append(')').toString();
    }

    private static String table(Uri uri) {
        String table = uri.getLastPathSegment();
        // Any last segment not in TABLES throws. This includes a row URI such as the one insert
        // returns, whose last segment is the row id.
        if (!TABLES.containsKey(table)) {
            throw new IllegalArgumentException("Unknown uri " + uri);
        }
        return table;
    }

    private void notifyChange(Uri uri) {
        Context context = getContext();
        context.getContentResolver().notifyChange(uri, null);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Cursor cursor = helper.getReadableDatabase().query(table(uri), projection, selection, selectionArgs, null, null, sortOrder);
        // This ties the cursor to the request URI, so the provider's notifyChange on that URI
        // makes it reload.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        // Every table is reported as a directory type; for example, .../article gives
        // vnd.android.cursor.dir/vnd.com.welrevik.sungoals.article.
        return "vnd.android.cursor.dir/vnd.com.welrevik.sungoals." + table(uri);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // CONFLICT_REPLACE replaces a row that clashes on a unique constraint instead of failing.
        // The returned URI ends with the row id, which is -1 when the insert failed.
        long id = helper.getWritableDatabase().insertWithOnConflict(table(uri), null, values, SQLiteDatabase.CONFLICT_REPLACE);
        notifyChange(uri);
        return uri.buildUpon().appendPath(String.valueOf(id)).build();
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = helper.getWritableDatabase().delete(table(uri), selection, selectionArgs);
        // Observers are notified even when no row was deleted.
        notifyChange(uri);
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int count = helper.getWritableDatabase().update(table(uri), values, selection, selectionArgs);
        // Observers are notified even when no row was updated.
        notifyChange(uri);
        return count;
    }
}
