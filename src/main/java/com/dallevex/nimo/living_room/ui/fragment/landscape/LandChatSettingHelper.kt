/*
 * Cycles the landscape barrage/chat display area when the settings icon is tapped, and keeps that
 * icon matched to the stored area. onChatModeClick reads the current chat mode from the
 * LandBarrageChatStatusHelper singleton and picks one of three per-mode cyclers. Each cycler
 * computes the next area, swaps the icon, writes the area back and posts a LivingClickEvent
 * carrying it. updateIconForMode only reads the stored area and redraws the icon, so it changes no
 * state. The singleton holds the shared state; when the ImageView is null, the state and the event
 * still update.
 */
package com.dallevex.nimo.living_room.ui.fragment.landscape

import android.widget.ImageView

import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.event.LivingClickEvent
import com.dallevex.nimo.livingroom.manager.status.LandBarrageChatStatusHelper

class LandChatSettingHelper(private val mIvBarrageChatBubbleSetting: ImageView?) {
    companion object {
        private val TAG = LandChatSettingHelper::class.java.simpleName
    }

    /**
     * Barrage area cycles 1 to 2 to 0 to 1, and any value other than 1 or 2 restarts at 1. The
     * icon set here is the one updateIconForMode picks for the new area.
     */
    private fun updateMode1Setting() {
        val currentArea = LandBarrageChatStatusHelper.getInstance().getBarrageArea()
        val nextArea: Int
        when (currentArea) {
            1 -> {
                nextArea = 2
                showIconSetting2()
            }
            2 -> {
                nextArea = 0
                showIconSetting3()
            }
            else -> {
                nextArea = 1
                showIconSetting1()
            }
        }
        // The new area is written to the helper before the event goes out, and event code 2009
        // carries that new area as its value.
        LandBarrageChatStatusHelper.getInstance().setBarrageArea(nextArea)
        EventBusManager.postIfHasSubscriber(LivingClickEvent(2009, nextArea))
    }

    /**
     * Chat bubble area cycles the other way, 2 to 1 to 0 to 2, so any value other than 1 or 2 (0
     * included) moves to 2.
     */
    private fun updateMode2Setting() {
        val currentArea = LandBarrageChatStatusHelper.getInstance().getChatBubbleArea()
        val nextArea: Int
        when (currentArea) {
            1 -> {
                nextArea = 0
                showIconSetting5()
            }
            2 -> {
                nextArea = 1
                showIconSetting4()
            }
            else -> {
                nextArea = 2
                showIconSetting6()
            }
        }
        LandBarrageChatStatusHelper.getInstance().setChatBubbleArea(nextArea)
        EventBusManager.postIfHasSubscriber(LivingClickEvent(1040, nextArea))
    }

    /**
     * Chat room area is a toggle: 1 becomes 0, and anything else becomes 1.
     */
    private fun updateMode3Setting() {
        val currentArea = LandBarrageChatStatusHelper.getInstance().getChatRoomArea()
        val nextArea = if (currentArea == 1) {
            showIconSetting7()
            0
        } else {
            showIconSetting8()
            1
        }
        LandBarrageChatStatusHelper.getInstance().setChatRoomArea(nextArea)
        EventBusManager.postIfHasSubscriber(LivingClickEvent(1041, nextArea))
    }

    private fun showIconSetting1() {
        setIconResource(2131235315)
    }

    private fun showIconSetting2() {
        setIconResource(2131235316)
    }

    private fun showIconSetting3() {
        setIconResource(2131235317)
    }

    private fun showIconSetting4() {
        setIconResource(2131235318)
    }

    private fun showIconSetting5() {
        setIconResource(2131235319)
    }

    private fun showIconSetting6() {
        setIconResource(2131235320)
    }

    private fun showIconSetting7() {
        setIconResource(2131235321)
    }

    private fun showIconSetting8() {
        setIconResource(2131235322)
    }

    /**
     * Does nothing when the view is null or resId is 0 or below, which is how updateIconForMode
     * leaves the icon unchanged for an unknown mode or area.
     */
    private fun setIconResource(resId: Int) {
        mIvBarrageChatBubbleSetting?.apply {
            if (resId > 0) {
                setImageResource(resId)
            }
        }
    }

    /**
     * Chat modes other than 1, 2 or 3 are ignored, with no state change, icon change or event.
     */
    fun onChatModeClick() {
        val currentChatMode = LandBarrageChatStatusHelper.getInstance().getChatMode()
        when (currentChatMode) {
            1 -> {
                updateMode1Setting()
            }
            2 -> {
                updateMode2Setting()
            }
            3 -> {
                updateMode3Setting()
            }
        }
    }

    /**
     * Maps the stored area for the given mode to the icon its cycler shows after moving to that
     * area. For example, mode 2 with chat bubble area 0 gives the icon updateMode2Setting sets
     * when it moves from 1 to 0.
     */
    fun updateIconForMode(currentChatMode: Int) {
        val iconResId = when (currentChatMode) {
            1 -> when (LandBarrageChatStatusHelper.getInstance().getBarrageArea()) {
                1 -> 2131235315
                2 -> 2131235316
                0 -> 2131235317
                else -> 0
            }
            2 -> when (LandBarrageChatStatusHelper.getInstance().getChatBubbleArea()) {
                1 -> 2131235318
                2 -> 2131235320
                0 -> 2131235319
                else -> 0
            }
            3 -> when (LandBarrageChatStatusHelper.getInstance().getChatRoomArea()) {
                1 -> 2131235322
                0 -> 2131235321
                else -> 0
            }
            else -> 0
        }
        setIconResource(iconResId)
    }
}
