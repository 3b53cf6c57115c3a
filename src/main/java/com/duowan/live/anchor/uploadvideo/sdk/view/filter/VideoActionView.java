/*
 * A clip-editing panel that inflates its own layout, shows a horizontal menu of clip actions and
 * routes each tap by action id. Taps go to the ActionViewManager, which shows the filter, opacity,
 * volume and speed sub-views; to the OnFilterListener callbacks; or to another activity. The
 * filter view is in the layout from the start, while the opacity, volume, sound-change and speed
 * views sit in ViewStubs that are inflated on request. Most public setters forward their state to
 * the manager. The menu list depends on the hasChangeHead and isPic flags, and the listener
 * reaches the manager only through setListener.
 */
package com.duowan.live.anchor.uploadvideo.sdk.view.filter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.auk.ui.widget.ArkToast;
import com.duowan.live.anchor.uploadvideo.VideoStartActivity;
import com.duowan.live.anchor.uploadvideo.activity.VideoCropActivity;
import com.duowan.live.anchor.uploadvideo.adapter.MenuActionAdapter;
import com.duowan.live.anchor.uploadvideo.base.SimpleRecyclerAdapter;
import com.duowan.live.anchor.uploadvideo.sdk.data.ClipInfo;
import com.duowan.live.anchor.uploadvideo.sdk.data.FilterConfig;
import com.duowan.live.anchor.uploadvideo.sdk.data.MenuActionBean;
import com.duowan.live.anchor.uploadvideo.sdk.data.VideoEditActionCons;
import com.duowan.live.anchor.uploadvideo.sdk.utils.FastClickListener;
import com.duowan.live.anchor.uploadvideo.sdk.view.BaseVideoEditView;
import com.duowan.live.anchor.uploadvideo.sdk.view.actionview.ActionViewManager;
import com.duowan.live.anchor.uploadvideo.sdk.view.actionview.ChangeSoundView;
import com.duowan.live.anchor.uploadvideo.sdk.view.actionview.FilterView;
import com.duowan.live.anchor.uploadvideo.sdk.view.actionview.IActionView;
import com.duowan.live.anchor.uploadvideo.sdk.view.actionview.OnFilterListener;
import com.duowan.live.anchor.uploadvideo.sdk.view.actionview.OpacityView;
import com.duowan.live.anchor.uploadvideo.sdk.view.actionview.VideoSpeedView;
import com.duowan.live.anchor.uploadvideo.sdk.view.actionview.VolumeView;
import com.duowan.live.anchor.uploadvideo.util.VideoReportUtil;
import com.duowan.live.anchor.videoedit.impl.R;
import com.dallevex.svkit.basic.entity.Changes;

import java.util.ArrayList;
import java.util.List;

public class VideoActionView extends BaseVideoEditView {

    private FilterView filterView;
    private ImageView finishImage;
    private OnFilterListener listener2;
    private RecyclerView menuRecycler;
    private String primaryText;
    private String secondaryText;
    private ViewStub opacityStub;
    private ViewStub volumeStub;
    private ViewStub changeSoundStub;
    private ViewStub videoSpeedStub;
    private ClipInfo clipInfo;
    /**
     * Chooses, together with isPic, which menu list VideoEditActionCons builds; a change triggers
     * a menu rebuild in setHasChangeHead.
     */
    private boolean hasChangeHead = false;

    private List menuActions;
    private MenuActionAdapter menuAdapter;
    /**
     * Passed to onTabSelected when the change-head action is tapped; stays -1 until setVideoIndex
     * is called.
     */
    private int videoIndex = -1;
    private boolean isPic = false;
    private ActionViewManager actionViewManager;

    public VideoActionView(@NonNull Context context) {
        this(context, null);
    }

