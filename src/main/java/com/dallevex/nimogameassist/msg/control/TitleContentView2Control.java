/*
 * Renders system-message rows with a title, a body and a "more" area. A click on either the row or
 * that area runs an action chosen by the item's action type. The click listener is created once in
 * initViews, so it reads the current row through getData, which bindData refreshes with setData on
 * every bind. After the action, the click is forwarded through dispatchItemClick to whatever
 * listener is set on the control.
 */
package com.dallevex.nimogameassist.msg.control;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.duowan.NimoStreamer.EActionType;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.core.util.ToastHelper;
import com.dallevex.nimogameassist.msg.BaseMsgViewHodler;
import com.dallevex.nimogameassist.ui.appsetting.PushWebActivity;

public class TitleContentView2Control extends BaseItemViewControl {

    @Override
    public BaseMsgViewHodler createViewHolder(ViewGroup parent, int position) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.br_msg_list_item_view2, parent, false);
        return new BaseMsgViewHodler<ItemParam>(view, this) {
            private TextView titleText;
            private TextView contentText;
            private View moreLayout;

            @Override
            protected void initViews(View itemView) {
                this.titleText = (TextView) itemView.findViewById(R.id.msg_list_item_title2_tv);
                this.contentText = (TextView) itemView.findViewById(R.id.msg_list_item_content2_tv);
                this.moreLayout = itemView.findViewById(R.id.msg_list_item_more2_layout);
                // One listener is shared by the whole row and the more area, so both react the
                // same way.
                View.OnClickListener clickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // If nothing has been bound yet or there is no link, the click does
                        // nothing and is not dispatched.
                        if (getData() == null) {
                            return;
                        }
                        if (!TextUtils.isEmpty(getData().moreUrl)) {
                            // EJump opens the link in PushWebActivity, titled with the row's
                            // title. EJumpLive only shows a toast, and any other action code shows
                            // the generic error toast. Example: a row with a link and an unknown
                            // action code shows the error toast but is still dispatched.
                            if (EActionType.EJump == EActionType.convert(getData().actionType)) {
                                PushWebActivity.start(v.getContext(), getData().title,  getData().moreUrl, "update_nime_data_key");
                            } else if (EActionType.EJumpLive == EActionType.convert(getData().actionType)) {
                                ToastHelper.showShortResId(R.string.br_streamer_manager_massege);

                            } else {
                                ToastHelper.showShortResId(R.string.br_message_show_error);
                            }


                            // Dispatch runs after the action and only for rows that have a link.
                            // getLayoutPosition gives the row's current position in the list.
                            if (getControl() != null) {
                                getControl().dispatchItemClick(v, getLayoutPosition(), getData());
                            }
                        }
                    }
                };
                this.moreLayout.setOnClickListener(clickListener);
                itemView.setOnClickListener(clickListener);
            }

            @Override
            public void bindData(ItemParam data, int position) {
                if (data == null) {
                    return;
                }
                // Stores the param for the shared click listener. A null param returns before this
                // line, so the listener keeps acting on the previously bound row.
                setData(data);
                // Empty values are set explicitly so a reused holder does not show old text.
                if (!TextUtils.isEmpty(data.title)) {
                    titleText.setText(data.title);
                } else {
                    titleText.setText("");
                }
                if (!TextUtils.isEmpty(data.content)) {
                    contentText.setText(data.content);
                } else {
                    contentText.setText("");
                }
                // The more area is visible only when there is a link, matching the click rule that
                // requires moreUrl.
                if (!TextUtils.isEmpty(data.moreUrl)) {
                    moreLayout.setVisibility(View.VISIBLE);
                } else {
                    moreLayout.setVisibility(View.GONE);
                }
            }
        };
    }

    @Override
    public boolean accepts(Object data) {
        return data instanceof ItemParam;
    }

    /**
     * actionType holds a raw code that is converted with EActionType.convert only when the row is
     * clicked.
     */
    public static class ItemParam {
        public long msgId;
        public int msgType;
        public String title;
        public String content;
        public String moreUrl;

        public int actionType;
    }
}
