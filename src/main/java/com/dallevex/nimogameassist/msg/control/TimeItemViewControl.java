/*
 * Renders a time-divider row. The holder formats the TimeParam timestamp through
 * TimesUtils.formatRelativeTime, and accepts matches TimeParam alone.
 */
package com.dallevex.nimogameassist.msg.control;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.msg.BaseMsgViewHodler;
import com.dallevex.nimogameassist.utils.TimesUtils;

public class TimeItemViewControl extends BaseItemViewControl {
    @Override
    public BaseMsgViewHodler createViewHolder(ViewGroup parent, int position) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.br_msg_list_item_time_view, parent, false);
        return new BaseMsgViewHodler<TimeParam>(view, this) {
            private TextView timeText;

            @Override
            protected void initViews(View itemView) {
                timeText = (TextView) itemView.findViewById(R.id.msg_list_item_time_tv);
            }

            @Override
            public void bindData(TimeParam data, int position) {
                // data is dereferenced directly, so the param must be non-null.
                timeText.setText(TimesUtils.formatRelativeTime(data.time));
            }
        };
    }

    @Override
    public boolean accepts(Object data) {
        return data instanceof TimeParam;
    }

    /**
     * time is package-private and set once in the constructor. Only code in this package can read
     * it.
     */
    public static class TimeParam {
        long time;
        public TimeParam(long time) {
            this.time = time;
        }
    }
}
