/*
 * Shows an anchor's level as a number and an icon, using an AnchorLevelViewModel that every view
 * in the same activity shares. requestLevel sends the anchor id together with this view's random
 * uuid. The ViewModel's anchorLevelData LiveData then reaches every attached instance, and each
 * one keeps only the response that carries its own uuid before passing it to setLevelData. The
 * observer is created once in the constructor, registered on attach and removed on detach, so a
 * detached view ignores updates. The text margin depends on a right-to-left flag that is fixed at
 * construction.
 */
package com.dallevex.nimo.livingroom.widget;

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
import com.dallevex.nimo.livingroom.serviceapi.response.WarpResponse;
import com.dallevex.nimo.livingroom.viewmodel.AnchorLevelViewModel;
import com.dallevex.nimo.usersystem.bean.anchorLevel.AnchorLevelDetailData;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.CommonViewUtil;
import huya.com.libcommon.utils.DensityUtil;

public class AnchorLevelShowTopView extends RelativeLayout {

    @BindView(R.id.imv_level)
    ImageView imv_level;

    @BindView(R.id.tv_level)
    TextView tv_level;

    /**
     * Random per-instance tag sent with each request and matched against response.uuid, so several
     * of these views in one activity don't show each other's results.
     */
    private String uuid;
    public AnchorLevelViewModel viewModel;
    private boolean rtlAware;
    private boolean layoutRtl;
    private Observer levelObserver;

    public AnchorLevelShowTopView(Context context) {
        this(context, null);
    }

    public AnchorLevelShowTopView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnchorLevelShowTopView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Inflating with this view as parent attaches the layout and returns this view, so
        // ButterKnife binds the children to this view's fields.
        View root = LayoutInflater.from(context).inflate(R.layout.nimo_level_view_layout, this);
        ButterKnife.bind(root);

        uuid = CommonViewUtil.getRandomUUID();

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StatusAnchorOffLineLayout);

        // Reads the boolean at index 1 of the StatusAnchorOffLineLayout styleable, defaulting to
        // false; when it is unset, the view always uses the left-to-right margin.
        rtlAware = a.getBoolean(1, false);
        a.recycle();

        if (rtlAware) {
            layoutRtl = CommonUtil.isLayoutRTL();
        } else {
            layoutRtl = false;
        }
        bindViewModel(context);
    }

    private void bindViewModel(Context context){

        // The ViewModel and observer exist only when the context is a FragmentActivity;
        // requestLevel dereferences viewModel, so this view must be created with such a context.
        if(context instanceof FragmentActivity){
            FragmentActivity activity = (FragmentActivity)context;
            viewModel = ViewModelProviders.of(activity).get(AnchorLevelViewModel.class);
            levelObserver = new Observer() {
                @Override
                public void onChanged(@Nullable Object objects) {
                    handleResponse((WarpResponse)objects);
                }

                public void handleResponse(@Nullable WarpResponse<AnchorLevelDetailData> response) {
                    // Only handle responses to this view's own request
                    if(response.uuid!= null && response.uuid.equals(uuid)) {
                        if (response.data != null) {
                            setLevelData(response.data);
                        }

                    }
                }
            };
        }

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering here rather than in the constructor ties delivery to window attachment; with
        // the activity as owner, LiveData also holds updates while the activity is not started.
        if (viewModel != null && levelObserver != null && getContext() instanceof FragmentActivity) {
            viewModel.anchorLevelData.observe((FragmentActivity) getContext(), levelObserver);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (viewModel != null && levelObserver != null) {
            viewModel.anchorLevelData.removeObserver(levelObserver);
        }
    }

    /**
     * The result comes back asynchronously through the observer, not as a return value, and is
     * shown only while the view is attached.
     */
    public void requestLevel(long uid) {
        viewModel.requestAnchorLevel(uid,uuid);
    }

    public void setLevelData(AnchorLevelDetailData anchorLevelDetailData) {

        if (tv_level != null) {

            if(layoutRtl){
                // RTL layouts get a 6dp left margin and others get 17dp, each converted to pixels
                // by DensityUtil.dip2px.
                int marginLeft = DensityUtil.dip2px(NiMoApplication.getContext(), 6);
                CommonUtil.setMargin(tv_level, marginLeft, 0, 0, 0);
            } else {
                int marginLeft = DensityUtil.dip2px(NiMoApplication.getContext(), 17);
                CommonUtil.setMargin(tv_level, marginLeft, 0, 0, 0);
            }

            tv_level.setVisibility(VISIBLE);
            // Appending an empty string turns the level into its text form, so for example 12
            // becomes "12".
            tv_level.setText(anchorLevelDetailData.levelInfo.iLevel + "");
        }
        if (imv_level != null) {
            imv_level.setVisibility(VISIBLE);
            // The icon is loaded by URL through the shared image loader, using the application
            // context rather than this view's context.
            ImageLoadManager.getInstance().with(NiMoApplication.getContext())
                    .url(anchorLevelDetailData.levelIconUrl)
                    .into(imv_level);
        }
    }
}
