/*
 * Shows system notices for event types 37 and 43, whose data is a SystemNoticeChatEvent, and makes
 * the row tappable according to the notice level. renderSystemNotice sets the message text. For
 * levels 1 to 3 it shows the jump arrow and installs a listener that uses the public screen
 * feature to open an H5 page or the gift dialog. Other levels hide the arrow and clear the
 * listener. onLivingRoomMessage wraps all of this in a catch-all.
 */
package com.dallevex.nimo.impl.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.duowan.taf.jce.JceStruct;
import com.dallevex.nimo.api.IPublicScreenApi;
import com.dallevex.nimo.common.utils.WupParser;
import com.dallevex.nimo.component.publicscreen_impl.R;
import com.dallevex.nimo.gifteffect.event.SystemNoticeChatEvent;
import com.dallevex.nimo.impl.FeatureManager;
import com.dallevex.nimo.impl.event.LivingRoomMessageEvent;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.nimobase.SystemChatMessageJumpGiftList;

public class LivingRoomShowSystemNoticeViewHolder extends BaseLivingRoomViewHolder {
    private TextView msgText;
    private final View jumpMoreView;

    public LivingRoomShowSystemNoticeViewHolder(Context context, View itemView, int type) {
        super(context, itemView, type);
        msgText = itemView.findViewById(R.id.tv_normal_msg);
        jumpMoreView = itemView.findViewById(R.id.jump_more);
        applyTextShadow(msgText);
    }

    private void renderSystemNotice(LivingRoomMessageEvent event) {
        // Bold is set even for a null event, before the early return.
        msgText.getPaint().setFakeBoldText(true);
        if (null == event) {
            return;
        }
        // Other event types change nothing, so text, arrow and listener stay as last bound.
        if (event.type == 37
                || event.type == 43) {
            final SystemNoticeChatEvent systemEvent = (SystemNoticeChatEvent) event.getData();
            if (null != systemEvent.message) {
                msgText.setText(systemEvent.message);
            }

            if (systemEvent.noticeLevel == 1
                    || systemEvent.noticeLevel == 2
                    || systemEvent.noticeLevel == 3) {
                jumpMoreView.setVisibility(View.VISIBLE);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IPublicScreenApi api = FeatureManager.getFeature(IPublicScreenApi.class);
                        if (null != api) {
                            if (1 == systemEvent.noticeLevel) {
                                api.openH5(true, systemEvent.sender, null);
                            } else if (2 == systemEvent.noticeLevel) {
                                // Level 2 passes a tag built from the notice type; for example,
                                // type 5 gives "SystemNoticeHardH5-5".
                                String hardH5Param = "SystemNoticeHardH5-" + systemEvent.noticeType;
                                api.openH5(false, systemEvent.sender, hardH5Param);
                            } else if (3 == systemEvent.noticeLevel) {
                                if (null != systemEvent.rawData) {
                                    try {
                                        // Level 3 decodes rawData as a
                                        // SystemChatMessageJumpGiftList and opens the gift dialog
                                        // on its gift id. A decode failure is only logged.
                                        JceStruct jceStruct = WupParser.parseStruct(SystemChatMessageJumpGiftList.class, systemEvent.rawData);
                                        if (jceStruct instanceof SystemChatMessageJumpGiftList) {
                                            api.showGiftDialog(((SystemChatMessageJumpGiftList) jceStruct).iGiftID);
                                        }
                                    } catch (Exception e) {
                                        LogUtil.error("SystemChatMessageNotice", "sJumpData parse error");
                                    }
                                }
                            }
                        }
                    }
                });
            } else {
                // Cleared explicitly because the holder is reused and may still carry a listener
                // from an earlier notice with a level.
                jumpMoreView.setVisibility(View.GONE);
                itemView.setOnClickListener(null);
            }
        }
    }

    @Override
    public void onItemChanged(int textColor) {
        if (null != msgText) {
            msgText.setTextColor(ResourceUtils.getColorOrDefault(context, textColor));
        }
    }

    @Override
    public void onLivingRoomMessage(LivingRoomMessageEvent event) {
        try {
            renderSystemNotice(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
