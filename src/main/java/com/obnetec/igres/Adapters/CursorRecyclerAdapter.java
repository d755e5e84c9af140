/*
 * Base for RecyclerView adapters over one cursor: the position bind moves the cursor to that row,
 * then calls the subclass's cursor bind, which reads the current row.
 */
package com.obnetec.igres.Adapters;

import android.database.Cursor;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Shows one item per cursor row, bound through onBindViewHolder(VH, Cursor).
 */
public abstract class CursorRecyclerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private Cursor cursor;

    public CursorRecyclerAdapter(Cursor cursor) {
        this.cursor = cursor;
    }

    public abstract void onBindViewHolder(VH viewHolder, Cursor cursor);

    @Override
    public void onBindViewHolder(VH viewHolder, int position) {
        cursor.moveToPosition(position);
        onBindViewHolder(viewHolder, cursor);
    }

    @Override
    public int getItemCount() {
        // A null cursor shows an empty list instead of failing.
        if (cursor == null) {
            return 0;
        }
        return cursor.getCount();
    }
}
