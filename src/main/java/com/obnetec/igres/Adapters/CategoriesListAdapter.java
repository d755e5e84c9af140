/*
 * Binds each cursor row to a category card and shows the category's name and an icon chosen from
 * its parent category ID. A tap on a card goes to the listener set through setOnItemClickListener,
 * which gets the tapped view and the holder's adapter position.
 */
package com.obnetec.igres.Adapters;

import android.app.Fragment;
import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.obnetec.igres.Models.Category;
import com.obnetec.igres.R;
import com.obnetec.igres.Utils.Utils;
import com.joanzapata.iconify.IconDrawable;
import com.joanzapata.iconify.fonts.FontAwesomeIcons;

public class CategoriesListAdapter extends CursorRecyclerAdapter<CategoriesListAdapter.ViewHolderMain> {

    Context c;
    Utils.OnItemClickListener clickListener;

    /**
     * Every icon drawable is built with the activity of this fragment, so the fragment must be
     * attached while rows are bound.
     */
    private Fragment FragmentRef;

    public class ViewHolderMain extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView CategoryIcon;
        TextView CategoryName;
        /**
         * Arrow is looked up from the layout but never changed here, so it always shows what the
         * layout defines.
         */
        TextView Arrow;
        CardView CardView;

        public ViewHolderMain(View category_list_item) {
            super(category_list_item);
            CardView = category_list_item.findViewById(R.id.card_view);
            CategoryIcon = category_list_item.findViewById(R.id.IvCategoryImage);
            Arrow = category_list_item.findViewById(R.id.TvArrow);
            CategoryName = category_list_item.findViewById(R.id.TvCategoryName);
            // Only the card reports clicks. The listener has to be set before the first tap, since
            // onClick calls it without a null check.
            CardView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            clickListener.onItemClick(v,getAdapterPosition());
        }
    }

    public CategoriesListAdapter(Context c, Cursor cursor, Fragment fragment) {
        super(cursor);
        this.c = c;
        this.FragmentRef = fragment;
    }

    @Override
    public ViewHolderMain onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.category_list_item, parent, false);

        return new ViewHolderMain(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolderMain viewHolder, Cursor cursor) {
        final Category category = Category.fromCursor(cursor);

        viewHolder.CategoryName.setText(category.getCategoryName());
        // Parent IDs above 1 get the list icon and all others get the tasks icon. A parent ID of 3
        // shows fa_list_ul, while 1 or 0 shows fa_tasks.
        if (category.getParentCategoryID() > 1)
        {
            viewHolder.CategoryIcon.setImageDrawable(new IconDrawable(this.FragmentRef.getActivity(), FontAwesomeIcons.fa_list_ul).colorRes(R.color.TextColor));
        } else {
            viewHolder.CategoryIcon.setImageDrawable(new IconDrawable(this.FragmentRef.getActivity(), FontAwesomeIcons.fa_tasks).colorRes(R.color.TextColor));
        }
    }


    public void setOnItemClickListener(Utils.OnItemClickListener clickListener){
        this.clickListener=clickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // With one view type for every row, the viewType argument of onCreateViewHolder never
        // picks a layout.
        return 1;
    }


}
