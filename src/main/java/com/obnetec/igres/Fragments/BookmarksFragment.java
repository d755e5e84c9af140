/*
 * Builds a bare vertical RecyclerView once. onResume then queries the parts with Bookmarked=1 and
 * gives the list a new adapter, so changes made in the pager appear on return. A tap opens
 * DatapartActivity on that same selection.
 */
package com.obnetec.igres.Fragments;

import android.app.Fragment;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obnetec.igres.Activities.DatapartActivity;
import com.obnetec.igres.Adapters.BookmarksListAdapter;
import com.obnetec.igres.ContentProviders.DataProvider;

/**
 * Lists the bookmarked data parts, read anew each time the list shows.
 */
public class BookmarksFragment extends Fragment {

    private RecyclerView list;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        list = new RecyclerView(getActivity());
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        return list;
    }

    @Override
    public void onResume() {
        super.onResume();
        Cursor cursor = getActivity().getContentResolver().query(DataProvider.CONTENT_URI_DATAPART, null, "Bookmarked=1", null, null);
        BookmarksListAdapter adapter = new BookmarksListAdapter(getActivity(), cursor, this);
        // The pager reruns the Bookmarked=1 selection, so the tapped list position is used
        // directly as its page index; with three bookmarked parts, tapping row 2 opens page 2.
        adapter.setOnItemClickListener((v, position) -> startActivity(new Intent(getActivity(), DatapartActivity.class)
                .putExtra("Selection", "Bookmarked=1").putExtra("Position", position)));
        list.setAdapter(adapter);
    }
}
