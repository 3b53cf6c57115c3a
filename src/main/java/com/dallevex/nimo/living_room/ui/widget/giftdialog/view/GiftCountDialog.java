/*
 * Shows a popup list of gift quantities read from the shared GiftSelected number list, plus an
 * extra entry that opens GiftOtherCountDialog for a typed count. The constructor inflates the
 * layout, attaches the adapter, configures the popup and registers the click handlers.
 * showAtAnchor sizes the popup from the list length and places it relative to the anchor view. A
 * chosen count goes to the OnPopWindowsListener, a GiftOtherCount event is posted, and the choice
 * is reported through DataTrackerManager, with one more event when scene is 2.
 */
package com.dallevex.nimo.living_room.ui.widget.giftdialog.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.GiftOtherCount;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.livingroom.manager.gift.GiftSelected;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.ResourceUtils;

import huya.com.libcommon.utils.SystemUI;

import java.util.HashMap;
import java.util.List;

/**
 * 选择礼物数量Dailog
 */
public class GiftCountDialog {
    private View rootView;
    private SnapPlayRecyclerView recyclerView;
    private PopupWindow popupWindow;
    private CountAdapter adapter;
    private OnPopWindowsListener popWindowsListener;
    private Context context;
    private TextView otherCountText;
    /**
     * Built on the first click of the other-count entry and reused afterwards, so its count
     * callback is bound only once.
     */
    private GiftOtherCountDialog otherCountDialog;
    /**
     * Compared with 2 and 3 only: 2 adds a tracking event and dark styling, and 2 or 3 changes row
     * styling and the popup offset.
     */
    private int scene;
    LinearLayout rootLayout;
    /**
     * Forces the dark styling, and in showAtAnchor sets the navigation bar height to zero.
     */
    private boolean isFullScreen;

    public GiftCountDialog(Context context, boolean isFullScreen, int scene) {
        this.context = context;
        this.isFullScreen = isFullScreen;
        this.scene = scene;

        // Inflated without a parent; the PopupWindow supplies the width and height that apply.
        rootView = LayoutInflater.from(this.context).inflate(R.layout.gift_count_dialog, null);
        recyclerView = (SnapPlayRecyclerView) rootView.findViewById(R.id.list_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.context, RecyclerView.VERTICAL, false));
        rootLayout = rootView.findViewById(R.id.llt_gift_count_root);
        otherCountText = rootView.findViewById(R.id.tv_other_count);

        // Must run after rootLayout and otherCountText are looked up, because it styles both of
        // them.
        updateTheme();
        adapter = new CountAdapter();
        recyclerView.setAdapter(adapter);

        // The width is fixed at 130 dp, and the height is replaced in showAtAnchor on each
        // showing; the last argument makes the popup focusable.
        popupWindow = new PopupWindow(rootView, DensityUtil.dip2px(this.context, 130), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // ColorDrawable(0) is fully transparent, so only rootLayout's themed background is
        // visible.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));

        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);

        otherCountText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (otherCountDialog == null) {
                    otherCountDialog = new GiftOtherCountDialog(GiftCountDialog.this.context, new GiftOtherCountDialog.OnCountListener() {
                        @Override
                        public void onCount(int count) {
                            // The typed count is reported before it is forwarded to the listener.
                            reportOtherCount(count);
                            popWindowsListener.onCountSelected(count);
                        }
                    });
                }
                // Posted before the other dialog opens, just as on a list selection.
                EventBusManager.post(new GiftOtherCount());

