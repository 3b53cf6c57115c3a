/*
 * Shows an anchor level badge, as an image and a number, driven by a shared AnchorLevelViewModel.
 * Each instance tags its requests with a random uuid, and its observers drop responses carrying
 * another uuid, so several instances can share one view model. setLevelViewModel must be called
 * with a FragmentActivity before requestLevel or getLevelData. Attach and detach add and remove
 * the same observers again. Two styled attributes choose remote loading and mirrored spacing.
 */
package com.dallevex.nimo.livingroom.widget;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.serviceapi.response.WarpResponse;
import com.dallevex.nimo.livingroom.viewmodel.AnchorLevelViewModel;
import com.dallevex.nimo.usersystem.bean.anchorLevel.AnchorLevelDetailData;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.log.LogManager;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.CommonViewUtil;
import huya.com.libcommon.utils.DensityUtil;

public class DialogAnchorLevelView extends RelativeLayout {

    @BindView(R.id.imv_level)
    ImageView imv_level;

    @BindView(R.id.tv_level)
    TextView tv_level;

    /**
     * Random id sent with every request and compared with each response's uuid.
     */
    private String uuid;
    private boolean mirrorLayout;

    private boolean loadRemote;
    private boolean isLayoutRtl;       //布局是否已内联翻转

    public AnchorLevelViewModel levelViewModel;
    private FragmentActivity activity;
    private Observer<WarpResponse<AnchorLevelDetailData>> levelObserver;
    private Observer<WarpResponse<AnchorLevelDetailData>> levelChangeObserver;

    public DialogAnchorLevelView(Context context) {
        this(context,null);
    }

    public DialogAnchorLevelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DialogAnchorLevelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View layout = LayoutInflater.from(context).inflate(R.layout.nimo_level_view_layout, this);
        ButterKnife.bind(layout);

        uuid = CommonViewUtil.getRandomUUID();

        // Index 1 sets mirrorLayout (default false) and index 0 sets loadRemote (default true).
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.StatusAnchorOffLineLayout);
        mirrorLayout = typedArray.getBoolean(1, false);
        loadRemote = typedArray.getBoolean(0, true);
        typedArray.recycle();

        isLayoutRtl = false;
        // RTL direction is checked only when mirroring is enabled, so isLayoutRtl stays false
        // otherwise.
        if (mirrorLayout) {
            isLayoutRtl = CommonUtil.isLayoutRTL();
        }
    }

    public void setLevelViewModel(Activity activity) {
        if(!CommonViewUtil.isValidActivity(activity)) {
            return;
        }

        if(activity instanceof FragmentActivity) {
            FragmentActivity fragmentActivity = (FragmentActivity)activity;
            this.activity = fragmentActivity;
            levelViewModel = ViewModelProviders.of(fragmentActivity).get(AnchorLevelViewModel.class);

            // The observers are kept in fields so that attach and detach can register and remove
            // the same instances.
            levelViewModel.levelData.observe(fragmentActivity, levelObserver = new Observer<WarpResponse<AnchorLevelDetailData>>() {
                @Override
                public void onChanged(@Nullable WarpResponse<AnchorLevelDetailData> anchorLevelDetailDataWarpResponse) {
                    // Responses meant for another instance's uuid are ignored.
                    if (anchorLevelDetailDataWarpResponse.uuid == null || !anchorLevelDetailDataWarpResponse.uuid.equals(uuid)) {
                        return;
                    }

                    if(anchorLevelDetailDataWarpResponse.data != null) {
                        LogManager.d("lvl1001", "iLevel=%d", anchorLevelDetailDataWarpResponse.data.detail.iLevel);

                        setLevelData(anchorLevelDetailDataWarpResponse.data);
                    }
                }
            });

            levelViewModel.levelChangeData.observe(fragmentActivity, levelChangeObserver = new Observer<WarpResponse<AnchorLevelDetailData>>(){
                @Override
                public void onChanged(@Nullable WarpResponse<AnchorLevelDetailData> anchorLevelDetailDataWarpResponse) {
                    if (anchorLevelDetailDataWarpResponse.uuid != null && anchorLevelDetailDataWarpResponse.uuid.equals(uuid)) {
                        if (anchorLevelDetailDataWarpResponse.data != null) {
                            setLevelData(anchorLevelDetailDataWarpResponse.data);
                        }
                    }
                }
            });
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registers again after a detach removed the observers; LiveData ignores a repeat observe
        // of the same observer with the same owner, so the first attach after setLevelViewModel
        // has no effect.
        if (activity != null && levelObserver != null) {
            levelViewModel.levelData.observe(activity, levelObserver);
            levelViewModel.levelChangeData.observe(activity, levelChangeObserver);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // While detached, the observers are removed so that level updates do not reach this view.
        if (levelViewModel != null && levelObserver != null) {
            levelViewModel.levelData.removeObserver(levelObserver);
            levelViewModel.levelChangeData.removeObserver(levelChangeObserver);
        }
    }

    /**
     * With loadRemote set, the anchor id is sent along with the uuid; otherwise only the uuid is
     * sent. Both need setLevelViewModel to have run first.
     */
    public void requestLevel(long anchorId) {
        if (loadRemote) {
            levelViewModel.requestLevel(anchorId,uuid);
        } else {
            levelViewModel.requestLevel(uuid);
        }
    }

    /**
     * Same as requestLevel, but the anchor id is taken from LivingRoomManager.
     */
    public void getLevelData() {

        if (loadRemote) {
            levelViewModel.requestLevel(LivingRoomManager.getInstance().getAnchorId(), uuid);
        } else {
            levelViewModel.requestLevel(uuid);
        }
    }

    public void setLevelData(AnchorLevelDetailData data) {
        if (tv_level != null) {

            // The number gets a left margin of 6dp in RTL layouts and 17dp otherwise.
            int dp10 = 0;
            if (isLayoutRtl) {
                dp10 = DensityUtil.dip2px(NiMoApplication.getContext(), 6);
                CommonUtil.setMargin(tv_level,dp10, 0, 0, 0);
            } else {
                dp10 = DensityUtil.dip2px(NiMoApplication.getContext(), 17);
                CommonUtil.setMargin(tv_level, dp10, 0, 0, 0);
            }
            tv_level.setVisibility(VISIBLE);
            tv_level.setText(data.detail.iLevel + "");
        }
        if (imv_level != null) {
            imv_level.setVisibility(VISIBLE);
            // The badge image is loaded from the URL held in data.message.
            ImageLoadManager.getInstance().with(NiMoApplication.getContext()).url(data.message).into(imv_level);
        }
    }
}
