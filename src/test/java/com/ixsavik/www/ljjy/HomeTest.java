/*
 * Checks MainActivity's home page: the top tabs that swap the fragment in fragment_content and
 * move the tab line, the recommendation list's mixed row kinds, the picture, post and hot lists,
 * and the post and search starts. start builds the activity with frames paused, runs one frame and
 * clears recorded starts, so each test begins on the home page with no starts recorded. tab maps
 * indexes 0 to 3 to mainTitleActionBarMenu's buttons and 4 to showingPlayText, and show taps one
 * and runs a frame.
 */
package com.ixsavik.www.ljjy;

import android.graphics.Typeface;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import com.ixsavik.www.ljjy.activitys.MainActivity;
import com.ixsavik.www.ljjy.activitys.SerchActivity;
import com.ixsavik.www.ljjy.activitys.TieDetailActivity;
import com.ixsavik.www.ljjy.beans.Picture;
import com.ixsavik.www.ljjy.beans.Showing;
import com.ixsavik.www.ljjy.beans.Tie;
import com.ixsavik.www.ljjy.beans.Video;
import com.ixsavik.www.ljjy.fragments.PictureWordFragment;
import com.ixsavik.www.ljjy.fragments.ShowingFragment;
import com.ixsavik.www.ljjy.fragments.TieFragment;
import com.ixsavik.www.ljjy.fragments.TuiJianFragment;
import com.ixsavik.www.ljjy.fragments.VideoFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private MainActivity activity;

    @Before
    public void start() {
        // Home moves its tab line on every layout, which lays the page out again, so frames wait
        // for the clock instead of running on at once.
        ShadowChoreographer.setPaused(true);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        shadowOf(activity).clearNextStartedActivities();
    }

    private RadioButton tab(int i) {
        ViewGroup menu = activity.findViewById(R.id.mainTitleActionBarMenu);
        // The fifth tab sits outside the menu group, so tab(4) looks up showingPlayText by id.
        return i < 4 ? (RadioButton) menu.getChildAt(i) : (RadioButton) activity.findViewById(R.id.showingPlayText);
    }

    private void show(int i) {
        tab(i).performClick();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private Fragment shownInContent() {
        // Fragment.isVisible is true only while the fragment has a view, so getView is not null
        // here; visible fragments in other containers are skipped, and null comes back if none
        // sits in fragment_content.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible() && ((View) fragment.getView().getParent()).getId() == R.id.fragment_content) {
                return fragment;
            }
        }
        return null;
    }

    private static String shape(View view) {
        // Builds the view's class tree as text, e.g. a LinearLayout holding a TextView and an
        // ImageView gives "LinearLayout(TextView)(ImageView)"; two views match only if their trees
        // of classes match.
        String shape = view.getClass().getSimpleName();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            shape += "(" + shape(((ViewGroup) view).getChildAt(i)) + ")";
        }
        return shape;
    }

    @Test
    public void topTabsSwitchTheContentBoldTheCheckedTabAndMoveTheLine() {
        Class<?>[] pages = {TuiJianFragment.class, VideoFragment.class, PictureWordFragment.class,
                TieFragment.class, ShowingFragment.class};
        View line = activity.findViewById(R.id.moveLine);
        // Going from the last tab down means every tap moves away from another tab, ending on tab
        // 0, the page shown at start.
        for (int i = pages.length - 1; i >= 0; i--) {
            show(i);
            assertEquals(pages[i], shownInContent().getClass());
            for (int j = 0; j < pages.length; j++) {
                // Only tab i may be both checked and bold.
                assertEquals(i == j, tab(j).isChecked() && tab(j).getTypeface() == Typeface.DEFAULT_BOLD);
            }
            // The fifth tab's place is measured by its parent, not the button itself.
            View place = i < 4 ? tab(i) : (View) tab(i).getParent();
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) line.getLayoutParams();
            // Centres must agree within one pixel; e.g. a place at left 0 and width 200 has centre
            // 100, met by a line with margin 70 and width 60.
            assertEquals(place.getLeft() + place.getWidth() / 2f, params.leftMargin + params.width / 2f, 1f);
        }
    }

    @Test
    public void recommendRowsTakeTheirKindsLayoutAlsoFromARecycledRowOfAnotherKind() {
        ListView list = activity.findViewById(R.id.tuijianList);
        Adapter adapter = list.getAdapter();
        assertEquals(300, adapter.getCount());
        Map<Class<?>, Integer> layouts = new HashMap<>();
        layouts.put(Video.class, R.layout.item_video);
        layouts.put(Picture.class, R.layout.item_picture);
        layouts.put(Tie.class, R.layout.item_tie);
        layouts.put(Showing.class, R.layout.item_showing);
        Map<Class<?>, View> rowOfKind = new HashMap<>();
        // Keeps the last row built for each item class, giving one row per kind to hand back as a
        // recycled view.
        for (int i = 0; i < 300; i++) {
            rowOfKind.put(adapter.getItem(i).getClass(), adapter.getView(i, null, list));
        }
        // Each item is rebuilt from every kind's recycled row and must still match the shape of
        // its own layout freshly inflated.
        for (int i = 0; i < 300; i++) {
            String expected = shape(LayoutInflater.from(activity).inflate(layouts.get(adapter.getItem(i).getClass()), null));
            for (View recycled : rowOfKind.values()) {
                assertEquals(expected, shape(adapter.getView(i, recycled, list)));
            }
        }
    }

    @Test
    public void picturesAndPostsListTheirRows() {
        show(2);
        // The pictures tab lists 50 rows and the posts tab 20.
        assertEquals(50, ((ListView) activity.findViewById(R.id.pictureList)).getAdapter().getCount());
        show(3);
        assertEquals(20, ((ListView) activity.findViewById(R.id.tieList)).getAdapter().getCount());
    }

    @Test
    public void aTapOnAPostOpensItsDetail() {
        show(3);
        ListView ties = activity.findViewById(R.id.tieList);
        // Tapping the first post row must start TieDetailActivity.
        ties.performItemClick(ties.getChildAt(0), 0, 0);
        assertEquals(TieDetailActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void hotListsShowingRows() {
        show(4);
        // The hot tab, the fifth, lists 20 rows.
        assertEquals(20, ((ListView) activity.findViewById(R.id.showingList)).getAdapter().getCount());
    }

    @Test
    public void theSearchImageOpensSearch() {
        activity.findViewById(R.id.serchImg).performClick();
        assertEquals(SerchActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
