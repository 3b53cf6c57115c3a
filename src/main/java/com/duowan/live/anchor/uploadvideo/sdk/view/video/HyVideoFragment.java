/*
 * Hosts the video preview for the editor and lets the user pick and move captions, animated or
 * blur stickers, and video stickers directly on the preview, while also running the play button,
 * seek bars and time labels. A tap on the preview is hit-tested against each item's bounding
 * vertices, which are mapped from the timeline's canonical space to view pixels. The chosen item
 * is outlined by a DrawRect whose drag, scale, rotate and resize gestures are mapped back to
 * canonical space and applied to the item. The player context's state and seek callbacks keep the
 * play icon, the outline and the shared VideoEditViewModel in step with playback. mEditMode picks
 * the item kind: 0 for captions, 1 for animated or blur stickers, 5 for video stickers.
 */
package com.duowan.live.anchor.uploadvideo.sdk.view.video;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.PointF;
import android.os.Bundle;
import android.util.Pair;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.duowan.auk.ArkValue;
import com.duowan.live.anchor.uploadvideo.sdk.data.StickerInfo;
import com.duowan.live.anchor.uploadvideo.sdk.data.TimelineData;
import com.duowan.live.anchor.uploadvideo.sdk.utils.SuperFastClickListener;
import com.duowan.live.anchor.uploadvideo.sdk.utils.TimeFormatUtil;
import com.duowan.live.anchor.uploadvideo.sdk.view.caption.VideoCaptionTextEditListener;
import com.duowan.live.anchor.uploadvideo.sdk.view.sticker.StickerAnimUtil;
import com.duowan.live.anchor.uploadvideo.sdk.view.sticker.StickerUtil;
import com.duowan.live.anchor.uploadvideo.sdk.view.widget.CustomSeekBar;
import com.duowan.live.anchor.uploadvideo.sdk.view.widget.CustomVideoSeekBar;
import com.duowan.live.anchor.uploadvideo.sdk.view.widget.DrawRect.DrawRect;
import com.duowan.live.anchor.uploadvideo.sdk.view.widget.DrawRect.DrawRectUtil;
import com.duowan.live.anchor.uploadvideo.sdk.view.widget.DrawRect.listener.OnRectTouchListener;
import com.duowan.live.anchor.uploadvideo.sdk.view.widget.DrawRect.listener.onDrawRectClickListener;
import com.duowan.live.anchor.uploadvideo.sdk.view.widget.VideoViewData;
import com.duowan.live.anchor.uploadvideo.util.ThemeUtil;
import com.duowan.live.anchor.uploadvideo.viewmodel.VideoEditViewModel;
import com.duowan.live.one.module.report.Report;
import com.duowan.live.one.util.SystemUI;
import com.dallevex.live.videoedit.core.R;
import com.dallevex.mtp.utils.FP;
import com.dallevex.svkit.edit.ISvItem;
import com.dallevex.svkit.edit.ISvMoveable;
import com.dallevex.svkit.edit.SvBlurFilterSticker;
import com.dallevex.svkit.edit.SvFilterSticker;
import com.dallevex.svkit.edit.SvPathMoveable;
import com.dallevex.svkit.edit.SvPlayContextStateCallBack;
import com.dallevex.svkit.edit.SvTimelineEnhanceCaption;
import com.dallevex.svkit.edit.SvTimelineSticker;
import com.dallevex.svkit.edit.SvTimelineVideoSticker;

import java.util.ArrayList;
import java.util.List;

public class HyVideoFragment extends BaseVideoFragment {

    private final String TAG = HyVideoFragment.class.getSimpleName();

    //UI相关
    private RelativeLayout mPlayerRl;
    /**
     * The play and pause icon is swapped by svPlayContextStateCallBack when the playback state
     * changes, not by the click handler.
     */
    private ImageView mPlayImage;
    private CustomSeekBar mPlaySeekBar;
    private TextView mTotalDuration;
    private TextView mCurrentPlayTime;
    /**
     * Mirrors mPlaySeekBar. User drags on mPlaySeekBar are copied here, and updateCurPlayTime sets
     * both bars to the same millisecond value.
     */
    private CustomVideoSeekBar mProgressSeekBar;
    /**
     * The outline drawn over the selected item. Its gestures arrive as view coordinates and are
     * converted to canonical space in initDrawRectListener.
     */
    private DrawRect mDrawRect;
    private FrameLayout mUploadFl;
    private LinearLayout mTemplateLy;
    private TextView mTemplateNoticeTv;
    private TextView mUploadTv;
    //资源相关
    private int mEditMode = -1;
    /**
     * Holds whether playback was running when a seek bar drag began, so onStopTrackingTouch can
     * report that state back. It is separate from the isPlaying() method.
     */
    private boolean isPlaying;
    /**
     * Takes the touches when the DrawRect is hidden. setDrawRectVisbile always shows exactly one
     * of the two.
     */
    private View mViewPoint;
    /**
     * Optional play range in milliseconds. The play button uses it only when mVideoPlayOut >
     * mVideoPlayIn and mVideoPlayIn >= 0, so the defaults of 0 and 0 mean play from the current
     * position to the end.
     */
    private long mVideoPlayIn = 0;
    private long mVideoPlayOut = 0;
    private int mPointIndex; // 当前关键点的位置，用于表情动画
    private boolean mPointSelect = false; // 是否已选中关键点
    /**
     * Set by setDrawRectEnable. While false, seekFinish still updates the view model but skips
     * moving the sticker outline.
     */
    private boolean mDrawRectVisible = true;
    /**
     * While true, the touch listener on mViewPoint returns false, so touches pass to views
     * underneath.
     */
    private boolean isInterceptViewPointListener = false;

