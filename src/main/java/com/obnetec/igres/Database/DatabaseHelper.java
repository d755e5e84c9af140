/*
 * Creates data.db at schema version 1 and seeds it only when the file is first created. Categories
 * form a tree through ParentCategoryID. Each data row belongs to a category through CategoryID.
 * Each data part belongs to a data row through DataID and carries a Bookmarked flag that defaults
 * to 0.
 */
package com.obnetec.igres.Database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Creates the categories, data and dataparts tables with a small sample.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    public DatabaseHelper(Context context) {
        super(context, "data.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE categories (_id INTEGER PRIMARY KEY, CategoryName TEXT, ParentCategoryID INTEGER)");
        db.execSQL("CREATE TABLE data (_id INTEGER PRIMARY KEY, CategoryID INTEGER)");
        db.execSQL("CREATE TABLE dataparts (_id INTEGER PRIMARY KEY, DataID INTEGER, Header TEXT, SubHeader TEXT,"
                + " Content TEXT, ImageFile TEXT, Bookmarked INTEGER DEFAULT 0)");
        // Parent 0 marks the top level, and Installing and Using sit under Guides (id 2).
        for (Object[] row : new Object[][] {{1, "Basics", 0}, {2, "Guides", 0}, {3, "About", 0},
                {4, "Installing", 2}, {5, "Using", 2}}) {
            db.execSQL("INSERT INTO categories VALUES (?, ?, ?)", row);
        }
        // Basics, About, Installing and Using get data rows 1 to 4, while Guides gets none and is
        // reached only through its children.
        for (Object[] row : new Object[][] {{1, 1}, {2, 3}, {3, 4}, {4, 5}}) {
            db.execSQL("INSERT INTO data VALUES (?, ?)", row);
        }
        for (Object[] row : new Object[][] {
                {1, 1, "Welcome", "First steps", "<p>Read the <b>guides</b> first.</p>", "sample_image", 1},
                {2, 1, "Pages", null, "<p>Swipe to the next part.</p>", null, 0},
                {3, 2, null, "Version 1.0", "<p>A small sample.</p>", "sample_image", 0},
                {4, 3, "Install", null, "<p>Copy the app to the phone.</p>", null, 0},
                {5, 4, null, null, "<p>Tick <i>Bookmarked</i> to keep a part.</p>", null, 0}}) {
            db.execSQL("INSERT INTO dataparts VALUES (?, ?, ?, ?, ?, ?, ?)", row);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
