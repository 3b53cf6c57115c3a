/*
 * Shows the gift box for the current live session: a list of received gift items, a total coin
 * figure, and an empty state when there are no items. The GiftBoxItemRecord given to the
 * constructor is the only data source. initView renders it once and registers for
 * SendItemSubBroadcastPacket. Each such packet makes distribute read the same record again on the
 * main thread, rather than use the packet's contents. Tapping a sender's nickname posts a
 * user-name click event over the event bus, and dismiss unregisters from HandlerMessage.
 */
package com.dallevex.nimogameassist.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnorel.wup.nimobase.SendItemSubBroadcastPacket;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.adapter.dialog.GiftBoxItemAdapter;
import com.dallevex.nimogameassist.core.rx.RxJavaUtil;
import com.dallevex.nimogameassist.core.util.EventBusUtil;
import com.dallevex.nimogameassist.live.liveroom.LiveRoomEventBusEvent;
import com.dallevex.nimogameassist.openlive.GiftBoxItemRecord;
import com.dallevex.nimogameassist.popupwindow.GiftHelpPopupWindow;
import com.dallevex.nimogameassist.websocket.handler.HandlerMessage;
import com.dallevex.nimogameassist.websocket.handler.IDistribute;
import com.dallevex.nimogameassist.websocket.handler.Result;

public class GiftBoxDialog extends BaseDialog implements IDistribute {


    private RecyclerView giftRecycler;
    private TextView totalCoinText;

    private View hasGiftView;
    private View emptyGiftView;
    private View helpView;
    private View helpClickView;

    /**
     * The record read at creation and on every broadcast. It must be non-null, since initView
     * dereferences it without a check.
     */
    private GiftBoxItemRecord giftRecord;

    private GiftBoxItemAdapter giftAdapter;

    public GiftBoxDialog(Context context, DialogBuild.DialogInfo info, GiftBoxItemRecord giftRecord) {
        super(context,
                computePortrait(context) ? R.style.br_commonDialog : R.style.br_commonLandspaceDialog, info);
        this.giftRecord = giftRecord;
    }

    private void applyWindowParams() {
        Window window = getWindow();
        if (window != null) {
            if (getPortrait()) {
                window.requestFeature(Window.FEATURE_NO_TITLE);
                window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(layoutParams);
            } else {
                window.requestFeature(Window.FEATURE_NO_TITLE);
                window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
                window.setLayout(-1, -1);
                window.setGravity(Gravity.RIGHT);
                window.getDecorView().setPadding(0, 0, 0, 0);
                final WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(layoutParams);
            }
        }
    }

    @Override
    protected void initView() {
        // This is called before setContentView, because requestFeature fails once content exists.
        applyWindowParams();

        if (getPortrait()) {
            setContentView(R.layout.br_dialog_showlive_gift_box_view);
        } else {
            setContentView(R.layout.br_dialog_showlive_gift_box_lanspace_view);
        }

        giftRecycler = (RecyclerView) findViewById(R.id.showlive_gift_box_recyclerview);
        totalCoinText = (TextView) findViewById(R.id.total_coin_num_tv);
        hasGiftView = findViewById(R.id.gift_box_has_figt);
        emptyGiftView = findViewById(R.id.gift_box_empty_figt);
        helpView = findViewById(R.id.gift_box_help);
        helpClickView = findViewById(R.id.help_click_view);

        // A null or empty item list shows the empty view; one or more items show the list.
        if (giftRecord.getItems() != null && giftRecord.getItems().size() > 0) {
            hasGiftView.setVisibility(View.VISIBLE);
            emptyGiftView.setVisibility(View.GONE);
        } else {
            hasGiftView.setVisibility(View.GONE);
            emptyGiftView.setVisibility(View.VISIBLE);
        }

        // The adapter gets the record's list as it is; later refreshes pass it again through
        // setItems.
        giftAdapter = new GiftBoxItemAdapter(getContext(), giftRecord.getItems());
        giftAdapter.setNickNameClickListener(new GiftBoxItemAdapter.INickNameClickListener() {
            @Override
            public void onNickNameClick(GiftBoxItemRecord.GiftBoxItem item) {
                // The sender's uid fills both id arguments of the event. The remaining arguments
                // are the same for every click.
                EventBusUtil.post(new LiveRoomEventBusEvent.UserNameClickEvent(item.senderUid, item.senderUid, item.senderNick, false, 5));
            }
        });
        giftRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        giftRecycler.setAdapter(giftAdapter);
        // The total score is cast to int before display.
        totalCoinText.setText(String.valueOf((int) giftRecord.getTotalScore()));
        bindListeners();
        // Registration comes last, after the views and adapter exist, so distribute never runs
        // against unset fields.
        registerGiftBroadcast();
    }

    private void bindListeners() {
        helpView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new popup is created on each tap and anchored to the tapped help view.
                GiftHelpPopupWindow giftHelpPopupWindow = new GiftHelpPopupWindow(getContext());
                giftHelpPopupWindow.show(v);
            }
        });
        helpClickView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public int getPriority(String operation) {
        // Priority 0 for every operation.
        return 0;
    }

    private void registerGiftBroadcast() {
        HandlerMessage.register(SendItemSubBroadcastPacket.class, this);
    }

    @Override
    public void distribute(long nextSeq, Object data, Result result) {
        if (data instanceof SendItemSubBroadcastPacket) {
            // View updates are posted to the main thread, since this callback runs on whichever
            // thread HandlerMessage delivers on.
            RxJavaUtil.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    /**数据变化 刷新**/
                    if (giftRecord.getItems() != null && giftRecord.getItems().size() > 0) {
                        hasGiftView.setVisibility(View.VISIBLE);
                        emptyGiftView.setVisibility(View.GONE);
                    } else {
                        hasGiftView.setVisibility(View.GONE);
                        emptyGiftView.setVisibility(View.VISIBLE);
                    }
                    totalCoinText.setText(String.valueOf((int) giftRecord.getTotalScore()));
                    // The adapter gets the record's current list again, so items added since the
                    // last refresh appear.
                    giftAdapter.setItems(giftRecord.getItems());
                }
            });
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Unregistering stops further broadcast refreshes once the dialog is closed.
        HandlerMessage.unregister(this);
    }

}
