/*
 * Feeds schedule items into a marquee widget: each item view is inflated from one layout, filled
 * with a start date, a logo, a title and a button styled by the item's status, and its click is
 * passed to an optional listener. The status code decides three things: the button look in
 * updateButton, which positions the base class treats as enabled (status 4 or 5), and whether the
 * marquee scrolls at all (isScrollable counts items with status 1 or 2).
 */
package com.dallevex.nimo.room_list.ui.widget.marquee;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallevex.nimo.common.utils.TimeUtils;
import com.dallevex.nimo.commons.views.widget.MarqueeAdapter;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.repository.home.bean.EventsDataBean;
import com.dallevex.nimo.utils.ResourceUtils;

import huya.com.image.manager.ImageLoadManager;

import java.util.List;

public class EventsMarqueeAdapter extends MarqueeAdapter<EventsDataBean.Schedule.ScheduleBean> {
    /**
     * Stays null until setOnAdapterClickListener is called, and clicks are dropped while it is
     * null. It is read when the click happens, so a listener set after binding still receives
     * clicks.
     */
    OnAdapterClickListener listener;

    public interface OnAdapterClickListener {
        void onItemClick(EventsDataBean.Schedule.ScheduleBean scheduleBean, View view, int position);
    }

    public EventsMarqueeAdapter(Context context, List<EventsDataBean.Schedule.ScheduleBean> items) {
        super(context, items);
    }


    @Override
    public View createView() {
        return inflateItemLayout();
    }

    @Override
    public void bindView(View view, int position) {
        // A null item returns at once without touching the view, so a reused view keeps whatever
        // an earlier bind put into it.
        final EventsDataBean.Schedule.ScheduleBean scheduleBean = (EventsDataBean.Schedule.ScheduleBean) getItem(position);
        if (null == scheduleBean) {
            return;
        }
        ImageView ivEventsImage = view.findViewById(R.id.ivEventsImage);
        TextView tvEventTitle = view.findViewById(R.id.tvEventTitle);
        TextView tvEventTime = view.findViewById(R.id.tvEventTime);
        TextView tvBtnState = view.findViewById(R.id.tvBtnState);
        LinearLayout llEventView = view.findViewById(R.id.llEventView);
        ImageView ivBtn = view.findViewById(R.id.ivBtn);
        tvEventTime.setText(TimeUtils.formatDefaultDate(scheduleBean.getStartDate()));
        // A null or empty logo URL loads the placeholder drawable itself as the image instead of
        // loading a URL with a placeholder.
        if (null != scheduleBean.getEventLogo() && !scheduleBean.getEventLogo().equals("")) {
            ImageLoadManager.getInstance().with(context).placeHolder(R.drawable.moren_icon).url(scheduleBean.getEventLogo()).into(ivEventsImage);
        } else {
            ImageLoadManager.getInstance().with(context).res(R.drawable.moren_icon).into(ivEventsImage);
        }
        String eventName = scheduleBean.getEventName();

        List<EventsDataBean.Schedule.ScheduleBean.TeamListBean> teamViewList = scheduleBean.getTeamViewList();
        // Only a list of exactly two teams gives the "event: A vs B" form, with a null team name
        // shown as empty; e.g. event "Final" with teams "X" and null gives "Final: X vs ". Any
        // other count, or a null list, shows the event name alone.
        if (null != teamViewList && teamViewList.size() == 2) {
            String string = teamViewList.get(0).getTeamName() != null ? teamViewList.get(0).getTeamName() : "";
            String string1 = teamViewList.get(1).getTeamName() != null ? teamViewList.get(1).getTeamName() : "";
            tvEventTitle.setText(String.format("%1$s: %2$s vs %3$s", eventName, string, string1));
        } else {
            tvEventTitle.setText(eventName);
        }

        // This runs on every bind so the button follows the item's status; for statuses outside 1
        // to 5 only the text colour is reset.
        updateButton(llEventView, tvBtnState, ivBtn, scheduleBean.getScheduleStatus());

        // Each bind sets a new listener on the reused view, replacing the old one; it captures
        // this bind's item and position.
        llEventView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(scheduleBean, view, position);
                }
            }
        });
    }

    @Override
    public boolean isPositionEnabled(int position) {
        // Only statuses 4 and 5 count as enabled; e.g. an item with status 2 is reported as not
        // enabled.
        return ((EventsDataBean.Schedule.ScheduleBean) getItem(position)).getScheduleStatus() == 4 ||
                ((EventsDataBean.Schedule.ScheduleBean) getItem(position)).getScheduleStatus() == 5;
    }

    @Override
    public boolean isScrollable() {
        // Counts items with status 1 or 2 and stops at the second one found: two or more such
        // items make the marquee not scrollable, while fewer, or a null or empty list, make it
        // scrollable. E.g. statuses [1, 3, 2] reach a count of 2 at the third item and return
        // false; [1, 4, 5] end with a count of 1 and return true.
        int eventsNum = 0;
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                int scheduleStatus = ((EventsDataBean.Schedule.ScheduleBean) items.get(i)).getScheduleStatus();
                if (scheduleStatus == 1 || scheduleStatus == 2) {
                    eventsNum++;
                    if (eventsNum >= 2) {
                        return false;
                    }
                }
            }
        }
        if (eventsNum < 2) {
            return true;
        }
        return false;
    }

    public View inflateItemLayout() {
        return inflate(R.layout.item_events_banner);
    }

    /**
     * The text colour is first reset to white so that only status 4 ends up grey. Each status from
     * 1 to 5 sets a background and a label, and the icon is shown only for status 2. Any other
     * value leaves the background, label and icon as the reused view last had them.
     */
    public void updateButton(LinearLayout llBtnHolder, TextView btn, ImageView ivBtn, int state) {
        btn.setTextColor(ResourceUtils
                .getColor(huya.com.libcommon.R.color.common_color_ffffff));
        if (state == 1) {
            ivBtn.setVisibility(View.GONE);
            llBtnHolder.setBackgroundResource(R.drawable.bg_solid_2dadce_corners100);
            btn.setText(ResourceUtils.getString(R.string.esports_button1));
        } else if (state == 4) {
            ivBtn.setVisibility(View.GONE);
            llBtnHolder.setBackgroundResource(R.drawable.bg_stroke_2dadce_corners100);
            btn.setText(ResourceUtils.getString(R.string.esports_button2));
            btn.setTextColor(ResourceUtils
                    .getColor(huya.com.libcommon.R.color.color_a3a3a3));
        } else if (state == 2) {
            ivBtn.setVisibility(View.VISIBLE);
            llBtnHolder.setBackgroundResource(R.drawable.bg_solid_4996bd_corners100);
            btn.setText(ResourceUtils.getString(R.string.esports_button3));
        } else if (state == 3) {
            llBtnHolder.setBackgroundResource(R.drawable.bg_gradient_4593e6_b262ff_corners100);
            btn.setText(ResourceUtils.getString(R.string.esports_button4));
            ivBtn.setVisibility(View.GONE);
        } else if (state == 5) {
            llBtnHolder.setBackgroundResource(R.drawable.bg_gradient_0bb2e0_2cf496_corners100);
            btn.setText(context.getResources().getString(R.string.esports_button5));
            ivBtn.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces any earlier listener; passing null turns click forwarding off.
     */
    public void setOnAdapterClickListener(OnAdapterClickListener listener) {
        this.listener = listener;
    }

}
