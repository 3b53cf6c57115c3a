/*
 * Lists the streamer's room managers, lets the user remove one after a confirming dialog, and
 * opens ManagementSearchActivity to add one. loadManagers fetches the list and maps each server
 * user to a ManagementDataBean for the adapter. It then chooses which of the list, the add text
 * and the status view to show, and it also starts the privilege lookup, so every reload repeats
 * that lookup. A successful removal, or a return from the search screen with RESULT_MANAGER_ADDED,
 * runs loadManagers again. The privilege lookup fetches the config for the streamer's level and,
 * when it finds a manager-count entry, shows a link text with that count that opens LevelActivity.
 */
package com.dallevex.nimogameassist.ui.appsetting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apkfuns.logutils.LogUtils;
import com.duowan.NimoStreamer.AnchorPrivilegeConfig;
import com.duowan.NimoStreamer.AnchorPrivilegeConfigRsp;
import com.duowan.NimoStreamer.GetRoomManagerListRsp;
import com.dallevex.nimogameassist.bean.tafbean.UserInfo;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.adapter.setting.ManagementAdapter;
import com.dallevex.nimogameassist.base.BaseAppCompatActivity;
import com.dallevex.nimogameassist.bean.management.ManagementDataBean;
import com.dallevex.nimogameassist.bean.response.TafNoReturnRsp;
import com.dallevex.nimogameassist.core.http.exception.TafException;
import com.dallevex.nimogameassist.core.http.exception.ThrowbleTipsToast;
import com.dallevex.nimogameassist.core.util.SystemUtil;
import com.dallevex.nimogameassist.core.util.ToastHelper;
import com.dallevex.nimogameassist.core.util.statistics.StatisticsEvent;
import com.dallevex.nimogameassist.dialog.BaseDialog;
import com.dallevex.nimogameassist.dialog.DialogBuild;
import com.dallevex.nimogameassist.dialog.TwoBtnMsgDialog;
import com.dallevex.nimogameassist.live.level.LevelApi;
import com.dallevex.nimogameassist.live.level.LevelManager;
import com.dallevex.nimogameassist.live.management.ManagementApi;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.ui.level.LevelActivity;
import com.dallevex.nimogameassist.view.DataStatusManager;
import com.dallevex.nimogameassist.view.DividerItemDecoration;
import com.dallevex.nimogameassist.view.login.AutoLinkTextView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class ManagementActivity extends BaseAppCompatActivity {
    /**
     * Request code for the search screen; onActivityResult reloads only when it returns with
     * RESULT_MANAGER_ADDED, so a plain back press, which gives RESULT_CANCELED, leaves the list
     * unchanged.
     */
    public static final int REQUEST_ADD_MANAGER = 1000;
    public static final int RESULT_MANAGER_ADDED = 1001;

    private ImageView backButton;
    private ImageView addButton;
    private RecyclerView managerList;
    private ManagementAdapter adapter;
    private TextView addTextView;
    private AutoLinkTextView levelDetailView;
    private DataStatusManager dataStatusManager;
    private DataStatusManager.IDataStatusChangeListener dataStatusListener;

    /**
     * Holds the last privilege entry that the loop in markActivityCalled inspected: the matching
     * entry if one was found, otherwise the list's last entry.
     */
    private AnchorPrivilegeConfig managerPrivilege;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.br_activity_management);
        initViews();
        // initViews must run first, because loadManagers uses dataStatusManager, the adapter and
        // the list views.
        loadManagers();
    }

    private void initViews() {
        backButton = findViewById(R.id.management_back);
        addButton = findViewById(R.id.management_add);
        managerList = findViewById(R.id.management_recycler);
        addTextView = findViewById(R.id.management_add_text);
        levelDetailView = findViewById(R.id.management_level_detail);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ManagementActivity.this.finish();
            }
        });

        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ManagementActivity.this, ManagementSearchActivity.class);
                startActivityForResult(intent, REQUEST_ADD_MANAGER);
            }
        });

        adapter = new ManagementAdapter(this, 1, new ManagementAdapter.IOnManagementClick() {
            @Override
            public void onCancelClick(final ManagementDataBean rankingBean, int position) {
                // 取消管理员
                DialogBuild.with(ManagementActivity.this)
                        .setDialogClass(TwoBtnMsgDialog.class)
                        .setMessage(SystemUtil.formatString(getResources().getString(R.string.br_manager_cancel_text), rankingBean.getNickName()))
                        .setConfirmListener(new BaseDialog.OnDialogClickListener() {
                            @Override
                            public void onClick(BaseDialog dialog, View v) {
                                // Removal runs only on confirm, and the dialog is dismissed right
                                // after the request starts; the list reloads only when the server
                                // reports success.
                                cancelManager(rankingBean);
                                dialog.dismiss();
                            }
                        })
                        .setConfirmText(ManagementActivity.this.getResources().getString(R.string.br_manager_cancelbutton_text))
                        .show();

            }

            @Override
            public void onAddClick(ManagementDataBean rankingBean, int position) {

            }
        });

        // The add icon and this add text, which is shown only when the list is empty, open the
        // same search screen with the same request code.
        addTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ManagementActivity.this, ManagementSearchActivity.class);
                startActivityForResult(intent, REQUEST_ADD_MANAGER);
            }
        });
        managerList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        managerList.addItemDecoration(new DividerItemDecoration(this, 1));
        managerList.setAdapter(adapter);

        dataStatusListener = new DataStatusManager.IDataStatusChangeListener() {
            @Override
            public void onStatusChanged(int state) {

            }

            @Override
            public void onRetryClick(View retryView) {

            }
        };
        dataStatusManager = new DataStatusManager(findViewById(R.id.management_data), dataStatusListener);

    }

    private void loadManagers() {
        // State 3 while loading. The response then sets 0 when there are managers, 1 with the
        // no-manager message when the list is empty, or 2 when the response or its user list is
        // null; a failed request also sets 2.
        dataStatusManager.setState(3);
        addDisposable(ManagementApi.getRoomManagerList2()
                .subscribe(new Consumer<GetRoomManagerListRsp>() {
                    @Override
                    public void accept(GetRoomManagerListRsp getRoomManagerListRsp) throws Exception {
                        if (null != getRoomManagerListRsp && null != getRoomManagerListRsp.getIUserList()) {
                            final List<ManagementDataBean> managementDataBeanList = new ArrayList<>();
                            ArrayList<UserInfo> userList = getRoomManagerListRsp.getIUserList();
                            // Copies each server UserInfo field by field: the release flag takes
                            // the server's room-manager flag, and the relation comes from the
                            // public iRelationShip field.
                            for (int i = 0; i < getRoomManagerListRsp.getIUserList().size(); i++) {
                                ManagementDataBean managementDataBean = new ManagementDataBean();
                                managementDataBean.setUserId(userList.get(i).getLUidLocal());
                                managementDataBean.setNickName(userList.get(i).getSNickName());
                                managementDataBean.setAvatarUrl(userList.get(i).getSAvatarUrl());
                                managementDataBean.setUdbUserId(userList.get(i).getLUserId());
                                managementDataBean.setRelease(userList.get(i).getBIsRoomManager());
                                managementDataBean.setLastLoginTime(userList.get(i).getLLastLoginTimeMs());
                                managementDataBean.setRelationShip(userList.get(i).iRelationShip);
                                managementDataBeanList.add(managementDataBean);
                            }
                            // The adapter receives the new list, even an empty one, before the
                            // visibility branch below runs.
                            adapter.setDataList(managementDataBeanList);
                            if(managementDataBeanList.size()>0){
                                dataStatusManager.setState(0);
                                managerList.setVisibility(View.VISIBLE);
                                addTextView.setVisibility(View.GONE);
                            }else{
                                dataStatusManager.setNoDataMessage(getResources().getString(R.string.br_streamer_center_nomanager_text))
                                        .setState(1);
                                managerList.setVisibility(View.GONE);
                                addTextView.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // A null response or user list is handled like a failed request:
                            // status 2, with both the list and the add text hidden.
                            dataStatusManager.setState(2);
                            managerList.setVisibility(View.GONE);
                            addTextView.setVisibility(View.GONE);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        dataStatusManager.setState(2);
                        managerList.setVisibility(View.GONE);
                        addTextView.setVisibility(View.GONE);
                    }
                }));
        // An exception thrown while starting the privilege lookup is printed and caught here, so
        // it cannot undo the manager list request that has already started.
        try {
            markActivityCalled();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void markActivityCalled() {

        // Level 0 is sent as level 1, so a streamer at level 0 gets the level-1 config; any other
        // level, such as 5, is sent unchanged.
        int levelIndex = LevelManager.getInstance().getLevelData().level;
        addDisposable(LevelApi.fetchPrivilegeConfigByLevel(levelIndex == 0 ? 1 : levelIndex)
                .subscribe(new Consumer<AnchorPrivilegeConfigRsp>() {
                    @Override
                    public void accept(AnchorPrivilegeConfigRsp anchorPrivilegeConfigRsp) throws Exception {
                        if (anchorPrivilegeConfigRsp == null || anchorPrivilegeConfigRsp.vPrivileges == null) {
                            return;
                        }

                        // Stops at the first entry with iType 0 whose mExt has a "count" key and
                        // shows the guide with that count; if no entry matches, the guide view
                        // keeps the visibility it had.
                        for (int i = 0; i < anchorPrivilegeConfigRsp.vPrivileges.size(); i++) {
                            managerPrivilege = anchorPrivilegeConfigRsp.vPrivileges.get(i);
                            if (managerPrivilege != null && managerPrivilege.iType == 0 && managerPrivilege.mExt != null && managerPrivilege.mExt.containsKey("count")) {
                                String managerCount = managerPrivilege.mExt.get("count");
                                showPrivilegeGuide(managerCount);
                                break;
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failures are only printed, and the guide view stays as it was.
                        throwable.printStackTrace();
                    }
                }));
    }

    private void showPrivilegeGuide(String managerCount) {
        String secondStr = getResources().getString(R.string.br_view_privileges_guide3_2);
        String firstStr = getResources().getString(R.string.br_view_privileges_guide3_1);
        if (levelDetailView != null) {
            levelDetailView.setVisibility(View.VISIBLE);
            // The two resource strings and the count go to AutoLinkTextView, which builds the
            // clickable link text from them.
            levelDetailView.setClickableLinkTextWithArgs(true, firstStr, secondStr, managerCount);
            levelDetailView.setiClickAutoLink(new AutoLinkTextView.IClickAutoLink() {
                @Override
                public void onLinkClick(boolean linkId) {
                    Intent intent = new Intent(ManagementActivity.this, LevelActivity.class);
                    startActivity(intent);
                    StatisticsEvent.reportEvent(UserMgr.getInstance().getUdbUserId(),"assistant_privilege_details_click","");
                }
            });
        }
    }

    private void cancelManager(final ManagementDataBean managementDataBean) {
        // The manager is identified by its udb user id, the value copied from getLUserId in
        // loadManagers.
        addDisposable(ManagementApi.fireRoomManager2(managementDataBean.getUdbUserId())
                .subscribe(new Consumer<TafNoReturnRsp>() {
                    @Override
                    public void accept(TafNoReturnRsp tafNoReturnRsp) throws Exception {
                        // Only code 0 counts as success and is followed by a toast, a full reload,
                        // which repeats the privilege lookup, and the cancel event; any other code
                        // leads to no visible change.
                        if (tafNoReturnRsp.code == 0) {
                            ToastHelper.showToast(getResources().getString(R.string.br_streamer_center_cancelmanager_popup), Toast.LENGTH_SHORT);
                            LogUtils.b(tafNoReturnRsp);
                            loadManagers();
                            long udbUserId =0;
                            // Without user info the cancel event is reported with id 0.
                            if(UserMgr.getInstance().getUserInfo()!=null){
                                udbUserId = UserMgr.getInstance().getUserInfo().udbUserId;
                            }
                            StatisticsEvent.reportEvent(udbUserId,"me_mymanager_cancel","");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        // A TafException shows the fixed cancel-failed text; any other error goes
                        // to ThrowbleTipsToast, which chooses the message.
                        if (throwable instanceof TafException) {
                            ToastHelper.showLongText(getString(R.string.br_manager_cancelfail_text));
                        } else {
                            ThrowbleTipsToast.showTips(throwable);
                        }
                    }
                }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match, so results from other requests or with other result codes are
        // ignored.
        if (requestCode == REQUEST_ADD_MANAGER && resultCode == RESULT_MANAGER_ADDED) {
            loadManagers();
        }
    }
}
