/*
 * Supplies ViewPager pages from a cursor, with one page per row. For each position it creates a
 * fresh fragment of the given class and passes it the DataPart read at that row in its arguments.
 * The page count follows the cursor's row count, and it is 0 while no cursor is set.
 */
package com.obnetec.igres.Adapters;

import android.database.Cursor;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.obnetec.igres.Models.DataPart;

public class CursorPagerAdapter<F extends Fragment> extends FragmentStatePagerAdapter {
    private final Class<F> fragmentClass;
    private Cursor cursor;

    public CursorPagerAdapter(FragmentManager fm, Class<F> fragmentClass, Cursor cursor) {
        super(fm);
        this.fragmentClass = fragmentClass;
        this.cursor = cursor;
    }

    @Override
    public F getItem(int position) {
        if (cursor == null) {
            return null;
        }

        F fragment;
        try {
            // Reflection needs a public no-argument constructor on the fragment class. Any failure
            // is rethrown as an unchecked RuntimeException.
            fragment = fragmentClass.newInstance();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        DataPart dataPart = DataPart.fromCursor(cursor,position);

        Bundle args = new Bundle();
        // The page fragment has to read its DataPart under this same key.
        args.putParcelable("Selected_Datapart", dataPart);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public int getCount() {
        if (cursor == null) {
            return 0;
        }
        return cursor.getCount();
    }

    public void swapCursor(Cursor cursor) {
        // Passing the current cursor again does nothing. A different one replaces it without
        // closing the old cursor and makes the pager rebuild its pages.
        if (this.cursor == cursor) {
            return;
        }
        this.cursor = cursor;
        notifyDataSetChanged();
    }

    public Cursor getCursor() {
        return cursor;
    }
}
