/*
 * Shows queued operation banners one at a time in a container, posting itself onto the container's
 * message queue. enqueue adds an event and schedules run when no banner is attached. Each run
 * takes the next event, shows it and schedules itself again after 5 seconds; a run that finds the
 * queue empty removes the banner. showCurrentBanner builds the landscape or portrait view and sets
 * its click action from the event's position value.
 */
package com.dallevex.nimo.livingroom.widget;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.websocket.bean.OperationBannerEvent;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.homepage.PageDispatcher;
import com.dallevex.nimo.livingroom.activity.LivingRoomActivity;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.eventbus.bean.FullScreenBean;
import huya.com.libcommon.eventbus.entity.FullScreenEvent;
import com.dallevex.nimo.messagebus.NiMoMessageBus;

import java.util.LinkedList;

public class OperationBannerViewHelper implements Runnable {
    private OperationBannerEvent currentEvent;
    private boolean landscape;
    private View bannerView;
    private LayoutInflater inflater;
    private LinkedList<OperationBannerEvent> pendingEvents;
    private ViewGroup container;


    public void enqueue(OperationBannerEvent event) {
        if (pendingEvents == null) {
            pendingEvents = new LinkedList<>();
        }
        pendingEvents.offer(event);
        // While a banner shows, a new event waits for the next timed run. Example: A and B
        // enqueued before any run give two posts. The first run shows A, its removeCallbacks drops
        // the second post, and B appears 5 seconds later.
        if (!isBannerAttached()) {
            container.post(this);
        }
    }


    @Override
    public void run() {
        currentEvent = pendingEvents != null ? pendingEvents.poll() : null;
        if (currentEvent != null) {
            showCurrentBanner(false);
            // Dropping this runnable's pending posts first leaves only the delayed run scheduled.
            container.removeCallbacks(this);
            container.postDelayed(this, 5000L);
            DataTrackerManager.getInstance().onEvent("liveroom_banner_shown", null);
            if (currentEvent.position == 3) {
                DataTrackerManager.getInstance().onEvent("sys/shown/banner_opening", null);
            }
        } else {
            // The last banner stays up for its full 5 seconds and is removed by the next run that
            // finds nothing queued.
            container.removeView(bannerView);
            bannerView = null;
        }
    }

    /**
     * landscape or portrait
     *
     * @param landscape whether should show landscape banner view
     */
    public void setLandscape(boolean landscape) {
        // Only a real change rebuilds the banner, because each orientation has its own layout.
        if (this.landscape != landscape) {
            this.landscape = landscape;
            showCurrentBanner(true);
        }
    }

    /**
     * With the posted run removed and the queue empty, nothing shows until the next enqueue.
     */
    public void clear() {
        container.removeView(bannerView);
        container.removeCallbacks(this);
        if (pendingEvents != null) {
            pendingEvents.clear();
        }
        bannerView = null;
        currentEvent = null;
    }

    OperationBannerViewHelper(@NonNull ViewGroup container, boolean landscape) {
        this.container = container;
        this.landscape = landscape;
        this.inflater = LayoutInflater.from(container.getContext());
    }

    private boolean isBannerAttached() {
        // A view that is detached, or held by another parent, counts as not attached, so enqueue
        // posts a run.
        return bannerView != null && bannerView.getParent() != null && bannerView.getParent() == container;
    }

    private View inflateBannerView() {
        return landscape ? inflater.inflate(R.layout.operation_banner_view_land_layout, container, false) :
                inflater.inflate(R.layout.operation_banner_view_layout, container, false);
    }

    private void showCurrentBanner(boolean force) {

        if (currentEvent == null) {
            return;
        }

        // force rebuilds the view for a new orientation, and the old view is first removed from
        // whichever parent holds it.
        if (bannerView == null || force) {
            if (bannerView != null) {
                if (bannerView.getParent() != null) {
                    ((ViewGroup) bannerView.getParent()).removeView(bannerView);
                }
            }
            bannerView = inflateBannerView();
            container.addView(bannerView);
        }

        ImageView operationBg = bannerView.findViewById(R.id.operation_bg);
        TextView titleText = bannerView.findViewById(R.id.operation_text);

        // Landscape loads jumpUrl and portrait loads imageUrl, into the same image view id.
        ImageLoadManager.getInstance().with(container.getContext())
                .url(landscape ? currentEvent.jumpUrl : currentEvent.imageUrl)
                .into(operationBg);
        titleText.setText(currentEvent.subtitle);

        // Position 0 leaves the banner without a click action. Any other position gets a listener;
        // branches 1 to 3 choose a target, and every click is tracked even when no branch matches.
        if (currentEvent.position != 0) {
            final PageDispatcher.Builder builder = new PageDispatcher.Builder().with(container.getContext());
            bannerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener reads currentEvent at click time, so it acts on whichever event
                    // is current then. Position 2 opens the browser on actionText only when that
                    // text is non-empty.
                    if (currentEvent.position == 2 && !TextUtils.isEmpty(currentEvent.actionText)) {
                        builder.putExtra("url", currentEvent.actionText);
                        builder.putExtra("title", "");
                        builder.build().navigate(WebBrowserActivity.class);
                    } else if (currentEvent.position == 1) {
                        // startTime and endTime are passed as roomId and anchorId, and a
                        // FullScreenEvent is posted before navigating.
                        builder.putExtra("roomId", currentEvent.startTime);
                        builder.putExtra("anchorId", currentEvent.endTime);
                        builder.putExtra("from", "roombanner");
                        FullScreenBean data = new FullScreenBean(false, true, false);
                        EventBusManager.post(new FullScreenEvent(1001, data));
                        builder.build().navigate(LivingRoomActivity.class);
                    } else if (currentEvent.position == 3) {
                        DataTrackerManager.getInstance().onEvent("usr/click/banner_opening", null);

                        // For this position, the FullScreenEvent is posted only in landscape; 0
                        // then goes out on the message bus channel either way.
                        if (landscape) {
                            FullScreenBean data = new FullScreenBean(false, true, false);
                            EventBusManager.post(new FullScreenEvent(1001, data));
                        }
                        NiMoMessageBus.getInstance().with("lucky_gifit_web", Integer.class)
                                .post(Integer.valueOf(0));
                    }
                    DataTrackerManager.getInstance().onEvent("liveroom_banner_click", null);
                }
            });
        } else {
            bannerView.setOnClickListener(null);
        }
    }
}
