/*
 * Shows an anchor level as a number beside a medal image, loaded through the activity-scoped
 * AnchorLevelViewModel. That view model and its three LiveData streams are shared by every
 * instance in the activity, so each view tags its requests with its own uuid and applies only
 * responses that carry the same uuid. getLevelData starts a load, either by anchor id or for the
 * user depending on the isAnchor attribute, and the matching reply flows through setLevelData into
 * showLevel. Observers are attached only when the context is a FragmentActivity.
 */
package com.dallevex.nimo.livingroom.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl;
import com.dallevex.nimo.impl.FeatureManager;
import com.dallevex.nimo.livingroom.viewmodel.AnchorLevelViewModel;
import com.dallevex.nimo.personal_view.R;
import com.dallevex.nimo.livingroom.serviceapi.response.WarpResponse;
import com.dallevex.nimo.repository.mine.bean.AnchorLevelDetailData;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.view.IPersonal;
import com.calnorel.wup.nimobase.AnchorLevelDetail;

import huya.com.image.manager.ImageLoadManager;

/**
 * 主播等级
 */
public class AnchorLevelView extends FrameLayout {

    /**
     * Stays null unless the view was built with a FragmentActivity context. getLevelData
     * dereferences it without a check, so it needs such a context.
     */
    public AnchorLevelViewModel viewModel;
    ImageView levelIcon;
    TextView levelText;
    private String uuid;
    private boolean shouldRtl;
    private boolean isAnchor;
    private IPersonal personal;

    public AnchorLevelView(Context context) {
        this(context, null);
    }

    public AnchorLevelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnchorLevelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.nimo_level_view_layout, this);

        personal = FeatureManager.getFeature(IPersonal.class);
        levelIcon = findViewById(R.id.imv_level);
        levelText = findViewById(R.id.tv_level);

        // A per-instance tag that lets this view pick its own replies out of the shared LiveData
        // streams.
        uuid = CommonViewUtil.createUuid();

        // isAnchor defaults to true and shouldRTL defaults to false when the attribute is absent.
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.StatusAnchorOffLineLayout);
        boolean tempShouldRtl = typedArray.getBoolean(R.styleable.StatusAnchorOffLineLayout_shouldRTL, false);
        isAnchor = typedArray.getBoolean(R.styleable.StatusAnchorOffLineLayout_isAnchor, true);
        typedArray.recycle();


        // The mirrored margin is used only when the attribute asks for it and the current locale
        // is right-to-left.
        if (tempShouldRtl) {
            shouldRtl = CommonUtil.isRtlLocale();
        } else {
            shouldRtl = false;
        }

        bindViewModel(context);
    }

    private void bindViewModel(Context context) {
        if (context instanceof FragmentActivity) {
            FragmentActivity activity = (FragmentActivity) context;
            // Every AnchorLevelView in the same activity gets this same instance, which is why the
            // uuid filtering below is needed.
            viewModel = ViewModelProviders.of(activity).get(AnchorLevelViewModel.class);

            // The activity is the lifecycle owner, so these observers stay attached until the
            // activity is destroyed, not when the view is detached.
            viewModel.anchorLevelDetailLiveData.observe(activity, new Observer<WarpResponse<AnchorLevelDetailData>>() {
                @Override
                public void onChanged(WarpResponse<AnchorLevelDetailData> response) {
                    // A null response, a missing or foreign uuid, or null data leaves the view
                    // unchanged. The two observers below apply the same filter.
                    if (response != null) {
                        String uuid1 = response.uuid;
                        if (uuid1 != null && uuid1.equals(uuid)) {
                            if (response.data != null) {
                                setLevelData(response.data);
                            }
                        }
                    }
                }
            });

            viewModel.anchorLevelUserLiveData.observe(activity, new Observer<WarpResponse<AnchorLevelDetailData>>() {
                @Override
                public void onChanged(WarpResponse<AnchorLevelDetailData> response) {
                    if (response != null) {
                        String uuid1 = response.uuid;
                        if (uuid1 != null && uuid1.equals(uuid)) {
                            if (response.data != null) {
                                setLevelData(response.data);
                            }
                        }
                    }
                }
            });

            viewModel.levelDataLiveData.observe(activity, new Observer<WarpResponse<AnchorLevelDetailData>>() {
                @Override
                public void onChanged(WarpResponse<AnchorLevelDetailData> response) {
                    if (response != null) {
                        String uuid1 = response.uuid;
                        if (uuid1 != null && uuid1.equals(uuid)) {
                            if (response.data != null) {
                                setLevelData(response.data);
                            }
                        }
                    }
                }
            });
        }
    }


    public void showLevel(int level, String imvMedal) {
        if (levelText != null) {
            // The margin is 17dp converted to pixels. It is placed on the opposite side when
            // shouldRtl is set, so the text clears the icon in either direction.
            int margin = DensityUtil.dip2px(NiMoAppApi.application, 17.0F);
            if (shouldRtl) {
                CommonUtil.setMargins(levelText, 0, 0, margin, 0);
            } else {
                CommonUtil.setMargins(levelText, margin, 0, 0, 0);
            }
            levelText.setVisibility(VISIBLE);
            // Concatenating with an empty string passes a CharSequence; setText(int) would treat
            // the level as a string resource id.
            levelText.setText(level + "");
        }
        if(levelIcon!=null){
            levelIcon.setVisibility(VISIBLE);
            // The medal URL goes through the image URL replacer before it is loaded into the icon.
            ImageLoadManager.getInstance().with(NiMoAppApi.application)
                    .imageRequestUrlReplace(ImageRequestUrlReplaceImpl.getInstance())
                    .url(imvMedal).into(levelIcon);
        }
    }


    /**
     * The result arrives asynchronously through the observers registered in bindViewModel, not as
     * a return value.
     */
    public void getLevelData(){
        if(isAnchor){
            viewModel.loadAnchorLevel(personal.getAnchorId(), uuid);
        }else{
            viewModel.loadAnchorLevelOfUser(uuid);
        }
    }

    /**
     * A null argument or a null levelDetail leaves whatever the view already shows.
     */
    public void setLevelData(AnchorLevelDetailData levelDetailData){
        if(levelDetailData!=null){
            AnchorLevelDetail data = levelDetailData.levelDetail;
            if(data!=null){
                showLevel(data.iLevel,levelDetailData.sMedal);
            }
        }
    }
}
