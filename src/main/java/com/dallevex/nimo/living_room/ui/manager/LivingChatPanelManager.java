/*
 * Manages the landscape chat panel fragment. attach finds or adds it in the living_chat_land
 * container, updateChatPanelVisibility shows or hides it from the current chat area settings, and
 * release removes it and drops the reference. Visibility updates do nothing until a panel is
 * attached.
 */
package com.dallevex.nimo.living_room.ui.manager;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dallevex.nimo.living_room.ui.fragment.LivingLandChatPanelFragment;
import com.dallevex.nimo.livingroom.manager.status.LandBarrageChatStatusHelper;

/**
 * Description: 进行渲染面板的 add | hide | show 等操作
 */
public class LivingChatPanelManager {

    private LivingLandChatPanelFragment chatPanel;

    public synchronized void attachChatPanel(FragmentManager fragmentManager) {
        if (null == chatPanel) {
            // Looking up by tag first reuses a panel the fragment manager already holds, such as
            // one restored after recreation, so a second copy is not added.
            chatPanel = (LivingLandChatPanelFragment) fragmentManager.findFragmentByTag(LivingLandChatPanelFragment.class.getSimpleName());
        }
        if (null == chatPanel) {
            chatPanel = LivingLandChatPanelFragment.newInstance();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(com.dallevex.nimo.R.id.living_chat_land, chatPanel, LivingLandChatPanelFragment.class.getSimpleName());
            // Allowing state loss lets the add commit even after state is saved, but the add can
            // then be lost.
            transaction.commitAllowingStateLoss();
        }
    }

    public void updateChatPanelVisibility(boolean show) {
        if (null == chatPanel) {
            return;
        }
        boolean isRenderShow = LandBarrageChatStatusHelper.getInstance().isChatRoomAreaOne();
        boolean isShowBubble = LandBarrageChatStatusHelper.getInstance().isChatBubbleAreaSet();
        // The panel's own manager is used here; it can be null while the panel is not attached to
        // one, and then nothing changes.
        FragmentManager fragmentManager = chatPanel.getFragmentManager();
        if (null != fragmentManager) {
            // The panel shows only when the caller asks for it and either the chat room area or
            // the bubble area is set; every other case hides it.
            if (show && (isRenderShow || isShowBubble)) {
                fragmentManager.beginTransaction().show(chatPanel).commitAllowingStateLoss();
            } else {
                fragmentManager.beginTransaction().hide(chatPanel).commitAllowingStateLoss();
            }
        }
    }

    /**
     * Undoes attachChatPanel: the panel leaves the fragment manager and a later attach adds a new
     * one.
     */
    public synchronized void release(FragmentManager fragmentManager) {
        if (null != chatPanel && null != fragmentManager) {
            fragmentManager.beginTransaction().remove(chatPanel).commitAllowingStateLoss();
        }
        chatPanel = null;
    }
}
