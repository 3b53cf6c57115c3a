/*
 * Shows queued banner events one at a time in a container, each for five seconds. enqueue adds an
 * event and, when no banner view is attached, posts this Runnable to the container. run takes the
 * next event, fills the banner and reposts itself after 5000 ms, and removes the banner once the
 * queue is empty. setShown rebuilds the banner for the current event, and clear drops the view,
 * the pending callback and the queue. No state here is synchronised, and run executes on the
 * thread that handles the container's posted Runnables.
 */
package com.dallevex.nimogameassist.view.gift;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.utils.PicassoUtils;
import com.dallevex.nimogameassist.view.gift.notice.OperationBannerEvent;

import java.util.LinkedList;

public class OperationBannerViewHelper implements Runnable {

    private ViewGroup container;
    private boolean shown;
    private LayoutInflater inflater;
    private View bannerView;

    /**
     * Created lazily on the first enqueue, so run and clear both check it for null.
     */
    private LinkedList<OperationBannerEvent> pendingEvents;
    private OperationBannerEvent currentEvent;

    OperationBannerViewHelper(ViewGroup container, boolean shown) {
        this.container = container;
        this.shown = shown;
        this.inflater = LayoutInflater.from(container.getContext());
    }

    public void enqueue(OperationBannerEvent event) {
        if (pendingEvents == null) {
            pendingEvents = new LinkedList<>();
        }
        pendingEvents.offer(event);

        // While a banner is attached, the running 5 s cycle will reach the new event, so no extra
        // post is made.
        if (!isBannerAttached()) {
            container.post(this);
        }
    }

    @Override
    public void run() {
        currentEvent = pendingEvents != null ? pendingEvents.poll() : null;

        if (currentEvent != null) {
            showCurrent(false);

            // Two quick enqueues before the first run both post; this drops the second post so
            // only one 5000 ms timer is ever pending.
            container.removeCallbacks(this);
            container.postDelayed(this, 5000);

        } else {
            // Queue drained: the banner is removed and nulled, so the next enqueue sees no
            // attached banner and starts a new cycle.
            container.removeView(bannerView);
            bannerView = null;
        }
    }

    public void setShown(boolean shown) {
        if (this.shown != shown) {
            this.shown = shown;
            // Passing true makes showCurrent inflate a fresh view for the current event; with no
            // current event nothing happens.
            showCurrent(true);
        }
    }

    public void clear() {
        container.removeView(bannerView);
        container.removeCallbacks(this);

        if (pendingEvents != null) {
            pendingEvents.clear();
        }

        bannerView = null;
        currentEvent = null;
    }

    private boolean isBannerAttached() {
        // A banner that was moved under a different parent counts as detached.
        return bannerView != null && bannerView.getParent() != null && bannerView.getParent() == container;
    }

    private View createBannerView() {
        // attachToRoot is false, so the view gets the container's layout params but is added
        // explicitly in showCurrent.
        return inflater.inflate(R.layout.br_operation_banner_view_layout, container, false);
    }

    private void showCurrent(boolean forceCreateView) {
        if (currentEvent == null) return;

        if (bannerView == null || forceCreateView) {
            // The old view is removed from whatever parent holds it before a replacement is
            // inflated, so two banners never stay on screen.
            if (bannerView != null && bannerView.getParent() != null) {
                ((ViewGroup)bannerView.getParent()).removeView(bannerView);
            }

            bannerView = createBannerView();
            container.addView(bannerView);
        }

        ImageView operationBg = bannerView.findViewById(R.id.operation_bg);
        TextView operationText = bannerView.findViewById(R.id.operation_text);

        PicassoUtils.loadImageResPlaceholder(currentEvent.imageUrl, operationBg, R.drawable.br_operation_banner_bg);
        operationText.setText(currentEvent.subtitle);
    }
}
