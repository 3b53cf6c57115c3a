/*
 * Shows a union invite entry that wires itself up at construction. When its context is a
 * FragmentActivity, it observes the activity-scoped AnchorUnionViewModel right away, and
 * bindAnchor starts the chain with the room's anchor id and country code. An accepted union
 * account whose country area lists the anchor's country leads to an anchor-union request. A
 * non-contracted result then shows the view and wires a click that opens the invite dialog.
 * Responses not tagged with this instance's requestUuid are ignored, and a failed check at either
 * step hides the view.
 */
package com.dallevex.nimo.livingroom.widget;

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
import com.dallevex.nimo.homepage.data.bean.RoomBean;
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
import huya.com.libcommon.utils.Lock;

public class UnionInviteView extends RelativeLayout {

    /**
     * Stays null when the context is not a FragmentActivity; bindAnchor and requestUnionAccount
     * dereference it without a check.
     */
    public AnchorUnionViewModel viewModel;
    private long anchorId;
    private String countryCode;

    /**
     * Taken from the latest accepted union account response and later passed into the invite
     * dialog.
     */
    private long guildId;
    private String countryArea;

    /**
     * Inflating with this as the parent returns this, so inviteView is the widget itself and
     * hiding it hides the whole view.
     */
    public View inviteView;
    private final String requestUuid;
    private Context context;


    public UnionInviteView(Context context) {
        this(context, null);
    }

    public UnionInviteView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UnionInviteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        inviteView = LayoutInflater.from(context).inflate(R.layout.invite_union_view_layout, this);
        ButterKnife.bind(inviteView);
        // The observers are registered before requestUuid is assigned; they read the field each
        // time a response arrives.
        observeUnion(context);
        requestUuid = CommonViewUtil.getRandomUUID();
    }

    public void requestUnionAccount(long anchorId) {
        viewModel.requestAnchorUnion(anchorId, requestUuid);
    }

    /**
     * Stores the anchor id and country code before the request, because the account handler reads
     * both to decide the next step.
     */
    public void bindAnchor(RoomBean roomBean) {
        anchorId = roomBean.getAnchorId();
        countryCode = roomBean.getAnchorCountryCode();
        viewModel.requestUnionAccount(requestUuid);
    }

    private void observeUnion(Context context) {
        if (context instanceof FragmentActivity) {
            FragmentActivity activity = (FragmentActivity) context;
            viewModel = ViewModelProviders.of(activity).get(AnchorUnionViewModel.class);
            // Tied to the activity's lifecycle. Responses to any view's requests arrive here and
            // are filtered by uuid.
            viewModel.anchorUnionLiveData.observe(activity, new Observer() {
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
                        inviteView.setVisibility(VISIBLE);
                        DataTrackerManager.getInstance().onEvent(LivingConstant.UNION_INVITE_SHOW, null);
                        inviteView.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The dialog opens and the click is reported only when
                                // Lock.tryLock succeeds for this view's id.
                                if (Lock.tryLock(v.getId())) {
                                    showInviteDialog(response.data.getData(), guildId);
                                    DataTrackerManager.getInstance().onEvent(LivingConstant.UNION_INVITE_CLICK, null);
                                }
                            }
                        });
                    }

                }
            });
            viewModel.unionAccountLiveData.observe(activity, new Observer() {
                @Override
                public void onChanged(@Nullable Object data) {
                    handleUnionAccount((WarpResponse) data);
                }

                public void handleUnionAccount(@Nullable WarpResponse<UnionAccountResponse> response) {
                    if (response.uuid == null || !response.uuid.equals(requestUuid)) {
                        return;
                    }
                    // Missing data, a non-200 code, or an empty companyName or companyId hides the
                    // entry and ends the chain.
                    if (response.data == null || response.data.code != 200 || response.data.data == null
                            || CommonUtil.isEmpty(response.data.data.companyName)
                            || CommonUtil.isEmpty(response.data.data.companyId)) {
                        inviteView.setVisibility(GONE);
                    } else {
                        guildId = response.data.data.guildId;
                        countryArea = response.data.data.countryArea;

                        LogManager.d("UnionInviteView", "unionCountryCodeArea=%s", countryArea);

                        // A listed country moves on to the anchor-union request; an unlisted one
                        // hides the entry instead.
                        if (isCountryListed(countryArea, countryCode)) {
                            requestUnionAccount(anchorId);
                        } else {
                            inviteView.setVisibility(GONE);
                        }

                    }

                }
            });
        }

    }

    /**
     * 返回当前主播是否在运营所负责的国家列表中
     */
    private boolean isCountryListed(String countryArea, String countryCode) {
        // Entries are trimmed and compared case-sensitively: area "VN ,PH" with code "PH" matches
        // after trimming. If either value is empty, the result is false.
        if (!CommonUtil.isEmpty(countryArea) && !CommonUtil.isEmpty(countryCode)) {
            String[] codeArrays = countryArea.split(",");
            for (int i = 0; i < codeArrays.length; i++) {
                if (codeArrays[i].trim().equals(countryCode)) {
                    return true;
                }
            }
        }
        return false;
    }

    // 点击邀请公会弹窗
    private void showInviteDialog(AnchorUnionResponse.UnionAnchor unionAnchor, long guildId) {
        // The casts assume the construction context was a FragmentActivity, the same condition
        // under which the observers were registered.
        if (!CommonViewUtil.isValidActivity((FragmentActivity) context)) {
            return;
        }
        UnionInviteDialogFragment fragment = UnionInviteDialogFragment.newInstance(unionAnchor, guildId);
        if (fragment.shouldExecuteFragmentActions((FragmentActivity) context)) {
            fragment.show(((FragmentActivity) context).getSupportFragmentManager(), UnionInviteDialogFragment.class.getName());
        }

    }
}
