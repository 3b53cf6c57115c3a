/*
 * Shows event activities as banner pages in a ViewPager and turns taps on them into listener
 * callbacks and tracking events. With two or more activities the list is repeated 4000 times, so
 * the pager seems endless, and getActivityIndex maps each virtual position back with a modulo.
 * instantiateItem takes a page from a one-view recycle slot that destroyItem fills, or inflates a
 * new one, then binds icon, title, start time, booked count and a button whose label and colors
 * depend on status, jumpType and booked. setActivities replaces the data, and getItemPosition
 * forces every page to be rebuilt so the new data shows.
 */
package com.dallevex.nimo.common.widget.event;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.dallevex.nimo.common.utils.EventActivityMrg;
import com.dallevex.nimo.common.utils.TimeUtils;
import com.dallevex.nimo.commons.views.widget.CornersDrawable;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.repository.common.bean.ActivityEventBean;
import com.dallevex.nimo.utils.ResourceUtils;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.CommonApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class BannerAdapter extends PagerAdapter {
    EventBannerViewContainer container;

    private final Context context;
    /**
     * Holds a copy of whatever list setActivities was given; it starts empty and is cleared and
     * refilled in place, never replaced.
     */
    private List activities = new ArrayList(1);
    /**
     * Holds at most one detached page view, because destroyItem clears it before adding.
     */
    private LinkedList recycledViews = new LinkedList();

    EventBannerViewContainer.BannerViewClickListener clickListener;
    /**
     * trackEvent reports 0 as "recommend" and any other value as "search".
     */
    int fromSource;

    /**
     * Forwards to trackEvent; the click listeners in instantiateItem pass the event id that
     * separates whole-page clicks from button clicks.
     */
    static void trackActivityClick(BannerAdapter adapter, ActivityEventBean.Activity activity, String eventId) {
        adapter.trackEvent(activity, eventId);
    }

    public BannerAdapter(Context context, EventBannerViewContainer container, int fromSource) {
        this.context = context;
        this.container = container;
        this.fromSource = fromSource;
    }


    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        View view = (View) object;
        container.removeView(view);
        // Only the most recently destroyed page is kept for reuse; if two pages are destroyed in a
        // row, the first is dropped and only the second can be reused.
        if (recycledViews.size() > 0) {
            recycledViews.clear();
        }
        recycledViews.add(view);
    }

    @Override
    public int getCount() {
        // With zero or one activity the real size is returned, so the pager cannot scroll; with 3
        // activities it reports 3 * 4000 = 12000 positions.
        int activityCount = getActivityCount();
        if (activityCount <= 1) {
            return this.activities.size();
        }
        return activityCount * 4000;
    }


    public int getActivityCount() {
        List list = this.activities;
        return list == null ? 0 : list.size();
    }

    /**
     * Returns null for positions at or past getCount, for an empty list (index 0 is not below size
     * 0), and for negative positions, whose modulo result is negative.
     */
    ActivityEventBean.Activity getActivityAt(int i) {
        if (i < getCount()) {
            int activityIndex = getActivityIndex(i);
            if (activityIndex >= 0 && activityIndex < this.activities.size()) {
                return (ActivityEventBean.Activity) this.activities.get(activityIndex);
            }
        }
        return null;
    }

    /**
     * Caches the five child views of one page and is stored as the page's tag, so a reused page
     * skips the findViewById lookups.
     */
    private class ViewHolder {
        private ImageView icon;
        private TextView timeView;
        private TextView bookedView;
        private TextView titleView;
        private TextView buttonView;

        private ViewHolder() {
        }

        static void setButtonView(ViewHolder viewHolder, TextView textView) {
            viewHolder.buttonView = textView;
        }

        static void setBookedView(ViewHolder viewHolder, TextView textView) {
            viewHolder.bookedView = textView;
        }

        static void setIcon(ViewHolder viewHolder, ImageView imageView) {
            viewHolder.icon = imageView;
        }

        static void setTimeView(ViewHolder viewHolder, TextView textView) {
            viewHolder.timeView = textView;
        }

        static void setTitleView(ViewHolder viewHolder, TextView textView) {
            viewHolder.titleView = textView;
        }

        static TextView getButton(ViewHolder viewHolder) {
            return viewHolder.buttonView;
        }

        static TextView getBookedView(ViewHolder viewHolder) {
            return viewHolder.bookedView;
        }

        static TextView getTitleView(ViewHolder viewHolder) {
            return viewHolder.titleView;
        }

        static TextView getTimeView(ViewHolder viewHolder) {
            return viewHolder.timeView;
        }

        static ImageView getIcon(ViewHolder viewHolder) {
            return viewHolder.icon;
        }
    }

    @Override
    public boolean isViewFromObject(@NonNull View arg0, @NonNull Object arg1) {
        // instantiateItem returns the page view itself as the key object, so identity comparison
        // is enough.
        return arg0 == arg1;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup viewGroup, int position) {
        View view;
        final ViewHolder holder;
        ActivityEventBean.Activity item = getActivityAt(position);

        // The inflated view is not attached by inflate (attachToRoot is false), so both branches
        // add it to the pager themselves.
        if (recycledViews.size() == 0) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_event_bar_item, viewGroup, false);
            viewGroup.addView(view);
            holder = new ViewHolder();
            holder.setIcon(holder, (ImageView) view.findViewById(R.id.icon));
            holder.setTitleView(holder, (TextView) view.findViewById(R.id.tv_title));
            holder.setTimeView(holder, (TextView) view.findViewById(R.id.tv_time));
            holder.setBookedView(holder, (TextView) view.findViewById(R.id.tv_booked));
            holder.setButtonView(holder, (TextView) view.findViewById(R.id.bt_all_activity));
            // The recycled branch below reads this tag back to get the holder without looking the
            // views up again.
            view.setTag(holder);
        } else {
            view = (View) recycledViews.removeFirst();
            viewGroup.addView(view);
            holder = (ViewHolder) view.getTag();
        }

        // A page with no activity is returned unbound, so a reused view keeps the content and
        // listeners from its earlier bind.
        if (item == null)
            return view;

        // Captured so the button listener sees the status as it was at bind time; 1, 2 and 3 each
        // get their own styling below, and any other value clears the button.
        final int status = item.getStatus();

        // Tapping anywhere on the page opens the detail by configId and tracks the "area" event.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    clickListener.onDetailClick(item.getConfigId());
                }

                trackActivityClick(BannerAdapter.this, item, "usr/click/activity_center/area");
            }
        });
        // Status 1 goes by jumpType: 1 opens the url, 2 opens the room, anything else books if not
        // yet booked. Status 2 calls onActivityClick if not yet booked. Other statuses do nothing,
        // but the "button" event is tracked in every case, even with no listener.
        holder.getButton(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    if (status == 1) {
                        if (item.jumpType == 1) { //h5 jump
                            clickListener.onUrlClick(item.url);
                        } else if (item.jumpType == 2) { //room jump
                            clickListener.onRoomClick(item.roomId, item.getUdbUserId());
                        } else {
                            if (item.booked == 0) { //go to subscribe
                                clickListener.onActivityBook(item.getActivityId(), item.getTitle(),
                                        item.getStartTime(), item.getEndTime());
                            }
                        }
                    } else if (status == 2) { //subscribe
                        if (item.getBooked() == 0) { //go to subscribe
                            clickListener.onActivityClick(item.getActivityId(), item.getTitle(),
                                    item.getStartTime(), item.getEndTime());
                        }
                    }
                }

                trackActivityClick(BannerAdapter.this, item, "usr/click/activity_center/button");
            }
        });

        // A null or empty icon sets the default logo straight away; otherwise the loader shows
        // that same logo while loading and on error.
        if (!TextUtils.isEmpty(item.icon)) {
            ImageLoadManager.getInstance().with(context).url(item.icon)
                    .placeHolder(huya.com.libcommon.R.drawable.event_logo)
                    .error(huya.com.libcommon.R.drawable.event_logo)
                    .into(holder.getIcon(holder));
        } else {
            holder.getIcon(holder).setImageResource(huya.com.libcommon.R.drawable.event_logo);
        }

        holder.getTitleView(holder).setText(item.title);

        String time = TimeUtils.formatDefaultTime(item.getStartTime());
        holder.getTimeView(holder).setText(time);
        // The booked count is put into the activity_center5 format string.
        holder.getBookedView(holder).setText(
                String.format(ResourceUtils.getString2(R.string.activity_center5),
                        String.valueOf(item.getBookedNum())));

        // Status 1 gives a filled purple button with white text; the booked case below switches to
        // purple text on a CornersDrawable built from dp1 and dp4.
        if (status == 1) {
            holder.getButton(holder).setTextColor(ResourceUtils.getColor2(huya.com.libcommon.R.color.common_text_white));
            holder.getButton(holder).setBackground(new CornersDrawable(context.getResources().
                    getColor(huya.com.libcommon.R.color.common_borderbutton_purple), CommonApplication.getContext().getResources().getDimension(huya.com.libcommon.R.dimen.dp4)));
            if (item.jumpType == 1) { //h5 jump
                holder.getButton(holder).setText(ResourceUtils.getString2(R.string.activity_center8));
            } else if (item.jumpType == 2) { //room jump
                holder.getButton(holder).setText(ResourceUtils.getString2(R.string.activity_center7));
            } else {
                // Reached only when jumpType is neither 1 nor 2, the same case in which the button
                // listener offers booking.
                if (item.booked == 1) { //booked
                    holder.getButton(holder).setText(ResourceUtils.getString2(R.string.activity_center9));
                    holder.getButton(holder).setTextColor(ResourceUtils.getColor2(huya.com.libcommon.R.color.common_borderbutton_purple));
                    holder.getButton(holder).setBackground(new CornersDrawable(context.getResources().
                            getColor(huya.com.libcommon.R.color.common_borderbutton_purple), (int) CommonApplication.getContext().getResources().
                            getDimension(huya.com.libcommon.R.dimen.dp1), CommonApplication.getContext().getResources().getDimension(huya.com.libcommon.R.dimen.dp4)));
                } else { //go to subscribe
                    holder.getButton(holder).setText(ResourceUtils.getString2(R.string.activity_center6));
                }
            }
        } else if (status == 2) { //subscribe
            if (item.getBooked() == 1) { //booked
                holder.getButton(holder).setText(ResourceUtils.getString2(R.string.activity_center9));
                holder.getButton(holder).setTextColor(ResourceUtils.getColor2(huya.com.libcommon.R.color.common_borderbutton_purple));
                holder.getButton(holder).setBackground(new CornersDrawable(context.getResources().
                        getColor(huya.com.libcommon.R.color.common_borderbutton_purple), (int) CommonApplication.getContext().getResources().
                        getDimension(huya.com.libcommon.R.dimen.dp1), CommonApplication.getContext().getResources().getDimension(huya.com.libcommon.R.dimen.dp4)));
            } else { //go to subscribe
                holder.getButton(holder).setTextColor(ResourceUtils.getColor2(huya.com.libcommon.R.color.common_text_white));
                holder.getButton(holder).setBackground(new CornersDrawable(context.getResources().
                        getColor(huya.com.libcommon.R.color.common_borderbutton_purple), CommonApplication.getContext().getResources().getDimension(huya.com.libcommon.R.dimen.dp4)));
                holder.getButton(holder).setText(ResourceUtils.getString2(R.string.activity_center6));
            }
        } else if (status == 3) { //不跳转
            holder.getButton(holder).setTextColor(ResourceUtils.getColor2(huya.com.libcommon.R.color.common_text_white));
            holder.getButton(holder).setBackground(new CornersDrawable(context.getResources().
                    getColor(huya.com.libcommon.R.color.color_ced0d8), CommonApplication.getContext().getResources().getDimension(huya.com.libcommon.R.dimen.dp4)));
            holder.getButton(holder).setText(ResourceUtils.getString2(R.string.activity_center3));
        } else {
            // Clears the label and background but leaves the text color from any earlier bind of a
            // reused view.
            holder.getButton(holder).setText("");
            holder.getButton(holder).setBackground(null);
        }

        return view;
    }

    /**
     * Maps a virtual pager position to an index in the activity list. For example, position 7 with
     * 3 activities gives 1. An empty list gives 0.
     */
    public int getActivityIndex(int i) {
        return getActivityCount() == 0 ? 0 : i % getActivityCount();
    }

    public void setClickListener(EventBannerViewContainer.BannerViewClickListener listener) {
        this.clickListener = listener;
    }

    public void setFromSource(int fromSource) {
        this.fromSource = fromSource;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    /**
     * A null list is ignored and the old data stays; an empty list clears the pages and notifies.
     */
    public void setActivities(List list) {
        if (list != null) {
            this.activities.clear();
            this.activities.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Sends the activity id, the current user id, the status name and the source; "type" is added
     * only for the button event id.
     */
    private void trackEvent(ActivityEventBean.Activity activity, String eventId) {
        HashMap hashMap = new HashMap();
        hashMap.put("id", String.valueOf(activity.getActivityId()));
        hashMap.put("user_id", String.valueOf(UserMgr.getInstance().getUdbUserId()));
        hashMap.put("status", EventActivityMrg.getInstance().getStatusName(activity.getStatus()));
        if (eventId.equals("usr/click/activity_center/button")) {
            hashMap.put("type", EventActivityMrg.getInstance().getActivityLabel(activity));
        }

        hashMap.put("from", fromSource == 0 ? "recommend" : "search");
        DataTrackerManager.getInstance().track(eventId, hashMap);
    }
}
