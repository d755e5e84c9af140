/*
 * Holds one categories row: fromCursor reads each column by name from the cursor's current row, so
 * callers position the cursor first, and a cursor lacking one of the three columns throws
 * IllegalArgumentException.
 */
package com.obnetec.igres.Models;

import android.database.Cursor;

public class Category {

    private int id;
    private String categoryName;
    private int parentCategoryID;

    public static Category fromCursor(Cursor cursor) {
        Category category = new Category();
        category.id = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
        category.categoryName = cursor.getString(cursor.getColumnIndexOrThrow("CategoryName"));
        category.parentCategoryID = cursor.getInt(cursor.getColumnIndexOrThrow("ParentCategoryID"));
        return category;
    }

    public int getId() {
        return id;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public int getParentCategoryID() {
        return parentCategoryID;
    }
}
