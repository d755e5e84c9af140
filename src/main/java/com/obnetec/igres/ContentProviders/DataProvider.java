/*
 * Gives content resolvers access to the app's SQLite tables under one authority and maps each
 * request URI to a table through a UriMatcher. query reads the categories, data and dataparts
 * tables. update is the only method that writes, and it changes a single datapart row chosen by
 * the ID in the URI. Each returned cursor watches its query URI, and update signals a change on
 * its own URI afterwards, so lists built on these cursors can refresh after an edit.
 */
package com.obnetec.igres.ContentProviders;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.obnetec.igres.Database.DatabaseHelper;

public class DataProvider extends ContentProvider {

    /**
     * Created in onCreate. query and update each ask it for a writable database.
     */
    private DatabaseHelper database;

    private static final String AUTHORITY = "com.obnetec.igres.ContentProviders.DataProvider";
    private static final String PATH_CATEGORY = "categories";
    private static final String PATH_SUBCATEGORY = "subcategories";
    private static final String PATH_DATA = "data";
    private static final String PATH_DATAPART = "dataparts";

    public static final Uri CONTENT_URI_CATEGORY = Uri.parse("content://" + AUTHORITY + "/" + PATH_CATEGORY);
    public static final Uri CONTENT_URI_SUBCATEGORY = Uri.parse("content://" + AUTHORITY + "/" + PATH_SUBCATEGORY);
    public static final Uri CONTENT_URI_DATA = Uri.parse("content://" + AUTHORITY + "/" + PATH_DATA);
    public static final Uri CONTENT_URI_DATAPART = Uri.parse("content://" + AUTHORITY + "/" + PATH_DATAPART);

    private static final int CATEGORIES = 1;
    private static final int SUBCATEGORIES = 2;
    private static final int DATA = 3;
    private static final int DATAPART = 4;
    private static final int DATAPARTID = 5;

    /**
     * A URI that is not registered below matches nothing, falls into the default branches and
     * throws IllegalArgumentException.
     */
    private static final UriMatcher sURIMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        sURIMatcher.addURI(AUTHORITY, PATH_CATEGORY, CATEGORIES);
        // A numeric suffix on categories also matches CATEGORIES, but query does not add that
        // number to the selection, so only the caller's selection filters rows.
        sURIMatcher.addURI(AUTHORITY, PATH_CATEGORY + "/#", CATEGORIES);
        // subcategories has no table of its own and is served from the categories table.
        sURIMatcher.addURI(AUTHORITY, PATH_SUBCATEGORY, SUBCATEGORIES);
        sURIMatcher.addURI(AUTHORITY, PATH_DATA, DATA);
        sURIMatcher.addURI(AUTHORITY, PATH_DATAPART, DATAPART);
        // Only update handles dataparts/#. query has no case for DATAPARTID and throws for such a
        // URI.
        sURIMatcher.addURI(AUTHORITY, PATH_DATAPART + "/#", DATAPARTID);
    }


    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public boolean onCreate() {
        database = new DatabaseHelper(getContext());
        return false;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {

        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
        // Set the table
        queryBuilder.setTables("categories");

        // Every branch that does not throw replaces the table set just above, so this switch alone
        // decides which table is read.
        switch (sURIMatcher.match(uri)) {
            case CATEGORIES:
                queryBuilder.setTables("categories");
                break;
            case SUBCATEGORIES:
                queryBuilder.setTables("categories");
                break;
            case DATA:
                queryBuilder.setTables("data");
                break;
            case DATAPART:
                queryBuilder.setTables("dataparts");
                break;
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }

        // Reads also use the writable database.
        SQLiteDatabase db = database.getWritableDatabase();
        Cursor cursor = queryBuilder.query(db, projection, selection,
                selectionArgs, null, null, sortOrder);

        // Make sure that potential listeners are getting notified
        cursor.setNotificationUri(getContext().getContentResolver(), uri);

        return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int uriType = sURIMatcher.match(uri);
        SQLiteDatabase sqlDB = database.getWritableDatabase();
        int rowsUpdated = 0;
        switch (uriType) {
            case DATAPARTID:
                String id = uri.getLastPathSegment();
                Log.d("UPDATINGDATA",id);
                // With a non-empty selection, no update runs and rowsUpdated stays 0.
                if (TextUtils.isEmpty(selection)) {
                    rowsUpdated = sqlDB.update("dataparts",
                            values,
                            "_id=?",
                            new String[] { id });
                }
                break;
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }
        // This runs after the switch, so a change is signalled even when no row was updated. A
        // cursor queried on the dataparts URI is still notified of a change to dataparts/42,
        // because setNotificationUri also watches descendant URIs.
        getContext().getContentResolver().notifyChange(uri, null);
        return rowsUpdated;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }
}
