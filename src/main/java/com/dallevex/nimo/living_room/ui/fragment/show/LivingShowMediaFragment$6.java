/*
 * Runnable bound to a LivingShowMediaFragment that, when run, builds a MessageNotice holding the
 * localized subtitle_translation_1 text and posts it on the event bus inside a
 * LivingRoomMessageEvent with event code 48.
 */
package com.dallevex.nimo.living_room.ui.fragment.show;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.impl.event.LivingRoomMessageEvent;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.nimobase.MessageNotice;

/**
 * 展示字幕
 * */
class LivingShowMediaFragment$6 implements Runnable {
    /**
     * Enclosing fragment passed in at construction; run() itself never reads it.
     */
    final /* synthetic */ LivingShowMediaFragment this$0;

    LivingShowMediaFragment$6(LivingShowMediaFragment this$0) {
        this.this$0 = this$0;
    }

    public void run() {
        MessageNotice data = new MessageNotice();
        data.sContent = ResourceUtils.getString(R.string.subtitle_translation_1);
        EventBusManager.post(new LivingRoomMessageEvent(48, data));
    }
}
