/*
 * Shows the sensitive-word alert (event type 2) as the alert text wrapped in the system-info
 * template. The base class's decoration is inserted where the template's placeholder began. Both
 * the color and text updates are skipped when the notice view is missing.
 */
package com.dallevex.nimo.impl.viewholder;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import com.dallevex.nimo.component.publicscreen_impl.R;
import com.dallevex.nimo.impl.event.LivingRoomMessageEvent;
import com.dallevex.nimo.utils.ResourceUtils;

public class LivingRoomSensitiveWordViewHolder extends BaseLivingRoomViewHolder {
    private Context context;
    private TextView noticeView;

    public LivingRoomSensitiveWordViewHolder(Context context, View itemView, int roomType) {
        super(context, itemView, roomType);
        this.context = context;
        noticeView = itemView.findViewById(R.id.tv_notice);
        applyTextShadow(noticeView);
    }

    @Override
    public void onItemChanged(int position) {
        if (noticeView != null) {
            // The int received is used as a color resource for the notice text.
            noticeView.setTextColor(ResourceUtils.getColorOrDefault(context, position));
        }
    }

    @Override
    public void onLivingRoomMessage(LivingRoomMessageEvent event) {
        if (event.type == 2) {
            String sensitiveAlertNotes = ResourceUtils.getString(R.string.sensitive_alert_notes);
            String message = ResourceUtils.getString(R.string.system_info);
            String messageFull = String.format(message, sensitiveAlertNotes);

            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(messageFull);

            //因为%到最后长度有变，所以确定最后截串的indexOf
            int insetIndexOf = message.indexOf("%");
            // Example: a template "System: %s" gives index 8, which is the first character of the
            // alert text after formatting.
            appendHelperDecoration(insetIndexOf, spannableStringBuilder);

            if (noticeView != null) {
                noticeView.setText(spannableStringBuilder);
            }
        }
    }
}
