/*
 * Shows one data part as a vertical list with a bookmark check box. The part comes in as a
 * Parcelable argument. Its id selects the row that feeds the list and the check box, and it also
 * forms the item URI (datapart URI plus /id) that check-box changes are written to.
 */
package com.obnetec.igres.Fragments;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obnetec.igres.Adapters.DatapartListAdapter;
import com.obnetec.igres.ContentProviders.DataProvider;
import com.obnetec.igres.Models.DataPart;
import com.obnetec.igres.R;

/**
 * Shows the data part handed in as "Selected_Datapart", with a check box that bookmarks it.
 */
public class DatapartFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_datapart, container, false);
        DataPart dataPart = getArguments().getParcelable("Selected_Datapart");
        final ContentResolver resolver = getActivity().getContentResolver();
        final Uri uri = Uri.parse(DataProvider.CONTENT_URI_DATAPART + "/" + dataPart.getId());
        Cursor cursor = resolver.query(DataProvider.CONTENT_URI_DATAPART, null, "_id=?", new String[] {"" + dataPart.getId()}, null);
        RecyclerView list = view.findViewById(R.id.RvDatapart);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.setAdapter(new DatapartListAdapter(getActivity(), cursor));
        CheckBox bookmark = view.findViewById(R.id.CbBookmark);
        // The pager's cursor may be older than the row, so the flag is read from the row itself.
        bookmark.setChecked(DataPart.fromCursor(cursor, 0).isBookmarked());
        // Attached after setChecked, so setting the initial state does not trigger an update.
        bookmark.setOnCheckedChangeListener((button, checked) -> {
            ContentValues values = new ContentValues();
            // The boolean is stored as 1 or 0, so ticking part 2 sets its row to 1, and the
            // bookmarks list includes it on its next resume.
            values.put("Bookmarked", checked);
            resolver.update(uri, values, null, null);
        });
        return view;
    }
}
