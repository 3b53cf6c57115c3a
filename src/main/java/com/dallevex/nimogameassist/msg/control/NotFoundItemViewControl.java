/*
 * Renders a hint row for items that have no other view. Its background, text color and text come
 * from a NotFountHint param, and the layout's own look is kept for anything left unset.
 */
package com.dallevex.nimogameassist.msg.control;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.msg.BaseMsgViewHodler;

public class NotFoundItemViewControl extends BaseItemViewControl {
    @Override
    public BaseMsgViewHodler createViewHolder(ViewGroup parent, int position) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.br_msg_list_item_notfound_view, parent, false);
        // A null param leaves the reused views exactly as they were.
        return new BaseMsgViewHodler<NotFountHint>(view, this) {
            private TextView hintText;
            private View hintLayout;

            @Override
            protected void initViews(View itemView) {
                hintLayout = itemView.findViewById(R.id.msg_item_notfound_layout);
                hintText = (TextView) itemView.findViewById(R.id.msg_item_notfound_textview);
            }

            @Override
            public void bindData(NotFountHint data, int position) {
                if (data == null) {
                    return;
                }
                // For both backgroundRes and textColor, zero means "not set". A reused holder
                // therefore keeps the previous row's background and color when these are 0.
                if (data.backgroundRes != 0) {
                    hintLayout.setBackgroundResource(data.backgroundRes);
                }
                if (data.textColor != 0) {
                    hintText.setTextColor(data.textColor);
                }
                // Null or empty text falls back to the generic error string.
                if (!TextUtils.isEmpty(data.text)) {
                    hintText.setText(data.text);
                } else {
                    hintText.setText(R.string.br_message_show_error);
                }
            }
        };
    }

    @Override
    public boolean accepts(Object data) {
        return data instanceof NotFountHint;
    }

    /**
     * Any field left at null or 0 means "use the layout default".
     */
    public static class NotFountHint {
        public String text;
        public int backgroundRes;
        public int textColor;
    }
}
