/*
 * Keeps one landscape settings icon in step with the active chat mode and that mode's sub-mode,
 * both read from LandBarrageChatStatusHelper. refreshIcon only redraws the icon for a given chat
 * mode. refreshMode advances the sub-mode of the current chat mode: it sets the icon, stores the
 * new sub-mode in the helper and posts a LivingClickEvent whose code depends on the chat mode and
 * whose payload is the new sub-mode. The helper is the only stored state; this class holds nothing
 * but the image view.
 */
package com.dallevex.nimo.livingroom.activity.fragment.landscape;

import android.widget.ImageView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.livingroom.event.LivingClickEvent;
import com.dallevex.nimo.livingroom.manager.status.LandBarrageChatStatusHelper;

import huya.com.libcommon.eventbus.EventBusManager;

public class LandChatSettingHelper {

    public static final String TAG = "LandChatSettingHelper";

    /**
     * May be null. Icon updates are then skipped, but refreshMode still stores and posts the new
     * sub-mode.
     */
    private ImageView settingImage;

    public LandChatSettingHelper(ImageView settingImage) {
        this.settingImage = settingImage;
    }


    /**
     * Chooses a drawable from the chat mode and that mode's sub-mode. Any combination not listed
     * leaves resId at 0, and setIconResource then keeps the current icon. For example, chat mode 3
     * with chat room mode 2 changes nothing.
     */
    public void refreshIcon(int chatMode) {
        int resId = 0;
        if (chatMode == 1) {
            int barrageMode = LandBarrageChatStatusHelper.getInstance().getBarrageMode();
            if (barrageMode == 1) {
                resId = R.drawable.nm_game_setting_barrage_all_selector;
            } else if (barrageMode == 2) {
                resId = R.drawable.nm_game_setting_barrage_half_selector;
            } else if (barrageMode == 0) {
                resId = R.drawable.nm_game_setting_barrage_off_selector;
            }
        } else if (chatMode == 2) {
            int bubbleMode = LandBarrageChatStatusHelper.getInstance().getBubbleMode();
            if (bubbleMode == 1) {
                resId = R.drawable.nm_game_setting_bubble_left_selector;
            } else if (bubbleMode == 2) {
                resId = R.drawable.nm_game_setting_bubble_right_selector;
            } else if (bubbleMode == 0) {
                resId = R.drawable.nm_game_setting_bubble_off_selector;
            }
        } else if (chatMode == 3) {
            int chatroomMode = LandBarrageChatStatusHelper.getInstance().getChatRoomMode();
            if (chatroomMode == 1) {
                resId = R.drawable.nm_game_setting_chatroom_right_selector;
            } else if (chatroomMode == 0) {
                resId = R.drawable.nm_game_setting_chatroom_off_selector;
            }
        }
        setIconResource(resId);
    }

    /**
     * These setters are used by the cycle and toggle methods, so the icon changes right away
     * without rereading the helper.
     */
    private void setChatRoomOffIcon() {
        setIconResource(R.drawable.nm_game_setting_chatroom_off_selector);
    }

    private void setChatRoomRightIcon() {
        setIconResource(R.drawable.nm_game_setting_chatroom_right_selector);
    }

    private void setBubbleLeftIcon() {
        setIconResource(R.drawable.nm_game_setting_bubble_left_selector);
    }

    private void setBubbleRightIcon() {
        setIconResource(R.drawable.nm_game_setting_bubble_right_selector);
    }

    private void setBubbleOffIcon() {
        setIconResource(R.drawable.nm_game_setting_bubble_off_selector);
    }

    private void setBarrageAllIcon() {
        setIconResource(R.drawable.nm_game_setting_barrage_all_selector);
    }

    private void setBarrageHalfIcon() {
        setIconResource(R.drawable.nm_game_setting_barrage_half_selector);
    }

    private void setBarrageOffIcon() {
        setIconResource(R.drawable.nm_game_setting_barrage_off_selector);
    }

    /**
     * A resId of 0 means no match was found, so the image keeps whatever it showed before.
     */
    private void setIconResource(int resId) {
        if (settingImage != null && resId > 0) {
            settingImage.setImageResource(resId);
        }
    }

    /**
     * A chat mode other than 1, 2 or 3 does nothing: no icon change, no stored change and no
     * event.
     */
    public void refreshMode() {
        int barrageState = LandBarrageChatStatusHelper.getInstance().getChatMode();
        if (1 == barrageState) {
            cycleBarrageMode();
        } else if (2 == barrageState) {
            cycleBubbleMode();
        } else if (3 == barrageState) {
            toggleChatRoomMode();
        }
    }

    /**
     * Only 1 counts as on. Any other stored value, including 0 or an unexpected one, switches the
     * chat room to 1 with the right-side icon.
     */
    private void toggleChatRoomMode() {
        int chatRoomState = LandBarrageChatStatusHelper.getInstance().getChatRoomMode();
        int mode;
        if (1 == chatRoomState) {
            mode = 0;
            setChatRoomOffIcon();
        } else {
            mode = 1;
            setChatRoomRightIcon();
        }
        // The value is stored before the event is posted, and the event also carries the new mode
        // as an Integer.
        LandBarrageChatStatusHelper.getInstance().setChatRoomMode(mode);
        LivingClickEvent livingClickEvent = new LivingClickEvent(1041, Integer.valueOf(mode));
        EventBusManager.post(livingClickEvent);
    }

    /**
     * Example: a stored 2 becomes 1 with the left icon, and 1 becomes 0 with the off icon. Any
     * other value, including an unexpected one, becomes 2.
     */
    private void cycleBubbleMode() {
        int bubbleMode = LandBarrageChatStatusHelper.getInstance().getBubbleMode();
        int mode;
        // 1: left, 2: right, 0: off; cycles right -> left -> off -> right
        if (2 == bubbleMode) {
            mode = 1;
            setBubbleLeftIcon();
        } else if (1 == bubbleMode) {
            mode = 0;
            setBubbleOffIcon();
        } else {
            mode = 2;
            setBubbleRightIcon();
        }
        LandBarrageChatStatusHelper.getInstance().setBubbleMode(mode);
        LivingClickEvent livingClickEvent = new LivingClickEvent(1040, Integer.valueOf(mode));
        EventBusManager.post(livingClickEvent);
    }

    /**
     * Example: a stored 1 becomes 2 with the half icon, and 2 becomes 0. Any other value, 0 or one
     * outside the cycle, resets to 1 with the all icon.
     */
    private void cycleBarrageMode() {
        int barrageMode = LandBarrageChatStatusHelper.getInstance().getBarrageMode();
        int mode;
        // 1: all, 2: half, 0: off; cycles all -> half -> off -> all
        if (1 == barrageMode) {
            mode = 2;
            setBarrageHalfIcon();
        } else if (2 == barrageMode) {
            mode = 0;
            setBarrageOffIcon();
        } else {
            mode = 1;
            setBarrageAllIcon();
        }
        // The order is icon first, then stored mode, then event. So by the time the event is
        // posted, the icon and the helper both already show the new value.
        LandBarrageChatStatusHelper.getInstance().setBarrageMode(mode);
        LivingClickEvent livingClickEvent = new LivingClickEvent(2009, Integer.valueOf(mode));
        EventBusManager.post(livingClickEvent);
    }
}