                otherCountDialog.show();
                // Closing the list popup here also fires the dismiss listener below.
                popupWindow.dismiss();
                reportSelectCount("other");

            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(int position) {
                // The position indexes the same shared list the adapter shows; the size check
                // drops a click whose position is past the end of the current list.
                List<Integer> list = GiftSelected.getInstance().getSelectNumList();
                if (list.size() > position) {
                    int count = list.get(position);
                    popWindowsListener.onCountSelected(count);
                    popupWindow.dismiss();
                    // The count is reported as its decimal text, e.g. 10 becomes "10", while the
                    // other entry reports "other".
                    reportSelectCount(String.valueOf(count));
                    EventBusManager.post(new GiftOtherCount());
                }

            }
        });

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (popWindowsListener != null) {
                    popWindowsListener.onDismiss3();
                }
            }
        });
    }

    private void updateTheme() {
        // Dark styling for these two views applies in full screen, in night mode or in scene 2;
        // scene 3 leaves them in the light style.
        if(isFullScreen || NightShiftManager.getInstance().isNightMode() || scene ==2){
            otherCountText.setTextColor(ResourceUtils.getColor(com.dallevex.nimo.R.color.color_b4b4b4));
            rootLayout.setBackgroundResource(com.dallevex.nimo.R.drawable.bg_gift_count_lan);
            otherCountText.setTextColor(ResourceUtils.getColor(com.dallevex.nimo.R.color.color_ffffff));
        } else {
            otherCountText.setTextColor(ResourceUtils.getColor(com.dallevex.nimo.R.color.color_1e1e1e));
            rootLayout.setBackgroundResource(com.dallevex.nimo.R.drawable.bg_gift_count);
        }
    }

    private void reportOtherCount(int count) {
        HashMap<String, String> params = new HashMap<>();
        String range;
        // Buckets the count into an inclusive range label: 45 gives "31-60" and 300 gives
        // "300-499". Zero and negative counts fall into "1-10".
        if (count <= 10) {
            range = "1-10";
        } else if (count > 10 && count <= 30) {
            range = "11-30";
        } else if (count > 30 && count <= 60) {
            range = "31-60";
        } else if (count > 60 && count <= 299) {
            range = "61-299";
        } else if (count > 299 && count <= 499) {
            range = "300-499";
        } else {
            range = "500+";
        }
        params.put("number_range", range);
        params.put("number", String.valueOf(count));

        // Scene 2 sends an extra event with the same params, and the generic event is sent in
        // every scene.
        if(scene ==2){
            DataTrackerManager.getInstance().onEvent("show_giftshop_numberselect_other", params);
        }
        DataTrackerManager.getInstance().onEvent("giftshop_numberselect_other", params);

    }

    private void reportSelectCount(String count) {
        HashMap<String, String> params = new HashMap<>();
        params.put("number_name", count);

        if(scene ==2){
            DataTrackerManager.getInstance().onEvent("show_giftshop_numberselect_select", params);
        }
        DataTrackerManager.getInstance().onEvent("giftshop_numberselect_select", params);

    }

    /**
     * 显示选择数量浮层
     *
     * @param anchor  锚点
     */
    public void showAtAnchor(View anchor, View parent2) {

        // Does nothing while the popup is already showing, so a repeated call neither moves nor
        // resizes it.
        if (!popupWindow.isShowing()) {

            // Rebinds the rows because the shared list may have changed since the last showing.
            adapter.notifyDataSetChanged();
            int heightIem = DensityUtil.dip2px(context, 33);
            int def = DensityUtil.dip2px(context, 9);
            // One 33 dp row per count, one more row for the other entry, and 9 dp extra; 5 counts
            // give 6 × 33 + 9 = 207 dp, converted to pixels.
            int height = GiftSelected.getInstance().getSelectNumList().size() * heightIem + def + heightIem;
            popupWindow.setHeight(height);


            // instanceof is false for null, so a null context takes the else branch.
            if (context != null && context instanceof Activity) {
                Activity activity = (Activity) context;
                int realHeight = SystemUI.getScreenRealHeight(activity);//屏幕的高
                int offset = DensityUtil.dip2px(context, 3);
                int navHeight = isFullScreen ? 0 : SystemUI.getNavigationBarHeight();//底部导航栏高度
                int contentHeight = 0;

                // Uses the measured height of the content view; it stays 0 when the window or the
                // view is missing.
                if (activity != null && activity.getWindow() != null && activity.getWindow().findViewById(Window.ID_ANDROID_CONTENT) != null) {
                    contentHeight = activity.getWindow().findViewById(Window.ID_ANDROID_CONTENT).getMeasuredHeight();
                }

                // In scenes 2 and 3, a content height that differs from the real screen height
                // adds the navigation bar height. With a 40 px anchor, 3 dp of 9 px and a 120 px
                // bar, the offset is 169 px; without the bar it is 49 px.
                if (scene == 2 ||scene==3) {
                    if (realHeight != contentHeight) {
                        offset = navHeight + anchor.getHeight() + offset;
                    } else {
                        offset = anchor.getHeight() + offset;
                    }
                } else {
                    offset = anchor.getHeight() + offset;
                }

                // Sticks to the trailing edge: END for left-to-right layouts, START when
                // CommonUtil.isRtl() is true.
                int gravity = CommonUtil.isRtl() ? Gravity.START : Gravity.END;

                // Placed against the decor view, so the y offset is counted up from the window
                // bottom; the x offset is three quarters of the anchor width, e.g. 75 px for a 100
                // px anchor.
                popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM | gravity, anchor.getWidth() * 3 / 4, offset);
            } else {
                // Without an Activity the popup is placed in the anchor's window, 1.3 times the
                // anchor height up from the bottom.
                popupWindow.showAtLocation(anchor, Gravity.START | Gravity.BOTTOM, anchor.getWidth() * 3 / 4, (int) (anchor.getHeight() * 1.3));
            }
        }
    }


    /**
     * Every call reads GiftSelected's list afresh, so the rows match the list as of the last
     * notifyDataSetChanged.
     */
    private class CountAdapter extends RecyclerView.Adapter {
        OnItemClickListener itemClickListener;

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItem((ViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return inflateViewHolder(parent, viewType);
        }

        @Override
        public int getItemCount() {
            return GiftSelected.getInstance().getSelectNumList().size();
        }

        public ViewHolder inflateViewHolder(ViewGroup parent,
                                            int viewType) {

            View v = LayoutInflater.from(context).inflate(R.layout.gift_count_dialog_item, parent, false);
            return new ViewHolder(v);
        }

        public void bindItem(ViewHolder holder, final int position) {
            holder.numberText.setText(String.valueOf(GiftSelected.getInstance().getSelectNumList().get(position)));
            // Each bind sets a new listener that holds the position of that bind.
            holder.rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(position);
                    }
                }
            });

        }

        public void setOnItemClickListener(OnItemClickListener listener) {
            itemClickListener = listener;
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            RelativeLayout rootLayout;
            TextView numberText;
            ImageView lineView;

            public ViewHolder(View itemView) {
                super(itemView);
                rootLayout = (RelativeLayout) itemView.findViewById(R.id.rlt_root);
                lineView = (ImageView) itemView.findViewById(R.id.iv_line);
                numberText = (TextView) itemView.findViewById(R.id.tv_number);
                // Unlike updateTheme, scene 3 also gets the dark row styling.
                if(isFullScreen || NightShiftManager.getInstance().isNightMode() || scene ==2 || scene==3){
                    lineView.setBackgroundResource(com.dallevex.nimo.R.color.color_141414);
                    numberText.setTextColor(ResourceUtils.getColor(com.dallevex.nimo.R.color.color_ffffff));
                }
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }


    /**
     * onCountSelected gets both list and typed counts; onDismiss3 is called whenever the popup
     * closes, including after a selection.
     */
    public interface OnPopWindowsListener {
        void onCountSelected(int count);

        void onDismiss3();
    }


    /**
     * Set it before any row or the other entry is clicked, because those paths call the listener
     * without a null check; only the dismiss path checks.
     */
    public void setOnPopWindowsListener(OnPopWindowsListener listener) {
        this.popWindowsListener = listener;
    }


}
