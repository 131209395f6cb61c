/*
 * Robolectric tests of in-place video play on the Video tab and of MediaPlayActivity.
 * openTheVideoTab() builds the main screen, opens the Video tab, keeps its fragment and first list
 * item, and registers the item's play address with ShadowMediaPlayer so that a player given that
 * address prepares. play() taps the item, creates its surface as a device would, and waits three
 * seconds. The tests then scroll, switch tabs, rotate through configuration changes or destroy the
 * activity, and check the player, the item's views and the bottom menu.
 */
package com.ixsavik.www.ljjy;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import com.bokecc.sdk.mobile.play.DWMediaPlayer;
import com.ixsavik.www.ljjy.activitys.MainActivity;
import com.ixsavik.www.ljjy.activitys.MediaPlayActivity;
import com.ixsavik.www.ljjy.adapters.VideoAdapter;
import com.ixsavik.www.ljjy.beans.Video;
import com.ixsavik.www.ljjy.fragments.VideoFragment;
import com.ixsavik.www.ljjy.utils.DensityUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VideoTest {

    /** The first of the Video tab's videos. */
    private static final String ID = "CE499BB203EEB4E99C33DC5901307461";
    /**
     * Must match, character for character, the address the DWMediaPlayer stub builds: its default
     * server, /video/<id>.mp4, and definition NORMAL_DEFINITION, which is 10; otherwise
     * ShadowMediaPlayer finds no media info for the player's data source.
     */
    private static final DataSource ADDRESS = DataSource.toDataSource(
            "http://127.0.0.1:8080/video/" + ID + ".mp4?definition=" + DWMediaPlayer.NORMAL_DEFINITION);

    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private VideoFragment video;
    private View item;

    @Before
    public void openTheVideoTab() {
        // Home moves its tab line on every layout, which lays the page out again, so frames wait
        // for the clock instead of running on at once.
        ShadowChoreographer.setPaused(true);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        ((ViewGroup) activity.findViewById(R.id.mainTitleActionBarMenu)).getChildAt(1).performClick();
        idle(100);
        // The fragment is reached through its static getInstance(), and the checks read its player
        // field directly.
        video = VideoFragment.getInstance();
        item = ((ViewGroup) video.getView().findViewById(R.id.videosScrollList)).getChildAt(0);
        // The video is 60000 ms long and ready 500 ms after prepareAsync, so the three-second wait
        // in play() covers preparation with time to spare.
        ShadowMediaPlayer.addMediaInfo(ADDRESS, new ShadowMediaPlayer.MediaInfo(60000, 500));
    }

    /** Lets time pass in steps, so that what is posted along the way also runs on time. */
    private static void idle(long millis) {
        // Steps in whole 100 ms slices and rounds up: idle(3000) runs 30 slices, and idle(50)
        // still runs one.
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** The device creates the surface once it is laid out. */
    private static void createSurface(SurfaceView surface) {
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(surface).getFakeSurfaceHolder();
        // Callbacks are called from a copy, so one that adds or removes callbacks while the
        // surface is created does not break the loop.
        for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
            callback.surfaceCreated(holder);
        }
    }

    private ViewGroup group() {
        return item.findViewById(R.id.videoGroup);
    }

    private void play() {
        item.findViewById(R.id.startPlay).performClick();
        createSurface((SurfaceView) group().getChildAt(0));
        idle(3000);
    }

    /**
     * Stopped means the player is not playing, the surface has left the group and the start button
     * shows again.
     */
    private void assertStoppedWithItsCover() {
        assertFalse(video.player.isPlaying());
        assertEquals(0, group().getChildCount());
        assertEquals(View.VISIBLE, item.findViewById(R.id.startPlay).getVisibility());
    }

    private void rotate(String qualifiers) {
        RuntimeEnvironment.setQualifiers(qualifiers);
        // Hands the new qualifiers to the running activity; the tests keep using item and video
        // afterwards, so they check what the screen shows after the change.
        controller.configurationChange();
        idle(100);
    }

    @Test
    public void aPlayTapPlaysTheItemInPlace() {
        assertEquals(10, ((ViewGroup) item.getParent()).getChildCount());
        item.findViewById(R.id.startPlay).performClick();
        assertTrue(group().getChildAt(0) instanceof SurfaceView);
        assertEquals(View.VISIBLE, item.findViewById(R.id.itemProgressBar).getVisibility());
        createSurface((SurfaceView) group().getChildAt(0));
        idle(3000);
        assertTrue(video.player.isPlaying());
        assertEquals(View.GONE, item.findViewById(R.id.itemProgressBar).getVisibility());
        ProgressBar progress = item.findViewById(R.id.videoPlayProgress);
        int before = progress.getProgress();
        idle(2000);
        // before > 0 shows that progress moved during the first three seconds, and the second
        // reading shows it keeps moving.
        assertTrue(before > 0 && progress.getProgress() > before);
    }

    @Test
    public void fullScreenTurnsToLandscapeFilledByTheItemAndBack() {
        play();
        item.findViewById(R.id.itemVideoFull).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        // setRequestedOrientation only records the request under Robolectric, so the test changes
        // the qualifiers itself to turn the device.
        rotate("+land");
        assertEquals(DensityUtil.getDisPlayWidth(activity), group().getLayoutParams().width);
        assertEquals(View.GONE, activity.getMain_buttom_menu().getVisibility());
        item.findViewById(R.id.itemVideoFull).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        rotate("+port");
        assertTrue(group().getLayoutParams().width < DensityUtil.getDisPlayWidth(activity));
        assertEquals(View.VISIBLE, activity.getMain_buttom_menu().getVisibility());
        assertTrue(video.player.isPlaying());
    }

    @Test
    public void scrollingAwayMoreThanAThirdOfTheScreenStopsIt() {
        play();
        ScrollView scroll = video.getView().findViewById(R.id.videoListScroll);
        int height = DensityUtil.getDisPlayHeight(activity);
        // With a display height of 1200, for example, a scroll of 300 keeps playing and 600 stops
        // it; the cut lies between a quarter and a half of the height.
        scroll.scrollTo(0, height / 4);
        assertTrue(video.player.isPlaying());
        scroll.scrollTo(0, height / 2);
        assertStoppedWithItsCover();
    }

    @Test
    public void hidingTheTabStopsIt() {
        play();
        ((ViewGroup) activity.findViewById(R.id.mainTitleActionBarMenu)).getChildAt(2).performClick();
        // After the click on the title bar's third tab, the Video tab is hidden, which must stop
        // play.
        idle(100);
        assertStoppedWithItsCover();
    }

    @Test
    public void hidingTheHomePageStopsIt() {
        play();
        ((ViewGroup) activity.getMain_buttom_menu().getChildAt(1)).getChildAt(1).performClick();
        // The second bottom button leaves the home page that holds the Video tab.
        idle(100);
        assertStoppedWithItsCover();
    }

    @Test
    public void aVideoThatCannotBeHadShowsTheMessage() {
        // setDataSource then throws IOException; the DWMediaPlayer stub catches it and posts
        // NETWORK_ERROR to the error listener on the main looper, which idle(100) runs.
        ShadowMediaPlayer.addException(ADDRESS, new IOException("unreachable"));
        item.findViewById(R.id.startPlay).performClick();
        createSurface((SurfaceView) group().getChildAt(0));
        idle(100);
        assertEquals("无法播放此视频，请检查网络状态", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, item.findViewById(R.id.startPlay).getVisibility());
        // Even after a failed start, turning the device to landscape hides the bottom menu.
        rotate("+land");
        assertEquals(View.GONE, activity.getMain_buttom_menu().getVisibility());
    }

    @Test
    public void turningTheDeviceBeforeAnyVideoStartsKeepsTheTab() {
        rotate("+land");
        rotate("+port");
        assertEquals(View.VISIBLE, activity.getMain_buttom_menu().getVisibility());
    }

    @Test
    public void closingTheAppStopsListeningToTheSensor() {
        SensorManager sensors = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        assertTrue(shadowOf(sensors).hasListener(video));
        controller.pause().stop().destroy();
        assertFalse(shadowOf(sensors).hasListener(video));
    }

    @Test
    public void mediaPlayActivityPlaysTheVideoOfItsExtra() {
        final MediaPlayer[] created = new MediaPlayer[1];
        // A one-slot array holds the player because the lambda cannot assign a local; the listener
        // sees every MediaPlayer built, DWMediaPlayer included.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> created[0] = player);
        Video one = new Video();
        one.setVideoId(ID);
        // A row for a single video with the tested id, built outside any list.
        View row = new VideoAdapter(activity, Collections.singletonList(one)).getView(0, null, null);
        shadowOf(activity).clearNextStartedActivities();
        row.findViewById(R.id.itemVideoGotoActivityPlay).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        MediaPlayActivity screen = Robolectric.buildActivity(MediaPlayActivity.class, intent).setup().get();
        createSurface(screen.findViewById(R.id.mediaPlaySurface));
        idle(1000);
        assertTrue(created[0].isPlaying());
        // The address shows that the id travelled in the intent to the screen's player, which
        // built the same address from it.
        assertEquals(ADDRESS, shadowOf(created[0]).getDataSource());
    }
}
