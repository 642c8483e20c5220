/*
 * Tests the food-drawing app end to end under Robolectric: a launcher list of 24 rows inside a
 * scroll view, and a detail screen that steps through one row's images. Helpers build the list,
 * tap a row, and start the detail screen from the intent the tap recorded, because Robolectric
 * records started activities instead of launching them. Tests then check the images, the counters,
 * the scroll offset kept across list instances, and the two back paths.
 */
package com.galvino.drawfoods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Drives the app as it is joined: the launcher list, a tapped row, and the screen it opens. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Builds a list that has run through resume, then idles the main looper so work posted during
     * setup runs before the caller reads any view.
     */
    private static ActivityController<MainActivity> list() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /**
     * Looks an id up by its name at run time, so callers can build "btn" + n for any row number.
     */
    private static View view(AppCompatActivity activity, String id) {
        return activity.findViewById(activity.getResources().getIdentifier(id, "id", activity.getPackageName()));
    }

    /** Taps row n of a new list and starts the screen that the tap asked for. */
    private static Main2Activity open(int n) {
        MainActivity main = list().get();
        view(main, "btn" + n).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(Main2Activity.class, intent).setup().get();
    }

    private static void assertShows(Main2Activity row, int drawable, String counter) {
        // Compares the resource the shown drawable was created from, not the drawable object, so a
        // freshly decoded image of the same resource still matches.
        assertEquals(drawable, shadowOf(((ImageView) row.findViewById(R.id.img)).getDrawable()).getCreatedFromResId());
        assertEquals(counter, ((TextView) row.findViewById(R.id.txt1)).getText().toString());
    }

    private static void assertLeftForList(Main2Activity row) {
        Intent intent = shadowOf(row).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(row.isFinishing());
    }

    /**
     * The flag picks the path: true taps the on-screen back button, false sends the system back,
     * and each test expects both to behave alike.
     */
    private static void back(Main2Activity row, boolean control) {
        if (control) {
            row.findViewById(R.id.btn).performClick();
        } else {
            row.onBackPressed();
        }
    }

    @Test
    public void startShowsTheRowsInsideTheScrollView() {
        MainActivity main = list().get();
        ScrollView sv = main.findViewById(R.id.sv);
        for (int n = 1; n <= 24; n++) {
            View row = view(main, "btn" + n);
            // The rows' parent is not the scroll view itself but a container one level down, since
            // a ScrollView holds a single child.
            assertTrue("btn" + n, row.getParent().getParent() == sv);
        }
    }

    @Test
    public void tappingARowOpensItsFirstImageAndFinishesTheList() {
        MainActivity main = list().get();
        view(main, "btn24").performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Main2Activity.class.getName(), intent.getComponent().getClassName());
        // The extra is the row index counted from zero: tapping btn24 sends 23.
        assertEquals(23, intent.getIntExtra("aa", -1));
        assertTrue(main.isFinishing());

        Main2Activity row = Robolectric.buildActivity(Main2Activity.class, intent).setup().get();
        assertShows(row, R.drawable.ic_24_1, "1");
        assertEquals("5", ((TextView) row.findViewById(R.id.txt2)).getText().toString());
    }

    @Test
    public void theListComesBackAtTheOffsetStoredOnPauseAndOnTap() {
        ActivityController<MainActivity> paused = list();
        paused.get().findViewById(R.id.sv).scrollTo(0, 300);
        paused.pause();
        // A new list instance reads back the offset the paused one stored.
        assertEquals(300, list().get().findViewById(R.id.sv).getScrollY());

        MainActivity tapped = list().get();
        tapped.findViewById(R.id.sv).scrollTo(0, 500);
        view(tapped, "btn3").performClick();
        // This controller was never paused, so the tap alone must store the offset.
        assertEquals(500, list().get().findViewById(R.id.sv).getScrollY());
    }

    @Test
    public void nextAndPreviousStepThroughTheRow() {
        Main2Activity row = open(3);
        row.findViewById(R.id.btn2).performClick();
        row.findViewById(R.id.btn2).performClick();
        assertShows(row, R.drawable.ic_3_3, "3");
        row.findViewById(R.id.btn1).performClick();
        assertShows(row, R.drawable.ic_3_2, "2");
    }

    @Test
    public void steppingStopsAtBothEndsOfTheRow() {
        Main2Activity row = open(1);
        // Stepping back from the first image leaves it and the counter at 1.
        row.findViewById(R.id.btn1).performClick();
        assertShows(row, R.drawable.ic_1_1, "1");
        // Five steps from image 1 would reach 6 if nothing stopped them; the counter stays at 5,
        // and the fifth image is the _0 drawable.
        for (int i = 0; i < 5; i++) {
            row.findViewById(R.id.btn2).performClick();
        }
        assertShows(row, R.drawable.ic_1_0, "5");
    }

    @Test
    public void backWithoutNextReturnsToANewList() {
        for (boolean control : new boolean[] {true, false}) {
            Main2Activity row = open(2);
            back(row, control);
            assertLeftForList(row);
        }
    }

    @Test
    public void backAfterNextShowsTheInterstitialOnceThenLeaves() {
        for (boolean control : new boolean[] {true, false}) {
            Main2Activity row = open(2);
            row.findViewById(R.id.btn2).performClick();
            // InterstitialAd logs each call under its own tag, so clearing the log here makes
            // entry 0 the log written by this back.
            ShadowLog.clear();
            back(row, control);
            assertFalse(row.isFinishing());
            assertNull(shadowOf(row).getNextStartedActivity());
            assertTrue(ShadowLog.getLogsForTag("InterstitialAd").get(0).msg.startsWith("show"));
            // The second back no longer shows the interstitial and leaves for the list.
            back(row, control);
            assertLeftForList(row);
        }
    }
}
