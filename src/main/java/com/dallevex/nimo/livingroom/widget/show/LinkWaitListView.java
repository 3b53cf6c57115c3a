/*
 * Keeps one process-wide bottom popup for the link wait list of the current show period. attach
 * binds it to a FragmentActivity: it registers on the event bus, keeps the window's decor view as
 * the anchor, builds the dialog and forwards each room mic-list result from the activity's
 * ShowLinkViewModel to it. show anchors the popup and requests the list, and bus events update the
 * dialog. release drops the anchor and dialog, so show and events do nothing until attach runs
 * again.
 */
package com.dallevex.nimo.livingroom.widget.show;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.duowan.NimoStreamer.GetRoomMcListRsp;
import com.dallevex.nimo.R;
import com.dallevex.nimo.livingroom.event.LinkWaitListViewEvent;
import com.dallevex.nimo.livingroom.manager.LivingShowLinkManager;
import com.dallevex.nimo.livingroom.viewmodel.ShowLinkViewModel;

import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.nimoarch.core.ModuleCoreResult;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LinkWaitListView {
    private View decorView;
    private LinkWaitListDialog dialog;
    private ShowLinkViewModel viewModel ;
    private static volatile LinkWaitListView instance;

    /**
     * Double-checked locking: the volatile field lets the unlocked first check see a fully built
     * instance, and the lock stops two threads from each creating one.
     */
    public static LinkWaitListView getInstance() {
        if (instance == null) {
            synchronized (LinkWaitListView.class) {
                if (instance == null)
                    instance = new LinkWaitListView();
            }
        }
        return instance;
    }

    private LinkWaitListView() {
    }

    /**
     * The context must be a FragmentActivity, because it is cast to both Activity and
     * FragmentActivity.
     */
    public void attach(@NonNull Context context){
        EventBusManager.register(this);
        decorView = ((Activity) context).getWindow().getDecorView();

        FragmentActivity activity = (FragmentActivity) context;
        viewModel = ViewModelProviders.of(activity).get(ShowLinkViewModel.class);

        dialog = new LinkWaitListDialog(LayoutInflater.from(context).inflate(R.layout.link_wait_list_view, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // The observer is bound to the activity's lifecycle, so results reach the dialog only
        // while that activity is active.
        viewModel.roomMcListResult.observe(activity, new Observer<ModuleCoreResult<GetRoomMcListRsp>>() {
            @Override
            public void onChanged(@Nullable ModuleCoreResult<GetRoomMcListRsp> result) {
                if (dialog != null){
                    dialog.onMcListResult(result);
                }
            }
        });
    }

    private void loadWaitList(){
        // Reads the period from LivingShowLinkManager, so a current period must be set before show
        // is called.
        viewModel.getRoomMcList(LivingShowLinkManager.getInstance().currentPeriod.getId());
    }


    public void show() {
        // Returns before attach, after release, or while already showing, so repeated calls
        // neither re-anchor nor reload the list.
        if (dialog == null || decorView == null || dialog.isShowing()){
            return;
        }
        dialog.showAtLocation(decorView, Gravity.BOTTOM, 0, 0);
        loadWaitList();
        dialog.refreshView();
    }

    public void hide() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void release(){
        if (decorView != null){
            decorView.destroyDrawingCache();
        }
        decorView= null;
        hide();
        dialog= null;
        EventBusManager.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLinkWaitEvent(LinkWaitListViewEvent event){
        // Bus events that arrive before attach or after release are dropped.
        if (dialog == null || decorView == null){
            return;
        }
        dialog.onWaitListEvent(event);
    }
}
