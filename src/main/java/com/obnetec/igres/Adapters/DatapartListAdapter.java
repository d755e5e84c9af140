/*
 * Shows each cursor row as a full data-part entry with an optional drawable image, a header, a
 * subheader and HTML content. Each row is turned into a DataPart. Every view is hidden before it
 * is filled, so a reused holder shows only the fields that the current part has. Rows do not
 * handle clicks.
 */
package com.obnetec.igres.Adapters;

import android.content.Context;
import android.database.Cursor;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.obnetec.igres.Models.DataPart;
import com.obnetec.igres.R;

public class DatapartListAdapter extends CursorRecyclerAdapter<DatapartListAdapter.ViewHolderMain> {

    /**
     * The context whose resources and package name are used to find a part's image by name and to
     * load that drawable.
     */
    Context c;

    /**
     * Holds the four views that a bound row fills. It sets no click listener.
     */
    public class ViewHolderMain extends RecyclerView.ViewHolder {
        ImageView DatapartImage;
        TextView Header;
        TextView SubHeader;
        TextView Content;

        public ViewHolderMain(View datapart_list_item) {
            super(datapart_list_item);
            DatapartImage = datapart_list_item.findViewById(R.id.IvImage);
            Header = datapart_list_item.findViewById(R.id.TvHeader);
            SubHeader = datapart_list_item.findViewById(R.id.TvSubHeader);
            Content = datapart_list_item.findViewById(R.id.TvContent);
        }
    }



    public DatapartListAdapter(Context c, Cursor cursor) {
        super(cursor);
        this.c=c;
    }

    @Override
    public ViewHolderMain onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.datapart_list_item, parent, false);

        return new ViewHolderMain(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolderMain viewHolder, Cursor cursor) {
        final DataPart dataPart = DataPart.fromCursor(cursor);
        // imageFile is a drawable resource name resolved at run time. getIdentifier returns 0 when
        // no drawable has that name, and the image view then stays hidden.
        viewHolder.DatapartImage.setVisibility(View.GONE);
        if (dataPart.getImageFile() != null)
        {
            // For example, an image file name "map" resolves to the ID of a drawable named map in
            // this app's package, or to 0 if there is none.
            int resID = c.getResources().getIdentifier(dataPart.getImageFile(), "drawable",c.getPackageName());
            if(resID!=0) {
                viewHolder.DatapartImage.setImageDrawable(ContextCompat.getDrawable(c, resID));
                viewHolder.DatapartImage.setVisibility(View.VISIBLE);
            }
        }

        // Each text view is filled and made visible only when its value is non-null. Otherwise it
        // is hidden, so a recycled row shows nothing of the part it showed before.
        viewHolder.Header.setVisibility(View.GONE);
        viewHolder.SubHeader.setVisibility(View.GONE);
        viewHolder.Content.setVisibility(View.GONE);
        // For example, header "Rules", a null subheader and content "<b>Note</b>" show "Rules" and
        // a bold "Note", and the subheader view stays gone.
        if (dataPart.getHeader() != null)
        {
            viewHolder.Header.setText(dataPart.getHeader());
            viewHolder.Header.setVisibility(View.VISIBLE);
        }

        if (dataPart.getSubHeader() != null)
        {
            viewHolder.SubHeader.setText(dataPart.getSubHeader());
            viewHolder.SubHeader.setVisibility(View.VISIBLE);
        }

        if (dataPart.getContent() != null)
        {
            // The content is parsed as HTML, so its tags become styled text and are not shown
            // literally.
            viewHolder.Content.setText(Html.fromHtml(dataPart.getContent()));
            viewHolder.Content.setVisibility(View.VISIBLE);
        }
    }

    /** returns 1 **/
    @Override
    public int getItemViewType(int position) {
        // Because every row has view type 1, onCreateViewHolder never uses its viewType argument
        // to choose a layout.
        return 1;
    }
}
