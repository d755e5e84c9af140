/*
 * Runs the real activities, fragments and provider under Robolectric against the sample rows that
 * DatabaseHelper seeds. Helpers at the end drive the screens: start opens MainActivity, shown
 * idles the main looper and returns the list in the content frame, reading opens DatapartActivity
 * with an intent, and page returns the view of the pager's current page.
 */
package com.obnetec.igres;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.obnetec.igres.Activities.DatapartActivity;
import com.obnetec.igres.Activities.MainActivity;
import com.obnetec.igres.Adapters.CursorPagerAdapter;
import com.obnetec.igres.Adapters.DatapartListAdapter;
import com.obnetec.igres.ContentProviders.DataProvider;
import com.obnetec.igres.Database.DatabaseHelper;
import com.obnetec.igres.Fragments.DatapartFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

    @Test
    public void startShowsTopLevelCategories() {
        // ParentCategoryID<=1 matches the three parent-0 sample rows.
        assertEquals(Arrays.asList("Basics", "Guides", "About"), texts(shown(start()), R.id.TvCategoryName));
    }

    @Test
    public void categoryWithChildrenShowsSubcategories() {
        Activity main = start();
        // Row 1 is Guides, the only sample category with children.
        shown(main).getChildAt(1).performClick();
        assertEquals(Arrays.asList("Installing", "Using"), texts(shown(main), R.id.TvCategoryName));
    }

    @Test
    public void categoryWithoutChildrenOpensItsParts() {
        Activity main = start();
        // Row 0 is Basics, which has no children, so a reader is started; its intent is replayed
        // to open the pager on part 1.
        shown(main).getChildAt(0).performClick();
        View page = page(reading(shadowOf(main).getNextStartedActivity()));
        assertEquals("Welcome", text(page, R.id.TvHeader));
        // The stored HTML must show as plain text with its tags gone.
        assertEquals("Read the guides first.", text(page, R.id.TvContent));
        assertEquals(View.VISIBLE, page.findViewById(R.id.IvImage).getVisibility());
    }

    @Test
    public void checkBoxBookmarksPart() {
        // Part 2 starts unbookmarked, so one click ticks it; part 1 is already bookmarked in the
        // seed.
        page(reading(new Intent().putExtra("Selection", "_id=2"))).findViewById(R.id.CbBookmark).performClick();
        assertEquals(Arrays.asList("1", "2"), column(query("dataparts", "Bookmarked=1"), "_id"));
        // The notification must name the item URI of part 2, not the collection.
        assertEquals(Uri.parse(DataProvider.CONTENT_URI_DATAPART + "/2"), shadowOf(resolver).getNotifiedUris().get(0).uri);
    }

    @Test
    public void bookmarksListTitlesAndOpensClickedPart() {
        // Written straight to the database before any screen opens, giving three bookmarked parts:
        // 1 from the seed plus 3 and 5.
        new DatabaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase()
                .execSQL("UPDATE dataparts SET Bookmarked=1 WHERE _id IN (3, 5)");
        Activity main = start();
        main.findViewById(R.id.BtnBookmarks).performClick();
        RecyclerView list = shown(main);
        // Each row's title is the first non-null of header, subheader and content: part 3 has only
        // a subheader and part 5 only content.
        assertEquals(Arrays.asList("Welcome", "Version 1.0", "Tick Bookmarked to keep a part."), texts(list, R.id.TvHeader));
        // Row 2 is part 5, and the pager reruns Bookmarked=1, so page 2 is the same part.
        list.getChildAt(2).performClick();
        assertEquals("Tick Bookmarked to keep a part.", text(page(reading(shadowOf(main).getNextStartedActivity())), R.id.TvContent));
    }

    @Test
    public void providerReadsListsAndRefusesOtherUris() {
        // The categories path returns all five rows with or without an id, and a query on the
        // dataparts item form throws even though updates use it.
        assertEquals(5, query("categories", null).getCount());
        assertEquals(5, query("categories/3", null).getCount());
        assertEquals(Arrays.asList("Installing", "Using"), column(query("subcategories", "ParentCategoryID=2"), "CategoryName"));
        assertEquals(4, query("data", null).getCount());
        assertEquals(5, query("dataparts", null).getCount());
        assertThrows(IllegalArgumentException.class, () -> query("dataparts/1", null));
    }

    @Test
    public void nullHeaderAndSubHeaderStayGone() {
        // Part 5 lacks a header, subheader and image, so the page must hide all three.
        View page = page(reading(new Intent().putExtra("Selection", "_id=5")));
        DatapartListAdapter adapter = new DatapartListAdapter(page.getContext(), query("dataparts", "_id IN (1, 5)"));
        DatapartListAdapter.ViewHolderMain recycled = adapter.onCreateViewHolder((ViewGroup) page, 1);
        // One holder is bound to part 1, which fills every view, then to part 5, so rebinding must
        // hide what the previous row showed.
        adapter.onBindViewHolder(recycled, 0);
        adapter.onBindViewHolder(recycled, 1);
        for (View view : Arrays.asList(page, recycled.itemView)) {
            for (int id : new int[] {R.id.TvHeader, R.id.TvSubHeader, R.id.IvImage}) {
                assertEquals(View.GONE, view.findViewById(id).getVisibility());
            }
        }
    }

    @Test
    public void pagerHasNoPagesWithoutCursorAndRefreshesOnSwap() {
        FragmentActivity reading = reading(new Intent());
        ViewPager pager = reading.findViewById(R.id.VpDataparts);
        // A null cursor means no pages and no fragment.
        CursorPagerAdapter<DatapartFragment> adapter = new CursorPagerAdapter<>(reading.getSupportFragmentManager(), DatapartFragment.class, null);
        pager.setAdapter(adapter);
        assertEquals(0, adapter.getCount());
        assertNull(adapter.getItem(0));
        // Swapping in a cursor must refresh the pager, so its current page becomes part 4.
        adapter.swapCursor(query("dataparts", "_id=4"));
        assertEquals("Install", text(page(reading), R.id.TvHeader));
    }

    private static Activity start() {
        return Robolectric.setupActivity(MainActivity.class);
    }

    private static RecyclerView shown(Activity main) {
        // Fragment transactions run on the main looper, so it is idled before the frame is read.
        shadowOf(getMainLooper()).idle();
        return (RecyclerView) ((ViewGroup) main.findViewById(R.id.FlContent)).getChildAt(0);
    }

    private static FragmentActivity reading(Intent intent) {
        return Robolectric.buildActivity(DatapartActivity.class, intent).setup().get();
    }

    private static View page(FragmentActivity reading) {
        shadowOf(getMainLooper()).idle();
        ViewPager pager = reading.findViewById(R.id.VpDataparts);
        return ((Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem())).getView();
    }

    private Cursor query(String path, String selection) {
        return resolver.query(Uri.parse("content://com.obnetec.igres.ContentProviders.DataProvider/" + path), null, selection, null, null);
    }

    private static List<String> column(Cursor cursor, String name) {
        List<String> values = new ArrayList<>();
        while (cursor.moveToNext()) {
            values.add(cursor.getString(cursor.getColumnIndexOrThrow(name)));
        }
        return values;
    }

    private static String text(View view, int id) {
        // Trimmed because rendered HTML can end in line breaks.
        return ((TextView) view.findViewById(id)).getText().toString().trim();
    }

    private static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(text(list.getChildAt(i), id));
        }
        return texts;
    }
}
