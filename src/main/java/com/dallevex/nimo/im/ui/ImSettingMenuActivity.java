/*
 * Shows the current values of two messaging settings, accepting messages from strangers and
 * special reminders, as the right-hand text of their cells. Each cell opens its own settings
 * screen through PageFly. Values arrive from two sources that share the same parsing: the view
 * model's user-profile fetch, and the "im_setting_user_profile" message-bus channel.
 * ImSettingMessageActivity posts to that channel after a successful save. Both sources write the
 * same fields, so whichever arrives last decides the text shown and the value passed to the
 * message settings screen.
 */
package com.dallevex.nimo.im.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.dallevex.nimo.baseapi.manager.ComponentFeatureManager;
import com.dallevex.nimo.baseapi.manager.DataReportManager;
import com.dallevex.nimo.commons.base.BaseDisplayActivity;
import com.dallevex.nimo.commons.views.widget.ItemCellView;
import com.dallevex.nimo.im.R;
import com.dallevex.nimo.im.viewmodel.ImSettingViewModel;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.nimobase.GetUserProfileRsp;
import com.calnorel.wup.nimobase.SetUserProfileRsp;

import java.util.ArrayList;
import java.util.Map;

public class ImSettingMenuActivity extends BaseDisplayActivity implements View.OnClickListener {

    ItemCellView messageItem;
    /**
     * The latest profile map from either source; its values are cast to String when read.
     */
    Map           userProfile;

    ItemCellView specialRemindItem;

    ItemCellView notificationItem;
    ImSettingViewModel viewModel;
    /**
     * Sent to ImSettingMessageActivity when it opens, so that screen's switch starts from this
     * value.
     */
    boolean acceptStrangers;
    boolean specialNotice;

    @Override
    protected void onBindingComplete() {
        messageItem = findViewById(R.id.item_nofollownews);
        specialRemindItem = findViewById(R.id.item_special_remind);
        notificationItem = findViewById(R.id.item_notification);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_im_setting_menu;
    }

