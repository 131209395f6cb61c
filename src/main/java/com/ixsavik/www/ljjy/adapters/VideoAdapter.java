/*
 * Shows one item_video row per Video element, and lets each row be played inline, played full
 * screen, or opened in MediaPlayActivity. Inline and full-screen playback go to the VideoPlay set
 * by setOnPlayListener, which receives the row's video group, the list's parent and the video id.
 * Tags chain the row's views: the video group carries the start button, and the start button
 * carries the progress bar, which replay later reads to restore the last row. newSurfaceView
 * builds a full-width, transparent SurfaceView of 200dp height.
 */
package com.ixsavik.www.ljjy.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixsavik.www.ljjy.R;
import com.ixsavik.www.ljjy.activitys.MediaPlayActivity;
import com.ixsavik.www.ljjy.base.BaseAdapter;
import com.ixsavik.www.ljjy.beans.Video;
import com.ixsavik.www.ljjy.utils.DensityUtil;

import java.util.List;

/**
 * Video list adapter. It remembers the row that last started playing or went full screen
 * (videoGroup, startPlay, positon) so that replay can restore that row.
 */
public class VideoAdapter extends BaseAdapter {

    Activity activity;
    List<?> videos;
    RelativeLayout videoGroup;
    ImageView startPlay;
    /**
     * Null until setOnPlayListener runs; while it is null, play and full-screen clicks do nothing.
     */
    VideoPlay videoPlay;
    /**
     * -1 until a play or full-screen click has run.
     */
    int positon = -1;

    public VideoAdapter(Activity activity, List<?> videos) {
        this.activity = activity;
        this.videos = videos;
    }

    public void setVideoData(List<?> videos) {
        this.videos = videos;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return videos.size();
    }

    @Override
    public Object getItem(int i) {
        return videos.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {


        // Every call inflates a fresh row and holder and ignores the recycled view passed in, so
        // the listeners below are always bound to this position.
        VideoViewHolor holor = new VideoViewHolor();
        view = LayoutInflater.from(activity).inflate(R.layout.item_video, null);
        holor.startPlay = (ImageView) view.findViewById(R.id.startPlay);
        holor.videoGroup = (RelativeLayout) view.findViewById(R.id.videoGroup);
        holor.videoGroup.setTag(holor.startPlay);

        holor.itemVideoGotoActivityPlay = (LinearLayout) view.findViewById(R.id.itemVideoGotoActivityPlay);
        holor.itemVideoFull = (ImageView) view.findViewById(R.id.itemVideoFull);
        holor.videoDuration = (TextView) view.findViewById(R.id.videoDuration);
        holor.itemProgressBar = (ProgressBar) view.findViewById(R.id.itemProgressBar);
        // replay casts this tag back to ProgressBar, so the tag must stay the progress bar.
        holor.startPlay.setTag(holor.itemProgressBar);
        setVideoDataToUI(i, view, viewGroup, holor);
        return view;
    }


    /**
     * The listeners capture i and read videos.get(i) at click time, so after setVideoData a click
     * uses whatever element is now at i. Elements must be Video, or the cast throws
     * ClassCastException.
     */
    private void setVideoDataToUI(final int i, final View view, final ViewGroup viewGroup, final VideoViewHolor holor) {

        holor.itemVideoFull.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (videoPlay != null) {
                    Video video = (Video) videos.get(i);
                    holor.startPlay.setVisibility(View.GONE);
                    videoPlay.isFull(holor.videoGroup, viewGroup, video.getVideoId());
                    videoGroup = holor.videoGroup;
                    startPlay = holor.startPlay;
                    positon = i;
                }

            }
        });


        holor.itemVideoGotoActivityPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Works whether or not a VideoPlay is set; the id travels as the extra videoId.
                Intent intent = new Intent(activity, MediaPlayActivity.class);
                intent.putExtra("videoId", ((Video) videos.get(i)).getVideoId());
                activity.startActivity(intent);
            }
        });


        holor.startPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (videoPlay != null) {
                    Video video = (Video) videos.get(i);
                    videoPlay.play(holor.videoGroup, viewGroup, video.getVideoId());
                    holor.startPlay.setVisibility(View.GONE);
                    // Remembers this row's group and button, and positon its index, so replay can
                    // clear and restore them. Only the last row played or made full is kept.
                    videoGroup = holor.videoGroup;
                    startPlay = holor.startPlay;
                    positon = i;


                }

            }
        });

    }

    public SurfaceView newSurfaceView() {
        SurfaceView surfaceView = new SurfaceView(activity);

        surfaceView.setBackgroundColor(activity.getResources().getColor(R.color.transparent));
        // Width fills the parent; height is 200 passed through DensityUtil.dip2px with the
        // activity as context.
        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(activity, 200));
        surfaceView.setLayoutParams(llp);
        return surfaceView;
    }

    public void setOnPlayListener(VideoPlay play) {
        this.videoPlay = play;
    }

    public void replay() {
        // 重置相关UI
        if (videoGroup != null) {
            videoGroup.removeAllViews();
        }

        if (startPlay != null) {
            startPlay.setVisibility(View.VISIBLE);
            // Reads the progress bar stored as startPlay's tag in getView. positon and the
            // remembered views are left as they are, so a second call restores the same row again.
            ProgressBar bar = (ProgressBar) startPlay.getTag();
            bar.setVisibility(View.GONE);
        }

    }

    public interface VideoPlay {
        /**
         * The third argument is the element's getVideoId value, even though it is named url.
         */
        void play(RelativeLayout videoGroup, ViewGroup viewGroup, String url);

        void isFull(RelativeLayout videoGroup, ViewGroup viewGroup, String url);
    }

    /**
     * Static, so TuiJianAdapter can create it. Its fields are set only in this adapter's getView,
     * so a holder made elsewhere has them all null.
     */
    static class VideoViewHolor {

        ImageView startPlay;
        RelativeLayout videoGroup;
        LinearLayout itemVideoGotoActivityPlay;
        ImageView itemVideoFull;
        TextView videoDuration;
        ProgressBar itemProgressBar;
    }
}
