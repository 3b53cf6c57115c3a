/*
 * Room manager screen: lists the current user's room managers, lets the user remove one, and shows
 * a footer with a privilege count. What appears depends on UserMgr.isAnchor. Anchors get the list
 * loaded through the presenter and can pull to refresh, while others see an empty state that links
 * to the anchor app and have the admin row hidden. Removing a manager goes from the adapter's
 * action button through a confirm dialog to the presenter; showEmpty then reloads the list, and
 * showCount shows a failure dialog. The footer text comes from the activity-scoped anchor level
 * view model.
 */
package com.dallevex.nimo.usersystem.fragment;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.duowan.Nimo.AnchorPrivilegeConfig;
import com.duowan.Nimo.AnchorPrivilegeConfigRsp;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.livingroom.viewmodel.AnchorLevelViewModel;
import com.dallevex.nimo.livingroom.widget.dialog.ManagerDialog;
import com.dallevex.nimo.payment.balance.widget.AccountDetailItemDecoration;
import com.dallevex.nimo.usersystem.activity.ManagementActivity;
import com.dallevex.nimo.usersystem.adapter.RoomManagerAdapter;
import com.dallevex.nimo.usersystem.manager.UserMgr;
import com.dallevex.nimo.usersystem.presenter.AbsMainManagementPresenter;
import com.dallevex.nimo.usersystem.presenter.impl.MainManagementPresenterImpl;
import com.dallevex.nimo.usersystem.util.AnchorAppJumpUtil;
import com.dallevex.nimo.usersystem.view.IMainManagementView;
import com.dallevex.nimo.usersystem.widget.RoomManagerPrivilegeTextView;

import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.eventbus.entity.EventCenter;
import huya.com.libcommon.log.LogManager;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimogameassist.bean.tafbean.UserInfo;
import huya.com.libcommon.utils.ResourceUtils;
import huya.com.libcommon.utils.ToastUtil;
import huya.com.libcommon.view.ui.BaseFragment;
import com.dallevex.nimo.commons.views.widget.OnRefreshListener;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import huya.com.nimoarch.core.ModuleCoreResult;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 房管理界面
 */
public class ManagementMainFragment extends BaseFragment implements IMainManagementView, OnRefreshListener {

    @BindView(R.id.manager_rcv)
    SnapPlayRecyclerView managerRcv;
    @BindView(R.id.flt_root)
    FrameLayout flt_root;
    @BindView(R.id.llt_admin)
    LinearLayout llt_admin;
    RoomManagerAdapter adapter;
    /**
     * Key under which onViewClicked posts the id of the tapped add-admin or banned-manage view on
     * the message bus.
     */
    public static final String MSG_BUS_CLICK_KEY = "msg_bus_click_key";
    public static final String TAG = "ManagementMainFragment";
    /**
     * Failure dialog, created on first use and reused afterwards.
     */
    BaseCommonDialog dialog;
    private AnchorLevelViewModel anchorLevelViewModel;
    /**
     * Footer view showing the privilege count; refreshFooterView adds it below the list.
     */
    private RoomManagerPrivilegeTextView privilegeTextView;
    /**
     * The arguments bundle is empty; the fragment takes no input.
     */
    public static ManagementMainFragment newInstance() {
        ManagementMainFragment fragment = new ManagementMainFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return createManagementPresenter();
    }

