/*
 * Robolectric tests of the user tab and the screens it opens. openMe() launches the main screen,
 * clicks the fifth bottom button to show the user tab, and clears the started-activity queue.
 * open() then clicks an entry, takes the intent that click started, checks its target and builds
 * that screen from the intent, so each screen starts as the app would start it. The tests check
 * rows, icons, texts and list sizes on those screens, a pressed-label colour on login, and that
 * each screen's left title image finishes it.
 */
package com.ixsavik.www.ljjy;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixsavik.www.ljjy.activitys.ElseSetingActivity;
import com.ixsavik.www.ljjy.activitys.LoginActivity;
import com.ixsavik.www.ljjy.activitys.MainActivity;
import com.ixsavik.www.ljjy.activitys.ModifyPasswdActivity;
import com.ixsavik.www.ljjy.activitys.MyGZActivity;
import com.ixsavik.www.ljjy.activitys.MyJFActivity;
import com.ixsavik.www.ljjy.activitys.MyKCActivity;
import com.ixsavik.www.ljjy.activitys.MyLBActivity;
import com.ixsavik.www.ljjy.activitys.MyOrderActivity;
import com.ixsavik.www.ljjy.activitys.MySCActivity;
import com.ixsavik.www.ljjy.activitys.RecordsOfConsumptionActivity;
import com.ixsavik.www.ljjy.activitys.RegisterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UserTest {

    /**
     * Targets of the user menu's rows, in row order; the fifth, ElseSetingActivity, shows no list
     * that the tests count.
     */
    private static final List<Class<? extends Activity>> MENU = Arrays.asList(MyKCActivity.class,
            MyOrderActivity.class, MyGZActivity.class, MySCActivity.class, ElseSetingActivity.class);

    private MainActivity main;
    private ViewGroup rows;

    @Before
    public void openMe() {
        ShadowChoreographer.setPaused(true);
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        frames();
        ((ViewGroup) main.getMain_buttom_menu().getChildAt(1)).getChildAt(4).performClick();
        // Lets the tab switch settle so userMenuList is in the view tree before it is looked up.
        frames();
        // Drops the starts made during launch, so the first getNextStartedActivity in open()
        // returns the intent of the clicked entry.
        shadowOf(main).clearNextStartedActivities();
        rows = main.findViewById(R.id.userMenuList);
    }

    private void frames() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Clicks the entry, checks that it started the screen, and builds the screen from that intent. */
    private <T extends Activity> T open(Activity from, View entry, Class<T> screen) {
        entry.performClick();
        // Takes and removes the oldest start not yet read; a click that started nothing leaves
        // null here, and the test fails at the next line.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Built from the intent the app sent, so the screen gets whatever the click put on that
        // intent.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void shows(ImageView image, int res) {
        // Drawables loaded from one resource share one ConstantState through the resource cache,
        // so the same state means the image shows that resource, with no pixel comparison.
        assertSame(image.getContext().getDrawable(res).getConstantState(), image.getDrawable().getConstantState());
    }

    private static String text(ViewGroup row, int i) {
        return ((TextView) row.getChildAt(i)).getText().toString();
    }

    @Test
    public void fiveNamedRowsOpenTheirScreens() {
        String[] names = main.getResources().getStringArray(R.array.userMenuNames);
        int[] icons = {R.mipmap.wdkc_img, R.mipmap.wddd_img, R.mipmap.wdgz_img, R.mipmap.wdsc_img, R.mipmap.qtsz_img};
        int[] lists = {R.id.wdkcList, R.id.wdddList, R.id.gzList, R.id.wdscList};
        int[] counts = {20, 20, 30, 20};
        // There are six rows, but the sixth is hidden; only the first five are named entries.
        assertEquals(6, rows.getChildCount());
        assertEquals(View.GONE, rows.getChildAt(5).getVisibility());
        for (int i = 0; i < 5; i++) {
            ViewGroup row = (ViewGroup) rows.getChildAt(i);
            assertEquals(View.VISIBLE, row.getVisibility());
            assertEquals(names[i], text(row, 1));
            shows((ImageView) row.getChildAt(0), icons[i]);
            Activity screen = open(main, row, MENU.get(i));
            // lists and counts have four entries because the fifth screen has no list to count;
            // for example, i = 2 opens MyGZActivity and expects 30 rows in gzList.
            if (i < 4) {
                assertEquals(counts[i], ((ListView) screen.findViewById(lists[i])).getAdapter().getCount());
            }
        }
    }

    @Test
    public void headerOpensLoginWithItsLinksAndPressedWeChatLabel() {
        LoginActivity login = open(main, main.findViewById(R.id.userDetailLinearLayout), LoginActivity.class);
        // Links are opened from the login screen, so the started intent is read from its shadow,
        // not the main screen's.
        open(login, login.findViewById(R.id.forgetPasswdClick), ModifyPasswdActivity.class);
        open(login, login.findViewById(R.id.registerClick), RegisterActivity.class);

        View button = login.findViewById(R.id.activityLoginLl);
        TextView label = login.findViewById(R.id.wxLoginName);
        // A down event at (1, 1) on the button colours the label while pressed; the up event ten
        // milliseconds later turns it back to white.
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertEquals(login.getResources().getColor(R.color.weixinloginbutton_color), label.getCurrentTextColor());
        button.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 1, 1, 0));
        assertEquals(login.getResources().getColor(R.color.white), label.getCurrentTextColor());
    }

    @Test
    public void pointsAndCoinsWithFourPackagesAndPurchaseRecords() {
        open(main, main.findViewById(R.id.jf), MyJFActivity.class);
        MyLBActivity lb = open(main, main.findViewById(R.id.lb), MyLBActivity.class);
        ViewGroup menu = lb.findViewById(R.id.lbMenu);
        int[] icons = {R.mipmap.lb1000_img, R.mipmap.lb2000_img, R.mipmap.lb5000_img, R.mipmap.lb10000_img};
        String[] points = {"1000", "2000", "5000", "10000"};
        String[] prices = {"100", "198", "495", "990"};
        assertEquals(8, menu.getChildCount());
        for (int i = 0; i < 4; i++) {
            // Children alternate a name row and a price row, so package i sits at 2i and 2i + 1; i
            // = 2 reads children 4 and 5, expecting 5000积分 and a price of ￥495 with 495 points.
            ViewGroup name = (ViewGroup) menu.getChildAt(2 * i);
            ViewGroup price = (ViewGroup) menu.getChildAt(2 * i + 1);
            shows((ImageView) name.getChildAt(0), icons[i]);
            assertEquals(points[i] + "积分", text(name, 1));
            assertEquals("￥" + prices[i] + "人民币,同时您还可以获得" + prices[i] + "积分", text(price, 0));
            shows((ImageView) price.getChildAt(1), R.drawable.lb_arrow_right_img);
        }
        TextView records = lb.findViewById(R.id.titleRightText);
        assertEquals(View.VISIBLE, records.getVisibility());
        assertEquals("购买记录", records.getText().toString());
        open(lb, records, RecordsOfConsumptionActivity.class);
    }

    @Test
    public void theLeftTitleImageClosesEachScreen() {
        // Gathers eleven screens: the five menu rows, login and its two links, points, coins and
        // the purchase records.
        List<Activity> screens = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            screens.add(open(main, rows.getChildAt(i), MENU.get(i)));
        }
        LoginActivity login = open(main, main.findViewById(R.id.userDetailLinearLayout), LoginActivity.class);
        // The coins screen is kept so that the records screen can be opened from it further down.
        MyLBActivity lb = open(main, main.findViewById(R.id.lb), MyLBActivity.class);
        screens.add(login);
        screens.add(open(login, login.findViewById(R.id.forgetPasswdClick), ModifyPasswdActivity.class));
        screens.add(open(login, login.findViewById(R.id.registerClick), RegisterActivity.class));
        screens.add(open(main, main.findViewById(R.id.jf), MyJFActivity.class));
        screens.add(lb);
        screens.add(open(lb, lb.findViewById(R.id.titleRightText), RecordsOfConsumptionActivity.class));
        for (Activity screen : screens) {
            screen.findViewById(R.id.titleLeftImg).performClick();
            // The class name in the message tells which screen failed to finish.
            assertTrue(screen.getClass().getSimpleName(), screen.isFinishing());
        }
    }
}
