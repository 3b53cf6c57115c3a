/*
 * Shows the stranger-message settings: a toggle that saves whether strangers may message the user,
 * plus actions that clear stranger messages or mark them read. The starting toggle state arrives
 * as the AcceptStrangersMessages extra, either from start or from the menu page. Each toggle
 * change updates acceptStrangers, sends a profile update through ImSettingViewModel and records a
 * tracking event. When the update response reports code 0, the current value is posted on the
 * im_setting_stranger_switch bus so the menu page can refresh its label.
 */
package com.dallevex.nimo.mine.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import com.duowan.Nimo.SetUserProfileRsp;
import com.dallevex.nimo.commons.base.BaseActivity;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.mine.R;
import com.dallevex.nimo.mine.ui.viewmodel.ImSettingViewModel;
import com.dallevex.nimo.usersystem.manager.MsgCenterNotifyManager;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;

import java.util.HashMap;
import java.util.Map;

public class ImSettingMessageActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tb_stranger_msg)
    ToggleButton tb_stranger_msg;
    @BindView(R.id.txt_clear_stranger_msg)
    TextView txt_clear_stranger_msg;
    @BindView(R.id.txt_mark_stranger_msg)
    TextView txt_mark_stranger_msg;
    boolean acceptStrangers;
    ImSettingViewModel viewModel;

    /**
     * Builds the same extra the menu page passes through PageFly, so either entry path ends up in
     * getBundleExtras.
     */
    public static void start(Context context, boolean acceptStrangers) {
        Intent intent = new Intent(context, com.dallevex.nimo.mine.ui.ImSettingMessageActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("AcceptStrangersMessages", acceptStrangers);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        if (extras != null) {
            // getBoolean returns false when the key is absent, so a missing extra shows the toggle
            // off.
            acceptStrangers = extras.getBoolean("AcceptStrangersMessages");
        }
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_im_setting_message;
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
        tb_stranger_msg.setOnClickListener(this);
        txt_clear_stranger_msg.setOnClickListener(this);
        txt_mark_stranger_msg.setOnClickListener(this);
        // initToolbar runs before initListeners, so its setChecked call sets the starting state
        // before the checked-change listener exists and sends no profile update.
        initToolbar();
        initListeners();
    }

    private void initListeners() {
        tb_stranger_msg.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                acceptStrangers = isChecked;
                Map<String,String> map = new HashMap<>();
                // The flag is stored as a string, "1" for on and "0" for off, which matches how
                // the menu page reads it back.
                map.put("AcceptStrangersMessages",isChecked?"1":"0");
                viewModel.updateUserProfile(map);
                Map<String, String> stringStringMap = new HashMap<>();
                stringStringMap.put("result", isChecked ? "open" : "close");
                // The tracking event fires on every change, before the server answers and whatever
                // it answers.
                DataTrackerManager.getInstance().trackEvent("message_setting_follow", stringStringMap);
            }
        });
        viewModel.setProfileLiveData.observe(this, new Observer<SetUserProfileRsp>() {
            @Override
            public void onChanged(SetUserProfileRsp setUserProfileRsp) {
                if (setUserProfileRsp != null) {
                    LogUtil.log("RxBaseActivity", "getUserProfileRsp============");
                    // Tell the settings menu about the new value once the server accepted it
                    if (setUserProfileRsp.iCode == 0){
                        // Posts the field as it stands when the response arrives; the menu page's
                        // observer turns it into its label.
                        NiMoMessageBus.getInstance().with("im_setting_stranger_switch", Boolean.class).post(acceptStrangers);
                    }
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

    private void initToolbar() {
        if (toolbarView != null) {
            ((TextView) toolbarView.findViewById(com.dallevex.nimo.R.id.title_text_view)).setText(ResourceUtils.getString(com.dallevex.nimo.R.string.app_message_chatsetting));
            ImageView imageView = toolbarView.findViewById(com.dallevex.nimo.R.id.back_btn);
            imageView.setOnClickListener(this);
        }
        tb_stranger_msg.setChecked(acceptStrangers);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == com.dallevex.nimo.R.id.back_btn) {
            finish();
        } else if (id == R.id.txt_clear_stranger_msg) {
            // Clearing and marking read are both handed to MsgCenterNotifyManager; neither touches
            // the profile setting.
            MsgCenterNotifyManager.getInstance().clearStrangerMessages();
            DataTrackerManager.getInstance().trackEvent("message_setting_clear", null);
        } else if (id == R.id.txt_mark_stranger_msg) {
            MsgCenterNotifyManager.getInstance().markStrangerMessagesRead();
            DataTrackerManager.getInstance().trackEvent("message_setting_clear", null);
        }
    }
}
