/*
 * Shows the anchor's union label, hidden unless a valid union response arrives, and opens a detail
 * dialog when tapped. Each instance tags its requests with a random uuid, and its observer drops
 * responses carrying another uuid. setUnionViewModel must be called with a FragmentActivity before
 * requestUnion. The observer is added again on attach and removed on detach.
 */
package com.dallevex.nimo.livingroom.widget;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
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

import com.dallevex.nimo.R;
import com.dallevex.nimo.repository.living_room.bean.AnchorUnionResponse;
import com.dallevex.nimo.livingroom.serviceapi.response.WarpResponse;
import com.dallevex.nimo.livingroom.utils.LivingConstant;
import com.dallevex.nimo.livingroom.viewmodel.AnchorUnionViewModel;
import com.dallevex.nimo.livingroom.widget.dialog.UnionDetailDialog;

import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.CommonViewUtil;
import huya.com.libcommon.utils.ResourceUtils;

import java.util.HashMap;

public class DialogAnchorUnionView extends RelativeLayout {

    @BindView(R.id.tv_union)
    TextView tvUnion;

    @BindView(R.id.imv_union)
    ImageView imvUnion;

    public AnchorUnionViewModel unionViewModel;
    /**
     * inflate with a parent returns that parent, so this is the view itself, and hiding it hides
     * the whole widget.
     */
    private View layout;
    private Activity activity;
    private final String uuid;
    private Observer<WarpResponse<AnchorUnionResponse>> unionObserver;


    public DialogAnchorUnionView(Context context) {
        this(context, null);
    }

    public DialogAnchorUnionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DialogAnchorUnionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        layout = LayoutInflater.from(context).inflate(R.layout.anchor_union_view_layout, this);
        ButterKnife.bind(layout);
        uuid = CommonViewUtil.getRandomUUID();
    }

    /**
     * A request is made only when setUnionViewModel has stored a FragmentActivity that
     * isValidActivity still accepts.
     */
    public void requestUnion(long anchorId) {
        if (!CommonViewUtil.isValidActivity(activity)) {
            return;
        }

        if (activity instanceof FragmentActivity) {
            unionViewModel.requestUnion(anchorId, uuid);
        }
    }

    public void setUnionViewModel(Activity activity) {
        if (!CommonViewUtil.isValidActivity(activity)) {
            return;
        }
        if (activity instanceof FragmentActivity) {
            this.activity = activity;
            FragmentActivity fragmentActivity = (FragmentActivity) activity;
            unionViewModel = ViewModelProviders.of(fragmentActivity).get(AnchorUnionViewModel.class);

            unionObserver = new Observer<WarpResponse<AnchorUnionResponse>>() {
                @Override
                public void onChanged(@Nullable WarpResponse<AnchorUnionResponse> warpResponse) {
                    if (warpResponse.uuid == null || !warpResponse.uuid.equals(uuid)) {
                        return;
                    }

                    // The label is shown only for code 200 with non-null data and a non-zero guild
                    // id; any other response hides the whole view.
                    if (warpResponse.data != null && warpResponse.data.code == 200 && warpResponse.data.getData() != null && !(warpResponse.data.getData().getGuildId() == 0)) {
                        showUnion(warpResponse.data);
                    } else {
                        layout.setVisibility(GONE);
                    }
                }
            };
            unionViewModel.unionData.observe(fragmentActivity, unionObserver);
        }

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registers again after a detach; a repeat observe with the same owner is ignored by
        // LiveData.
        if (unionObserver != null && activity instanceof FragmentActivity) {
            unionViewModel.unionData.observe((FragmentActivity) activity, unionObserver);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // While detached, the observer is removed so that union updates do not reach this view.
        if (unionObserver != null && unionViewModel != null) {
            unionViewModel.unionData.removeObserver(unionObserver);
        }
    }

    private void trackShow() {
        HashMap<String, String> maps = new HashMap<>();
        maps.put("show", "1");
        DataTrackerManager.getInstance().onEvent(LivingConstant.ANCHOR_UNION_SHOW, maps);
    }

    private void showUnion(final AnchorUnionResponse response) {

        String unionName = response.getData().getGuildName();
        long unionId = response.getData().getGuildId();

        layout.setVisibility(VISIBLE);
        trackShow();

        // Each shown response replaces the click listener, so a tap opens the latest union data.
        layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                openUnionDetail(response.getData());
            }
        });

        // Falls back to the guild id when the name is empty; for example, id 12 gives the clan
        // string followed by ":12".
        if (!CommonUtil.isEmpty(unionName)) {
            String clan = ResourceUtils.getString(R.string.clan) + ":" + unionName;
            tvUnion.setText(clan);
        } else {
            String clan = ResourceUtils.getString(R.string.clan) + ":" + unionId;
            tvUnion.setText(clan);
        }
    }

    private void openUnionDetail(AnchorUnionResponse.UnionAnchor response) {
        if (!CommonViewUtil.isValidActivity(activity)) {
            return;
        }

        UnionDetailDialog dialog = UnionDetailDialog.newInstance(response);
        // The dialog is shown only when shouldExecuteFragmentActions allows it, and it is tagged
        // with its class name.
        if (dialog.shouldExecuteFragmentActions(activity)) {
            dialog.show(((FragmentActivity) activity).getSupportFragmentManager(), UnionDetailDialog.class.getName());
        }
    }
}
