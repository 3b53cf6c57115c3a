/*
 * Shows the current user's room managers in a pull-to-refresh list with a privilege footer. It
 * hands each action to a presenter, which replies through the IMainManagementView callbacks.
 * initViews builds the footer view, starts observing the activity-scoped AnchorLevelViewModel and
 * sets up the list. Anchors then load the list; everyone else gets a go-live empty state.
 * Confirmed removals call updateStatus, and every reload goes through refreshManagerList. The
 * presenter answers with showManagementList, showManagementEmpty, showRefreshing or onError. The
 * search fragment finds this one by the tag from getFragmentTag and asks it to reload.
 */
package com.dallevex.nimo.mine.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.commons.views.widget.OnRefreshListener;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.libpayment.R2;
import com.dallevex.nimo.livingroom.viewmodel.AnchorLevelViewModel;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.mine.ui.adapter.RoomManagerAdapter;
import com.dallevex.nimo.mine.ui.presenter.AbsMainManagementPresenter;
import com.dallevex.nimo.mine.ui.presenter.MainManagementPresenterImpl;
import com.dallevex.nimo.mine.ui.view.IMainManagementView;
import com.dallevex.nimo.mine.ui.widget.ManagerDialog;
import com.dallevex.nimo.mine.ui.widget.RoomManagerPrivilegeTextView;
import com.dallevex.nimo.usersystem.util.AnchorAppJumpUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;
import com.duowan.Nimo.AnchorPrivilegeConfig;
import com.duowan.Nimo.AnchorPrivilegeConfigRsp;
import com.dallevex.nimogameassist.bean.tafbean.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 房间管理列表主页
 */
public class ManagementMainFragment extends BaseFragment<IMainManagementView, AbsMainManagementPresenter> implements IMainManagementView, OnRefreshListener {

    /**
     * The three view fields are filled by the view binding and set back to null by unbind, so they
     * are usable only between those two points.
     */
    @BindView(R2.id.manager_rcv)
    SnapPlayRecyclerView managerRcv;
    @BindView(R2.id.flt_root)
    FrameLayout flt_root;
    @BindView(R2.id.llt_admin)
    RelativeLayout llt_admin;
    /**
     * Created in initViews in mode 0, and showManagementList replaces its data.
     */
    RoomManagerAdapter adapter;

    /**
     * Built on first use by showTipDialog and reused for every later tip.
     */
    BaseCommonDialog commonDialog;
    private AnchorLevelViewModel anchorLevelViewModel;
    /**
     * Footer that holds the privilege text. It must exist before the LiveData observer runs,
     * because setPrivilegeText dereferences it without a null check.
     */
    private RoomManagerPrivilegeTextView privilegeTextView;

    /**
     * Stops the refresh indicator first. The footer is added only while the footer container has
     * no children, so repeated list loads keep one footer instead of stacking copies.
     */
    private void addPrivilegeFooter(){
        managerRcv.refreshComplete();
        if (privilegeTextView != null && managerRcv != null && managerRcv.getFooterContainer().getChildCount() == 0 ) {
            managerRcv.addFooterView(privilegeTextView);
        }
    }

    /**
     * Passes the three pieces straight to the footer view, so privilegeTextView must already be
     * created.
     */
    private void setPrivilegeText(String content,String count,String content3){
        privilegeTextView.setHighlightedText(content,count,content3);
    }

