/*
 * Robolectric tests of the favourites screen and DatabaseHelper's favourite rows. They cover row
 * order and the counter, deletion behind a yes/no dialog, opening a favourite through AdsPlayer,
 * and deleting duplicate rows.
 */
package com.gardabex.guide.gardabex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardabex.guide.gardabex.Activities.ActivitFavourite;
import com.gardabex.guide.gardabex.Applications.MyApplication;
import com.gardabex.guide.gardabex.DataHelper.DatabaseHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FavouriteTest {

    DatabaseHelper databaseHelper;

    // Two favourites as the list's star stores them.
    @Before
    public void addFavourites() {
        databaseHelper = new DatabaseHelper(RuntimeEnvironment.getApplication());
        // Third is added before First and is shown on top, so rows follow insertion order and not
        // position.
        databaseHelper.addToFavourite("Third", "c.png", 2);
        databaseHelper.addToFavourite("First", "a.png", 0);
    }

    RecyclerView open() {
        return Robolectric.buildActivity(ActivitFavourite.class).setup().get().findViewById(R.id.recyclerFavourite);
    }

    @Test
    public void listsFavouritesInOrder() {
        RecyclerView rows = open();

        assertEquals(2, rows.getChildCount());
        assertEquals("Third", ((TextView) rows.getChildAt(0).findViewById(R.id.content_title)).getText().toString());
        // The counter shows the row number, not the stored position: First is saved with 0, but as
        // the second row it reads "2".
        assertEquals("2", ((TextView) rows.getChildAt(1).findViewById(R.id.content_count)).getText().toString());
    }

    @Test
    public void deleteAsksFirst() {
        RecyclerView rows = open();

        // Tapping delete only opens a dialog; answering No leaves both rows in the database.
        rows.getChildAt(0).findViewById(R.id.delete_favourit).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_no).performClick();
        assertEquals(2, databaseHelper.numberOfRows());

        rows.getChildAt(0).findViewById(R.id.delete_favourit).performClick();
        // Yes removes the tapped row, Third, from both the database and the adapter, and leaves
        // First.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        assertEquals(1, databaseHelper.numberOfRows());
        assertEquals("First", databaseHelper.getAllFavourites().get(0).getTitle());
        assertEquals(1, rows.getAdapter().getItemCount());
    }

    @Test
    public void favouriteOpensItsTipThroughAdsPlayer() {
        RecyclerView rows = open();
        Activity favourites = (Activity) rows.getContext();

        rows.getChildAt(0).performClick();

        // Third was saved with position 2, so the tap sets tipsPosition to 2 and stores the detail
        // key; the detail screen itself is not built here.
        assertEquals(2, ((MyApplication) favourites.getApplication()).tipsPosition);
        assertEquals(AppController.to__detail, favourites.getSharedPreferences(AppController.SharedPrefData, Context.MODE_PRIVATE).getString(AppController.str__next_screen, null));
        assertEquals(AdsPlayer.class.getName(), shadowOf(favourites).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deleteRemovesEqualFavouritesTogetherAndCountsNothingWhenNoneMatch() {
        databaseHelper.addToFavourite("First", "a.png", 0);

        // Every row matching title, image and position goes at once. The two First rows give a
        // count of 2, a repeat gives 0, and only Third remains.
        assertEquals(2, (int) databaseHelper.deleteFromFavourite("First", "a.png", 0));
        assertEquals(0, (int) databaseHelper.deleteFromFavourite("First", "a.png", 0));
        assertEquals(1, databaseHelper.numberOfRows());
    }
}
