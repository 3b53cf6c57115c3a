/*
 * Runs the sticker and mosaic editing panel of a video editor. It inflates a sticker picker and a
 * horizontal action menu, adds image stickers or blur-filter mosaics to the timeline at the
 * playback position, and manages the selected sticker's path key frames, AI tracking and zip
 * export. Heavy timeline work runs on a thread pool between notifyEditStarted and
 * notifyEditStopped, and the results are posted back to the main handler to update the track strip
 * and the selection. stickerList and frameStickerList come from TimelineData in initViews. The
 * menu switches between add actions, per-sticker actions and key-frame actions as the selection
 * and animMenuMode change.
 */
package com.duowan.live.anchor.uploadvideo.sdk.view.sticker;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.PointF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.auk.ArkUtils;
import com.duowan.auk.ArkValue;
import com.duowan.auk.ui.widget.ArkToast;
import com.duowan.auk.util.L;
import com.duowan.live.anchor.uploadvideo.adapter.MenuActionAdapter;
import com.duowan.live.anchor.uploadvideo.albums.utils.PermissionUtil;
import com.duowan.live.anchor.uploadvideo.base.SimpleRecyclerAdapter;
import com.duowan.live.anchor.uploadvideo.changehead.info.VideoStickerOutInfo;
import com.duowan.live.anchor.uploadvideo.fragment.StickerExportFragment;
import com.duowan.live.anchor.uploadvideo.info.VideoInterface;
import com.duowan.live.anchor.uploadvideo.mosaic.MosaicUtil;
import com.duowan.live.anchor.uploadvideo.sdk.data.ClipMsgInfo;
import com.duowan.live.anchor.uploadvideo.sdk.data.MenuActionBean;
import com.duowan.live.anchor.uploadvideo.sdk.data.StickerInfo;
import com.duowan.live.anchor.uploadvideo.sdk.data.StickerMenuActionCons;
import com.duowan.live.anchor.uploadvideo.sdk.data.StickerPathItem;
import com.duowan.live.anchor.uploadvideo.sdk.data.TimelineData;
import com.duowan.live.anchor.uploadvideo.sdk.utils.HyTimelineUtil;
import com.duowan.live.anchor.uploadvideo.sdk.utils.Util;
import com.duowan.live.anchor.uploadvideo.sdk.utils.VideoExportTemplateUtil;
import com.duowan.live.anchor.uploadvideo.sdk.view.BaseVideoEditView;
import com.duowan.live.anchor.uploadvideo.sdk.view.video.HyVideoFragment;
import com.duowan.live.anchor.uploadvideo.util.ActivityUtil;
import com.duowan.live.anchor.uploadvideo.util.StickerExportUtil;
import com.duowan.live.anchor.uploadvideo.util.VeJsonUtil;
import com.duowan.live.anchor.videoedit.impl.R;
import com.duowan.live.common.widget.LiveAlert;
import com.duowan.live.one.util.SystemUI;
import com.duowan.live.one.util.ThreadPoolUtil;
import com.dallevex.svkit.edit.SvBlurFilterSticker;
import com.dallevex.svkit.edit.SvPathKeyItem;
import com.dallevex.svkit.edit.SvPathMoveable;
import com.dallevex.svkit.edit.SvTimelineSticker;
import com.dallevex.svkit.edit.SvVideoClip;
import com.dallevex.svkit.edit.SvVideoResolution;
import com.dallevex.svkit.edit.SvVideoTrack;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Acts as the AITurnHelper callback: setAiVideoInfo registers it, and onAiResult receives the
 * outcome of a tracking request started by runAiTracking.
 */
public class VideoStickerView extends BaseVideoEditView implements AITurnHelper.IAiResCallback {
    private StickerListView stickerListView;
    private ImageView finishImage;

    /**
     * Sticker and mosaic entries for the whole edit, obtained from TimelineData. Lookups by id,
     * the 99-entry cap and export all read this list.
     */
    private ArrayList<StickerInfo> stickerList;
    /**
     * Key-frame stickers bound to particular clips. replaceFrameStickers and removeStickersForClip
     * edit it by matching clip ids.
     */
    private ArrayList<StickerInfo> frameStickerList;

    private RecyclerView menuRecycler;
    private MenuActionAdapter menuAdapter;
    private List<MenuActionBean> menuActions;
    private AITurnHelper aiTurnHelper;
    /**
     * True while the track strip reports a selected key point. onTrackScrolled flips it, and
     * toggleAnimMenu uses it to choose the basic or the full frame menu.
     */
    private boolean keyPointSelected = false;
    /**
     * True while the menu shows key-frame actions instead of sticker actions. The finish button
     * and setStickerSelect read it to decide whether to leave that mode.
     */
    private boolean animMenuMode = false;
    /**
     * Horizontal slack in pixels, 7dp, allowed between the last touch position and a key point's
     * pixel position before removeFrameKey accepts a removal.
     */
    private int hitTolerance = SystemUI.dp2px(7F);
    /**
     * Index of the key point last reported by onTrackScrolled. It is not reset when the selection
     * is lost, so removeFrameKey also checks it against the touch position.
     */
    private int selectedKeyIndex;
    /**
     * Track-strip x position from the last scroll event. removeFrameKey compares it with the
     * selected key point's pixel position.
     */
    private int touchX;
    /**
     * The sticker or mosaic currently being edited, or null. Most menu actions return early when
     * it is null.
     */
    private SvPathMoveable curSticker;
    /**
     * Source video path set by setAiVideoInfo. When it is non-empty, the frame menus get true for
     * their AI flag.
     */
    private String aiSourcePath;

    /**
     * Runs from the constructor after the superclass is built. It fetches the shared lists,
     * inflates the layout and wires the picker callbacks before the menu is set up, because
     * setupMenu and setupListeners look up views in the inflated layout.
     */
    private void initViews(Context context) {
        stickerList = TimelineData.instance().getStickerData();
        frameStickerList = TimelineData.instance().getFrameStickerArray();

        LayoutInflater.from(context).inflate(R.layout.ve_view_sticker, this);
        finishImage = findViewById(R.id.ve_finish_img);
        stickerListView = findViewById(R.id.sticker_all_ly);
        stickerListView.setIOnLocalClickListener(new VideoStickerLayout.IOnLocalClickListener() {
            @Override
            public void onLocalClick() {
                // Without the album permission, an event asking for it is sent. The album opens
                // only once PermissionUtil reports the permission as granted.
                if (!PermissionUtil.granted) {
                    ArkUtils.send(new VideoInterface.CheckPermissionVideo());
                } else {
                    ActivityUtil.openLocalAlbum((Activity) getContext());
                }
            }
        });
        stickerListView.setIVideoSticker(new VideoStickerLayout.IVideoSticker() {
            @Override
            public void applySticker(String imagePath, String stickerPath) {
                // The picker is hidden before the add starts, whether or not the path is usable,
                // so an empty package path only closes the panel.
                setStickerListVisible(false);
                if (!TextUtils.isEmpty(stickerPath)) {
                    addAnimateSticker(imagePath, stickerPath);
                } else {
                    L.error("VideoStickerView", "addAnimateSticker stickerPath is empty!imagePath:" + imagePath);
                }
            }
        });
        // Same flow as the sticker callback, but routes to addMosaicSticker.
        stickerListView.setIMosaicSticker(new VideoStickerLayout.IMosaicSticker() {
            @Override
            public void applyMosaic(String imagePath, String mosaicPath) {
                L.info("VideoStickerView", "addMosaic imagePath:" + imagePath);
                setStickerListVisible(false);
                if (!TextUtils.isEmpty(mosaicPath)) {
                    addMosaicSticker(imagePath, mosaicPath);
                } else {
                    L.error("VideoStickerView", "addMosaic mosaicPath is empty!mosaicPath:" + mosaicPath);
                }
            }
        });
        aiTurnHelper = new AITurnHelper();

        setupMenu();
        setupListeners();
    }

