/*
 * Edits the user's rules for messages from strangers: whether they are accepted at all and the
 * minimum level a stranger must have. It also offers actions to mark all stranger sessions read or
 * remove them. Both settings are saved through ImSettingViewModel.setUserProfile with a one-key
 * map. A failed save triggers a fresh profile fetch, and userProfileData redraws the screen from
 * the server's values. A successful save is posted on the "im_setting_user_profile" bus channel,
 * where ImSettingMenuActivity reads it. userLevel -1 means the level is not yet known.
 */
package com.dallevex.nimo.im.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.dallevex.nimo.common.widget.CommonBottomDialog;
import com.dallevex.nimo.commons.base.BaseDisplayActivity;
import com.dallevex.nimo.commons.views.widget.ItemCellView;
import com.dallevex.nimo.im.R;
import com.dallevex.nimo.im.bean.StrangerLevelBean;
import com.dallevex.nimo.im.bean.StrangerLevelBeanKt;
import com.dallevex.nimo.im.manager.MsgCenterNotifyManager;
import com.dallevex.nimo.im.reporter.SessionReporter;
import com.dallevex.nimo.im.viewmodel.ImSettingViewModel;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.nimobase.GetUserProfileRsp;
import com.calnorel.wup.nimobase.SetUserProfileRsp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImSettingMessageActivity extends BaseDisplayActivity implements View.OnClickListener {

    /**
     * Meanings: -1 not yet known, 0 no limit, and any positive value the minimum level shown in
     * the text.
     */
    int userLevel = -1;
    ItemCellView levelItem;
    ItemCellView strangerMsgItem;
    TextView clearStrangerMsgText;
    TextView markStrangerMsgText;

    ImSettingViewModel viewModel;
    boolean         acceptStrangersMessages;

    @Override
    protected void onBindingComplete() {
        levelItem = (ItemCellView) findViewById(R.id.item_user_level);
        strangerMsgItem = (ItemCellView) findViewById(R.id.item_stranger_msg);
        clearStrangerMsgText = (TextView) findViewById(R.id.txt_clear_stranger_msg);
        markStrangerMsgText = (TextView) findViewById(R.id.txt_mark_stranger_msg);
    }

    @Override
    protected void initData3(Bundle bundle) {
        super.initData3(bundle);
        if (bundle != null) {
            // Keys missing from the bundle leave the flag false and the level -1.
            acceptStrangersMessages = bundle.getBoolean("AcceptStrangersMessages");
            userLevel = bundle.getInt("AcceptStrangerUserLevel", -1);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_im_setting_message;
    }

    @Override
    protected void initView() {
        viewModel =  ViewModelProviders.of(this).get(ImSettingViewModel.class);

        strangerMsgItem.setOnClickListener(this);
        clearStrangerMsgText.setOnClickListener(this);
        markStrangerMsgText.setOnClickListener(this);

        setupTitle();
        observeProfile();
        // The profile is fetched only when the bundle carried no level, which is the case when
        // opened from ImSettingMenuActivity.
        if(userLevel == -1){
            viewModel.requestUserProfile(new ArrayList<>());
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.back_btn) {
            finish();
        } else if (viewId == R.id.txt_mark_stranger_msg) {
            MsgCenterNotifyManager.getInstance().markAllStrangerSessionsRead();
            SessionReporter.reportMarkAllAsReadClick();
        } else if (viewId == R.id.txt_clear_stranger_msg) {
            MsgCenterNotifyManager.getInstance().removeAllStrangerSessions();
            SessionReporter.reportClearStrangerMessageClick();
        }
    }


    private void observeProfile(){
        strangerMsgItem.setRightSwitchOnCheckedListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // A programmatic apply of the current value is not a user change.
                if (isChecked == acceptStrangersMessages) {
                    return;
                }
                // The report receives the old and new values, so it must come before the field is
                // overwritten.
                SessionReporter.reportStrangerButtonClick(acceptStrangersMessages, isChecked);
                acceptStrangersMessages = isChecked;
                Map userProfile = new HashMap();
                // Stored as "1" or "0", the same encoding the menu screen parses.
                userProfile.put("AcceptStrangersMessages", isChecked? "1" : "0");
                viewModel.setUserProfile(userProfile);
            }
        });

        viewModel.userProfileData.observe(this, new Observer<GetUserProfileRsp>() {
            @Override
            public void onChanged(GetUserProfileRsp getUserProfileRsp) {
                if (getUserProfileRsp != null) {
                    Map<String, String> userProfile = getUserProfileRsp.getMUserProfile();
                    if(userProfile != null){
                        // With no such key, the value from the launch bundle is kept.
                        if(userProfile.containsKey("AcceptStrangersMessages")){
                            acceptStrangersMessages = "1".equals(userProfile.get("AcceptStrangersMessages"));
                        }

                        if(userProfile.containsKey( "AcceptStrangerUserLevel")){
                            userLevel = Integer.valueOf(userProfile.get("AcceptStrangerUserLevel"));
                        }else{
                            // A profile without a level key is shown and handled as level 20.
                            userLevel = 20;
                        }
                        // Redraws the switch and level text from the values just read.
                        initData();
                    }
                }
            }
        });
        viewModel.setUserProfileLiveData.observe(this, new Observer<SetUserProfileRsp>() {
            @Override
            public void onChanged(SetUserProfileRsp setUserProfileRsp) {
                // A refused or failed save shows the server's values again.
                if (setUserProfileRsp == null || setUserProfileRsp.iCode != 0) {
                    viewModel.requestUserProfile(new ArrayList<>());
                }
                if (setUserProfileRsp != null) {
                    LogUtil.debugWithTag("BaseDisplayActivity", "getUserProfileRsp============");
                    // Only a successful save is posted, so the menu screen never shows a value the
                    // server refused.
                    if(setUserProfileRsp.iCode == 0){
                        NiMoMessageBus.getInstance().getOrCreateObservable("im_setting_user_profile", SetUserProfileRsp.class)
                                .post(setUserProfileRsp);

                    }
                }
            }
        });
    }

    private void setupTitle(){
        if (toolbar != null) {
            TextView titleTextView = toolbar.findViewById(R.id.title_text_view);
            titleTextView.setText(ResourceUtils.getStringFrom(this, R.string.app_message_chatsetting));
            ImageView backBtn = toolbar.findViewById(R.id.back_btn);
            backBtn.setOnClickListener(this);
        }
        // This first apply of the switch runs before observeProfile sets the switch listener.
        initData();
    }

    private void initData(){
        strangerMsgItem.setRightSwitchState(acceptStrangersMessages);
        setupLevelItem();
    }

    private void updateLevelText() {
        // For example, level 30 gives the setting string formatted with "30", level 0 gives the
        // no-limit string, and -1 is shown as 20.
        final String levelText = userLevel > 0
                ? String.format( getResources().getString(R.string.im_message_setting_5), String.valueOf(userLevel))
                : (userLevel == 0
                ? getResources().getString(R.string.im_user_level_nolimit)
                : String.format( getResources().getString(R.string.im_message_setting_5),String.valueOf(20)));

        levelItem.setRightText(levelText);
    }

    private void setupLevelItem(){
        updateLevelText();
        levelItem.setOnItemClickListener(new ItemCellView.OnItemClickListener() {
            @Override
            public void onItemClick() {
                showLevelDialog();
            }
        });
    }

    /**
     * Returns seven entries: a header at position 0 with the current value, then the choices 0,
     * 20, 30, 60, 100 and 180 at positions 1 to 6.
     */
    private List<StrangerLevelBean> buildLevelList() {
        List<StrangerLevelBean> list = new ArrayList<>();
        String label;
        if(userLevel == 0) {
            label = getResources().getString(R.string.im_user_level_nolimit);
        }else if(userLevel > 0)
        {
            label = String.format( getResources().getString(R.string.im_message_setting_5), String.valueOf(userLevel));
        }else{
            label = String.format( getResources().getString(R.string.im_message_setting_5),String.valueOf(20));
        }

        // The header carries the current userLevel, which may be -1, but it is never saved because
        // position 0 only closes the dialog.
        StrangerLevelBean defaultTitle = new StrangerLevelBean(userLevel,getResources().getString(R.string.imlevel_status)
                + label);
        list.add(defaultTitle);

        StrangerLevelBean noLimt = new StrangerLevelBean(0,getResources().getString(R.string.im_user_level_nolimit));
        list.add(noLimt);

        StrangerLevelBean level1 = new StrangerLevelBean(20, formatLevelLabel(20));
        list.add(level1);

        StrangerLevelBean level2 = new StrangerLevelBean(30, formatLevelLabel(30));
        list.add(level2);

        StrangerLevelBean level3 = new StrangerLevelBean(60, formatLevelLabel(60));
        list.add(level3);

        StrangerLevelBean level4 = new StrangerLevelBean(100, formatLevelLabel(100));
        list.add(level4);

        StrangerLevelBean level5 = new StrangerLevelBean(180, formatLevelLabel(180));
        list.add(level5);

        return list;
    }

    private String formatLevelLabel(int levelValue) {
        return String.format(getResources().getString(R.string.im_message_setting_5), levelValue+"");
    }

    private void showLevelDialog() {
        List<StrangerLevelBean> beans = buildLevelList();

        CommonBottomDialog dialog = new CommonBottomDialog(this);
        dialog.setTitle(getResources().getString(R.string.im_message_setting_2))
                .setItems(StrangerLevelBeanKt.collectTexts(beans))
                .setShowCancel(false)
                .setSelectedPosition(0)
                .setClickListener(new CommonBottomDialog.BottomDialogClickListener() {
                    @Override
                    public void onItemClick2(int position) {
                        // the first item only shows the current setting
                        if (position == 0) {
                            dialog.dismiss();
                            return;
                        }

                        // Position 3, for example, maps to level 30.
                        int newValue = beans.get(position).getLevel();
                        // level 0 represents no limit
                        SessionReporter.reportUserLevelSettingClick( userLevel, newValue);
                        userLevel = newValue;

                        Map userProfile = new HashMap();
                        // The level is saved as a decimal string, which the profile observer
                        // parses back with Integer.valueOf.
                        userProfile.put("AcceptStrangerUserLevel", String.valueOf(userLevel));
                        viewModel.setUserProfile(userProfile);
                        // The text is updated before the save returns; if the save fails, the
                        // fetch it triggers puts the server's level back.
                        updateLevelText();
                        dialog.dismiss();
                    }

                    @Override
                    public void onCancel() {
                    }
                })
                .setRootBgRes(R.drawable.bg_white_top16);

        dialog.show();
    }
}
