/*
 * Shows a scrolling list of video items and plays one of them at a time in a SurfaceView placed
 * inside the tapped item, using the DWMediaPlayer SDK player. A start click records the item's
 * views in the temp* fields and calls addItemToList, which calls initPlayInfo; when the surface
 * exists, surfaceCreated starts preparing, and onPrepared starts playback and a once-a-second
 * progress poll. The isPrepare and isPlaying flags are shared by every path that stops playback,
 * so stop is only called on a prepared player. Rotation, unlocked by accelerometer events while a
 * video is prepared, reaches onConfigurationChanged, which switches between the item-sized
 * portrait layout and a full-screen landscape layout. Scrolling far from where play began, a
 * player error, the end of the video or hiding the fragment all put the active item back to its
 * idle image.
 */
package com.ixsavik.www.ljjy.fragments;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import com.bokecc.live.config.Config;
import com.bokecc.sdk.mobile.exception.ErrorCode;
import com.bokecc.sdk.mobile.play.DWMediaPlayer;
import com.bokecc.sdk.mobile.util.HttpUtil;
import com.ixsavik.www.ljjy.R;
import com.ixsavik.www.ljjy.activitys.MainActivity;
import com.ixsavik.www.ljjy.base.BaseV4Fragment;
import com.ixsavik.www.ljjy.beans.Video;
import com.ixsavik.www.ljjy.chat.chatUtil.ParamsUtil;
import com.ixsavik.www.ljjy.commoms.ScrollViewUtil;
import com.ixsavik.www.ljjy.utils.DensityUtil;
import com.ixsavik.www.ljjy.utils.LogUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 1关键词：scrollView切换whenFullScreen,竖屏和横屏滑动
 */
