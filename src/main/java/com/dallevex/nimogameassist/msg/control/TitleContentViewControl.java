/*
 * Displays TitleContentParam items in the message list: accepts claims that item type,
 * createViewHolder inflates the row, and the returned holder's initViews wires clicks while
 * bindData fills the title, image, content and more area. The holder keeps the bound item through
 * setData, and the shared click listener reads it back with getData, so a click acts on the item
 * last passed to bindData.
 */
package com.dallevex.nimogameassist.msg.control;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.NimoStreamer.EActionType;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.core.util.ToastHelper;
import com.dallevex.nimogameassist.msg.BaseMsgViewHodler;
import com.dallevex.nimogameassist.ui.appsetting.PushWebActivity;
import com.dallevex.nimogameassist.utils.PicassoUtils;

public class TitleContentViewControl extends BaseItemViewControl {

    /**
     * Plain data for one row. An empty title, content, imageUrl or jumpUrl each changes how
     * bindData draws the row.
     */
    public static class TitleContentParam {
        public String title;
        public String content;
        public long time;
        public String imageUrl;
        public String jumpUrl;
        /**
         * Converted with EActionType.convert on click. Only a value that converts to EJump opens
         * jumpUrl.
         */
        public int actionType;
    }

    @Override
    public boolean accepts(Object item) {
        // The type check alone decides the match, so any TitleContentParam is handled here, even
        // one whose fields are all null.
        return item instanceof TitleContentParam;
    }

    @Override
    public BaseMsgViewHodler createViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated with attachToRoot false so that the RecyclerView, not the inflater, adds the
        // row to the parent.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.br_msg_list_item_view1, viewGroup, false);
        return new BaseMsgViewHodler<TitleContentParam>(view, TitleContentViewControl.this) {

            private TextView titleView;
            private ImageView imageView;
            private TextView contentView;
            private View moreLayout;

            @Override
            protected void initViews(final View rootView) {
                titleView = (TextView) rootView.findViewById(R.id.msg_list_item_title_tv);
                imageView = (ImageView) rootView.findViewById(R.id.msg_list_item_image_iv);
                contentView = (TextView) rootView.findViewById(R.id.msg_list_item_content_tv);
                moreLayout = rootView.findViewById(R.id.msg_list_item_more_layout);
                // One listener serves both the whole row and the more area, so either tap takes
                // the same path.
                View.OnClickListener listener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With no data or no jumpUrl nothing happens, not even dispatchItemClick.
                        // This matches bindData hiding the more area when jumpUrl is empty.
                        if (getData() == null || TextUtils.isEmpty(getData().jumpUrl)) {
                            return;
                        }
                        // Example: an actionType that converts to EJump opens PushWebActivity with
                        // the title as its heading. Any other value shows the error toast but
                        // still reaches dispatchItemClick below.
                        if(EActionType.EJump==EActionType.convert(getData().actionType)) {
                            PushWebActivity.start(v.getContext(), getData().title, getData().jumpUrl, "update_nime_data_key");
                        } else {
                            ToastHelper.showShortResId(R.string.br_message_show_error);
                        }
                        if (getControl() != null) {
                            getControl().dispatchItemClick(v, getLayoutPosition(), getData());
                        }
                    }
                };

                moreLayout.setOnClickListener(listener);
                rootView.setOnClickListener(listener);
            }

            @Override
            public void bindData(TitleContentParam data, int position) {
                // Stored before the null check so that a later click sees the new item, or returns
                // early when it is null. A null item leaves the views showing whatever they held
                // before.
                setData(data);
                if (data == null) {
                    return;
                }
                if (!TextUtils.isEmpty(data.title)) {
                    titleView.setText(data.title);
                } else {
                    // A null or empty title is written as one space.
                    titleView.setText(" ");
                }

                if (!TextUtils.isEmpty(data.imageUrl)) {
                    imageView.setVisibility(View.VISIBLE);
                    PicassoUtils.loadImageResPlaceholder(data.imageUrl, imageView, R.drawable.br_msg_item_bg_message_load);
                } else {
                    // GONE takes the image out of the layout, so a row without a picture reserves
                    // no space for it.
                    imageView.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(data.content)) {
                    contentView.setText(data.content);
                } else {
                    contentView.setText(" ");
                }

                if (!TextUtils.isEmpty(data.jumpUrl)) {
                    moreLayout.setVisibility(View.VISIBLE);
                } else {
                    moreLayout.setVisibility(View.GONE);
                }
            }
        };
    }

}
