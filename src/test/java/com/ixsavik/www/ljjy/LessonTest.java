/*
 * Checks the lessons page: six kind buttons over a ViewPager of lists, with a line under the
 * checked kind and the pager as tall as its current list. openLessons launches MainActivity, taps
 * the fourth bottom button, runs frames and keeps the kind group and pager. shows(i) is the shared
 * check that kind i is checked, only its line is visible and sized to its text, and the pager
 * matches page i's full list height. Tests tap, swipe, restore from saved state and walk the
 * banner.
 */
package com.ixsavik.www.ljjy;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;

import com.ixsavik.www.ljjy.activitys.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LessonTest {

    /**
     * ROWS[i] is the row count of kind i's list; e.g. kind 3 lists 12 rows.
     */
    private static final int[] ROWS = {50, 5, 1, 12, 30, 105};

    /**
     * Kept so the restore test can pause, stop, save and destroy this same activity.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private ViewGroup kinds;
    private ViewPager pager;

    @Before
    public void openLessons() {
        ShadowChoreographer.setPaused(true);
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        activity = controller.get();
        frames();
        ((ViewGroup) activity.getMain_buttom_menu().getChildAt(1)).getChildAt(3).performClick();
        frames();
        kinds = activity.findViewById(R.id.kcKindsGroup);
        pager = activity.findViewById(R.id.kcContentListPager);
    }

    /** Each step of the clock runs one frame; the kind's line and the pager's height take two. */
    private void frames() {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private View page(int pagerId, int i) {
        // Pages are found by the tag a FragmentPagerAdapter gives its page fragments, built from
        // the pager's id and the position; a page not yet made gives null here.
        return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pagerId + ":" + i).getView();
    }

    private View line(int i) {
        // Child i of kindsLineGroup holds kind i's line as its first child.
        return ((ViewGroup) ((ViewGroup) activity.findViewById(R.id.kindsLineGroup)).getChildAt(i)).getChildAt(0);
    }

    /** Kind i is checked, only its line shows, and the pager is as tall as its whole list. */
    private void shows(int i) {
        assertEquals(i, pager.getCurrentItem());
        for (int j = 0; j < 6; j++) {
            assertEquals(j == i, ((RadioButton) kinds.getChildAt(j)).isChecked());
            assertEquals(j == i ? View.VISIBLE : View.GONE, line(j).getVisibility());
        }
        RadioButton kind = (RadioButton) kinds.getChildAt(i);
        // The line's width is the text length times the text size, cut to an int; e.g. 2
        // characters at 42 px give 84.
        assertEquals((int) (kind.getText().length() * kind.getTextSize()), line(i).getWidth());

        ListView list = page(R.id.kcContentListPager, i).findViewById(R.id.lesson_list);
        assertEquals(ROWS[i], list.getAdapter().getCount());
        // Every row is laid out as a child, so the list shows its whole content without scrolling.
        assertEquals(ROWS[i], list.getChildCount());
        int rowHeight = list.getChildAt(0).getHeight();
        // Rows are taken to share the first row's height; e.g. 5 rows of 100 px with 2 px dividers
        // give 5 * 100 + 4 * 2 = 508.
        assertEquals(ROWS[i] * rowHeight + (ROWS[i] - 1) * list.getDividerHeight(), list.getHeight());
        assertEquals(list.getHeight(), pager.getHeight());
    }

    @Test
    public void sixQuarterWideKindsTheFirstChecked() {
        assertEquals(6, kinds.getChildCount());
        // Each of the six kinds is a quarter of the screen wide, so the row of kinds is one and a
        // half screens wide.
        int quarter = activity.getResources().getDisplayMetrics().widthPixels / 4;
        for (int i = 0; i < 6; i++) {
            assertEquals(quarter, kinds.getChildAt(i).getWidth());
        }
        shows(0);
    }

    @Test
    public void aTapOrASwipeShowsThatKindsList() {
        // Taps go forward through kinds 1 to 5, then setCurrentItem swipes back through 4 to 0;
        // both routes must keep buttons, lines and pager in step.
        for (int i = 1; i < 6; i++) {
            kinds.getChildAt(i).performClick();
            frames();
            shows(i);
        }
        for (int i = 4; i >= 0; i--) {
            pager.setCurrentItem(i);
            frames();
            shows(i);
        }
    }

    @Test
    public void aRestoredAppShowsTheLessonsAgain() {
        Bundle saved = new Bundle();
        // The activity is torn down fully before a new one is set up from the saved state, which
        // must show kind 0 again.
        controller.pause().stop().saveInstanceState(saved).destroy();
        activity = Robolectric.buildActivity(MainActivity.class).setup(saved).get();
        frames();
        kinds = activity.findViewById(R.id.kcKindsGroup);
        pager = activity.findViewById(R.id.kcContentListPager);
        shows(0);
    }

    @Test
    public void bannerOfThree() {
        ViewPager banner = activity.findViewById(R.id.kcBanner);
        assertEquals(3, banner.getAdapter().getCount());
        for (int i = 0; i < 3; i++) {
            // Passing false turns off smooth scrolling, so the page settles within the frames that
            // follow.
            banner.setCurrentItem(i, false);
            frames();
            ImageView image = (ImageView) page(R.id.kcBanner, i);
            // Each banner page's view is itself the image, a direct child of the banner, showing
            // banner_img.
            assertSame(banner, image.getParent());
            assertSame(activity.getDrawable(R.drawable.banner_img).getConstantState(), image.getDrawable().getConstantState());
        }
    }
}
