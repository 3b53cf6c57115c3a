/*
 * Shows a centered dialog inviting the viewer to join an anchor's fan club by sending a gift,
 * identified by the gift id that newInstance puts in the arguments. onCreate reads the arguments
 * and starts tracking the current room. onViewCreated resolves the gift and builds the highlighted
 * message. onClick either closes the dialog or sends one of that gift through GiftViewModel to the
 * current room. The room is first taken from the host room property, then replaced by each
 * non-null value the room info LiveData emits while the dialog lives, and showing and dismissing
 * both use the variants that tolerate state loss.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import com.dallevex.nimo.common.widget.FansBadgeView;
import com.dallevex.nimo.commons.base.NimoBaseDialogFragment;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.living_room.ui.viewmodel.GiftViewModel;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.gift.GiftDataListManager;
import com.dallevex.nimo.livingroom.utils.PickMeTrackerUtil;
import com.dallevex.nimo.livingroom.viewmodel.NiMoLivingRoomInfoViewModel;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;
import com.calnorel.wup.nimobase.GiftItem;

import huya.com.libcommon.CommonApplication;

public class EnterFanGroupDialog extends NimoBaseDialogFragment implements View.OnClickListener{

    @BindView(R.id.tv_fan_msg)
    TextView tvFanMsg;

    @BindView(R.id.fan_badge_view)
    FansBadgeView fansBadgeView;

    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    @BindView(R.id.tv_join_club)
    TextView tvJoinClub;

    private View rootView;

    private RoomBean roomBean;

    private GiftItem giftItem;

    /**
     * Gift id from the arguments; it stays 0 when the key is absent, and onViewCreated looks it up
     * in the gift list.
     */
    private int ticketGiftId;

    /**
     * Set only from a fromPickMe argument, which newInstance does not add, so it is false unless a
     * caller puts that key in the arguments.
     */
    private boolean fromPickMe;

    @Override
    protected AbsBasePresenter createPresenter() {
        // No presenter is used; the dialog calls managers and view models directly.
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dlg_enter_fan_group, container, false);
        return rootView;
    }

    /**
     * 一些配置放这里.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }
        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
        if (lp == null) {
            return;
        }
        // Fixed width of 320 dp converted to pixels with wrapping height; applied in onStart
        // because the dialog window exists by then, and the checks above return early when it does
        // not.
        int width = DensityUtil.dip2px(CommonApplication.getContext(), 320);
        lp.gravity = Gravity.CENTER;
        lp.width = width;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setAttributes(lp);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Clicks on the root view and on cancel close the dialog, while the join button sends the
        // gift; see onClick.
        rootView.setOnClickListener(this);
        tvJoinClub.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        fansBadgeView.setBadge(1, "NIMO", "", 1);

        // Runs after onCreate has called loadArguments, so ticketGiftId is already set; if the
        // gift is not in the gift list, the message keeps its layout text and a later join tap
        // shows the network error toast.
        giftItem = GiftDataListManager.getInstance().getGiftItem(ticketGiftId);
        if (giftItem != null) {
            String friendMsg = String.format(ResourceUtils.getString2(R.string.leaderboard_fans_popup), giftItem.sGiftName);
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder(friendMsg);

            ForegroundColorSpan colorSpan = new ForegroundColorSpan(ResourceUtils.getColor2(huya.com.libcommon.R.color.common_color_6f00ed));
            // Colors the first occurrence of the gift name inside the formatted message; for a
            // name of length 5 found at index 10 the span covers indices 10 to 15, end exclusive.
            stringBuilder.setSpan(colorSpan, friendMsg.indexOf(giftItem.sGiftName),
                    friendMsg.indexOf(giftItem.sGiftName)+giftItem.sGiftName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvFanMsg.setText(stringBuilder);
        }

    }

    @Override
    protected View getLoadingTargetView() {
        return rootView;
    }

    private void loadArguments() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        // Each field keeps its default when its key is missing from the bundle.
        if (bundle.containsKey("fromPickMe")) {
            fromPickMe = bundle.getBoolean("fromPickMe");
        }
        if (bundle.containsKey("ticketGiftId")) {
            ticketGiftId = bundle.getInt("ticketGiftId");
        }
        if(!CommonViewUtil.isInvalidActivity(getActivity())){
            // Seeds roomBean from the host room so a join tap works before the LiveData emits; the
            // observer is tied to this fragment's lifecycle and skips null values, so a known room
            // is never cleared.
            roomBean = (RoomBean) LivingRoomManager.getInstance().getHostRoomProperty().getPropertiesValue();
            // 观察直播间数据
            ViewModelProviders.of(getActivity())
                    .get(NiMoLivingRoomInfoViewModel.class)
                    .currentRoomLiveData.observe(this, new Observer<RoomBean>() {
                @Override
                public void onChanged(RoomBean roomBean) {
                    if(roomBean == null)return;
                    EnterFanGroupDialog.this.roomBean = roomBean;
                }
            });
        }

    }

    public static EnterFanGroupDialog newInstance(int giftId) {
        EnterFanGroupDialog fg = new EnterFanGroupDialog();
        Bundle args = new Bundle();
        args.putInt("ticketGiftId", giftId);
        fg.setArguments(args);
        return fg;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.Dialog_DatePicker);
        loadArguments();
    }

    @Override
    public void onClick(View v) {
        if(v == rootView || v == tvCancel) {
            dismissAllowingStateLoss();
        } else if(v == tvJoinClub) {
            // A missing gift or room, or an invalid activity, ends with the network error toast
            // and a dismissal instead of a send.
            if(giftItem == null || roomBean == null || CommonViewUtil.isInvalidActivity(getActivity())){
                ToastUtil.showShortText(ResourceUtils.getString2(R.string.network_error));
                dismissAllowingStateLoss();
                return;
            }
            // Records this path string under the anchor id in the shared user map before sending,
            // then sends a quantity of 1 of the gift to the current room.
            LivingRoomManager.getInstance().getUserMap().put(roomBean.getAnchorId(), "usr/joinsuccess/fan/fanlist");
            ViewModelProviders.of(getActivity()).get(GiftViewModel.class).sendGift(getActivity(), roomBean, giftItem, 1, false, null, null);
            if(fromPickMe){
                // Tracked only when the dialog was opened with fromPickMe set.
                PickMeTrackerUtil.trackFanClubGuideClick();
            }
            dismissAllowingStateLoss();
        }

    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Adds the fragment in its own transaction committed with state loss allowed, so showing
        // after the host saved its state does not throw as the default show would.
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

}