    //外部回调
    private OnLiveWindowClickListener mLiveWindowClickListener;
    private VideoCaptionTextEditListener mCaptionTextEditListener;
    private OnUploadListener mUploadListener;
    private VideoProgressListener mVideoProgressListener;
    private AssetEditListener mAssetEditListener;

    //data
    private SvTimelineEnhanceCaption mCurCaption;
    private SvTimelineVideoSticker mCurVideoSticker;
    /**
     * Can hold either an SvTimelineSticker or an SvBlurFilterSticker. isSelectedAnimateSticker and
     * updateAnimateStickerCoordinate check which kind it is.
     */
    private SvPathMoveable mCurAnimateSticker;
    /**
     * Null when the host activity is not a ViewModelStoreOwner, so every use checks for null
     * first.
     */
    private VideoEditViewModel mViewModel;

    /**
     * Wires the play button, the preview click areas and the top seek bar. It must run after
     * initView has looked up the views, because it uses them without null checks.
     */
    private void controllerOperation() {

        mPlayImage.setOnClickListener(new SuperFastClickListener() {
            @Override
            public void onFastClick(View v) {
                // A click while playing only stops. A click while stopped chooses between the
                // explicit in/out range and the rest of the timeline.
                if (isPlaying()) {
                    stopEngine();
                    Report.reportEvent("click/videoedit/stop", "点击/视频编辑/暂停视频");
                } else {
                    // Example: with in = 1000 and out = 5000, playback runs from 1000 to 5000 ms.
                    // With the default 0 and 0 the test fails and the else branch is used.
                    if (mVideoPlayOut > mVideoPlayIn && mVideoPlayIn >= 0) {
                        playVideo(mVideoPlayIn, mVideoPlayOut);
                    } else {
                        if (mPlayerContext == null || mTimeline == null) {
                            return;
                        }
                        long now = getCurrentPosition();
                        long duration = TimelineData.instance().getVideoDuration();
                        // Once the playhead is at or past the end, nothing is played, so the range
                        // passed to playVideo is never empty or reversed.
                        if (now >= duration) {
                            return;
                        }
                        playVideo(now, duration);
                    }
                    Report.reportEvent("click/videoedit/play", "手游/点击/视频编辑/播放视频");
                }

            }
        });

        mLiveWindow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLiveWindowClickListener != null) {
                    mLiveWindowClickListener.onLiveWindowClick();
                }
            }
        });

        mPlayerRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLiveWindowClickListener != null) {
                    mLiveWindowClickListener.onLiveWindowClick();
                }
            }
        });

        mPlaySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags are forwarded. Programmatic setProgress calls from
                // updateCurPlayTime also trigger this callback, and forwarding them would seek
                // again.
                if (fromUser) {
                    mProgressSeekBar.setProgress(progress);
                    if (mVideoProgressListener != null) {
                        mVideoProgressListener.onProgressChanged(progress);
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (mViewModel != null) {
                    mViewModel.setSeeking(true);
                }
                // Captures the play state when the drag starts, because the engine may stop while
                // seeking. onStopTrackingTouch reports the captured value so the listener can
                // resume.
                isPlaying = isPlaying();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mViewModel != null) {
                    mViewModel.setSeeking(false);
                }
                if (mVideoProgressListener != null) {
                    mVideoProgressListener.onPlayStateChanged(isPlaying);
                }
            }
        });
    }

    /**
     * Maps each canonical vertex to live window view coordinates, keeping the same order. Hit
     * tests and the DrawRect work in view pixels. An empty list gives an empty list.
     */
    private List<PointF> getAssetViewVerticesList(List<PointF> assetVertices) {
        List<PointF> assetViewVerticesList = new ArrayList<>();
        for (int i = 0; i < assetVertices.size(); i++) {
            assetViewVerticesList.add(mLiveWindow.mapCanonicalToView(assetVertices.get(i)));
        }
        return assetViewVerticesList;
    }

    /**
     * Connects touches on mViewPoint and DrawRect gestures to the current caption or sticker. Each
     * branch acts only on the item that matches mEditMode, and after every change it refreshes the
     * outline from the item's new vertices.
     */
    private void initDrawRectListener() {
        mViewPoint.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (isInterceptViewPointListener) {
                    return false;
                }
                // Only ACTION_DOWN is reported. Returning true still consumes the rest of the
                // gesture so mViewPoint keeps receiving it.
                int eventAction = event.getAction();
                if (eventAction == MotionEvent.ACTION_DOWN) {
                    if (mAssetEditListener != null) {
                        mAssetEditListener.onPointTouched(new PointF(event.getX(), event.getY()));
                    }
                }
                return true;
            }
        });

        mDrawRect.setOnRectTouchListener(new OnRectTouchListener() {

            @Override
            public void onPointerDown(int count, PointF pointF) {
                if (mAssetEditListener != null) {
                    mAssetEditListener.onPointTouched(pointF);
                }
            }

            @Override
            public void onPointerUp() {
                if (mAssetEditListener != null) {
                    mAssetEditListener.onTransformEnd();
                }
            }

            @Override
            public void onScaleRotate(float scale, PointF center, float angle) {
                // The pivot is converted to canonical space because the timeline items scale
                // around canonical coordinates.
                PointF canonicalCenter = mLiveWindow.mapViewToCanonical(center);
                if (mEditMode == 0) {
                    if (mCurCaption != null) {
                        mCurCaption.scale(scale, canonicalCenter);
                        mCurCaption.rotate(angle);
                        updateCaptionCoordinate(mCurCaption);
                    }
                } else if (mEditMode == 1) {
                    if (mCurAnimateSticker != null) {
                        SvPathMoveable stickerData = mCurAnimateSticker;
                        long now = getCurrentPosition();
                        // For animated stickers the change is tied to a path key point at the
                        // current time. A non-negative index becomes the selected key point before
                        // the transform is applied.
                        int index = StickerAnimUtil.selectOrAddKeyPoint(stickerData, mPointSelect, mPointIndex, now);
                        if (index >= 0) {
                            mPointIndex = index;
                            mPointSelect = true;
                            StickerAnimUtil.applyFlipAtKeyPoint(stickerData, index, false);
                        }
                        stickerData.scale(scale, canonicalCenter);
                        stickerData.rotate(angle);
                        updateAnimateStickerCoordinate(stickerData);
                    }

                } else if (mEditMode == 5) {
                    if (mCurVideoSticker != null) {
                        SvTimelineVideoSticker videoSticker = mCurVideoSticker;
                        videoSticker.scale(scale, canonicalCenter);
                        videoSticker.rotate(angle);
                        updateAnimateStickerCoordinate(mCurVideoSticker);
                    }
                }
                // Seeks to the current time so the preview redraws with the new transform, then
                // tells the listener the transform step is done. This happens on every scale and
                // rotate event, not only when the gesture ends.
                seekCurrentTime();
                if (mAssetEditListener != null) {
                    mAssetEditListener.onTransformEnd();
                }
            }

            @Override
            public void onDrag(PointF fromCoord, PointF toCoord) {
                PointF fromCanonicalCoord = mLiveWindow.mapViewToCanonical(fromCoord);
                PointF toCanonicalCoord = mLiveWindow.mapViewToCanonical(toCoord);

                // The move is the difference of the two mapped points, so translation happens in
                // canonical units rather than raw pixels.
                PointF moveCoord = new PointF(toCanonicalCoord.x - fromCanonicalCoord.x,
                        toCanonicalCoord.y - fromCanonicalCoord.y);
                boolean isStickerKeyPoint = false;
                if (mEditMode == 0) {
                    if (mCurCaption != null) {
                        mCurCaption.translate(moveCoord.x, moveCoord.y);
                        updateCaptionCoordinate(mCurCaption);
                    }
                } else if (mEditMode == 1) {
                    if (mCurAnimateSticker != null) {
                        SvPathMoveable stickerData = mCurAnimateSticker;
                        long now = getCurrentPosition();
                        int index = StickerAnimUtil.selectOrAddKeyPoint(stickerData, mPointSelect, mPointIndex, now);
                        if (index >= 0) {
                            mPointIndex = index;
                            mPointSelect = true;
                            StickerAnimUtil.applyFlipAtKeyPoint(stickerData, index, false);
                            // Only mode 1 with a valid key point sets this flag. onAnimChanged
                            // receives false for captions, video stickers, and stickers with no
                            // key point.
                            isStickerKeyPoint = true;
                        }

                        stickerData.translate(moveCoord.x, moveCoord.y);
                        updateAnimateStickerCoordinate(stickerData);
                    }
                } else if (mEditMode == 5) {
                    if (mCurVideoSticker != null) {
                        SvTimelineVideoSticker videoSticker = mCurVideoSticker;
                        videoSticker.translate(moveCoord.x, moveCoord.y);
                        updateAnimateStickerCoordinate(videoSticker);
                    }
                }
                seekTimeline(getCurrentPosition());
                if (mAssetEditListener != null) {
                    mAssetEditListener.onAnimChanged(isStickerKeyPoint);
                }
            }

            @Override
            public void onDragStart() {
                // Seeks only for a selected caption, refreshing the preview before the drag moves
                // it.
                if (mEditMode == 0 && mCurCaption != null) {
                    long now = getCurrentPosition();
                    seekTimeline(now);
                }
            }

            @Override
            public void onDragEnd() {
                // Flip handling applies only to animated stickers. Other modes return before
                // seeking.
                if (mEditMode != 1) {
                    return;
                }
                boolean[] flips = null;
                SvPathMoveable stickerData = mCurAnimateSticker;
                long now = getCurrentPosition();
                if (stickerData != null) {
                    int index = StickerAnimUtil.selectOrAddKeyPoint(stickerData, mPointSelect, mPointIndex, now);
                    if (index >= 0) {
                        // Reads the key point index back from the sticker instead of using index,
                        // so mPointIndex matches the sticker's own current key point.
                        mPointIndex = stickerData.getCurrentKeyPoint();
                        mPointSelect = true;
                        flips = StickerAnimUtil.applyFlipAtKeyPoint(stickerData, index, true);
                    } else {
                        flips = stickerData.getFlip();
                        // With no key point, the first flip flag is toggled and the second is
                        // kept. If mPointIndex is within the path, the seek below jumps to that
                        // key point's time instead of the playhead.
                        stickerData.setFlip(!flips[0], flips[1]);
                        if (stickerData.getPathKeySize() > mPointIndex && mPointIndex >= 0) {
                            now = stickerData.getPathKeyItem(mPointIndex).time;
                        }
                    }
                }
                if (mAssetEditListener != null) {
                    // flips is still null when no sticker is selected, and the listener receives
                    // that null.
                    mAssetEditListener.onFlipChanged(flips);
                }

                seekTimeline(now);
            }

            @Override
            public void onRectClick() {
                if (mLiveWindowClickListener != null) {
                    mLiveWindowClickListener.onLiveWindowClick();
                }
            }

            @Override
            public void onRectResize(float sw, float sh) {
                // Scales width and height separately and only for animated stickers. Other modes
                // still seek and report onTransformEnd.
                if (mEditMode == 1) {
                    SvPathMoveable stickerData = mCurAnimateSticker;
                    if (stickerData != null) {
                        stickerData.scale(sw, sh);
                        updateAnimateStickerCoordinate(stickerData);
                    }
                }
                seekCurrentTime();
                if (mAssetEditListener != null) {
                    mAssetEditListener.onTransformEnd();
                }
            }

        });

        mDrawRect.setDrawRectClickListener(new onDrawRectClickListener() {
            @Override
            public void onDrawRectClick() {
                if (mCaptionTextEditListener != null) {
                    mCaptionTextEditListener.onCaptionTextEdit();
                }
            }
        });

    }

    /**
     * Sets up the upload template clicks and the two time labels, which step the position by small
     * amounts.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initListener() {
        mUploadTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mUploadListener != null) {
                    mUploadListener.onUploadClick();
                }
            }
        });
        mUploadFl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mLiveWindowClickListener != null) {
                    mLiveWindowClickListener.onLiveWindowClick();
                }
            }
        });
        mCurrentPlayTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the current time steps back 100 ms, with 0 as the lowest value. Example:
                // at 60 ms the result is 0, not -40.
                long now = getCurrentPosition() - 100;
                now = now < 0 ? 0 : now;
                refreshByTime(now);
            }
        });

        mTotalDuration.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the total duration steps forward 50 ms, with the duration as the highest
                // value. Example: at 9980 ms of a 10000 ms timeline the result is 10000.
                long now = getCurrentPosition() + 50;
                long duration = getDuration();
                now = now > duration ? duration : now;
                refreshByTime(now);

            }
        });
    }

    /**
     * True when the playhead is inside the current sticker's time span, bounds included. Example:
     * start 2000 and duration 3000 give a match for 2000 to 5000 ms. Blur stickers use getInPoint
     * and getDurationMs instead.
     */
    private boolean isSelectedAnimateSticker() {
        long now = getCurrentPosition();
        if (mCurAnimateSticker != null) {
            if (mCurAnimateSticker instanceof SvTimelineSticker) {
                SvTimelineSticker sticker = (SvTimelineSticker) mCurAnimateSticker;
                if (now >= sticker.getStartTimeMs() && now <= (sticker.getStartTimeMs() + sticker.getDurationTimeMs())) {
                    return true;
                }
            } else if (mCurAnimateSticker instanceof SvBlurFilterSticker) {
                SvBlurFilterSticker blurSticker = (SvBlurFilterSticker) mCurAnimateSticker;
                if (now >= blurSticker.getInPoint() && now <= (blurSticker.getInPoint() + blurSticker.getDurationMs())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * True when the current caption's start to end span, both inclusive, contains the playhead.
     */
    private boolean isSelectedCaption() {
        long now = getCurrentPosition();
        if (mCurCaption != null) {
            if (now >= mCurCaption.getStartTimeMs() && now <= mCurCaption.getEndTimeMs()) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when the playhead lies within the current video sticker's in point to out point, both
     * inclusive.
     */
    private boolean isSelectedVideoSticker() {
        long now = getCurrentPosition();
        if (mCurVideoSticker != null) {
            if (now >= mCurVideoSticker.getInPoint() && now <= mCurVideoSticker.getOutPoint()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Posts to the live window so its width and height are read after layout, then resizes the
     * upload template to match. Ratio 0 centres the content with 53 dp side padding and a 32 dp
     * top margin on the upload button. Ratio 1 puts it at the bottom with 22 dp sides, 46 dp
     * bottom and an 18 dp margin. Any other ratio only resizes the template.
     */
    private void switchUploadRatio(int ratio) {
        mLiveWindow.post(new Runnable() {
            @Override
            public void run() {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mTemplateLy.getLayoutParams();
                layoutParams.width = mLiveWindow.getWidth();
                layoutParams.height = mLiveWindow.getHeight();
                if (ratio == 0) {
                    mTemplateLy.setGravity(Gravity.CENTER);
                    mTemplateLy.setPadding(SystemUI.dip2px(53.0f), 0, SystemUI.dip2px(53.0f), 0);
                    ThemeUtil.setViewMargins(mUploadTv, 0, SystemUI.dip2px(32.0f), 0, 0);
                } else if (ratio == 1) {
                    mTemplateLy.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                    mTemplateLy.setPadding(SystemUI.dip2px(22.0f), 0, SystemUI.dip2px(22.0f), SystemUI.dip2px(46.0f));
                    ThemeUtil.setViewMargins(mUploadTv, 0, SystemUI.dip2px(18.0f), 0, 0);
                }
                mTemplateLy.setLayoutParams(layoutParams);
            }
        });
    }

    @Override
    protected void afterCreate(Bundle bundle) {
        Activity activity = getActivity();
        // The view model comes from the activity's store, so it is shared with other components of
        // the same activity.
        if (activity instanceof ViewModelStoreOwner) {
            mViewModel = new ViewModelProvider((ViewModelStoreOwner) activity).get(VideoEditViewModel.class);
        }
    }

    /**
     * Shows the outline only while the playhead is inside the selected caption's span, and does
     * nothing outside caption mode.
     */
    public void changeCaptionRectEnable() {
        if (mEditMode == 0) {
            setDrawRectEnable(isSelectedCaption() ? View.VISIBLE : View.GONE);
        }
    }

    public void changeStickerRectEnable() {
        if (mEditMode == 1) {
            setDrawRectEnable(isSelectedAnimateSticker() ? View.VISIBLE : View.GONE);
        }
    }

    public void changeStickerRectMoveEnable(boolean moveEnable) {
        if (mEditMode == 1) {
            mDrawRect.setMoveEnable(moveEnable);
        }
    }

    /**
     * Besides enabling or disabling the outline, switches visibility between the DrawRect and
     * mViewPoint, so taps outside a video sticker's span reach mViewPoint.
     */
    public void changeVideoStickerRectEnable() {
        if (mEditMode == 5) {
            boolean enable = isSelectedVideoSticker();
            setDrawRectEnable(enable ? View.VISIBLE : View.GONE);
            setDrawRectVisbile(enable);
        }
    }

    public void clearDrawRectPoint() {
        mDrawRect.clearPoints();
    }

    /**
     * Drops every callback this fragment handed out, including the state and seek callbacks
     * registered on the player context in initStateListener.
     */
    @Override
    public void clearLister() {
        super.clearLister();
        mUploadListener = null;
        mLiveWindowClickListener = null;
        mCaptionTextEditListener = null;
        mVideoProgressListener = null;
        mAssetEditListener = null;
        mVideoPlayListener = null;
        if (mPlayerContext != null) {
            mPlayerContext.setPlayContextStateCallBack(null);
            mPlayerContext.setSeekCallBack(null);
        }
    }

    /**
     * The vertices come in canonical space and are converted to view space. The tap point is cut
     * to whole pixels before the test. A null list or point counts as a miss.
     */
    protected boolean clickPointIsInner(List<PointF> vertices, PointF pointF) {
        if (vertices == null || pointF == null) {
            return false;
        }
        vertices = getAssetViewVerticesList(vertices);
        return DrawRectUtil.isPointInRect(vertices, (int) pointF.x, (int) pointF.y);
    }

    public boolean curPointIsInnerDrawRect(int x, int y) {
        return mDrawRect.isInnerDrawRect(x, y);
    }

    /**
     * Finds the item under a tap at the current time and returns its edit mode (0, 1 or 5) with
     * the item, or null if nothing is hit. Captions and stickers are searched together first, then
     * blur stickers, then video stickers. Each later search runs only when earlier ones found
     * nothing, so at most one result is set.
     */
    public Pair<Integer, ISvItem> findCaptionByHandClick(PointF pointF) {
        if (mTimeline == null) {
            return null;
        }
        ISvItem curCaption = null;
        ISvItem st = null;
        long now = getCurrentPosition();
        List<ISvItem> enhanceCaptions = mTimeline.getSvItemByTimelinePosition(now);
        int type = -1;
        if (enhanceCaptions != null) {
            // 从最上层开始查找
            for (int i = enhanceCaptions.size() - 1; i >= 0; i--) {
                ISvItem it = enhanceCaptions.get(i);
                if (it instanceof SvTimelineEnhanceCaption) {
                    SvTimelineEnhanceCaption tCaption = (SvTimelineEnhanceCaption) it;
                    if (clickPointIsInner(tCaption.getBoundingRectangleVertices(), pointF)) {
                        curCaption = tCaption;
                        type = 0;
                        break;
                    }
                } else if (it instanceof SvTimelineSticker) {
                    SvTimelineSticker tSticker = (SvTimelineSticker) it;
                    if (clickPointIsInner(tSticker.getBoundingRectangleVertices(), pointF)) {
                        st = tSticker;
                        type = 1;
                        break;
                    }
                }
            }
        }

        SvFilterSticker stb = null;
        if (curCaption == null && st == null) {
            List<SvFilterSticker> bss = mTimeline.getFilterStickerByTimelinePosition(getCurrentPosition());
            if (bss != null) {
                for (int i = bss.size() - 1; i >= 0; i--) {
                    // Every entry is cast to SvBlurFilterSticker; any other SvFilterSticker
                    // subtype would throw ClassCastException here.
                    SvBlurFilterSticker bs = (SvBlurFilterSticker) bss.get(i);
                    if (clickPointIsInner(bs.getBoundingRectangleVertices(), pointF)) {
                        stb = bs;
                        type = 1;
                        break;
                    }
                }
            }
        }

        SvTimelineVideoSticker vst = null;
        if (curCaption == null && st == null && stb == null) {
            List<SvTimelineVideoSticker> vsts = mTimeline.getVideoStickerByTimelinePosition(getCurrentPosition());
            if (vsts != null) {
                for (int i = vsts.size() - 1; i >= 0; i--) {
                    SvTimelineVideoSticker vs = vsts.get(i);
                    if (clickPointIsInner(vs.getBoundingRectangleVertices(), pointF)) {
                        vst = vs;
                        type = 5;
                        break;
                    }
                }
            }
        }
        if (vst != null) {
            return new Pair<>(type, vst);
        }
        if (st != null) {
            return new Pair<>(type, st);
        }
        if (curCaption != null) {
            return new Pair<>(type, curCaption);
        }
        if (stb != null) {
            return new Pair<>(type, stb);
        }
        return null;
    }

    public SvPathMoveable getCurAnimateSticker() {
        return mCurAnimateSticker;
    }

    public SvTimelineEnhanceCaption getCurCaption() {
        return mCurCaption;
    }

    public SvTimelineVideoSticker getCurVideoSticker() {
        return mCurVideoSticker;
    }

    public List<PointF> getDrawRect() {
        return mDrawRect.getDrawRect();
    }

    public int getEditMode() {
        return mEditMode;
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.fragment_hy_video;
    }

    @Override
    protected int getPlayerViewId() {
        return R.id.player_layout;
    }

    @Override
    protected int getSurfaceViewId() {
        return R.id.liveWindow;
    }

    /**
     * Runs after the views exist. It registers the player callbacks, sizes the live window, fills
     * the time labels at 0, and attaches the DrawRect gesture handlers.
     */
    @Override
    protected void initData() {
        initStateListener();
        setLivewindowRatio();
        updateTotalDurationText();
        updateCurPlayTime(0);
        initDrawRectListener();
    }

    /**
     * Handles playback state changes from the player context. State 3 is treated as playing: it
     * shows the pause icon and passes true to onPlayingChanged. Every other state shows the play
     * icon.
     */
    SvPlayContextStateCallBack svPlayContextStateCallBack = new SvPlayContextStateCallBack() {

        @Override
        public void onStateChanged(final int playState) {
            // Posts to m_handler so the icon and listener updates run on that handler's thread
            // rather than on the thread that delivered the callback.
            m_handler.post(new Runnable() {
                @Override
                public void run() {
                    //播放状态有变化，更新播放按钮
                    if (playState == 3) {
                        mPlayImage.setImageResource(R.drawable.ve_video_pause);
                    } else {
                        mPlayImage.setImageResource(R.drawable.ve_video_play);
                    }

                    if (mVideoPlayListener != null) {
                        mVideoPlayListener.onPlayingChanged(playState == 3);
                    }
                }
            });
        }
    };

    /**
     * Does nothing when there is no player context. Registering this fragment as the seek callback
     * is what makes seekFinish run after each seek.
     */
    public void initStateListener() {
        if (mPlayerContext == null) {
            return;
        }

        mPlayerContext.setPlayContextStateCallBack(svPlayContextStateCallBack);

        mPlayerContext.setSeekCallBack(this);

    }

    /**
     * Looks up all views from mView, then attaches the click and seek bar handlers. The lookups
     * must come first because those handlers use the fields directly.
     */
    @Override
    protected void initView() {
        mViewPoint = mView.findViewById(R.id.view_point);
        mPlayerLayout = (RelativeLayout) mView.findViewById(R.id.player_layout);
        mPlayerRl = (RelativeLayout) mView.findViewById(R.id.player_rl);
        mDrawRect = (DrawRect) mView.findViewById(R.id.draw_rect);
        mPlayImage = (ImageView) mView.findViewById(R.id.playImage);
        mCurrentPlayTime = (TextView) mView.findViewById(R.id.currentPlaytime);
        mProgressSeekBar = (CustomVideoSeekBar) mView.findViewById(R.id.play_progressBar);
        mPlaySeekBar = (CustomSeekBar) mView.findViewById(R.id.play_seekBar);
        mTotalDuration = (TextView) mView.findViewById(R.id.totalDuration);
        mUploadFl = (FrameLayout) mView.findViewById(R.id.template_empty_fl);
        mTemplateLy = (LinearLayout) mView.findViewById(R.id.template_content_ly);
        mTemplateNoticeTv = (TextView) mView.findViewById(R.id.template_notice_tv);
        mUploadTv = (TextView) mView.findViewById(R.id.template_upload_tv);
        controllerOperation();
        initListener();
    }

    public boolean isInterceptViewPointListener() {
        return isInterceptViewPointListener;
    }

    /**
     * Updates the labels and bars immediately and lets the progress listener do the seek. It does
     * not seek the timeline itself.
     */
    public void refreshByTime(long now) {
        updateCurPlayTime(now);
        if (mVideoProgressListener != null) {
            mVideoProgressListener.onProgressChanged(now);
        }
    }

    public void refreshTimeLineWithLiveWindow() {
        refreshTimeLineWithLiveWindow(false);
    }

    /**
     * seek 完成后更新一下热区位置
     */
    @Override
    public void seekFinish(long time) {
        // The view model gets the position even when the outline is hidden. Only the sticker mode
        // outline is moved here, because animated stickers can change shape over time.
        if (mViewModel != null) {
            mViewModel.setPosition(time);
        }
        if (!mDrawRectVisible) {
            return;
        }
        if (mEditMode == 1 && mCurAnimateSticker != null) {
            updateAnimateStickerCoordinate(mCurAnimateSticker);
        }
    }

    /**
     * Selects the topmost sticker or blur sticker under the tap. It returns true when nothing is
     * on screen at this time, or when the tap falls inside the outline of the current sticker that
     * is still on screen. It returns false after selecting a new one and also when no hit is
     * found. Regular stickers are checked before blur stickers.
     */
    public boolean selectAnimateStickerByHandClick(PointF pointF, ArrayList<StickerInfo> stickers) {
        List<SvTimelineSticker> svTimelineStickerList = mTimeline.getStickersByTimelinePosition(getCurrentPosition());
        List<SvFilterSticker> blurStickerList = mTimeline.getFilterStickerByTimelinePosition(getCurrentPosition());
        if (FP.empty(svTimelineStickerList) && FP.empty(blurStickerList)) {
            return true;
        }

        boolean isClickRectInner = curPointIsInnerDrawRect((int) pointF.x, (int) pointF.y);
        if (mCurAnimateSticker != null && svTimelineStickerList.contains(mCurAnimateSticker) && isClickRectInner) {
            return true;
        }

        for (int i = svTimelineStickerList.size() - 1; i >= 0; i--) {
            SvTimelineSticker sticker = svTimelineStickerList.get(i);
            List<PointF> vertices = sticker.getBoundingRectangleVertices();
            List<PointF> stickerViewVertices = getAssetViewVerticesList(vertices);
            if (DrawRectUtil.isPointInRect(stickerViewVertices, (int) pointF.x, (int) pointF.y)) {
                // Hits whose id has no match in stickers are skipped, and the search continues
                // with the next layer down.
                StickerInfo realSticker = StickerUtil.findStickerById(sticker.getId(), stickers);
                if (realSticker == null) {
                    continue;
                }
                float rotateAngle;
                if (sticker.getPathKeySize() > 0) {
                    // Stickers with path key points take their angle from the edge running from
                    // vertex 0 to vertex 3, negated and converted to degrees. Example: a dx of 1
                    // and a dy of 1 give atan2 = π/4, so the angle is -45. Stickers without key
                    // points use their stored Z rotation.
                    rotateAngle = (float) ((float) -Math.atan2(vertices.get(3).y - vertices.get(0).y, vertices.get(3).x - vertices.get(0).x) * 180.0f / Math.PI);
                } else {
                    rotateAngle = sticker.getRotationZ();
                }
                mDrawRect.setDrawRect(stickerViewVertices, rotateAngle, 1);
                mCurAnimateSticker = sticker;
                return false;
            }
        }

        if (FP.empty(blurStickerList)) {
            return true;
        }

        for (int i = blurStickerList.size() - 1; i >= 0; i--) {
            SvBlurFilterSticker sticker = (SvBlurFilterSticker) blurStickerList.get(i);
            List<PointF> vertices = sticker.getBoundingRectangleVertices();
            List<PointF> stickerViewVertices = getAssetViewVerticesList(vertices);
            if (DrawRectUtil.isPointInRect(stickerViewVertices, (int) pointF.x, (int) pointF.y)) {
                StickerInfo realSticker = StickerUtil.findStickerById(sticker.getId(), stickers);
                if (realSticker == null) {
                    continue;
                }
                float rotateAngle;
                if (sticker.getPathKeySize() > 0) {
                    rotateAngle = (float) ((float) -Math.atan2(vertices.get(3).y - vertices.get(0).y, vertices.get(3).x - vertices.get(0).x) * 180.0f / Math.PI);
                } else {
                    rotateAngle = sticker.getRotationZ();
                }
                mDrawRect.setDrawRect(stickerViewVertices, rotateAngle, 1);
                mCurAnimateSticker = sticker;
                return false;
            }
        }
        return false;
    }

    /**
     * Same selection rule as for stickers, applied to captions. It returns true for no caption at
     * this time or a tap inside the current caption's outline. Otherwise it selects the topmost
     * hit and returns false, even when nothing was hit and mCurCaption stays unchanged.
     */
    public boolean selectCaptionByHandClick(PointF pointF) {
        List<SvTimelineEnhanceCaption> captionList = mTimeline.getEnhanceCaptionsByTimelinePosition(getCurrentPosition());
        if (FP.empty(captionList)) {
            return true;
        }

        boolean isClickRectInner = curPointIsInnerDrawRect((int) pointF.x, (int) pointF.y);
        if (mCurCaption != null && captionList.contains(mCurCaption) && isClickRectInner) {
            return true;
        }

        for (int i = captionList.size() - 1; i >= 0; i--) {
            SvTimelineEnhanceCaption caption = captionList.get(i);
            List<PointF> EnhanceCaptionViewVertices = getAssetViewVerticesList(caption.getBoundingRectangleVertices());
            if (DrawRectUtil.isPointInRect(EnhanceCaptionViewVertices, (int) pointF.x, (int) pointF.y)) {
                mDrawRect.setDrawRect(EnhanceCaptionViewVertices, caption.getRotationZ(), 0);
                mCurCaption = caption;
                break;
            }
        }
        return false;
    }

    /**
     * A negative index clears the key point selection but is still stored, so StickerAnimUtil
     * receives both the flag and the index.
     */
    public void selectPoint(int index) {
        if (index < 0) {
            mPointSelect = false;
        } else {
            mPointSelect = true;
        }
        mPointIndex = index;
    }

    /**
     * Like selectCaptionByHandClick, but a tap inside the current video sticker's outline is kept
     * only when that sticker is also the last, topmost entry. Otherwise the topmost hit is
     * searched for again.
     */
    public boolean selectVideoStickerByHandClick(PointF pointF) {
        List<SvTimelineVideoSticker> videoStickers = mTimeline.getVideoStickerByTimelinePosition(getCurrentPosition());
        if (FP.empty(videoStickers)) {
            return true;
        }

        boolean isClickRectInner = curPointIsInnerDrawRect((int) pointF.x, (int) pointF.y);
        if (mCurVideoSticker != null && videoStickers.contains(mCurVideoSticker) && isClickRectInner) {
            SvTimelineVideoSticker vSticker = videoStickers.get(videoStickers.size() - 1);
            if (vSticker != null && vSticker.equals(mCurVideoSticker)) {
                return true;
            }
        }

        for (int i = videoStickers.size() - 1; i >= 0; i--) {
            SvTimelineVideoSticker videoSticker = videoStickers.get(i);
            List<PointF> videoStickerViewVertices = getAssetViewVerticesList(videoSticker.getBoundingRectangleVertices());
            if (DrawRectUtil.isPointInRect(videoStickerViewVertices, (int) pointF.x, (int) pointF.y)) {
                mDrawRect.setDrawRect(videoStickerViewVertices, videoSticker.getRotationZ(), 1);
                mCurVideoSticker = videoSticker;
                break;
            }
        }
        return false;
    }

    public void setAssetEditListener(AssetEditListener assetEditListener) {
        this.mAssetEditListener = assetEditListener;
    }

    public void setCaptionTextEditListener(VideoCaptionTextEditListener captionTextEditListener) {
        this.mCaptionTextEditListener = captionTextEditListener;
    }

    /**
     * The move flag is applied only in edit mode 1, so set the edit mode before calling this.
     */
    public void setCurAnimateSticker(SvPathMoveable curAnimateSticker, boolean moveEnable) {
        mCurAnimateSticker = curAnimateSticker;
        changeStickerRectMoveEnable(moveEnable);
    }

    public void setCurCaption(SvTimelineEnhanceCaption curCaption) {
        mCurCaption = curCaption;
        mDrawRect.setMoveEnable(true);
    }

    public void setCurVideoSticker(SvTimelineVideoSticker curVideoSticker) {
        mCurVideoSticker = curVideoSticker;
        mDrawRect.setMoveEnable(true);
    }

    /**
     * Any visibility other than VISIBLE, including INVISIBLE, disables drawing and stops
     * seekFinish from moving the outline.
     */
    public void setDrawRectEnable(int visibility) {
        mDrawRectVisible = (visibility == View.VISIBLE);
        mDrawRect.setDrawEnable(mDrawRectVisible);
    }

    /**
     * DrawRect and mViewPoint always end up with opposite visibility. Each is changed only when it
     * differs, which avoids needless layout passes.
     */
    public void setDrawRectVisbile(boolean visbile) {
        int drawRectVisibility = visbile ? View.VISIBLE : View.GONE;
        int viewPointVisibility = visbile ? View.GONE : View.VISIBLE;
        if (drawRectVisibility != mDrawRect.getVisibility()) {
            mDrawRect.setVisibility(drawRectVisibility);
        }

        if (viewPointVisibility != mViewPoint.getVisibility()) {
            mViewPoint.setVisibility(viewPointVisibility);
        }
    }

    public void setEditMode(int editMode) {
        mEditMode = editMode;
    }

    public void setInterceptViewPointListener(boolean interceptViewPointListener) {
        isInterceptViewPointListener = interceptViewPointListener;
    }

    public void setLiveWindowClickListener(OnLiveWindowClickListener liveWindowClickListener) {
        mLiveWindowClickListener = liveWindowClickListener;
    }

    /**
     * Also repositions the upload template to the new ratio once the live window has been laid
     * out.
     */
    @Override
    protected void setLiveWindowRatio(int ratio, int scaleType) {
        super.setLiveWindowRatio(ratio, scaleType);
        switchUploadRatio(ratio);
    }

    public void setUploadListener(OnUploadListener uploadListener) {
        this.mUploadListener = uploadListener;
    }

    public void setVideoPlayIn(long videoPlayIn) {
        mVideoPlayIn = videoPlayIn;
    }

    public void setVideoPlayOut(long videoPlayOut) {
        mVideoPlayOut = videoPlayOut;
    }

    public void setVideoProgressListener(VideoProgressListener videoProgressListener) {
        this.mVideoProgressListener = videoProgressListener;
    }

    public void setVideoTick(VideoViewData viewData) {
        if (mProgressSeekBar != null) {
            mProgressSeekBar.setVideoData(viewData);
        }
    }

    /**
     * The notice text is set even when the layout is hidden.
     */
    public void switchUploadLy(boolean visible, String noticeStr) {
        mTemplateNoticeTv.setText(noticeStr);
        mUploadFl.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Redraws the outline from the item's current canonical vertices. At least four vertices are
     * needed because the angle uses vertex 0 and vertex 3. Blur stickers switch the outline to
     * mosaic style. The current mEditMode is passed through, so the same call serves animated and
     * video stickers.
     */
    public void updateAnimateStickerCoordinate(ISvMoveable sticker) {
        if (sticker != null) {
            List<PointF> vertices = sticker.getBoundingRectangleVertices();
            if (vertices != null && vertices.size() >= 4) {
                List<PointF> stickerViewVertices = getAssetViewVerticesList(vertices);
                float rotateAngle;
                if (sticker instanceof SvTimelineSticker && ((SvTimelineSticker) sticker).getPathKeySize() > 0) {
                    rotateAngle = (float) ((float) -Math.atan2(vertices.get(3).y - vertices.get(0).y, vertices.get(3).x - vertices.get(0).x) * 180.0f / Math.PI);
                } else {
                    rotateAngle = sticker.getRotationZ();
                }
                if (sticker instanceof SvBlurFilterSticker) {
                    mDrawRect.setIsMosaic(true);
                } else {
                    mDrawRect.setIsMosaic(false);
                }
                mDrawRect.setDrawRect(stickerViewVertices, rotateAngle, mEditMode);
            }
        }
    }

    /**
     * Redraws the caption outline using the caption's Z rotation and style 0. Lists with fewer
     * than four vertices leave the outline as it was.
     */
    public void updateCaptionCoordinate(SvTimelineEnhanceCaption caption) {
        if (caption == null) {
            return;
        }
        List<PointF> vertices = caption.getBoundingRectangleVertices();
        if (vertices != null && vertices.size() >= 4) {
            List<PointF> captionViewVertices = getAssetViewVerticesList(vertices);
            mDrawRect.setDrawRect(captionViewVertices, caption.getRotationZ(), 0);
        }
    }

    @Override
    public void updateCurPlayTime(long time) {
        if (mCurrentPlayTime != null) {
            mCurrentPlayTime.setText(TimeFormatUtil.formatTime(time));
        }
        if (mProgressSeekBar != null) {
            mProgressSeekBar.setProgress((int) time);
        }
        if (mPlaySeekBar != null) {
            mPlaySeekBar.setProgress((int) time);
        }
    }

    /**
     * Skipped while there is no timeline, so the bars keep their old maximum until a timeline
     * exists.
     */
    public void updateTotalDurationText() {
        if (mTimeline != null) {
            mTotalDuration.setText(TimeFormatUtil.formatTime(getDuration()));
            mPlaySeekBar.setMax((int) getDuration());
            mProgressSeekBar.setMax((int) getDuration());
        }
    }

    /**
     * Resets the display to 0 and the new duration. After 100 ms it starts playback only when both
     * autoPlay and mAutoPlay are true and the views exist.
     */
    public void refreshTimeLineWithLiveWindow(boolean autoPlay) {

        updateCurPlayTime(0);
        updateTotalDurationText();

        ArkValue.gMainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (autoPlay && mAutoPlay) {
                    if (mPlayImage != null) {
                        startPlay();
                    }
                }
            }
        }, 100);
    }

}
