/*
 * Lets the user choose whether a still photo clip moves between a start region and an end region,
 * and shows a playback preview of that motion. onCreate finds the views, wires the listeners, then
 * runs initData. initData reads the current clip from the shared TimelineData singleton, sizes the
 * photo preview, builds a timeline in a new PlayerContext, and lays out two draggable rectangles
 * from the clip's stored regions. The rectangles report pixel regions into startRoi and endRoi.
 * These are divided by previewWidth and previewHeight before going to the live clip for a preview,
 * or into ClipInfo when the user finishes. onDestroy unbinds and releases the player context
 * registered in initData.
 */
package com.duowan.live.anchor.uploadvideo.activity;

import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.duowan.auk.ArkValue;
import com.duowan.auk.util.L;
import com.duowan.live.anchor.uploadvideo.VideoConstant;
import com.duowan.live.anchor.uploadvideo.fragment.HyVideoPreviewFragment;
import com.duowan.live.anchor.uploadvideo.sdk.SdkTracker;
import com.duowan.live.anchor.uploadvideo.sdk.data.ClipInfo;
import com.duowan.live.anchor.uploadvideo.sdk.data.TimelineData;
import com.duowan.live.anchor.uploadvideo.sdk.utils.HyTimelineUtil;
import com.duowan.live.anchor.uploadvideo.sdk.utils.ScreenUtils;
import com.duowan.live.anchor.uploadvideo.sdk.utils.Util;
import com.duowan.live.anchor.uploadvideo.sdk.view.video.OnFragmentLoadFinishedListener;
import com.duowan.live.anchor.uploadvideo.sdk.view.video.SimpleHyVideoPlayListener;
import com.duowan.live.anchor.uploadvideo.sdk.view.widget.PhotoDrawRect;
import com.duowan.live.anchor.uploadvideo.util.ThemeUtil;
import com.duowan.live.anchor.videoedit.impl.R;
import com.duowan.live.common.widget.LiveAlert;
import com.duowan.live.one.util.SystemUI;
import com.dallevex.live.utils.image.ImageBind;
import com.dallevex.svkit.basic.utils.BitmapUtils;
import com.dallevex.svkit.edit.PlayerContext;
import com.dallevex.svkit.edit.SvTimeline;
import com.dallevex.svkit.edit.SvVideoClip;
import com.dallevex.svkit.edit.SvVideoTrack;

import java.util.ArrayList;

/**
 * 视频编辑：图片运动效果编辑
 */
public class VideoPhotoMovementActivity extends VideoBaseEditActivity {
    private RelativeLayout titleLayout;
    private ImageView backImage, finishImage, photoDisplay;
    private TextView photoNoneText, photoMoveText;
    private ImageView photoNoneImage, photoMoveImage;
    private Button seekButton, stopButton;
    private LinearLayout videoLayout, photoNoneLayout, photoMoveLayout;
    /**
     * The two region editors; their drag callbacks keep startRoi and endRoi current, and
     * dispatchTouchEvent decides which one may take a touch when they overlap.
     */
    private PhotoDrawRect startRect, endRect;

    /**
     * Stays null when initData returns before reading the clip; the finish button then does
     * nothing.
     */
    private ClipInfo clipInfo;
    /**
     * Written only through setMoveMode, so the option highlights and rectangle visibility always
     * follow it.
     */
    private boolean moveMode = false;

    /**
     * Regions in preview pixels, the same units as the rectangles' layout margins; set by
     * setupRects and then by each onDrawRect callback.
     */
    private RectF startRoi;
    private RectF endRoi;

    /**
     * Pixel size given to photoDisplay by adjustPreviewSize; the scale factor between stored and
     * on-screen regions, so it must be set before setupRects runs.
     */
    private int previewWidth;
    private int previewHeight;

    /**
     * Null until setupPreviewFragment runs, which is skipped when the timeline cannot be built.
     */
    private HyVideoPreviewFragment previewFragment;

    /**
     * Returns false for an empty path without touching any view; otherwise it sizes the preview
     * first, so previewWidth and previewHeight are ready for setupRects.
     */
    private boolean loadPhoto(String path) {
        if (path.isEmpty()) {
            return false;
        }
        // 调整预览尺寸
        adjustPreviewSize(path);

        ImageBind.displayImage(photoDisplay, path, R.drawable.ve_no_cover);
        return true;
    }

