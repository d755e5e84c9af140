/*
 * Binds each cursor row to a bookmark card in a RecyclerView list and shows one title line and a
 * bookmark icon. onBindViewHolder turns the row into a DataPart and picks the first non-null text
 * for the title. A tap on a card goes to the listener set through setOnItemClickListener, which
 * gets the view and the holder's adapter position.
 */
package com.obnetec.igres.Adapters;

import android.app.Fragment;
import android.content.Context;
import android.database.Cursor;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.obnetec.igres.Models.DataPart;
import com.obnetec.igres.R;
import com.obnetec.igres.Utils.Utils;
import com.joanzapata.iconify.IconDrawable;
import com.joanzapata.iconify.fonts.MaterialIcons;

public class BookmarksListAdapter extends CursorRecyclerAdapter<BookmarksListAdapter.ViewHolderMain> {

    Context c;
    Utils.OnItemClickListener clickListener;

    /**
     * Used only to get the activity that builds the bookmark icon, so the fragment must be
     * attached whenever rows are bound.
     */
    private Fragment FragmentRef;

    public class ViewHolderMain extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView BookMarkIcon;
        TextView Header;
        CardView CardView;

        public ViewHolderMain(View bookmark_list_item) {
            super(bookmark_list_item);
            CardView = bookmark_list_item.findViewById(R.id.card_view);
            BookMarkIcon = bookmark_list_item.findViewById(R.id.IvBookmarkImage);
            Header = bookmark_list_item.findViewById(R.id.TvHeader);
            // Only the card reports clicks. setOnItemClickListener must be called before the first
            // tap, because onClick calls the listener without a null check.
            CardView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition can be RecyclerView.NO_POSITION while the list is being laid out,
            // and that value is passed on unchanged.
            clickListener.onItemClick(v,getAdapterPosition());
        }
    }

    public BookmarksListAdapter(Context c, Cursor cursor, Fragment fragment) {
        super(cursor);
        this.c = c;
        this.FragmentRef = fragment;
    }

    @Override
    public ViewHolderMain onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.bookmark_list_item, parent, false);

        return new ViewHolderMain(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolderMain viewHolder, Cursor cursor) {
        final DataPart dataPart = DataPart.fromCursor(cursor);

        // The title falls back from the header to the subheader, then to the content parsed as
        // HTML. For example, a null header with subheader "Intro" shows "Intro".
        if (dataPart.getHeader() != null)
        {
            viewHolder.Header.setText(dataPart.getHeader());
        }
        else if (dataPart.getSubHeader() != null)
        {
            viewHolder.Header.setText(dataPart.getSubHeader());
        }
        else
        {
            viewHolder.Header.setText(Html.fromHtml(dataPart.getContent()));
        }
        viewHolder.BookMarkIcon.setImageDrawable(new IconDrawable(this.FragmentRef.getActivity(), MaterialIcons.md_bookmark).colorRes(R.color.TextColor));
    }


    public void setOnItemClickListener(Utils.OnItemClickListener clickListener){
        this.clickListener=clickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row shares this one view type, so onCreateViewHolder always inflates the same
        // layout.
        return 1;
    }


}
