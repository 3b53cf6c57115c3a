/*
 * Shows a union invite entry in a live room only after two chained checks pass. init binds an
 * activity-scoped AnchorUnionViewModel and observes both of its LiveData; loadAnchorUnion then
 * asks for the union account. If that response has a company name and id, and its country area
 * lists this anchor's country code, the view requests the anchor's union status. A non-contracted
 * result makes the view visible, reports a show event and wires a click that opens the invite
 * dialog. Each request carries this instance's requestUuid, and responses with another uuid are
 * ignored.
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
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.dallevex.nimo.R;
import com.dallevex.nimo.repository.living_room.bean.AnchorUnionResponse;
import com.dallevex.nimo.livingroom.serviceapi.response.WarpResponse;
import com.dallevex.nimo.livingroom.utils.LivingConstant;
import com.dallevex.nimo.livingroom.viewmodel.AnchorUnionViewModel;
import com.dallevex.nimo.livingroom.widget.dialog.UnionInviteDialogFragment;
import com.dallevex.nimo.usersystem.serviceapi.response.UnionAccountResponse;

import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.log.LogManager;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.CommonViewUtil;
import huya.com.nimoarch.core.ModuleCoreResult;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

public class UnionInviteDialogView extends RelativeLayout {

    /**
     * Assigned only by a successful init. The request methods use it without a null check, so init
     * must run first.
     */
    public AnchorUnionViewModel viewModel;
    private Activity activity;
    private long anchorId;
    private String countryCode;
    private long guildId;
    private View inviteView;
    /**
     * Random for each instance. It tags every request so that responses meant for other views
     * sharing the same ViewModel are dropped.
     */
    private final String requestUuid;

    public UnionInviteDialogView(Context context) {
        this(context, null);
    }

    public UnionInviteDialogView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UnionInviteDialogView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this as the parent attaches the layout and returns this, so inviteView is
        // the widget itself and its visibility changes hide or show the whole view.
        inviteView = LayoutInflater.from(context).inflate(R.layout.invite_union_view_layout, this);
        ButterKnife.bind(inviteView);
        requestUuid = CommonViewUtil.getRandomUUID();
    }

    /**
     * Second step of the chain: asks for the anchor's union status, which is answered through
     * anchorUnionLiveData.
     */
    public void requestUnionAccount(long anchorId) {
        viewModel.requestAnchorUnion(anchorId, requestUuid);
    }

    /**
     * First step of the chain: asks for the union account, which is answered through
     * unionAccountLiveData.
     */
    public void loadAnchorUnion() {
        viewModel.requestUnionAccount(requestUuid);
    }

    /**
     * When the activity is invalid or is not a FragmentActivity, returns without setting any field
     * or registering any observer.
     */
    public void init(Activity activity, long anchorId, String countryCode) {
        if (!CommonViewUtil.isValidActivity(activity) || !(activity instanceof FragmentActivity)) {
            return;
        }

        this.activity = activity;
        this.anchorId = anchorId;
        this.countryCode = countryCode;
        FragmentActivity fragmentActivity = (FragmentActivity) activity;
        // Scoped to the activity, so every view of this kind in that activity shares one ViewModel
        // and its LiveData.
        viewModel = ViewModelProviders.of(fragmentActivity).get(AnchorUnionViewModel.class);
        // The observers follow the activity's lifecycle. Calling init again registers a second
        // pair alongside the first.
        viewModel.anchorUnionLiveData.observe(fragmentActivity, new Observer() {
            @Override
            public void onChanged(@Nullable Object data) {
                handleAnchorUnion((WarpResponse) data);
            }

            public void handleAnchorUnion(@Nullable WarpResponse<AnchorUnionResponse> response) {
                if (response.uuid == null || !response.uuid.equals(requestUuid)) {
                    return;
                }
                if (response.data == null || response.data.code != 200 || response.data.getData() == null
                        || response.data.getData().isContracted()) {
                    inviteView.setVisibility(GONE);
                } else {
                    // Each accepted response installs a new click listener that captures that
                    // response's data, replacing the previous listener.
                    inviteView.setVisibility(VISIBLE);
                    DataTrackerManager.getInstance().onEvent(LivingConstant.UNION_INVITE_SHOW, null);
                    inviteView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showInviteDialog(response.data.getData());
                            reportInviteClick();
                        }
                    });
                }

            }
        });
        viewModel.unionAccountLiveData.observe(fragmentActivity, new Observer() {
            @Override
            public void onChanged(@Nullable Object data) {
                handleUnionAccount((WarpResponse) data);
            }

            public void handleUnionAccount(@Nullable WarpResponse<UnionAccountResponse> response) {
                if (response.uuid == null || !response.uuid.equals(requestUuid)) {
                    return;
                }
                // A usable account needs a non-empty companyName and companyId; otherwise the
                // entry is hidden and the chain stops here.
                if (response.data == null || response.data.code != 200 || response.data.data == null
                        || CommonUtil.isEmpty(response.data.data.companyName)
                        || CommonUtil.isEmpty(response.data.data.companyId)) {
                    inviteView.setVisibility(GONE);
                } else {
                    // Stored for showInviteDialog, so the dialog gets the guildId from the latest
                    // accepted account response.
                    guildId = response.data.data.guildId;

                    LogManager.d("UnionInviteView", "unionCountryCodeArea=%s", response.data.data.countryArea);

                    // When the country is not listed, no anchor request is made and the view's
                    // visibility is left as it was.
                    if (isCountryListed(response)) {
                        requestUnionAccount(anchorId);
                    }
                }

            }
        });


    }

    private void reportInviteClick() {
        HashMap<String, String> map = new HashMap<>();
        map.put("result", "1");
        DataTrackerManager.getInstance().onEvent(LivingConstant.UNION_INVITE_CLICK, map);
    }

    /**
     * 返回当前主播是否在运营所负责国家列表中
     */
    private boolean isCountryListed(@NotNull ModuleCoreResult<UnionAccountResponse> response) {
        // Matches countryCode against the comma-separated list, trimming each entry and comparing
        // case-sensitively. For example, area "ID, TH" with code "TH" splits into "ID" and " TH",
        // and " TH" trims to a match. An empty area or code returns false.
        String unionCountryCodeArea = response.data.data.countryArea;
        if (!CommonUtil.isEmpty(unionCountryCodeArea) && !CommonUtil.isEmpty(countryCode)) {
            String[] codeArrays = unionCountryCodeArea.split(",");
            for (int i = 0; i < codeArrays.length; i++) {
                if (codeArrays[i].trim().equals(countryCode)) {
                    return true;
                }
            }
        }
        return false;
    }


    private void showInviteDialog(AnchorUnionResponse.UnionAnchor unionAnchor) {
        // Skips when the activity is no longer valid. The cast below relies on init having
        // accepted only a FragmentActivity.
        if (!CommonViewUtil.isValidActivity(activity)) {
            return;
        }
        UnionInviteDialogFragment fragment = UnionInviteDialogFragment.newInstance(unionAnchor, guildId);
        // Shown only when shouldExecuteFragmentActions allows it for this activity, tagged with
        // the fragment's class name.
        if (fragment.shouldExecuteFragmentActions(activity)) {
            fragment.show(((FragmentActivity) activity).getSupportFragmentManager(), UnionInviteDialogFragment.class.getName());
        }
    }
}
