/*
 * Shows a popup where the user picks a gift quantity from the list held by GiftSelected, or taps a
 * separate entry that opens GiftOtherCountDialog to type a number. The constructor inflates the
 * layout, applies the theme, attaches the adapter, builds the PopupWindow and wires the click
 * handlers. show() sizes and places the popup above an anchor view. A chosen count goes to
 * OnPopWindowsListener.onCountSelected, a closed popup calls onDismiss2, and every choice is sent
 * to DataTrackerManager. setOnPopWindowsListener must be called before any count is picked,
 * because the pick handlers call the listener without checking for null.
 */
package com.dallevex.nimo.livingroom.widget.giftdialog.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.nimo.R;
import com.dallevex.nimo.livingroom.event.GiftOtherCount;
import com.dallevex.nimo.livingroom.manager.gift.GiftSelected;

import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.DensityUtil;
import huya.com.libcommon.utils.ResourceUtils;
import huya.com.libcommon.utils.SystemUI;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;

import java.util.HashMap;
import java.util.List;

public class GiftCountDialog {
    /**
     * Created on the first tap of the other-count entry and reused on later taps.
     */
    private GiftOtherCountDialog mOtherCountDialog;
    private OnPopWindowsListener popWindowsListener;
    private PopupWindow mPopupWindow;
    private View contentView;
    private Context context;
    private SnapPlayRecyclerView listView;
    private CountAdapter adapter;
    LinearLayout rootLayout;
    private TextView otherCountView;
    private boolean fullScreen;
    /**
     * A value of 2 turns on the dark styling, adds the extra "show_" tracking events, and makes
     * show() consider the navigation bar height.
     */
    private int sourceType;

    public GiftCountDialog(Context mContext,boolean fullScreen,int sourceType) {
        this.context = mContext;
        this.fullScreen = fullScreen;
        this.sourceType = sourceType;
        contentView = LayoutInflater.from(this.context).inflate(R.layout.gift_count_dialog, null);
        listView = (SnapPlayRecyclerView) contentView.findViewById(R.id.list_view);
        listView.setLayoutManager(new LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false));
        rootLayout = (LinearLayout)contentView.findViewById(R.id.llt_gift_count_root);
        otherCountView = (TextView) contentView.findViewById(R.id.tv_other_count);

        updateTheme();

        adapter = new CountAdapter();
        listView.setAdapter(adapter);
        // The width is fixed at 130dp. The WRAP_CONTENT height is only a starting value, because
        // show() sets an exact height before each display.
        mPopupWindow = new PopupWindow(contentView, DensityUtil.dip2px(this.context, 130), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The popup gets a fully transparent background drawable together with outside-touchable,
        // so a tap outside the popup dismisses it.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        otherCountView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOtherCountDialog == null) {
                    mOtherCountDialog = new GiftOtherCountDialog(GiftCountDialog.this.context,new GiftOtherCountDialog.OnCountListener(){

                        @Override
                        public void onCount(int count) {
                            trackOtherCount(count);
                            popWindowsListener.onCountSelected(count);
                        }
                    });
                }
                // The GiftOtherCount event is posted and the entry dialog is shown first. Only
                // then is the popup dismissed, and that dismissal triggers onDismiss2.
                EventBusManager.post(new GiftOtherCount());
                mOtherCountDialog.show();

                mPopupWindow.dismiss();

