/*
 * Renders system lines for three event types, each into a single text view: an entry welcome (type
 * 1), raw content (type 17) and a per-language system message (type 27). Type 1 rows past the
 * first adapter position drop their top margin. savedTopMargin keeps the original margin so that
 * every later bind can restore it first. After any bind, even one of another type, the text colour
 * is set from whether LandBarrageChatStatusHelper reports chat mode.
 */
package com.dallevex.nimo.livingroom.view.adapter.viewhodler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.websocket.bean.LivingRoomMessageEvent;
import com.dallevex.nimo.livingroom.manager.status.LandBarrageChatStatusHelper;

import com.calnorel.wup.nimobase.MessageNotice;
import com.dallevex.nimo.entity.jce.SystemMessageNotice;
import huya.com.libcommon.utils.LanguageUtil;
import huya.com.libcommon.utils.ResourceUtils;

import java.util.Map;

public class LivingRoomSystemMsgViewHolder extends BaseLivingRoomViewHolder {

    private TextView infoView;
    /**
     * Null until the first type 1 bind at a position above 0. From then on it holds the layout's
     * own top margin and is never overwritten, so the zero set later is never saved here.
     */
    private Integer savedTopMargin;

    public LivingRoomSystemMsgViewHolder(Context context, View itemView, int mode) {
        super(context, itemView, mode);
        infoView = (TextView) itemView.findViewById(R.id.tv_info);
    }

    @Override
    public void bindEvent(LivingRoomMessageEvent message) {
        // Type 1 formats a welcome inside the system-info template. Type 17 shows sContent as is.
        // Type 27 picks a localized message.
        // A row zeroed for an earlier type 1 bind gets its layout margin back first.
        if (savedTopMargin != null) {
            ((RecyclerView.LayoutParams) infoView.getLayoutParams()).topMargin = savedTopMargin;
        }
        if (message.messageType == 1) {
            MessageNotice data = (MessageNotice) message.getData();
            // The notice's sContent is used as the entering user's name in the welcome text.
            String nick = formatName(data.sContent);

            String welcome = String.format(ResourceUtils.getString(R.string.enter_livingroom_system_info), nick);
            String systemInfo = ResourceUtils.getString(R.string.system_info);
            String formattedInfo = String.format(systemInfo, welcome);

            SpannableStringBuilder builder = new SpannableStringBuilder(formattedInfo);
            // There are two format passes, the welcome string first and then the system_info
            // wrapper. The style index comes from the wrapper's first '%'.
            applyTitleStyle(systemInfo.indexOf("%"), builder);

            infoView.setText(builder);
            // Row 0 and rows with no adapter position (-1) keep the restored margin.
            if (getAdapterPosition() > 0) {
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) infoView.getLayoutParams();
                if (savedTopMargin == null) {
                    savedTopMargin = params.topMargin;
                }
                params.topMargin = 0;
            }
        } else if (message.messageType == 17) {
            MessageNotice data = (MessageNotice) message.getData();
            // Type 17 text is set as received, with no template or title style.
            infoView.setText(data.sContent);
        } else if (message.messageType == 27) {

            String mRawSystemMessage;
            SystemMessageNotice systemMessageNotice = (SystemMessageNotice) message.getData();

            String languageId = LanguageUtil.getAppLanguageId();

            Map<String, String> systemMessage = systemMessageNotice.getMSystemMessage();
            infoView.setText("");
            if (systemMessage != null) {
                // The text is looked up by the app's language id. A missing map, missing entry or
                // empty text leaves the view empty.
                mRawSystemMessage = systemMessage.get(languageId);
                if (!TextUtils.isEmpty(mRawSystemMessage)) {
                    String mRawSystemMessageWithTag = ResourceUtils.getString(R.string.system_info);
                    String sSystemMessage = String.format(mRawSystemMessageWithTag, mRawSystemMessage);
                    int systemStart = mRawSystemMessageWithTag.indexOf("%");

                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(sSystemMessage);
                    applyTitleStyle(systemStart, spannableStringBuilder);

                    infoView.setText(spannableStringBuilder);
                }
            }
        }


        // This runs for every event type, including ones that no branch handles, so a reused row
        // always gets the colour for the current chat mode.
        if(LandBarrageChatStatusHelper.getInstance().isChatMode()){
            infoView.setTextColor( context.getResources().getColor(R.color.liveroom_game_chatmode_comment_text_system));
        }else{
            infoView.setTextColor( context.getResources().getColor(R.color.liveroom_game_comment_text_system));
        }
    }
}
