/*
 * Shows a bottom-anchored dialog that hosts a FanPrivilegeFragment for one room's fan badge.
 * onCreate builds the room from the arguments, reuses the host room when its anchor matches,
 * creates both view models, configures the fragment, then starts loading and observing.
 * onCreateView attaches the fragment and gives the window a tiny starting height that
 * updateWindowLayout later replaces. Observers feed room details and badge updates into the
 * fragment and record level increases.
 */
package com.dallevex.nimo.living_room.ui.widget.usercard.extend;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.dallevex.nimo.commons.base.BaseDialogFragment;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.fragment.FanPrivilegeFragment;
import com.dallevex.nimo.living_room.ui.viewmodel.FansViewModel;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.statistics.LivingRoomDataTracker;
import com.dallevex.nimo.livingroom.viewmodel.NiMoLivingRoomInfoViewModel;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.calnorel.wup.nimo_buss.FollowBadgeView;

/**
 * Description : 粉丝牌面板
 */
public class UserFansDialog extends BaseDialogFragment {

    private RoomBean room;
    private View rootView;

    private FanPrivilegeFragment fanPrivilegeFragment;
    private NiMoLivingRoomInfoViewModel livingRoomInfoViewModel;
    private FansViewModel fansViewModel;
    private FollowBadgeView followBadgeView;//记录当前的粉丝牌信息，用于后续判断粉丝等级是否有所提升
    private Window dialogWindow;
    /**
     * Set from the "isDifRoom" argument or when the anchor differs from the host room's anchor,
     * and decides whether room details are fetched.
     */
    private boolean differentRoom = false;

    /**
     * Needs the view models from onCreate. When the room is not different, room already is the
     * host room's bean, so only the badge is loaded.
     */
    private void initData() {
        fansViewModel.loadFollowBadge(room.getAnchorId());
        if (differentRoom) {
            livingRoomInfoViewModel.fetchRoomDetail(room.id, room.anchorId);
        }
    }


    private void initListener() {
        livingRoomInfoViewModel.nextRoomLiveData.observe(this, new Observer<RoomBean>() {
            @Override
            public void onChanged(RoomBean roombean) {
                // A null detail result closes the dialog; otherwise the fetched room replaces the
                // one built from the arguments.
                if (roombean != null) {
                    room = roombean;
                    fanPrivilegeFragment.setRoomBean(room);
                } else {
                    dismissAllowingStateLoss();
                }

            }
        });
        //刷新粉丝牌状态
        fansViewModel.followBadgeData.observe(this, new Observer<FollowBadgeView>() {
            @Override
            public void onChanged(FollowBadgeView followBadgeView) {
                // Updates with status 0 are dropped entirely, so they neither reach the fragment
                // nor replace the stored badge.
                if (followBadgeView != null && followBadgeView.getStatus() != 0) {
                    if (fanPrivilegeFragment != null) {
                        fanPrivilegeFragment.setGiftId(followBadgeView.fanTicketGiftId);
                        fanPrivilegeFragment.setFollowBadgeInfo(followBadgeView);
                        fanPrivilegeFragment.setFanGift(followBadgeView.fanGift);
                        fanPrivilegeFragment.setFansStatus(followBadgeView.getStatus(), true);
                    }
                    //判断是否升级了粉丝牌
                    if (UserFansDialog.this.followBadgeView != null && UserFansDialog.this.followBadgeView.max == 1) {
                        if (followBadgeView.level > UserFansDialog.this.followBadgeView.level) {
                            LivingRoomDataTracker.trackFanUpgradeSuccess(UserFansDialog.this.followBadgeView.level);
                        }
                    }
                    // Stored after the comparison, so the next update is measured against this
                    // one.
                    UserFansDialog.this.followBadgeView = followBadgeView;
                }
            }
        });
    }

    // state 1: 55% of the screen height, state 2: wrap content, otherwise hide the dismiss area
    public void updateWindowLayout(int state) {
        // dialogWindow is assigned only in onCreateView, so calls made before the view exists
        // change nothing.
        if (dialogWindow != null) {
            WindowManager.LayoutParams params = dialogWindow.getAttributes();
            if (state == 1) {
                // For example, a 2000 px screen gives a height of 1100 px.
                params.height = (int) (DensityUtil.getScreenHeight(getContext()) * 0.55);
                fanPrivilegeFragment.llForDismiss.setVisibility(View.VISIBLE);
            } else if (state == 2) {
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                fanPrivilegeFragment.llForDismiss.setVisibility(View.VISIBLE);
            } else {
                // Any other state keeps the current height and only hides the dismiss area.
                fanPrivilegeFragment.llForDismiss.setVisibility(View.GONE);
            }
            dialogWindow.setAttributes(params);
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.FragmentDialog);
        room = new RoomBean();
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            // Missing keys fall back to 1.
            room.id = bundle.getLong("roomId", 1l);
            room.anchorId = bundle.getLong("anchorId", 1l);
            differentRoom = bundle.getBoolean("isDifRoom", false);
        }
        // View models and the fragment are created only here. If the activity is invalid or there
        // are no arguments, they stay null and onCreateView skips attaching the fragment.
        if (!CommonViewUtil.isActivityInvalid(getActivity()) && getArguments() != null) {
            if (!differentRoom) {
                RoomBean hostRoom = (RoomBean) LivingRoomManager.getInstance().getHostRoomProperty().getPropertiesValue();
                // With a matching anchor the host room bean is used as is, so initData does not
                // fetch its details.
                if (room.anchorId != hostRoom.anchorId) {
                    differentRoom = true;
                } else {
                    room = hostRoom;
                }
            }
            livingRoomInfoViewModel = ViewModelProviders.of(this).get(NiMoLivingRoomInfoViewModel.class);
            fansViewModel = ViewModelProviders.of(this).get(FansViewModel.class);
            // Set before initData runs loadFollowBadge.
            fansViewModel.skipRoomCheck = true;
            fanPrivilegeFragment = new FanPrivilegeFragment();
            fanPrivilegeFragment.setRoomBean(room);
            fanPrivilegeFragment.setUserCardMode(true, differentRoom);
            // The requests are sent before the observers are registered, so results arrive through
            // the LiveData once this fragment is started.
            initData();
            initListener();

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_fans_layout, null, false);
        if (fanPrivilegeFragment != null) {
            getChildFragmentManager().beginTransaction().replace(R.id.fl_fans_container, fanPrivilegeFragment).commitAllowingStateLoss();
        }
        if (CommonViewUtil.isActivityValid(getActivity())) {
            if (getDialog() != null && getDialog().getWindow() != null) {
                getDialog().setCanceledOnTouchOutside(true);
                dialogWindow = getDialog().getWindow();
                WindowManager.LayoutParams params = dialogWindow.getAttributes();
                params.dimAmount = 1f;
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                // A 10 px placeholder height; updateWindowLayout sets the real height.
                params.height = 10;
                params.gravity = Gravity.BOTTOM;
                dialogWindow.setAttributes(params);
            }
        }
        return rootView;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