    public VideoActionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context ctx) {
        LayoutInflater.from(ctx).inflate(R.layout.ve_view_video_action, this);

        filterView = findViewById(R.id.ve_filter_ly);
        opacityStub = findViewById(R.id.vs_layout_opacity);
        volumeStub = findViewById(R.id.vs_layout_volume);
        changeSoundStub = findViewById(R.id.vs_layout_change_sound);

        finishImage = findViewById(R.id.ve_finish_img);

        initMenu();

        // The finish button hides the panel first and only then calls onDismiss, so the listener
        // sees the panel already closed.
        finishImage.setOnClickListener(new FastClickListener() {
            @Override
            public void onFastClick(View v) {
                hide();
                if (listener2 != null)
                    listener2.onDismiss();
            }
        });

        videoSpeedStub = findViewById(R.id.vs_layout_video_speed);
        actionViewManager = new ActionViewManager();
        // Each stub-backed getter calls inflate on its ViewStub, and a ViewStub can be inflated
        // only once, so whoever calls these getters has to keep the returned view rather than ask
        // again.
        actionViewManager.setActionView(new IActionView() {
            @Override
            public OpacityView getOpacityView() {
                return (OpacityView) opacityStub.inflate();
            }

            @Override
            public FilterView getFilterView() {
                return filterView;
            }

            @Override
            public VideoSpeedView getVideoSpeedView() {
                return (VideoSpeedView) videoSpeedStub.inflate();
            }

            @Override
            public ChangeSoundView getChangeSoundView() {
                return (ChangeSoundView) changeSoundStub.inflate();
            }

            @Override
            public VolumeView getVolumeView() {
                return (VolumeView) volumeStub.inflate();
            }
        });
        // listener2 is still null during construction, so the manager gets null here; the real
        // listener only reaches it when setListener is called.
        actionViewManager.setListener(listener2);
    }

    private void initMenu() {
        menuRecycler = findViewById(R.id.rv_video_menu);
        // isPic is still false at this point, so the first menu is the non-picture list; setIsPic
        // replaces it later.
        menuActions = VideoEditActionCons.getClipMenuActions(hasChangeHead, false);
        menuRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        menuAdapter = new MenuActionAdapter();
        menuAdapter.setDatas(menuActions);
        menuRecycler.setAdapter(menuAdapter);
        menuAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // The id is read from the adapter's current data rather than from menuActions, so
                // it matches whatever list setHasChangeHead or setIsPic last installed.
                String actionId = ((MenuActionBean) (menuAdapter.getDatas().get(position))).getId();
                switch (actionId) {
                    case "ID_CHANGEHEAD":
                        if (listener2 != null)
                            listener2.onTabSelected(videoIndex);
                        break;
                    case "ID_FILTER":
                        // If the manager reports that the filter view was not shown, the method
                        // returns early and onConfirm is skipped.
                        if (!actionViewManager.showFilterView()) return;
                        if (listener2 != null)
                            listener2.onConfirm();
                        break;
                    case "ID_SEGMENTATION":
                        VideoReportUtil.reportSegmentationClick();
                        if (listener2 != null)
                            listener2.onHide();
                        break;
                    case "ID_DELETE":
                        if (listener2 != null)
                            listener2.onDelete();
                        break;
                    case "ID_REPLACE":
                        if (listener2 != null)
                            listener2.onReset();
                        break;
                    case "ID_TAILORING":
                        VideoReportUtil.reportTailoringClick();
                        if (clipInfo != null) {
                            // Only clips without a travel path can be cropped; clips that have one
                            // get a toast instead. The context must be an Activity for the cast to
                            // work, and 5 is passed on to VideoCropActivity.start.
                            if (TextUtils.isEmpty(clipInfo.getTravelPath())) {
                                VideoCropActivity.start((Activity) getContext(), clipInfo, 5);
                            } else {
                                ArkToast.show(R.string.ve_tailoring_not_support);
                            }
                        }
                        break;
                    case "ID_TRANSPARENCY":
                        VideoReportUtil.reportTransparencyClick();
                        // No clipInfo check happens here, unlike cropping and speed.
                        actionViewManager.showOpacityView();
                        break;
                    case "ID_VOLUME":
                        actionViewManager.showVolumeView();
                        break;
                    case "ID_SPEED":
                        VideoReportUtil.reportSpeedClick();
                        // Without clip info the speed tap does nothing beyond the report call made
                        // above.
                        if (clipInfo == null) break;
                        // Uses the same travel-path rule as cropping: speed is editable only when
                        // the clip has no travel path.
                        if (TextUtils.isEmpty(clipInfo.getTravelPath())) {
                            actionViewManager.showVideoSpeedView();
                        } else {
                            ArkToast.show(R.string.ve_change_head_trim_not_support);
                        }
                        break;
                    case "ID_ANIM":
                        // Opens the photo-movement screen, so this action also needs the view's
                        // context to be an Activity.
                        VideoStartActivity.goPhotoMovement((Activity) getContext());
                        break;
                }
            }
        });
    }

    public void setLabels(String primaryText, String secondaryText) {
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @Override
    public void hide() {
        // The filter and opacity sub-views are hidden before the panel hides, so reopening starts
        // from a clean state.
        actionViewManager.hideFilterView();
        actionViewManager.hideOpacityView();
        super.hide();
    }

    public void setClipInfo(ClipInfo clipInfo) {
        this.clipInfo = clipInfo;
        // The clip is kept here for the crop and speed checks and is also handed to the manager
        // for its sub-views.
        actionViewManager.setClipInfo(clipInfo);
    }

    public void setChecked(boolean checked) {
    }

    public void setCurrentSelect(int position) {
        actionViewManager.setFilterCurrentSelect(position);
    }

    public void setData(List<FilterConfig> configs) {
        // A null list becomes an empty one, so the manager always receives a non-null list.
        if (configs == null) {
            actionViewManager.setFilterData(new ArrayList<>());
        } else {
            actionViewManager.setFilterData(configs);
        }
    }

    public void setFilterInfo(FilterConfig configs) {
        actionViewManager.setFilterCurrentData(configs);
    }

    public void setHasChangeHead(boolean hasChangeHead) {
        // The menu is rebuilt only when the flag actually changes, and the rebuild uses the
        // current isPic value. For example, going from false to true swaps in the change-head
        // list, while setting true twice rebuilds once.
        if (this.hasChangeHead != hasChangeHead) {
            List data = VideoEditActionCons.getClipMenuActions(hasChangeHead, isPic);
            menuAdapter.setDatas(data);
            menuActions = data;
        }
        this.hasChangeHead = hasChangeHead;
    }

    public void setIsPic(boolean isPic) {
        this.isPic = isPic;
        // Unlike setHasChangeHead, this rebuilds the menu on every call, even when isPic is
        // unchanged.
        List data = VideoEditActionCons.getClipMenuActions(hasChangeHead, isPic);
        menuAdapter.setDatas(data);
    }

    public void setListener(OnFilterListener listener) {
        this.listener2 = listener;
        // Re-forwarding here is what actually connects the manager's sub-views to the listener,
        // since construction passed it null.
        actionViewManager.setListener(listener2);
    }

    public void setOpacity(float volume) {
        actionViewManager.setOpacity(volume);
    }

    public void setSeekBarProgress(int progress) {
        actionViewManager.setFilterSeekBarProgress(progress);
    }

    public void setSeekVisibility(int visibility) {
        actionViewManager.setFilterSeekVisibility(visibility);
    }

    public void setVideoChanges(Changes changes) {
        actionViewManager.setChanges(changes);
    }

    public void setVideoIndex(int index) {
        videoIndex = index;
    }

    public void setVideoSpeed(float speed) {
        actionViewManager.setSpeed(speed);
    }

    public void setVideoVolume(float volume) {
    }

}