    /**
     * Every cast of presenter to AbsMainManagementPresenter in this class depends on this factory.
     */
    public AbsMainManagementPresenter createManagementPresenter() {
        return new MainManagementPresenterImpl();
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
        return flt_root;
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onNetworkConnected(int connectType) {
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_main_room_manager;
    }

    @Override
    protected void initViewsAndEvents() {
        // Created before the observer below, which can deliver a held config at once.
        privilegeTextView = new RoomManagerPrivilegeTextView(getActivity());
        initAnchorLevelViewModel();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        managerRcv.setLayoutManager(layoutManager);
        adapter = new RoomManagerAdapter(getContext(), 0);
        managerRcv.setRecycleViewAdapter(adapter);
        managerRcv.addItemDecoration(new AccountDetailItemDecoration(getActivity()));
        managerRcv.setOnRefreshListener(this);
        adapter.setActionListener(new RoomManagerAdapter.ActionButtonListener() {
            @Override
            public void onActionClick(UserInfo user) {
                // The update is only requested once the dialog's manager button is pressed, and it
                // passes the current user id and the chosen user's id.
                ManagerDialog managerDialog = new ManagerDialog(getActivity(), user);
                managerDialog.buildDialog().setOnManagerClick(new ManagerDialog.OnManagerClick() {
                    @Override
                    public void onClick() {
                        ((AbsMainManagementPresenter) presenter).updateManagementStatus(UserMgr.getInstance().getUserId(), user.getLUserId());
                    }
                }).show();
            }
        });


        // The map records on the entry event whether the viewer is a streamer.
        HashMap<String, String> map = new HashMap<>();
        if (UserMgr.getInstance().isAnchor()) {
            map.put("type", "streamer");
            loadManagerList();
        } else {
            map.put("type", "nostreamer");
            //非主播状态
            toggleShowEmptyBtn(true, ResourceUtils.getString(R.string.streamer_center_nostream_text)
                    , ResourceUtils.getString(R.string.me_streamer_center_text), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DataTrackerManager.getInstance().onEvent("streamer_center_manager_stream_click",null);
                            AnchorAppJumpUtil.jumpToAnchorApp();
                        }
                    });

        }

