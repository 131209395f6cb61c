/*
 * Robolectric tests of the main screen. launch() resolves the package's launch intent, checks that
 * it names MainActivity, sets the activity up and lets 100 ms of main-looper time pass, and
 * frames() repeats that step after each click. shownIn() finds the fragment on screen in a
 * container. The tests drive the bottom menu, back presses, the lifecycle and a permission result,
 * and check what the screen shows or logs.
 */
package com.ixsavik.www.ljjy;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioButton;

import com.ixsavik.www.ljjy.activitys.MainActivity;
import com.ixsavik.www.ljjy.base.BaseApplication;
import com.ixsavik.www.ljjy.fragments.HomePageFragment;
import com.ixsavik.www.ljjy.fragments.LessonFragment;
import com.ixsavik.www.ljjy.fragments.MessageFragment;
import com.ixsavik.www.ljjy.fragments.RecoverFragment;
import com.ixsavik.www.ljjy.fragments.UserFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void pauseFrames() {
        // The screens' layout listeners ask for a layout pass on every pass: frames come only as
        // the clock moves on.
        ShadowChoreographer.setPaused(true);
    }

    private MainActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Checks the manifest wiring: the launcher intent must name MainActivity, or every test
        // that launches fails here.
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Runs the frames held back by the paused Choreographer, so work posted during setup has
        // run before any check.
        frames();
        return activity;
    }

    private void frames() {
        // Moves the main looper's clock on 100 ms and runs every task and frame that falls due in
        // that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private Fragment shownIn(MainActivity activity, int containerId) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // A visible fragment has its view attached, so getView() and its parent are present;
            // the parent's id tells which container holds it.
            if (fragment.isVisible() && ((ViewGroup) fragment.getView().getParent()).getId() == containerId) {
                return fragment;
            }
        }
        return null;
    }

    @Test
    public void startShowsHomeWithTheRecommendListFilled() {
        MainActivity activity = launch();
        // The menu's second child is the group that holds the five tab buttons, with the home
        // button first.
        ViewGroup group = (ViewGroup) activity.getMain_buttom_menu().getChildAt(1);
        assertEquals(5, group.getChildCount());
        assertTrue(((RadioButton) group.getChildAt(0)).isChecked());
        assertTrue(shownIn(activity, R.id.mainCard) instanceof HomePageFragment);
        ListView tuijian = activity.findViewById(R.id.tuijianList);
        assertEquals(300, tuijian.getAdapter().getCount());
    }

    @Test
    public void eachBottomButtonShowsItsTab() {
        MainActivity activity = launch();
        ViewGroup group = (ViewGroup) activity.getMain_buttom_menu().getChildAt(1);
        Class<?>[] tabs = {HomePageFragment.class, MessageFragment.class, RecoverFragment.class,
                LessonFragment.class, UserFragment.class};
        // Runs from the last tab back to the first, so every click changes the tab: home is
        // already shown at start, and clicking it first would prove nothing.
        for (int i = tabs.length - 1; i >= 0; i--) {
            group.getChildAt(i).performClick();
            frames();
            assertEquals(tabs[i], shownIn(activity, R.id.mainCard).getClass());
        }
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() {
        MainActivity activity = launch();
        activity.onBackPressed();
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // No clock time passes between the presses, so the second one falls inside the window and
        // finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aClosedScreenLeavesTheAppsList() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // The open-screen list is a private field of BaseApplication, so it is read by reflection
        // from the application's instance.
        Field activities = BaseApplication.class.getDeclaredField("activities");
        activities.setAccessible(true);
        // The list object is read once, and the check after destroy looks at that same object, so
        // it sees what the destroy removed.
        List<?> open = (List<?>) activities.get(BaseApplication.getInstance());
        assertTrue(open.contains(activity));
        controller.pause().stop().destroy();
        assertFalse(open.contains(activity));
    }

    @Test
    public void missingPermissionsAreAskedAndARefusalReachesOnDenied() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String[] all = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        // Grants every permission the manifest asks for except CAMERA, so CAMERA is the only one
        // still missing at launch.
        String[] granted = Arrays.stream(all).filter(p -> !p.equals(Manifest.permission.CAMERA)).toArray(String[]::new);
        shadowOf(app).grantPermissions(granted);

        MainActivity activity = launch();
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        // Only the missing permission is asked for; granted ones must not appear in the request.
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, asked);

        // Feeds back a refusal for the asked permission; the log line with 授权失败 and the permission
        // name is how the test sees that onDenied ran.
        activity.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.equals("授权失败" + Manifest.permission.CAMERA)));
    }
}
