/*
 * Converts one co-host's seat into a pixel tile on the mixed canvas. forUser records the uid, seat
 * and canvas, and the setters record scale, zOrder, render mode and mic mode. build then fetches
 * the seat's fractional rects from MicLayoutPosManager, resolves a -1 side from the canvas aspect
 * ratio, and scales the rects to pixels. Each build call creates a new user layout.
 */
package com.dallevex.nimogameassist.agora.config;

import android.util.Log;

import com.dallevex.nimogameassist.agora.manager.MicLayoutPosManager;
import com.dallevex.nimogameassist.agora.model.MicConts;
import com.dallevex.nimogameassist.agora.model.MicItemPosRect;
import com.dallevex.nimogameassist.agora.model.MicPosRects;
import com.dallevex.nimogameassist.common.log.LogManager;

/**
 * 混流构建者
 */
public class TranscodingUserBuilder {
    private static final String LOG_TAG = "TranscodingUserBuilder";
    /**
     * 使用固定的布局进行排版
     */
    public static final int LAYOUT_FIXED = 0;
    /**
     * 使用间隔的方式进行排版
     */
    public static final int LAYOUT_RATIO = 1;

    private VideoLayoutTranscoding canvasLayout;
    private long uid;
    private VideoLayoutTranscoding.VideoUserLayoutTranscoding userLayout;
    private MicConts.MIC_SEQUENCE micSequence;

    private float scale = 1.0f;
    private int zOrder = 0;
    private int renderMode = 0;
    private MicConts.MIC_MODE micMode = MicConts.MIC_MODE.VIDEO_MODE;

    private TranscodingUserBuilder() {
    }

    /**
     * 根据用户ID创建一个混流用户设置
     *
     * @param canvasLayout 画布对象
     */
    public static TranscodingUserBuilder forUser(long userId, MicConts.MIC_SEQUENCE index, VideoLayoutTranscoding canvasLayout) {
        TranscodingUserBuilder builder = new TranscodingUserBuilder();
        builder.canvasLayout = canvasLayout;
        builder.micSequence = index;
        builder.uid = userId;
        return builder;
    }

    /**
     * 设置缩放
     */
    public TranscodingUserBuilder setScale(float scale) {
        this.scale = scale;
        return this;
    }

    /**
     * 设置索引值
     *
     * @param zOrder 索引值
     * @return 当前build对象
     */
    public TranscodingUserBuilder setZOrder(int zOrder) {
        this.zOrder = zOrder;
        return this;
    }

    /**
     * 设置连麦模型
     * @param  micMode @see MicConts.MIC_MODE.class
     */
    public TranscodingUserBuilder setMicMode( MicConts.MIC_MODE micMode){
        this.micMode = micMode;
        return this;
    }

    public TranscodingUserBuilder setRenderMode(int renderMode) {
        this.renderMode = renderMode;
        return this;
    }

    /**
     * 获取最终的混流用户设置
     *
     * @return 混流用户设置
     */
    public VideoLayoutTranscoding.VideoUserLayoutTranscoding build() {
        VideoLayoutTranscoding.VideoUserLayoutTranscoding userLayout = new VideoLayoutTranscoding.VideoUserLayoutTranscoding();
        // scale goes into alpha and renderMode into audioChannel, matching the other builder's
        // setRenderMode.
        userLayout.alpha = scale;
        userLayout.audioChannel = this.renderMode;
        userLayout.uid = this.uid;
        userLayout.zOrder = zOrder;
        MicPosRects micPosRects = null;

        micPosRects = MicLayoutPosManager.getInstance().getRects(micSequence);
        // With no rects for the seat, the single-anchor rects are used. If those are also missing,
        // or the layout rect is absent, the result keeps x, y, width and height unset.
        if (null == micPosRects){
            micPosRects = MicLayoutPosManager.getInstance().getSingleAnchorRects();
            if (null == micPosRects)
                return userLayout;
        }

        //获取连麦位置坐标
        MicItemPosRect layoutRect = micPosRects.getLayoutRect();
        if(null == layoutRect){
            return userLayout;
        }
        MicItemPosRect showRect = null;
        // Any mode other than video or audio leaves showRect null, which selects the plain branch
        // below.
        if (micMode == MicConts.MIC_MODE.VIDEO_MODE) {
            showRect = micPosRects.getvRect();
        }else if(micMode == MicConts.MIC_MODE.AUDIO_MODE){
            showRect = micPosRects.getaRect();
        }

        float layoutRectW = layoutRect.getW();
        float layoutRectH = layoutRect.getH();

        int canvasWidth =  canvasLayout.getWidth();
        int canvasHeight = canvasLayout.getHeight();
        float wh = (float) canvasWidth / (float) canvasHeight;
        // -1 marks a side to derive so that the tile is square in pixels. On a 480 by 864 canvas,
        // wh is about 0.5556, so height 0.1232 gives width 0.2218, and both sides become about 106
        // pixels.
        if (-1 == layoutRectW){
            layoutRectW = layoutRectH/wh;
        }
            if (-1 == layoutRectH){
            layoutRectH = layoutRectW * wh;
        }

        LogManager.info(Log.WARN, LOG_TAG,"wh="+wh+",layoutRect="+layoutRect);
        if (null != showRect) {
            LogManager.info(Log.WARN, LOG_TAG,"mode="+micMode+",showRect="+showRect);
            //布局相对位置
            float x = 1-(layoutRect.getX() + (showRect.getX() + showRect.getW()) * layoutRectW);
            float y = 1-(layoutRect.getY() + (showRect.getY() + showRect.getH()) * layoutRectH);
            userLayout.x = (int) (x * (canvasLayout.getWidth()));
            userLayout.y = (int) (y * (canvasLayout.getHeight()));
            userLayout.width = (int) (layoutRectW * showRect.getW() * (float) canvasWidth);
            userLayout.height = (int) (layoutRectH * showRect.getH() * (float) canvasHeight);
        }else{
            // Without a show rect, the layout rect is applied as is, measured from the left and
            // top edges.
            userLayout.x = (int) (layoutRect.getX() * (canvasLayout.getWidth()));
            userLayout.y = (int) (layoutRect.getY() * canvasLayout.getHeight());
            userLayout.width = (int) (layoutRectW * (float) canvasWidth);
            userLayout.height = (int) (layoutRectH * (float) canvasHeight);
        }
        LogManager.info(Log.WARN, LOG_TAG,"userLayout="+ userLayout);
        return userLayout;
    }
}
