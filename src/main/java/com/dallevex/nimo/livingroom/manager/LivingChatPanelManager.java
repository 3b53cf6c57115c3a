/*
 * Keeps one landscape chat panel fragment and switches whether it is visible. attachChatPanel
 * reuses a fragment that the fragment manager already holds under the class-name tag. If there is
 * none, it adds a new, hidden one to the caller's transaction. updateChatPanelVisibility then
 * shows or hides that same fragment with an immediate commit, and it does nothing until attach has
 * set the field.
 */
package com.dallevex.nimo.livingroom.manager;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.dallevex.nimo.R;
import com.dallevex.nimo.livingroom.activity.fragment.LivingLandChatPanelFragment;
import com.dallevex.nimo.livingroom.manager.status.LandBarrageChatStatusHelper;

import huya.com.libcommon.utils.CommonViewUtil;

public class LivingChatPanelManager {
    private LivingLandChatPanelFragment chatPanelFragment;

    /**
     * The caller owns the transaction and must commit it, because this method only queues the add
     * and hide. Looking up the tag first keeps a restored panel from being added a second time.
     */
    public synchronized void attachChatPanel(FragmentManager fragmentManager, FragmentTransaction fragmentTransaction) {
        if (chatPanelFragment == null) {
            chatPanelFragment = (LivingLandChatPanelFragment) fragmentManager.findFragmentByTag(LivingLandChatPanelFragment.class.getSimpleName());
        }

        if (chatPanelFragment == null) {
            chatPanelFragment = LivingLandChatPanelFragment.newInstance();
            fragmentTransaction.add(R.id.living_chat_land, chatPanelFragment, LivingLandChatPanelFragment.class.getSimpleName());
            // The panel starts hidden, so it appears only after updateChatPanelVisibility decides
            // to show it.
            fragmentTransaction.hide(chatPanelFragment);
        }
    }

    public void updateChatPanelVisibility(boolean show) {
        if (chatPanelFragment == null) {
            return;
        }
        boolean showBarrage = LandBarrageChatStatusHelper.getInstance().isShowBarrage();
        boolean showChat = LandBarrageChatStatusHelper.getInstance().isShowChat();

        FragmentManager fragmentManager = chatPanelFragment.getCompatFragmentManager();
        if (fragmentManager != null && CommonViewUtil.isValidActivity(chatPanelFragment.getActivity())) {
            // The panel is shown only when the caller asks and the barrage or the chat is enabled.
            // For example, show true with both flags false still hides it.
            if (show && (showBarrage || showChat)) {
                fragmentManager.beginTransaction().show(chatPanelFragment).commitNowAllowingStateLoss();
            }
            else {
                fragmentManager.beginTransaction().hide(chatPanelFragment).commitNowAllowingStateLoss();
            }
        }
    }
}