    private void setupListeners() {
        finishImage.setOnClickListener(this::onFinishClick);
    }

    /**
     * Starts in add mode with the sticker-add actions. setStickerSelect and showAnimMenu later
     * clear and refill the same menuActions list, and the click handler reads that list by index.
     */
    private void setupMenu() {
        menuActions = new ArrayList<>();
        menuRecycler = findViewById(R.id.rv_video_menu);
        menuRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        animMenuMode = false;
        menuActions.addAll(StickerMenuActionCons.getStickerAddActions());
        menuAdapter = new MenuActionAdapter();
        menuAdapter.setDatas(menuActions);
        menuRecycler.setAdapter(menuAdapter);
        menuAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int index) {
                // Ignores a click index beyond the current list, for example one from a longer
                // menu after the list was refilled with fewer entries.
                if (index < menuActions.size()) {
                    MenuActionBean bean = menuActions.get(index);
                    String id = bean.getId();
                    // Dispatches on the action id. An id not listed here does nothing.
                    switch (id) {
                        case "id_edit_anim":
                            toggleAnimMenu();
                            break;
                        case "id_sticker_add":
                            showStickerPanel();
                            break;
                        case "id_sticker_del":
                            deleteSticker();
                            break;
                        case "id_frame_remove":
                            removeFrameKey();
                            break;
                        case "id_frame_add":
                            addFrameKey();
                            break;
                        case "id_frame_out_put":
                            showExportDialog();
                            break;
                        case "id_frame_ai":
                            runAiTracking();
                            break;
                    }
                }
            }
        });
    }

    /**
     * With boo true it shows the per-sticker actions, using the mosaic variant when curSticker is
     * an SvBlurFilterSticker. With boo false it shows the add actions. A selection made while the
     * key-frame menu is open is ignored, so that menu stays; a deselection always leaves key-frame
     * mode.
     */
    private void setStickerSelect(boolean boo) {
        L.info("VideoStickerView", "setStickerSelect select:" + boo + "mmAnimMode:" + animMenuMode);
        if (boo && animMenuMode) {
            return;
        }
        animMenuMode = false;
        if (menuActions == null) {
            menuActions = new ArrayList<>();
        } else {
            menuActions.clear();
        }
        boolean isMosaic = curSticker != null
                && curSticker instanceof SvBlurFilterSticker;
        List<MenuActionBean> actions = boo ?
                StickerMenuActionCons.getStickerMenuActions(isMosaic)
                : StickerMenuActionCons.getStickerAddActions();
        menuActions.addAll(actions);
        menuAdapter.setDatas(menuActions);
    }

    public VideoStickerView(@NonNull Context context) {
        this(context, null);
    }

    public VideoStickerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    /**
     * In key-frame mode, the first tap only returns to the per-sticker menu. animMenuMode has to
     * be cleared before setStickerSelect(true), because that method returns early while the mode
     * is set. Outside that mode, the tap notifies the listener when it is an
     * OnStickerClickListener and then hides the panel.
     */
    private void onFinishClick(View v) {
        if (animMenuMode) {
            animMenuMode = false;
            setStickerSelect(true);
            return;
        }

        if (listener instanceof OnStickerClickListener) {
            ((OnStickerClickListener) listener).onStickerClick();
        }
        hide();
    }

    /**
     * Runs on the main thread, posted from removeStickersForClip, and calls getTrackIndex once for
     * each removed sticker id.
     */
    private void removeStickerIds(List<Integer> ids) {
        for (Integer id : ids) {
            getTrackIndex(id);
        }
    }

    /**
     * Runs on the worker thread started by updateFrameStickers. It closes the edit bracket that
     * method opened with notifyEditStarted.
     */
    private void applyFrameStickers(SvVideoClip clip, ArrayList<StickerInfo> arrayList) {
        replaceFrameStickers(clip, arrayList);
        notifyEditStopped();
    }

    /**
     * Pauses playback, reloads the sticker catalogue and then shows the picker.
     */
    private void showStickerPanel() {
        pauseEngine();
        this.stickerListView.loadStickers();
        setStickerListVisible(true);
    }

    /**
     * Only image stickers (SvTimelineSticker) can be tracked: a mosaic or a null selection stops
     * at the instanceof check with a toast. A sticker already marked as tracking is left alone, so
     * repeated taps do not start a second request. The boolean returned by requestAiTrack becomes
     * the tracking flag, and the sticker rect is locked while that flag is true.
     */
    private void runAiTracking() {
        if (!(curSticker instanceof SvTimelineSticker)) {
            ArkToast.show("马赛克不支持Ai");
            return;
        }
        SvTimelineSticker sticker = (SvTimelineSticker) curSticker;
        if (sticker == null) {
            ArkToast.show("未选中贴纸");
        }

        StickerInfo stickerInfo = StickerUtil.findStickerById(sticker.getId(), stickerList);
        if (stickerInfo == null) {
            L.error("VideoStickerView", "StickerInfo is null!");
            return;
        }

        if (stickerInfo.isAiTracking()) {
            L.info("VideoStickerView", "ai跟踪生成中");
            return;
        }
        // The request uses the current playback position. A failure reported later through
        // onAiResult clears the tracking flag again.
        boolean res = aiTurnHelper.requestAiTrack(this, (SvTimelineSticker) curSticker, playerContext.getCurrentPosition());
        updateTrackByAi(stickerInfo, stickerInfo.getId(), res);
    }

    /**
     * Keeps three things in step: the AI flag on the info, its track-strip entry, and rect
     * dragging. While tracking is true the sticker rect cannot be moved.
     */
    private void updateTrackByAi(StickerInfo stickerInfo, int trackId, boolean tracking) {
        L.info("VideoStickerView", "updateTrackByAi:" + trackId);
        stickerInfo.setAiTracking(tracking);
        updateTrackInfo(trackId, stickerInfo);
        setStickerRectMoveEnable(!tracking);
    }

    /**
     * Skipped when there is no track strip or the info is null, so callers can pass a sync result
     * directly.
     */
    private void updateTrackInfo(int trackId, StickerInfo stickerInfo) {
        if (trackFrameView != null && stickerInfo != null) {
            trackFrameView.updateStickerTrack(trackId, stickerInfo);
        }
    }

    /**
     * When the panel opens with nothing selected, the picker is shown at once.
     */
    @Override
    public void show2() {
        super.show2();
        if (curSticker == null) {
            showStickerPanel();
        }
    }

    /**
     * Removes the entry from stickerList immediately. removeCurSticker then removes it from the
     * timeline on a worker thread and clears the selection on the main thread.
     */
    public void deleteSticker() {
        if (curSticker == null) {
            return;
        }
        StickerInfo stickerInfo = StickerUtil.findStickerById(curSticker.getId(), stickerList);
        if (stickerInfo != null && stickerList != null) {
            stickerList.remove(stickerInfo);
        }
        removeCurSticker();
    }

    /**
     * Copies the sticker's current state into its StickerInfo. The track entry is redrawn only
     * when the key count differs from the stored animation frame count, or the current key point
     * differs from selectedKeyIndex. For example, 3 stored frames and 4 keys after an edit trigger
     * a redraw.
     */
    public void refreshCurSticker() {
        if (curSticker == null) {
            return;
        }
        StickerInfo stickerInfo = StickerUtil.findStickerById(curSticker.getId(), stickerList);
        if (stickerInfo == null) {
            return;
        }

        // Read before the sync, so the comparison below sees the value from before it.
        int oldFrame = stickerInfo.getAnimFrameCount();
        StickerAnimUtil.syncStickerInfo(stickerInfo, curSticker, null);

        int point = curSticker.getCurrentKeyPoint();
        if (oldFrame != curSticker.getPathKeySize() || point != selectedKeyIndex) {
            updateTrackInfo(curSticker.getId(), stickerInfo);
        }
    }

    /**
     * Hit-tests the touch against stickerList in the video fragment. Unless the fragment asks to
     * stop, its chosen sticker (possibly null) becomes curSticker and its on-screen rect is
     * refreshed. Its track entry is looked up by id, or -1 when nothing was hit, and the menu is
     * updated through setCurSticker.
     */
    public void selectStickerByTouch(PointF point) {
        if (videoFragment == null) {
            return;
        }
        boolean needStop = videoFragment.selectAnimateStickerByHandClick(point, stickerList);
        if (!needStop) {
            curSticker = videoFragment.getCurAnimateSticker();
            videoFragment.updateAnimateStickerCoordinate(curSticker);
            videoFragment.changeStickerRectEnable();

            int stickerId = -1;
            if (curSticker != null) {
                stickerId = curSticker.getId();
            }
            getTrackDataById(stickerId);
            setCurSticker(curSticker);
        }
    }

    /**
     * Enters key-frame mode. With no key point selected it shows the basic frame actions,
     * otherwise the full set.
     */
    private void toggleAnimMenu() {
        pauseEngine();
        showAnimMenu(!keyPointSelected);
    }

    /**
     * Adds a path key at the playback position, but only when the sticker's in point, its out
     * point and the playback position fall in the same clip. A missing clip at the playback
     * position or at the out point counts as a match.
     */
    private void addFrameKey() {
        if (videoFragment == null || timeline == null) {
            return;
        }

        pauseEngine();
        if (curSticker == null) {
            ArkToast.show(R.string.ve_sticker_add_frame_empty);
            return;
        }

        StickerInfo stickerInfo = StickerUtil.findStickerById(curSticker.getId(), stickerList);
        if (stickerInfo == null) {
            ArkToast.show(R.string.ve_sticker_add_frame_empty);
            return;
        }

        if (stickerInfo.isAiTracking()) {
            L.info("VideoStickerView", "ai跟踪生成中");
            ArkToast.show(R.string.ve_sticker_ai_tracking);
            return;
        }

        long curTime = playerContext.getCurrentPosition();
        // clipA is the clip under the playhead, compared below with the clips at the sticker's
        // ends.
        SvVideoTrack videoTrack = timeline.getVideoTrack();
        SvVideoClip clipA = videoTrack.getClipByTime(curTime);
        // Both stay 0 when curSticker is neither sticker type, so clipB and clipC are then the
        // clip at time 0.
        long time = 0L;
        long time2 = 0L;
        if (curSticker instanceof SvTimelineSticker) {
            SvTimelineSticker timelineSticker = (SvTimelineSticker) curSticker;
            time = timelineSticker.getInPoint();
            time2 = timelineSticker.getOutPoint();
        } else if (curSticker instanceof SvBlurFilterSticker) {
            SvBlurFilterSticker filterSticker = (SvBlurFilterSticker) curSticker;
            time = filterSticker.getInPoint();
            time2 = filterSticker.getOutPoint();
        }


        SvVideoClip clipB = videoTrack.getClipByTime(time);
        SvVideoClip clipC = videoTrack.getClipByTime(time2);
        // Example: a sticker from 2s to 5s over a clip spanning 0 to 10s, with playback at 3s,
        // finds the same clip three times and the key is added. If the out point fell in the next
        // clip, the toast is shown instead.
        if ((clipB == clipA || clipA == null) && (clipB == clipC || clipC == null)) {
            // Checked before the add: the first key on a sticker passes the current clip to
            // syncStickerInfo, and later keys pass null.
            boolean empty = curSticker.getPathKeySize() == 0;
            // addPathKeyItem returns the index of the new key, which becomes the current key
            // point.
            int newPoint = curSticker.addPathKeyItem(curTime);
            curSticker.setCurrentKeyPoint(newPoint);
            L.info("VideoStickerView", "onFrameAdd curTime:" + curTime
                    + ",tempSticker.id:" + curSticker.getId() + ",point:" + newPoint);
            StickerAnimUtil.applyFlipAtKeyPoint(curSticker, newPoint, false);

            SvVideoClip clip = empty ? clipA : null;
            StickerInfo updatedInfo = StickerAnimUtil.syncStickerInfo(stickerInfo, curSticker, clip);
            int trackId = curSticker.getId();
            updateTrackInfo(trackId, updatedInfo);
        } else {
            L.error("VideoStickerView", "一段关键帧贴纸只能添加到一段视频中");
            ArkToast.show(R.string.ve_sticker_add_point_video_empty);
        }
    }

    /**
     * Runs on the main thread from the export dialog callback. It needs a single-clip timeline and
     * at least one sticker bound to the clip at the playback position. It builds the export
     * description from the clip, the filtered stickers, the timeline size and vid, writes a zip,
     * and shows a non-cancelable alert whose button offers to share the file.
     */
    private void exportFrames(long vid) {
        long curTime = playerContext.getCurrentPosition();
        SvVideoTrack videoTrack = timeline.getVideoTrack();
        SvVideoClip clipA = videoTrack.getClipByTime(curTime);
        int clipCount = videoTrack.getClipCount();
        // Checked first, so a timeline with several clips is refused even when stickers exist.
        if (clipCount > 1) {
            L.info("VideoStickerView", "只支持对1个视频进行运动轨道的导出！");
            ArkToast.show("只支持对1个视频进行运动轨道的导出！");
            return;
        }

        if (stickerList == null || stickerList.isEmpty()) {
            L.info("VideoStickerView", "暂未添加贴纸");
            ArkToast.show(R.string.ve_sticker_empty);
            return;
        }
        // 筛选有动画的贴纸
        if (clipA == null) {
            L.info("VideoStickerView", "视频信息有误");
            ArkToast.show(R.string.ve_sticker_video_empty);
            return;
        }
        // The false flag is passed through to the filter; replaceFrameStickers passes true when it
        // filters the frame list.
        ArrayList<StickerInfo> filter = StickerAnimUtil.filterStickersByVideo(stickerList, clipA.getId(), false);
        if (filter.isEmpty()) {
            L.info("VideoStickerView", "ve_sticker_amin_empty");
            ArkToast.show(R.string.ve_sticker_add_frame_empty);
            return;
        }

        VideoStickerOutInfo stickerOutInfo = StickerExportUtil.toVideoStickerOutInfo(clipA, filter,
                timeline.getWidth(), timeline.getHeight(), vid);
        L.info("VideoStickerView", "onFrameOutPut:" + VeJsonUtil.toJson(stickerOutInfo));
        String zipPath = StickerExportUtil.exportStickerZip(stickerOutInfo, vid);

        L.info("VideoStickerView", "onFrameOutPut path:" + zipPath);
        HyVideoFragment fragment = videoFragment;
        if (fragment == null) {
            return;
        }
        // The fragment captured here is reused in the click handler, which checks again that an
        // activity and a path exist before sharing.
        new LiveAlert.Builder(fragment.getActivity())
                .setMessage("导出成功：" + zipPath)
                .setPositiveText(R.string.ve_confirm)
                .setCancelable(false)
                .setPositiveListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if (TextUtils.isEmpty(zipPath) || fragment.getActivity() == null) {
                            return;
                        }
                        VideoExportTemplateUtil.shareFile(fragment.getActivity(), zipPath);
                    }
                }).show();
    }

    /**
     * Removes the key at selectedKeyIndex only when the last touch lies within hitTolerance of
     * that key on the strip. The key's pixel position is its time in microseconds times the pixels
     * per microsecond, rounded half up. For example, time 2,000,000 at 0.0001 pixels per
     * microsecond gives 200, which accepts touches from 200 minus the tolerance to 200 plus it.
     */
    private void removeFrameKey() {
        if (videoFragment == null) {
            return;
        }

        if (curSticker == null) {
            L.info("VideoStickerView", "未选中贴纸");
            ArkToast.show(R.string.ve_sticker_add_frame_empty);
            return;
        }
        int pointIndex = selectedKeyIndex;
        if (pointIndex < 0) {
            L.info("VideoStickerView", "未选中关键帧");
            ArkToast.show(R.string.ve_sticker_remove_point_empty);
            return;
        }

        // Rejects an index at or past the key count, for example index 3 when only 3 keys remain.
        int size = curSticker.getPathKeySize();
        if (size <= pointIndex) {
            L.info("VideoStickerView", "关键帧信息出错");
            ArkToast.show(R.string.ve_sticker_remove_point_error);
            return;
        }


        StickerInfo stickerInfo = StickerUtil.findStickerById(curSticker.getId(), stickerList);
        if (stickerInfo == null) {
            L.error("VideoStickerView", "StickerInfo is null!");
            return;
        }

        if (stickerInfo.isAiTracking()) {
            L.info("VideoStickerView", "ai跟踪生成中");
            ArkToast.show(R.string.ve_sticker_ai_tracking);
            return;
        }


        // The key's time is read before removal, because after removePathKeyItem the index may
        // point at a different key.
        SvPathKeyItem keyItem = curSticker.getPathKeyItem(pointIndex);
        double pixelPerMicrosecond = TimelineData.instance().getPixelPerMicrosecond();
        int pointX = (int) Math.floor(keyItem.time * pixelPerMicrosecond + 0.5);
        if (pointX < touchX - hitTolerance || pointX > touchX + hitTolerance) {
            L.info("VideoStickerView", "未选中关键帧:" + touchX + ",pointX " + pointX + ",time " + keyItem.time + ",mPixelPerMillisecond " + pixelPerMicrosecond);
            ArkToast.show(R.string.ve_sticker_remove_point_error);
            return;
        }

        L.info("VideoStickerView", "移除关键帧:" + pointIndex);
        curSticker.removePathKeyItem(pointIndex);
        // The info is synced after the removal, so its stored path matches the remaining keys
        // before the strip entry is redrawn.
        StickerInfo updatedInfo = StickerAnimUtil.syncStickerInfo(stickerInfo, curSticker, null);
        int trackId = curSticker.getId();
        updateTrackInfo(trackId, updatedInfo);
        // 刷新时间点
        seekToCurrentTime();
    }

    /**
     * With point true, the sticker state is synced into its info and the track entry redrawn. When
     * the sticker has no keys yet, the clip at the playback position is passed to the sync, as
     * addFrameKey does for a first key. With point false the info is only synced.
     */
    public void applyStickerAnim(boolean point) {
        if (curSticker == null) {
            return;
        }
        StickerInfo stickerInfo = StickerUtil.findStickerById(curSticker.getId(), stickerList);
        if (stickerInfo == null) {
            L.error("VideoStickerView", "StickerInfo is null!");
            return;
        }

        if (point) {
            SvVideoClip clip = null;
            if (curSticker.getPathKeySize() == 0) {
                SvVideoTrack track = timeline.getVideoTrack();
                clip = track.getClipByTime(playerContext.getCurrentPosition());
            }

            StickerInfo updatedInfo = StickerAnimUtil.syncStickerInfo(stickerInfo, curSticker, clip);
            int trackId = curSticker.getId();
            updateTrackInfo(trackId, updatedInfo);
        } else {
            StickerAnimUtil.syncStickerInfo(stickerInfo, curSticker, null);
        }
    }

    /**
     * Sets key-frame mode and fills the menu with the basic frame actions when addFrameKey is
     * true, otherwise with the full set. Both sets receive whether an AI source path has been set.
     */
    private void showAnimMenu(boolean addFrameKey) {
        L.info("VideoStickerView", "showAnimMenu:" + addFrameKey);
        animMenuMode = true;
        if (menuActions == null) {
            menuActions = new ArrayList<>();
        } else {
            menuActions.clear();
        }

        List<MenuActionBean> actions = addFrameKey ? StickerMenuActionCons.getBasicFrameActions(!TextUtils.isEmpty(aiSourcePath))
                : StickerMenuActionCons.getFullFrameActions(!TextUtils.isEmpty(aiSourcePath));

        menuActions.addAll(actions);
        menuAdapter.setDatas(menuActions);
    }


    /**
     * Opens the export dialog on the fragment's child manager. The vid the user picks is passed on
     * to exportFrames.
     */
    private void showExportDialog() {
        if (videoFragment == null) {
            return;
        }

        StickerExportFragment dialog = StickerExportFragment.Companion.obtainFragment(videoFragment.getChildFragmentManager(), new StickerExportFragment.IExportVid() {
            @Override
            public void exportVid(long vid) {
                exportFrames(vid);
            }
        });
        dialog.show(videoFragment.getChildFragmentManager());
    }



    /**
     * Expects a two-element array, horizontal then vertical. Null or any other length leaves the
     * flip flags unchanged, but the method still syncs and, when the key count or point changed,
     * redraws as refreshCurSticker does.
     */
    public void applyFlip(boolean[] flips) {
        if (curSticker == null) {
            return;
        }
        StickerInfo stickerInfo = StickerUtil.findStickerById(curSticker.getId(), stickerList);
        if (stickerInfo == null) {
            L.error("VideoStickerView", "StickerInfo is null!");
            return;
        }

        if (flips != null && flips.length == 2) {
            stickerInfo.setFlipHorizontal(flips[0]);
            stickerInfo.setFlipVertical(flips[1]);
        }

        int oldFrame = stickerInfo.getAnimFrameCount();
        StickerAnimUtil.syncStickerInfo(stickerInfo, curSticker, null);

        int point = curSticker.getCurrentKeyPoint();
        if (oldFrame != curSticker.getPathKeySize() || point != selectedKeyIndex) {
            updateTrackInfo(curSticker.getId(), stickerInfo);
        }
    }


    /**
     * Rescales every time of each sticker bound to the clip by dspeed / sspeed, then reapplies the
     * sticker to the timeline and redraws its track entry. Example: in point 4,000,000 with sspeed
     * 2 and dspeed 1 becomes 2,000,000, and each path key time is halved the same way. Casting
     * back to long drops any fraction.
     */
    public void onSpeedChanged(SvVideoClip clip, double sspeed, double dspeed) {
        if (timeline == null || stickerList == null) {
            return;
        }
        for (StickerInfo stickerInfo : stickerList) {
            // Entries without animation data are skipped, because the clip match reads the video
            // id from that data.
            if (stickerInfo.getStickerAnimItem() == null) {
                continue;
            }
            if (stickerInfo.getStickerAnimItem().getVideoId() == clip.getId()) {
                long oriPoint = stickerInfo.getInPoint();
                double newT = (oriPoint * dspeed / sspeed);
                stickerInfo.setInPoint((long) newT);

                oriPoint = stickerInfo.getOutPoint();
                newT = (oriPoint * dspeed / sspeed);
                stickerInfo.setOutPoint((long) newT);

                if (stickerInfo.getStickerAnimItem().getPathItems() != null) {
                    ArrayList<StickerPathItem> pointItems = stickerInfo.getStickerAnimItem().getPathItems();
                    for (StickerPathItem pathItem : pointItems) {
                        oriPoint = pathItem.getTime();
                        newT = (oriPoint * dspeed / sspeed);
                        pathItem.setTime((long) newT);
                    }
                }
                StickerAnimUtil.applyAnimToTimeline(timeline, stickerInfo);
                trackFrameView.updateStickerTrack(stickerInfo.getId(), stickerInfo);
                L.debug("VideoStickerView", "onSpeedChanged stickerInfo:" + stickerInfo);
            }
        }
    }

    /**
     * Drops every frame sticker whose anim index equals clipId, along with null entries, from the
     * frame list. From stickerList it removes only animated stickers with that anim index and also
     * deletes them from the timeline. The collected ids are then posted to the main handler for
     * the track-strip step.
     */
    public void removeStickersForClip(int clipId) {
        if (frameStickerList != null) {
            Iterator<StickerInfo> iterator = frameStickerList.iterator();
            while (iterator.hasNext()) {
                StickerInfo stickerInfo = iterator.next();
                // Null entries are removed from the frame list here, but only skipped in
                // stickerList below.
                if (stickerInfo == null) {
                    iterator.remove();
                } else if (stickerInfo.getAnimIndex() == clipId) {
                    iterator.remove();
                }
            }
        }

        List<Integer> removeIds = new ArrayList<>();
        if (stickerList != null) {
            Iterator<StickerInfo> iterator = stickerList.iterator();
            while (iterator.hasNext()) {
                StickerInfo stickerInfo = iterator.next();
                if (stickerInfo == null) {
                    continue;
                }
                if (stickerInfo.getAnimIndex() != clipId) {
                    continue;
                }
                // 只移除视频动画的贴纸
                if (!stickerInfo.hasAnimation()) {
                    continue;
                }
                // Removed through the iterator, which keeps the loop valid; removing from the list
                // directly would throw ConcurrentModificationException on the next step.
                iterator.remove();
                timeline.removeStickerById(stickerInfo.getId());
                removeIds.add(stickerInfo.getId());
            }
        }
        // The id list goes through the main handler, so the track-strip calls run on the main
        // thread whichever thread called this.
        ArkValue.gMainHandler.post(() -> removeStickerIds(removeIds));
    }

    /**
     * Sets the selection and lets the video fragment show it. The rect is locked while AI tracking
     * runs and editable when no info is found. Finally the menu is swapped between per-sticker and
     * add actions.
     */
    public void setCurSticker(SvPathMoveable sticker) {
        this.curSticker = sticker;
        boolean rectEditable = true;
        if (sticker != null) {
            StickerInfo stickerInfo = StickerUtil.findStickerById(sticker.getId(), stickerList);
            if (stickerInfo != null) {
                rectEditable = !stickerInfo.isAiTracking();
            }
        }
        applyCurSticker(sticker, rectEditable);

        if (sticker != null) {
            setStickerSelect(true);
        } else {
            setStickerSelect(false);
        }
    }

    /**
     * Finds the info covering the playback position and resolves it to the timeline object: a
     * filter sticker for mosaics, an image sticker otherwise. When nothing matches, the selection
     * is cleared and the track lookup gets -1.
     */
    public void selectStickerAtCurrentTime() {
        StickerInfo stickerInfo = StickerUtil.findStickerByTime(playerContext.getCurrentPosition(), stickerList);

        SvPathMoveable target = null;
        if (stickerInfo != null) {
            if (stickerInfo.isMosaic()) {
                target = timeline.getFilterStickerById(stickerInfo.getId());
            } else {
                target = timeline.getStickerById(stickerInfo.getId());
            }
        }
        curSticker = target;
        int stickerId = -1;
        if (target != null) {
            stickerId = target.getId();
        }
        getTrackDataById(stickerId);
        setCurSticker(target);
    }

    /**
     * Opens an edit bracket on the calling thread and replaces the clip's frame stickers on the
     * thread pool. applyFrameStickers closes the bracket when done.
     */
    public void updateFrameStickers(SvVideoClip clip, ArrayList<StickerInfo> stickers) {
        notifyEditStarted();
        ThreadPoolUtil.executorAsync(() -> applyFrameStickers(clip, stickers));
    }

    /**
     * Removes every frame sticker the filter matches for the clip from both the timeline and
     * frameStickerList. It then binds each new sticker to the clip, setting its anim item's video
     * id first, and appends it. A null stickers list only clears the clip's old entries.
     */
    public void replaceFrameStickers(SvVideoClip clip, ArrayList<StickerInfo> stickers) {
        if (clip == null) {
            return;
        }
        // Creates the frame list on first use and stores that same list in TimelineData.
        if (frameStickerList == null) {
            frameStickerList = new ArrayList<>();
            TimelineData.instance().setFrameStickerArray(frameStickerList);
        }
        ArrayList<StickerInfo> oldStickers = StickerAnimUtil.filterStickersByVideo(frameStickerList, clip.getId(), true);
        // The old entries are gathered first, but with no timeline nothing is removed or added.
        if (timeline == null) {
            return;
        }
        for (StickerInfo stickerInfo : oldStickers) {
            timeline.removeStickerById(stickerInfo.getId());
            frameStickerList.remove(stickerInfo);
        }
        if (stickers == null) {
            return;
        }
        for (StickerInfo stickerInfo : stickers) {
            if (stickerInfo.getStickerAnimItem() != null) {
                stickerInfo.getStickerAnimItem().setVideoId(clip.getId());
            }
            HyTimelineUtil.bindStickerToClip(timeline, clip, stickerInfo, true);
            frameStickerList.add(stickerInfo);
        }
    }

    /**
     * Passes the source size, and the output resolution derived from the current make ratio, to
     * the AI helper. It registers this view as the helper's callback and records the path that
     * turns on the AI menu entry.
     */
    public void setAiVideoInfo(String path, int width, int height) {
        SvVideoResolution resolution = Util.getVideoResolution(TimelineData.instance().getMakeRatio(), width, height);
        aiTurnHelper.setVideoInfo(path, width, height, resolution.width, resolution.height);
        aiTurnHelper.setCallback(this);
        aiSourcePath = path;
    }

    /**
     * Shows the selected sticker's rect only while time lies between its in and out points,
     * inclusive at both ends. Otherwise, or with no selection, the fragment gets null. curSticker
     * itself is kept, so the rect returns when playback moves back into range.
     */
    public void updateCurStickerAtTime(long time) {
        boolean rectEditable = true;
        if (curSticker != null) {
            long inPoint = 0;
            long outPoint = 0;
            if (curSticker instanceof SvTimelineSticker) {
                inPoint = ((SvTimelineSticker) curSticker).getInPoint();
                outPoint = ((SvTimelineSticker) curSticker).getOutPoint();
            } else if (curSticker instanceof SvBlurFilterSticker) {
                inPoint = ((SvBlurFilterSticker) curSticker).getInPoint();
                outPoint = ((SvBlurFilterSticker) curSticker).getOutPoint();
            }
            if (inPoint <= time && outPoint >= time) {
                StickerInfo stickerInfo = StickerUtil.findStickerById(curSticker.getId(), stickerList);
                if (stickerInfo != null) {
                    rectEditable = !stickerInfo.isAiTracking();
                }
                applyCurSticker(curSticker, rectEditable);

            } else {
                applyCurSticker(null, true);
            }
        } else {
            applyCurSticker(null, true);
        }
    }

    public void setStickerRectMoveEnable(boolean enable) {
        if (videoFragment == null) {
            return;
        }
        videoFragment.changeStickerRectMoveEnable(enable);
    }


    /**
     * Rebuilds all sticker entries on the track strip, but only when result has at least one
     * element. The entries are not read from result.
     */
    public void refreshTrackFrames(ArrayList<StickerInfo> result) {
        if (result == null || result.size() == 0) {
            return;
        }
        if (this.trackFrameView == null) {
            return;
        }
        this.trackFrameView.addAllStickers();
    }

    public ArrayList<StickerInfo> getStickerDataList() {
        return this.stickerList;
    }

    public ArrayList<StickerInfo> getmFrameStickerList() {
        return this.frameStickerList;
    }

    /**
     * Readjusts stickers for every clip from startIndex to the last one, for example clips 2 to 4
     * of 5 when startIndex is 2. The value returned is the one from the last non-null clip
     * visited, because each call replaces refresh.
     */
    public boolean updateStickersFromIndex(int startIndex) {
        if (this.timeline == null) {
            return false;
        }
        SvVideoTrack videoTrack = timeline.getVideoTrack();
        if (videoTrack == null) {
            L.error("VideoStickerView", "updateAnimStickerByIndex videoTrack is null... ");
            return false;
        }
        int clipCount = videoTrack.getClipCount();
        if (startIndex >= clipCount) {
            L.error("VideoStickerView", "updateAnimStickerByIndex clipCount " + clipCount
                    + " min than currentPos " + startIndex);
            return false;
        }
        boolean refresh = false;
        for (int index = startIndex; index < clipCount; index++) {
            SvVideoClip clip = videoTrack.getClipAtIndex(index);
            if (clip != null) {
                ClipMsgInfo currentClip = new ClipMsgInfo(clip);
                refresh = updateClipStickers(clip.getId(), currentClip, stickerList);
            }

        }
        return refresh;
    }

    /**
     * Fits each sticker bound to clipId to the clip's current bounds and reapplies it to the
     * timeline. The track entry is redrawn, and true returned, only for stickers whose animation
     * does not loop.
     */
    public boolean updateClipStickers(int clipId, ClipMsgInfo currentClip, ArrayList<StickerInfo> stickerList) {
        if (timeline == null) {
            return false;
        }
        boolean refresh = false;
        ArrayList<StickerInfo> infoArray = StickerAnimUtil.filterStickersByVideo(stickerList, clipId, false);
        if (!infoArray.isEmpty()) {
            for (StickerInfo stickerInfo : infoArray) {
                StickerAnimUtil.adjustStickerToClip(stickerInfo, currentClip);
                StickerAnimUtil.applyAnimToTimeline(timeline, stickerInfo);
                if (!stickerInfo.isAnimLoop()) {
                    trackFrameView.updateStickerTrack(stickerInfo.getId(), stickerInfo);
                    refresh = true;
                }
            }
        }
        return refresh;
    }

    /**
     * Sets the fragment's current sticker and edit lock first, then refreshes the on-screen
     * coordinates and rect state for that sticker.
     */
    public void applyCurSticker(SvPathMoveable sticker, boolean rectEditable) {
        if (videoFragment == null) {
            return;
        }
        videoFragment.setCurAnimateSticker(sticker, rectEditable);
        videoFragment.updateAnimateStickerCoordinate(sticker);
        videoFragment.changeStickerRectEnable();
    }

    /**
     * Converts raw AI track keys into path keys on the thread pool and replaces the sticker's key
     * list with them. If the sticker had no keys before, the clip at its in point is passed to the
     * sync. The main handler then clears the tracking flag, unlocks the rect and seeks to the
     * playback position.
     */
    public void updateStickerByAi(int stickerId, ArrayList aiTrakKeys) {
        SvTimelineSticker sticker = StickerUtil.getStickerById(stickerId, timeline);
        if (sticker == null) {
            L.error("VideoStickerView", "updateStickerByAi,对应贴纸SvTimelineSticker不存在：" + stickerId);
            return;
        }

        // Captured before the worker replaces the key list; after that the size reflects the
        // converted keys.
        boolean empty = sticker.getPathKeySize() == 0;
        ThreadPoolUtil.executorAsync(new Runnable() {
            @Override
            public void run() {
                ArrayList<SvPathKeyItem> convertKeys = aiTurnHelper.convertAiTracks(aiTrakKeys, sticker);
                if (convertKeys == null) {
                    L.error("VideoStickerView", "updateStickerByAi,list == null");
                    return;
                }
                // Replaces all existing keys on the sticker with the converted list.
                sticker.setPathKeyList(convertKeys);
                StickerInfo stickerInfo = StickerUtil.findStickerById(stickerId, stickerList);
                if (stickerInfo == null) {
                    L.error("VideoStickerView", "updateStickerByAi,对应贴纸stickerInfo不存在：" + stickerId);
                    return;
                }
                SvVideoClip clip = null;
                if (empty) {
                    SvVideoTrack track = timeline.getVideoTrack();
                    if (track != null) {
                        clip = track.getClipByTime(sticker.getInPoint());
                    }
                    StickerAnimUtil.syncStickerInfo(stickerInfo, sticker, clip);
                } else {
                    StickerAnimUtil.syncStickerInfo(stickerInfo, sticker, null);
                }

                // Flag, strip and seek work is posted back to the main handler.
                ArkValue.gMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        updateTrackByAi(stickerInfo, stickerInfo.getId(), false);
                        L.info("VideoStickerView", "updateStickerByAi finsh:" + sticker.getId());
                        seekToTime(playerContext.getCurrentPosition());
                    }
                });


            }
        });
    }

    /**
     * Forwards only the key index to the fragment. touchX is recorded by onTrackScrolled.
     */
    public void selectPoint(int touchX, int selectedPoint) {
        if (videoFragment == null) {
            return;
        }
        videoFragment.selectPoint(selectedPoint);
    }

    /**
     * Handles only a failed result: it clears the tracking flag and unlocks the rect. A success
     * leaves the flag as it is here.
     */
    @Override
    public void onAiResult(int stickerId, boolean res) {
        StickerInfo info = StickerUtil.findStickerById(stickerId, stickerList);
        if (info == null) {
            L.error("VideoStickerView", "StickerInfo is null!");
            return;
        }

        if (!res) {
            updateTrackByAi(info, stickerId, res);
        }
    }

    public SvPathMoveable getCurSelectAnimatedSticker() {
        return this.curSticker;
    }

    /**
     * Rejects an add too close to the end of the video, or when 99 stickers already exist. The
     * playback time is read once on the calling thread and reused by the worker and the
     * main-thread follow-up. A null sticker or a zero duration closes the edit bracket and stops.
     */
    public void addAnimateSticker(String imagePath, String stickerPath) {
        L.info("VideoStickerView", "addAnimateStickers,imagePath:" + imagePath
                + ",stickerPath:" + stickerPath);
        long currentTime = playerContext.getCurrentPosition();
        if (videoFragment == null) {
            return;
        }
        // Because of Math.abs, the 1000 window applies on both sides of the duration. For example,
        // with duration 60000, positions 59001 through 60999 are refused.
        long videoDurationTime = videoFragment.getDuration();
        // 判断当前时间是否到达视频末尾
        if (Math.abs(currentTime - videoDurationTime) < 1000) {
            ArkToast.show(R.string.ve_sticker_time_limit);
            return;
        } else if (stickerList != null && stickerList.size() >= 99) {
            ArkToast.show(R.string.ve_add_sticker_limit);
            return;
        }
        notifyEditStarted();
        ThreadPoolUtil.executorAsync(new Runnable() {
            @Override
            public void run() {
                SvTimelineSticker stickers = StickerUtil.addStickerAtTime(currentTime, timeline, stickerPath);
                // A zero duration counts as a failure, the same as null.
                if (stickers == null || stickers.getDurationTimeMs() == 0) {
                    ArkToast.show(R.string.ve_add_sticker_error);
                    L.info("VideoStickerView", "addAnimateSticker:  添加贴纸失败！");
                    notifyEditStopped();
                    return;
                }
                ArkValue.gMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        afterAddAnimateSticker(stickers, imagePath, currentTime, stickerPath);
                        notifyEditStopped();
                    }
                });
            }
        });
    }

    /**
     * Creates a track-strip entry from startTime to startTime plus the sticker's duration; with
     * start 3000 and duration 2000 it spans 3000 to 5000. A result of -1 means no entry was made,
     * so the timeline sticker is removed on a worker and the selection falls back to whatever
     * covers the playback position. On success, the sticker is selected, the player seeks to its
     * start and a StickerInfo is appended to stickerList.
     */
    void afterAddAnimateSticker(SvTimelineSticker sticker, String imagePath, long startTime, String stickerPath) {
        int trackId = addTrackSticker(sticker.getId(), imagePath, startTime, startTime + sticker.getDurationTimeMs());
        if (trackId == -1) {
            ThreadPoolUtil.executorAsync(new Runnable() {
                @Override
                public void run() {
                    timeline.removeStickerById(sticker.getId());
                }
            });
            selectStickerAtCurrentTime();
            return;
        }
        // 添加成功更新贴纸信息
        setCurSticker(sticker);
        seekToTime(startTime);


        StickerInfo stickerInfo = StickerUtil.toStickerInfo(sticker);
        if (stickerInfo != null) {
            stickerInfo.setImagePath(imagePath);
            stickerInfo.setPackagePath(stickerPath);
            stickerInfo.setTrackId(trackId);
            stickerInfo.setWidth((int) sticker.getWidth());
            stickerInfo.setHeight((int) sticker.getHeight());

            // getOriginalFlip is read as a two-element array, horizontal first.
            boolean[] flip = sticker.getOriginalFlip();
            stickerInfo.setFlipHorizontal(flip[0]);
            stickerInfo.setFlipVertical(flip[1]);
            stickerInfo.setLevel(sticker.getLevel());
            HyTimelineUtil.applyStickerAttributes(stickerInfo, sticker, true);

            stickerList.add(stickerInfo);
            L.info("VideoStickerView", "添加贴纸,trackId :"
                    + stickerInfo.getTrackId() + ",id:"
                    + stickerInfo.getId() + ",mTempSticker.getId:"
                    + sticker.getId() + ",level:" + sticker.getLevel());
        }
    }

    /**
     * Same checks and thread hand-off as addAnimateSticker, but it adds a blur filter sticker. The
     * strength comes from the level derived from imagePath, and a level of 0 leaves the default
     * strength.
     */
    public void addMosaicSticker(String imagePath, String mosaicPath) {
        L.info("VideoStickerView", "addMosaicSticker,imagePath:" + imagePath
                + ",mosaicPath:" + mosaicPath);
        long currentTime = playerContext.getCurrentPosition();
        if (videoFragment == null) {
            return;
        }
        long videoDurationTime = videoFragment.getDuration();
        // 判断当前时间是否到达视频末尾
        if (Math.abs(currentTime - videoDurationTime) < 1000) {
            ArkToast.show(R.string.ve_sticker_time_limit);
            return;
        } else if (stickerList != null && stickerList.size() >= 99) {
            ArkToast.show(R.string.ve_add_sticker_limit);
            return;
        }
        notifyEditStarted();
        ThreadPoolUtil.executorAsync(new Runnable() {
            @Override
            public void run() {
                SvBlurFilterSticker stickers = StickerUtil.addBlurStickerAtTime(currentTime, timeline, mosaicPath);
                if (stickers == null || stickers.getDurationMs() == 0) {
                    ArkToast.show(R.string.ve_add_sticker_error);
                    L.info("VideoStickerView", "addAnimateSticker:  添加马赛克贴纸失败！");
                    notifyEditStopped();
                    return;
                }
                float strength = MosaicUtil.Companion.getLevelByPath(imagePath);
                if (strength != 0) {
                    stickers.setStrength(strength);
                }

                ArkValue.gMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        afterAddMosaicSticker(stickers, imagePath, currentTime, mosaicPath);
                        notifyEditStopped();
                    }
                });
            }
        });
    }

    /**
     * Mirrors afterAddAnimateSticker for a blur sticker. A failed track entry removes the filter
     * sticker instead, and the saved info is marked as mosaic, so selectStickerAtCurrentTime
     * resolves it through the filter-sticker lookup.
     */
    void afterAddMosaicSticker(SvBlurFilterSticker sticker, String imagePath, long startTime, String stickerPath) {
        int trackId = addTrackSticker(sticker.getId(), imagePath, startTime, startTime + sticker.getDurationMs());
        L.info("VideoStickerView", "afterAddMosaicStickers=" + trackId);
        if (trackId == -1) {
            ThreadPoolUtil.executorAsync(new Runnable() {
                @Override
                public void run() {
                    timeline.removeFilterStickerById(sticker.getId());
                }
            });
            selectStickerAtCurrentTime();
            return;
        }

        // 添加成功更新贴纸信息
        setCurSticker(sticker);
        seekToTime(startTime);


        StickerInfo stickerInfo = StickerUtil.toStickerInfo(sticker);
        if (stickerInfo != null) {
            stickerInfo.setImagePath(imagePath);
            stickerInfo.setPackagePath(stickerPath);
            stickerInfo.setTrackId(trackId);
            stickerInfo.setWidth((int) sticker.getWidth());
            stickerInfo.setHeight((int) sticker.getHeight());

            boolean[] flip = sticker.getOriginalFlip();
            stickerInfo.setFlipHorizontal(flip[0]);
            stickerInfo.setFlipVertical(flip[1]);
            stickerInfo.setLevel(sticker.getLevel());
            stickerInfo.setMosaic(true);
            HyTimelineUtil.applyStickerAttributes(stickerInfo, sticker, true);
            stickerList.add(stickerInfo);
            L.info("VideoStickerView", "添加贴纸,trackId :"
                    + stickerInfo.getTrackId() + ",id:"
                    + stickerInfo.getId() + ",mTempSticker.getId:"
                    + sticker.getId() + ",level:" + sticker.getLevel());
        }
    }

    /**
     * Returns -1 when there is no track strip, the same value the add paths treat as a failed
     * entry.
     */
    public int addTrackSticker(int id, String coverPath, long startTime, long endTime) {
        if (trackFrameView == null) {
            return -1;
        }
        return trackFrameView.addDefaultTrack(id, coverPath, startTime, endTime);
    }

    public void setStickerListVisible(boolean visible) {
        if (visible) {
            stickerListView.animateOut();
        } else {
            stickerListView.animateIn();
        }
    }

    /**
     * isShown also requires every ancestor to be visible, so this is false while the whole view is
     * hidden.
     */
    public boolean isStickerPanelShown() {
        return stickerListView != null && stickerListView.isShown();
    }

    /**
     * Resets the menu to add actions, which also leaves key-frame mode, and hides the picker at
     * once without animation.
     */
    @Override
    public void hide() {
        super.hide();
        setStickerSelect(false);
        stickerListView.setVisibility(GONE);
    }

    /**
     * Reads curSticker on the worker, not at call time, and removes it with the timeline call that
     * matches its type. The main handler then updates the track strip, clears the selection and
     * seeks to the playback position before closing the edit bracket. With no selection the
     * bracket is closed at once.
     */
    private void removeCurSticker() {
        notifyEditStarted();
        ThreadPoolUtil.executorAsync(new Runnable() {
            @Override
            public void run() {
                SvPathMoveable target = curSticker;
                if (target == null) {
                    notifyEditStopped();
                    return;
                }

                if (target instanceof SvTimelineSticker) {
                    timeline.removeStickerById(target.getId());
                } else if (target instanceof SvBlurFilterSticker) {
                    timeline.removeFilterStickerById(target.getId());
                }
                ArkValue.gMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        getTrackIndex(target.getId());
                        setCurSticker(null);
                        seekToTime(playerContext.getCurrentPosition());
                        notifyEditStopped();
                    }
                });
            }
        });
    }

    /**
     * Tracks changes between having and not having a key point under the strip cursor. Only a
     * change rebuilds the key-frame menu, and only while key-frame mode is on: basic when the
     * selection is lost, full when it is gained. touchX is stored when the selection is lost and
     * on every event while a point is selected.
     */
    @Override
    protected void onTrackScrolled(int touchX, int selectedPoint) {
        if (selectedPoint < 0) {
            if (keyPointSelected) {
                this.touchX = touchX;
                keyPointSelected = false;
                if (animMenuMode) {
                    showAnimMenu(true);
                }
            }
        } else {
            if (!keyPointSelected) {
                keyPointSelected = true;
                if (animMenuMode) {
                    showAnimMenu(false);
                }
            }
            // selectedKeyIndex is not cleared when the selection is lost; removeFrameKey's
            // distance check against touchX decides whether it still applies.
            this.selectedKeyIndex = selectedPoint;
            this.touchX = touchX;
        }
        selectPoint(touchX, selectedPoint);
    }


}
