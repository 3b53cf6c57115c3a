/*
 * Shows a bottom-anchored, half-screen dialog that loads the current room's gift list and lets the
 * user pick one gift from a four-column grid. initView sizes the window, inflates the layout and
 * wires the adapter before calling applyWindowParams, which requests the gift list and fills the
 * adapter on the main thread. The adapter's tap goes first to the caller's OnCheckGiftListener and
 * then dismisses the dialog.
 */
package com.dallevex.nimogameassist.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.NimoStreamer.GetGiftListByRoomRsp;
import com.calnorel.wup.nimobase.GiftItem;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.adapter.dialog.GiftChooisePanelAdapter;
import com.dallevex.nimogameassist.core.http.exception.ThrowbleTipsToast;
import com.dallevex.nimogameassist.core.util.ViewUtil;
import com.dallevex.nimogameassist.live.livesetting.Properties;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.view.gift.service.GiftApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class GiftChooisePanelDialog extends BaseDialog {

    /**
     * Carries the picked gift out of the dialog; the adapter reports taps through the same
     * interface.
     */
    public interface OnCheckGiftListener {
        void onGiftChecked(GiftItem gift);
    }

    /**
     * May be null, in which case a tap only closes the dialog.
     */
    private OnCheckGiftListener checkListener;

    private RecyclerView giftRecyclerView;
    private GiftChooisePanelAdapter giftAdapter;

    public GiftChooisePanelDialog(Context context, DialogBuild.DialogInfo dialogInfo, OnCheckGiftListener checkListener) {
        super(context, dialogInfo);
        this.checkListener = checkListener;
    }

    @Override
    protected void initView() {
        // The window is set up before setContentView because Android rejects requestFeature once
        // content has been added; the height is half the real screen height, e.g. 2340 px gives
        // 1170 px.
        Window window = getWindow();
        if (window != null){
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = (int) (ViewUtil.getRealScreenHeight() * 0.5);
            window.setAttributes(lp);
        }

        setContentView(R.layout.br_gift_chooise_panel_layout);

        giftRecyclerView = (RecyclerView) findViewById(R.id.gift_recyclerview);

        giftAdapter = new GiftChooisePanelAdapter();
        // The outer listener is told first and the dialog is dismissed after, so the caller always
        // gets the gift before the dialog closes.
        giftAdapter.setOnCheckGiftListener(new OnCheckGiftListener() {
            @Override
            public void onGiftChecked(GiftItem gift) {

                if (GiftChooisePanelDialog.this.checkListener != null){
                    GiftChooisePanelDialog.this.checkListener.onGiftChecked(gift);
                }

                GiftChooisePanelDialog.this.dismiss();
            }
        });

        giftRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        giftRecyclerView.setAdapter(giftAdapter);

        // Loading starts only after giftAdapter exists, because the result callback writes
        // straight into it.
        applyWindowParams();
    }

    private void applyWindowParams(){
        // Request values are read from Properties and UserMgr at call time; observeOn moves the
        // result to the main thread so setGifts can touch the RecyclerView.
        Disposable disposable = GiftApi.getGiftListByRoom("", UserMgr.getInstance().getUdbUserId(), Properties.title.get(),
                Properties.duration.get(), Properties.timestamp.get(), UserMgr.getInstance().getCountryCode())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<GetGiftListByRoomRsp>() {
                    @Override
                    public void accept(GetGiftListByRoomRsp getGiftListByRoomRsp) throws Exception {
                        // Each entry of vGiftItem is replaced by the first vReplaceItem entry with
                        // the same iGiftId, and the chosen entry is kept only when its iShowType
                        // is 1. Example: gifts 10 and 20 both shown, replacement 20 with iShowType
                        // 0, result is gift 10 only. A replacement whose id is not in vGiftItem is
                        // never added, a null vReplaceItem counts as empty, and a null vGiftItem
                        // gives an empty list.
                        List<GiftItem> realGiftItemList = new ArrayList<>();
                        if(getGiftListByRoomRsp.vGiftItem != null) {
                            for (GiftItem giftItem : getGiftListByRoomRsp.vGiftItem) {
                                boolean isFound = false;
                                for (GiftItem replaceItem : getGiftListByRoomRsp.vReplaceItem != null
                                        ? getGiftListByRoomRsp.vReplaceItem : new ArrayList<GiftItem>()) {
                                    if (giftItem.iGiftId == replaceItem.iGiftId) {
                                        if (replaceItem.iShowType == 1) {
                                            realGiftItemList.add(replaceItem);
                                        }

                                        // A matched replacement counts as found even when hidden,
                                        // so the original gift is not used as a fallback.
                                        isFound = true;
                                        break;
                                    }
                                }

                                if (!isFound) {
                                    if (giftItem.iShowType == 1) {
                                        realGiftItemList.add(giftItem);
                                    }
                                }
                            }
                        }

                        // The list is set even when empty, so the grid always reflects the latest
                        // response.
                        giftAdapter.setGifts(realGiftItemList);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed request only shows a toast; the grid keeps whatever it showed
                        // before.
                        ThrowbleTipsToast.show(throwable);
                    }
                });

        // Hands the subscription to the base dialog's disposable tracking.
        addDisposable(disposable);
    }



}
