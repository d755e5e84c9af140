/*
 * Opens a pager over the data parts a caller picks: the Selection and SelectionArgs extras filter
 * a query on the datapart URI, CursorPagerAdapter turns each row of the result into a
 * DatapartFragment page, and the Position extra picks the first page shown.
 */
package com.obnetec.igres.Activities;

import android.database.Cursor;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.obnetec.igres.Adapters.CursorPagerAdapter;
import com.obnetec.igres.ContentProviders.DataProvider;
import com.obnetec.igres.Fragments.DatapartFragment;
import com.obnetec.igres.R;

/**
 * Pages through the data parts that the extras "Selection" and "SelectionArgs" pick, starting at
 * "Position".
 */
public class DatapartActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_datapart);
        Cursor cursor = getContentResolver().query(DataProvider.CONTENT_URI_DATAPART, null,
                getIntent().getStringExtra("Selection"), getIntent().getStringArrayExtra("SelectionArgs"), null);
        ViewPager pager = findViewById(R.id.VpDataparts);
        pager.setAdapter(new CursorPagerAdapter<>(getSupportFragmentManager(), DatapartFragment.class, cursor));
        // Without a Position extra the pager opens on row 0, and with no Selection it covers every
        // part.
        pager.setCurrentItem(getIntent().getIntExtra("Position", 0));
    }
}
