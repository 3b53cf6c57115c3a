/*
 * Renders ErrorMsgParam rows as a single line of text inflated from the error-row layout. accepts
 * matches that type alone.
 */
package com.dallevex.nimogameassist.msg.control;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.msg.BaseMsgViewHodler;

public class ErrorMsgShowControl extends BaseItemViewControl {
    @Override
    public BaseMsgViewHodler createViewHolder(ViewGroup parent, int position) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.br_msg_list_item_error_view, parent, false);
        // When the param is null, the previous text stays in place. This matters because
        // RecyclerView reuses holders.
        return new BaseMsgViewHodler<ErrorMsgParam>(view, this) {
            private TextView messageView;

            @Override
            protected void initViews(View itemView) {
                this.messageView = (TextView) itemView.findViewById(R.id.msg_list_item_error_msg_tv);
            }

            @Override
            public void bindData(ErrorMsgParam data, int position) {
                if (data != null) {
                    messageView.setText(data.message);
                }
            }
        };
    }

    @Override
    public boolean accepts(Object data) {
        return data instanceof ErrorMsgParam;
    }

    /**
     * The holder reads only message.
     */
    public static class ErrorMsgParam {
        public int code;
        public String message;
    }
}