public class VideoFragment  extends BaseV4Fragment implements MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnInfoListener, MediaPlayer.OnPreparedListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnVideoSizeChangedListener,
        SurfaceHolder.Callback, SensorEventListener {
    /**
     * Returns the instance last stored by initInData through a static field, so it is null until
     * some instance has run that method.
     */
    public static VideoFragment getInstance() {
        return videoFragment;
    }
    @Override
    protected int layout() {
        return R.layout.fragment_video;
    }

    @Override
    protected View setView() {
        return null;
    }

    @Override
    protected void initInData(View v) {
        //获取重力调节sensor对象
        sensorManager= (SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);
        // The accelerometer listener is registered here, unregistered when the fragment is hidden
        // or destroyed, and registered again when it is shown.
        registerSensor(sensorManager);

        // In portrait the display ratio is below 1, and item height is item width times that
        // ratio. Example: on a 1080x1920 display at density 3, width is 1080-60=1020 and height is
        // 1020*0.5625=573.75, which addItemVideo truncates to 573.
        float width_height=(float) DensityUtil.getDisPlayWidth(getActivity())/(float)DensityUtil.getDisPlayHeight(getActivity());
        voideWidth=DensityUtil.getDisPlayWidth(getActivity()) -DensityUtil.dip2px(getActivity(), 20);
        videoHeight=voideWidth*width_height;
        // Kept for getScreenSizeParams, which reads the display size each time it runs.
        wm=((WindowManager)getActivity().getSystemService(Context.WINDOW_SERVICE));

        // Only touches on the active, prepared item are passed to this detector, and they drive
        // drag-to-seek in MyGesture.
        detector=new GestureDetector(getActivity(), new MyGesture());
        videoFragment = this;
    }

    @Override
    protected void initView(View v) {
        videoListScroll=(ScrollViewUtil) getQuery().id(R.id.videoListScroll).getView();
        videosScrollList=(LinearLayout) getQuery().id(R.id.videosScrollList).getView();
        main_second_content=getQuery().id(R.id.videoMainSecondMenu).getView();
        // Returning true in landscape consumes the touch before the ScrollView can handle it, so
        // the list can't scroll while a video fills the screen. In portrait it returns false and
        // the list scrolls normally.
        videoListScroll.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //横屏禁止使用柔性滚动
                return getResources().getConfiguration().orientation==Configuration.ORIENTATION_LANDSCAPE;
            }
        });

        ViewTreeObserver vto2 =main_second_content.getViewTreeObserver();
        vto2.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            public boolean onPreDraw() {
                // This runs before every frame. Before layout the content height is 0, so the sum
                // is exactly the 20dp of padding, and the check skips that value so topHeight
                // keeps its last measured size.
                float height = main_second_content.getHeight()+DensityUtil.dip2px(getActivity(), 10)*2;
                if(height!=DensityUtil.dip2px(getActivity(), 10)*2){
                    topHeight=height;
                }
                // Returning true lets the pending frame draw.
                return true;
            }
        });
    }

    @Override
    protected void initEvent(View v) {
        // One third of the display height, converted to dp. Example: 1920px at density 3 gives
        // 640px, about 213dp.
        final float restartPlayerHeight=DensityUtil.px2dip(getActivity(), DensityUtil.getDisPlayHeight(getActivity())/3);
        videoListScroll.setOnScrollListener(new ScrollViewUtil.ScrollListener() {
            @Override
            public void scroll(int x, int y, int oldx, int oldy) {
                LogUtils.d(x+"-"+y+"-"+oldx+"-"+oldy);
                // storyIndexY stays -1 until a start button is pressed in portrait, so scrolling
                // before any play does nothing.
                if(storyIndexY==-1){
                    return ;
                }
                //横屏时不处理
                if(getResources().getConfiguration().orientation!=Configuration.ORIENTATION_LANDSCAPE){
                    // Distance in dp from the scroll position stored at play start. Example:
                    // stored 1000px, now 1700px, 700px at density 3 is about 233dp, above the
                    // 213dp limit, so the item is reset.
                    float v=Math.abs(DensityUtil.px2dip(getActivity(),storyIndexY-y));
                    if(v>restartPlayerHeight){
                        //初始状态
                        //结束之前的播放条目
                        if(tempVideoGroup!=null){
                            // stop is only called on a prepared player, and both flags are cleared
                            // so the progress poll ends and later stops are skipped.
                            if(isPrepare){
                                player.stop();
                                isPrepare=false;
                                isPlaying=false;
                            }
                            // Removing the SurfaceView destroys its surface, which also triggers
                            // surfaceDestroyed.
                            tempVideoGroup.removeAllViews();
                            // Tag chain set in addItemVideo: the video container's tag is its
                            // start button, and the start button's tag is the item's loading
                            // ProgressBar.
                            ImageView startButt=(ImageView) tempVideoGroup.getTag();
                            startButt.setVisibility(View.VISIBLE);
                            ProgressBar pb=(ProgressBar) startButt.getTag();
                            pb.setVisibility(View.GONE);
                            tempVideoGroup.setBackgroundResource(R.mipmap.test_video_img);
                        }
                        if(tempPlayProgressBar!=null){
                            tempPlayProgressBar.setVisibility(View.GONE);
                        }
                        if(tempPlayMenu!=null){
                            tempPlayMenu.setVisibility(View.GONE);
                        }
                    }

                }
            }
        });
    }

    @Override
    protected void initEndData(View v) {
        // Builds the list once the views and sizes from the earlier setup steps are ready.
        addTestVideo();
    }

    /**
     * 将播放画面移到所点击条目的位置
     */
    public SurfaceView addItemToList(ViewGroup videoGroup) {
        //停止之前的
        //移动view到新的
        SurfaceView sv =null;
        // A null container returns null and leaves the current item untouched.
        if (videoGroup == null) {
            return null;
        } else {
            // The previous item gets its image, start button and hidden loading bar back, and
            // loses its surface. The player itself is stopped later in initPlayInfo if it was
            // prepared.
            if (tempVideoGroup != null) {
                //1结束之前的播放，并且显示主界面image，移除新区域的image，surface并回归默认背景
                tempVideoGroup.setBackgroundResource(R.mipmap.test_video_img);
                ProgressBar bar = ((ProgressBar) ((ImageView) tempVideoGroup.getTag()).getTag());
                bar.setVisibility(View.GONE);
                tempVideoGroup.removeAllViews();
                ((ImageView) tempVideoGroup.getTag()).setVisibility(View.VISIBLE);
            }
        }
        //2开启新的播放startPlay
        tempVideoGroup = videoGroup;
        // Black fills the container around the surface, which getScreenSizeParams may make smaller
        // than the container.
        videoGroup.setBackgroundColor(getResources().getColor(R.color.black));
        videoGroup.removeAllViews();
        // A new SurfaceView is made for each play; its surface is created asynchronously after it
        // is attached, and that leads to surfaceCreated.
        sv = new SurfaceView(videoGroup.getContext());
        tempsurfaceView = sv;
        ImageView startPlay = (ImageView) videoGroup.getTag();
        tempStart = startPlay;
        startPlay.setVisibility(View.GONE);
        tempProgressBar = (ProgressBar) startPlay.getTag();
        tempProgressBar.setVisibility(View.VISIBLE);
        SurfaceHolder holder = sv.getHolder();
        // The push-buffers type is ignored from API 11 on, where the system sets it automatically.
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        videoGroup.addView(sv);
        // The player is reset and given its video here, before the surface exists, so
        // surfaceCreated finds a source ready to prepare. videoId must already be set by the click
        // handler.
        initPlayInfo(videoId, holder);
        holder.addCallback(this);
        return sv;
    }

    private void addTestVideo() {
        videosScrollList.removeAllViews();
        videoGroupParents.clear();
        //设置调试用的日志级别
        HttpUtil.LOG_LEVEL = HttpUtil.HttpLogLevel.DETAIL;
        // Index i becomes the item's root view tag and matches its position in videoGroupParents,
        // which the start click uses to find the container.
        for(int i=0;i<videoIds.length;i++){
            Video video=new Video();
            video.setVideoId(videoIds[i]);
            videos.add(video);
            addItemVideo(i,video);
        }
    }

    private void addItemVideo(int i, final Video video) {
        // Inflated without a parent, so layout params are built and set by hand below.
        final View v = LayoutInflater.from(getActivity()).inflate(R.layout.item_video, null);
        LinearLayout.LayoutParams itemParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        itemParams.setMargins(0, DensityUtil.dip2px(getActivity(), 10),0,0);
        v.setLayoutParams(itemParams);
        //--list_img
        v.setTag(i);
        // The root view's tag is the index, the start button's tag is the loading ProgressBar, and
        // the container's tag is the start button; later code reads these chains instead of
        // keeping per-item fields.
        ImageView start = (ImageView) v.findViewById(R.id.startPlay);
        final ProgressBar itemProgressBar=((ProgressBar)v.findViewById(R.id.itemProgressBar));
        start.setTag(itemProgressBar);
        final RelativeLayout videoGroup = (RelativeLayout)v.findViewById(R.id.videoGroup);
        videoGroup.setTag(start);
        RelativeLayout videoGroupParent=(RelativeLayout) videoGroup.getParent();
        // The container and its parent both take the portrait size from initInData, truncated to
        // whole pixels.
        LinearLayout.LayoutParams parentParams=new LinearLayout.LayoutParams((int)voideWidth,(int)videoHeight);
        videoGroupParent.setLayoutParams(parentParams);
        // Added in the same order as the index tags, so get(index) returns this container.
        videoGroupParents.add(videoGroup);
        RelativeLayout.LayoutParams groupParams=new RelativeLayout.LayoutParams((int)voideWidth,(int)videoHeight);
        videoGroup.setLayoutParams(groupParams);
        final ProgressBar videoPlayProgress=(ProgressBar) v.findViewById(R.id.videoPlayProgress);
        final LinearLayout playMenu=(LinearLayout) v.findViewById(R.id.qp_g);
        // Only the active item reacts, and only once prepared: the menu is shown, its 3-second
        // hide timer restarts, and the event goes to the gesture detector. It always returns true
        // so the container receives the whole gesture, which the detector needs to see moves after
        // the down event.
        videoGroup.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(isPrepare&&playMenu!=null&&playMenu==tempPlayMenu){
                    playMenu.setVisibility(View.VISIBLE);
                    playerHandler.removeCallbacks(playerRun);
                    playerHandler.postDelayed(playerRun,3000);
                    detector.onTouchEvent(event);
                }
                return true;
            }
        });
        // Clickable and long-clickable let the container keep receiving touch events.
        videoGroup.setClickable(true);
        videoGroup.setLongClickable(true);
        videoGroup.setFocusable(true);
        start.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                //设置隐藏
                playerHandler.removeCallbacks(playerRun);
                // Removing then posting keeps a single pending hide, firing 3 seconds after the
                // latest interaction.
                playerHandler.postDelayed(playerRun,3000);
                videoId=video.getVideoId();
                //当前竖屏的话记录当前位置
                if(getResources().getConfiguration().orientation==Configuration.ORIENTATION_PORTRAIT){
                    // Becomes the reference position for the scroll-distance reset in initEvent.
                    storyIndexY=videoListScroll.getScrollY();
                }
                // Here v is the inflated item view from the enclosing method, since the click
                // parameter is named view, so its tag is the item index.
                final RelativeLayout videoGroup = videoGroupParents.get((Integer)v.getTag());
                // The previous item's progress bar and menu are hidden before this item's are made
                // the active ones.
                if(tempPlayProgressBar!=null){
                    tempPlayProgressBar.setVisibility(View.GONE);
                }
                tempPlayProgressBar=videoPlayProgress;
                if(tempPlayMenu!=null){
                    tempPlayMenu.setVisibility(View.GONE);
                }
                tempPlayMenu=playMenu;
                tempPlayMenu.setVisibility(View.VISIBLE);

                tempPlayProgressBar.setVisibility(View.VISIBLE);
                // Swaps the surface into this item and begins loading the video.
                addItemToList(videoGroup);
            }
        });
        // Only works after some item has been started. The portrait scroll position is saved so
        // changePlayingUI can restore it on return to portrait.
        ImageView itemVideoFull=(ImageView) v.findViewById(R.id.itemVideoFull);
        itemVideoFull.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(tempVideoGroup!=null) {
                    if(getResources().getConfiguration().orientation==Configuration.ORIENTATION_PORTRAIT){
                        storyScrollY=videoListScroll.getScrollY();
                    }
                    //切换横竖屏
                    if(isPortrait())
                        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    else
                        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            }
        });
        // Items are added to the list in index order.
        videosScrollList.addView(v);
    }
    //true竖屏，false横屏
    public void setScreenOrientation(boolean isLANDSCAPE) {
        // true requests portrait and false requests landscape; the progress poll passes true when
        // a video ends in landscape.
        if(isLANDSCAPE){
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }else {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }
    private void initPlayInfo(String videoId, SurfaceHolder holder) {
        // Created on first use and reused afterwards; onError sets the field to null, so the next
        // play builds a new player.
        if (player == null) {
            player = new DWMediaPlayer();
        }
        // Stopped only if prepared, then reset to idle so a new video can be set.
        if(player!=null&&isPrepare){
            player.stop();
        }
        isPrepare=false;
        isPlaying=false;
        player.reset();
        // The prepared and buffering listeners are set later in surfaceCreated; only error, size
        // and info listeners are set here.
        player.setOnErrorListener(this);
        player.setOnVideoSizeChangedListener(this);
        player.setOnInfoListener(this);
        // Failures are logged and swallowed, so the player can be left with no video set.
        try {
            // 1传入视频id,userId,apiKey
            player.setVideoPlayInfo(videoId, "YOUR_USER_ID", Config.API_KEY, getActivity());
            // 2在播放前设置默认的清晰度
            player.setDefaultDefinition(DWMediaPlayer.NORMAL_DEFINITION);
        } catch (IllegalArgumentException e) {
            Log.e("player error", e.getMessage());
        } catch (SecurityException e) {
            Log.e("player error", e.getMessage());
        } catch (IllegalStateException e) {
            Log.e("player error", e + "");
        }
    }


    private RelativeLayout.LayoutParams getScreenSizeParams(int which) {
        // The chosen index is stored, so later calls to setSurfaceViewLayout reuse the same
        // choice.
        currentScreenSizeFlag = which;
        int width;
        int height;
        //屏幕大小
        if (isPortrait()) {
            //半屏
            width = wm.getDefaultDisplay().getWidth();
            // In portrait the area is full width by two fifths of the height. Example: 1080x1920
            // gives 1080x768.
            height = wm.getDefaultDisplay().getHeight() * 2 / 5;
        } else {
            //全屏
            width = wm.getDefaultDisplay().getWidth();
            // In landscape the area is the whole display.
            height = wm.getDefaultDisplay().getHeight();
        }
        //显示比例
        String screenSizeStr = screenSizeArray[which];
        // Only entries containing % are fitted to the video; the first entry has none, so the
        // surface gets the whole area.
        if (screenSizeStr.indexOf("%") > 0) {
            //比率大小
            int vWidth = player.getVideoWidth();
            // Width and height are 0 until the video size is known, so a 600x400 fallback shape is
            // used.
            if (vWidth == 0) {
                vWidth = 600;
            }
            int vHeight = player.getVideoHeight();
            if (vHeight == 0) {
                vHeight = 400;
            }
            // When the video is larger, dividing by the larger ratio fits it inside the area.
            // Example: 1280x720 in 1080x768 gives ratios 1.185 and 0.9375, so about 1080x608.
            if (vWidth > width || vHeight > height) {
                //视频比显示区域大，按比例缩小
                float wRatio = (float) vWidth / (float) width;
                float hRatio = (float) vHeight / (float) height;
                float ratio = Math.max(wRatio, hRatio);
                width = (int) Math.ceil((float) vWidth / ratio);
                height = (int) Math.ceil((float) vHeight / ratio);
            } else {
                //视频比显示区域小，按比例放大
                float wRatio = (float) width / (float) vWidth;
                float hRatio = (float) height / (float) vHeight;
                float ratio = Math.min(wRatio, hRatio);
                width = (int) Math.ceil((float) vWidth * ratio);
                height = (int) Math.ceil((float) vHeight * ratio);
            }
            // 再缩小
            int screenSize = ParamsUtil.getInt(screenSizeStr.substring(0, screenSizeStr.indexOf("%")));
            width = width * screenSize / 100;
            height = height * screenSize / 100;
        }
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                width, height);
        return params;
    }
    private boolean isPortrait() {
        // Any orientation other than landscape, including undefined, counts as portrait.
        int mOrientation = getActivity().getApplicationContext().getResources().getConfiguration().orientation;
        return mOrientation != Configuration.ORIENTATION_LANDSCAPE;
    }
    /**
     * 设置View的布局大小，使View居中在父布局
     */
    private void setSurfaceViewLayout(SurfaceView sv) {
        // Null after onError clears the surface, and then nothing is resized.
        if (sv != null) {
            // The size is recomputed with the stored index, and the surface is centered in its
            // container.
            RelativeLayout.LayoutParams params = getScreenSizeParams(currentScreenSizeFlag);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            sv.setLayoutParams(params);
        }
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Before any item is started there is no playing UI to change.
        if (tempVideoGroup != null) {
            changePlayingUI(newConfig);
        }
    }

    /**
     * 根据横竖屏改变播放UI
     *
     * @param newConfig
     */
    private void changePlayingUI(Configuration newConfig) {
        Window window = getActivity().getWindow();
        // The host must be MainActivity, and HomePageFragment's static instance must exist,
        // because the bars both of them own are shown or hidden here.
        final MainActivity main=(MainActivity) getActivity();
        final HomePageFragment hpF=HomePageFragment.getInstance();
        final View secondContent=main_second_content;
        // Cast to FrameLayout params because the list is the direct child of a ScrollView.
        FrameLayout.LayoutParams maginParams = (FrameLayout.LayoutParams) videosScrollList
                .getLayoutParams();
        // Called only once an item has been started, so tempVideoGroup is set.
        RelativeLayout.LayoutParams tempVideoGroupParams=(RelativeLayout.LayoutParams) tempVideoGroup.getLayoutParams();
        ViewGroup tempVideoGroupParent=(ViewGroup) tempVideoGroup.getParent();
        // The container's parent was given LinearLayout params in addItemVideo.
        LinearLayout.LayoutParams tempVideoGroupParentParams=(LinearLayout.LayoutParams) tempVideoGroupParent.getLayoutParams();
        final ScrollViewUtil videosScroll=videoListScroll;

        // An extra 1dp added to the landscape scroll target.
        final float chaValue=DensityUtil.dip2px(getActivity(),1);
        float screen_width=DensityUtil.getDisPlayWidth(getActivity());
        float screen_height=DensityUtil.getDisPlayHeight(getActivity());
        // The 10dp side margin of the list in portrait, also added to the landscape scroll target.
        float marginleft_right=DensityUtil.dip2px(getActivity(),10);
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                // 竖屏
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                // Portrait brings back the bars, the second menu and the 10dp side margins.
                main.getMain_buttom_menu().setVisibility(View.VISIBLE);
                hpF.getMainTitleActionBarMenu().setVisibility(View.VISIBLE);
                hpF.getMoveLineParent().setVisibility(View.VISIBLE);
                secondContent.setVisibility(View.VISIBLE);
                maginParams.setMargins((int)marginleft_right, 0, (int)marginleft_right, 0);
                videosScrollList.setLayoutParams(maginParams);
                // The container and its parent go back to the portrait item size from initInData.
                tempVideoGroupParams.width=(int)voideWidth;
                tempVideoGroupParams.height=(int)videoHeight;
                tempVideoGroup.setLayoutParams(tempVideoGroupParams);
                tempVideoGroupParentParams.width=(int)voideWidth;
                tempVideoGroupParentParams.height=(int)videoHeight;
                tempVideoGroupParent.setLayoutParams(tempVideoGroupParentParams);
                // Returns to the position saved before going full screen.
                scrollTo(videosScroll,storyScrollY);
                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                // 横屏
                //获取scrollview滚动条像素位置
                //获取整体scrollview离顶部的位置
                //获取对象离顶部scrollview的位置
                window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
                // Landscape hides every bar so that only the video is shown.
                main.getMain_buttom_menu().setVisibility(View.GONE);
                hpF.getMainTitleActionBarMenu().setVisibility(View.GONE);
                hpF.getMoveLineParent().setVisibility(View.GONE);
                secondContent.setVisibility(View.GONE);
                maginParams.setMargins(0, 0, 0, 0);
                videosScrollList.setLayoutParams(maginParams);
                // The container and its parent take the full display size.
                tempVideoGroupParams.width=(int)screen_width;
                tempVideoGroupParams.height=(int)screen_height;
                tempVideoGroup.setLayoutParams(tempVideoGroupParams);
                tempVideoGroupParentParams.width=(int)screen_width;
                tempVideoGroupParentParams.height=(int)screen_height;
                tempVideoGroupParent.setLayoutParams(tempVideoGroupParentParams);
                // Target is the ScrollView's top, plus the top of the view two levels above the
                // container's parent, plus 10dp and 1dp. Example at density 3 with tops 0 and
                // 1200: 1200+30+3=1233.
                float videoScrollLeaveTop=videoListScroll.getTop();
                float tempVideoGoupParentLeaveTop=((ViewGroup)(tempVideoGroupParent.getParent().getParent())).getTop();
                final int fullScrollY=(int) (videoScrollLeaveTop+tempVideoGoupParentLeaveTop+marginleft_right+chaValue);
                scrollTo(videosScroll,fullScrollY);
                break;
            default:
                break;
        }
        // The surface is fitted again inside the resized container.
        setSurfaceViewLayout(tempsurfaceView);
    }

    /**
     * Posting delays the scroll until the pending layout changes are applied. ScrollView clamps
     * the value, so an unsaved -1 becomes 0.
     */
    private void scrollTo(final ScrollView s,final int height) {
        if(s!=null){
            s.post(new Runnable() {
                @Override
                public void run() {
                    s.scrollTo(0, height);
                }
            });
        }
    }

    /**
     * Written by initInData and read through getInstance.
     */
    static VideoFragment videoFragment;
    /**
     * Null until the first play and again after an error.
     */
    public DWMediaPlayer player;
    /**
     * Start button of the active item, shown again when playback ends or fails.
     */
    ImageView tempStart;
    SurfaceView tempsurfaceView;
    View main_second_content;

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {}
    /**
     * 监听错误码
     */
    @Override
    public boolean onError(final MediaPlayer mp, int what, int extra) {
        // The work is run on the UI thread because it changes views.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // Stays false for the three known SDK codes, which show a message; any other code
                // sets it to true and no message appears.
                boolean isError = false;
                isPlaying=false;
                isPrepare=false;
                // With the player released and gone, the progress poll and onInfo do nothing, and
                // the next initPlayInfo builds a fresh player. Its surface is removed below, so
                // rotation has none to resize.
                mp.release();
                player=null;
                tempsurfaceView=null;
                if(tempStart!=null){
                    tempStart.setVisibility(View.VISIBLE);
                }
                if(tempPlayProgressBar!=null){tempPlayProgressBar.setVisibility(View.GONE);}
                if(tempProgressBar!=null){tempProgressBar.setVisibility(View.GONE);}
                if(tempPlayMenu!=null){tempPlayMenu.setVisibility(View.GONE);}
                if(tempVideoGroup!=null){tempVideoGroup.setBackgroundResource(R.mipmap.test_video_img);
                    tempVideoGroup.removeAllViews();}
                String message = "";
                // Maps the three SDK error codes to messages about video state, network and
                // account.
                if (ErrorCode.INVALID_REQUEST.Value() == what) {
                    message = "无法播放此视频，请检查视频状态";
                } else if (ErrorCode.NETWORK_ERROR.Value() == what) {
                    message = "无法播放此视频，请检查网络状态";
                } else if (ErrorCode.PROCESS_FAIL.Value() == what) {
                    message = "无法播放此视频，请检查帐户信息";
                } else {
                    isError = true;
                }
                if (!isError) {
                    Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                }
        }
        });

        // Returning false tells MediaPlayer the error was not handled.
        return false;
    }

    /**
     * android.media.MediaPlayer.OnInfoListener
     */
    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        // Ignored once onError has cleared the player.
        if (player != null) {
            switch (what) {
                case DWMediaPlayer.MEDIA_INFO_BUFFERING_START:
                    //缓存
                    if (player.isPlaying()&&tempProgressBar!=null) {
                        tempProgressBar.setVisibility(View.VISIBLE);
                    }
                    break;
                case DWMediaPlayer.MEDIA_INFO_BUFFERING_END:
                    //加载缓存完成
                    if(tempProgressBar!=null){
                        tempProgressBar.setVisibility(View.GONE);
                    }
                    break;
                default:
                    break;
            }
        }

        return false;
    }

    /**
     * Used by the progress poll as the divisor until onPrepared stores the real duration.
     */
    int videoDuration = 120000;
    /**
     * 一.开始准备播放调用的方法
     */
    @Override
    public void onPrepared(MediaPlayer mp) {
        // The isPrepare guard means a second prepared callback does nothing. Otherwise playback
        // starts, the menu hide timer and the one-second poll start, and the surface is fitted to
        // the video.
        if(player!=null&&!isPrepare){
            player.start();
            isPlaying=true;
            isPrepare=true;
            playerHandler.removeCallbacks(playerRun);
            playerHandler.postDelayed(playerRun,3000);
            videoDuration = player.getDuration();
            handler.postDelayed(runnable, 1000);
            if(tempProgressBar!=null){
                tempProgressBar.setVisibility(View.GONE);
            }
            setSurfaceViewLayout(tempsurfaceView);
        }
    }

    /**
     * Created without a looper, so it posts to the thread that builds the fragment; the poll runs
     * there.
     */
    Handler handler = new Handler();
    /**
     * Every second, progress is max*position/duration in integer math. Example: max 100, position
     * 30000, duration 120000 gives 25.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if(player!=null){
                int currentPosition = player.getCurrentPosition();
                int max = tempPlayProgressBar.getMax();
                int audioProgress = max*currentPosition/videoDuration;
                LogUtils.d("整体进度"+ParamsUtil.millsecondsToStr(videoDuration)+"-播放进度"+ParamsUtil.millsecondsToStr(currentPosition));
                //更新进度条的进度
                if(tempPlayProgressBar!=null){
                    tempPlayProgressBar.setProgress(audioProgress);
                }
                //总进度周期与刷新时间一致，这里就不再次进行预留时长的处理
                if(player.getCurrentPosition()>videoDuration-1000){
                   if(!isPortrait())
                       setScreenOrientation(true);
                    isPlaying=false;
                    LogUtils.d("播放结束");
                    if(tempStart!=null)
                    tempStart.setVisibility(View.VISIBLE);
                    if(tempPlayProgressBar!=null)
                    tempPlayProgressBar.setVisibility(View.GONE);
                    if(tempPlayMenu!=null)
                    tempPlayMenu.setVisibility(View.GONE);
                    //结束播放让界面恢复到初始状态
                    //1结束之前的播放
                    tempVideoGroup.removeAllViews();
                    tempVideoGroup.setBackgroundResource(R.mipmap.test_video_img);
                    ImageView start=(ImageView) tempVideoGroup.getTag();
                    start.setVisibility(View.VISIBLE);
                    ProgressBar bar=((ProgressBar)start.getTag());
                    bar.setVisibility(View.GONE);

                }
            }else{
                // No player means no playback, so polling ends.
                isPlaying=false;
            }
            //是否继续播放
            if(isPlaying){
                // The poll only reschedules itself while playing.
                handler.postDelayed(runnable, 1000);
            }
        }
    };
    /**
     * Index 1 selects the 100% fit.
     */
    private int currentScreenSizeFlag = 1;
    private final String[] screenSizeArray = new String[] { "满屏", "100%",
            "75%", "50%" };

    /**
     * The surface is fitted again once the real video size is known.
     */
    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        setSurfaceViewLayout(tempsurfaceView);
    }
    /**
     * Loading spinner of the active item, shown during load and buffering.
     */
    ProgressBar tempProgressBar=null;

    /**
     * Only onDown and onScroll add behavior; together they turn a horizontal drag into a seek, and
     * the other callbacks just call super.
     */
    private class MyGesture extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return super.onSingleTapUp(e);
        }

        @Override
        public void onLongPress(MotionEvent e) {
            super.onLongPress(e);

        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2,
                                float distanceX, float distanceY) {
            // With no playback the drag is consumed and nothing seeks.
            if(!isPlaying){
                return true;
            }
            // distanceX is the previous x minus the current x, so dragging right adds a negative
            // amount to the total since onDown.
            scrollTotalDistance += distanceX;
            // 总时长（毫秒）
            float duration = player.getDuration();
            // 可滑动的总px距离
            //滚动总距离/总时长=需要移动的位置毫秒数
            float width=DensityUtil.getDisPlayWidth(getActivity())*0.95F;
            float moveTimes = scrollCurrentPosition-scrollTotalDistance*duration/width;
            // The target is limited to between 0 and two seconds before the end.
            if(moveTimes<0){
                moveTimes=0;
            }else if(moveTimes>duration-2000){
                moveTimes=duration-2000;
            }
            player.seekTo((int)moveTimes);
            // The bar moves right away instead of waiting for the next poll.
            int audioProgress = (int) (tempPlayProgressBar.getMax() * moveTimes / duration);
            tempPlayProgressBar.setProgress(audioProgress);
            return super.onScroll(e1, e2, distanceX, distanceY);
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                               float velocityY) {
            return super.onFling(e1, e2, velocityX, velocityY);
        }

        @Override
        public void onShowPress(MotionEvent e) {
            super.onShowPress(e);
        }

        @Override
        public boolean onDown(MotionEvent e) {
            // Each new gesture starts from zero distance and from the current play position.
            scrollTotalDistance = 0.0f;
            scrollCurrentPosition=player.getCurrentPosition();
            return super.onDown(e);

        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            return super.onDoubleTap(e);
        }

        @Override
        public boolean onDoubleTapEvent(MotionEvent e) {
            return super.onDoubleTapEvent(e);
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            return super.onSingleTapConfirmed(e);
        }

    }
    Handler playerHandler = new Handler();
    /**
     * Hides the active menu; every post is preceded by removeCallbacks, so only one hide is
     * pending.
     */
    Runnable playerRun = new Runnable() {
        @Override
        public void run() {
            //隐藏播放播放的UI
            if(tempPlayMenu!=null){
                tempPlayMenu.setVisibility(View.GONE);
            }}};
    private SensorManager sensorManager;
    private WindowManager wm;

    /**
     * Portrait item size, -1 until initInData computes it.
     */
    float voideWidth=-1;
    float videoHeight=-1;
    float scrollTotalDistance=0;//移动的总px
    float scrollCurrentPosition=0;//当前播放的时间
    /**
     * Measured height of the second menu plus 20dp, written by the pre-draw listener.
     */
    float topHeight=-1;
    List<Video> videos=new ArrayList<>();
    /**
     * Set by the start click before addItemToList passes it to initPlayInfo.
     */
    String videoId="";
    /**
     * Scroll position recorded at the start of a portrait play; -1 disables the scroll reset.
     */
    int storyIndexY=-1;
    /**
     * Each id becomes one list item, in this order.
     */
    String[] videoIds=new String[]{"CE499BB203EEB4E99C33DC5901307461","7A5FD2757F2FD0E69C33DC5901307461"
            ,"94E055FB2AA669FE9C33DC5901307461"
            ,"DCAA7213B2EBC8469C33DC5901307461"
            ,"9F08ED7F2446F4599C33DC5901307461"
            ,"D9994EDE9CABCC8B9C33DC5901307461"
            ,"BB327AF3067BBF5A9C33DC5901307461"
            ,"8C021E766988C04A9C33DC5901307461"
            ,"2E62AC86205F66069C33DC5901307461"
            ,"75157839CE88AE189C33DC5901307461"};
    private GestureDetector detector;
    ScrollViewUtil videoListScroll;
    LinearLayout videosScrollList;
    /**
     * Portrait scroll position saved by the full-screen button and the sensor, restored on return
     * to portrait.
     */
    int storyScrollY=-1;
    /**
     * Holds each item's video container, indexed by the item's tag.
     */
    List<RelativeLayout> videoGroupParents=new ArrayList<>();
    ProgressBar tempPlayProgressBar=null;
    LinearLayout tempPlayMenu=null;

    /**
     * Container of the active item; null until the first play, which onConfigurationChanged
     * checks.
     */
    ViewGroup tempVideoGroup;
    private Calendar mCalendar;
    /**
     * The last accelerometer axes, truncated to whole numbers, used to measure change between
     * events.
     */
    private int mZ;
    private int mY;
    private int mX;
    /**
     * Time in seconds of the last movement that passed the threshold.
     */
    private long lastTimeStamp=0;
    /**
     * isPrepare is true from onPrepared until a stop; isPlaying also keeps the poll running and
     * allows drag seeks.
     */
    boolean isPlaying = false;
    boolean isPrepare=false;
    @Override
    public void onSensorChanged(SensorEvent event) {
        // While a video is prepared, every event unlocks sensor-driven rotation; otherwise the
        // screen is locked to portrait.
        if(event.sensor==null){return;}
        //动方位传感器
        if(isPrepare){
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            if(event.sensor.getType()== Sensor.TYPE_ACCELEROMETER){
                // Saving on every portrait event means the position from before rotation is the
                // one restored.
                if(isPortrait())
                    storyScrollY=videoListScroll.getScrollY();
                int x = (int) event.values[0];
                int y = (int) event.values[1];
                int z = (int) event.values[2];
                mCalendar = Calendar.getInstance();
                long stamp = mCalendar.getTimeInMillis()/1000l;
                int px = Math.abs(mX - x);
                int py = Math.abs(mY - y);
                int pz = Math.abs(mZ - z);
                // A move counts when one axis changed by more than 2 and more than one second has
                // passed in whole seconds, so at least 2 seconds. It repeats the same orientation
                // request.
                double maxValue = getMaxValue(px, py, pz);
                if (maxValue > 2&&stamp-lastTimeStamp>1) {
                    //记录本次时间
                    lastTimeStamp=stamp;
                    Log.d("demo", " sensor isMoveorchanged....");
                    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                }
                mX = x;
                mY = y;
                mZ = z;
            }
        }else{
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

    }
    private int getMaxValue(int px, int py, int pz) {
        // Returns the strictly largest change; ties return 0. Example: (3,3,1) gives 0, so that
        // event is not counted.
        int maxValue = 0;
        if (px > py && px > pz) {
            maxValue = px;
        } else if (py > px && py > pz) {
            maxValue = py;
        } else if (pz > px && pz > py) {
            maxValue = pz;
        }
        return maxValue;
    }
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Runs once the new SurfaceView has its surface. prepareAsync starts loading, which
        // finishes in onPrepared; the audio stream, listeners and display are set here, and
        // failures are logged.
        if (player != null) {
            player.reset();
            if(!isPrepare){
               player.prepareAsync();
            }
            try {
                player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                player.setOnBufferingUpdateListener(this);
                player.setOnPreparedListener(this);
                player.setDisplay(holder);
                player.setScreenOnWhilePlaying(true);
            } catch (Exception e) {
                Log.e("videoPlayer", "error", e);
            }
            Log.i("videoPlayer", "surface created");
        }

    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // The surface buffer is fixed to the size the view reports.
        holder.setFixedSize(width, height);
    }


    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Runs when the SurfaceView is removed; clearing isPlaying ends the poll at its next run,
        // and a prepared player is stopped.
        isPlaying = false;
        if(player!=null&&isPrepare){
            player.stop();
            isPrepare=false;
            LogUtils.d("surface销毁停止出错");
        }


    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtils.d("当前隐藏还是显示"+hidden);
        // Hiding stops playback, restores the item and stops sensor events; showing starts sensor
        // events again.
        if(hidden){
            backStatus();
            unregiserSensor(sensorManager);
        }else{
            registerSensor(sensorManager);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroyed without being hidden first, the sensor must stop calling this fragment.
        unregiserSensor(sensorManager);
    }

    public void registerSensor(SensorManager sensorManager){
        // Accelerometer events at the UI rate go to onSensorChanged.
        if(sensorManager!=null)
            sensorManager.registerListener(this,sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_UI);
    }
    public void unregiserSensor(SensorManager sensorManager){
        if(sensorManager!=null)
            sensorManager.unregisterListener(this);
    }
    public void backStatus(){
        // Only a prepared player is stopped; the active item's start button, bars, menu and image
        // then return to their idle state.
        if(isPrepare){
            player.stop();
            isPrepare=false;//结束该播放条目的播放
            if(tempStart!=null){
                tempStart.setVisibility(View.VISIBLE);
                tempProgressBar.setVisibility(View.GONE);
                tempPlayMenu.setVisibility(View.GONE);
                tempPlayProgressBar.setVisibility(View.GONE);
                tempVideoGroup.removeAllViews();
                tempVideoGroup.setBackgroundResource(R.mipmap.test_video_img);
            }
        }
    }
}
