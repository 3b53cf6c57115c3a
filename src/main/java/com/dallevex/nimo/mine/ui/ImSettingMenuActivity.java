/*
 * Shows the chat-settings menu with a row that reports whether messages from strangers are
 * accepted, and tapping the row opens the detailed setting page. On start it creates
 * ImSettingViewModel, wires clicks and the toolbar, and subscribes to two sources. It asks for the
 * user profile only when a user is logged in. The acceptStrangers field is fed by the loaded
 * profile and by a message-bus event that the message settings page posts after a successful save.
 * That same field is handed to the settings page as an extra when the row is tapped.
 */
package com.dallevex.nimo.mine.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import com.calnorel.wup.nimobase.GetUserProfileRsp;
import com.dallevex.nimo.commons.base.BaseActivity;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.mine.R;
import com.dallevex.nimo.mine.ui.viewmodel.ImSettingViewModel;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.Map;

public class ImSettingMenuActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Used both as the profile map key and as the bundle extra key; ImSettingMessageActivity reads
     * the extra with the same literal, so the two must stay equal.
     */
    public static final String ACCEPT_STRANGERS_MESSAGES_KEY = "AcceptStrangersMessages";
    @BindView(R.id.flt_set_msg)
    LinearLayout flt_set_msg;
    @BindView(R.id.txt_switch_result)
    TextView txt_switch_result;
    ImSettingViewModel viewModel;
    Map<String,String> userProfile;
    /**
     * False until a profile response or bus event arrives; this is the value passed to the next
     * page on click.
     */
    boolean acceptStrangers;
    private void initToolbar() {
        // toolbarView comes from BaseActivity and may be null, so the title and back button are
        // set up only when it exists, with the back button routed to onClick.
        if (toolbarView != null) {
            ((TextView)toolbarView.findViewById(com.dallevex.nimo.R.id.title_text_view)).setText(ResourceUtils.getString(com.dallevex.nimo.R.string.app_message_setting));
            ImageView imageView = toolbarView.findViewById(com.dallevex.nimo.R.id.back_btn);
            imageView.setOnClickListener(this);
        }
    }
    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_im_setting_menu;
    }
    @Override
    protected void onEventReceived(EventCenter eventCenter) {
    }
    @Override
    protected void onStateChanged(int state) {
    }
    @Override
    protected void onViewsReady() {
    }
    @Override
    protected void initViewsAndEvents() {
        viewModel = ViewModelProviders.of(this).get(ImSettingViewModel.class);
        flt_set_msg.setOnClickListener(this);
        initToolbar();
        initObservers();
        if (UserMgr.getInstance().isLogin()){
            // An empty key list is passed, and the view model decides what it asks for. When no
            // user is logged in nothing is loaded, so the label keeps its layout text and
            // acceptStrangers stays false.
            viewModel.loadUserProfile(new ArrayList<String>());
        }
    }
    private void initObservers() {
        // Shares this channel name with ImSettingMessageActivity, which posts here only after the
        // server accepted a change; null values are ignored.
        NiMoMessageBus.getInstance().with("im_setting_stranger_switch", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean != null) {
                    acceptStrangers = aBoolean;
                    txt_switch_result.setText(ResourceUtils.getString(acceptStrangers ? com.dallevex.nimo.R.string.app_message_setac : com.dallevex.nimo.R.string.app_message_setnoac));
                }
            }
        });
        viewModel.userProfileLiveData.observe(this, new Observer<GetUserProfileRsp>() {
            @Override
            public void onChanged(GetUserProfileRsp getUserProfileRsp) {
                if (getUserProfileRsp != null) {
                    LogUtil.log("RxBaseActivity", "getUserProfileRsp============");
                    userProfile = getUserProfileRsp.getMUserProfile();
                    // Strangers are accepted unless the profile says otherwise
                    if (userProfile != null && userProfile.containsKey(ACCEPT_STRANGERS_MESSAGES_KEY)) {
                        // Only the exact string "1" means accept, so "0" or any other value gives
                        // false; a null map or a missing key takes the true branch below.
                        acceptStrangers = "1".equals(userProfile.get(ACCEPT_STRANGERS_MESSAGES_KEY));
                    } else {
                        acceptStrangers = true;
                    }
                    txt_switch_result.setText(ResourceUtils.getString(acceptStrangers ? com.dallevex.nimo.R.string.app_message_setac : com.dallevex.nimo.R.string.app_message_setnoac));
                }
            }
        });
    }
    @Override
    protected boolean shouldBindEventBus() {
        return false;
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
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.flt_set_msg) {
            Bundle bundle = new Bundle();
            bundle.putBoolean(ACCEPT_STRANGERS_MESSAGES_KEY,acceptStrangers);
            // The target is named by a class string through PageFly, so renaming
            // ImSettingMessageActivity means updating this string too.
            PageFly.navigateWithExtras(this,"com.dallevex.nimo.mine.ui.ImSettingMessageActivity",bundle);
        } else if (id == com.dallevex.nimo.R.id.back_btn) {
            finish();
        }
    }
}
