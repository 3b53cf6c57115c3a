/*
 * Shows a bottom-anchored, full-width dialog with four labelled switches, each tied to a message
 * id (50002, 50000, 50001 and 50005). Each switch starts from
 * LivePublicMessageManager.isMessageEnabled for its id. One shared listener sends user changes
 * back through updateMessageSwitch, which calls setSwitch with first argument 3 for any of those
 * ids. initView sets up the window, the view and the listener in that order, so the listener
 * exists before it is handed to the switches.
 */
package com.dallevex.nimogameassist.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.ui.liveroom.publicscreen.manager.LivePublicMessageManager;
import com.dallevex.nimogameassist.view.LiveShowRoomMessageSwitch;
import com.dallevex.nimogameassist.view.SwitchBtn;

/**
 * Description :消息过滤设置
 */
public class MessageShowSwitchDialog extends BaseDialog {
    /**
     * Compound view holding the four switch rows; initView finds it in the layout, so it is null
     * before initView runs.
     */
    private LiveShowRoomMessageSwitch messageSwitch;
    /**
     * One listener shared by all four switches; the msgId it receives tells updateMessageSwitch
     * which setting changed.
     */
    private SwitchBtn.ISwitchListener switchListener;

    public MessageShowSwitchDialog(Context context, DialogBuild.DialogInfo dialogInfo) {
        super(context, R.style.br_rankingDialog, dialogInfo);
    }

    @Override
    protected void initView() {
        super.initView();
        // Window setup runs before setContentView because Android requires requestFeature before
        // any content is added. Padding is cleared and the width is set to MATCH_PARENT so the
        // dialog spans the screen along its bottom-end edge.
        if (getWindow() != null) {
            getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getWindow().setGravity(Gravity.END | Gravity.BOTTOM);
            getWindow().getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            getWindow().setAttributes(layoutParams);
        }
        setContentView(R.layout.br_message_show_switch_dialog);
        messageSwitch = findViewById(R.id.message_show_switch);
        switchListener = new SwitchBtn.ISwitchListener() {
            @Override
            public void onSwitchOn(int msgId, boolean isInit) {
                // Callbacks flagged isInit are skipped, so only changes not reported as initial
                // are written to the manager; onSwitchOff follows the same rule.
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
        // Row titles are set and refreshed first. The rows map to ids as follows: row one 50002,
        // row two 50000, row three 50001, row four 50005.
        messageSwitch.getSwitchLayoutOne()
                .setTitleText(getContext().getResources().getString(R.string.br_liveroom_chat_setting_inside_message)).refreshTitle();
        messageSwitch.getSwitchLayoutTwo()
                .setTitleText(getContext().getResources().getString(R.string.br_liveroom_chat_setting_fellow_message)).refreshTitle();
        messageSwitch.getSwitchLayoutThree()
                .setTitleText(getContext().getResources().getString(R.string.br_liveroom_chat_setting_coin_message)).refreshTitle();
        messageSwitch.getSwitchLayoutFour()
                .setTitleText(getContext().getResources().getString(R.string.br_liveroom_chat_setting_gift_effects)).refreshTitle();
        // Each switch takes its initial state from the manager for the same id it is then given,
        // so the displayed state and the stored setting share one key. The listener and the
        // on-drawable are set before refresh redraws the button.
        messageSwitch.getSwitchLayoutOne().getSwitchBtn().setDefaultStatus(LivePublicMessageManager.getInstance().isMessageEnabled(50002))
                .setSwitchId(50002)
                .setSwitchListener(switchListener)
                .setOnDrawable(getContext().getDrawable(R.drawable.br_circle_purple_image_true))
                .refresh();
        messageSwitch.getSwitchLayoutTwo().getSwitchBtn().setDefaultStatus(LivePublicMessageManager.getInstance().isMessageEnabled(50000))
                .setSwitchId(50000)
                .setSwitchListener(switchListener)
                .setOnDrawable(getContext().getDrawable(R.drawable.br_circle_purple_image_true))
                .refresh();
        messageSwitch.getSwitchLayoutThree().getSwitchBtn().setDefaultStatus(LivePublicMessageManager.getInstance().isMessageEnabled(50001))
                .setSwitchId(50001)
                .setSwitchListener(switchListener)
                .setOnDrawable(getContext().getDrawable(R.drawable.br_circle_purple_image_true))
                .refresh();
        messageSwitch.getSwitchLayoutFour().getSwitchBtn().setDefaultStatus(LivePublicMessageManager.getInstance().isMessageEnabled(50005))
                .setSwitchId(50005)
                .setSwitchListener(switchListener)
                .setOnDrawable(getContext().getDrawable(R.drawable.br_circle_purple_image_true))
                .refresh();
    }

    private void updateMessageSwitch(int msgId, boolean isOpen) {
        // Ids other than the four handled here fall to default and change nothing. For example,
        // turning id 50001 off calls setSwitch(3, 50001, false).
        switch (msgId) {
            case 50000:
                LivePublicMessageManager.getInstance().setSwitch(3, msgId, isOpen);
                break;
            case 50001:
                LivePublicMessageManager.getInstance().setSwitch(3, msgId, isOpen);
                break;
            case 50002:
                LivePublicMessageManager.getInstance().setSwitch(3, msgId, isOpen);
                break;
            case 50005:
                LivePublicMessageManager.getInstance().setSwitch(3, msgId, isOpen);
                break;
            default:
                break;
        }
    }

}
