/*
 * Shows an anchor level as a number over a medal image, with the data loaded through an
 * AnchorLevelViewModel shared across the hosting activity. A caller first passes the activity to
 * setLevelViewModel, which attaches observers to the view model's two live data streams. It then
 * calls getLevelData to request either the current room anchor's level or the user's own level.
 * Each instance tags its requests with its own uuid and applies only responses carrying that same
 * uuid, so several instances in one activity do not overwrite each other.
 */
package com.dallevex.nimo.living_room.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.viewmodel.AnchorLevelViewModel;
import com.dallevex.nimo.livingroom.serviceapi.response.WarpResponse;
import com.dallevex.nimo.repository.mine.bean.AnchorLevelDetailData;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.LogUtil;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.CommonApplication;

/**
 * 主播等级
 */
public class DialogAnchorLevelView extends FrameLayout {

    ImageView medalImage;
    TextView levelText;
    public AnchorLevelViewModel viewModel;
    /**
     * Random per-instance tag sent with each load request and compared against each response's
     * uuid to route results back to this view.
     */
    private String uuid;
    /**
     * True loads the level of the current room's anchor; false loads the level for the user. It is
     * read from XML and defaults to true.
     */
    private boolean useRoomLevel;
    /**
     * Decides which side gets the level text's 17dp margin. It is true only when the XML flag at
     * index 1 is set and the locale is right-to-left.
     */
    private boolean isRtl;

    public DialogAnchorLevelView(Context context) {
        this(context, null);
    }

    public DialogAnchorLevelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DialogAnchorLevelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.dialog_anchor_level_layout, this);
        medalImage = findViewById(R.id.medal_image);
        levelText = findViewById(R.id.tv_level);
        uuid = CommonViewUtil.createUuid();
        // Reads two booleans by index from the StatusAnchorOffLineLayout styleable: index 1
        // enables RTL handling and index 0 picks room versus user level. The array is recycled
        // right after the reads.
        TypedArray attributes = context.obtainStyledAttributes(attrs, com.dallevex.nimo.R.styleable.StatusAnchorOffLineLayout);
        boolean canOverlap = attributes.getBoolean(1, false);
        useRoomLevel = attributes.getBoolean(0, true);
        attributes.recycle();
        if (canOverlap) {
            isRtl = CommonUtil.isRtlLocale();
        } else {
            isRtl = false;
        }
    }

    public void setLevelViewModel(Activity activity) {
        if (CommonViewUtil.isActivityInvalid(activity)) {
            return;
        }
        // ViewModelProviders.of with an activity returns one view model per activity, so all
        // instances in it share it. A non-FragmentActivity leaves viewModel null.
        if (activity instanceof FragmentActivity) {
            FragmentActivity fragmentActivity = (FragmentActivity) activity;
            viewModel = ViewModelProviders.of(fragmentActivity).get(AnchorLevelViewModel.class);
            viewModel.anchorLevelDetailLiveData.observe(fragmentActivity, new Observer<WarpResponse<AnchorLevelDetailData>>() {
                @Override
                public void onChanged(WarpResponse<AnchorLevelDetailData> response) {
                    // Responses that lack a uuid or data, or that are meant for another instance,
                    // are ignored.
                    if (null != response && null != response.uuid && response.uuid.equals(uuid) && response.data != null) {
                        LogUtil.debugFormat("dev1001", "iLevel=%d", response.data.levelDetail.iLevel);
                        setLevelData(response.data);
                    }

                }
            });
            viewModel.anchorLevelUserLiveData.observe(fragmentActivity, new Observer<WarpResponse<AnchorLevelDetailData>>() {
                @Override
                public void onChanged(WarpResponse<AnchorLevelDetailData> response) {
                    if (null != response && null != response.uuid && response.uuid.equals(uuid) && response.data != null) {
                        setLevelData(response.data);
                    }

                }
            });

        }
    }

    /**
     * Relies on viewModel having been set by setLevelViewModel. The result arrives later through
     * the observers, not as a return value.
     */
    public void getLevelData() {
        if (useRoomLevel) {
            viewModel.loadAnchorLevel(LivingRoomManager.getInstance().getCurrentAnchorId(), uuid);
        } else {
            viewModel.loadAnchorLevelOfUser(uuid);
        }
    }

    public void setLevelData(AnchorLevelDetailData data) {
        if (levelText != null) {
            // 17dp converted to pixels, for example 51px at a density of 3. It is applied to the
            // left edge, or to the right edge in RTL mode.
            int margin =  DensityUtil.dip2px(CommonApplication.getContext(),17.0F);
            if(isRtl){
                CommonUtil.setMargins(levelText, 0, 0, margin, 0);
            }else{
                CommonUtil.setMargins(levelText, margin, 0, 0, 0);
            }
            levelText.setVisibility(VISIBLE);
            // Appending an empty string turns the int level into text, so level 12 shows "12".
            levelText.setText(data.levelDetail.iLevel+"");
        }
        if (medalImage != null) {
            medalImage.setVisibility(VISIBLE);
            ImageLoadManager.getInstance().with(CommonApplication.getContext()).url(data.sMedal).into(medalImage);
        }
    }
}
