/*
 * Turns event schedule entries into marquee rows. bindView fills one recycled row with the logo,
 * start time, and event and team text. It then styles the action button by schedule status through
 * applyStatusStyle. The same status codes steer the marquee: disabled and pending entries are
 * reported as items to skip, and scrolling is allowed only when at least two entries are active or
 * live. Taps on the action button go to an optional OnAdapterClickListener.
 */
package com.dallevex.nimo.homepage.widget.marquee;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.utils.TimeUtils;
import com.dallevex.nimo.repository.home.bean.EventsDataBean;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.utils.ResourceUtils;

import java.util.List;

public class EventsMarqueeAdapter extends MarqueeAdapter<EventsDataBean.Schedule.ScheduleBean> {

    /**
     * Schedule status codes as returned by getScheduleStatus; the styling and the skip and scroll
     * checks below compare against these values.
     */
    public static final int STATUS_ACTIVE = 1;
    public static final int STATUS_LIVE = 2;
    public static final int STATUS_ENDED = 3;
    public static final int STATUS_DISABLED = 4;
    public static final int STATUS_PENDING = 5;

    /**
     * Receives action-button taps; while null, taps are ignored.
     */
    OnAdapterClickListener clickListener;
    public interface OnAdapterClickListener {
        void onItemClick(EventsDataBean.Schedule.ScheduleBean item, View view, int position);
    }

    public EventsMarqueeAdapter(Context context, List<EventsDataBean.Schedule.ScheduleBean> item) {
        super(context, item);
    }

    /**
     * Inflates one row; createView and createView(int) inflate the same layout, so any row can
     * show any position.
     */
    public View createItemView() {
        return inflateLayout(R.layout.home_events_item);
    }

    @Override
    public View createView() {
        return createItemView();
    }

    @Override
    public void bindView(View view, final int position) {
        EventsDataBean.Schedule.ScheduleBean item = getItem(position);
        // getItem returns null past the end of the list or for a null list, and the row then keeps
        // whatever it showed before.
        if (null == item) {
            return;
        }
        ImageView eventIcon = view.findViewById(R.id.iv_icon);
        TextView teamText = view.findViewById(R.id.tv_team);
        TextView timeText = view.findViewById(R.id.tv_time);
        TextView actionText = view.findViewById(R.id.tv_action);
        LinearLayout actionLayout = view.findViewById(R.id.llt_action);
        ImageView playIcon = view.findViewById(R.id.iv_play);

        timeText.setText(TimeUtils.formatTime(item.getStartDate()));
        // A missing or empty logo shows the default drawable directly; otherwise the URL is loaded
        // with that drawable as placeholder.
        if (null == item.getEventLogo() || item.getEventLogo().equals("")) {
            ImageLoadManager.getInstance().with(context).res(R.drawable.moren_icon).into(eventIcon);
        } else {
            ImageLoadManager.getInstance().with(context).placeHolder(R.drawable.moren_icon).url(item.getEventLogo()).into(eventIcon);
        }

        String eventName = item.getEventName();
        List<EventsDataBean.Schedule.ScheduleBean.TeamListBean> teamList = item.getTeamViewList();
        // Only exactly two teams give the versus form, e.g. event "Cup" with teams "A" and "B"
        // gives "Cup: A vs B"; a null team name prints as empty, and any other team count shows
        // the event name alone.
        if (null != teamList && teamList.size() == 2) {
            String desc = "%1$s: %2$s vs %3$s";
            teamText.setText(String.format(desc
                    , eventName
                    , teamList.get(0).getTeamName() != null ? teamList.get(0).getTeamName() : ""
                    , teamList.get(1).getTeamName() != null ? teamList.get(1).getTeamName() : ""));
        } else {
            teamText.setText(eventName);
        }

        applyStatusStyle(actionLayout, actionText, playIcon, item.getScheduleStatus());

        // The listener is set again on every bind because rows are recycled, so a tap reports the
        // item and position of the latest bind and passes the row view, not the button.
        actionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onItemClick(item, view, position);
                }
            }
        });
    }

    @Override
    public boolean isItemDisabled(int position) {
        // Disabled and pending entries count as disabled, which MarqueeView uses to skip them when
        // picking the next item.
        return getItem(position).getScheduleStatus() == STATUS_DISABLED
                || getItem(position).getScheduleStatus() == STATUS_PENDING;
    }

    @Override
    public boolean isScrollDisabled() {
        // Returns false as soon as a second active or live entry is found, e.g. statuses [3, 1, 4,
        // 2] stop at the fourth entry; a null list or fewer than two such entries keeps scrolling
        // disabled.
        if (null != items) {
            int count = 0;
            for (int i = 0; i < items.size(); i++) {
                int status = items.get(i).getScheduleStatus();
                if (status == STATUS_ACTIVE || status == STATUS_LIVE) {
                    count ++;
                    if (count >= 2) {
                        return false;
                    }
                }
            }
            if (count >= 2) {
                return false;
            }
        }
        return true;
    }

    @Override
    public View createView(int position) {
        return inflateLayout(R.layout.home_events_item);
    }

    public void applyStatusStyle(LinearLayout action, TextView text, ImageView play, int style) {
        // White is set first because a recycled row may still carry the grey text of a disabled
        // status; a status outside the five codes changes nothing else, so the row keeps its
        // previous button style.
        text.setTextColor(ResourceUtils.getColor(R.color.common_color_ffffff));
        if (style == STATUS_ACTIVE) {
            play.setVisibility(View.GONE);
            action.setBackgroundResource(R.drawable.btn_yellow_radius16);
            text.setText(ResourceUtils.getString(R.string.esports_button1));
        } else if (style == STATUS_DISABLED) {
            play.setVisibility(View.GONE);
            action.setBackgroundResource(R.drawable.btn_gray_square_radius16);
            text.setText(ResourceUtils.getString(R.string.esports_button2));
            text.setTextColor(ResourceUtils.getColor(R.color.color_a3a3a3));
        } else if (style == STATUS_LIVE) {
            play.setVisibility(View.VISIBLE);
            action.setBackgroundResource(R.drawable.btn_red_radius16);
            text.setText(ResourceUtils.getString(R.string.esports_button3));
        } else if (style == STATUS_ENDED) {
            action.setBackgroundResource(R.drawable.btn_gray_radius16);
            text.setText(ResourceUtils.getString(R.string.esports_button4));
            play.setVisibility(View.GONE);
        } else if (style == STATUS_PENDING) {
            action.setBackgroundResource(R.drawable.btn_blue_radius16);
            text.setText(context.getResources().getString(R.string.esports_button5));
            play.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces any previous listener; passing null stops tap forwarding.
     */
    public void setOnAdapterClickListener(OnAdapterClickListener listener) {
        clickListener = listener;
    }
}