    /**
     * Rounds half up. For left 10.4 and right 110.9, the width is floor(100.5 + 0.5) = 101 and
     * leftMargin is floor(10.9) = 10, because width is rounded from the difference rather than
     * from each edge.
     */
    private void applyRectLayout(PhotoDrawRect rect, RectF roi) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rect.getLayoutParams();

        params.width = (int)Math.floor(roi.right - roi.left + 0.5);
        params.height = (int)Math.floor(roi.bottom - roi.top + 0.5);
        params.leftMargin = (int)Math.floor(roi.left + 0.5);
        params.topMargin = (int)Math.floor(roi.top + 0.5);
        rect.setLayoutParams(params);
    }

    /**
     * The seek button shares the rectangles' visibility; in move mode the rectangles are moved
     * back to the last stored regions.
     */
    private void setRectsVisible(boolean isVisible) {
        startRect.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        endRect.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        seekButton.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        if (moveMode) {
            applyRectLayout(startRect, startRoi);
            applyRectLayout(endRect, endRoi);
        }
    }

    /**
     * Both options use opposite selected states and drawables, so exactly one looks selected;
     * called from initData with the clip's saved flag and from the two option clicks.
     */
    private void setMoveMode(boolean isMoveEnable) {
        moveMode = isMoveEnable;
        photoNoneText.setSelected(!moveMode);
        photoNoneImage.setImageResource(moveMode ? R.drawable.ve_move_none : R.drawable.ve_move_none_select);
        photoMoveImage.setImageResource(moveMode ? R.drawable.ve_move_move_select : R.drawable.ve_move_move);
        photoMoveText.setSelected(moveMode);

        setRectsVisible(moveMode);
    }

    /**
     * Inverse of toScreenRect: with previewWidth 1080, a left edge of 270 px becomes 0.25.
     */
    private RectF toNormalizedRect(RectF screenRoi) {
        RectF roi = new RectF();

        roi.left = screenRoi.left / previewWidth;
        roi.top = screenRoi.top / previewHeight;
        roi.right = screenRoi.right / previewWidth;
        roi.bottom = screenRoi.bottom / previewHeight;

        return roi;
    }

    /**
     * Order matters: loadPhoto sets the preview size that setupRects uses, and setMoveMode comes
     * last so it can lay out the regions setupRects stored. An out-of-range index returns with
     * clipInfo still null, while a null clip closes the activity.
     */
    private void initData() {
        ArrayList<ClipInfo> clipList = TimelineData.instance().getClipInfoData();
        int clipIndex = TimelineData.instance().getClipIndex();

        if (clipIndex < 0 || clipIndex >= clipList.size()) {
            return;
        }

        ClipInfo clip = clipList.get(clipIndex);
        if (null == clip) {
            finish();
            return;
        } else {
            clipInfo = clip;
        }

        if (!loadPhoto(clip.getFilePath())) {
            return;
        }

        playerContext = new PlayerContext(ArkValue.gContext);
        // Keyed by this instance's hashCode, which onDestroy uses again to remove it.
        SdkTracker.getInstance().addPlayerContext(playerContext.hashCode(), "VideoPhotoMovement");

        timeline = HyTimelineUtil.createSingleClipTimeline(playerContext, clip, true);
        // Without a timeline, no rectangles or preview fragment are created and move mode stays
        // off.
        if (null == timeline)
            return;

        setupRects();
        setupPreviewFragment();

        setMoveMode(clip.isOpenPhotoMove());
    }

    /**
     * Reads only index 0 of the video track; returns null when the timeline or the track is
     * missing.
     */
    private SvVideoClip getVideoClip(SvTimeline timeline) {
        if (null == timeline) {
            return null;
        }

        SvVideoTrack track = timeline.getVideoTrack();
        if (null != track) {
            return track.getClipAtIndex(0);
        }

        return null;
    }

    /**
     * Stops playback and rewinds both the time display and the timeline to 0; the seek button
     * comes back only in move mode, because it is the entry point to a preview.
     */
    private void resetPreview() {
        if (null != previewFragment) {
            previewFragment.stopEngine();
            previewFragment.updateTime(0);
            previewFragment.seekTimeline(0);
        }

        seekButton.setVisibility(moveMode ? View.VISIBLE : View.GONE);
        videoLayout.setVisibility(View.GONE);
    }

    /**
     * Converts the clip's stored regions to preview pixels and locks both rectangles to the aspect
     * ratio of the cropped source. For a 1920x1080 source with a cut rect of width 0.5 and height
     * 1.0, the ratio is 1920*0.5 / (1080*1.0) ≈ 0.889.
     */
    private void setupRects() {
        final SvVideoClip videoClip = getVideoClip(timeline);
        if (null == videoClip)
            return;

        final RectF startNormalRoi = videoClip.getStartRioRectF();
        final RectF endNormalRoi = videoClip.getEndRioRectF();

        final RectF startRoiTmp = toScreenRect(startNormalRoi);
        final RectF endRoiTmp = toScreenRect(endNormalRoi);
        // Kept in the fields so setMoveMode and the buttons can use them before any drag happens.
        startRoi = startRoiTmp;
        endRoi = endRoiTmp;

        final RectF cutRectNormal = new RectF();
        videoClip.getCutRectF(cutRectNormal);
        final int videoWidth = (int)videoClip.getSrcWidth();
        final int videoHeight =(int)videoClip.getSrcHeight();
        final float videoRatio = videoWidth  * cutRectNormal.width()
                / (videoHeight * cutRectNormal.height());

        startRect.setCurMakeRatio(videoRatio);
        // Confines each rectangle to the preview area measured in adjustPreviewSize.
        startRect.setLimitSize(previewWidth, previewHeight);
        String topTitle = getResources().getString(R.string.ve_start_rect);
        startRect.setLabel(topTitle, 2001);

        applyRectLayout(startRect, startRoiTmp);
        // Every drag replaces startRoi, so the seek and finish buttons always read the latest
        // on-screen region.
        startRect.setOnDrawRectListener(new PhotoDrawRect.OnDrawRectListener() {
            @Override
            public void onDrawRect(RectF rect) {
                startRoi = rect;
            }
        });

        endRect.setCurMakeRatio(videoRatio);
        endRect.setLimitSize(previewWidth, previewHeight);
        String bottomTitle = getResources().getString(R.string.ve_end_rect);
        endRect.setLabel(bottomTitle, 2001);

        applyRectLayout(endRect, endRoiTmp);
        endRect.setOnDrawRectListener(new PhotoDrawRect.OnDrawRectListener() {
            @Override
            public void onDrawRect(RectF rect) {
                endRoi = rect;
            }
        });
    }

    /**
     * Wires all the buttons; the finish button alone writes into ClipInfo, and the seek button
     * alone changes the live clip.
     */
    private void bindListeners() {
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showExitDialog();
            }
        });
        seekButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hidden during playback; resetPreview brings it back through the stop button or
                // the none option.
                seekButton.setVisibility(View.GONE);

                final SvVideoClip videoClip = getVideoClip(timeline);
                if (null == videoClip)
                    return;

                // The current regions are applied to the live clip only here, just before
                // previewing; ClipInfo stays unchanged until finish.
                videoClip.setImageMotionMode(2);

                RectF startNormalRoi = toNormalizedRect(startRoi);
                RectF endNormalRoi = toNormalizedRect(endRoi);
                videoClip.setImageMotionROI(startNormalRoi, endNormalRoi);

                // Rewinds before showing the video layout so playback starts from the beginning.
                previewFragment.seekTimeline(0);
                videoLayout.setVisibility(View.VISIBLE);
                previewFragment.playVideo();
            }
        });
        stopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetPreview();
            }
        });
        photoNoneLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setMoveMode(false);
                // Also stops any preview that is still running.
                resetPreview();
            }
        });
        photoMoveLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignores a tap on the option that is already selected.
                if (moveMode) {
                    return;
                }

                setMoveMode (true);
            }
        });
        finishImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is saved, and the activity stays open, when initData never found a clip.
                if (clipInfo == null) {
                    return;
                }

                // The flag is saved together with the regions in normalized form; turning motion
                // off clears both regions to null.
                clipInfo.setOpenPhotoMove(moveMode);
                if (moveMode) {
                    final RectF startNormalRoi = toNormalizedRect(startRoi);
                    final RectF endNormalRoi = toNormalizedRect(endRoi);

                    clipInfo.setNormalStartROI(startNormalRoi);
                    clipInfo.setNormalEndROI(endNormalRoi);
                } else {
                    clipInfo.setNormalStartROI(null);
                    clipInfo.setNormalEndROI(null);
                }

                // The intent carries no extras; the edits live in the ClipInfo object held by
                // TimelineData.
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * Creates the preview over the single-clip timeline. It seeks to the current time once loaded
     * and rewinds to 0 when playback completes, and it receives the project's make ratio under the
     * "ratio" key.
     */
    private void setupPreviewFragment() {
        previewFragment = new HyVideoPreviewFragment();
        previewFragment.setFragmentLoadFinisedListener(new OnFragmentLoadFinishedListener() {
            @Override
            public void onLoadFinished() {
                previewFragment.seekCurrentTime();
            }
        });
        previewFragment.setTimeline(timeline, playerContext);
        previewFragment.setVideoPlayListener(new SimpleHyVideoPlayListener(){
            @Override
            public void onPlayComplete() {
                previewFragment.seekTimeline(0);
            }
        });
        Bundle arguments = new Bundle();
        arguments.putInt("ratio", TimelineData.instance().getMakeRatio());
        previewFragment.setArguments(arguments);
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.spaceLayout, previewFragment).commit();
        fragmentTransaction.show(previewFragment);
    }

    private void findViews() {
        titleLayout = (RelativeLayout) findViewById(R.id.ve_title_rl);
        ThemeUtil.addStatusBarMargin(titleLayout);

        backImage = (ImageView) findViewById(R.id.ve_back_img);
        photoNoneText = (TextView) findViewById(R.id.photo_none_tv);
        photoMoveText = (TextView) findViewById(R.id.photo_move_tv);
        photoDisplay = (ImageView) findViewById(R.id.photoDisplay);
        photoNoneImage = (ImageView) findViewById(R.id.photo_none_img);
        photoMoveImage = (ImageView) findViewById(R.id.photo_move_img);

        videoLayout = (LinearLayout) findViewById(R.id.video_layout);
        photoNoneLayout = (LinearLayout) findViewById(R.id.photo_none_ly);
        photoMoveLayout = (LinearLayout) findViewById(R.id.photo_move_ly);
        finishImage = (ImageView) findViewById(R.id.photo_finish_img);
        seekButton = (Button) findViewById(R.id.photoSeekButton);
        stopButton = (Button) findViewById(R.id.photoStopButton);

        startRect = (PhotoDrawRect) findViewById(R.id.areaStartDrawROI);
        endRect = (PhotoDrawRect) findViewById(R.id.areaEndDrawROI);
    }

    /**
     * getLeft, getTop, getRight and getBottom are relative to each view's parent, so this is a
     * containment test within a shared parent; it includes equal edges.
     */
    private boolean isViewInside(View inner, View outer) {
        if (null == inner || null == outer) {
            return false;
        }

        return (inner.getLeft() >= outer.getLeft()) && (inner.getRight() <= outer.getRight()) &&
                (inner.getBottom() <= outer.getBottom()) && (inner.getTop() >= outer.getTop());
    }

    /**
     * Uses the view's position on screen; points on the edges count as inside.
     */
    private boolean isPointInView(View inner, int pointX, int pointY) {
        if (null == inner) {
            return false;
        }

        int[] location = new int[2] ;
        inner.getLocationOnScreen(location);
        int left = location[0];
        int top = location[1];
        int right = left + inner.getWidth();
        int bottom = top + inner.getHeight();

        return (pointY >= top && pointY <= bottom && pointX >= left && pointX <= right);
    }

    /**
     * Scales each edge by the preview size: 0.25 with previewWidth 1080 gives 270 px.
     */
    private RectF toScreenRect(RectF normalRect) {
        RectF screenRect = new RectF();

        screenRect.left = normalRect.left * previewWidth;
        screenRect.top = normalRect.top * previewHeight;
        screenRect.right = normalRect.right * previewWidth;
        screenRect.bottom = normalRect.bottom * previewHeight;

        return screenRect;
    }

    /**
     * When a press lands where both rectangles overlap and the start one lies fully inside the end
     * one, only the start rectangle is enabled, so the inner one gets the drag. Any other press,
     * and every release, enables both. The event is always passed on to super.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent evt) {
        int currentX = (int) evt.getX();
        int currentY = (int) evt.getY();
        switch (evt.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (isPointInView(startRect, currentX, currentY) && isPointInView(endRect, currentX, currentY)) {
                    if (isViewInside(startRect, endRect)) {
                        startRect.setEnable(true);
                        endRect.setEnable(false);
                    } else {
                        startRect.setEnable(true);
                        endRect.setEnable(true);
                    }
                } else {
                    startRect.setEnable(true);
                    endRect.setEnable(true);
                }
                break;
            case MotionEvent.ACTION_UP:
                startRect.setEnable(true);
                endRect.setEnable(true);
                break;
        }
        return super.dispatchTouchEvent(evt);
    }

    /**
     * Only the positive button closes the activity. Since ClipInfo is written only by the finish
     * button, leaving this way discards the edits.
     */
    private void showExitDialog() {
        new LiveAlert.Builder(this)
                .setTitle(R.string.hyzs_tips)
                .setMessage(R.string.ve_cancel_title)
                .setNegativeText(R.string.hyzs_cancel)
                .setPositiveText(R.string.hyzs_exit)
                .setCancelable(true)
                .setListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            finish();

                        }
                    }
                })
                .show();
    }

    /**
     * Back goes through the same confirmation as the back icon.
     */
    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    /**
     * Stops early when the global context is missing or video editing is disabled. findViews must
     * run before bindListeners and initData, which use the view fields.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (ArkValue.gContext == null || !VideoConstant.enableVideoEdit) {
            L.error("base api need init");
            finish();
            return;
        }

        setContentView(R.layout.activity_video_photo_movement);
        ThemeUtil.setImmersiveStatusBar(this, true);

        findViews();
        bindListeners();
        initData();
    }

    /**
     * Clears the field before releasing, and unbinds the timeline before releasing it; this is
     * skipped entirely when initData returned before creating a player context.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != playerContext) {
            PlayerContext tmpPlayerContext = playerContext;
            playerContext = null;

            if (null != timeline) {
                tmpPlayerContext.unBind(timeline);
                releaseTimeline();
            }

            tmpPlayerContext.release(null);
            // The hashCode of the same instance is used, so it matches the key given to addPlayerContext
            // in initData.
            SdkTracker.getInstance().removePlayerContext(tmpPlayerContext.hashCode());
        }
    }

    /**
     * Fits the photo to the screen. Landscape or square images take the full screen width, so a
     * 2000x1000 photo on a 1080 px screen gets a height of 540. Portrait images take the height
     * left after the status bar and a 310 dp bottom margin, with the width scaled by the ratio.
     */
    private void adjustPreviewSize(String imgPath) {
        int screenWidth = ScreenUtils.getScreenWidth(this);
        int screenHeight = ScreenUtils.getScreenHeight(this);
        int bottomMargin = SystemUI.dip2px(310.0f);
        Point originSize = BitmapUtils.getBitmapSize(imgPath);

        ViewGroup.LayoutParams videoParams = photoDisplay.getLayoutParams();
        // At 90 or 270 degrees the displayed image is rotated, so width and height are swapped
        // before the ratio is computed.
        if (Util.getImageDegree(imgPath) == 90 || Util.getImageDegree(imgPath) == 270) {
            int tempSize = originSize.x;
            originSize.x = originSize.y;
            originSize.y = tempSize;
        }

        float natureRatio = (float) originSize.x / (originSize.y * 1.0f);
        if (natureRatio >= 1.0f) {
            videoParams.width = screenWidth;
            videoParams.height = (int)Math.floor(videoParams.width / natureRatio + 0.5);
        } else {
            int availableVideoHeight = screenHeight - bottomMargin - ScreenUtils.getStatusBarHeight(this);
            videoParams.width = (int)Math.floor(availableVideoHeight * natureRatio + 0.5);
            videoParams.height = availableVideoHeight;
        }

        // Stored so every region conversion uses the same size as the displayed photo.
        previewWidth = videoParams.width;
        previewHeight = videoParams.height;
        photoDisplay.setLayoutParams(videoParams);
    }
}
