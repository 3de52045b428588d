/*
 * Robolectric tests of the tip list and its path to the detail screen. The tips are placed in
 * MyApplication before the list is built. A row tap is then followed through AdsPlayer into
 * ActivityDetail, with each activity built from the intent the previous one started.
 */
package com.gardabex.guide.gardabex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardabex.guide.gardabex.Activities.ActivityDetail;
import com.gardabex.guide.gardabex.Activities.ActivityList;
import com.gardabex.guide.gardabex.Applications.MyApplication;
import com.gardabex.guide.gardabex.DataHelper.DatabaseHelper;
import com.gardabex.guide.gardabex.Models.ModelTips;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ListDetailTest {

    Activity list;
    RecyclerView rows;

    // The tips where the start keeps them.
    @Before
    public void openList() {
        ((MyApplication) RuntimeEnvironment.getApplication()).modelTips = new ArrayList<>(Arrays.asList(
                new ModelTips("First", "a.png", new ArrayList<>(Arrays.asList("one"))),
                new ModelTips("Second", "b.png", new ArrayList<>(Arrays.asList("two", "three")))));
        // The list must be built after modelTips is set, because its adapter takes the list in
        // onCreate.
        list = Robolectric.buildActivity(ActivityList.class).setup().get();
        rows = list.findViewById(R.id.recyclerList);
    }

    String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void rowsShowTitleAndCounter() {
        assertEquals(2, rows.getChildCount());
        // The counter is the row index plus one: row 0 shows "1" and row 1 shows "2".
        assertEquals("1", text(rows.getChildAt(0), R.id.content_count));
        assertEquals("Second", text(rows.getChildAt(1), R.id.content_title));
        assertEquals("2", text(rows.getChildAt(1), R.id.content_count));
    }

    @Test
    public void starTogglesFavourite() {
        ImageView star = rows.getChildAt(1).findViewById(R.id.content_addfav);
        DatabaseHelper databaseHelper = new DatabaseHelper(list);

        // The first tap saves the row as a favourite with its index as the text "1" and switches
        // the icon to fav_tips. A second tap deletes it and restores unfav_tips.
        star.performClick();
        assertEquals(R.drawable.fav_tips, shadowOf(star.getDrawable()).getCreatedFromResId());
        assertEquals("Second", databaseHelper.getAllFavourites().get(0).getTitle());
        assertEquals("1", databaseHelper.getAllFavourites().get(0).getPosition());

        star.performClick();
        assertEquals(R.drawable.unfav_tips, shadowOf(star.getDrawable()).getCreatedFromResId());
        assertEquals(0, databaseHelper.numberOfRows());
    }

    @Test
    public void rowOpensItsDetailThroughAdsPlayer() {
        rows.getChildAt(1).performClick();
        assertEquals(AppController.to__detail, list.getSharedPreferences(AppController.SharedPrefData, Context.MODE_PRIVATE).getString(AppController.str__next_screen, null));
        Intent adsPlayer = shadowOf(list).getNextStartedActivity();
        assertEquals(AdsPlayer.class.getName(), adsPlayer.getComponent().getClassName());

        // With no ad network stored, the player starts the stored screen within one second.
        Activity player = Robolectric.buildActivity(AdsPlayer.class, adsPlayer).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // ActivityDetail reads the tipsPosition of 1 set by the tap, so it shows the second tip.
        Activity detail = Robolectric.buildActivity(ActivityDetail.class, shadowOf(player).getNextStartedActivity()).setup().get();

        assertEquals("Second", text(detail.getWindow().getDecorView(), R.id.detail_title));
        LinearLayout items = detail.findViewById(R.id.detail_items);
        // The item texts sit at indexes 2 and 3 because detail_items already holds two views from
        // the layout before they are appended.
        assertEquals("two", ((TextView) items.getChildAt(2)).getText().toString());
        assertEquals("three", ((TextView) items.getChildAt(3)).getText().toString());
    }
}
