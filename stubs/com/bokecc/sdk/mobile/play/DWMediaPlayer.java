// Stand-in for the CC video SDK's player: a MediaPlayer that finds a video's play address from
// its id on the video server named by the system property "cc.video.server" (this machine by
// default): <server>/video/<videoId>.mp4?definition=<definition>.
package com.bokecc.sdk.mobile.play;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.bokecc.sdk.mobile.exception.ErrorCode;
import com.bokecc.sdk.mobile.util.HttpUtil;

import java.io.IOException;

public class DWMediaPlayer extends MediaPlayer {

    public static final int NORMAL_DEFINITION = 10;

    private String videoId;
    private int definition = NORMAL_DEFINITION;
    private OnErrorListener errorListener;

    public void setVideoPlayInfo(String videoId, String userId, String apiKey, Context context) {
        this.videoId = videoId;
    }

    public void setDefaultDefinition(int definition) {
        this.definition = definition;
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        errorListener = listener;
        super.setOnErrorListener(listener);
    }

    @Override
    public void prepareAsync() throws IllegalStateException {
        if (videoId == null || videoId.length() == 0) {
            postError(ErrorCode.INVALID_REQUEST);
            return;
        }
        String url = System.getProperty("cc.video.server", "http://127.0.0.1:8080")
                + "/video/" + videoId + ".mp4?definition=" + definition;
        if (HttpUtil.LOG_LEVEL == HttpUtil.HttpLogLevel.DETAIL) {
            Log.d("DWMediaPlayer", "play url " + url);
        }
        try {
            setDataSource(url);
        } catch (IOException e) {
            postError(ErrorCode.NETWORK_ERROR);
            return;
        }
        super.prepareAsync();
    }

    private void postError(final ErrorCode code) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (errorListener != null) {
                    // The listener's return value is ignored in this stub, unlike Android's
                    // MediaPlayer, which calls the completion listener when onError returns false.
                    errorListener.onError(DWMediaPlayer.this, code.Value(), 0);
                }
            }
        });
    }
}