    /**
     * The ViewModel is scoped to the host activity, so other fragments in that activity share the
     * same LiveData. Only anchors trigger loadPrivilegeConfig with their user id, but every user
     * still observes and receives any value the shared LiveData already holds.
     */
    private void observeAnchorLevel(){
        final FragmentActivity activity = getActivity();
        // getActivity() is null once the fragment is detached, and null fails instanceof, so
        // nothing is observed in that case.
        if (activity instanceof FragmentActivity) {
            anchorLevelViewModel = ViewModelProviders.of((FragmentActivity) activity).get(AnchorLevelViewModel.class);
            if (UserMgr.getInstance().isAnchor()) {
                anchorLevelViewModel.loadPrivilegeConfig(UserMgr.getInstance().getUserId());
            }
            // The fragment view is the lifecycle owner, so this observer is removed when the
            // fragment view is destroyed.
            anchorLevelViewModel.privilegeConfigLiveData.observe(getViewLifecycleOwner(), new Observer<AnchorPrivilegeConfigRsp>() {
                @Override
                public void onChanged(AnchorPrivilegeConfigRsp anchorPrivilegeConfigRsp) {
                    // A null response, a null list or an empty list leaves the footer text
                    // unchanged.
                    if (anchorPrivilegeConfigRsp != null && anchorPrivilegeConfigRsp.vPrivileges != null && anchorPrivilegeConfigRsp.vPrivileges.size() > 0) {
                        for (int i = 0; i < anchorPrivilegeConfigRsp.vPrivileges.size(); i++) {
                            AnchorPrivilegeConfig ani = anchorPrivilegeConfigRsp.vPrivileges.get(i);
                            // Only entries with iType 0 and a non-null mExt are used. If several
                            // match, each overwrites the text, so the last one wins. The "count"
                            // value is passed as is and is null when the key is absent.
                            if (ani.iType == 0 && ani.mExt != null) {
                                setPrivilegeText(ResourceUtils.getString(R.string.view_privileges_guide3_1)+ResourceUtils.getString(R.string.view_privileges_guide3_2),ani.mExt.get("count"),ResourceUtils.getString(R.string.view_privileges_guide3_2));
                                LogUtil.logFormat("Privilege","num=%s",ani.mExt.get("count"));
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Attaches an empty arguments Bundle, and this fragment reads nothing from it.
     */
    public static ManagementMainFragment newInstance() {
        ManagementMainFragment fragment = new ManagementMainFragment();
        Bundle arguments = new Bundle();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * The dialog is built once. Later calls replace the message only while the dialog is hidden,
     * so a second tip that arrives while one is visible keeps the first text and show() is called
     * again on the same dialog.
     */
    private void showTipDialog(String dialogTip) {
        if (commonDialog == null) {
            commonDialog = new CommonTextDialog(getActivity()).setMessage(dialogTip)
                    .setButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                        @Override
                        public void onPositiveClick(BaseCommonDialog baseDialog, View view) {
                            baseDialog.dismiss();
                        }

                        @Override
                        public void onNegativeClick(BaseCommonDialog baseDialog, View view) {
                        }
                    }).setNegativeVisible(false);
        } else {
            if (null != commonDialog && !commonDialog.isShowing()) {
                commonDialog.setMessage(dialogTip);
            }
        }
        commonDialog.show();
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onNetworkStateChanged(int status) {

    }

    @Override
    protected void onNetworkAvailable() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_management_main_list;
    }

    @Override
    protected View getLoadingTargetView() {
        return flt_root;
    }

    /**
     * Presenter callback. It reloads through refreshManagerList before the cancel-manager toast
     * and the streamer_center_manager_cancel event.
     */
    @Override
    public void showManagementEmpty() {
        //刷新列表
        refreshManagerList();

        //toast 提示
        ToastUtil.show(ResourceUtils.getString(R.string.streamer_center_cancelmanager_popup));
        DataTrackerManager.getInstance().onEvent("streamer_center_manager_cancel", null);
    }

    @Override
    public String getFragmentTag() {
        // Must match the tag that ManagementSearchFragment.refreshMainManagerList looks up. If one
        // changes without the other, the search screen can no longer reload this list.
        return "ManagementMainFragment";
    }

    @Override
    public void showManagementList(ArrayList list) {
        // A null list and an empty list both fall into the empty state. A non-empty list hides any
        // toast, replaces the adapter data and ensures the footer, which also ends the refresh
        // indicator.
        if (list != null && list.size() > 0) {
            hideToast();
            //更新列表数据
            adapter.setManagers(list);
            addPrivilegeFooter();
        } else {
            //空数据提示
            toggleLoadingWithTitleAndMessage(true, ResourceUtils.getString(R.string.streamer_center_nomanager_text), ResourceUtils.getString(R.string.streamer_center_nomanager_button),
                    new View.OnClickListener() {
                        // Casts the host to ManagementActivity, so the empty-state button works
                        // only when this fragment is hosted there.
                        @Override
                        public void onClick(View v) {
                            ((ManagementActivity) getActivity()).showAddManagerFragment();
                        }
                    });
        }
    }

    @Override
    public void showRefreshing(boolean isRefreshing) {
        managerRcv.setRefreshing(isRefreshing);
    }

    /**
     * Order matters: privilegeTextView is created before observeAnchorLevel registers the
     * observer, because the observer may call setPrivilegeText.
     */
    @Override
    protected void initViews() {

        privilegeTextView = new RoomManagerPrivilegeTextView(getActivity());

        observeAnchorLevel();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);

        managerRcv.setLayoutManager(linearLayoutManager);

        //创建adapter
        adapter = new RoomManagerAdapter(getContext(), 0);
        managerRcv.setRecycleViewAdapter(adapter);
        managerRcv.setOnRefreshListener(this);

        adapter.setActionListener(new RoomManagerAdapter.ActionButtonListener() {
            @Override
            public void onActionClick(UserInfo userInfo) {
                ManagerDialog managerDialog = new ManagerDialog(getActivity(), userInfo);
                // Nothing is sent until the user confirms. updateStatus then gets 0, the current
                // user's id and the chosen user's id.
                managerDialog.showConfirmDialog().setOnManagerClick(new ManagerDialog.OnManagerClick() {
                    @Override
                    public void onConfirm() {
                        //update data
                        ((AbsMainManagementPresenter) presenter).updateStatus(0, UserMgr.getInstance().getUserId(), userInfo.getLUserId());
                    }
                }).show();
            }
        });


        //获取用户身份，进行页面初始化
        HashMap<String, String> map = new HashMap<>();
        if (UserMgr.getInstance().isAnchor()) {
            //update列表
            map.put("type", "streamer");
            // Anchors load the list immediately. Non-anchors never call the presenter here and see
            // the go-live empty state instead.
            refreshManagerList();
        } else {
            map.put("type", "nostreamer");
            toggleLoadingWithTitleAndMessage(true, ResourceUtils.getString(R.string.streamer_center_nostream_text), ResourceUtils.getString(R.string.me_streamer_center_text)
                    , new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //提供跳转入口
                            DataTrackerManager.getInstance().onEvent("streamer_center_manager_stream_click", null);
                            AnchorAppJumpUtil.startAnchorLive(getActivity(), AnchorAppJumpUtil.requestCode);
                        }
                    });
        }

        //进入页面的统计
        DataTrackerManager.getInstance().onEvent("my_manager_enter", map);

        // For non-anchors llt_admin is GONE, so onViewClicked can only fire for anchors.
        if(!UserMgr.getInstance().isAnchor()) {
            llt_admin.setVisibility(View.GONE);
        }
    }

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    public AbsMainManagementPresenter createPresenter() {
        return new MainManagementPresenterImpl();
    }


    /**
     * Every reload goes through here: initViews, onRefresh, showManagementEmpty and the search
     * fragment all call it. The presenter is asked via deleteItem with 0 and the current user's
     * id.
     */
    public void refreshManagerList() {
        //update列表
        ((AbsMainManagementPresenter) presenter).deleteItem(0, UserMgr.getInstance().getUserId());
    }

    /**
     * Every failure shows the same cancel-failure tip, and reqCode is not inspected.
     */
    @Override
    public void onError(int reqCode) {
        showTipDialog(ResourceUtils.getString(R.string.manager_cancelfail_text));
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads only for anchors.
        if (UserMgr.getInstance().isAnchor()) {
            refreshManagerList();
        }
    }

    @OnClick({R2.id.llt_admin })
    public void onViewClicked(View view) {
        // Publishes the clicked view's id as an Integer on the app message bus under
        // msg_bus_click_key. Whatever listens on that key decides the outcome.
        NiMoMessageBus.getInstance().with("msg_bus_click_key", Integer.class).post(view.getId());
    }
}
