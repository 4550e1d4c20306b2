// Stand-in for the app's danmaku fragment from the Polyv VOD SDK demo: the members this app calls
// (setDamonCallBack, DamonSendListtener) plus the two a host uses, setVid and sendDanmaku. It
// shows a DanmakuView. Given a video it asks the callback to load that video's danmaku
// (getDamon); a sent danmaku is shown at once and handed to the callback (sendDamon) with the
// player's position as "hh:mm:ss", size "24", mode "roll", white.
package com.easefun.polyvsdk.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.easefun.polyvsdk.video.PolyvVideoView;

import net.polyv.danmaku.controller.IDanmakuView;
import net.polyv.danmaku.danmaku.model.BaseDanmaku;
import net.polyv.danmaku.danmaku.model.android.DanmakuContext;
import net.polyv.danmaku.ui.widget.DanmakuView;

import java.util.Locale;

public class PolyvPlayerDanmuFragment extends Fragment {
    private static final String FONT_SIZE = "24";
    private static final String FONT_MODE = "roll";

    private final DanmakuContext danmakuContext = DanmakuContext.create();
    private DanmakuView danmakuView;
    private DamonSendListtener damonCallBack;
    private String vid;
    private PolyvVideoView videoView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        danmakuView = new DanmakuView(inflater.getContext());
        requestDanmaku();
        return danmakuView;
    }

    public void setDamonCallBack(DamonSendListtener damonCallBack) {
        this.damonCallBack = damonCallBack;
    }

    /** The video now playing in videoView: clears the shown danmaku and asks for its own. */
    public void setVid(String vid, PolyvVideoView videoView) {
        this.vid = vid;
        this.videoView = videoView;
        if (danmakuView != null) {
            danmakuView.clear();
        }
        requestDanmaku();
    }

    public void sendDanmaku(String content) {
        int seconds = videoView.getCurrentPosition() / 1000;
        String time = String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
        BaseDanmaku item = new BaseDanmaku();
        item.time = seconds * 1000L;
        item.text = content;
        item.type = BaseDanmaku.TYPE_SCROLL_RL;
        item.textSize = Float.parseFloat(FONT_SIZE);
        item.textColor = Color.WHITE;
        danmakuView.addDanmaku(item);
        if (damonCallBack != null) {
            damonCallBack.sendDamon(vid, content, time, FONT_SIZE, FONT_MODE, Color.WHITE);
        }
    }

    private void requestDanmaku() {
        if (vid != null && danmakuView != null && damonCallBack != null) {
            damonCallBack.getDamon(vid, danmakuView, danmakuContext);
        }
    }

    public interface DamonSendListtener {
        void sendDamon(String mvid, String content, String interruptData, String fontSize, String fontMode, int fontColor);

        void getDamon(String mvid, IDanmakuView iDanmakuView, DanmakuContext danmakuContext);
    }
}