        DataTrackerManager.getInstance().onEvent("my_manager_enter", map);
        // Anchor status is checked again here; for non-anchors the admin row is hidden.
        if (!UserMgr.getInstance().isAnchor()) {
            llt_admin.setVisibility(View.GONE);
        }

    }

    private void initAnchorLevelViewModel() {
        FragmentActivity activity = getActivity();
        if(activity instanceof FragmentActivity){
            // Scoping to the activity means this fragment shares the view model instance with
            // anything else in the same activity that asks for it.
            anchorLevelViewModel = ViewModelProviders.of((FragmentActivity) activity).get(AnchorLevelViewModel.class);
            // The config is requested only for anchors, but the observer below is attached either
            // way, so a result the shared view model already holds is still shown.
            if (UserMgr.getInstance().isAnchor()) {
                anchorLevelViewModel.loadPrivilegeConfig(UserMgr.getInstance().getUdbUserId());
            }

            // The fragment view is the lifecycle owner, so this observer is removed when the
            // fragment view is destroyed.
            anchorLevelViewModel.privilegeConfigResult.observe(getViewLifecycleOwner(), new Observer() {
                @Override
                public void onChanged(@Nullable Object object) {
                    // The raw Observer hands over an Object, so the value is cast to the result
                    // type here.
                    ModuleCoreResult<AnchorPrivilegeConfigRsp> result = (ModuleCoreResult<AnchorPrivilegeConfigRsp>) object;
                    showPrivileges(result);
                }
                public void showPrivileges(@Nullable ModuleCoreResult<AnchorPrivilegeConfigRsp> result) {
                    // Only privileges with iType 0 and an extension map update the footer; if
                    // several such entries match, each one calls updatePrivilegeText again in list
                    // order.
                    if (null != result.data && null != result.data.vPrivileges && result.data.vPrivileges.size() > 0) {
                        for (int i = 0; i < result.data.vPrivileges.size(); i++) {
                            AnchorPrivilegeConfig config = result.data.vPrivileges.get(i);
                            if (config.iType == 0 && null != config.mExt) {
                                // The full text is the two guide strings joined, with the count
                                // taken from the extension's "count" entry and the second string
                                // passed as the key.
                                updatePrivilegeText(ResourceUtils.getString(R.string.view_privileges_guide3_1) + ResourceUtils.getString(R.string.view_privileges_guide3_2),
                                        config.mExt.get("count"), ResourceUtils.getString(R.string.view_privileges_guide3_2));
                                LogManager.d("PZY", "num=%s", config.mExt.get("count"));
                            }
                        }
                    }
                }
            });
        }
    }

    private void updatePrivilegeText(String allText,String count,String key) {
        privilegeTextView.setPrivilegeText(allText,count,key);
    }

    /**
     * Called after each non-empty list is shown; the footer container is emptied first so the
     * privilege view is attached once rather than stacking on every reload.
     */
    private void refreshFooterView() {
        managerRcv.getFooterContainer().removeAllViews();
        if (privilegeTextView != null && managerRcv != null && managerRcv.getFooterContainer().getChildCount() == 0) {
            managerRcv.addFooterView(privilegeTextView);
        }
    }

    /**
     * Both buttons share one handler; the posted view id tells listeners which one was tapped.
     */
    @OnClick({R.id.txt_add_admin, R.id.txt_banned_manage})
    public void onViewClicked(View view) {
        NiMoMessageBus.getInstance().with(MSG_BUS_CLICK_KEY, Integer.class).post(view.getId());
    }

    /**
     * Asks the presenter for the manager list of UserMgr's user id; called on entry for anchors,
     * on refresh, and after a successful removal.
     */
    public void loadManagerList() {
        ((AbsMainManagementPresenter) presenter).loadManagementInfo(UserMgr.getInstance().getUserId());
    }


    /**
     * 房管列表
     */
    @Override
    public void showUsers(ArrayList<UserInfo> managerList) {
        // A null or empty list shows the empty state, whose button opens the search screen; the
        // cast there assumes the host activity is a ManagementActivity.
        if (null != managerList && managerList.size() > 0) {
            hideEmpty();
            adapter.setUsers(managerList);
            refreshFooterView();
        } else {
            toggleShowEmptyBtn(true, ResourceUtils.getString(R.string.streamer_center_nomanager_text)
                    , ResourceUtils.getString(R.string.streamer_center_nomanager_button), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ((ManagementActivity)getActivity()).showSearchFragment();
                        }
                    });
        }
    }


    /**
     * 取消房管成功
     */
    @Override
    public void showEmpty() {
        // Reloading after the removal makes the removed manager drop out of the list.
        loadManagerList();
        ToastUtil.showLong(ResourceUtils.getString(R.string.streamer_center_cancelmanager_popup));
        DataTrackerManager.getInstance().onEvent("streamer_center_manager_cancel",null);
    }

    /**
     * 取消房管失败
     */
    @Override
    public void showCount(int chatDetailId) {
        // Shows the fixed removal-failure text in the shared dialog.
        showCancelFailDialog(ResourceUtils.getString(R.string.manager_cancelfail_text));
    }

    @Override
    public void setHeadLoaderStatus(boolean isShown) {
        // Drives the pull-to-refresh indicator of the list.
        managerRcv.setRefreshing(isShown);
    }

    @Override
    public void onRefresh() {
        // Non-anchors have no list to reload, so a refresh does nothing for them.
        if (UserMgr.getInstance().isAnchor()) {
            loadManagerList();
        }
    }

    /**
     * 取消房管失败提示dialog
     */
    private void showCancelFailDialog(String addStr) {
        // The dialog is built once; later calls change its text only while it is hidden, so a
        // dialog already on screen is not rewritten.
        if (dialog == null) {
            dialog = new CommonTextDialog(getActivity()).
                    setContent(addStr).
                    setButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                        @Override
                        public void onCancelClick(BaseCommonDialog dialog, View view) {
                        }

                        @Override
                        public void onConfirmClick(BaseCommonDialog dialog, View view) {
                            // The confirm button is the way to close it, since the dialog is built
                            // as not cancelable and its cancel handler does nothing.
                            dialog.dismiss();
                        }
                    }).setCancelable(false);

        } else if (dialog != null && !dialog.isShowing()) {
            dialog.setContent(addStr);
        }
        // show() runs on every call, whether the dialog was just built or reused.
        dialog.show();

    }

}
