/*
 * Shows a popup list of hot-word phrases above an anchor view and, when one is tapped, sends it as
 * a barrage message through the activity's BarrageViewModel. Each show() reloads the words from
 * LivingRoomManager, sizes the ListView to at most six rows, places the popup from the anchor's
 * screen position and logs a tracking event; a tap logs another. The host activity is held only
 * weakly, and show() and the tap handler check isActivityGone() before using it. Every dismissal
 * reaches the OnCloseListener through the popup's dismiss listener.
 */
package com.dallevex.nimo.livingroom.widget;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.livingroom.event.OnHotWordsSendEvent;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.viewmodel.BarrageViewModel;
import com.dallevex.nimo.usersystem.manager.UserMgr;

import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.utils.DensityUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HotWordsListDialog {

    private ListView listView;
    private PopupWindow popupWindow;
    /**
     * Set by each show() and read when a word is tapped, to tag the send event as by_guide or
     * no_guide.
     */
    private boolean fromGuide;
    private OnCloseListener closeListener;
    private boolean fullScreen;    // 是否是全屏
    /**
     * Weak, so an open popup does not keep a finished activity reachable; code checks
     * isActivityGone() before calling get().
     */
    private WeakReference<Activity> activityRef;
    /**
     * Created lazily by the first show() and reused afterwards; measureListHeight() needs it to
     * exist.
     */
    private WordsListAdapter adapter;

    /**
     * Inflates the content with a background that matches the screen mode, then wraps it in a
     * focusable popup 240 dp wide whose height follows its content.
     */
    public HotWordsListDialog(Activity activity, boolean fullScreen) {
        this.activityRef  = new WeakReference<>(activity);
        this.fullScreen = fullScreen;
        View contentView = LayoutInflater.from(activity).inflate(R
                .layout.hot_words_list_dialog, null);
        if (this.fullScreen) {
            contentView.setBackgroundResource(R.drawable.bg_hot_words_langscape);
        } else {
            contentView.setBackgroundResource(R.drawable.bg_hot_words_portait);
        }
        listView = contentView.findViewById(R.id.list_view);
        popupWindow = new PopupWindow(contentView,
                DensityUtil.dip2px(NiMoApplication.getContext(), 240),
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true);

        // INPUT_METHOD_NEEDED keeps the popup usable alongside the soft keyboard, so the user can
        // still operate the input method while it is shown.
        popupWindow.setInputMethodMode(PopupWindow
                .INPUT_METHOD_NEEDED);

        // A transparent background together with outside touch lets a tap outside the popup
        // dismiss it.
        popupWindow.setBackgroundDrawable(new
                ColorDrawable(0));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // Runs on every dismissal path: dismiss(), an outside tap, or a send by a logged-in user.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (closeListener != null) {
                    closeListener.onClose();
                }
            }
        });
    }

    /**
     * Builds the adapter and its click handler only once, but reloads the words on every call, so
     * each opening shows the current hot-word list.
     */
    private void setupAdapter() {
        if (adapter == null) {
            adapter = new WordsListAdapter();
            listView.setAdapter(adapter);
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Taps that arrive after the activity has finished or been destroyed are
                    // ignored.
                    if (isActivityGone()) {
                        return;
                    }
                    Activity activity = activityRef.get();
                    // The position indexes the copy the adapter took when the popup opened, so it
                    // matches the row shown.
                    List<String> hotWordList = adapter.words;
                    // With no words, no row can match the position, so nothing is sent or logged.
                    if (hotWordList == null || hotWordList.size() == 0) {
                        return;
                    }
                    String content = hotWordList.get(position);
                    // The barrage is sent only through a FragmentActivity, because
                    // ViewModelProviders.of needs one; the login check and the tracking below run
                    // either way.
                    if (activity instanceof FragmentActivity) {
                        BarrageViewModel barrageViewModel = ViewModelProviders.of((FragmentActivity) activity).get(BarrageViewModel.class);
                        barrageViewModel.sendBarrage(activity,content, LivingRoomManager.getInstance().getBarrageType());
                    }
                    // When the user is not logged in, the popup stays open and no
                    // OnHotWordsSendEvent is posted, although the send call above has still run.
                    if (UserMgr.getInstance().isLoggedIn()) {
                        popupWindow.dismiss();
                        EventBusManager.post(new OnHotWordsSendEvent(content, fullScreen));
                    }

                    // The tap is logged whether or not the user is logged in.
                    Map<String, String> properties = new HashMap<>();
                    if (fromGuide) {
                        properties.put("type", "by_guide");
                    } else {
                        properties.put("type", "no_guide");
                    }
                    DataTrackerManager.getInstance().onEvent("live_hot_sent", properties);

                }
            });
        }

        // Each call copies the current list into the adapter and replaces the words from the
        // previous opening.
        List<String> hotWordList = LivingRoomManager.getInstance().getHotWordsProperty().getPropertiesValue();
        adapter.setWords(hotWordList);
    }

    public interface OnCloseListener {
        void onClose();
    }

    /**
     * Dismisses only a popup that is showing; the dismissal then reaches the OnCloseListener.
     */
    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public boolean isShowing() {
        return (popupWindow != null && popupWindow.isShowing());
    }

    /**
     * Measures one row with spec 0 (unspecified, size 0) and multiplies by the word count, capped
     * at six rows. It then fixes the ListView height to that value, so longer lists scroll.
     * Example: 40 px rows give 120 px for 3 words and 240 px for 9 words. With no words a bare row
     * is still inflated, but the height is 0. setupAdapter() must run first.
     */
    private int measureListHeight() {
        View temp = adapter.getView(0, null, listView);
        temp.measure(0,0);
        int listHeight = 0;
        if (adapter.getCount() <= 6)
            listHeight = temp.getMeasuredHeight() * adapter.getCount();
        else
            listHeight = temp.getMeasuredHeight() * 6;

        ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = listHeight;
        listView.setLayoutParams(layoutParams);

        return listHeight;
    }
    /**
     * Returns at once if the activity is gone or the popup is already showing. Otherwise it
     * records fromGuide, refreshes and sizes the list, then places the popup above the anchor.
     */
    public void show(View anchor, boolean fromGuide) {
        if (isActivityGone()) {
            return;
        }
        Activity activity = activityRef.get();
        if (popupWindow == null || popupWindow.isShowing()) {
            return;
        }
        this.fromGuide = fromGuide;
        setupAdapter();
        int listHeight = measureListHeight();

        // Offsets are screen coordinates, because the popup is placed against the decor view with
        // START|TOP. Portrait example: an anchor at x=500, y=1600 that is 100 px square, a 240 px
        // list and 30 dp = 90 px give x = 500 - 50 + 90 = 540 and y = 1600 - (240 + 40) = 1320.
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        int offsetX = location[0] - anchor.getWidth() / 2;
        int offsetY;
        if (!fullScreen) {
            offsetX += DensityUtil.dip2px(activity, 30);
            offsetY = location[1] - (int) (listHeight + anchor.getHeight() * 0.4);
        } else {
            // In full screen the horizontal offset replaces the earlier value with the anchor's
            // left edge minus 50 dp, and the popup rises by 0.7 of the anchor height instead of
            // 0.4.
            offsetY = location[1] - (int) (listHeight + anchor.getHeight() * 0.7);
            offsetX = location[0] - DensityUtil.dip2px(activity, 50);
        }

        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.START|Gravity.TOP,
                offsetX, offsetY);

        // live_hot_up is logged on each opening, together with the screen mode.
        Map<String, String> properties = new HashMap<>();
        if (fullScreen) {
            properties.put("screen", "full");
        } else {
            properties.put("screen", "non-full");
        }
        DataTrackerManager.getInstance().onEvent("live_hot_up", properties);

    }

    public void setOnCloseListener(OnCloseListener listener) {
        closeListener = listener;
    }


    /**
     * Keeps its own list and copies the given words into it, so the click position indexes exactly
     * the rows on screen.
     */
    private class WordsListAdapter extends BaseAdapter {
        List<String> words = new ArrayList<>();
        OnItemClickListener itemClickListener;
        public void setWords(List<String> words) {

            // Clearing first means null or empty input leaves the adapter empty rather than
            // keeping the previous words.
            this.words.clear();

            if (words == null || words.size() <= 0) {
                return;
            }

            this.words.addAll(words);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return words.size();
        }

        @Override
        public Object getItem(int i) {
            return words.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {

            // Inflates with the live activity's context and falls back to the application context.
            // Colors are set once here by screen mode, which is fixed for this dialog, so recycled
            // rows keep the right colors.
            if (view == null) {
                if (isActivityGone()) {
                    view = LayoutInflater.from(NiMoApplication.getContext()).inflate(R.layout.hot_words_list_item,
                            viewGroup, false);
                } else {
                    view = LayoutInflater.from(activityRef.get()).inflate(R.layout.hot_words_list_item,
                            viewGroup, false);
                }
                ViewHolder holder = new ViewHolder();
                holder.wordView = view.findViewById(R.id.tv_word);
                holder.cutLineView = view.findViewById(R.id.cut_line);
                if (fullScreen) {
                    holder.wordView.setTextColor(Color.WHITE);
                    holder.cutLineView.setBackgroundColor(0x20ffffff);
                } else {
                    holder.wordView.setTextColor(viewGroup.getContext().getResources().getColor(R.color.common_text_color_grey));
                    holder.cutLineView.setBackgroundColor(viewGroup.getContext().getResources().getColor(R.color.common_bg_divider));
                }
                view.setTag(holder);
            }

            ViewHolder holder = (ViewHolder) view.getTag();

            // Out-of-range positions, such as row 0 measured for an empty list, return the row
            // with no text or listener.
            if (getCount() <= 0 || i >= getCount()) {
                return view;
            }

            holder.wordView.setText(getItem(i).toString());
            // The listener is set again on every bind, so a recycled view reports its current
            // position i.
            holder.wordView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(i);
                    }
                }
            });

            // The divider under the last row is hidden; INVISIBLE keeps its space, so that row
            // stays as tall as the others, which measureListHeight() assumes.
            if (i == getCount() - 1) {
                holder.cutLineView.setVisibility(View.INVISIBLE);
            } else {
                holder.cutLineView.setVisibility(View.VISIBLE);
            }

            return view;
        }

        public void setOnItemClickListener(OnItemClickListener listener) {
            itemClickListener = listener;
        }

        class ViewHolder {
            TextView wordView;
            View cutLineView;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
    /**
     * Treats a missing or cleared reference as gone. isDestroyed() exists only from API 17, so
     * older devices check isFinishing() alone.
     */
    private boolean isActivityGone() {
        if (activityRef == null || (activityRef != null && activityRef.get() == null)) {
            return true;
        }
        Activity activity = activityRef.get();
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return activity.isFinishing() || activity.isDestroyed();
        } else {
           return activity.isFinishing();
        }
    }
}
