/*
 * Shows a bottom-anchored, full-width dialog with two tabs, each a LiveRoomMessageSwitch page of
 * two switch rows, and keeps those switches in step with LivePublicMessageManager. initView builds
 * the window and the tab pager. applyWindowParams then creates the shared listener and binds ids
 * 10000 and 10001 on the first page and 20000 and 20001 on the second. A user change goes through
 * updateMessageSwitch, which writes it with setSwitch, passing 1 for the 10000 group and 2 for the
 * 20000 group. For the four bound ids it also reports a statistics event.
 */
package com.dallevex.nimogameassist.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.core.util.statistics.StatisticsEvent;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.ui.liveroom.publicscreen.manager.LivePublicMessageManager;
import com.dallevex.nimogameassist.view.LiveRoomMessageSwitch;
import com.dallevex.nimogameassist.view.SwitchBtn;
import com.dallevex.nimogameassist.view.tabViewPager.BaseTabViewPagerData;
import com.dallevex.nimogameassist.view.tabViewPager.TabViewPager;

import java.util.HashMap;

public class MessageSwitchDialog extends BaseDialog {

    /**
     * Pager holding firstTab and secondTab; it is set up through the addTab, setChangeListener and
     * build chain in initView.
     */
    private TabViewPager tabViewPager;
    /**
     * Switch pages are created in code rather than taken from the layout, and are handed to the
     * pager as tab content. applyWindowParams depends on them already existing.
     */
    private LiveRoomMessageSwitch firstSwitch;
    private LiveRoomMessageSwitch secondSwitch;
    /**
     * Tab entries, each pairing a title string with its switch page.
     */
    private MessageTabData firstTab, secondTab;
    private SwitchBtn.ISwitchListener switchListener;

    public MessageSwitchDialog(Context context, DialogBuild.DialogInfo dialogInfo) {
        super(context, R.style.br_rankingDialog, dialogInfo);
    }

