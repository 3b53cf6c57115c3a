/*
 * Process-wide holder that creates the wait-list popup and feeds it data. attach() must come
 * first. It registers with the event bus, inflates the popup and observes
 * ShowLinkViewModel.mcListData, passing each response to updateWaitListData. show() displays the
 * popup, requests a fresh list and refreshes it from the manager's data. Event-bus changes go to
 * handleWaitListEvent. release() undoes attach, after which the event guards skip all work.
 */
package com.dallevex.nimo.living_room.ui.widget.show;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.duowan.NimoStreamer.GetRoomMcListRsp;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.event.LinkWaitListViewEvent;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.viewmodel.ShowLinkViewModel;
import com.dallevex.nimo.livingroom.manager.LivingShowLinkManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LinkWaitListView {

    private View anchorView;

    private ShowLinkViewModel viewModel;

    private LinkWaitListDialog dialog;

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile LinkWaitListView instance;

    public static LinkWaitListView getInstance() {
        if (instance == null) {
            synchronized (LinkWaitListView.class) {
                if (instance == null) {
                    instance = new LinkWaitListView();
                }
            }
        }
        return instance;
    }

    private LinkWaitListView() {
    }


    /**
     * The context must be an Activity that is also a FragmentActivity, or the casts throw. Each
     * call makes a new popup and a new observer, and the observer is tied to that activity's
     * lifecycle.
     */
    public void attach(final Context context) {
        EventBusManager.register(this);
        anchorView = ((Activity) context).getWindow().getDecorView();
        FragmentActivity activity = (FragmentActivity) context;
        viewModel = ViewModelProviders.of(activity).get(ShowLinkViewModel.class);
        View contentView = LayoutInflater
                .from(context)
                .inflate(R.layout.link_wait_list_view, null);
        dialog = new LinkWaitListDialog(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);

        viewModel.mcListData.observe(activity, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                deliverMcList((GetRoomMcListRsp) o);
            }


            public void deliverMcList(GetRoomMcListRsp mcListRsp) {
                // Guards against responses that arrive after release has cleared the popup.
                if (dialog != null) {
                    dialog.updateWaitListData(mcListRsp);
                }
            }

        });
    }

    private void requestWaitList() {
        viewModel.requestMcList(LivingShowLinkManager.getInstance().room.getId());
    }


    /**
     * Does nothing before attach, after release, or while already showing. refresh runs at once
     * with the manager's current data; the requested list arrives later through the observer.
     */
    public void show() {
        if (dialog != null && anchorView != null && !dialog.isShowing()) {
            dialog.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
            requestWaitList();
            dialog.refresh();
        }
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }


    /**
     * Clears the anchor and the popup before unregistering, so the null checks in onLinkWaitEvent
     * and the observer stop all further updates.
     */
    public void release() {
        if (anchorView != null) {
            anchorView.destroyDrawingCache();
            anchorView = null;
        }
        dismiss();
        dialog = null;
        EventBusManager.unregister(this);
    }

    /**
     * Delivered on the main thread because the handler changes views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLinkWaitEvent(final LinkWaitListViewEvent event) {
        if (dialog != null && anchorView != null){
            dialog.handleWaitListEvent(event);
        }
    }
}
