/*
 * Lets the user switch the stranger-message setting, and clear stranger messages or mark them
 * read. The starting value comes from the extra written by start and is shown on the toggle. Each
 * later user change sends a profile update of "1" or "0" through ImSettingViewModel and records a
 * tracking event. When the response has iCode 0, the value is posted on the
 * "im_setting_stranger_switch" bus for ImSettingMenuActivity. On any other code or an error, the
 * toggle is flipped back under the restoringToggle flag, so the revert sends no second update.
 */
package com.dallevex.nimo.usersystem.activity;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;

import com.duowan.Nimo.SetUserProfileRsp;
import com.dallevex.nimo.R;
import com.dallevex.nimo.usersystem.manager.MsgCenterNotifyManager;
import com.dallevex.nimo.usersystem.viewmodel.ImSettingViewModel;

import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.eventbus.entity.EventCenter;
import huya.com.libcommon.log.LogManager;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.ResourceUtils;
import huya.com.libcommon.view.ui.BaseActivity;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import huya.com.nimoarch.core.ModuleCoreResult;

import java.util.HashMap;
import java.util.Map;

public class ImSettingMessageActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Used both as the intent extra key in start and as the profile field key in the update
     * request.
     */
    private static final String ACCEPT_M_MSG_KEY ="AcceptStrangersMessages";
    @BindView(R.id.txt_clear_stranger_msg)
    TextView txt_clear_stranger_msg;
    @BindView(R.id.tb_stranger_msg)
    ToggleButton tb_stranger_msg;
    @BindView(R.id.txt_mark_stranger_msg)
    TextView txt_mark_stranger_msg;

    ImSettingViewModel viewModel;

    /**
     * Mirrors the toggle: set from the extra, then rewritten by every checked change, reverts
     * included.
     */
    boolean acceptStrangers;

    /**
     * True only while restoreToggle changes the toggle, telling the listener to skip the update
     * and the tracking event.
     */
    boolean restoringToggle;

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Without extras, acceptStrangers keeps its default false.
        if(null!=extras){
            acceptStrangers=extras.getBoolean(ACCEPT_M_MSG_KEY);
        }
    }

    /**
     * ImSettingMenuActivity calls this with itself as context and its current setting as accept.
     */
    public static void start(Context context,boolean accept){
        Intent intent=new Intent(context,ImSettingMessageActivity.class);
        Bundle bundle=new Bundle();
        bundle.putBoolean(ACCEPT_M_MSG_KEY,accept);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_im_setting_message;
    }

    private void initToolbar(){
        if(null!=mToolbar){
            TextView tvTitle=mToolbar.findViewById(R.id.title_text_view);
            tvTitle.setText(ResourceUtils.getString(R.string.app_message_chatsetting));
            ImageView ivBack=mToolbar.findViewById(R.id.back_btn);
            ivBack.setOnClickListener(this);
        }
        // This setChecked runs before observeData installs the checked-change listener, so showing
        // the starting value sends no profile update.
        tb_stranger_msg.setChecked(acceptStrangers);
    }

    @Override
    protected void initViewsAndEvents() {
        viewModel = ViewModelProviders.of(this).get(ImSettingViewModel.class);
        // onClick has no case for the toggle, so its effect comes only from the checked-change
        // listener.
        tb_stranger_msg.setOnClickListener(this);
        txt_clear_stranger_msg.setOnClickListener(this);
        txt_mark_stranger_msg.setOnClickListener(this);
        initToolbar();
        observeData();
    }

    private void observeData() {
        tb_stranger_msg.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Assigned before the restoringToggle check so that a revert also brings the field
                // back in line with the toggle.
                acceptStrangers=isChecked;
                if(restoringToggle){
                    return;
                }
                Map<String,String> params=new HashMap<>();
                String acceptChar="0";
                if(isChecked){
                    acceptChar="1";
                }
                // Example: switching on sends {"AcceptStrangersMessages":"1"} and tracks result
                // "open"; switching off sends "0" and "close".
                params.put(ACCEPT_M_MSG_KEY,acceptChar);
                viewModel.updateUserProfile(params);
                Map<String,String> paramsData = new HashMap<>();
                paramsData.put("result",isChecked?"open":"close");
                DataTrackerManager.getInstance().onEvent("message_setting_follow",paramsData);
            }
        });

        viewModel.setUserProfileResult.observe(this, new Observer<ModuleCoreResult<SetUserProfileRsp>>() {
            @Override
            public void onChanged(@Nullable ModuleCoreResult<SetUserProfileRsp> setUserProfileRspModuleCoreResult) {
                if (setUserProfileRspModuleCoreResult.data != null) {
                    LogManager.d("RxBaseActivity", "getUserProfileRsp============");
                    if(setUserProfileRspModuleCoreResult.data!=null){
                        // Only iCode 0 broadcasts to the menu screen. Any other code leaves the
                        // menu label as it was and restores the toggle to its previous state.
                        if(setUserProfileRspModuleCoreResult.data.iCode==0){
                            // Posts the field as it is when the response arrives, which is the
                            // latest toggle state.
                            NiMoMessageBus.getInstance().with("im_setting_stranger_switch", Boolean.class).post(Boolean.valueOf(acceptStrangers));
                        }else{
                            restoreToggle();
                        }

                    }

                } else if (setUserProfileRspModuleCoreResult.error != null) {
                    LogManager.e("RxBaseActivity", setUserProfileRspModuleCoreResult.error.getLocalizedMessage());
                    restoreToggle();
                }
            }
        });
    }

    /**
     * acceptStrangers holds the value just requested, so its negation is the state before the
     * change. Example: the user switches on, the field becomes true, and the update fails.
     * setChecked(false) then fires the listener synchronously, which sets the field to false and
     * returns early because the flag is set. The flag must be raised before setChecked and cleared
     * after it, or the revert would itself send a "0" update.
     */
    private void restoreToggle() {
        restoringToggle=true;
        tb_stranger_msg.setChecked(!acceptStrangers);
        restoringToggle=false;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void loadData() {

    }

    @Override
    public AbsBasePresenter createPresenter() {
        return new AbsBasePresenter() {
            @Override
            public void attachView(Object view) {
                super.attachView(view);
            }
        };
    }

    @Override
    protected boolean addFragmentToBack() {
        return false;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onNetworkConnected(int type) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.back_btn:
                finish();
                break;
            case R.id.txt_clear_stranger_msg:
                clearStrangerMessage();
                break;
            case R.id.txt_mark_stranger_msg:
                markStranerMessage();
                break;
        }
    }

    //一键标记已读，将会把所有陌生人消息标为已读
    private void markStranerMessage() {
        MsgCenterNotifyManager.getInstance().markStrangerMessagesRead();
        // Records the tracking event with no parameters once the manager call has been made.
        DataTrackerManager.getInstance().onEvent("message_setting_clear", null);
    }

    //一键清空所有陌生人消息
    private void clearStrangerMessage() {
        MsgCenterNotifyManager.getInstance().clearStrangerMessages();
        DataTrackerManager.getInstance().onEvent("message_setting_clear", null);
    }
}
