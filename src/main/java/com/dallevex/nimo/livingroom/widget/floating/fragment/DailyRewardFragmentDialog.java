/*
 * Shows the daily box-reward panel as a dialog fragment in the living room. newInstance packs room
 * id, anchor id and orientation into arguments; onCreate reads them back and picks a style;
 * onStart places the window at the bottom in portrait, or full height on one side in landscape.
 * onCreateView binds DailyRewardLayout, fetches the activity-scoped DailyRewardViewModel and
 * forwards box clicks to it. onActivityCreated subscribes three observers that refill the layout
 * from prize, box-list and countdown updates until onDestroyView removes them. handlePrize turns
 * each prize result into a toast, balance change, follow-up dialog and tracking event, chosen by
 * item type and box position.
 */
package com.dallevex.nimo.livingroom.widget.floating.fragment;

import android.app.Dialog;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.widget.dialog.CommonImageDialog;
import com.dallevex.nimo.common.widget.dialog.SpecialBoxDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.libpayment.balance.BalanceManager;
import com.dallevex.nimo.livingroom.bean.LivingTreasureBean;
import com.dallevex.nimo.livingroom.manager.gift.GiftDataListManager;
import com.dallevex.nimo.livingroom.widget.floating.bean.BoxTaskPrizeBean;
import com.dallevex.nimo.livingroom.widget.floating.layout.DailyRewardLayout;
import com.dallevex.nimo.livingroom.widget.floating.viewholder.DailyRewardViewModel;
import com.dallevex.nimo.usersystem.activity.LoginActivity;
import com.dallevex.nimo.usersystem.manager.FragmentTaskManager;
import com.dallevex.nimo.usersystem.manager.UserMgr;

import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.eventbus.entity.EventCenter;
import huya.com.libcommon.manager.file.SharedPreferenceManager;
import com.duowan.NimoStreamer.BoxTaskUserInfo;
import huya.com.libcommon.udb.bean.taf.GetBoxTaskPrizeRsp;
import com.calnorel.wup.nimobase.GiftItem;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.CommonViewUtil;
import huya.com.libcommon.utils.ResourceUtils;
import huya.com.libcommon.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Relies on the arguments set by newInstance; without them roomId, anchorId and isLand stay
 * 0/false, which selects the portrait style and layout.
 */
public class DailyRewardFragmentDialog extends DialogFragment {


    /**
     * Obtained from the hosting activity's ViewModelProvider in onCreateView, so other users of
     * that activity see the same prize, box and countdown LiveData.
     */
    DailyRewardViewModel viewModel;

    @BindView(R.id.daily_reward)
    DailyRewardLayout dailyReward;

    long roomId;
    long anchorId;
    boolean isLand;
    /**
     * Kept as fields so onDestroyView can remove the exact instances that were registered in
     * onActivityCreated.
     */
    Observer prizeObserver;
    Observer treasureObserver;
    Observer countdownObserver;
    /**
     * 2 means a show room for tracking; any other value, including the default 0, is reported as
     * game.
     */
    int roomType;

    /**
     * roomType is not stored in this bundle, so callers must also call setRoomType after creating
     * the fragment.
     */
    public static DailyRewardFragmentDialog newInstance(long roomId, long anchor, boolean isLand) {
        DailyRewardFragmentDialog dailyRewardFragmentDialog = new DailyRewardFragmentDialog();
        Bundle args = new Bundle();
        args.putLong("roomId", roomId);
        args.putLong("anchorId", anchor);
        args.putBoolean("isLand", isLand);
        dailyRewardFragmentDialog.setArguments(args);
        return dailyRewardFragmentDialog;
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }

    Unbinder unbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            roomId = arguments.getLong("roomId");
            anchorId = arguments.getLong("anchorId");
            isLand = arguments.getBoolean("isLand");
        }
        // setStyle has to run here, before the dialog window is built, for the theme to take
        // effect; the landscape and portrait themes differ.
        setStyle(STYLE_NO_TITLE, isLand ? R.style.FullDialog_RightIn : R.style.Dialog_DatePicker);

        // The entrance-shown event fires only when FragmentTaskManager reports a pending task, and
        // its params map is sent empty.
        if (FragmentTaskManager.getInstance().hasTask()) {
            Map<String, String> params = new HashMap<>();

            DataTrackerManager.getInstance().onEvent("sys/show/shard_gold_entrance", params);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // dimAmount 0 leaves the room behind undimmed. Portrait is bottom-anchored at full width.
        // Landscape is full height at content width, anchored bottom-right, or bottom-left when
        // the layout is right-to-left.
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            WindowManager.LayoutParams attr = dialog.getWindow().getAttributes();
            if (attr != null) {
                attr.dimAmount = 0f;
                if (!isLand) {
                    attr.gravity = Gravity.BOTTOM;
                    attr.width = ViewGroup.LayoutParams.MATCH_PARENT;
                } else {
                    if (CommonUtil.isLayoutRTL()) {
                        attr.gravity = Gravity.LEFT | Gravity.BOTTOM;
                    } else {
                        attr.gravity = Gravity.RIGHT | Gravity.BOTTOM;
                    }
                    attr.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    attr.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
                // Changes to the attributes object take effect only once they are written back
                // with setAttributes.
                dialog.getWindow().setAttributes(attr);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_living_room_daily_rewar_layout, container, false);
        // The binding must come before any use of dailyReward, because it fills that field;
        // unbinder clears it again in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        dailyReward.setLand(isLand);
        viewModel = ViewModelProviders.of(getActivity()).get(DailyRewardViewModel.class);
        dailyReward.setupLayout();
        // The first fill uses the LiveData's current value, which can still be null before the
        // first load; later values arrive through treasureObserver.
        dailyReward.setData(viewModel.getTreasureLiveData().getValue());
        dailyReward.setClickListener(new RewardAdapter.OnReceiveClickListener() {
            @Override
            public void onReceiveClick(View v, BoxTaskUserInfo item) {
                // For logged-out users, only a click on box id 1 opens login (request code 3 with
                // from and bussiness_type extras) and tracks it; clicks on other boxes do nothing.
                if (!UserMgr.getInstance().isLoggedIn()) {
                    if (item.iBoxId == 1) {
                        Bundle bundle = new Bundle();
                        bundle.putString("from", "coin_tab");
                        bundle.putInt("bussiness_type", 1);
                        LoginActivity.startFromActivity(getActivity(), 3, bundle);
                        DataTrackerManager.getInstance().onEvent("live_coingainlogin_click", buildRoomParams());
                    }
                    return;
                }
                if (item.iStat == 1) {
                    // iStat 1 is the only state that requests a prize. The result is handled by
                    // handlePrize whenever the prize LiveData emits.
                    viewModel.receivePrize(item.iBoxId, item.iPos);

                    // Box id 4 tracks the comment event with room params; every other box sends
                    // the gain event with null params.
                    if (item.iBoxId == 4)
                        DataTrackerManager.getInstance().onEvent("live_coincomment_click", buildRoomParams());
                    else
                        DataTrackerManager.getInstance().onEvent("live_coingain_click", null);
                }
            }
        });
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The observers use this fragment as LifecycleOwner, so they receive values only while it
        // is started. They are created here, after onCreateView has set dailyReward and viewModel.
        prizeObserver = new Observer<BoxTaskPrizeBean>() {
            @Override
            public void onChanged(@Nullable BoxTaskPrizeBean boxTaskPrizeBean) {
                handlePrize(boxTaskPrizeBean);
            }
        };
        treasureObserver = new Observer<LivingTreasureBean>() {
            @Override
            public void onChanged(@Nullable LivingTreasureBean livingTreasureBean) {
                // The null check covers values that arrive after unbind has cleared dailyReward.
                if (dailyReward != null)
                    dailyReward.setData(livingTreasureBean);
            }
        };

        countdownObserver = new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                if (dailyReward != null) {
                    // Passes the box index from the current treasure value along with the text, so
                    // the adapter can rebind only that row.
                    dailyReward.updateReward(s, viewModel.getTreasureLiveData().getValue().getCurrentCountDownIndex());
                }
            }
        };
        viewModel.getPrizeLiveData().observe(this, prizeObserver);
        viewModel.getTreasureLiveData().observe(this, treasureObserver);
        viewModel.getCountdownText().observe(this, countdownObserver);
    }

    /**
     * Branch order: a special-box success (type 1004 at position 4) comes first, then a type 1005
     * gift, then any other successful response is treated as coins; a null bean or a null response
     * takes the failure path.
     */
    private void handlePrize(BoxTaskPrizeBean boxTaskPrizeBean) {
        LivingTreasureBean value = viewModel.getTreasureLiveData().getValue();
        if (boxTaskPrizeBean != null && boxTaskPrizeBean.getBoxTaskPrizeRsp != null) {
            GetBoxTaskPrizeRsp boxTaskPrizeRsp = boxTaskPrizeBean.getBoxTaskPrizeRsp;
            // Positions are 1-based: position 4 corresponds to list index 3, which is the index
            // showSpecialBoxDialog reads.
            if (boxTaskPrizeRsp.iItemType == 1004 && boxTaskPrizeBean.position == 4) {
                showSpecialBoxDialog(boxTaskPrizeRsp);
                trackSpecialGain("success");
            } else if (boxTaskPrizeRsp.iItemType == 1005) {
                // Example: position 2 gives pos 1, and the size check (size >= 2) ensures that
                // get(1) exists.
                int pos = boxTaskPrizeBean.position - 1;
                if (boxTaskPrizeRsp.getVBoxList() != null && boxTaskPrizeRsp.getVBoxList().size() >= pos + 1) {
                    BoxTaskUserInfo boxTaskUserInfo = (BoxTaskUserInfo) boxTaskPrizeRsp.getVBoxList().get(pos);

                    GiftItem giftItem = GiftDataListManager.getInstance().getGiftById(boxTaskUserInfo.getIBackpackGiftId());
                    // An id not found in GiftDataListManager shows no toast and leaves the
                    // new-gift preference unchanged.
                    if (giftItem != null) {
                        ToastUtil.showMedium(String.format(ResourceUtils.getString(R.string.coinbox_giift_receive), giftItem.sGiftName));
                        SharedPreferenceManager.WriteBooleanPreferences("living_preference", "new_package_gift", true);
                    }
                }
            } else {
                ToastUtil.showMedium(String.format(ResourceUtils.getString(R.string.live_coingain_gainsuccess), boxTaskPrizeRsp.iCount));
                // The balance is raised by iCount before showCoinGuideDialog reads it. Example: a
                // balance of 950 plus 60 gives 1010, which passes the 1000 threshold, so the guide
                // shows if it has never been shown.
                BalanceManager.getInstance().addCoin(boxTaskPrizeRsp.iCount);
                showCoinGuideDialog();
                if (value != null) {
                    // The count is changed in place on the LiveData value without posting it, so
                    // observers are not notified; the new total goes to tracking.
                    value.openedCount += 1;//积累领取成功次数
                    trackCoinGain(value.openedCount, "live_coingain_get");
                }
            }
        } else {
            ToastUtil.showMedium(ResourceUtils.getString(R.string.live_coingain_gainfail));
            // On failure the opened count is reported as 0. The special-box failure is tracked as
            // well only when the prize LiveData holds a value, the treasure has a special box, and
            // the request was for position 4.
            trackCoinGain(0, "live_coingain_get");

            if (viewModel.getPrizeLiveData().getValue() != null && value != null && value.hasSpecialBox && boxTaskPrizeBean != null && boxTaskPrizeBean.position == 4) {
                trackSpecialGain("fail");
            }
        }
    }

    private void showSpecialBoxDialog(GetBoxTaskPrizeRsp boxTaskPrizeRsp) {
        if (CommonViewUtil.isValidActivity(getActivity()))
            return;
        // The list must hold exactly six boxes; any other size shows nothing and skips the
        // guide-show event.
        if (boxTaskPrizeRsp.getVBoxList() != null && boxTaskPrizeRsp.getVBoxList().size() == 6) {
            BoxTaskUserInfo boxTaskUserInfo = (BoxTaskUserInfo) boxTaskPrizeRsp.getVBoxList().get(3);
            SpecialBoxDialog specialBoxDialog = new SpecialBoxDialog(getActivity());

            specialBoxDialog.setCancelable(true);
            specialBoxDialog.setCanceledOnTouchOutside(true);
            specialBoxDialog.show();
            specialBoxDialog.setItemCode(boxTaskUserInfo.sItemCode);
            specialBoxDialog.setIcon(boxTaskUserInfo.sIcon);
            specialBoxDialog.setName(boxTaskUserInfo.sName);

            Map<String, String> params = new HashMap<>(1);
            params.put("from", String.valueOf(roomId));
            DataTrackerManager.getInstance().onEvent("live_specialcoin_guideshow", params);
        }
    }

    /**
     * Returns a new map that holds only the room key; callers pass it directly to tracking.
     */
    public Map buildRoomParams(){
        Map<String, String> params = new HashMap<>();
        if (isShowRoom()){
            params.put("room", "show");
        }else {
            params.put("room", "game");
        }
        return params;
    }

    private boolean isShowRoom(){
        return roomType == 2;
    }

    /**
     * from carries the room id, and result is "success" or "fail" as passed in by handlePrize.
     */
    private void trackSpecialGain(String result) {
        Map<String, String> params = new HashMap<>();
        params.put("from", String.valueOf(roomId));
        params.put("result", result);
        DataTrackerManager.getInstance().onEvent("live_specialcoin_gain", params);
    }

    /**
     * result carries the opened count (0 on failure), not a success flag.
     */
    private void trackCoinGain(int openedCount, String eventId) {
        Map<String, String> params = new HashMap<>();
        params.put("result", String.valueOf(openedCount));
        if (roomType == 2){
            params.put("room", "show");
        }else {
            params.put("room", "game");
        }
        DataTrackerManager.getInstance().onEvent(eventId, params);
    }

    /**
     * Adds the same room key as buildRoomParams to an existing map, overwriting any earlier value.
     */
    private void addRoomParam(Map<String, String> params){
        if (isShowRoom()){
            params.put("room", "show");
        }else {
            params.put("room", "game");
        }
    }

    private void showCoinGuideDialog() {
        if (!shouldShowCoinGuide() || CommonViewUtil.isValidActivity(getActivity())) {
            return;
        }
        // Both buttons share this one map; each click adds result and room just before tracking,
        // and each button dismisses the guide itself.
        Map<String, String> params = new HashMap<>();
        CommonImageDialog commonImageDialog = new CommonImageDialog(getActivity());
        commonImageDialog.setImage(R.drawable.congratulations_have_coin)
                .setPositiveText(ResourceUtils.getString(R.string.live_coingain_guideyes))
                .setNegativeText(ResourceUtils.getString(R.string.live_coingain_guideno))
                .setTitle(ResourceUtils.getString(R.string.live_coingain_guidetitle))
                .setContentTitle(ResourceUtils.getString(R.string.live_coingain_guidecontent_title))
                .setContent(ResourceUtils.getString(R.string.live_coingain_guidecontent))
                .setButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                    @Override
                    public void onNegativeButtonClick(BaseCommonDialog dialog, View v) {
                        dialog.dismiss();
                        params.put("result", "2");
                        addRoomParam(params);

                        DataTrackerManager.getInstance().onEvent("live_coinguide_click", params);
                    }

                    @Override
                    public void onPositiveButtonClick(BaseCommonDialog dialog, View v) {
                        dialog.dismiss();
                        // Event code 5001 is posted before tracking, and the positive button then
                        // also closes this reward dialog.
                        EventBusManager.post(new EventCenter<>(5001, 0));
                        params.put("result", "1");
                        addRoomParam(params);
                        DataTrackerManager.getInstance().onEvent("live_coinguide_click", params);
                        DailyRewardFragmentDialog.this.dismiss();
                    }
                }).setAutoDismiss(false).show();
        // The shown flag is written right after show(), before any button is clicked, so the guide
        // never appears again even if the user ignores it.
        SharedPreferenceManager.WriteBooleanPreferences( "living_preference","coin_dialog_shown", true);
        DataTrackerManager.getInstance().onEvent("live_coinguide_show", buildRoomParams());
    }

    /**
     * Example: a balance of 999 returns false; 1000 with the flag unset returns true; once the
     * flag is set it returns false at any balance.
     */
    private boolean shouldShowCoinGuide() {
        long coin = BalanceManager.getInstance().getCoin();
        //当前账户金币>=1000 && 未曾弹出过弹框
        return coin >= 1000 && !SharedPreferenceManager.ReadBooleanPreferences("living_preference","coin_dialog_shown", false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The observers are removed before unbinding nulls dailyReward. unbinder is then set to
        // null, so a later call does not unbind twice, which the binding would reject with an
        // exception.
        viewModel.getPrizeLiveData().removeObserver(prizeObserver);
        viewModel.getTreasureLiveData().removeObserver(treasureObserver);
        viewModel.getCountdownText().removeObserver(countdownObserver);
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Committing with state loss allowed means a show after onSaveInstanceState does not
        // throw, but the added fragment may be lost if the activity state is restored.
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, tag);
        transaction.commitAllowingStateLoss();
    }

}
