/*
 * Runs the main video editing screen. It builds or reuses an SvTimeline on a pool thread, then on
 * the main thread loads clip, transition, caption, sticker, music and picture-in-picture data from
 * the TimelineData singleton into the panels, the player fragment and the timeline editor.
 * mClipInfos, mTransitions and the SDK video track are index-aligned, and HyTimelineUtil keeps the
 * track in step with the models, while syncClipThumbnails rebuilds mSequenceDescs from the track
 * for every view that draws clips. The playhead moves between player callbacks, track scroll
 * pixels (through pixelPerMicrosecond) and overlay panels, and editMode decides which panel
 * receives preview touches. Adding, splitting, replacing and deleting clips run on ThreadPoolUtil
 * and post their UI work back through ThreadUtils.runOnMainThread, skipping it once the activity
 * is destroyed.
 */
package com.duowan.live.anchor.uploadvideo.activity;

import android.app.Activity;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.graphics.PointF;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.auk.ArkUtils;
import com.duowan.auk.ArkValue;
import com.duowan.auk.signal.IASlot;
import com.duowan.auk.ui.widget.ArkToast;
import com.duowan.auk.util.L;
import com.duowan.live.anchor.uploadvideo.VideoConstant;
import com.duowan.live.anchor.uploadvideo.VideoStartActivity;
import com.duowan.live.anchor.uploadvideo.adapter.HomeMenuAdapter;
import com.duowan.live.anchor.uploadvideo.albums.utils.PermissionUtil;
import com.duowan.live.anchor.uploadvideo.api.IVideoEditService;
import com.duowan.live.anchor.uploadvideo.api.IVideoReleaseService;
import com.duowan.live.anchor.uploadvideo.base.SimpleRecyclerAdapter;
import com.duowan.live.anchor.uploadvideo.changehead.ChangeHeadView;
import com.duowan.live.anchor.uploadvideo.changehead.adapter.ChangeHeadAdapter;
import com.duowan.live.anchor.uploadvideo.changehead.info.VideoMsgInfo;
import com.duowan.live.anchor.uploadvideo.changehead.info.VideoStickerInInfo;
import com.duowan.live.anchor.uploadvideo.data.VideoExportProperties;
import com.duowan.live.anchor.uploadvideo.data.VideoProperties;
import com.dallevex.component.login.LoginProperties;
import com.duowan.live.anchor.uploadvideo.event.AIPushEvent;
import com.duowan.live.anchor.uploadvideo.event.Constant;
import com.duowan.live.anchor.uploadvideo.event.UploadCallback;
import com.duowan.live.anchor.uploadvideo.event.VideoEditInterface;
import com.duowan.live.anchor.uploadvideo.helper.UploadVideoHelper;
import com.duowan.live.anchor.uploadvideo.helper.VideoComposerHelper;
import com.duowan.live.anchor.uploadvideo.helper.VideoSaveHelper;
import com.duowan.live.anchor.uploadvideo.info.CropFromInfo;
import com.duowan.live.anchor.uploadvideo.info.VideoInterface;
import com.duowan.live.anchor.uploadvideo.info.VideoUploadInfo;
import com.duowan.live.anchor.uploadvideo.monitor.DraftImportReporter;
import com.duowan.live.anchor.uploadvideo.mvvm.data.model.VideoEditPageFinishEvent;
import com.duowan.live.anchor.uploadvideo.sdk.HyDeviceMgr;
import com.duowan.live.anchor.uploadvideo.sdk.HyPlayerContext;
import com.duowan.live.anchor.uploadvideo.sdk.SdkTracker;
import com.duowan.live.anchor.uploadvideo.sdk.data.CaptionInfo;
import com.duowan.live.anchor.uploadvideo.sdk.data.ClipInfo;
import com.duowan.live.anchor.uploadvideo.sdk.data.ClipMsgInfo;
import com.duowan.live.anchor.uploadvideo.sdk.data.FilterConfig;
import com.duowan.live.anchor.uploadvideo.sdk.data.MenuActionBean;
import com.duowan.live.anchor.uploadvideo.sdk.data.MusicInfo;
import com.duowan.live.anchor.uploadvideo.sdk.data.RecordInfo;
import com.duowan.live.anchor.uploadvideo.sdk.data.StickerInfo;
import com.duowan.live.anchor.uploadvideo.sdk.data.TimelineData;
import com.duowan.live.anchor.uploadvideo.sdk.data.TransitionInfo;
import com.duowan.live.anchor.uploadvideo.sdk.data.VideoHomeMenuCons;
import com.duowan.live.anchor.uploadvideo.sdk.utils.AssetFxUtil;
import com.duowan.live.anchor.uploadvideo.sdk.utils.GifConvertUtil;
import com.duowan.live.anchor.uploadvideo.sdk.utils.HyTimelineUtil;
import com.duowan.live.anchor.uploadvideo.sdk.utils.ScreenUtils;
import com.duowan.live.anchor.uploadvideo.sdk.utils.SuperFastClickListener;
import com.duowan.live.anchor.uploadvideo.sdk.utils.TextAnimUtil;
import com.duowan.live.anchor.uploadvideo.sdk.utils.TimeFormatUtil;
import com.duowan.live.anchor.uploadvideo.sdk.utils.UriUtils;
import com.duowan.live.anchor.uploadvideo.sdk.utils.Util;
import com.duowan.live.anchor.uploadvideo.sdk.utils.VideoDraftManager;
import com.duowan.live.anchor.uploadvideo.sdk.view.actionview.OnFilterListener;
import com.duowan.live.anchor.uploadvideo.sdk.view.canvas.VideoCanvasView;
import com.duowan.live.anchor.uploadvideo.sdk.view.caption.CaptionUtil;
import com.duowan.live.anchor.uploadvideo.sdk.view.caption.OnCaptionListener;
import com.duowan.live.anchor.uploadvideo.sdk.view.caption.VideoCaptionTextEditListener;
import com.duowan.live.anchor.uploadvideo.sdk.view.caption.VideoCaptionView;
import com.duowan.live.anchor.uploadvideo.sdk.view.filter.VideoActionView;
import com.duowan.live.anchor.uploadvideo.sdk.view.music.AudioPlayer;
import com.duowan.live.anchor.uploadvideo.sdk.view.music.AudioUtil;
import com.duowan.live.anchor.uploadvideo.sdk.view.music.OnMusicListener;
import com.duowan.live.anchor.uploadvideo.sdk.view.music.VideoMusicView;
import com.duowan.live.anchor.uploadvideo.sdk.view.sticker.OnStickerClickListener;
import com.duowan.live.anchor.uploadvideo.sdk.view.sticker.StickerAnimUtil;
import com.duowan.live.anchor.uploadvideo.sdk.view.sticker.StickerUtil;
import com.duowan.live.anchor.uploadvideo.sdk.view.sticker.VideoStickerView;
import com.duowan.live.anchor.uploadvideo.sdk.view.template.VideoEmptyActionView;
import com.duowan.live.anchor.uploadvideo.sdk.view.timelineEditor.MultiThumbnailSequenceView;
import com.duowan.live.anchor.uploadvideo.sdk.view.timelineEditor.TimelineEditor;
import com.duowan.live.anchor.uploadvideo.sdk.view.timelineEditor.VideoFrameGenerator;
import com.duowan.live.anchor.uploadvideo.sdk.view.track.TrackData;
import com.duowan.live.anchor.uploadvideo.sdk.view.track.TrackFrameView;
import com.duowan.live.anchor.uploadvideo.sdk.view.track.TrackView;
import com.duowan.live.anchor.uploadvideo.sdk.view.transition.TransitionView;
import com.duowan.live.anchor.uploadvideo.sdk.view.video.AssetEditListener;
import com.duowan.live.anchor.uploadvideo.sdk.view.video.HyVideoFragment;
import com.duowan.live.anchor.uploadvideo.sdk.view.video.HyVideoPlayListener;
import com.duowan.live.anchor.uploadvideo.sdk.view.video.OnFragmentLoadFinishedListener;
import com.duowan.live.anchor.uploadvideo.sdk.view.video.OnLiveWindowClickListener;
import com.duowan.live.anchor.uploadvideo.sdk.view.video.OnUploadListener;
import com.duowan.live.anchor.uploadvideo.sdk.view.video.VideoProgressListener;
import com.duowan.live.anchor.uploadvideo.sdk.view.videolivesticker.LiveStickerUtil;
import com.duowan.live.anchor.uploadvideo.sdk.view.videolivesticker.VideoLiveStickerView;
import com.duowan.live.anchor.uploadvideo.util.FormatUtil;
import com.duowan.live.anchor.uploadvideo.util.StickerExportUtil;
import com.duowan.live.anchor.uploadvideo.util.ThemeUtil;
import com.duowan.live.anchor.uploadvideo.util.VeFileUtils;
import com.duowan.live.anchor.uploadvideo.util.VeReportUtil;
import com.duowan.live.anchor.uploadvideo.util.VideoEditBackDialog;
import com.duowan.live.anchor.uploadvideo.util.VideoReportUtil;
import com.duowan.live.anchor.uploadvideo.viewmodel.VideoEditViewModel;
import com.duowan.live.anchor.videoedit.impl.R;
import com.duowan.live.common.widget.LiveAlert;
import com.duowan.live.one.module.report.Report;
import com.duowan.live.one.util.ThreadPoolUtil;
import com.duowan.live.one.util.ToastUtil;
import com.dallevex.live.service.ServiceCenter;
import com.dallevex.live.utils.collections.ListEx;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.FileUtils;
import com.dallevex.mtp.utils.ThreadUtils;
import com.dallevex.svkit.basic.entity.Changes;
import com.dallevex.svkit.basic.utils.BitmapUtils;
import com.dallevex.svkit.edit.PlayerContext;
import com.dallevex.svkit.edit.SvAudioClip;
import com.dallevex.svkit.edit.SvPathMoveable;
import com.dallevex.svkit.edit.SvTimeline;
import com.dallevex.svkit.edit.SvTimelineEnhanceCaption;
import com.dallevex.svkit.edit.SvTimelineVideoSticker;
import com.dallevex.svkit.edit.SvVideoClip;
import com.dallevex.svkit.edit.SvVideoTrack;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

/**
 * 视频编辑主页面
 */
public class VideoEditActivity extends VideoBaseEditActivity implements View.OnClickListener {
    private static final String TAG = "VideoEditActivity";

    /**
     * Scale between timeline time and track pixels: pixels = time × scale and time = pixels /
     * scale. updatePixelPerMicrosecond and the panels' zoom callbacks set it, and it is mirrored
     * into TimelineData so restoreTimelineScale can read it back.
     */
    private double pixelPerMicrosecond;
    /**
     * One thumbnail description per clip on the SDK video track. syncClipThumbnails rebuilds it,
     * and it is then handed to the timeline editor and to every panel's setTracks, so it must be
     * rebuilt after any change to the track.
     */
    private ArrayList<MultiThumbnailSequenceView.ThumbnailSequenceDesc> mSequenceDescs;
    /**
     * Read from the "activity_Id" intent extra, 0 when absent, and passed on to the material page
     * and the live sticker panel.
     */
    private long mActivityId;
    private FrameLayout mDefaultImgLayout;
    private VideoCaptionView captionView;
    private VideoStickerView stickerView;
    private VideoMusicView musicView;
    private VideoCanvasView canvasView;
    VideoLiveStickerView liveStickerView;
    private ChangeHeadView changeHeadView;
    /**
     * Non-empty when the session was opened from a draft. It turns on draft import reporting and
     * the lost-asset dialog, turns off random transitions, and is handed to draft saving and to
     * the upload info.
     */
    private String mDraftId;
    /**
     * Intent flag that, together with a draft id, makes showLostAssetDialog appear once the data
     * has loaded.
     */
    private boolean isAssetLost;
    private String mSecondaryLabel;
    /**
     * Panel shown instead of the clip edit panel when the selected clip is a placeholder, that is,
     * its file path is the default path.
     */
    private VideoEmptyActionView emptyActionView;

    // 裁剪页面跳转过来的标签
    private CropFromInfo mCropFromInfo;

    /**
     * Holds the home menu items built by VideoHomeMenuCons.buildMenuList, and its click listener
     * dispatches on each item's action id.
     */
    private HomeMenuAdapter mHomeMenuAdapter;
    private MultiThumbnailSequenceView mThumbnailSequenceView;
    private RecyclerView mHomeMenuRecycler;
    private View mTitleBar;
    /**
     * Only receives the playback position from onTimelinePosition.
     */
    private VideoEditViewModel mVideoEditViewModel;
    /**
     * Screen width measured in initData, used as the minimum track width and as the base of the
     * maximum zoom in updatePixelPerMicrosecond.
     */
    private int screenWidth;
    /**
     * Created on first use in handleSaveBeforeExit and released in onDestroy.
     */
    private VideoSaveHelper mVideoSaveHelper;
    private ImageView mImgBackBtn;
    private TextView mExportTextView;
    private TextView mNextBtn;
    private TimelineEditor mTimelineEditor;
    /**
     * Player fragment made by createVideoFragment. It owns the preview window, playback and the
     * duration label, and most seeks go through it.
     */
    private HyVideoFragment mVideoFragment;
    /**
     * Clip models in track order. Entry i describes clip i of the timeline's video track, and
     * selectedIndex indexes into this list.
     */
    private ArrayList<ClipInfo> mClipInfos;
    private VideoActionView actionView;
    private TransitionView mTransitionView;
    /**
     * Filter list from AssetFxUtil, handed to the clip edit panel and the live sticker panel and
     * searched by updateActionView.
     */
    private List filterConfigs;
    /**
     * Transition entries for the gaps between clips. ensureTransitions pads the list to clip count
     * minus one, and the split and delete paths insert or remove entries next to the clip they
     * change.
     */
    private ArrayList<TransitionInfo> mTransitions;
    /** 当前时间戳 */
    private long mCurrentTimeMs;

    /** 当前选中的视频片段索引 */
    private int selectedIndex = -1;

    /**
     * 当前的编辑模式
     */
    private int editMode = -1;

    /**
     * True when at least one clip carries a non-empty travel path. It chooses the home menu list,
     * the value sent with menu reports, and whether autoOpenChangeHead runs.
     */
    private boolean hasChangeHead = false;

    /**
     * 选择素材后是否替换当前片段
     */
    boolean mCompileCancelable = false;

    /**
     * 标记是否在加载数据中
     */
    private volatile boolean mIsLoadData = true;

    /**
     * Decides whether picked media needs transcoding and runs the transcode for a single-clip
     * entry in onCreate; onDestroy sets it to null.
     */
    VideoComposerHelper composerHelper = new VideoComposerHelper();

    /**
     * Set in initViews from the intent's draft id so createTimeline can start the import timeout
     * watch before initData has run.
     */
    private boolean mIsDraftImport = false;
    // 延迟添加片段的任务
    Runnable addClipInfoPendingRunnable = null;
    /**
     * Output path returned by startCompile. The compile dialog's onDismiss reads it, and the back
     * path for comeFrom 16 passes it to the compile page.
     */
    private String mCompiledPath = null;

    /**
     * 根据媒体类型判断：是否需要合成
     */
    private boolean checkConvertor(String type, String path) {

        // The source type is compared with these two string resources, so only media whose source
        // matches the local gallery label or the camera label gets the compose check; any other
        // source type returns false.
        String outputDir = getString(R.string.ve_local_gallery);
        String takeVideo = getString(R.string.ve_video_material_tab_camera);
        if (BitmapUtils.isImageFile(path)) {
            return false;
        }
        //非图片,只对本地视频或拍摄视频格式转码
        if (TextUtils.equals(outputDir, type) || TextUtils.equals(takeVideo, type)) {
            // True means VideoComposerHelper reports the file needs composing before it can be
            // used.
            return !composerHelper.isComposeNotNeeded(path);
        }
        return false;
    }

