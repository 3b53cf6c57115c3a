/*
 * Shows an anchor's level number beside a medal image, with data coming from an
 * AnchorLevelViewModel shared by the hosting activity. requestLevelData hides the view, clears the
 * shared data and starts a load tagged with this view's uuid. The observer added in
 * onAttachedToWindow accepts only results carrying that same uuid and passes their data to
 * setLevelData, which sets the margins, text, medal and visibility. The observer uses the activity
 * as its lifecycle owner and is removed again in onDetachedFromWindow.
 */
package com.dallevex.nimo.living_room.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.livingroom.viewmodel.AnchorLevelViewModel;
import com.dallevex.nimo.livingroom.serviceapi.response.WarpResponse;
import com.dallevex.nimo.repository.mine.bean.AnchorLevelDetailData;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.LogUtil;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.CommonApplication;

public class AnchorLevelShowTopView extends FrameLayout {

    ImageView medalImage;
    TextView  levelText;
    private boolean alignRight;
    /**
     * Generated once per instance; it tags this view's load requests and is compared with each
     * result's uuid, so several of these views can share one ViewModel without taking each other's
     * data.
     */
    private String uuid;
    /**
     * Kept so onDetachedFromWindow removes exactly the observer this view added; it is replaced on
     * every attach.
     */
    private Observer<WarpResponse<AnchorLevelDetailData>> levelObserver;

    /**
     * Scoped to the activity, so every view of this type in that activity gets the same instance
     * and the same levelDataLiveData.
     */
    public AnchorLevelViewModel levelViewModel;

    public AnchorLevelShowTopView(@NonNull Context context) {
        this(context, null);
    }

    public AnchorLevelShowTopView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnchorLevelShowTopView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.layout_anchor_level_details_show_top_view,
                this);
        medalImage = findViewById(R.id.iv_medal);
        levelText = findViewById(R.id.tv_level);

        uuid = CommonViewUtil.createUuid();

        // With null attrs, as from the one-argument constructor, the typed array returns the
        // default false.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, com.dallevex.nimo.R.styleable
                .StatusAnchorOffLineLayout);
        // index 1: alignRight attribute
        boolean alignRight = typedArray.getBoolean(1,
                false);
        typedArray.recycle();

        // The flag survives only when the attribute is true and the locale is right-to-left;
        // attribute true in a left-to-right locale gives false, so the level text gets a left
        // margin.
        this.alignRight = alignRight;
        if (alignRight) {
            this.alignRight = CommonUtil.isRtlLocale();
        } else {
            this.alignRight = false;
        }

        // The cast means the view must be built with a FragmentActivity context, since any other
        // context throws ClassCastException here.
        levelViewModel = ViewModelProviders.of((FragmentActivity) context).get(AnchorLevelViewModel.class);
    }

    private void observeLevelData(Context context) {
        if (context instanceof FragmentActivity) {
            LogUtil.info("AnchorLevelShowTopView", "AnchorLevelShowTopView : setLevelData topViewShowMutableLiveData: " + levelViewModel.levelDataLiveData);
            // With the activity as lifecycle owner, callbacks arrive only while it is at least
            // started.
            levelViewModel.levelDataLiveData.observe((FragmentActivity) context, levelObserver = new Observer<WarpResponse<AnchorLevelDetailData>>() {
                @Override
                public void onChanged(WarpResponse<AnchorLevelDetailData> result) {
                    // A missing uuid or another view's uuid means the result is not for this view,
                    // so it is ignored.
                    if (result == null || result.uuid == null || !result.uuid.equals(uuid)) {
                        LogUtil.info("AnchorLevelShowTopView", "AnchorLevelShowTopView : setLevelData 1: result : " + ((result == null) ? "null" : "not null") + ", uudi: " + (result != null ? result.uuid : "null") + ", uuid: " + uuid);
                        return;
                    }
                    // A matching result with null data leaves the view as requestLevelData left
                    // it, which is INVISIBLE.
                    if (result.data != null) {
                        LogUtil.info("AnchorLevelShowTopView", "AnchorLevelShowTopView : setLevelData 2");
                        // Made visible before setLevelData, which can still switch it to GONE when
                        // the level is not positive.
                        setVisibility(VISIBLE);
                        setLevelData(result.data);
                    } else {
                        LogUtil.info("AnchorLevelShowTopView", "AnchorLevelShowTopView : setLevelData 3");
                    }
                }
            });
        }
    }

    public void requestLevelData(long anchorid) {
        if (levelViewModel != null) {
            // The shared data is reset before a new load is tagged with this view's uuid.
            // INVISIBLE hides this view but keeps its layout space until its result arrives.
            setVisibility(INVISIBLE);
            levelViewModel.resetLevelData();
            LogUtil.info("AnchorLevelShowTopView", "AnchorLevelShowTopView : setLevelData getLivingShowTopViewLevelData : " + anchorid);
            levelViewModel.loadLevelData(anchorid, uuid);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Observing on each attach pairs with the removal on detach, so a view attached again
        // registers a fresh observer.
        observeLevelData(getContext());
    }

    @Override
    protected void onDetachedFromWindow() {
        if (levelViewModel != null) {
            if (getContext() instanceof FragmentActivity) {
                // Only this view's observer is removed; other views sharing the ViewModel keep theirs.
                levelViewModel.levelDataLiveData.removeObserver(levelObserver);
            }
        }
        super.onDetachedFromWindow();
    }

    public void setLevelData(AnchorLevelDetailData data) {
        // data must be non-null because its fields are read directly; only levelDetail may be
        // null.
        LogUtil.info("AnchorLevelShowTopView", "AnchorLevelShowTopView : setLevelData 4 : " + (data.levelDetail != null ? String.valueOf(data.levelDetail.iLevel) : "null"));
        if (levelText != null) {
            // 17dp converted to pixels, e.g. 51px at a density of 3.
            int dimen = DensityUtil.dpToPx(CommonApplication.getContext(), 17f);

            // The margin goes on the right when alignRight holds and on the left otherwise, with
            // the other sides set to zero.
            if (alignRight) {
                CommonUtil.setMargins(levelText, 0, 0, dimen, 0);
            } else {
                CommonUtil.setMargins(levelText, dimen, 0, 0, 0);
            }
            // No levelDetail or a level of 0 or below hides the whole view with GONE, so it also
            // gives up its layout space.
            if (data.levelDetail != null && data.levelDetail.iLevel > 0) {
                LogUtil.info("AnchorLevelShowTopView", "AnchorLevelShowTopView : setLevelData visible");
                setVisibility(View.VISIBLE);
                levelText.setVisibility(View.VISIBLE);
                levelText.setText(data.levelDetail.iLevel + "");
            } else {
                LogUtil.info("AnchorLevelShowTopView", "AnchorLevelShowTopView : setLevelData gone");
                setVisibility(View.GONE);
            }
        }

        // This runs whatever the level is, so the medal is loaded from sMedal even when the view
        // was just set to GONE.
        if (medalImage != null) {
            medalImage.setVisibility(View.VISIBLE);
            ImageLoadManager.getInstance().with(CommonApplication.getContext()).url(data.sMedal).into(medalImage);
        }
    }


}
