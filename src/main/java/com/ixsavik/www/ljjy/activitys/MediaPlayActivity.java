/*
 * Plays one video chosen by the "videoId" intent extra on a SurfaceView through DWMediaPlayer.
 * initInData creates the player and gives it its play info and normal definition, and initEvent
 * hooks up the listeners. Playback then runs in callbacks: surfaceCreated hands the holder to the
 * player and starts async preparation, and onPrepared starts playback. The player is released when
 * the activity is destroyed, and the back image in the title finishes it.
 */
package com.ixsavik.www.ljjy.activitys;

import android.media.MediaPlayer;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.bokecc.live.config.Config;
import com.bokecc.sdk.mobile.play.DWMediaPlayer;
import com.ixsavik.www.ljjy.R;
import com.ixsavik.www.ljjy.base.BaseActivity;
import com.ixsavik.www.ljjy.commoms.Title;

/**
 * 视频播放：播放"videoId"所指的视频
 */
public class MediaPlayActivity extends BaseActivity implements SurfaceHolder.Callback, MediaPlayer.OnPreparedListener {

    SurfaceView mediaPlaySurface;

    DWMediaPlayer player;

    @Override
    protected int layout() {
        return R.layout.activity_media_play;
    }

    @Override
    protected int title() {
        return R.id.title;
    }

    @Override
    protected void initInData() {
        player = new DWMediaPlayer();
        // The activity itself is passed as the fourth argument, along with the id read from the
        // intent; a missing extra gives null here.
        player.setVideoPlayInfo(getIntent().getStringExtra("videoId"), "YOUR_USER_ID", Config.API_KEY, this);
        player.setDefaultDefinition(DWMediaPlayer.NORMAL_DEFINITION);
    }

    @Override
    protected void initView() {
        mediaPlaySurface = (SurfaceView) findViewById(R.id.mediaPlaySurface);
    }

    @Override
    protected void initEvent() {
        // The player is prepared once the surface exists, and starts when prepared.
        mediaPlaySurface.getHolder().addCallback(this);
        player.setOnPreparedListener(this);
    }

    @Override
    protected void initEndData() {
        getmTitle().setCenterName("视频播放");
        getmTitle().setCenterTextColor(R.color.titleTextColor);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        player.setDisplay(holder);
        // Preparation is asynchronous, so playback begins only when onPrepared is called back.
        player.prepareAsync();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        player.release();
    }

    @Override
    public void click(Title.TitleClick titleClick) {
        switch (titleClick) {
            case LEFT_IMG_CLICK:
                finish();
                break;
        }
    }
}