    /**
     * Builds a ClipInfo for the picked file on a pool thread, then on the main thread either
     * replaces the selected clip or appends a new one. Trim points are set only when endTime >
     * startTime, so a call with 0 and 0, as from onGetLocalVideo, keeps the file's full length.
     */
    final void startCompileAsync(final String mediaPath, final boolean isReplace, final int resourceKind, final long startTime, final long endTime, final String hashTag, final int comeFrom, final String sourceType) {
        ThreadPoolUtil.executorAsync(new Runnable() {
            @Override
            public void run() {
                final ClipInfo clipInfo = new ClipInfo();
                clipInfo.setFilePath(mediaPath);
                clipInfo.setSourceType(sourceType);
                if (endTime > startTime) {
                    clipInfo.setTrimIn(startTime);
                    clipInfo.setTrimOut(endTime);
                }
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // The pool hop can outlive the activity, so the main-thread step stops
                        // here once it is destroyed.
                        if (isActivityDestroyed()) {
                            return;
                        }
                        if (isReplace) {
                            replaceClipMedia(mediaPath, clipInfo);
                        } else {
                            // checkFirstClipResolution runs before the clip is added, so it
                            // returns true only while the list is still empty. That result becomes
                            // isBack, which later makes onAddClipFinished rebind the canvas to the
                            // ratio taken from this clip.
                            addClipInfoAsync(clipInfo, checkFirstClipResolution(clipInfo));
                        }
                    }
                });
            }
        });
    }

    private void releaseVideoSdkIfNeeded() {
        // Runs only when the entry comeFrom is 13. Both the edit service and the release service,
        // when registered, are asked to release the video SDK; quitEditor calls this last, after
        // the timeline has been handed off.
        if (mCropFromInfo != null && mCropFromInfo.comeFrom == 13) {
            IVideoEditService editService = (IVideoEditService) ServiceCenter.getInstance().getService(IVideoEditService.class);
            if (editService != null) {
                editService.releaseVideoSdk();
            }
            IVideoReleaseService releaseService = (IVideoReleaseService) ServiceCenter.getInstance().getService(IVideoReleaseService.class);
            if (releaseService != null) {
                releaseService.releaseVideoSdk();
            }
        }
    }

    private void handleNextClick() {
        // Ignored until onTimelineReady clears mIsLoadData, so a tap during the initial load does
        // nothing.
        if (mIsLoadData) {
            L.info("onNextClick mIsLoadData true");
            return;
        }
        if (HyTimelineUtil.isOverDuration(mClipInfos, VideoProperties.maxDuration)) {
            // The limit is shown as VideoProperties.maxDuration / 60 / 1000 in integer division; a
            // maxDuration of 900000 prints 15.
            ToastUtil.showString(String.format(getString(R.string.ve_video_limit_format),
                    VideoProperties.maxDuration / 60L / 1000L));
            L.error(TAG, "onNext more than 15min");
            return;
        }
        L.info(TAG, "onNextClick...");
        if (timeline != null) {
            // Reports clip, caption, sticker and audio clip counts plus the formatted duration;
            // skipped with a log when the timeline is null.
            VeReportUtil.reportNextStep(mClipInfos.size(), captionView.getCaptionDataList().size(),
                    stickerView.getStickerDataList().size(), HyTimelineUtil.countAudioClips(),
                    FormatUtil.formatDuration(mVideoFragment.getDuration()));
        } else {
            L.error(TAG, "timeline is null...");
        }
        // handleSaveBeforeExit returns true once it has opened the compile page or started a
        // compile; the compile result takes over from there and the release page below is not
        // opened.
        if (handleSaveBeforeExit()) {
            return;
        }
        // An entry with comeFrom 16 ends after the save step and does not reach the release
        // service.
        if (mCropFromInfo != null && mCropFromInfo.comeFrom == 16) {
            L.info(TAG, "onNextClick, from reEdit");
            return;
        }
        if (mClipInfos != null && mCropFromInfo != null) {
            mCropFromInfo.resourceNum = mClipInfos.size();
            // 所有片段类型一致时取该类型, 否则为混合类型3
            int resourceKind = -1;
            for (ClipInfo clipInfo : mClipInfos) {
                if (resourceKind == -1) {
                    resourceKind = clipInfo.getResourceKind();
                    continue;
                }
                if (resourceKind != clipInfo.getResourceKind()) {
                    resourceKind = 3;
                    break;
                }
            }
            mCropFromInfo.resourceKind = resourceKind;
        }
        VideoUploadInfo uploadInfo = new VideoUploadInfo();
        uploadInfo.draftId = mDraftId;
        CropFromInfo cropFromInfo = mCropFromInfo;
        uploadInfo.cropFromInfo = cropFromInfo;
        if (cropFromInfo != null) {
            uploadInfo.channelId = cropFromInfo.channelId;
            uploadInfo.gameName = cropFromInfo.channelName;
            uploadInfo.templateId = cropFromInfo.template;
        }
        IVideoReleaseService service = (IVideoReleaseService) ServiceCenter.getInstance().getService(IVideoReleaseService.class);
        if (service != null) {
            // Opens the release page with type 2 and request code 101. Request 101 results come
            // back through onActivityResult, where they are read for change-head stickers.
            service.editVideoInfo(this, 2, uploadInfo, 101);
        }
        L.info(TAG, "onNextClick finsh");
    }

    private void seekToTime(long time) {
        // Moves the shared playhead. It updates the field, the fragment's time label, TimelineData
        // and the player, then the active overlay; track views are not scrolled here, so callers
        // scroll them.
        mCurrentTimeMs = time;

        mVideoFragment.updateCurPlayTime(mCurrentTimeMs);

        seekPlayerTo(mCurrentTimeMs);

        seekOverlayToTime(mCurrentTimeMs);
    }

    private void onTimelineScaleChanged(double scale, TrackFrameView trackFrameView, boolean isDrag) {
        // Zoom callback from the main editor or a panel. The time is re-read from TimelineData
        // instead of mCurrentTimeMs, and the view is scrolled to it at the new scale, so zooming
        // keeps the playhead on the same time.
        pixelPerMicrosecond = scale;

        mCurrentTimeMs = TimelineData.instance().getTimeStamp();

        seekPlayerTo(mCurrentTimeMs);

        mVideoFragment.updateCurPlayTime(mCurrentTimeMs);

        // trackFrameView is the zooming panel's own strip, or null when the main editor zoomed,
        // which makes seekTimelineTo scroll the main strip instead.
        seekTimelineTo(mCurrentTimeMs, trackFrameView, isDrag);
    }

    private void quitEditor() {
        L.info(TAG, "onQuit...");
        // finish runs first. The timeline and player references are then given to QuitRunnable
        // before the fields are set to null, so the background release gets the live objects while
        // this activity keeps none.
        finish();
        AudioPlayer.getInstance().stop();
        // The runnable captures timeline and playerContext now, before the next two lines null
        // them; moving those lines above this call would release nothing.
        ThreadPoolUtil.executorAsync(new QuitRunnable(timeline, playerContext));
        playerContext = null;
        timeline = null;
        // Clears TimelineData and both bitmap caches, so a later editing session starts from empty
        // shared state.
        clearTimelineCache();
        releaseVideoSdkIfNeeded();
    }

    private void replaceClipUi(final ClipInfo clipInfo) {
        // Second half of a media replacement, run after replaceClipMedia has already rewritten the
        // ClipInfo. The pool thread drops the old clip's frame stickers, rebuilds the timeline
        // from TimelineData and rebuilds thumbnails; the main thread then restores the clip edit
        // panel and moves the playhead to the clip's in point.
        showLoadingImmediately(false);
        ThreadPoolUtil.executorAsync(new Runnable() {
            @Override
            public void run() {
                final long startTime = System.currentTimeMillis();
                // A videoId of -1 means the clip has no SDK id, so it has no stickers tied to it.
                if (stickerView != null && clipInfo.getVideoId() != -1) {
                    stickerView.removeStickersForClip(clipInfo.getVideoId());
                }
                L.info(TAG, "replaceUi removeStickerByVideoId use time:" + (System.currentTimeMillis() - startTime));
                // loadTimelineData reports whether the rebuild succeeded; when it fails, only the
                // loading indicator is hidden and the UI steps below are skipped.
                boolean rebuilt = HyTimelineUtil.loadTimelineData(timeline, false, true);
                L.info(TAG, "replaceUi reBuildVideoTrack use time:" + (System.currentTimeMillis() - startTime));
                if (rebuilt) {
                    syncClipThumbnails();
                    ThreadUtils.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            if (isActivityDestroyed()) {
                                return;
                            }
                            mVideoFragment.switchUploadLy(false, "");
                            hideEmptyAction();
                            restoreEditPanel();
                            mTimelineEditor.replaceVideo(mSequenceDescs);
                            seekToCurrentClipIn();
                            refreshStickerTrack(selectedIndex, true);
                            updateHomeMenu();
                            hideLoading();
                            SvVideoClip clip = HyTimelineUtil.getVideoClip(timeline, selectedIndex);
                            if (clip != null) {
                                // The ClipInfo size is taken from the SDK clip after the rebuild,
                                // with width and height swapped for a 90 or 270 degree source; a
                                // 1920×1080 file with rotation 90 is stored as 1080×1920.
                                if (clip.getSrcRotation() % 180 == 0) {
                                    clipInfo.setWidth(clip.getSrcWidth());
                                    clipInfo.setHeight(clip.getSrcHeight());
                                } else {
                                    clipInfo.setWidth(clip.getSrcHeight());
                                    clipInfo.setHeight(clip.getSrcWidth());
                                }
                            }
                            L.info(TAG, "replaceUi finish use time:" + (System.currentTimeMillis() - startTime));
                        }
                    });
                } else {
                    ThreadUtils.runOnMainThread(() -> hideLoading());
                }
            }
        });
    }

    private void refreshTimelineScale() {
        // Forwards a panel's request to recompute the main editor's scale.
        if (mTimelineEditor != null) {
            mTimelineEditor.refreshScale();
        }
    }

    private void seekOverlayToTime(long time) {
        // Only modes that draw an overlay are refreshed: 0 captions, 1 stickers, 5 live stickers.
        // Music mode 2 and no mode (-1) have nothing to update.
        if (editMode == 0) {
            captionView.refreshCaptionAt(time);
        } else if (editMode == 1) {
            stickerView.updateCurStickerAtTime(time);
        } else if (editMode == 5) {
            liveStickerView.refreshAtTime(time);
        }
    }

    private void seekToPixelPosition(int moveX) {
        // Pixel offset to time, rounded half up. With a scale of 0.012, moveX 150 gives 150 /
        // 0.012 = 12500, and floor(12500.5) is 12500.
        long time = (long) Math.floor(moveX / pixelPerMicrosecond + 0.5);
        TimelineData.instance().setmTimeStamp(time);
        seekToTime(time);
    }

    private void updatePixelPerMicrosecond(boolean reset) {
        // Recomputes the zoom from the timeline duration and stores both in TimelineData. With
        // reset, or when no scale is set yet, the start scale fits 30000 time units into one
        // screen width. The result is then clamped between one screen wide and the maximum zoom.
        if (timeline != null) {
            TimelineData.instance().setVideoDuration(timeline.getDuration());
            if (reset || pixelPerMicrosecond == 0.0) {
                pixelPerMicrosecond = ScreenUtils.getScreenWidth(getActivity()) / 30000.0;
            }
            // Track width at the current scale, rounded to the nearest pixel.
            int totalWidth = (int) (TimelineData.instance().getVideoDuration() * pixelPerMicrosecond + 0.5);
            // maxWidth is the track width at a scale of screenWidth / 3000, and never less than
            // one screen.
            int maxWidth = Math.max((int) (screenWidth * TimelineData.instance().getVideoDuration() / 3000L), screenWidth);
            int minWidth = screenWidth;
            // Short timelines are stretched to fill one screen. With screen 1080 and duration
            // 10000, the start scale 0.036 gives 360 px, so the scale becomes 1080 / 10000 =
            // 0.108.
            if (totalWidth < minWidth) {
                pixelPerMicrosecond = (double) minWidth / TimelineData.instance().getVideoDuration();
            } else if (totalWidth > maxWidth) {
                pixelPerMicrosecond = minWidth / 3000.0;
            }
            TimelineData.instance().setPixelPerMicrosecond(pixelPerMicrosecond);
        }
    }

    private void applyCropResult(RectF rect, int resultType) {
        // Result of the crop page (request 5). The rect is written to the selected SDK clip and to
        // its ClipInfo with the crop mode, and both motion start and end regions are cleared.
        // Without a selected clip nothing is stored, but the player still re-seeks to redraw the
        // frame.
        SvVideoClip videoClip = HyTimelineUtil.getVideoClip(timeline, selectedIndex);
        if (videoClip != null) {
            videoClip.setCutRectF(rect);

            ClipInfo clipInfo = (ClipInfo) ListEx.get(mClipInfos, selectedIndex, null);
            if (clipInfo != null) {
                clipInfo.setCropRectF(rect);
                clipInfo.setCropMode(resultType);
                clipInfo.setNormalStartROI(null);
                clipInfo.setNormalEndROI(null);
            }
        }
        if (mVideoFragment != null) {
            mVideoFragment.seekCurrentTime();
        }
    }

    /**
     * 切换加载状态
     */
    private void handleLoadingState(boolean isLoading, boolean delay) {
        // Panels pass their load-picture flag as the delay argument, so showLoadingDelayed
        // receives it as is.
        if (!isActivityDestroyed()) {
            if (isLoading) {
                showLoadingDelayed(delay);
            } else {
                hideLoading();
            }
        }
    }

    private ArrayList<VideoMsgInfo> buildChangeHeadMsgList() {
        // Lists the clips that carry a travel path for the change-head flow. Each entry's index is
        // the clip's position in mClipInfos, not in the result: for clips without, with and with a
        // path, the entries get indexes 1 and 2. The timestamp starts at the clip's trim in.
        ArrayList<VideoMsgInfo> videoMsgInfos = new ArrayList<>();
        if (mClipInfos == null) {
            L.error(TAG, "未添加视频");
            return videoMsgInfos;
        }
        int index = 0;
        for (ClipInfo clipInfo : mClipInfos) {
            L.info(TAG, "onChangeHeadClick,item:" + clipInfo);
            if (!TextUtils.isEmpty(clipInfo.getTravelPath())) {
                VideoMsgInfo videoMsgInfo = new VideoMsgInfo();
                videoMsgInfo.setIndex(index);
                videoMsgInfo.setVideoPath(clipInfo.getFilePath());
                videoMsgInfo.setTrimIn(clipInfo.getTrimIn());
                videoMsgInfo.setTimestamp(clipInfo.getTrimIn());
                videoMsgInfo.setTrimOut(clipInfo.getTrimOut());
                videoMsgInfo.setSpeed(clipInfo.getSpeed());
                videoMsgInfos.add(videoMsgInfo);
                L.info(TAG, "onChangeHeadClick,add:" + index);
            }
            index++;
        }
        return videoMsgInfos;
    }

    /**
     * 视频拖动回调
     *
     * @param time
     */
    private void onVideoSeek(long time) {
        // False here, before the scroll calls below, marks those scrolls as driven by the player;
        // the panels' onSeekByPixel sets true before a seek that comes from a user drag.
        mTimelineEditor.setIsSeekTimeline(false);

        seekToTime(time);


        // Time to pixels, rounded; 12500 at scale 0.012 gives 150.
        int width = (int) Math.round(time * pixelPerMicrosecond);

        L.info(TAG, "onVideoSeek:" + time + ",moveX:" + width);

        // Only the track of the first visible panel follows the playhead. With no panel open, the
        // main thumbnail strip jumps to the position and the ruler scrolls smoothly to it.
        if (captionView != null && captionView.isShown()) {
            captionView.scrollToTime(width);
        } else if (stickerView != null && stickerView.isShown()) {
            stickerView.scrollToTime(width);
        } else if (musicView != null && musicView.isShown()) {
            musicView.scrollToTime(width);
        } else if (liveStickerView != null && liveStickerView.isShown()) {
            liveStickerView.scrollToTime(width);
        } else {
            if (mTimelineEditor != null && mTimelineEditor.thumbnailSequenceView != null) {
                mTimelineEditor.thumbnailSequenceView.scrollTo(width, 0);
            }
            if (mTimelineEditor != null && mTimelineEditor.rulerView != null) {
                mTimelineEditor.rulerView.smoothScrollTo(width, 0);
            }
        }
    }

    private void autoOpenChangeHead() {
        // Runs only for comeFrom 12 when some clip has a travel path. The panel is filled and
        // hidden at once, and change head starts directly on clip 0; changeHeadAt checks clip 0's
        // own travel path and stops with a toast if it has none.
        if (null != mCropFromInfo && mCropFromInfo.comeFrom == 12 && hasChangeHead) {
            showChangeHeadPanel();
            changeHeadView.hide();
            changeHeadAt(0);
        }
    }

    private void updateNextButtonState() {
        //如果时长超过最大值,提示并禁用发布按钮
        mTimelineEditor.showNotice(
                HyTimelineUtil.isOverDuration(mClipInfos, VideoProperties.maxDuration),
                String.format(getString(R.string.ve_video_limit_format), VideoProperties.maxDuration / 60L / 1000L));
        // Next is enabled only while the total length is within VideoProperties.maxDuration and no
        // placeholder clip remains; the notice above appears in the first case.
        mNextBtn.setEnabled(!HyTimelineUtil.isOverDuration(mClipInfos, VideoProperties.maxDuration) && !HyTimelineUtil.hasDefaultClip(mClipInfos));
    }

    private void hideEmptyAction() {
        // Hides the placeholder panel only when it is visible, so repeated calls do nothing.
        if (emptyActionView.getVisibility() == View.VISIBLE) {
            emptyActionView.hide();
        }
    }

    private void updateActionView(ClipInfo clipInfo, int clickIndex) {
        // Fills the clip edit panel from one clip. Filter intensity is stored from 0 to 1 and
        // shown on a 0–100 seek bar, so 0.75 becomes 75; the change-head button appears only for
        // clips with a travel path.
        if (clipInfo == null) {
            return;
        }
        FilterConfig filterConfig = clipInfo.getFilterConfig();
        int filterIndex = AssetFxUtil.indexOfFilter(filterConfigs, filterConfig);
        float proportion = filterConfig.getFilterIntensity();
        actionView.setClipInfo(clipInfo);
        actionView.setFilterInfo(filterConfig);
        actionView.setCurrentSelect(filterIndex);
        actionView.setIsPic(clipInfo.isClipTypeTwo());
        actionView.setSeekBarProgress((int) (proportion * 100.0F));
        actionView.setChecked(clipInfo.isOpenPhotoMove());
        actionView.setLabels(clipInfo.getDisplayName(), mSecondaryLabel);
        actionView.setOpacity(clipInfo.getOpacity());
        actionView.setVideoVolume(clipInfo.getVolume());
        actionView.setVideoChanges(clipInfo.getChanges());
        actionView.setVideoSpeed(clipInfo.getSpeed());
        actionView.setVideoIndex(clickIndex);
        actionView.setHasChangeHead(!TextUtils.isEmpty(clipInfo.getTravelPath()));
        if (!TextUtils.isEmpty(clipInfo.getTravelPath())) {
            VideoReportUtil.reportChangeHeadClipShow(clipInfo.getSourceType());
        }
    }

    /**
     * 直播画面被点击事件
     */
    private void handleLiveWindowClick() {
        // A tap on the preview first closes an open sticker list; only when none is open does it
        // leave the timeline's adjust mode.
        if (stickerView.isStickerPanelShown()) {
            stickerView.setStickerListVisible(false);
        } else if (mTimelineEditor != null && mTimelineEditor.isAdjusting()) {
            mTimelineEditor.setAdjustMode(false);
        }
    }

    /**
     * 替换选中视频片段的媒体文件
     *
     * @param originPath 新视频文件路径
     * @param newClipInfo 新视频对应的ClipInfo
     */
    final void replaceClipMedia(String originPath, ClipInfo newClipInfo) {
        // The replaced slot is the selected clip; with nothing selected (-1) nothing changes.
        int clipInfoIndex = selectedIndex;
        if (clipInfoIndex < 0) {
            return;
        }
        ClipInfo clipInfo = mClipInfos.get(clipInfoIndex);
        // Length of the new media: its trim range, or the whole file when trimOut equals trimIn.
        long trimDuration = newClipInfo.getTrimOut() - newClipInfo.getTrimIn();
        long duration = trimDuration == 0L ? newClipInfo.getDuration() : trimDuration;
        float originClipSpeed = clipInfo.getSpeed();
        //变为原始的速度，对时长进行计算
        long gradientDuration = (long) ((clipInfo.getTrimOut() - clipInfo.getTrimIn()) / originClipSpeed);
        clipInfo.setSpeed(1.0F);
        // A replacement shorter than the slot is rejected unless it is a picture (media type 2) or
        // the slot is an empty placeholder, and any earlier speed is put back before returning.
        if (gradientDuration > duration && newClipInfo.getClipType() != 2 && !HyTimelineUtil.isDefaultPath(clipInfo.getFilePath())) {
            ToastUtil.showString(ArkValue.gContext.getString(R.string.ve_video_replace_error, TimeFormatUtil.formatTime(gradientDuration)));
            clipInfo.setSpeed(originClipSpeed);
            return;
        }

        if (newClipInfo.getClipType() == 2) {
            // Picture media (clip type 2) switches the edit panel to its picture controls.
            actionView.setIsPic(true);
        } else {
            actionView.setIsPic(false);
        }

        clipInfo.setClipType(newClipInfo.getClipType());
        clipInfo.setFilePath(originPath);
        clipInfo.setTrimIn(newClipInfo.getTrimIn());
        // The new media fills the slot's length from its own trim in, capped at the file length:
        // slot 2000, trim in 1000 and duration 2500 give trim out 2500. The crop is reset to the
        // full frame, and the travel path is taken from the new media.
        clipInfo.setTrimOut(Math.min(newClipInfo.getTrimIn() + gradientDuration, newClipInfo.getDuration()));
        clipInfo.setDuration(newClipInfo.getDuration());
        clipInfo.setCropRectF(new RectF(0.0F, 0.0F, 1.0F, 1.0F));
        clipInfo.setTravelPath(newClipInfo.getTravelPath());

        actionView.setHasChangeHead(!TextUtils.isEmpty(clipInfo.getTravelPath()));
        // The ClipInfo already holds the new media here; replaceClipUi rebuilds the SDK track from
        // the models.
        replaceClipUi(clipInfo);
    }

    private void hideActionView() {
        // Hides the clip edit panel only when it is showing.
        if (actionView.isShowing()) {
            actionView.hide();
        }
    }

    private void restoreTimelineScale() {
        // Panels may zoom their own strip, so on close the shared scale is read back from
        // TimelineData and pushed to the main thumbnail strip, the gesture handler and the ruler.
        pixelPerMicrosecond = TimelineData.instance().getPixelPerMicrosecond();
        if (mTimelineEditor.thumbnailSequenceView != null) {
            mTimelineEditor.thumbnailSequenceView.queuePixelPerMillisecond(pixelPerMicrosecond, false);
        }

        if (mTimelineEditor.gestureHandler != null) {
            mTimelineEditor.gestureHandler.reloadTimeline();
        }

        if (mTimelineEditor.rulerView != null) {
            mTimelineEditor.rulerView.scheduleInit();
        }
    }

    /**
     * 初始化captionListener
     */
    private void initCaptionListener() {
        // Caption panel callbacks. Loading, zoom and seek go to the shared helpers above; a
        // finished drag writes new times into both the SDK caption and its CaptionInfo; close
        // leaves caption mode and saves the track.
        captionView.setListener(new OnCaptionListener() {
            @Override
            public void onLoading(boolean isShowLoading, boolean isLoadPic) {
                handleLoadingState(isShowLoading, isLoadPic);
            }

            @Override
            public void onScaleChanged(double xPixelsPerMicrosecond, boolean isDragEnd) {
                onTimelineScaleChanged(xPixelsPerMicrosecond, captionView.getTrackFrameView(), isDragEnd);
            }

            @Override
            public void onRefreshScale() {
                refreshTimelineScale();
            }

            @Override
            public void onNextEnable(boolean isLocked) {

            }

            @Override
            public void onSeekByPixel(int width) {
                // True marks the following seek as coming from the user's drag on the caption
                // strip.
                mTimelineEditor.setIsSeekTimeline(true);
                seekToPixelPosition(width);
            }

            @Override
            public void onActionStart() {

            }

            @Override
            public void onTrackSelected(TrackData trackData) {
                SvTimelineEnhanceCaption item = null;
                if (trackData != null) {
                    item = CaptionUtil.getCaptionById(trackData.id, timeline);
                }
                captionView.setCurrentCaption(item);
                if (mVideoFragment != null) {
                    // Re-seeking while playing holds the preview on the current time when the
                    // selection changes.
                    if (mVideoFragment.isPlaying()) {
                        mVideoFragment.seekCurrentTime();
                    }
                }
            }

            @Override
            public void onClipTrackData(final TrackData clipData, int type, boolean isDragEnd) {
                if (mVideoFragment != null) {
                    if (mVideoFragment.isPlaying()) {
                        mVideoFragment.seekCurrentTime();
                    }
                }
                SvTimelineEnhanceCaption caption = captionView.getCurCaption();
                // Track pixels to time with the same half-up rounding as seekToPixelPosition.
                long inPoint = (long) Math.floor(clipData.startX / pixelPerMicrosecond + 0.5);
                long outPoint = (long) Math.floor(clipData.endX / pixelPerMicrosecond + 0.5);

                // For drag type 3 at drag end, the caption is looked up by the dragged track's id
                // and any current selection is cleared.
                if (type == 3 && isDragEnd) {
                    caption = CaptionUtil.getCaptionById(clipData.id, timeline);
                    if (captionView.getCurCaption() != null) {
                        captionView.getTrackDataById(-1);
                        captionView.setCurrentCaption(null);
                    }
                }
                if (isDragEnd && caption == null) {
                    caption = CaptionUtil.getCaptionById(clipData.id, timeline);
                }
                // At drag end the SDK caption and the stored CaptionInfo get the same in and out
                // points, then the text animation is re-applied with the new range. A caption id
                // missing from the data list (position -1) leaves the SDK caption unchanged.
                if (isDragEnd && caption != null) {
                    int position = CaptionUtil.indexOfCaptionId(caption.getId(), captionView.getCaptionDataList());
                    if (position >= 0) {
                        caption.setTimeMs(inPoint, outPoint);
                        ((CaptionInfo) captionView.getCaptionDataList().get(position)).setInPoint(inPoint);
                        ((CaptionInfo) captionView.getCaptionDataList().get(position)).setOutPoint(outPoint);
                        TextAnimUtil.applyTextAnim(caption, (CaptionInfo) captionView.getCaptionDataList().get(position), clipData);
                        captionView.updateTrackCaption(captionView.getCurCaption());
                    }
                    if (mVideoFragment != null) {
                        mVideoFragment.seekCurrentTime();
                    }
                }
            }

            @Override
            public void onCaptionClose() {
                // Closing leaves overlay mode, restores the shared zoom, saves the caption track
                // so the main editor redraws it, scrolls back to the playhead and pauses.
                setEditMode(-1);

                restoreTimelineScale();

                captionView.saveTrackData();
                mTimelineEditor.refreshTracks();
                refreshTimelineAt(mCurrentTimeMs);
                stopPlayback();
            }
        });
    }

    private void refreshTimelineAt(long time) {
        // Scrolls the main strip and ruler to the time, then seeks; panel strips are not scrolled
        // here.
        int moveX = (int) Math.round(time * pixelPerMicrosecond);
        if (mTimelineEditor.thumbnailSequenceView != null) {
            mTimelineEditor.setIsSeekTimeline(false);
            mTimelineEditor.thumbnailSequenceView.scrollTo(moveX, 0);
        }
        if (mTimelineEditor.rulerView != null) {
            mTimelineEditor.rulerView.smoothScrollTo(moveX, 0);
        }
        seekToTime(time);
    }

    /**
     * 更新视频编辑 主界面按钮列表
     */
    private void updateHomeMenu() {
        // 判断是否有片段带轨道信息
        boolean findVideoClip = false;
        // Once a clip with a travel path is found, later clips are skipped, so the flag ends true
        // if any clip has one and false for an empty list.
        for (int i = 0; i < mClipInfos.size(); i++) {
            if (!findVideoClip) {
                ClipInfo clipInfo = mClipInfos.get(i);
                if (clipInfo.getTravelPath() != null &&
                        !TextUtils.isEmpty(clipInfo.getTravelPath())) {

                    findVideoClip = true;
                } else {
                    findVideoClip = false;
                }
            }
        }
        hasChangeHead = findVideoClip;
        // The menu list depends only on whether change head is available, and it is rebuilt and
        // redrawn in full on each call.
        List data = VideoHomeMenuCons.buildMenuList(hasChangeHead);
        mHomeMenuAdapter.setDatas(data);
        mHomeMenuAdapter.notifyDataSetChanged();

        VideoReportUtil.reportMainMenu(hasChangeHead ? "1" : "0");
    }


    private void seekTimelineTo(long time, TrackFrameView trackFrameView, boolean isDragEnd) {
        // Scrolls the given panel strip when it is on screen; otherwise it scrolls the main strip,
        // and the ruler only when the drag has not ended. The seek at the end runs in both cases.
        int moveX = (int) Math.round(time * pixelPerMicrosecond);
        if (trackFrameView != null && trackFrameView.isAttachedToWindow() && trackFrameView.getMultiSequenceView() != null) {
            trackFrameView.getMultiSequenceView().scrollTo(moveX, 0);
        } else {
            boolean canSeek = mTimelineEditor.thumbnailSequenceView != null;

            if (canSeek) {
                mTimelineEditor.setIsSeekTimeline(false);

                mTimelineEditor.thumbnailSequenceView.scrollTo(moveX, 0);

                if (!isDragEnd) {
                    mTimelineEditor.rulerView.smoothScrollTo(moveX, 0);
                }
            }
        }

        seekToTime(time);

    }

    /**
     * 检查是否为第一个片段，若是则按其宽高设置分辨率和比例
     *
     * @param clipInfo 要检查的片段信息
     * @return true 表示是第一个片段已处理；false 表示不是第一个片段
     */
    final boolean checkFirstClipResolution(ClipInfo clipInfo) {
        // Only the first clip sets the canvas: its width and height fix the ratio and resolution
        // in TimelineData, and later clips leave them unchanged.
        if (mClipInfos.size() == 0) {
            int makeRatio = Util.calcRatio(clipInfo.getWidth(), clipInfo.getHeight());
            TimelineData.instance().setVideoResolution(Util.calcResolution(makeRatio, clipInfo.getWidth(), clipInfo.getHeight()));
            TimelineData.instance().setMakeRatio(makeRatio);
            return true;
        }
        return false;

    }

    private void seekPlayerTo(long time) {
        // TimelineData is updated even when no fragment exists, so code that reads the timestamp
        // sees the new time.
        TimelineData.instance().setmTimeStamp(time);
        if (mVideoFragment != null) {
            mVideoFragment.seekTimeline(time);
        }
    }

    private void initEmptyActionListener() {
        // Placeholder panel actions: delete removes the selected clip, finish clears the
        // selection, and add opens the material page in replace mode, so the picked media fills
        // the placeholder.
        emptyActionView.setListener(new VideoEmptyActionView.OnEmptyActionListener() {
            @Override
            public void onDelete() {
                deleteCurrentClip();
            }

            @Override
            public void onFinish() {
                clearSelectedClip();
            }

            @Override
            public void onAdd() {
                goVideoMaterial(true);
            }
        });
    }

    private void seekToCurrentClipIn() {
        // Jumps to the selected clip's in point, or to 0 when no SDK clip matches selectedIndex.
        SvVideoClip clip = HyTimelineUtil.getVideoClip(timeline, selectedIndex);
        if (clip != null) {
            seekTimelineTo(clip.getInPoint(), null, false);
        } else {
            seekTimelineTo(0L, null, false);
        }
    }

    private void loadFilterConfigs() {
        // Loads the filter list that updateActionView and both panel listeners read.
        filterConfigs = AssetFxUtil.getFilterConfigs();
    }

    /**
     * 切割一段视频
     * 在当前时间点把选中片段分成两段
     */
    private void addClipSegment() {
        // Splitting adds a clip, so it is refused once 30 clips exist.
        if (mClipInfos.size() >= 30) {
            ToastUtil.showResString(R.string.ve_clip_limit);
            return;
        }
        showLoadingImmediately(false);
        ThreadPoolUtil.executorAsync(new Runnable() {
            @Override
            public void run() {
                if (isActivityDestroyed()) {
                    return;
                }

                // Selection, timeline and list are checked on the pool thread, where the split
                // runs.
                if (selectedIndex == -1 || timeline == null || mClipInfos == null || mClipInfos.size() <= selectedIndex) {
                    hideLoading();
                    return;
                }
                ClipInfo oldClip = mClipInfos.get(selectedIndex);
                // A split at time 0 is refused.
                if (mCurrentTimeMs == 0L) {
                    ArkToast.show(R.string.ve_segment_limit);
                    hideLoading();
                    return;
                }
                SvVideoTrack videoTrack = timeline.getVideoTrack();
                SvVideoClip newSvVideoClip = videoTrack.getClipAtIndex(selectedIndex);
                if (newSvVideoClip == null) {
                    hideLoading();
                    return;
                }
                //sdk给的时长
                long oldDurationInSdk = newSvVideoClip.getOutPoint() - newSvVideoClip.getInPoint();
                long clipDuration = oldClip.getDuration();
                long oldSvVideoClipPointDiff = mCurrentTimeMs - newSvVideoClip.getInPoint();
                // The clip must be at least 3000 long on the timeline and the cut at least 1000
                // from each end. For a clip from 10000 to 14000, a cut at 10500 is refused (500
                // from the start) and a cut at 12000 is allowed.
                if (oldDurationInSdk < 3000L || oldSvVideoClipPointDiff < 1000L
                        || oldDurationInSdk - oldSvVideoClipPointDiff < 1000L) {
                    ArkToast.show(R.string.ve_segment_limit);
                    hideLoading();
                    return;
                }
                //分割点需要按变速换算
                long addDurationInSdk = (long) ((oldSvVideoClipPointDiff) * newSvVideoClip.getSpeed() + newSvVideoClip.getTrimIn());
                ClipInfo newClipInfo = oldClip.clone();
                // The copy goes right after the split clip, and a fresh transition is inserted at
                // selectedIndex, so the list keeps one entry between each pair of clips.
                if (mClipInfos.size() > selectedIndex + 1) {
                    mClipInfos.add(selectedIndex + 1, newClipInfo);
                    mTransitions.add(selectedIndex, new TransitionInfo());

                } else {
                    if (mClipInfos.size() > selectedIndex) {
                        mTransitions.add(selectedIndex, new TransitionInfo());
                    } else {
                        mTransitions.add(new TransitionInfo());
                    }
                    mClipInfos.add(newClipInfo);
                }

                // 按分割点重新计算两段的运动区域
                RectF oldInitSrcRect = newSvVideoClip.getStartRioRectF();
                RectF oldTgtSrcRect = newSvVideoClip.getEndRioRectF();
                RectF newInitSrcRect = new RectF();
                float splitPoint = addDurationInSdk;
                float totalDuration = clipDuration;
                // The crop region is interpolated linearly at splitPoint / clip duration. A start
                // left of 0 and end left of 0.2 with split 4500 of 9000 give 0.1; the first half
                // now ends at this region and the second half runs from it to the old end region.
                newInitSrcRect.left = (oldTgtSrcRect.left - oldInitSrcRect.left) * splitPoint / totalDuration + oldInitSrcRect.left;
                newInitSrcRect.right = (oldTgtSrcRect.right - oldInitSrcRect.right) * splitPoint / totalDuration + oldInitSrcRect.right;
                newInitSrcRect.top = (oldTgtSrcRect.top - oldInitSrcRect.top) * splitPoint / totalDuration + oldInitSrcRect.top;
                newInitSrcRect.bottom = (oldTgtSrcRect.bottom - oldInitSrcRect.bottom) * splitPoint / totalDuration + oldInitSrcRect.bottom;
                RectF newTgtSrcRect = new RectF();
                newTgtSrcRect.left = oldTgtSrcRect.left;
                newTgtSrcRect.right = oldTgtSrcRect.right;
                newTgtSrcRect.top = oldTgtSrcRect.top;
                newTgtSrcRect.bottom = oldTgtSrcRect.bottom;
                //update the old svclip
                newSvVideoClip.setImageMotionROI(oldInitSrcRect, newInitSrcRect);
                // The first half ends at the cut; the copy keeps the old trim out and starts at
                // the cut, so together they cover the original range.
                oldClip.setTrimOut(addDurationInSdk);
                //change the old SvVideoClip outpoint
                newSvVideoClip.changeTrimOutPoint(addDurationInSdk, true);
                //fill the new clip
                newClipInfo.setTrimIn(addDurationInSdk);

                // Returns the id of the inserted SDK clip, which the copied stickers below are
                // tagged with.
                int orginVideoClipIndex = HyTimelineUtil.addVideoClipWithMotion(videoTrack, newClipInfo, true, selectedIndex + 1, true, newInitSrcRect, newTgtSrcRect);

                //如果有贴纸,copy 给新的片段
                ArrayList copySliderTrackDataList = StickerAnimUtil.filterStickersByVideo(TimelineData.instance().getFrameStickerArray(), oldClip.getVideoId(), true);
                if (copySliderTrackDataList.size() > 0) {
                    ArrayList<StickerInfo> copySliderTrackDataArray = new ArrayList<>();
                    for (int i = 0; i < copySliderTrackDataList.size(); i++) {
                        StickerInfo copySliderTrackData = ((StickerInfo) copySliderTrackDataList.get(i)).clone();
                        copySliderTrackData.getStickerAnimItem().setVideoId(orginVideoClipIndex);
                        copySliderTrackDataArray.add(copySliderTrackData);
                    }
                    if (stickerView != null) {
                        SvVideoClip newClip = videoTrack.getClipById(orginVideoClipIndex);
                        stickerView.replaceFrameStickers(newClip, copySliderTrackDataArray);
                    }
                }
                syncClipThumbnails();
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isActivityDestroyed()) {
                            return;
                        }
                        // Only the strip redraw needs the main thread; the models and SDK track
                        // were updated on the pool thread.
                        mTimelineEditor.refreshSequenceView(false, mSequenceDescs);
                    }
                });
                hideLoading();
            }
        });
    }

    private void initHomeMenu() {
        // The home menu is a horizontal list; item clicks dispatch on the MenuActionBean action
        // id.
        mHomeMenuAdapter = new HomeMenuAdapter();
        mHomeMenuRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mHomeMenuRecycler.setAdapter(mHomeMenuAdapter);
        mHomeMenuAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                String actionId = ((MenuActionBean) mHomeMenuAdapter.getDatas().get(position)).getActionId();

                // Every menu action needs the timeline, so taps before it exists only show a retry
                // toast.
                if (timeline == null) {
                    ToastUtil.showResString(R.string.ve_video_retry);
                    return;
                }

                if (mVideoFragment != null) {
                    mVideoFragment.seekCurrentTime();
                }
                //裁剪
                if (actionId.equals("ID_HOME_CUT")) {
                    // Cut clears the strip selection and refreshes the Next button.
                    mThumbnailSequenceView.setSelectedIndex(false, -1);
                    updateNextButtonState();
                    Report.reportEvent("usr/click/cut/videoedit-edit", "用户/点击/剪辑/视频工具-编辑页");
                }
                //字幕
                else if (actionId.equals("ID_HOME_CAPTION")) {
                    showCaptionPanel(null);
                    Report.reportEvent("click/videoedit/text", "点击/视频编辑/文字入口");
                }
                //贴纸
                else if (actionId.equals("ID_HOME_STICKER")) {
                    showStickerPanel(null);
                    Report.reportEvent("click/videoedit/picture", "点击/视频编辑/贴纸入口");
                }
                //音乐
                else if (actionId.equals("ID_HOME_MUSIC")) {
                    // Music and picture-in-picture check PermissionUtil.granted first and stop
                    // after requesting permission when it is not granted.
                    if (!PermissionUtil.granted) {
                        checkPermission();
                        return;
                    }
                    setEditMode(2);
                    musicView.setVideoVolume(HyTimelineUtil.getOriginVolume(timeline));
                    musicView.setEditType(2);
                    musicView.bindTimeline(timeline, mVideoFragment);
                    // The music panel opens at the current playhead with the current clip layout.
                    musicView.setTracks(mSequenceDescs, mCurrentTimeMs, false);
                    musicView.selectAt(mCurrentTimeMs);
                    musicView.show2();
                    Report.reportEvent("click/videoedit/music", "点击/视频编辑/音乐入口");
                }
                //画布
                else if (actionId.equals("ID_HOME_CANVAS")) {
                    setEditMode(-1);
                    canvasView.bindTimeline(timeline, mVideoFragment);
                    canvasView.show2();
                    Report.reportEvent("click/videoedit/canvas", "点击/视频编辑/画布入口");
                }
                //画中画
                else if (actionId.equals("ID_HOME_PICTURE_IN_PICTURE")) {
                    if (!PermissionUtil.granted) {
                        checkPermission();
                        return;
                    }
                    showLiveSticker(null);
                    VideoReportUtil.reportPictureInPicture();
                }
                else if (actionId.equals("ID_HOME_CHANGE_HEAD")) {
                    ArrayList<VideoMsgInfo> msgs = buildChangeHeadMsgList();
                    // With exactly one eligible clip, change head starts on it directly, unless
                    // VideoConstant.enableUploadFeature is already set, which changeHeadAt sets to
                    // block a repeat entry. Zero or several eligible clips open the list panel
                    // instead.
                    if (msgs != null && msgs.size() == 1) {
                        VideoMsgInfo videoMsgInfo = msgs.get(0);
                        if (VideoConstant.enableUploadFeature) return;
                        changeHeadAt(videoMsgInfo.getIndex());
                        VideoReportUtil.reportChangeHeadClick();
                    } else {
                        showChangeHeadPanel();
                    }
                }
            }
        });
    }

    private void setSelectedClip(int index) {
        // The selection is mirrored into TimelineData so code reading the clip index there sees
        // the same clip.
        selectedIndex = index;
        TimelineData.instance().setClipIndex(selectedIndex);
    }

    private void initVideoFragmentListeners() {
        // Wires player callbacks: preview taps, the upload button, progress drags, playback
        // position, end of playback, preview edits on overlays and caption text editing.
        if (mVideoFragment != null) {
            mVideoFragment.setLiveWindowClickListener(new OnLiveWindowClickListener() {
                @Override
                public void onLiveWindowClick() {
                    handleLiveWindowClick();
                }
            });

            mVideoFragment.setUploadListener(new OnUploadListener() {
                @Override
                public void onUploadClick() {
                    // The upload button opens the material page in replace mode.
                    goVideoMaterial(true);
                }
            });

            mVideoFragment.setVideoProgressListener(new VideoProgressListener() {
                @Override
                public void onProgressChanged(long timeUs) {
                    // A progress-bar drag goes through onVideoSeek, which seeks and scrolls the
                    // visible track.
                    onVideoSeek(timeUs);
                }

                @Override
                public void onPlayStateChanged(boolean isPlaying) {
                    if (isPlaying) {
                        mVideoFragment.startPlay();
                    }
                }
            });

            mVideoFragment.setVideoPlayListener(new HyVideoPlayListener() {
                @Override
                public void onTimelinePosition(long timeUs) {
                    // During playback the position goes to the view model, the field and
                    // TimelineData, then to the active overlay, and the visible track scrolls to
                    // it.
                    if (mVideoEditViewModel != null) {
                        mVideoEditViewModel.setPosition(timeUs);
                    }
                    mCurrentTimeMs = timeUs;

                    TimelineData.instance().setmTimeStamp(mCurrentTimeMs);

                    int moveX = (int) Math.round(timeUs * pixelPerMicrosecond);

                    seekOverlayToTime(timeUs);

                    if (captionView != null && captionView.isShown()) {
                        captionView.scrollToTime(moveX);
                    } else if (stickerView != null && stickerView.isShown()) {
                        stickerView.scrollToTime(moveX);
                    } else if (musicView != null && musicView.isShown()) {
                        musicView.scrollToTime(moveX);
                    } else if (liveStickerView != null && liveStickerView.isShown()) {
                        liveStickerView.scrollToTime(moveX);
                    } else {
                        if (mTimelineEditor.thumbnailSequenceView != null) {
                            mTimelineEditor.thumbnailSequenceView.scrollTo(moveX, 0);
                        }

                        if (mTimelineEditor != null && mTimelineEditor.rulerView != null) {
                            mTimelineEditor.rulerView.smoothScrollTo(moveX, 0);
                        }
                    }
                }

                @Override
                public void onPlaybackEof() {
                    final TransitionView finalView = mTransitionView;
                    // When playback ends with the transition panel open, the player seeks to the
                    // transition's start and, after 100, plays from its real in to its real out
                    // again, so the transition preview repeats.
                    if (finalView != null && finalView.isShown()) {
                        if (mVideoFragment != null) {
                            mVideoFragment.updateCurPlayTime(finalView.getRealIn());
                            mVideoFragment.seekTimeline(finalView.getRealIn());
                        }
                        ArkValue.gMainHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // 播放转场过渡视频
                                long transIn = finalView.getRealIn();
                                long transOut = finalView.getRealOut();
                                // A real out of 0 or less gives no range to play.
                                if (transOut > 0L && mVideoFragment != null) {
                                    mVideoFragment.playVideo(transIn, transOut);
                                }
                            }
                        }, 100L);

                    }

                }

                @Override
                public void onSeekFinished(long p) {
                }

                @Override
                public void onPlaybackStopped() {

                    // When playback stops in caption or sticker mode with nothing selected, the
                    // item under the playhead is selected.
                    if (editMode == 0) {
                        if (captionView.getCurCaption() == null) {
                            captionView.selectCaptionFromTimeline();
                        }
                    } else if (editMode == 1) {
                        if (stickerView.getCurSelectAnimatedSticker() == null) {
                            stickerView.selectStickerAtCurrentTime();
                        }
                    }
                }

                @Override
                public void onPlayingChanged(boolean isPlaying) {
                    // The screen stays on only while playing. Playback also clears the seek flag
                    // of the main editor and of the active panel.
                    if (isPlaying) {
                        mTimelineEditor.setIsSeekTimeline(false);
                        if (editMode == 0 && captionView != null) {
                            captionView.setIsSeekTimeline(false);
                        } else if (editMode == 1 && stickerView != null) {
                            stickerView.setIsSeekTimeline(false);
                        } else if (editMode == 2 && musicView != null) {
                            musicView.setIsSeekTimeline(false);
                        } else if (editMode == 5 && liveStickerView != null) {
                            liveStickerView.setIsSeekTimeline(false);
                        }

                        ThemeUtil.setKeepScreenOn(getActivity(), true);
                    } else {
                        ThemeUtil.setKeepScreenOn(getActivity(), false);
                    }
                }
            });

            mVideoFragment.setAssetEditListener(new AssetEditListener() {
                @Override
                public void onAnimChanged(boolean isEnable) {
                    // Preview edits go to the panel for the current editMode; other modes ignore
                    // them.
                    if (editMode == 0 && captionView != null) {
                        captionView.syncTranslation(isEnable);
                    } else if (editMode == 1 && stickerView != null) {
                        stickerView.applyStickerAnim(isEnable);
                    } else if (editMode == 5 && liveStickerView != null) {
                        liveStickerView.saveTranslation(isEnable);
                    }
                }

                @Override
                public void onFlipChanged(boolean[] result) {
                    // Flip results go to the sticker panel whatever the mode.
                    stickerView.applyFlip(result);
                }

                @Override
                public void onPointTouched(PointF point) {
                    if (editMode == 0 && captionView != null) {
                        captionView.selectCaptionByPoint(point);

                    } else if (editMode == 1 && stickerView != null) {

                        stickerView.selectStickerByTouch(point);

                    } else if (editMode == 5 && liveStickerView != null) {
                        liveStickerView.selectStickerAt(point);
                    } else if (editMode == -1) {
                        // With no panel open, a tap that hits an item opens its panel with it
                        // selected. The pair's first value is the item type, using the same 0, 1
                        // and 5 as editMode.
                        Pair pair = mVideoFragment.findCaptionByHandClick(point);
                        if (pair != null) {
                            int type = (Integer) pair.first;
                            switch (type) {
                                case 0:
                                    showCaptionPanel((SvTimelineEnhanceCaption) pair.second);
                                    break;
                                case 1:
                                    showStickerPanel((SvPathMoveable) pair.second);
                                    break;
                                case 5:
                                    showLiveSticker((SvTimelineVideoSticker) pair.second);
                                    break;
                            }
                        }
                    }
                }

                @Override
                public void onTransformEnd() {
                    if (editMode == 0 && captionView != null) {
                        captionView.syncCaptionTransform();
                    } else if (editMode == 1 && stickerView != null) {
                        stickerView.refreshCurSticker();
                    } else if (editMode == 5 && liveStickerView != null) {
                        liveStickerView.saveScaleAndRotation();
                    }
                }

                @Override
                public void onDeleteRequested() {
                    if (editMode == 0 && captionView != null) {
                        captionView.deleteCaption();
                    } else if (editMode == 1 && stickerView != null) {
                        stickerView.deleteSticker();
                    } else if (editMode == 5 && liveStickerView != null) {
                        liveStickerView.deleteSticker();
                    }
                }
            });

            mVideoFragment.setCaptionTextEditListener(new VideoCaptionTextEditListener() {
                @Override
                public void onCaptionTextEdit() {
                    L.info("onCaptionTextEdit=====");
                    if (captionView == null) {
                        return;
                    }
                    // Both branches open the caption panel with the current caption's text and the
                    // keyboard; the second also clears the inner-draw-rect flag first.
                    if (!captionView.isCaptionInnerDrawRect() && captionView.getCurCaption() != null) {
                        captionView.loadCaptionToPanel();
                        captionView.show2();
                        captionView.changeTextContent(captionView.getCurCaption().getText());
                        captionView.showInput();
                    } else if (captionView.getCurCaption() != null) {
                        captionView.loadCaptionToPanel();
                        captionView.show2();
                        captionView.changeTextContent(captionView.getCurCaption().getText());
                        captionView.showInput();
                        captionView.setCaptionInnerDrawRect(false);
                    }
                }
            });

        }
    }

    private void setEditMode(int editMode) {
        // The fragment receives the same mode, and draws the edit border only for captions (0),
        // stickers (1) and live stickers (5).
        this.editMode = editMode;
        if (mVideoFragment != null) {
            this.mVideoFragment.setEditMode(editMode);

            boolean showBorder = false;
            switch (editMode) {
                case 0:
                case 1:
                case 5:
                    showBorder = true;

                    break;
            }
            this.mVideoFragment.setDrawRectVisbile(showBorder);
        }
    }

    private void initStickerListener() {
        // Picture-in-picture (live sticker) panel callbacks for mode 5. Unlike the other panels,
        // its onNextEnable toggles the Next button.
        liveStickerView.setFilterConfig(filterConfigs);
        liveStickerView.setListener(new OnStickerClickListener() {
            @Override
            public void onActionStart() {

            }

            @Override
            public void onLoading(boolean isShowLoading, boolean isLoadPic) {
                handleLoadingState(isShowLoading, isLoadPic);
            }

            @Override
            public void onScaleChanged(double xPixelsPerMicrosecond, boolean isDragEnd) {
                onTimelineScaleChanged(xPixelsPerMicrosecond, liveStickerView.getTrackFrameView(), isDragEnd);
            }

            @Override
            public void onRefreshScale() {
                refreshTimelineScale();
            }

            @Override
            public void onNextEnable(boolean canNext) {
                mNextBtn.setEnabled(canNext);
            }

            @Override
            public void onSeekByPixel(final int moveX) {
                mTimelineEditor.setIsSeekTimeline(true);
                seekToPixelPosition(moveX);
            }

            @Override
            public void onStickerClick() {
                // Closing leaves overlay mode, restores the shared zoom, saves the live sticker
                // track, redraws the main tracks, scrolls back and pauses.
                setEditMode(-1);
                restoreTimelineScale();
                liveStickerView.saveTrackData();
                mTimelineEditor.refreshTracks();
                seekTimelineTo(mCurrentTimeMs, null, false);
                stopPlayback();
            }

            @Override
            public void onTrackSelected(TrackData trackData) {
                // A null track deselects the sticker.
                SvTimelineVideoSticker sticker = trackData != null ? LiveStickerUtil.findVideoStickerById(trackData.id, timeline) : null;
                liveStickerView.selectSticker(sticker);
                if (mVideoFragment != null && mVideoFragment.isPlaying()) {
                    mVideoFragment.seekCurrentTime();
                }
            }

            @Override
            public void onClipTrackData(TrackData clipData, int type, boolean isDragEnd) {
                if (clipData == null) {
                    return;
                }
                liveStickerView.onTrackDragged(clipData, type, isDragEnd);
            }
        });
    }

    private void goVideoMaterial(final boolean finish) {
        // The argument becomes mCompileCancelable: true makes the next picked media replace the
        // selected clip, false appends it.
        openMaterialPage(false, finish);
    }

    private void initActionListener() {
        // Clip edit panel callbacks. svTimeline holds the filter preview timeline that onConfirm
        // creates; onFilterReplaced or onCancel releases it and rebinds the main timeline.
        actionView.setData(filterConfigs);
        actionView.setListener(new OnFilterListener() {

            SvTimeline svTimeline;
            @Override
            public void onDismiss() {
                clearSelectedClip();
                if (mVideoFragment != null) {
                    mVideoFragment.setInterceptViewPointListener(false);
                }
            }

            @Override
            public void onReset() {
                // Reset opens the material page in replace mode.
                goVideoMaterial(true);
            }

            @Override
            public void onDelete() {
                deleteCurrentClip();
            }

            @Override
            public void onHide() {
                // The hide action splits the selected clip at the playhead.
                addClipSegment();
            }

            @Override
            public void onBrightnessChanged(float videoVolume) {
                // The value is stored as the clip's volume and applied as both the left and right
                // gain of the SDK clip.
                SvVideoClip videoClip = HyTimelineUtil.getVideoClip(timeline, selectedIndex);
                if (videoClip != null) {
                    ClipInfo clipInfo = mClipInfos.get(selectedIndex);
                    clipInfo.setVolume(videoVolume);
                    videoClip.setVolumeGain(videoVolume, videoVolume);
                }
            }

            @Override
            public void onTabSelected(int index) {
                L.debug(TAG, "onChangeHead:" + index);
                changeHeadAt(index);
            }

            @Override
            public void onSpeedChanged(float speed) {
                SvVideoClip clip = HyTimelineUtil.getVideoClip(timeline, selectedIndex);
                if (clip != null) {
                    ClipInfo clipInfo = mClipInfos.get(selectedIndex);
                    double oldSpeed = clip.getSpeed();
                    // 变速后片段不能短于1秒
                    if ((long) ((clip.getTrimOut() - clip.getTrimIn()) / speed) < 1000L) {
                        ToastUtil.showResString(R.string.ve_video_speed_1s_tips);
                        actionView.setVideoSpeed((float) oldSpeed);
                        return;
                    }
                    // After a speed change, stickers are retimed against the old and new speed,
                    // the duration is updated and the playhead clamped to it. Zoom, thumbnails,
                    // strip, duration label and Next button are then refreshed in that order.
                    clipInfo.setSpeed(speed);
                    double newSpeed = speed;
                    clip.changeSpeed(newSpeed);
                    stickerView.onSpeedChanged(clip, newSpeed, oldSpeed);
                    TimelineData.instance().setVideoDuration(timeline.getDuration());
                    if (mCurrentTimeMs > timeline.getDuration()) {
                        mCurrentTimeMs = timeline.getDuration();
                    }
                    updatePixelPerMicrosecond(false);
                    syncClipThumbnails();
                    seekPlayerTo(mCurrentTimeMs);
                    stickerView.saveTrackData();
                    refreshTimelineAt(mCurrentTimeMs);
                    mTimelineEditor.refreshSequenceView(false, mSequenceDescs);
                    mVideoFragment.updateTotalDurationText();
                    updateNextButtonState();
                }
            }

            @Override
            public void onEffectChanged(Changes changes) {
                SvVideoClip clip = HyTimelineUtil.getVideoClip(timeline, selectedIndex);
                if (clip != null) {
                    ClipInfo clipInfo = mClipInfos.get(selectedIndex);
                    clipInfo.setChanges(changes);
                    actionView.setVideoChanges(changes);
                    // The voice change reuses the clip's first audio effect or adds one, then
                    // playback restarts from the clip's in point so the change can be heard.
                    if (clip.getAudioFxCount() > 0) {
                        clip.getAudioFxByIndex(0).setChange(changes);
                    } else {
                        clip.addAudioFx().setChange(changes);
                    }
                    seekPlayerTo(mCurrentTimeMs);
                    seekToCurrentClipIn();
                    mVideoFragment.startPlay();
                }
            }

            @Override
            public void onIntensityChanged(float a) {
                SvVideoClip clip = HyTimelineUtil.getVideoClip(timeline, selectedIndex);
                if (clip != null) {
                    ClipInfo clipInfo = mClipInfos.get(selectedIndex);
                    // The value is applied as clip opacity on the SDK clip and stored in the
                    // ClipInfo.
                    clipInfo.setOpacity(a);
                    actionView.setOpacity(a);
                    clip.setOpacity(a);
                    seekPlayerTo(mCurrentTimeMs);
                }
            }

            @Override
            public void onConfirm() {
                // Needs a selected clip; the Next button stays disabled while the filter preview
                // is open.
                if (selectedIndex < 0 || FP.empty(mClipInfos)) {
                    return;
                }
                mNextBtn.setEnabled(false);
                ClipInfo clipInfo = mClipInfos.get(selectedIndex);
                L.info(TAG, "refreshFilterTimeline...");

                // The filter preview uses a throw-away timeline holding only the selected clip. It
                // is bound to the player window in place of timeline, so the preview shows that
                // clip alone, starting from 0.
                svTimeline = playerContext.createTimeline(TimelineData.instance().getVideoResolution());

                // The preview timeline is registered with SdkTracker by hash code and removed by
                // the same hash code when it is released.
                SdkTracker.getInstance().addLiveTimeline(svTimeline.hashCode());

                HyTimelineUtil.addVideoClipAndSaveId(svTimeline.getVideoTrack(), clipInfo, true, -1, false);

                playerContext.bindTimeLineToSvPlayerWindow(mVideoFragment.getLiveWindow(), svTimeline);

                mVideoFragment.refreshTimeLineWithLiveWindow();

                seekPlayerTo(0L);
            }

            @Override
            public void onAlphaChanged(float v) {
                if (FP.empty(mClipInfos)) {
                    return;
                }
                // The strength is applied to the preview timeline and also stored in the selected
                // ClipInfo's filter config.
                HyTimelineUtil.setFilterStrength(svTimeline, v);
                ClipInfo clipInfo = mClipInfos.get(selectedIndex);
                clipInfo.getFilterConfig().setFilterIntensity(v);

                if (mVideoFragment != null) {
                    mVideoFragment.seekCurrentTime();
                }
            }

            @Override
            public void onFilterSelected(FilterConfig filterConfig) {
                if (FP.empty(mClipInfos)) {
                    return;
                }
                HyTimelineUtil.applyGlobalFilter(svTimeline, filterConfig);
                ClipInfo clipInfo = mClipInfos.get(selectedIndex);
                clipInfo.setFilterConfig(filterConfig);

                if (mVideoFragment != null) {
                    mVideoFragment.seekCurrentTime();
                }
            }

            @Override
            public void onFilterReplaced(FilterConfig newFilterConfig) {
                // Releases the preview timeline, if any, and binds the main one back; a non-null
                // new config is stored on the selected ClipInfo. The strip is scrolled to the
                // player's position in a later post, after the window is rebound.
                if (svTimeline != null) {
                    int removeLiveCode = svTimeline.hashCode();
                    svTimeline.release();
                    svTimeline = null;
                    SdkTracker.getInstance().removeLiveTimeline(removeLiveCode);

                    playerContext.bindTimeLineToSvPlayerWindow(mVideoFragment.getLiveWindow(), timeline);
                }
                mVideoFragment.refreshTimeLineWithLiveWindow();

                ClipInfo clipInfo = (ClipInfo) ListEx.get(mClipInfos, selectedIndex, null);
                if (newFilterConfig != null && clipInfo != null) {
                    clipInfo.setFilterConfig(newFilterConfig);
                }
                final long finalCreateTime = playerContext.getCurrentPosition();

                mTimelineEditor.post(new Runnable() {
                    @Override
                    public void run() {
                        refreshTimelineAt(finalCreateTime);
                    }
                });
                updateNextButtonState();
            }

            @Override
            public void onCancel() {
                // Releases the preview and rebuilds the main clip's effects from the ClipInfo's
                // filter config, which onFilterSelected and onAlphaChanged updated during the
                // preview. All effects are removed, and a filter package is added back only when
                // its path is non-empty.
                if (svTimeline != null) {
                    int removeLiveCode = svTimeline.hashCode();
                    svTimeline.release();
                    svTimeline = null;
                    SdkTracker.getInstance().removeLiveTimeline(removeLiveCode);

                    playerContext.bindTimeLineToSvPlayerWindow(mVideoFragment.getLiveWindow(), timeline);
                    FilterConfig filterConfig = mClipInfos.get(selectedIndex).getFilterConfig();
                    SvVideoClip clip = HyTimelineUtil.getVideoClip(timeline, selectedIndex);
                    //清除之前的特效, 恢复片段原有滤镜
                    clip.removeAllFx();
                    if (!filterConfig.getFilterPath().isEmpty()) {
                        clip.addVideoFxPackage(filterConfig.getFilterPath(), filterConfig.getFilterIntensity());
                    }
                }
                mVideoFragment.refreshTimeLineWithLiveWindow();
                syncClipThumbnails();
                mTimelineEditor.refreshSequenceView(false, mSequenceDescs);
                final long finalCreateTime = playerContext.getCurrentPosition();

                mTimelineEditor.post(new Runnable() {
                    @Override
                    public void run() {
                        refreshTimelineAt(finalCreateTime);
                    }
                });
                updateNextButtonState();
            }
        });
    }

    /**
     * 打开视频素材列表页
     *
     * @param isExitEdit      如果是true, 那么就退出当前视频编辑页
     * @param createVideoFragment 选择素材后是否替换当前片段
     */
    private void openMaterialPage(final boolean isExitEdit, boolean createVideoFragment) {
        // mCompileCancelable is set before any check, so it is set even when the permission check
        // below returns.
        IVideoReleaseService videoReleaseService = (IVideoReleaseService) ServiceCenter.getInstance().getService(IVideoReleaseService.class);
        mCompileCancelable = createVideoFragment;
        // The exit path, used when no clips are left, opens the material page with request 10, or
        // just finishes when the release service is missing, and then quits the editor.
        if (isExitEdit) {
            if (videoReleaseService == null) {
                finish();
            } else {
                videoReleaseService.goVideoMaterialActivity(this, 10, false);
            }
            quitEditor();
        } else {
            if (!PermissionUtil.granted) {
                checkPermission();
                return;
            }
            // The add path needs permission and uses request 9, through the release service or
            // through VideoStartActivity.goSelectVideo when that service is missing.
            if (videoReleaseService == null) {
                VideoStartActivity.goSelectVideo(this, 9);
            } else {
                videoReleaseService.goVideoMaterialActivity(this, 9, false, mActivityId);
            }
        }
    }

    private void initMusicListener() {
        // Music panel callbacks. The music panel also gets the caption view.
        musicView.setCaptionView(captionView);
        musicView.setListener(new OnMusicListener() {

            @Override
            public void onClipTrackData(TrackData clipData, int type, boolean isDragEnd) {
                if (mVideoFragment != null) {
                    if (mVideoFragment.isPlaying()) {
                        mVideoFragment.seekCurrentTime();
                    }
                }

                // scaleX holds the in point and inPoint the out point, both from track pixels;
                // scaleTrimX and trimOutPoint are the trim edges, all with half-up rounding.
                long scaleX = (long) Math.floor(clipData.startX / pixelPerMicrosecond + 0.5);
                long inPoint = (long) Math.floor(clipData.endX / pixelPerMicrosecond + 0.5);
                long scaleTrimX = (long) Math.floor(clipData.trimInX / pixelPerMicrosecond + 0.5);
                long trimOutPoint = (long) Math.floor(clipData.trimOutX / pixelPerMicrosecond + 0.5);

                if (type == 3) {
                    if (isDragEnd) {
                        musicView.getTrackDataById(-1);
                    }
                }
                if (isDragEnd) {
                    L.info("onClipTrackData.....inPoint=" + scaleX + ",outPoint=" + inPoint + ",trimIn=" + scaleTrimX + ",trimOut=" + trimOutPoint + ",trackData.isRecord=" + clipData.isRecord);
                    // The audio clip is cut only at drag end; record tracks are flagged so the
                    // panel edits the recording.
                    musicView.clipTrack(clipData.id, scaleX, inPoint, scaleTrimX, trimOutPoint, clipData.isRecord);
                }
            }

            @Override
            public void onTrackSelected(TrackData clipData) {
                if (clipData != null) {
                    // Selection uses the track id and clip id; -1 and -1 clear it.
                    musicView.selectAudio(clipData.trackId, clipData.id, clipData.isRecord);
                } else {
                    musicView.selectAudio(-1, -1, false);
                }
            }

            @Override
            public void onLoading(boolean isShowLoading, boolean isLoadPic) {
                handleLoadingState(isShowLoading, isLoadPic);
            }

            @Override
            public void onScaleChanged(double xPixelsPerMicrosecond, boolean isDragEnd) {
                onTimelineScaleChanged(xPixelsPerMicrosecond, musicView.getTrackFrameView(), isDragEnd);
            }

            @Override
            public void onRefreshScale() {
                refreshTimelineScale();
            }

            @Override
            public void onNextEnable(boolean canNext) {
            }

            @Override
            public void onAudioChanges(SvAudioClip audioClip, Changes change) {
                // Same pattern as the clip voice change: reuse the first audio effect or add one,
                // then replay from the selected clip's in point.
                if (audioClip != null) {
                    if (audioClip.getAudioFxCount() > 0) {
                        audioClip.getAudioFxByIndex(0).setChange(change);
                    } else {
                        audioClip.addAudioFx().setChange(change);
                    }
                    seekPlayerTo(mCurrentTimeMs);
                    seekToCurrentClipIn();
                    mVideoFragment.startPlay();
                }
            }

            @Override
            public void onSeekByPixel(final int moveX) {
                mTimelineEditor.setIsSeekTimeline(true);
                seekToPixelPosition(moveX);
            }

            @Override
            public void onMusicClose() {
                // Closing leaves overlay mode, restores the shared zoom, saves the music track,
                // redraws the main tracks, scrolls back and pauses.
                setEditMode(-1);

                restoreTimelineScale();

                musicView.saveTrackData();
                mTimelineEditor.refreshTracks();
                seekTimelineTo(mCurrentTimeMs, null, false);
                stopPlayback();
            }

            @Override
            public void onActionStart() {
                // A recording that cannot be placed on the track stops, and playback with it.
                musicView.stopRecordingAll();
                stopPlayback();
            }
        });
    }

    private void showCaptionPanel(SvTimelineEnhanceCaption caption) {
        // Caption mode is set before binding so preview touches go to captions. The given caption
        // is selected, or with null the one under the playhead.
        setEditMode(0);
        captionView.bindTimeline(timeline, mVideoFragment);
        captionView.setEditType(0);
        captionView.setTracks(mSequenceDescs, mCurrentTimeMs, false);
        if (caption != null) {
            captionView.getTrackDataById(caption.getId());
            captionView.setCurrentCaption(caption);
        } else {
            captionView.selectCaptionFromTimeline();
        }

        captionView.show2();
    }

    private void initStickerViewListener() {
        // Sticker panel callbacks for mode 1, on the same pattern as captions.
        stickerView.setListener(new OnStickerClickListener() {
            @Override
            public void onActionStart() {

            }

            @Override
            public void onLoading(boolean isShowLoading, boolean isLoadPic) {
                handleLoadingState(isShowLoading, isLoadPic);
            }

            @Override
            public void onScaleChanged(double xPixelsPerMicrosecond, boolean isDragEnd) {
                onTimelineScaleChanged(xPixelsPerMicrosecond, stickerView.getTrackFrameView(), isDragEnd);
            }

            @Override
            public void onRefreshScale() {
                refreshTimelineScale();
            }

            @Override
            public void onNextEnable(boolean canNext) {

            }

            @Override
            public void onSeekByPixel(int moveX) {
                mTimelineEditor.setIsSeekTimeline(true);
                seekToPixelPosition(moveX);
            }

            @Override
            public void onClipTrackData(TrackData clipData, int type, boolean isDragEnd) {
                if (mVideoFragment != null) {
                    if (mVideoFragment.isPlaying()) {
                        mVideoFragment.seekCurrentTime();
                    }
                }
                SvPathMoveable sticker = stickerView.getCurSelectAnimatedSticker();
                L.info("mStickerViewonClipTrackData clipType=" + type + "，isDragEnd=" + isDragEnd + ",animatedSticker=" + sticker);
                // Track pixels to time with half-up rounding.
                long inPoint = (long) Math.floor(clipData.startX / pixelPerMicrosecond + 0.5);
                long outPoint = (long) Math.floor(clipData.endX / pixelPerMicrosecond + 0.5);

                // For drag type 3 at drag end, the sticker is looked up as a moveable by id and
                // the selection is cleared; types 1 and 2 fall back to getStickerById when nothing
                // is selected.
                if (type == 3 && isDragEnd) {
                    sticker = StickerUtil.findMoveableById(clipData.id, timeline);
                    if (stickerView.getCurSelectAnimatedSticker() != null) {
                        stickerView.getTrackDataById(-1);
                        stickerView.setCurSticker(null);
                    }
                }
                if ((type == 2 || type == 1) && isDragEnd && sticker == null) {
                    sticker = StickerUtil.getStickerById(clipData.id, timeline);
                }
                if (isDragEnd && sticker != null) {
                    L.info("mStickerViewonClipTrackData clipType=");
                    // The new in and out points go to the SDK sticker and to the sticker data list
                    // together.
                    StickerAnimUtil.setStickerInOut(sticker, stickerView.getStickerDataList(), inPoint, outPoint);
                    if (mVideoFragment != null) {
                        mVideoFragment.seekCurrentTime();
                    }
                    stickerView.applyCurSticker(sticker, clipData.isEnable);

                }
            }

            @Override
            public void onTrackSelected(TrackData trackData) {
                SvPathMoveable item = null;
                if (trackData != null) {
                    item = StickerUtil.findMoveableById(trackData.id, timeline);
                }
                stickerView.setCurSticker(item);
                if (mVideoFragment != null) {
                    if (mVideoFragment.isPlaying()) {
                        mVideoFragment.seekCurrentTime();
                    }
                }
            }

            @Override
            public void onStickerClick() {
                // Closing leaves overlay mode, restores the shared zoom, saves the sticker track,
                // redraws the main tracks, scrolls back and pauses.
                setEditMode(-1);
                restoreTimelineScale();
                stickerView.saveTrackData();
                mTimelineEditor.refreshTracks();
                refreshTimelineAt(mCurrentTimeMs);
                stopPlayback();
            }
        });
    }

    private void showEmptyAction() {
        // Shows the placeholder panel only when it is not already visible.
        if (emptyActionView.getVisibility() != View.VISIBLE) {
            emptyActionView.show2();
        }
    }

    private void initTrackData() {
        // Loads saved overlay data into every panel without showing it, and saves each panel's
        // track so the main editor can draw all overlay tracks at once. Nothing loads when there
        // are no clips. Any exception shows a toast and closes the screen.
        try {
            if (!FP.empty(mClipInfos)) {
                captionView.bindTimeline(timeline, mVideoFragment);
                captionView.setEditType(0);
                captionView.setTracks(mSequenceDescs, 0L, true);
                ArrayList<CaptionInfo> captionInfoArray = TimelineData.instance().getCaptionData();
                captionView.onCaptionListChanged(captionInfoArray);
                captionView.saveTrackData();

                stickerView.bindTimeline(timeline, mVideoFragment);
                stickerView.setEditType(1);
                // The sticker panel's limits are Constant.maxCount and 200, and the live sticker
                // panel below uses Constant.retryCount and 200.
                stickerView.setTracksWithLimits(mSequenceDescs, 0L, true, Constant.maxCount, 200);
                ArrayList<StickerInfo> stickers = TimelineData.instance().getStickerData();
                stickerView.refreshTrackFrames(stickers);

                L.info(TAG, "initTemplateOrTrackData:saveTrackData");
                stickerView.saveTrackData();

                musicView.setEditType(2);
                musicView.bindTimeline(timeline, mVideoFragment);
                musicView.setTracks(mSequenceDescs, 0L, true);
                ArrayList<MusicInfo> musicInfoArray = TimelineData.instance().getMusicData();
                ArrayList<RecordInfo> recordInfoArray = TimelineData.instance().getRecordAudioData();
                musicView.notifyTrackChanged(musicInfoArray, recordInfoArray);
                // 取已有录音序号的最大值
                Iterator<RecordInfo> iterator = recordInfoArray.iterator();
                int maxNum = 0;
                while (iterator.hasNext()) {
                    String cmsId = iterator.next().getTitle();
                    if (!TextUtils.isEmpty(cmsId) && cmsId.length() >= 3) {
                        String numStr = cmsId.substring(2);
                        if (!TextUtils.isEmpty(numStr)) {
                            int num = Integer.parseInt(numStr);
                            if (num > maxNum) {
                                maxNum = num;
                            }
                        }
                    }
                }
                musicView.setRecord(false);
                musicView.setRecordCount(maxNum);
                musicView.saveTrackData();

                liveStickerView.bindTimeline(timeline, mVideoFragment);
                liveStickerView.setEditType(5);
                liveStickerView.setTracksWithLimits(mSequenceDescs, 0L, false, Constant.retryCount, 200);
                liveStickerView.saveTrackData();
                mTimelineEditor.refreshTracks();
            }
        } catch (Exception e) {
            L.error(e.getMessage());
            ArkToast.show(getString(R.string.ve_draft_init_track_view_error));
            finish();
        }
    }

    private void showLiveSticker(SvTimelineVideoSticker selectItem) {
        // Live sticker mode with the current playhead. The given sticker is selected, or with null
        // the panel picks one by position.
        setEditMode(5);
        liveStickerView.setActivityId(mActivityId);
        liveStickerView.bindTimeline(timeline, mVideoFragment);

        liveStickerView.setEditType(5);
        liveStickerView.setTracksWithLimits(mSequenceDescs, mCurrentTimeMs, false, Constant.retryCount, 200);
        if (selectItem != null) {
            liveStickerView.getTrackDataById(selectItem.getId());
            liveStickerView.selectSticker(selectItem);
        } else {
            liveStickerView.selectStickerAtPosition();
        }
        liveStickerView.show2();
    }

    private void syncClipThumbnails() {
        // Rebuilds the thumbnail descriptions from the SDK video track, clearing the list in
        // place. Each description copies the clip's trim and timeline points and speed. The
        // duration comes from the ClipInfo at the same index, or by reading the file when the
        // index is past the list.
        if (timeline == null) return;
        SvVideoTrack videoTrack = timeline.getVideoTrack();
        if (videoTrack == null) return;
        int clipCount = videoTrack.getClipCount();
        if (mSequenceDescs == null) mSequenceDescs = new ArrayList<>();
        else mSequenceDescs.clear();

        for (int i = 0; i < clipCount; i++) {
            SvVideoClip svc = videoTrack.getClipAtIndex(i);
            if (svc == null) continue;
            ClipInfo ci = (i < mClipInfos.size()) ? mClipInfos.get(i) : null;
            MultiThumbnailSequenceView.ThumbnailSequenceDesc desc = new MultiThumbnailSequenceView.ThumbnailSequenceDesc();
            desc.mediaFilePath = svc.getFilePath();
            desc.trimIn = svc.getTrimIn();
            desc.trimOut = svc.getTrimOut();
            desc.inPoint = svc.getInPoint();
            desc.outPoint = svc.getOutPoint();
            desc.playSpeed = (float) svc.getSpeed();
            // SDK type 2 clips are flagged as still images.
            desc.stillImageHint = (svc.getType() == 2);
            if (ci != null) desc.duration = ci.getDuration();
            else desc.duration = HyTimelineUtil.getMediaDuration(desc.mediaFilePath);
            mSequenceDescs.add(desc);
        }
    }

    /**
     * 素材丢失弹窗
     */
    private void showLostAssetDialog() {
        // Shown only for a draft opened with the lost-asset flag; the dialog cannot be dismissed
        // by cancel.
        if (!TextUtils.isEmpty(mDraftId) && isAssetLost) {
            new LiveAlert.Builder(this)
                    .setTitle(R.string.ve_lost_title)
                    .setMessage(R.string.ve_lost_msg)
                    .setPositiveText(R.string.hyzs_i_known)
                    .setCancelable(false)
                    .show();
        }
    }

    /**
     * 初始化timelineEditor
     */
    private void initTimelineEditor() {
        // Starts from the default zoom, builds the thumbnail descriptions and hands both to the
        // editor. A draft import with no descriptions is reported as failed with code 101.
        updatePixelPerMicrosecond(true);
        syncClipThumbnails();
        //把多片段的时间轴展示出来
        mTimelineEditor.setData(mSequenceDescs, pixelPerMicrosecond);
        if ((mSequenceDescs == null || mSequenceDescs.size() == 0) && mIsDraftImport) {
            DraftImportReporter.getInstance().onImportFailed(101, "初始化序列图失败");
        }
        mTimelineEditor.setTimelineEditorCallback(new TimelineEditor.TimelineEditorCallback() {
            // Main-thread end of a reorder rebuild: seeks to the playhead, redraws the strip,
            // re-applies stickers from clip 0 and hides the loading indicator.
            private void finishTrackRebuild(long startTime) {
                if (isActivityDestroyed()) {
                    return;
                }
                seekPlayerTo(mCurrentTimeMs);
                mVideoFragment.updateCurPlayTime(mCurrentTimeMs);
                mTimelineEditor.refreshSequenceView(false, mSequenceDescs);
                refreshStickerTrack(0, true);
                hideLoading();
                L.info(TAG, "onNewIntent reBuildVideoTrack finish use time:" + (System.currentTimeMillis() - startTime));
            }

            private void rebuildTrackOnPosition() {
                // Runs on a pool thread after the user finishes reordering clips: the timeline is
                // reloaded from TimelineData and the thumbnails are rebuilt.
                long startTime = System.currentTimeMillis();
                L.info(TAG, "onVideoPositionChange reBuildVideoTrack start!");
                HyTimelineUtil.loadTimelineData(timeline, false, true);
                syncClipThumbnails();
                ThreadUtils.runOnMainThread(() -> finishTrackRebuild(startTime));
            }

            @Override
            public void onSequenceSelected(int index) {
                // The transition panel stays closed when VideoProperties.flagThree is set.
                if (VideoProperties.flagThree) {
                    return;
                }
                showTransitionView(index);
                Report.reportEvent("click/videoedit/connect", "点击/视频编辑/转场按钮");
            }

            @Override
            public void onAddVideoClicked() {
                // Adding is refused at 30 clips; the material page opens in append mode.
                if (mClipInfos.size() >= 30) {
                    ToastUtil.showResString(R.string.ve_clip_limit);
                    return;
                }
                goVideoMaterial(false);
                Report.reportEvent("click/videoedit/add", "点击/视频编辑/添加素材按钮");
            }

            @Override
            public void onClipTrimmed(long trimIn, long trimOut, long startTimeUs, boolean isDragEnd) {
                // At drag end the SDK clip gets the new trim, the track and zoom are rebuilt and
                // the playhead moves to the clip's new in point after a left drag or out point
                // after a right drag. -1 marks the edge that was not dragged.
                if (isDragEnd) {
                    L.debug(TAG, "onClipVideo isDragEnd,trimIn " + trimIn + ",trimOut " + trimOut);
                    if (trimIn != -1L) {
                        HyTimelineUtil.changeVideoClipTrim(timeline, selectedIndex, trimIn, -1L);
                        syncClipThumbnails();
                        updatePixelPerMicrosecond(false);
                        mTimelineEditor.refreshSequenceView(false, mSequenceDescs);
                        long currentTime;

                        // Falls back to the editor's reported time when no description exists for
                        // the selected index.
                        if (mSequenceDescs != null && mSequenceDescs.size() > selectedIndex) {
                            currentTime = mSequenceDescs.get(selectedIndex).inPoint;
                        } else {
                            currentTime = startTimeUs;
                        }

                        mVideoFragment.updateTotalDurationText();
                        refreshTimelineAt(currentTime);

                        Report.reportEvent("click/videoedit/focus/leftdrag", "点击/视频编辑/点击选中片段/左侧拖动");
                    } else if (trimOut != -1L) {
                        L.debug(TAG, "onClipVideo trimOut != -1");
                        HyTimelineUtil.changeVideoClipTrim(timeline, selectedIndex, -1L, trimOut);
                        syncClipThumbnails();
                        updatePixelPerMicrosecond(false);
                        mTimelineEditor.refreshSequenceView(false, mSequenceDescs);
                        long currentTime;
                        if (mSequenceDescs != null && mSequenceDescs.size() > selectedIndex) {
                            currentTime = mSequenceDescs.get(selectedIndex).outPoint;
                        } else {
                            currentTime = startTimeUs;
                        }
                        mVideoFragment.updateTotalDurationText();
                        refreshTimelineAt(currentTime);
                        Report.reportEvent("click/videoedit/focus/rightdrag", "点击/视频编辑/点击选中片段/右侧拖动");
                    }
                    refreshStickerTrack(selectedIndex, false);
                    updateNextButtonState();
                } else {
                    L.debug(TAG, "onClipVideo...");
                    if (mVideoFragment != null) {
                        if (mVideoFragment.isPlaying()) {
                            mVideoFragment.seekCurrentTime();
                        }
                    }
                    // During a drag only the ClipInfo trim is updated; the SDK clip changes when
                    // the drag ends.
                    if (FP.empty(mClipInfos)) return;
                    //拖拽过程中只记录裁剪点, 松手时再刷新
                    ClipInfo clipInfo = mClipInfos.get(selectedIndex);
                    if (trimIn != -1L) {
                        clipInfo.setTrimIn(trimIn);

                    } else if (trimOut != -1L) {
                        clipInfo.setTrimOut(trimOut);
                    }
                }
            }

            @Override
            public void onScrolled(int value) {
                seekToPixelPosition(value);
            }

            @Override
            public void onTimeChanged(double pixelPerMicrosecond, boolean isDragEnd) {
                onTimelineScaleChanged(pixelPerMicrosecond, null, isDragEnd);
            }

            @Override
            public void onTimelineUpdated() {
                // Saves the live sticker track so the main editor redraws it.
                liveStickerView.saveTrackData();
                mTimelineEditor.refreshTracks();
            }

            @Override
            public void onRulerTouched() {
                stopPlayback();
            }

            @Override
            public void onClipChosen(int index) {
                // -1 clears the selection and hides both clip panels; a valid index selects the
                // clip and shows the edit panel or the placeholder panel. An index past the list
                // does nothing.
                if (index == -1) {
                    hideActionView();
                    clearSelectedClip();
                    hideEmptyAction();
                } else {
                    if (index >= mClipInfos.size()) return;
                    setSelectedClip(index);
                    ClipInfo clipInfo = mClipInfos.get(index);
                    updateActionView(clipInfo, index);
                    updateClipPanel(clipInfo);
                    VeReportUtil.reportFocusClick(index + 1);
                }
            }

            @Override
            public void onAdjustFinished() {
                // The rebuild after a reorder runs on a pool thread behind the loading indicator.
                showLoadingImmediately(false);
                ThreadPoolUtil.executorAsync(() -> rebuildTrackOnPosition());
            }
        });
    }

    private void showStickerPanel(SvPathMoveable backInfo) {
        // Sticker mode with the current playhead. A given sticker with no track data returns
        // before the panel is shown; otherwise it is selected, or with null the sticker under the
        // playhead is chosen.
        setEditMode(1);
        stickerView.bindTimeline(timeline, mVideoFragment);
        stickerView.setEditType(1);
        stickerView.setTracksWithLimits(mSequenceDescs, mCurrentTimeMs, false, Constant.maxCount, 200);

        if (backInfo != null) {
            if (stickerView.getTrackData(backInfo.getId()) == null) {
                return;
            }
            stickerView.getTrackDataById(backInfo.getId());
            stickerView.setCurSticker(backInfo);
        } else {
            stickerView.selectStickerAtCurrentTime();
        }

        // 以第一个片段作为贴纸的默认尺寸
        if (mClipInfos.size() > 0) {
            ClipInfo clipInfo = mClipInfos.get(0);
            stickerView.setAiVideoInfo(clipInfo.getClipDesc(), clipInfo.getWidth(), clipInfo.getHeight());
        } else {
            stickerView.setAiVideoInfo(null, 0, 0);
        }
        stickerView.show2();
    }

    private void ensureTransitions(int clipCount) {
        // A new project (no draft) with several clips and no transitions gets a random transition
        // per gap, and these are applied to the timeline. Any other list is padded with empty
        // transitions to clip count minus one without touching the timeline: 4 clips with 1 entry
        // get 2 more.
        int transitionCount = mTransitions.size();
        if (TextUtils.isEmpty(mDraftId) && clipCount > 1 && transitionCount == 0) {
            ArrayList filters = AssetFxUtil.getTransitions();
            for (; transitionCount < clipCount - 1; transitionCount++) {
                TransitionInfo ts = null;
                if (filters.size() > 1) {
                    // 随机转场, 不取第0个
                    int index = new Random().nextInt(filters.size());
                    if (index == 0) {
                        index = 1;
                    }
                    ts = (TransitionInfo) ListEx.get(filters, index, null);
                }
                // With one transition or fewer available, an empty transition is used.
                if (ts == null) {
                    ts = new TransitionInfo();
                }
                ListEx.add(mTransitions, ts);
            }
            HyTimelineUtil.applyTransitions(timeline, mTransitions);
        } else {
            // 对转场数量进行补齐
            for (; transitionCount < clipCount - 1; transitionCount++) {
                TransitionInfo ts = new TransitionInfo();
                ListEx.add(mTransitions, ts);
            }
        }
    }

    private void showTransitionView(final int lastClipIndex) {
        // The index is the selected gap, which the panel uses to find the two clips around it.
        mTransitionView.setClipInfoArray(mClipInfos);
        mTransitionView.bindTimeline(timeline, mVideoFragment);
        mTransitionView.setVideoPosition(lastClipIndex);
        mTransitionView.show2();
    }


    private void initViewListeners() {
        // The sticker, live sticker and clip edit panels read filterConfigs, so this runs after
        // loadFilterConfigs in initData.
        initCaptionListener();
        initStickerViewListener();
        initMusicListener();
        initActionListener();
        initEmptyActionListener();
        initStickerListener();
    }

    private void restoreEditPanel() {
        // Opening the clip edit panel also ends the timeline adjust mode, and preview touches are
        // intercepted while it shows.
        if (!actionView.isShowing()) {
            mTimelineEditor.setAdjustMode(false);
            actionView.show2();
            if (mVideoFragment != null) {
                mVideoFragment.setInterceptViewPointListener(true);
            }
        }
    }

    /**
     * 初始化视频片段CutRect
     */
    private void initClipCropRects() {
        // Pushes each stored crop rect to the SDK clip at the same index; indexes without an SDK
        // clip are skipped.
        if (mClipInfos != null && mClipInfos.size() < 1) return;

        for (int i = 0; i < mClipInfos.size(); i++) {
            SvVideoClip clip = HyTimelineUtil.getVideoClip(timeline, i);
            if (clip != null) {
                ClipInfo clipInfo = mClipInfos.get(i);
                clip.setCutRectF(clipInfo.getCropRectF());
            }
        }
    }

    private void changeHeadAt(int index) {
        // Checks, in order, that the index is in range, the SDK clip exists, the clip has a travel
        // path, its sticker file reads with a sticker list, and the sticker canvas ratio is within
        // 0.01 of the timeline ratio. A 1080×1920 sticker canvas gives 0.5625 and matches a
        // timeline of the same shape.
        if (mClipInfos != null && mClipInfos.size() > index) {
            SvVideoClip clip = HyTimelineUtil.getVideoClip(timeline, index);
            if (clip == null) {
                L.debug(TAG, "onChangeHead clip is null!");
                return;
            }
            ClipInfo clipInfo = mClipInfos.get(index);
            VideoReportUtil.reportChangeHeadStart(clipInfo.getSourceType());
            ClipMsgInfo clipMsgInfo = new ClipMsgInfo(clip);
            if (TextUtils.isEmpty(clipInfo.getTravelPath())) {
                L.error(TAG, "travelPath in null!");
                ArkToast.show("无轨道信息");
                return;
            }
            VideoStickerInInfo videoStickerInInfo = StickerExportUtil.readVideoStickerInInfo(clipInfo.getTravelPath());
            if (videoStickerInInfo == null || videoStickerInInfo.getStickerList() == null) {
                L.error(TAG, "sticker in null!");
                ArkToast.show("无贴纸信息");
                return;
            }

            float timelineRatio = Util.ratioToFloat(TimelineData.instance().getMakeRatio());
            float stickerRatio = (videoStickerInInfo.getWidth() * 1.0f) / videoStickerInInfo.getHeight();
            double ratioDiffer = Math.abs(stickerRatio - timelineRatio);
            if (ratioDiffer > 0.01) {
                L.error(TAG, "画布大小不一致!");
                ArkToast.show(R.string.ve_change_head_ratio_not_support);
                return;
            }

            //防止重复进入
            VideoConstant.enableUploadFeature = true;
            VideoStartActivity.goChangeHead(VideoEditActivity.this, 101, index, clipInfo, clipMsgInfo, videoStickerInInfo);
        }
    }

    private void createVideoFragment() {
        // The fragment gets the timeline and player context, autoplay and the canvas ratio. When
        // it finishes loading it seeks to the current time, which draws the first frame. It must
        // run after the player context and timeline exist.
        mVideoFragment = new HyVideoFragment();
        mVideoFragment.setFragmentLoadFinisedListener(new OnFragmentLoadFinishedListener() {
            @Override
            public void onLoadFinished() {
                if (mVideoFragment != null) {
                    mVideoFragment.seekCurrentTime();
                }
            }
        });
        mVideoFragment.setTimeline(timeline, playerContext);

        mVideoFragment.setAutoPlay(true);
        Bundle mArguments = new Bundle();
        mArguments.putInt("ratio", TimelineData.instance().getMakeRatio());
        mVideoFragment.setArguments(mArguments);

        FragmentTransaction ft = getFragmentManager().beginTransaction();

        ft.replace(R.id.video_layout, mVideoFragment).commitAllowingStateLoss();
        ft.show(mVideoFragment);
    }

    /**
     * 发布前按需合成视频
     *
     * @return true => 正在合成/false => 不需要合成
     */
    private boolean handleSaveBeforeExit() {
        // Without a plugin class the caller continues to the release page.
        if (VideoProperties.pluginClass == null) {
            return false;
        }

        // When no compile is needed, this goes straight to the compile page with a null path. It
        // returns true, so the caller stops here.
        if (!VideoProperties.flagFour) {
            TimelineData.instance().clearBackup();
            VideoStartActivity.goVideoCompile(this, null);
            finish();
            return true;
        }

        if (mVideoSaveHelper == null) {
            mVideoSaveHelper = new VideoSaveHelper();
        }

        // The compile runs behind a dialog and this method returns true at once; onDismiss opens
        // the compile page only when the activity is alive and a path was returned.
        mCompiledPath = mVideoSaveHelper.startCompile(this, playerContext, true, new VideoSaveHelper.VideoSaveCallBack() {
            @Override
            public void onCompileProgress(int progress) {

            }

            @Override
            public void onDismiss() {
                String path = mCompiledPath;
                if (isActivityDestroyed() || TextUtils.isEmpty(path)) {
                    return;
                }
                TimelineData.instance().clearBackup();
                VideoStartActivity.goVideoCompile(VideoEditActivity.this, path);
                finish();
            }

            @Override
            public void onCompileCancel() {
            }

            @Override
            public void onCompileFinish() {
            }

            @Override
            public void onCompileFailed(int errorCode, String errorMsg, Throwable e) {
                if (isActivityDestroyed()) {
                    return;
                }
                ArkToast.show(getString(R.string.ve_compile_fail));
                StringBuilder stringBuilder = new StringBuilder();
                // The failure log adds free internal storage, device model and OS release for
                // diagnosis.
                stringBuilder.append("onCompileFailed: ").append(errorCode).append("/").append(errorMsg).append(" available internal sotrage").append(VeFileUtils.getAvailableStorageSize()).append("KB ").append(Build.MODEL).append(Build.VERSION.RELEASE);
                if (e != null) {
                    stringBuilder.append(e.getMessage());
                }
                L.error(TAG, stringBuilder.toString());
                //上报错误码
                VeReportUtil.reportReleaseFail(errorCode + "/" + stringBuilder.toString());
            }
        });

        return true;
    }

    /**
     * 初始化Views
     */
    private void initViews() {
        // The title bar gets a status-bar margin because onCreate makes the status bar immersive.
        mTitleBar = findViewById(R.id.ve_title_rl);
        ThemeUtil.addStatusBarMargin(mTitleBar);
        mTimelineEditor = findViewById(R.id.timelineEditor);
        mThumbnailSequenceView = mTimelineEditor.findViewById(R.id.multiThumbnailSequenceView);
        mExportTextView = findViewById(R.id.ve_export_tv);
        mDefaultImgLayout = findViewById(R.id.video_default_img);
        actionView = findViewById(R.id.video_filter_view);
        mTransitionView = findViewById(R.id.video_transition_view);
        mImgBackBtn = findViewById(R.id.ve_back_img);
        mNextBtn = findViewById(R.id.ve_next_btn);
        mNextBtn.setText(ArkValue.gContext.getString(R.string.ve_publish));
        captionView = findViewById(R.id.video_caption_view);
        stickerView = findViewById(R.id.video_sticker_view);
        musicView = findViewById(R.id.video_music_view);
        canvasView = findViewById(R.id.video_canvas_view);
        changeHeadView = findViewById(R.id.change_head_view);
        liveStickerView = findViewById(R.id.video_live_sticker_view);
        emptyActionView = findViewById(R.id.video_empty_action_view);
        mHomeMenuRecycler = findViewById(R.id.rv_home_menu);

        mImgBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
                Report.reportEvent("usr/click/back/videoedit-edit", "用户/点击/返回/视频工具-编辑页");
            }
        });
        // Besides the 1000 click throttle, VideoConstant.enableRecordingFeature blocks repeat
        // taps. It is set here and cleared in onResume, so Next works again only after the screen
        // returns to the front.
        mNextBtn.setOnClickListener(new SuperFastClickListener(1000L) {
            @Override
            public void onFastClick(View v) {
                //防止连点
                if (VideoConstant.enableRecordingFeature) return;
                showLoading();
                VideoConstant.enableRecordingFeature = true;
                handleNextClick();
                Report.reportEvent("usr/click/release/videoedit-edit", "用户/点击/发布/视频工具-编辑页");
                hideLoading();
            }
        });
        changeHeadView.setChangeHeadAdapterCallback(new ChangeHeadAdapter.IChangeHeadAdapterCallback() {
            @Override
            public void onItemSelected(int position, VideoMsgInfo videoMsgInfo) {
                changeHeadView.hide();
                //防止重复进入
                if (VideoConstant.enableUploadFeature) return;
                changeHeadAt(videoMsgInfo.getIndex());
            }
        });

        // Read here because createTimeline needs it before initData has run.
        mIsDraftImport = hasDraftId();
    }

    // 暂停播放
    private void stopPlayback() {
        L.info(TAG, "stopPlay...");
        // Stops the engine only while playing, so calling it while paused does nothing.
        if (mVideoFragment != null && mVideoFragment.isPlaying()) {
            mVideoFragment.stopEngine();
        }
    }

    private boolean hasDraftId() {
        Intent intent = getIntent();
        // True when the intent carries a non-empty "draftId" extra.
        return intent != null && !TextUtils.isEmpty(intent.getStringExtra("draftId"));
    }

    private CropFromInfo readCropFromInfo() {
        Intent intent = getIntent();
        // createTimeline calls this before initData fills mCropFromInfo; an intent that fails to
        // unparcel gives null.
        try {
            return intent != null ? (CropFromInfo) intent.getParcelableExtra("crop_from_info") : null;
        } catch (Exception e) {
            return null;
        }
    }

    private void updateClipPanel(ClipInfo clipInfo) {
        // A placeholder clip shows the empty panel, a toast and the upload layout; a real clip
        // shows the edit panel.
        if (HyTimelineUtil.isDefaultPath(clipInfo.getFilePath())) {
            hideActionView();
            showEmptyAction();
            ToastUtil.showResString(R.string.ve_empty_clip);
            mVideoFragment.switchUploadLy(true, clipInfo.getDisplayName());
        } else {
            hideEmptyAction();
            restoreEditPanel();
            mVideoFragment.switchUploadLy(false, clipInfo.getDisplayName());
        }
    }

    private void switchEmptyUi2() {
        // Next stays disabled while any placeholder clip exists.
        if (HyTimelineUtil.hasDefaultClip(mClipInfos)) {
            mNextBtn.setEnabled(false);
        } else {
            mNextBtn.setEnabled(true);
        }
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Reads the entry extras. A parcel failure shows a toast and finishes, though the rest of
        // this method still runs.
        Intent intent = getIntent();
        if (intent != null) {
            try {
                mDraftId = intent.getStringExtra("draftId");
                isAssetLost = intent.getBooleanExtra("isAssetLost", false);
                mCropFromInfo = (CropFromInfo) intent.getParcelableExtra("crop_from_info");
                mActivityId = intent.getLongExtra("activity_Id", 0L);
                long startTime;
                if (null != mCropFromInfo) {
                    // The edit page show is reported only when crop info came in.
                    VeReportUtil.reportEditPageShow(mCropFromInfo);
                    startTime = mCropFromInfo.startTime;
                } else {
                    startTime = 0L;
                }
                // 草稿导入开始计时
                if (!TextUtils.isEmpty(mDraftId)) {
                    // Draft import timing starts from the crop info's start time, or 0 without
                    // crop info.
                    DraftImportReporter.getInstance().startImport(startTime);
                }
            } catch (Exception e) {
                L.info(TAG, "getParcelableExtra 出错");
                L.error(e.getMessage());
                ArkToast.show(R.string.ve_draft_init_track_view_error);
                finish();
            }
        }

        // For comeFrom 16 the current data is backed up so handleBackClick can restore it.
        if (null != mCropFromInfo && mCropFromInfo.comeFrom == 16) {
            TimelineData.instance().backup();
        }
        TimelineData.instance().setmTimeStamp(0L);

        screenWidth = ScreenUtils.getScreenWidth(getContext());

        // The player context must exist before createVideoFragment, which hands it to the
        // fragment.
        playerContext = HyPlayerContext.getPlayerContext();

        createVideoFragment();

        mClipInfos = TimelineData.instance().getClipInfoData();
        mTransitions = TimelineData.instance().getTransitionInfoArray();

        loadFilterConfigs();

        // Transitions are padded before any track view is built.
        ensureTransitions(mClipInfos.size());

        initHomeMenu();
        updateHomeMenu();

        loadFilterConfigs();

        // With no clips this opens the material page and quits the editor; otherwise it builds the
        // timeline editor.
        switchEmptyUi(FP.empty(mClipInfos), true);

        initViewListeners();

        // Track data loads after all panel listeners are set, so panel callbacks fired while
        // loading reach this activity.
        initTrackData();

        showLostAssetDialog();

        updateNextButtonState();

        initClipCropRects();

        HyDeviceMgr.getInstance().initDevice();
    }

    private void onAddClipFinished(boolean addClipResult, long currentTimeStamp, boolean isBack) {
        // Main-thread end of addClipInternal. On success the preview is rebound, the strip gets
        // the new clip and the playhead returns to where the clip starts. On failure a toast
        // shows, and an empty list sends the user back to the material page.
        if (addClipResult) {
            mVideoFragment.refreshTimeLineWithLiveWindow();
            updateNextButtonState();

            mTimelineEditor.addVideo(mSequenceDescs);
            //回到刚加入片段时候的时间
            seekTimelineTo(currentTimeStamp, null, false);

            // isBack is true only for the first clip, which set the canvas ratio, so the canvas
            // panel is rebound to it.
            if (isBack) {
                canvasView.bindTimeline(timeline, mVideoFragment);
                canvasView.setRatio(TimelineData.instance().getMakeRatio());
            }
        } else {
            ArkToast.show(R.string.ve_addclip_fali);
            if (FP.empty(mClipInfos)) {
                switchEmptyUi(true, false);
            }
        }

        updateHomeMenu();

        refreshStickerTrack(selectedIndex, false);

        hideLoading();
    }

    private void switchEmptyUi(boolean isEmpty, boolean load) {
        // The Next button is refreshed first; an empty project then exits through the material
        // page, and load builds the timeline editor.
        L.debug(TAG, "switchUI isEmpty %s,needInit %s", isEmpty, load);
        switchEmptyUi2();
        if (isEmpty) {
            //没有片段时打开素材页并退出编辑
            openMaterialPage(true, false);
        } else {
            mDefaultImgLayout.setVisibility(View.GONE);
            if (load) {
                initTimelineEditor();
            }
        }
    }

    final void addClipInfoAsync(ClipInfo clipInfo, boolean isBack) {
        // The first clip into an empty project sets up the timeline editor before the add starts.
        if (FP.empty(mClipInfos)) {
            switchEmptyUi(false, true);
            mVideoFragment.switchUploadLy(false, "");
        }
        showLoadingImmediately(false);
        ThreadPoolUtil.executorAsync(() -> addClipInternal(clipInfo, isBack));
    }

    private void addClipInternal(ClipInfo clipInfo, boolean isBack) {
        // The model and one transition are added before the SDK clip; when the SDK append fails,
        // both are taken back out.
        mClipInfos.add(clipInfo);
        mTransitions.add(new TransitionInfo());
        // The old duration is where the new clip will start, so the playhead can return there; the
        // first clip starts at 0.
        long currentTimeStamp = mClipInfos.size() != 1 && timeline != null ? mVideoFragment.getDuration() : 0L;
        boolean addClipResult = HyTimelineUtil.appendVideoClip(timeline, clipInfo);
        // A destroyed activity skips the rollback and UI update.
        if (isActivityDestroyed()) {
            return;
        }
        if (addClipResult) {
            updatePixelPerMicrosecond(false);
            syncClipThumbnails();
        } else {
            if (mClipInfos != null) {
                mClipInfos.remove(clipInfo);
            }
            if (mTransitions != null) {
                mTransitions.remove(mTransitions.size() - 1);
            }
        }
        ThreadUtils.runOnMainThread(() -> onAddClipFinished(addClipResult, currentTimeStamp, isBack));
    }

    private void refreshStickerTrack(int index, boolean force) {
        // Saves and redraws the sticker track when updateStickersFromIndex reports a change from
        // that clip onward, or when force is set.
        if (stickerView != null) {
            if (stickerView.updateStickersFromIndex(index) || force) {
                stickerView.saveTrackData();
                mTimelineEditor.refreshTracks();
            }
        }
    }

    private void onTimelineReady(long onCreateStartTime, long startTime) {
        // Main-thread continuation of createTimeline; without a timeline the screen closes.
        if (timeline == null) {
            finish();
            return;
        }

        initData();
        L.info(TAG, "onCreate,initData use time:" + (System.currentTimeMillis() - onCreateStartTime));

        initVideoFragmentListeners();
        hideLoading();

        autoOpenChangeHead();

        Report.reportEvent("pv/videoedit", "点击/Pv/视频编辑");

        // Clearing this opens the Next, back and onNewIntent paths, which were ignored until now.
        mIsLoadData = false;
        L.info(TAG, "onCreate,LoadData use time:" + (System.currentTimeMillis() - startTime));

        // 草稿导入成功
        if (!TextUtils.isEmpty(mDraftId)) {
            DraftImportReporter.getInstance().onImportSuccess();
        }
    }

    private void clearSelectedClip() {
        // Deselects and clamps the playhead to the duration, which can shrink after edits, then
        // seeks and hides the upload layout.
        setSelectedClip(-1);
        mTimelineEditor.selectPosition(false, -1);

        mCurrentTimeMs = (mCurrentTimeMs > mVideoFragment.getDuration()) ? mVideoFragment.getDuration() : mCurrentTimeMs;

        TimelineData.instance().setmTimeStamp(mCurrentTimeMs);

        seekPlayerTo(mCurrentTimeMs);
        mVideoFragment.updateCurPlayTime(mCurrentTimeMs);
        mVideoFragment.switchUploadLy(false, "");
    }

    private void createTimeline() {
        L.info(TAG, "onCreate,createTimeline createTimeline...");
        // The draft timeout watch starts before the timeline is built, on this pool thread.
        if (mIsDraftImport) {
            DraftImportReporter.getInstance().startTimeoutWatch();
        }
        long startTime = System.currentTimeMillis();
        CropFromInfo cropFromInfo = mCropFromInfo != null ? mCropFromInfo : readCropFromInfo();
        // For comeFrom 16 the player's current timeline is reused when present; every other entry
        // gets a fresh default timeline.
        if (cropFromInfo != null && cropFromInfo.comeFrom == 16) {
            SvTimeline currentTimeline = HyPlayerContext.getPlayerContext().getCurrentTimeline();
            if (currentTimeline != null) {
                timeline = currentTimeline;
            } else {
                timeline = HyTimelineUtil.createDefaultTimeline();
            }
        } else {
            timeline = HyTimelineUtil.createDefaultTimeline();
        }
        long createdTime = System.currentTimeMillis();
        L.info(TAG, "onCreate,createTimeline use time:" + (System.currentTimeMillis() - startTime));
        // The rest of setup touches views, so it is posted to the main handler.
        ArkValue.gMainHandler.post(() -> onTimelineReady(createdTime, startTime));
    }

    private void onNewIntentFinished(boolean addRefreshed, long startTime) {
        // Main-thread end of rebuildTrackAsync: the preview is rebound only when the rebuild
        // succeeded, then the strip is redrawn, the selection cleared and the playhead returned to
        // 0.
        if (addRefreshed) {
            mVideoFragment.refreshTimeLineWithLiveWindow();
            updateNextButtonState();
        }
        mTimelineEditor.refreshSequenceView(true, mSequenceDescs);
        mTimelineEditor.setAdjustMode(false);
        setSelectedClip(-1);
        seekTimelineTo(0L, null, false);
        refreshStickerTrack(selectedIndex, true);
        hideLoading();
        L.info(TAG, "onNewIntent reBuildVideoTrack finish use time:" + (System.currentTimeMillis() - startTime));
    }

    private void onPhotoMoveFinished(long startTime) {
        // Main-thread end of a request 100 rebuild: rebinds the preview, refreshes Next and jumps
        // to the selected clip's in point.
        if (isActivityDestroyed()) {
            return;
        }
        mVideoFragment.refreshTimeLineWithLiveWindow();
        updateNextButtonState();
        seekToCurrentClipIn();
        hideLoading();
        L.info(TAG, "onPhotoMove reBuildVideoTrack finish use time:" + (System.currentTimeMillis() - startTime));
    }

    private void rebuildTrackOnPhotoMove() {
        // Pool-thread timeline reload from TimelineData after the photo-move page.
        long startTime = System.currentTimeMillis();
        L.info(TAG, "onPhotoMove reBuildVideoTrack start!");
        HyTimelineUtil.loadTimelineData(timeline, false, true);
        ThreadUtils.runOnMainThread(() -> onPhotoMoveFinished(startTime));
    }

    private void reloadClipInfos() {
        // Request 100 result: the clip list is read again from TimelineData and the timeline
        // rebuilt.
        mClipInfos = TimelineData.instance().getClipInfoData();
        showLoadingImmediately(false);
        ThreadPoolUtil.executorAsync(() -> rebuildTrackOnPhotoMove());
    }

    private void applyLiveStickerCrop(RectF rect) {
        // Request 6 result: the cropped rect goes to the live sticker panel.
        if (liveStickerView != null) {
            liveStickerView.setCropRect(rect);
        }
    }

    private void addHeadChangeStickers(int index, ArrayList stickerInfoList) {
        // Request 101 result: stickers from the change-head page are attached to that clip's frame
        // stickers, then the preview re-seeks to show them.
        SvVideoClip svClip = HyTimelineUtil.getVideoClip(timeline, index);
        if (svClip == null) {
            L.debug(TAG, "onAddHeadChangeSticker clip is null!");
            return;
        }

        if (stickerView != null) {
            stickerView.updateFrameStickers(svClip, stickerInfoList);
        }

        if (mVideoFragment != null) {
            mVideoFragment.seekCurrentTime();
        }
    }

    private void handleBackClick() {
        //如果初始化没完成,直接退出界面
        if (mIsLoadData) {
            L.info("onBackClick mIsLoadData true");
            quitEditor();
            return;
        }
        Report.reportEvent("click/videoedit/back", "点击/视频编辑/返回");
        //如果添加过片段
        if (!FP.empty(mClipInfos)) {
            // For comeFrom 16 with a backup, back restores the backed-up data and reloads the
            // timeline, rebinds the preview and returns to the cancelable compile page with the
            // compiled path, so no dialog appears.
            if (mCropFromInfo != null &&
                    mCropFromInfo.comeFrom == 16 &&
                    TimelineData.instance().hasBackup()) {
                TimelineData.instance().recover();

                HyTimelineUtil.loadTimelineData(timeline, true, true);

                playerContext.bindTimeLineToSvPlayerWindow(mVideoFragment.getLiveWindow(), timeline);

                VideoStartActivity.goVideoCompileCancelable(VideoEditActivity.this, mCompiledPath, true);
                finish();
                return;
            } else {
                VideoEditBackDialog videoEditBackDialog = new VideoEditBackDialog();

                boolean needShowSave = false;
                // The save-draft choice appears for comeFrom 15, flagTwo, the template id 1048577,
                // or flagThree.
                if ((mCropFromInfo != null && mCropFromInfo.comeFrom == 15) || VideoProperties.flagTwo) {
                    needShowSave = true;
                }
                if ((mCropFromInfo != null && mCropFromInfo.template == 1048577L)) {
                    needShowSave = true;
                }
                if (VideoProperties.flagThree) needShowSave = true;

                videoEditBackDialog.show(this, needShowSave, new VideoEditBackDialog.OnQuitBtnClickListener() {

                    @Override
                    public void onSaveQuitClick(View view) {
                        showLoading();
                        L.info(TAG, "OnSaveBtnClicked...");
                        ThreadPoolUtil.executorAsync(new Runnable() {
                            @Override
                            public void run() {
                                long startTime = System.currentTimeMillis();
                                L.info(TAG, "OnSaveBtnClicked running");
                                // The draft is saved under the logged-in uid and mDraftId on a
                                // pool thread, then the draft list is told to refresh and the
                                // editor quits on the UI thread.
                                VideoDraftManager.saveDraft(LoginProperties.uid.get(), mDraftId);
                                L.info(TAG, "saveOrUpdateDraft finish!use time:" + (System.currentTimeMillis() - startTime));
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        hideLoading();
                                        ArkUtils.send(new VideoInterface.RefreshDraftList());
                                        VeReportUtil.reportGiveUp();
                                        quitEditor();

                                    }
                                });
                            }
                        });
                    }

                    @Override
                    public void onQuitClick(View view) {
                        VeReportUtil.reportGiveUp();
                        Report.reportEvent("videoedit/quit/nodraft", "视频编辑/退出/不保存草稿");
                        quitEditor();
                    }

                    @Override
                    public void onCancelClick(View view) {

                    }
                });
            }

        } else {
            // With no clips, back quits without a dialog.
            VeReportUtil.reportGiveUp();
            quitEditor();
        }
    }

    private void showChangeHeadPanel() {
        // Fills the change-head panel with the eligible clips and shows it, reporting the click.
        if (mClipInfos == null) {
            L.error(TAG, "未添加视频");
            return;
        }
        VideoReportUtil.reportChangeHeadClick();
        ArrayList<VideoMsgInfo> videoMsgInfos = buildChangeHeadMsgList();
        changeHeadView.setData(videoMsgInfos);
        changeHeadView.show();
    }

    private void deleteCurrentClip() {
        //最少保留一个片段
        if (mClipInfos.size() == 1) {
            return;
        }
        showLoadingImmediately(false);
        ThreadPoolUtil.executorAsync(new Runnable() {
            @Override
            public void run() {
                // The range is checked again on the pool thread, where the delete runs.
                if (selectedIndex < 0 || selectedIndex >= mClipInfos.size()) {
                    ThreadUtils.runOnMainThread(() -> hideLoading());
                    return;
                }
                mClipInfos.remove(selectedIndex);
                // The transition at HyTimelineUtil.previousIndex(selectedIndex) is removed with
                // the clip.
                int transitionIndex = HyTimelineUtil.previousIndex(selectedIndex);
                if (!FP.empty(mTransitions)) {
                    mTransitions.remove(transitionIndex);
                }

                // Returns the removed SDK clip's id, or -1, and stickers tied to that id are
                // removed with it.
                int removedClipId = HyTimelineUtil.removeVideoClipAt(timeline, selectedIndex);
                if (isActivityDestroyed()) {
                    return;
                }
                VideoStickerView view = stickerView;
                if (removedClipId != -1 && view != null) {
                    view.removeStickersForClip(removedClipId);
                }
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        HyVideoFragment svFragment = mVideoFragment;
                        TimelineEditor timelineEditor = mTimelineEditor;
                        if (svFragment == null || timelineEditor == null) {
                            hideLoading();
                            return;
                        }
                        svFragment.refreshTimeLineWithLiveWindow();
                        updateNextButtonState();
                        // At least one clip remains after the delete, so clip 0 is selected, the
                        // strip and zoom are rebuilt and the playhead returns to 0.
                        if (mClipInfos == null || mClipInfos.size() != 0) {
                            setSelectedClip(0);
                            timelineEditor.deleteVideo();
                            updatePixelPerMicrosecond(false);
                            syncClipThumbnails();
                            timelineEditor.refreshSequenceView(false, mSequenceDescs);
                            seekTimelineTo(0L, null, false);
                            updateHomeMenu();
                            refreshStickerTrack(selectedIndex, true);
                            hideLoading();
                        } else {
                            svFragment.switchUploadLy(false, "");
                            hideActionView();
                            hideEmptyAction();
                            setSelectedClip(-1);
                            hideLoading();
                            switchEmptyUi(true, false);
                        }
                    }
                });
            }
        });
    }

    private void setPublishResult(boolean res) {
        // 发布结果
        Intent intent = new Intent();
        // Parent pages read the release result from the "videoReleaseResult" extra.
        intent.putExtra("videoReleaseResult", res);
        setResult(Activity.RESULT_OK, intent);
    }

    private void onGetLocalAudio(Uri uri) {
        // Request 3: the URI is resolved to a file path, the file must exist and have a supported
        // audio suffix, and the music info must build before it is added to the music panel.
        try {
            String audioPath = UriUtils.getPathFromUri(this, uri);
            if (TextUtils.isEmpty(audioPath) || !FileUtils.isFileExists(audioPath)) {
                ToastUtil.showResString(R.string.ve_no_file);
                return;
            }
            boolean result = AudioUtil.isSupportedAudio(UploadVideoHelper.getFileSuffix(audioPath));
            if (!result) {
                ToastUtil.showResString(R.string.ve_no_support_the_audio_format);
                return;
            }

            MusicInfo musicInfo = AudioUtil.createMusicInfo(audioPath);
            if (musicInfo == null) {
                ToastUtil.showResString(R.string.ve_addmusic_fail);
                return;
            }
            VideoReportUtil.reportAddMusic("本地", 0, "本地");
            ArkUtils.send(new VideoEditInterface.HideSearchDialog(true));
            musicView.addMusic(musicInfo);
        } catch (Exception e) {
            L.error(TAG, "onGetLocalAudio error");
        }
    }

    private void onGetLocalSticker(Uri uri) {
        // Request 4: GIF files and still images take separate converters. Each returns a shader
        // string, and an empty one means the sticker could not be made.
        try {
            final String stickerPath = UriUtils.getPathFromUri(this, uri);
            if (TextUtils.isEmpty(stickerPath) || !FileUtils.isFileExists(stickerPath)) {
                ToastUtil.showResString(R.string.ve_no_file);
                return;
            }
            boolean result = UploadVideoHelper.isStickerFormat(UploadVideoHelper.getFileSuffix(stickerPath));
            if (!result) {
                ToastUtil.showResString(R.string.ve_no_support_sticker_format);
                return;
            }
            stickerView.setStickerListVisible(false);
            showLoading();
            String stickerFormat = FileUtils.getFileExtension(stickerPath);

            if (stickerFormat.equalsIgnoreCase(".gif")) {
                GifConvertUtil.convertGifToSticker(stickerPath, new GifConvertUtil.GifConvertListener() {
                    @Override
                    public void onConvertResult(String fragShader) {
                        hideLoading();
                        if (!TextUtils.isEmpty(fragShader)) {
                            VideoReportUtil.reportAddSticker("本地", 0, "本地");
                            stickerView.addAnimateSticker(stickerPath, fragShader);
                        } else {
                            ToastUtil.showResString(R.string.ve_add_customsticker_fail);
                        }
                    }
                });
            } else {
                GifConvertUtil.convertImageToSticker(stickerPath, new GifConvertUtil.GifConvertListener() {
                    @Override
                    public void onConvertResult(String fragShader) {
                        hideLoading();
                        if (!TextUtils.isEmpty(fragShader)) {
                            VideoReportUtil.reportAddSticker("本地", 0, "本地");
                            stickerView.addAnimateSticker(stickerPath, fragShader);
                        } else {
                            ToastUtil.showResString(R.string.ve_add_customsticker_fail);
                        }
                    }
                });
            }
        } catch (Exception e) {
            L.error(TAG, "onGetLocalSticker error");
        }
    }

    private void onGetLocalVideo(Uri uri) {
        // Requests 0 and 1: the file must exist with a video suffix. It is added with no trim, so
        // it keeps its full length, and replaces or appends according to mCompileCancelable.
        try {
            String videoPath = UriUtils.getPathFromUri(this, uri);
            if (TextUtils.isEmpty(videoPath) || !FileUtils.isFileExists(videoPath)) {
                ToastUtil.showResString(R.string.ve_no_file);
                return;
            }
            boolean result = UploadVideoHelper.isVideoFormat(UploadVideoHelper.getFileSuffix(videoPath));
            if (!result) {
                ToastUtil.showResString(R.string.ve_no_support_the_video_format);
                return;
            }

            startCompileAsync(videoPath, mCompileCancelable, 0, 0L, 0L, null, 7, "0");
        } catch (Exception e) {
            L.error(TAG, "onGetLocalVideo error");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only RESULT_OK results are handled; the super call runs for every result.
        if (resultCode == Activity.RESULT_OK) {
            //添加视频片段
            if (requestCode == 0 || requestCode == 1) {
                if (intent == null) return;
                Uri uri = intent.getData();
                if (uri == null) {
                    return;
                }
                onGetLocalVideo(uri);
            } else if (requestCode == 3) {
                if (intent == null) return;
                Uri uri = intent.getData();
                if (uri == null) {
                    return;
                }
                onGetLocalAudio(uri);
            } else if (requestCode == 4) {
                if (intent == null) return;
                Uri uri = intent.getData();
                if (uri == null) {
                    return;
                }
                onGetLocalSticker(uri);
            } //裁剪返回
            else if (requestCode == 5) {
                RectF rect = (RectF) intent.getParcelableExtra("result_crop");
                int resultType = intent.getIntExtra("result_crop_mode", 0);
                applyCropResult(rect, resultType);
            } else if (requestCode == 6) {
                RectF rect = (RectF) intent.getParcelableExtra("result_crop");
                applyLiveStickerCrop(rect);
            } else if (requestCode == 100) {
                reloadClipInfos();
            } else if (requestCode == 101) {
                if (intent == null) return;
                Bundle bundle = intent.getBundleExtra("bundle");
                if (bundle != null) {
                    int clipIndex = bundle.getInt("clip_index", -1);
                    ArrayList stickerInfoList = bundle.getParcelableArrayList("sticker_list");
                    if (clipIndex != -1 && stickerInfoList != null) {
                        addHeadChangeStickers(clipIndex, stickerInfoList);
                    }
                }
            } else if (requestCode == 106) {
                // Request 106 carries the external release result; a success broadcasts the
                // publish result and quits.
                boolean releaseSucc = intent.getBooleanExtra("videoReleaseResult", false);
                L.info(TAG, "外部视频发布结果:" + releaseSucc);
                setPublishResult(releaseSucc);
                if (releaseSucc) {
                    ArkUtils.send(new UploadCallback.PublishResult(true));
                    quitEditor();
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @IASlot(executorID = 1)
    public void onAddClipInfo(VideoEditInterface.AddClipInfo event) {
        // Event-bus slot for media picked elsewhere. When the file needs composing, the start is
        // delayed 500 on the main handler and any pending start is cancelled first, so a quick
        // series of picks keeps only the last. Otherwise it starts at once.
        showLoadingImmediately(false);
        if (event != null) {
            L.info(TAG, "onAddClipInfo...");

            if (checkConvertor(event.sourceName, event.path)) {
                if (addClipInfoPendingRunnable != null) {
                    if (ArkValue.gMainHandler != null) {
                        ArkValue.gMainHandler.removeCallbacks(addClipInfoPendingRunnable);
                    }
                }
                addClipInfoPendingRunnable = new Runnable() {
                    @Override
                    public void run() {
                        startCompileAsync(event.path, mCompileCancelable, event.getCropFromInfo().resourceKind, event.startTime, event.endTime, event.extraInfo, event.getCropFromInfo().comeFrom, event.sourceName);
                        hideLoading();
                    }
                };
                ArkValue.gMainHandler.postDelayed(addClipInfoPendingRunnable, 500L);
            } else {
                startCompileAsync(event.path, mCompileCancelable, event.getCropFromInfo().resourceKind, event.startTime, event.endTime, event.extraInfo, event.getCropFromInfo().comeFrom, event.sourceName);
                hideLoading();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back always goes through handleBackClick, which picks between quitting, restoring and
        // the save dialog.
        handleBackClick();
    }

    @IASlot(executorID = 1)
    public void onCheckPermission(VideoInterface.CheckPermissionVideo isCheck) {
        checkPermission();
    }

    @Override
    public void onClick(View v) {
        // Needs the timeline, then only re-seeks the player to the current time.
        if (timeline == null) {
            ToastUtil.showResString(R.string.ve_video_retry);
            return;
        }
        int viewId = v.getId();
        if (mVideoFragment != null) {
            mVideoFragment.seekCurrentTime();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Register mode is set before super.onCreate. The screen closes unless the shared context
        // exists and video editing is enabled.
        setRegisterMode(1);
        super.onCreate(savedInstanceState);
        if (ArkValue.gContext == null || !VideoConstant.enableVideoEdit) {
            L.error("base api need init");
            finish();
        } else {
            ThemeUtil.setImmersiveStatusBar(this, true);
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            setContentView(R.layout.activity_video_edit);

            mVideoEditViewModel = new ViewModelProvider(this).get(VideoEditViewModel.class);

            initViews();

            // 只有一个片段时才检查是否需要转码
            boolean isNeedCheckCompiler = false;
            // Only a single-clip entry is checked for transcoding. On success the clip takes the
            // output path and size when they differ, and the timeline is then built; a failed or
            // cancelled transcode closes the screen.
            if (TimelineData.instance().getClipInfoData() != null && TimelineData.instance().getClipInfoData().size() == 1) {
                ClipInfo clipInfo = (ClipInfo) TimelineData.instance().getClipInfoData().get(0);
                isNeedCheckCompiler = checkConvertor(clipInfo.getSourceType(), clipInfo.getFilePath());
            }
            if (isNeedCheckCompiler) {
                L.info(TAG, "isNeedCompose()........");
                if (TimelineData.instance().getClipInfoData() != null && TimelineData.instance().getClipInfoData().size() == 1) {
                    ClipInfo clipInfo = (ClipInfo) TimelineData.instance().getClipInfoData().get(0);
                    composerHelper.startComposer(getContext(), clipInfo.getFilePath(), new VideoComposerHelper.VideoComposerCallBack() {
                        @Override
                        public void onSuccess(String outputPath, int width, int height) {
                            if (!clipInfo.getFilePath().equals(outputPath)) {
                                clipInfo.setFilePath(outputPath);
                                clipInfo.setWidth(width);
                                clipInfo.setHeight(height);
                            }
                            createTimelineAsync();
                        }

                        @Override
                        public void onFailed() {
                            finish();
                        }


                        @Override
                        public void onCancel() {
                            finish();
                        }
                    });
                }
            } else {
                L.info(TAG, "not NeedCompose()........");
                createTimelineAsync();
            }
        }
    }

    private void createTimelineAsync() {
        // Timeline building runs on a pool thread behind the loading indicator.
        showLoadingImmediately(false);
        ThreadPoolUtil.executorAsync(() -> createTimeline());
    }


    @Override
    public void onDestroy() {
        // Player and recording listeners are removed, the save helper released, a pending delayed
        // add cancelled and the compose dialog cleared before super.onDestroy.
        if (mVideoFragment != null) {
            mVideoFragment.clearLister();
        }

        if (musicView != null) {
            musicView.clearRecordListener();
        }

        if (null != mVideoSaveHelper) {
            mVideoSaveHelper.release();
        }

        if (null != addClipInfoPendingRunnable) {
            if (ArkValue.gMainHandler != null) {
                ArkValue.gMainHandler.removeCallbacks(addClipInfoPendingRunnable);
            }
        }
        if (composerHelper != null) {
            composerHelper.clearProgressDialog();
            composerHelper = null;
        }

        System.gc();
        super.onDestroy();

        L.info(TAG, "onDestroy...");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        try {
            // Ignored until the first load finishes.
            if (mIsLoadData) {
                L.info(TAG, "onNewIntent mIsLoadData true");
                return;
            }
            if (intent != null) {
                CropFromInfo cropFromInfo = (CropFromInfo) intent.getParcelableExtra("crop_from_info");
                if (cropFromInfo == null) {
                    return;
                }
                // Merges the new crop info: a missing channel is filled in, and a non-zero
                // comeFrom replaces the old one; comeFrom 16 also backs up the current data.
                if (mCropFromInfo == null) {
                    mCropFromInfo = cropFromInfo;
                    L.info(TAG, "mCropFromInfo=" + cropFromInfo);
                } else {
                    if (TextUtils.isEmpty(mCropFromInfo.channelId)) {
                        mCropFromInfo.channelId = cropFromInfo.channelId;
                        mCropFromInfo.channelName = cropFromInfo.channelName;
                        L.info(TAG, "更新channel=" + cropFromInfo.channelId);
                    }

                    if (cropFromInfo.comeFrom != 0) {
                        mCropFromInfo.comeFrom = cropFromInfo.comeFrom;
                        if (cropFromInfo.comeFrom == 16) {
                            TimelineData.instance().backup();
                        }
                    }
                }
            }

            // The clip list and transitions are re-read and padded, and the timeline is rebuilt on
            // a pool thread.
            mClipInfos = TimelineData.instance().getClipInfoData();
            if (FP.empty(mClipInfos)) {
                return;
            }
            mTransitions = TimelineData.instance().getTransitionInfoArray();
            ensureTransitions(mClipInfos.size());

            showLoadingImmediately(false);
            ThreadPoolUtil.executorAsync(() -> rebuildTrackAsync());

            //新加入视频片段需要隐藏子界面
            if (captionView.getVisibility() == View.VISIBLE) {
                captionView.hide();
            } else if (stickerView.getVisibility() == View.VISIBLE) {
                stickerView.hide();
            } else if (musicView.getVisibility() == View.VISIBLE) {
                musicView.hide();
            } else if (mTransitionView.getVisibility() == View.VISIBLE) {
                mTransitionView.hide();
            } else if (actionView.getVisibility() == View.VISIBLE) {
                actionView.hide();
            } else if (liveStickerView.getVisibility() == View.VISIBLE) {
                liveStickerView.hide();
            }
            hideEmptyAction();
            mVideoFragment.switchUploadLy(false, "");
        } catch (Exception e) {
            L.info(TAG, "onNewIntent 出错");
            L.error(e.getMessage());
            ArkToast.show(R.string.ve_draft_init_track_view_error);
            finish();
        }
    }

    private void rebuildTrackAsync() {
        // Reloads the timeline from TimelineData and rebuilds thumbnails off the main thread, then
        // finishes in onNewIntentFinished.
        long startTime = System.currentTimeMillis();
        L.info(TAG, "onNewIntent reBuildVideoTrack start!");

        boolean addRefreshed = HyTimelineUtil.loadTimelineData(timeline, false, true);
        syncClipThumbnails();
        ThreadUtils.runOnMainThread(() -> onNewIntentFinished(addRefreshed, startTime));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback stops and the screen may sleep while the activity is in the background.
        ThemeUtil.setKeepScreenOn(this, false);
        stopPlayback();
    }

    @IASlot(executorID = 1)
    public void onReportMainMenu(VideoEditInterface.ReportMainMenu report) {
        // Reports the home menu with the current change-head flag on request.
        VideoReportUtil.reportMainMenu(hasChangeHead ? "1" : "0");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The static PermissionUtil.granted flag records the outcome and is checked before music,
        // picture-in-picture and material picking.
        PermissionUtil.onRequestPermissionsResult(this, permissions, grantResults, new PermissionUtil.PermissionCallBack() {
            @Override
            public void onShowRationale() {
                PermissionUtil.granted = false;
            }

            @Override
            public void onFailed() {
                PermissionUtil.granted = false;
            }

            @Override
            public void onSuccess() {
                PermissionUtil.granted = true;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        L.info(TAG, "onResume...");
        // Clearing this re-enables the Next button after the screen returns from the release or
        // compile page.
        VideoConstant.enableRecordingFeature = false;
        VideoExportProperties.setEnableReceiveShareVideo(true, TAG);
    }

    @Override
    protected void onStop() {
        super.onStop();
        L.info(TAG, "onStop...");
    }

    @IASlot(executorID = 1)
    public void onUploadVideo(UploadCallback.UploadSuccess uploadSuccess) {
        stickerView.getmFrameStickerList().size();
        long time = mCropFromInfo.startTime;
        String relSuccess = LoginProperties.uid.get() + "";
        FormatUtil.formatDuration(mVideoFragment.getDuration());
        mClipInfos.size();
        stickerView.getStickerDataList().size();
        HyTimelineUtil.countAudioClips();
        TimelineData.instance().getClipStickerArray().size();
        throw null;
    }

    /**
     * 清空时间线上的缓存
     */
    protected void clearTimelineCache() {
        // Clears the TimelineData singleton and evicts the thumbnail and frame bitmap caches.
        TimelineData.instance().clear();
        TrackView.thumbnailCache.evictAll();
        VideoFrameGenerator.bitmapCache.evictAll();
    }

    @IASlot(executorID = 1)
    public void onAIPushEvent(AIPushEvent event) {
        // AI push results update the sticker panel.
        if (stickerView != null) {
            stickerView.updateStickerByAi(event.pushCount, event.pushItems);
        }
    }

    /**
     * 退出编辑页时在后台释放时间线和播放器
     */
    private static class QuitRunnable implements Runnable {
        /**
         * Timeline and player context handed over by quitEditor.
         */
        private SvTimeline timeline;
        private PlayerContext playerContext;

        QuitRunnable(SvTimeline timeline, PlayerContext playerContext) {
            this.timeline = timeline;
            this.playerContext = playerContext;
        }

        @Override
        public void run() {
            // Runs on a pool thread: unbinds and releases the timeline when both references exist,
            // releases the shared player context, drops the references and broadcasts
            // VideoEditPageFinishEvent.
            long startTime = System.currentTimeMillis();
            L.info(TAG, "onQuit executorAsync...");
            if (playerContext != null && timeline != null) {
                playerContext.unBind(timeline);
                HyTimelineUtil.releaseTimeline(timeline);
            }
            HyPlayerContext.release();

            timeline = null;
            playerContext = null;

            ArkUtils.send(new VideoEditPageFinishEvent());

            L.info(TAG, "onQuit executorAsync use time" + (System.currentTimeMillis() - startTime));
        }
    }
}
