/*
 * Chooses a gift guide strategy from an A/B group string that VariantGenerator derives from the
 * user id. Group "a" gets the conditional guide, "c" gets the unconditional guide, and "b" or any
 * other value gets none. triggerGuide runs whatever strategy was chosen, and triggerGuideForGroupC
 * runs it only for group "c".
 */
package com.dallevex.nimo.livingroom.manager.giftGuide;

import com.dallevex.nimo.usersystem.manager.UserMgr;

import huya.com.libcommon.utils.VariantGenerator;

public class GiftGuideContext {
    public static final String GIFT_GUIDE_VAR = "gift_guide_var";
    BaseGiftGuide guide;
    String group;

    public GiftGuideContext() {
        loadGuide();
    }

    /**
     * The guide is nulled before the group is checked, so calling this again never keeps a
     * strategy from an earlier group.
     */
    public void loadGuide() {
        // The equals calls below assume genVar returns a non-null string.
        group = VariantGenerator.genVar("ab_testing_file_preference", GIFT_GUIDE_VAR, UserMgr.getInstance().getUdbUserId(), 2);
        guide = null;
        if (group.equals("a")) {
            guide = new ConditionGiftGuide();
        } else if (group.equals("b")) {
            // 空实现, 不设置引导
        } else if (group.equals("c")) {
            guide = new ShowGiftGuide();
        }
    }

    public void triggerGuide() {
        if (guide == null) {
            return;
        }
        guide.trigger();
    }

    /**
     * For any group but "c" this does nothing, even when a guide is set.
     */
    public void triggerGuideForGroupC() {
        if (group.equals("c")) {
            if (guide == null) {
                return;
            }
            guide.trigger();
        }
    }

}
