/*
 * Sets up the start screen: it registers the icon font modules, gives the layout's content frame a
 * CategoriesFragment, and lets the bookmarks button replace that list with a BookmarksFragment on
 * the back stack, so Back returns to the categories.
 */
package com.obnetec.igres.Activities;

import android.app.Activity;
import android.os.Bundle;

import com.joanzapata.iconify.Iconify;
import com.joanzapata.iconify.fonts.FontAwesomeModule;
import com.joanzapata.iconify.fonts.MaterialModule;
import com.obnetec.igres.Fragments.BookmarksFragment;
import com.obnetec.igres.Fragments.CategoriesFragment;
import com.obnetec.igres.R;

public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Iconify.with(new FontAwesomeModule()).with(new MaterialModule());
        setContentView(R.layout.activity_main);
        // On recreation the fragment manager restores the earlier fragment, so adding another here
        // would stack two lists.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().add(R.id.FlContent, new CategoriesFragment()).commit();
        }
        findViewById(R.id.BtnBookmarks).setOnClickListener(v -> getFragmentManager().beginTransaction()
                .replace(R.id.FlContent, new BookmarksFragment()).addToBackStack(null).commit());
    }
}