    @Override
    protected void initView() {
        super.initView();
        // Window setup must come before setContentView because requestFeature is only allowed
        // before content is added. The dialog is made full width with no decor padding and pinned
        // to the bottom-end.
        if (getWindow() != null) {
            getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getWindow().setGravity(Gravity.END | Gravity.BOTTOM);
            getWindow().getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            getWindow().setAttributes(layoutParams);
        }
        setContentView(R.layout.br_message_switch_dialog);
        tabViewPager = findViewById(R.id.message_switch_tab_viewpager);
        firstSwitch = new LiveRoomMessageSwitch(getContext());
        secondSwitch = new LiveRoomMessageSwitch(getContext());
        // Both pages use the same two row titles; only the message ids bound later tell them
        // apart.
        firstTab = new MessageTabData(getContext().getResources().getString(R.string.br_living_setting_tab1), firstSwitch);
        secondTab = new MessageTabData(getContext().getResources().getString(R.string.br_living_setting_tab2), secondSwitch);
        // Both tabs and the change listener are chained in before build is called, so they are in
        // place when the pager is built.
        tabViewPager.addTab(firstTab)
                .addTab(secondTab)
                .setChangeListener(new TabViewPager.ITabViewPagerChangeListener() {
                    @Override
                    public void onPageSelected2(int position, View view) {
                        // Tab header views are recoloured only when they are TextViews: the
                        // selected one gets br_6f00ed, and onPageUnselected sets the other back to
                        // br_5a5a5a.
                        if (view instanceof TextView) {
                            ((TextView) view).setTextColor(getContext().getResources().getColor(R.color.br_6f00ed));
                        }
                    }

                    @Override
                    public void onPageUnselected(int position, View view) {
                        if (view instanceof TextView) {
                            ((TextView) view).setTextColor(getContext().getResources().getColor(R.color.br_5a5a5a));
                        }
                    }

                    @Override
                    public void onPageScrolled2(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageScrollStateChanged2(int state) {

                    }
                })
                .build();
        // Called after the pager is built, because it uses firstSwitch and secondSwitch created
        // above.
        applyWindowParams();
    }

    private void applyWindowParams() {
        switchListener = new SwitchBtn.ISwitchListener() {
            @Override
            public void onSwitchOn(int msgId, boolean isInit) {
                // Initial callbacks are ignored, so only later changes reach updateMessageSwitch
                // and its statistics report; onSwitchOff follows the same rule.
                if (!isInit) {
                    LogUtils.b( "huehn initConfigCallBack open isInit : " + isInit);
                    updateMessageSwitch(msgId, true);
                }
            }

            @Override
            public void onSwitchOff(int msgId, boolean isInit) {
                if (!isInit) {
                    LogUtils.b( "huehn initConfigCallBack close isInit : " + isInit);
                    updateMessageSwitch(msgId, false);
                }
            }

            @Override
            public void onSwitchClicked(int msgId, boolean newState) {

            }

        };
        firstSwitch.getSwitchLayoutOne()
                .setTitleText(getContext().getResources().getString(R.string.br_liveroom_chat_setting_fellow_message)).refreshTitle();
        firstSwitch.getSwitchLayoutTwo()
                .setTitleText(getContext().getResources().getString(R.string.br_liveroom_chat_setting_coin_message)).refreshTitle();
        secondSwitch.getSwitchLayoutOne()
                .setTitleText(getContext().getResources().getString(R.string.br_liveroom_chat_setting_fellow_message)).refreshTitle();
        secondSwitch.getSwitchLayoutTwo()
                .setTitleText(getContext().getResources().getString(R.string.br_liveroom_chat_setting_coin_message)).refreshTitle();
        // Each switch reads its starting state from the manager with the same id it then carries,
        // so the id in later callbacks matches the stored setting.
        firstSwitch.getSwitchLayoutOne().getSwitchBtn().setDefaultStatus(LivePublicMessageManager.getInstance().isMessageEnabled(10000))
                .setSwitchId(10000)
                .setSwitchListener(switchListener)
                .setOnDrawable(getContext().getDrawable(R.drawable.br_circle_purple_image_true))
                .refresh();
        firstSwitch.getSwitchLayoutTwo().getSwitchBtn().setDefaultStatus(LivePublicMessageManager.getInstance().isMessageEnabled(10001))
                .setSwitchId(10001)
                .setSwitchListener(switchListener)
                .setOnDrawable(getContext().getDrawable(R.drawable.br_circle_purple_image_true))
                .refresh();
        secondSwitch.getSwitchLayoutOne().getSwitchBtn().setDefaultStatus(LivePublicMessageManager.getInstance().isMessageEnabled(20000))
                .setSwitchId(20000)
                .setSwitchListener(switchListener)
                .setOnDrawable(getContext().getDrawable(R.drawable.br_circle_purple_image_true))
                .refresh();
        secondSwitch.getSwitchLayoutTwo().getSwitchBtn().setDefaultStatus(LivePublicMessageManager.getInstance().isMessageEnabled(20001))
                .setSwitchId(20001)
                .setSwitchListener(switchListener)
                .setOnDrawable(getContext().getDrawable(R.drawable.br_circle_purple_image_true))
                .refresh();
    }


    private void updateMessageSwitch(int msgId, boolean isOpen) {
        // The first setSwitch argument follows the id group: 1 for 10000 to 10002, and 2 for 20000
        // to 20002. Reports use the key for the row kind, with type "0" for the first group and
        // "1" for the second. For example, turning 20001 on calls setSwitch(2, 20001, true) and
        // then reports the coin key with type "1" and status "1". Ids 10002 and 20002 are written
        // without a report.
        switch (msgId) {
            case 10000:
                LivePublicMessageManager.getInstance().setSwitch(1, msgId, isOpen);
                reportSwitchStatus("liveroom/chat/setting/fellow/click", "0", isOpen);
                break;
            case 10001:
                LivePublicMessageManager.getInstance().setSwitch(1, msgId, isOpen);
                reportSwitchStatus("liveroom/chat/setting/coin/click", "0", isOpen);
                break;
            case 10002:
                LivePublicMessageManager.getInstance().setSwitch(1, msgId, isOpen);

                break;
            case 20000:
                LivePublicMessageManager.getInstance().setSwitch(2, msgId, isOpen);
                reportSwitchStatus("liveroom/chat/setting/fellow/click", "1", isOpen);
                break;
            case 20001:
                LivePublicMessageManager.getInstance().setSwitch(2, msgId, isOpen);
                reportSwitchStatus("liveroom/chat/setting/coin/click", "1", isOpen);
                break;
            case 20002:
                LivePublicMessageManager.getInstance().setSwitch(2, msgId, isOpen);
                break;
            default:
                break;
        }
    }

    /**
     * 消息开关的上报
     */
    private void reportSwitchStatus(String statisticsKey, String type, boolean isSwitchOn) {
        // Builds the event parameters: status is "1" when on and "0" when off, and type is passed
        // through unchanged. The event is tagged with the current user id from UserMgr.
        HashMap<String, String> temp = new HashMap<>();
        temp.put("status", isSwitchOn ? "1" : "0");
        temp.put("type", type);
        StatisticsEvent.reportEventWithMap(UserMgr.getInstance().getUdbUserId(), statisticsKey, temp);
    }

    /**
     * Tab model that gives the pager a title and a page view. As an inner class, each instance
     * keeps a reference to its dialog.
     */
    public class MessageTabData extends BaseTabViewPagerData {
        public MessageTabData(String tabTitle, View tabView) {
            super(tabTitle, tabView);
        }
    }
}