                trackSelectedCount("other");
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                List<Integer> valueList = GiftSelected.getInstance().getCountList();
                // A click position past the end of the current list is ignored. The list is read
                // again at click time, while the position was captured when the row was bound.
                if (valueList.size() > position) {
                    int count = valueList.get(position);
                    popWindowsListener.onCountSelected(count);
                    mPopupWindow.dismiss();
                    trackSelectedCount(String.valueOf(count));
                    EventBusManager.post(new GiftOtherCount());
                }
            }
        });



        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (popWindowsListener != null) {
                    popWindowsListener.onDismiss2();
                }
            }
        });
    }

    private void updateTheme(){
        // Dark styling applies in full screen, in night mode, or when sourceType is 2. ViewHolder
        // repeats this condition, so change both places together.
        if (fullScreen || NightShiftManager.getInstance().isNightMode() == true || sourceType == 2) {
            otherCountView.setTextColor(ResourceUtils.getColor(R.color.color_b4b4b4));
            rootLayout.setBackgroundResource(R.drawable.bg_gift_count_lan);
            otherCountView.setTextColor(ResourceUtils.getColor(R.color.color_ffffff));

        }else {
            otherCountView.setTextColor(ResourceUtils.getColor(R.color.color_1e1e1e));
            rootLayout.setBackgroundResource(R.drawable.bg_gift_count);

        }
    }

    /**
     * Sorts the typed count into a range label. For example, 45 gives "31-60", 300 gives
     * "300-499", and 0 or a negative number gives "1-10". The exact count is sent alongside the
     * label.
     */
    private void trackOtherCount(int count){
        String range;
        if (count <= 10) {
            range = "1-10";
        }else if (count > 10 && count <= 30) {
            range = "11-30";
        }else if (count > 30 && count <= 60) {
            range = "31-60";
        }else if (count > 60 && count <= 299) {
            range = "61-299";
        }else if (count > 299 && count <= 499) {
            range = "300-499";
        }else {
            range = "500+";
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("number_range", range);
        params.put("number", String.valueOf(count));
        // When sourceType is 2, this event is sent in addition to the general event below, not in
        // its place.
        if (sourceType == 2) {
            DataTrackerManager.getInstance().onEvent("show_giftshop_numberselect_other", params);
        }

        DataTrackerManager.getInstance().onEvent("giftshop_numberselect_other", params);
    }

    /**
     * The value is either the picked number as text or the literal "other".
     */
    private void trackSelectedCount(String count){
        HashMap<String, String> numbername = new HashMap<>();
        numbername.put("number_name", count);
        if (sourceType == 2) {
            DataTrackerManager.getInstance().onEvent("show_giftshop_numberselect_select", numbername);
        }
        DataTrackerManager.getInstance().onEvent("giftshop_numberselect_select", numbername);
    }

    public void show(View anchorView,View parentView) {
        // Calling show() while the popup is already visible does nothing.
        if (!mPopupWindow.isShowing()) {
            // The adapter reads GiftSelected live, so this refresh picks up any change to the
            // count list since the last display.
            adapter.notifyDataSetChanged();
            int listLineHeight = DensityUtil.dip2px(context, 33);
            int linearHeight = DensityUtil.dip2px(context, 9);
            // The height is one 33dp row per count, plus one more 33dp row, plus 9dp. For example,
            // 5 counts at density 2 give 5*66 + 66 + 18 = 414 px.
            mPopupWindow.setHeight(GiftSelected.getInstance().getCountList().size() * listLineHeight + listLineHeight + linearHeight);
            // Screen-based placement needs an Activity. Any other context falls back to placing
            // the popup relative to the anchor.
            if(context != null && context instanceof Activity){
                Activity activity = (Activity) context;
                int realScreenHeight = SystemUI.getScreenRealHeight(activity);
                int anchorHeight = anchorView.getHeight();
                int offsetScreenBottom =  DensityUtil.dip2px(context, 3);
                int navigationHeight = fullScreen? 0:SystemUI.getNavigationBarHeight();
                int activityContentViewHeight = 0;
                // The content view height stays 0 when the window or its content view can't be
                // found.
                if( activity != null && activity.getWindow() != null && activity.getWindow().findViewById(android.R.id.content) != null){
                    activityContentViewHeight = activity.getWindow().findViewById(android.R.id.content).getMeasuredHeight();
                }

                int offsetY = 0;
                if (sourceType == 2) {
                    // If the content view fills the whole real screen height, only the 3dp margin
                    // and the anchor height lift the popup. Otherwise the navigation bar height is
                    // added too, which is 0 in full screen.
                    offsetY = realScreenHeight == activityContentViewHeight ? (offsetScreenBottom + anchorHeight) : (offsetScreenBottom + navigationHeight + anchorHeight);
                }else {
                    offsetY = offsetScreenBottom + anchorHeight;
                }

                // The popup is pinned to the end edge of the decor view, or to the start edge in
                // right-to-left layouts. It is then shifted inward by three quarters of the anchor
                // width.
                int horizontalGravity = Gravity.END;
                if(CommonUtil.isLayoutRTL()){
                    horizontalGravity = Gravity.START;
                }
                mPopupWindow.showAtLocation(activity.getWindow().getDecorView(),horizontalGravity|Gravity.BOTTOM, anchorView.getWidth() * 3 / 4, offsetY);

            } else {
                // The y offset is 1.3 times the anchor height, truncated to an int.
                mPopupWindow.showAtLocation(anchorView, (Gravity.START | Gravity.BOTTOM), anchorView.getWidth() * 3 / 4, (int) ((double) anchorView.getHeight() * 1.3));
            }
        }
    }

    public void setOnPopWindowsListener(OnPopWindowsListener mOnWindowListener) {
        this.popWindowsListener = mOnWindowListener;
    }

    public interface OnPopWindowsListener {
        void onCountSelected(int count);

        void onDismiss2();
    }


    /**
     * The row count and row text both come from GiftSelected each time they are needed, so nothing
     * is cached inside the adapter.
     */
    private class CountAdapter extends RecyclerView.Adapter {
        OnItemClickListener itemClickListener;

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItem((ViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
            return createItemView(parent, viewType);
        }


        @Override
        public int getItemCount() {

            return GiftSelected.getInstance().getCountList().size();
        }


        public ViewHolder createItemView(ViewGroup parent, int viewType) {
            View rootView = LayoutInflater.from(context).inflate(R.layout.gift_count_dialog_item, parent, false);
            return new ViewHolder(rootView);
        }

        public void bindItem(final ViewHolder holder, final int position) {
            // The row shows the count at this position. The click below reports the position
            // captured at bind time.
            holder.numberView.setText(String.valueOf(GiftSelected.getInstance().getCountList().get(position)));
            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null){
                        itemClickListener.onItemClick(position);
                    }
                }
            });
        }

        public void setOnItemClickListener(OnItemClickListener listener) {
            itemClickListener = listener;
        }

        /**
         * Theme colours are set only when a holder is created, so recycled holders keep the style
         * chosen at creation. With the light style, the layout's own colours are left unchanged.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            RelativeLayout rootView;
            ImageView lineView;
            TextView numberView;

            public ViewHolder(View itemView) {
                super(itemView);
                rootView = (RelativeLayout) itemView.findViewById(R.id.rlt_root);
                lineView = (ImageView) itemView.findViewById(R.id.iv_line);
                numberView = (TextView) itemView.findViewById(R.id.tv_number);

                // This is the same dark-style condition as updateTheme.
                if (fullScreen || NightShiftManager.getInstance().isNightMode() == true || sourceType == 2) {
                    lineView.setBackgroundResource(R.color.color_141414);
                    numberView.setTextColor(ResourceUtils.getColor(R.color.color_ffffff));

                }

            }
        }
    }

    /**
     * Receives the adapter position of the tapped row, and the receiver looks up the count in
     * GiftSelected.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
