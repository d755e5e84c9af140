/*
 * Each tap first asks the subcategory URI for the tapped category's children. If there are any, a
 * new CategoriesFragment replaces this one on the back stack, with that id as its ParentCategoryID
 * argument. Otherwise DatapartActivity opens on the parts whose data row points at the category.
 */
package com.obnetec.igres.Fragments;

import android.app.Fragment;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obnetec.igres.Activities.DatapartActivity;
import com.obnetec.igres.Adapters.CategoriesListAdapter;
import com.obnetec.igres.ContentProviders.DataProvider;
import com.obnetec.igres.Models.Category;
import com.obnetec.igres.R;

/**
 * Lists the top-level categories, or the children of the argument "ParentCategoryID".
 */
public class CategoriesFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final ContentResolver resolver = getActivity().getContentResolver();
        // The top-level filter is ParentCategoryID<=1, which in the sample picks Basics, Guides
        // and About, all with parent 0.
        final Cursor cursor = getArguments() == null
                ? resolver.query(DataProvider.CONTENT_URI_CATEGORY, null, "ParentCategoryID<=1", null, null)
                : resolver.query(DataProvider.CONTENT_URI_SUBCATEGORY, null, "ParentCategoryID=?",
                        new String[] {getArguments().getString("ParentCategoryID")}, null);
        CategoriesListAdapter adapter = new CategoriesListAdapter(getActivity(), cursor, this);
        adapter.setOnItemClickListener((v, position) -> {
            cursor.moveToPosition(position);
            // Selection arguments are strings, and this one array serves both the child query and
            // the SelectionArgs extra.
            String[] id = {"" + Category.fromCursor(cursor).getId()};
            Cursor children = resolver.query(DataProvider.CONTENT_URI_SUBCATEGORY, null, "ParentCategoryID=?", id, null);
            if (children.getCount() > 0) {
                Bundle args = new Bundle();
                args.putString("ParentCategoryID", id[0]);
                Fragment fragment = new CategoriesFragment();
                fragment.setArguments(args);
                getFragmentManager().beginTransaction().replace(R.id.FlContent, fragment).addToBackStack(null).commit();
            } else {
                // For Basics (id 1) the subquery finds data row 1, so the pager shows parts 1 and
                // 2.
                startActivity(new Intent(getActivity(), DatapartActivity.class).putExtra("SelectionArgs", id)
                        .putExtra("Selection", "DataID IN (SELECT _id FROM data WHERE CategoryID=?)"));
            }
            // The probe cursor is only used for its count, so it is closed here while the list's
            // cursor stays open.
            children.close();
        });
        RecyclerView list = new RecyclerView(getActivity());
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.setAdapter(adapter);
        return list;
    }
}
