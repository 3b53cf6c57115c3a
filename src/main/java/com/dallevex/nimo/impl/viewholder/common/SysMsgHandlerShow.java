/*
 * Show-room handler: it sets the icon and all four colors from show-room resources. For type-1
 * events it asks the public-screen feature whether the app is the streamer app and picks the
 * wording from that.
 */
package com.dallevex.nimo.impl.viewholder.common;

import android.content.Context;

import com.dallevex.nimo.api.IPublicScreenApi;
import com.dallevex.nimo.component.publicscreen_impl.R;
import com.dallevex.nimo.impl.FeatureManager;
import com.dallevex.nimo.impl.event.LivingRoomMessageEvent;
import com.dallevex.nimo.impl.viewholder.SysMsgHandler;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.nimobase.MessageNotice;

public class SysMsgHandlerShow extends SysMsgHandler {
    public SysMsgHandlerShow(Context context) {
        super(context);
    }

    @Override
    protected String formatText(LivingRoomMessageEvent event) {
        MessageNotice messageNotice = (MessageNotice) event.getData();
        String extra = messageNotice.sContent;
        String message = ResourceUtils.getString2(R.string.liveroom_system_message);
        // When the feature is not registered, the app is treated as not the streamer app and the
        // normal template is used.
        IPublicScreenApi api = FeatureManager.getFeature(IPublicScreenApi.class);
        boolean isStreamerApp = false;
        if (null != api) {
            isStreamerApp = api.isStreamerApp();
        }
        if (isStreamerApp) {
            // In the streamer app, a fixed string is returned and the notice content is dropped.
            message=ResourceUtils.getString2(R.string.live_room_system_message);
            return message ;
        }
        return String.format(message, extra);
    }

    @Override
    protected void initColors() {
        icon = ResourceUtils.getDrawable2(R.drawable.room_chat_ic_system_msg_for_show);
        nickColor = ResourceUtils.getColorOrDefault(context, R.color.liveroom_liveshow_nickname_text_system);
        textColor = ResourceUtils.getColorOrDefault(context, R.color.color_ffffff);
        highlightColor = ResourceUtils.getColorOrDefault(context, R.color.liveroom_liveshow_nickname_text_system);
        bodyColor = ResourceUtils.getColorOrDefault(context, R.color.color_ffffff);
    }
}