    @Override
    protected void initView() {
        viewModel =  ViewModelProviders.of(this).get(ImSettingViewModel.class);

        initTitle();
        observeProfile();

        messageItem.setOnItemClickListener(this::openMessageSettings);
        // The profile is requested only when the user manager holds user info; otherwise the cells
        // keep their layout text until a bus update arrives.
        if(UserMgr.getInstance().hasUserInfo()){
            viewModel.requestUserProfile(new ArrayList<>());
        }

        specialRemindItem.setOnItemClickListener(this::openSpecialReminder);
        notificationItem.setOnItemClickListener(this::openPushNotification);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_btn) {
            finish();
        }
    }

    private void observeProfile(){
        // Receives the response ImSettingMessageActivity posts after a successful save, so this
        // screen shows the new value on return without fetching again.
        NiMoMessageBus.getInstance().getOrCreateObservable("im_setting_user_profile", SetUserProfileRsp.class)
                .observe(this, new Observer<SetUserProfileRsp>() {
                    @Override
                    public void onChanged(SetUserProfileRsp setUserProfileRsp) {
                        if (setUserProfileRsp != null) {
                            userProfile = setUserProfileRsp.getMUserProfile();
                            // A stored "1" means on and any other string means off, so "0" shows
                            // the not-accepting text.
                            if(userProfile != null && userProfile.containsKey("AcceptStrangersMessages")){
                                String val = (String) userProfile.get("AcceptStrangersMessages");
                                acceptStrangers = "1".equals(val);
                            }else{
                                // A missing map or key counts as on.
                                acceptStrangers = true;
                            }
                            messageItem.setRightText(ResourceUtils.getStringFrom(acceptStrangers? ComponentFeatureManager.getContext() : ComponentFeatureManager.getContext(),
                                    acceptStrangers? R.string.app_message_setac : R.string.app_message_setnoac));

                            // Special reminders follow the same rule: "1" or a missing key means
                            // on.
                            if(userProfile != null && userProfile.containsKey("SpecialNoticeSwitch")){
                                String val = (String) userProfile.get("SpecialNoticeSwitch");
                                specialNotice = "1".equals(val);
                            }else{
                                specialNotice = true;
                            }
                            specialRemindItem.setRightText(ResourceUtils.getStringFrom(specialNotice? ComponentFeatureManager.getContext() : ComponentFeatureManager.getContext(),
                                    specialNotice? R.string.special_reminder_1 : R.string.special_reminder_2));
                        }
                    }
                });
        // Applies the same parsing to the fetched profile; any change to these keys or defaults
        // must be made in both observers.
        viewModel.userProfileData.observe(this, new Observer<GetUserProfileRsp>() {
            @Override
            public void onChanged(GetUserProfileRsp getUserProfileRsp) {
                if (getUserProfileRsp != null) {
                    LogUtil.debugWithTag("BaseDisplayActivity", "getUserProfileRsp============");
                    userProfile = getUserProfileRsp.getMUserProfile();
                    // For example, a profile holding AcceptStrangersMessages "0" and no
                    // SpecialNoticeSwitch key shows the not-accepting text and the first
                    // special-reminder text.
                    if(userProfile != null && userProfile.containsKey("AcceptStrangersMessages")){
                        String val = (String) userProfile.get("AcceptStrangersMessages");
                        acceptStrangers = "1".equals(val);
                    }else{
                        acceptStrangers = true;
                    }
                    messageItem.setRightText(ResourceUtils.getStringFrom(acceptStrangers? ComponentFeatureManager.getContext() : ComponentFeatureManager.getContext(),
                            acceptStrangers? R.string.app_message_setac : R.string.app_message_setnoac));

                    if(userProfile != null && userProfile.containsKey("SpecialNoticeSwitch")){
                        String val = (String) userProfile.get("SpecialNoticeSwitch");
                        specialNotice = "1".equals(val);
                    }else{
                        specialNotice = true;
                    }
                    specialRemindItem.setRightText(ResourceUtils.getStringFrom(specialNotice? ComponentFeatureManager.getContext() : ComponentFeatureManager.getContext(),
                            specialNotice? R.string.special_reminder_1 : R.string.special_reminder_2));
                }
            }
        });
    }

    private void initTitle(){
        if (toolbar != null) {
            TextView titleTextView = toolbar.findViewById(R.id.title_text_view);
            titleTextView.setText(ResourceUtils.getStringFrom(this, R.string.app_message_setting));
            ImageView backBtn = toolbar.findViewById(R.id.back_btn);
            backBtn.setOnClickListener(this);
        }
    }

    private void openMessageSettings() {
        Bundle bundle = new Bundle();
        bundle.putInt("display_type", getDisplayType());
        // Only the accept flag is sent, not the level; ImSettingMessageActivity therefore keeps
        // its level at -1 and fetches the profile itself.
        bundle.putBoolean("AcceptStrangersMessages", acceptStrangers);
        PageFly.startPageWithExtras(this, "com.dallevex.nimo.im.ui.ImSettingMessageActivity", bundle);
    }

    private void openSpecialReminder(){
        Bundle bundle = new Bundle();
        bundle.putInt("display_type", getDisplayType());
        PageFly.startPageWithExtras(this, "com.dallevex.nimo.im.ui.ImSettingSpecialReminderActivity", bundle);
    }

    private void openPushNotification(){
        Bundle bundle = new Bundle();
        bundle.putInt("display_type", getDisplayType());
        PageFly.startPageWithExtras(this, "com.dallevex.nimo.im.ui.ImSettingPushNotificationActivity", bundle);
        // The notification-settings click is reported after the page is started.
        DataReportManager.getInstance().reportEvent("usr/click/im_setting/notification_setting",null);
    }

}
