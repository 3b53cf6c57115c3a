/*
 * Asks the viewer to join the fan club by sending a ticket gift whose id comes from newInstance.
 * onCreate reads the id and, if the activity is valid, takes the current room and keeps it updated
 * from the activity's room view model. onViewCreated looks up the gift and writes a prompt with
 * its name highlighted, and onStart sizes the window to 320 dp, centred. Tapping join sends one
 * gift for the room and closes; tapping cancel or the dialog's own root view only closes.
 */
package com.dallevex.nimo.livingroom.widget.dialog;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.homepage.data.bean.RoomBean;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.gift.GiftDataListManager;
import com.dallevex.nimo.livingroom.viewmodel.GiftViewModel;
import com.dallevex.nimo.livingroom.viewmodel.NiMoLivingRoomInfoViewModel;
import com.dallevex.nimo.living_room.ui.widget.FansBadgeView;
import com.dallevex.nimo.livingroom.widget.floating.helper.PickMeHelper;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.calnorel.wup.nimobase.GiftItem;
import huya.com.libcommon.utils.CommonViewUtil;
import huya.com.libcommon.utils.DensityUtil;
import huya.com.libcommon.utils.ResourceUtils;
import huya.com.libcommon.utils.ToastUtil;
import com.dallevex.nimo.commons.base.NimoBaseDialogFragment;

/**
 * 礼物专属票弹窗
 */

public class EnterFanGroupDialog extends NimoBaseDialogFragment implements View.OnClickListener {

    @BindView(R.id.tv_msg_fans)
    TextView tvFanMsg;
    @BindView(R.id.llt_fbv)
    FansBadgeView fansBadgeView;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_join_club)
    TextView tvJoinClub;

    /**
     * The room the gift is sent to; it starts from the manager's current room and is replaced by
     * each non-null room the view model posts.
     */
    private RoomBean roomBean;
    /**
     * Stays 0 when the arguments lack the key.
     */
    private int ticketGiftId;
    private GiftItem giftItem;
    private View rootView;
    /**
     * When true, a join tap that sends the gift also reports a fan club guide click.
     */
    private boolean pickMeEnabled;

    public static EnterFanGroupDialog newInstance(int giftId) {
        EnterFanGroupDialog dialog = new EnterFanGroupDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("ticketGiftId", giftId);
        dialog.setArguments(bundle);
        return dialog;
    }

    public void setPickMeEnabled(boolean enabled) {
        pickMeEnabled = enabled;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog_DatePicker);

        loadRoomData();
    }

    private void loadRoomData() {
        Bundle bundle = getArguments();
        if (null == bundle) {return;}
        if (bundle.containsKey("ticketGiftId")) {
            ticketGiftId = bundle.getInt("ticketGiftId");
        }

        // Room data is loaded only when isValidActivity returns true. The click handler checks
        // the same condition.
        if (!CommonViewUtil.isValidActivity(getActivity())) {
            return;
        }

        // The cast assumes the room info property holds a RoomBean.
        roomBean = (RoomBean) LivingRoomManager.getInstance().getRoomInfo().getPropertiesValue();
        NiMoLivingRoomInfoViewModel viewModel = ViewModelProviders.of(getActivity()).get(NiMoLivingRoomInfoViewModel.class);
        // The observer follows this dialog's lifecycle, so it goes with the dialog.
        viewModel.roomInfo.observe(this, new Observer<RoomBean>() {
            @Override
            public void onChanged(@Nullable RoomBean roomBean1) {
                onRoomChanged(roomBean1);
            }

            public void onRoomChanged(@Nullable RoomBean roomBean) {
                // Null posts are ignored, so the last known room stays.
                if (roomBean == null) {
                    return;
                }
                EnterFanGroupDialog.this.roomBean = roomBean;
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && null != getDialog().getWindow()) {
            WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
            if (null != params) {
                // The width is 320 dp converted to pixels for the device density; the height
                // follows the content.
                int width = DensityUtil.dip2px(NiMoApplication.getContext(), 320);
                params.gravity = Gravity.CENTER;
                params.width = width;
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                getDialog().getWindow().setAttributes(params);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_enter_fan_group, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listening on the root makes a tap on the dialog's content area close it, unless a child
        // view consumes the tap.
        rootView.setOnClickListener(this);
        tvJoinClub.setOnClickListener(this);
        tvCancel.setOnClickListener(this);

        // The badge values are fixed here, not drawn from the room or the user.
        fansBadgeView.setBadge(1, "NIMO", 1);

        // If the id is unknown, giftItem stays null, the message text keeps its layout default and
        // a join tap shows the network error toast.
        giftItem = GiftDataListManager.getInstance().getGiftItem(ticketGiftId);
        if (null != giftItem) {
            String msg = String.format(ResourceUtils.getString(R.string.leaderboard_fans_popup), giftItem.sGiftName);
            SpannableStringBuilder ssb = new SpannableStringBuilder(msg);
            // Colours the first occurrence of the gift name, found with indexOf. For example, a
            // name of length 5 first found at index 10 gets a span from 10 to 15; the exclusive
            // flags keep text typed at either edge uncoloured.
            ssb.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.common_color_6f00ed)),
                    msg.indexOf(giftItem.sGiftName), msg.indexOf(giftItem.sGiftName) + giftItem.sGiftName.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvFanMsg.setText(ssb);
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return rootView;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onClick(View v) {
        if (v == rootView || v == tvCancel) {
            dismissAllowingStateLoss();
        } else if (v == tvJoinClub) {
            // Sends only when the gift and room are known and the activity is valid.
            // Otherwise a network error toast appears. The dialog closes either way.
            if (null != giftItem && null != roomBean && CommonViewUtil.isValidActivity(getActivity())) {
                // Records a source tag under the anchor id before sending; any entry for the same
                // anchor is overwritten.
                LivingRoomManager.getInstance().getGiftSourceMap().put(roomBean.getAnchorId(), "usr/joinsuccess/fan/fanlist");

                GiftViewModel viewModel = ViewModelProviders.of(getActivity()).get(GiftViewModel.class);
                // Sends exactly one of the ticket gift.
                viewModel.sendGift(getActivity(), roomBean, giftItem, 1, false);

                if (pickMeEnabled) {
                    PickMeHelper.reportFanClubGuideClick();
                }
            } else {
                ToastUtil.showShort(ResourceUtils.getString(R.string.network_error));
            }
            dismissAllowingStateLoss();
        }
    }

    @Override
    protected AbsBasePresenter createPresenter() {
        return null;
    }
}
