/*
 * Shows the current "accept messages from strangers" setting as a label and opens the screen where
 * it can be changed. On start it gets an ImSettingViewModel, requests the user profile, and
 * observes two sources. One is the profile result. The other is the "im_setting_stranger_switch"
 * message bus channel, which ImSettingMessageActivity posts to after a successful change. Both
 * sources write acceptStrangers and update the label. Clicking the setting row hands the current
 * acceptStrangers to ImSettingMessageActivity, and the back button finishes the screen.
 */
package com.dallevex.nimo.usersystem.activity;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.calnorel.wup.nimobase.GetUserProfileRsp;
import com.dallevex.nimo.R;
import com.dallevex.nimo.usersystem.viewmodel.ImSettingViewModel;

import huya.com.libcommon.eventbus.entity.EventCenter;
import huya.com.libcommon.log.LogManager;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.ResourceUtils;
import huya.com.libcommon.view.ui.BaseActivity;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import huya.com.nimoarch.core.ModuleCoreResult;

import java.util.ArrayList;
import java.util.Map;

public class ImSettingMenuActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Profile map key for the stranger-message flag. ImSettingMessageActivity uses the same string
     * as its profile key and as its intent extra key.
     */
    public static final String ACCEPT_STRANGERS_MESSAGES_KEY="AcceptStrangersMessages";
    @BindView(R.id.flt_set_msg)
    LinearLayout flt_set_msg;
    @BindView(R.id.txt_switch_result)
    TextView txt_switch_result;

    ImSettingViewModel viewModel;
    Map<String,String> userProfile;
    /**
     * Last known setting, false until the profile or the bus supplies a value. The row click
     * passes this value to the detail screen.
     */
    boolean acceptStrangers;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_im_setting_menu;
    }

    private void initToolbar(){
        if(null!=mToolbar){
            TextView tvTitle=mToolbar.findViewById(R.id.title_text_view);
            tvTitle.setText(ResourceUtils.getString(R.string.app_message_setting));
            ImageView ivBack=mToolbar.findViewById(R.id.back_btn);
            ivBack.setOnClickListener(this);
        }
    }

    @Override
    protected void initViewsAndEvents() {
        // ViewModelProviders.of(this) scopes the view model to this activity, so it survives this
        // screen's configuration changes.
        viewModel = ViewModelProviders.of(this).get(ImSettingViewModel.class);
        flt_set_msg.setOnClickListener(this);
        initToolbar();
        // Both observers are registered before the profile request is sent.
        observeData();
        viewModel.fetchUserProfile(new ArrayList<String>());
    }


    private void observeData() {
        NiMoMessageBus.getInstance().with("im_setting_stranger_switch",Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean value) {
                // A null bus value is ignored, so the label keeps its last text.
                if(value!=null){
                    acceptStrangers=value;
                    txt_switch_result.setText(ResourceUtils.getString(acceptStrangers?R.string.app_message_setac:R.string.app_message_setnoac));

                }
            }
        });
        viewModel.userProfileResult.observe(this, new Observer<ModuleCoreResult<GetUserProfileRsp>>() {
            @Override
            public void onChanged(@Nullable ModuleCoreResult<GetUserProfileRsp> getUserProfileRspModuleCoreResult) {
                if (getUserProfileRspModuleCoreResult.data != null) {
                    LogManager.d("RxBaseActivity", "getUserProfileRsp============");
                    if(getUserProfileRspModuleCoreResult.data!=null){
                        userProfile=getUserProfileRspModuleCoreResult.data.getMUserProfile();
                        // A stored "1" means accept, and any other stored value, such as "0",
                        // means reject. A missing key, or a null profile map, counts as accepting.
                        if(null!=userProfile&&userProfile.containsKey(ACCEPT_STRANGERS_MESSAGES_KEY)){
                            acceptStrangers="1".equals(userProfile.get(ACCEPT_STRANGERS_MESSAGES_KEY));
                        }else {
                            acceptStrangers=true;

                        }
                        txt_switch_result.setText(ResourceUtils.getString(acceptStrangers?R.string.app_message_setac:R.string.app_message_setnoac));
                    }
                } else if (getUserProfileRspModuleCoreResult.error != null) {
                    // An error is only logged, and acceptStrangers and the label keep their
                    // previous state.
                    LogManager.e("RxBaseActivity", getUserProfileRspModuleCoreResult.error.getLocalizedMessage());
                }
            }
        });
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
            case R.id.flt_set_msg:
                // Passes the value as known at click time. If neither the profile nor the bus has
                // delivered yet, this is the default false.
                ImSettingMessageActivity.start(ImSettingMenuActivity.this,acceptStrangers);
                break;
        }
    }
}
