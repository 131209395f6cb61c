/*
 * Checks the Discover tab of MainActivity and the screens its eight entries open, under
 * Robolectric with frames paused. discover launches MainActivity from the package's launch intent,
 * taps the third bottom button and clears recorded starts; started then takes the next recorded
 * intent, checks its target class and builds that screen from it, so each hop is checked and
 * driven by hand. SCREENS links an entry's position in recoverMenuList to the activity it must
 * start, and list, tapFirstRow and closes share the row-count, detail and close checks.
 */
package com.ixsavik.www.ljjy;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixsavik.www.ljjy.activitys.DSTDActivity;
import com.ixsavik.www.ljjy.activitys.DSTDDetailActivity;
import com.ixsavik.www.ljjy.activitys.LYQActivity;
import com.ixsavik.www.ljjy.activitys.MainActivity;
import com.ixsavik.www.ljjy.activitys.QGZXActivity;
import com.ixsavik.www.ljjy.activitys.SCActivity;
import com.ixsavik.www.ljjy.activitys.SZZYActivity;
import com.ixsavik.www.ljjy.activitys.TCHActivity;
import com.ixsavik.www.ljjy.activitys.TCHDetailActivity;
import com.ixsavik.www.ljjy.activitys.VIPKCActivity;
import com.ixsavik.www.ljjy.activitys.VIPKCDetailActivity;
import com.ixsavik.www.ljjy.activitys.VIPKCListActivity;
import com.ixsavik.www.ljjy.activitys.YHJFActivity;
import com.ixsavik.www.ljjy.activitys.YHJFDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DiscoverTest {

    /**
     * The order follows the entries in recoverMenuList and the names in recoverMenuNames: open(0)
     * expects LYQActivity, open(5) VIPKCActivity.
     */
    private static final Class<?>[] SCREENS = {LYQActivity.class, TCHActivity.class, SCActivity.class,
            YHJFActivity.class, QGZXActivity.class, VIPKCActivity.class, DSTDActivity.class, SZZYActivity.class};

    @Before
    public void pauseFrames() {
        // The screens' layout listeners ask for a layout pass on every pass: frames come only as
        // the clock moves on.
        ShadowChoreographer.setPaused(true);
    }

    private MainActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        // The intent comes from the package manager, so MainActivity is built with the same intent
        // a real launch would give it.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        frames();
        return activity;
    }

    private void frames() {
        // With frames paused, each 100 ms step of the main looper runs one frame.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The app started with its third bottom tab, Discover, shown. */
    private MainActivity discover() {
        MainActivity main = launch();
        ((ViewGroup) main.getMain_buttom_menu().getChildAt(1)).getChildAt(2).performClick();
        frames();
        // Any starts recorded so far are dropped, so started sees only the intent from the next
        // tap.
        shadowOf(main).clearNextStartedActivities();
        return main;
    }

    /** Checks that `from` started `screen` and builds that screen with the intent it was given. */
    private Activity started(Activity from, Class<?> screen) {
        // Starts are read from the given activity's own record; if nothing was started the intent
        // is null and the test fails at getComponent.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(screen.asSubclass(Activity.class), intent).setup().get();
        frames();
        return activity;
    }

    private Activity open(int entry) {
        MainActivity main = discover();
        ((ViewGroup) main.findViewById(R.id.recoverMenuList)).getChildAt(entry).performClick();
        return started(main, SCREENS[entry]);
    }

    private ListView list(Activity activity, int id, int rows) {
        ListView list = activity.findViewById(id);
        // The adapter's count must equal rows; the list is returned for further taps or checks.
        assertEquals(rows, list.getAdapter().getCount());
        return list;
    }

    private Activity tapFirstRow(Activity from, int listId, int rows, Class<?> detail) {
        ListView list = list(from, listId, rows);
        // The first laid-out row is passed with position and id 0, as a real tap on the top row
        // would give.
        list.performItemClick(list.getChildAt(0), 0, 0);
        Activity activity = started(from, detail);
        // The detail is closed here, but callers still get it back and can read its views, as the
        // VIP test does.
        closes(activity);
        return activity;
    }

    private void closes(Activity activity) {
        activity.findViewById(R.id.titleLeftImg).performClick();
        // The left title image must finish the screen it sits on.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void entriesShowTheirNamesAndIconsUnderAnUnderlinedTitle() {
        MainActivity main = discover();
        String[] names = main.getResources().getStringArray(R.array.recoverMenuNames);
        assertArrayEquals(new String[]{"浪友圈", "同城会", "商城", "阅后即焚", "情感咨询", "VIP课程", "导师团队", "如何成为门徒"}, names);
        int[] icons = {R.mipmap.lyq_img, R.mipmap.tch_img, R.mipmap.sc_img, R.mipmap.yhjf_img,
                R.mipmap.qgzx_img, R.mipmap.vipkc_img, R.mipmap.dstd_img, R.mipmap.szzy_img};
        ViewGroup menu = main.findViewById(R.id.recoverMenuList);
        assertEquals(8, menu.getChildCount());
        for (int i = 0; i < 8; i++) {
            ViewGroup entry = (ViewGroup) menu.getChildAt(i);
            assertEquals(names[i], ((TextView) entry.getChildAt(1)).getText().toString());
            // Drawables loaded from the same resource share a constant state, so this matches each
            // icon's resource without comparing pixels.
            assertEquals(main.getDrawable(icons[i]).getConstantState(),
                    ((ImageView) entry.getChildAt(0)).getDrawable().getConstantState());
        }
        // The tab is laid out on the next frame, and the line follows the title on the one after.
        frames();
        frames();
        // The menu's grandparent is the tab's root view, where the title and its line are looked
        // up.
        View root = (View) menu.getParent().getParent();
        View title = root.findViewById(R.id.fx_title_text), line = root.findViewById(R.id.moveLine);
        // A positive width keeps the next two checks from passing on two zero-sized views.
        assertTrue(title.getWidth() > 0);
        assertEquals(title.getLeft(), line.getLeft());
        assertEquals(title.getWidth(), line.getWidth());
    }

    @Test
    public void eachEntryOpensItsScreenTitledWithItsNameAndTheLeftTitleImageClosesIt() {
        MainActivity main = discover();
        String[] names = main.getResources().getStringArray(R.array.recoverMenuNames);
        ViewGroup menu = main.findViewById(R.id.recoverMenuList);
        for (int i = 0; i < 8; i++) {
            // Every tap is made on the same main screen; started consumes each intent, so the next
            // pass reads only the next tap's start.
            menu.getChildAt(i).performClick();
            Activity screen = started(main, SCREENS[i]);
            assertEquals(names[i], ((TextView) screen.findViewById(R.id.titleCenterText)).getText().toString());
            closes(screen);
        }
    }

    @Test
    public void friendCircleShowsThirtyRowsEachWithOneOfPictureVideoOrVoice() {
        Activity lyq = open(0);
        list(lyq, R.id.lyqList, 30);
        // All 30 rows must be laid out as children of lyq_group, not only those that fit the
        // screen.
        ViewGroup rows = lyq.findViewById(R.id.lyq_group);
        assertEquals(30, rows.getChildCount());
        for (int i = 0; i < 30; i++) {
            ViewGroup content = rows.getChildAt(i).findViewById(R.id.item_lyq_content);
            int shown = 0;
            // The first three children of a row's content are the picture, video and voice views,
            // and exactly one of them may be visible.
            for (int j = 0; j < 3; j++) {
                if (content.getChildAt(j).getVisibility() == View.VISIBLE) shown++;
            }
            assertEquals(1, shown);
        }
    }

    @Test
    public void cityClubRowOpensItsDetail() {
        // Entry 1 is the city club; its list has 30 rows and the first opens TCHDetailActivity.
        tapFirstRow(open(1), R.id.tchList, 30, TCHDetailActivity.class);
    }

    @Test
    public void burnAfterReadingRowOpensItsDetail() {
        tapFirstRow(open(3), R.id.yhjfList, 30, YHJFDetailActivity.class);
    }

    @Test
    public void counsellingShowsThirtyRows() {
        // Entry 4 is counselling, which is only checked for its 30 rows.
        list(open(4), R.id.qgzx_dsList, 30);
    }

    @Test
    public void tutorTeamRowOpensItsDetail() {
        tapFirstRow(open(6), R.id.dstdList, 30, DSTDDetailActivity.class);
    }

    @Test
    public void vipCoursesShowABannerOfThreeAndFiveExpandedGroupsOfTenCourses() {
        Activity vipkc = open(5);
        ViewPager banner = vipkc.findViewById(R.id.vipBanner);
        // The banner must have three pages, and its first child view is an image.
        assertEquals(3, banner.getAdapter().getCount());
        assertTrue(banner.getChildAt(0) instanceof ImageView);
        ExpandableListView courses = vipkc.findViewById(R.id.vipKCList);
        ExpandableListAdapter adapter = courses.getExpandableListAdapter();
        // Group names in the order the adapter must return them.
        String[] groups = {"热门课程", "实战课", "自学课", "私教课", "VIP课程"};
        assertEquals(5, adapter.getGroupCount());
        for (int g = 0; g < 5; g++) {
            // Every group must start expanded and hold one child row whose view lays out all ten
            // courses.
            assertTrue(courses.isGroupExpanded(g));
            TextView name = adapter.getGroupView(g, true, null, courses).findViewById(R.id.vipkcGroupName);
            assertEquals(groups[g], name.getText().toString());
            assertEquals(1, adapter.getChildrenCount(g));
            assertEquals(10, ((ViewGroup) adapter.getChildView(g, 0, true, null, courses)).getChildCount());
        }
    }

    @Test
    public void vipMenuEntriesOpenTheCourseListWhoseRowsOpenTheDetail() {
        Activity vipkc = open(5);
        // The first child of vipkcMenu holds the five menu entries.
        ViewGroup menu = (ViewGroup) ((ViewGroup) vipkc.findViewById(R.id.vipkcMenu)).getChildAt(0);
        assertEquals(5, menu.getChildCount());
        Activity courses = null;
        for (int i = 0; i < 5; i++) {
            menu.getChildAt(i).performClick();
            // Each entry must start the course list; courses keeps the one built from the fifth
            // entry's intent.
            courses = started(vipkc, VIPKCListActivity.class);
        }
        // The course list has 20 rows, and its first opens the course detail.
        Activity detail = tapFirstRow(courses, R.id.kcList, 20, VIPKCDetailActivity.class);
        ListView kcs = list(detail, R.id.kc_detail_list, 10);
        // All ten detail rows are laid out, and the last row's bottom equals the list's height, so
        // the list is exactly as tall as its rows.
        assertEquals(10, kcs.getChildCount());
        assertEquals(kcs.getHeight(), kcs.getChildAt(9).getBottom());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.titleRightImg).getVisibility());
        // The detail screen shows its right title image over a transparent title bar.
        assertEquals(Color.TRANSPARENT, ((ColorDrawable) detail.findViewById(R.id.title).getBackground()).getColor());
    }
}
