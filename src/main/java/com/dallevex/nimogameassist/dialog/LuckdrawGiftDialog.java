/*
 * Lists gifts in a vertical RecyclerView through LuckGiftAdapter and records the last gift tapped.
 * The ITimeClick callback comes from BaseDialog's getData. On dismiss, the callback receives the
 * selected gift, so a choice is delivered only when the dialog closes and only if a gift was
 * tapped.
 */
package com.dallevex.nimogameassist.dialog;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnorel.wup.nimobase.GiftItem;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.adapter.openlive.LuckGiftAdapter;

import java.util.ArrayList;
import java.util.List;

public class LuckdrawGiftDialog extends BaseDialog<LuckdrawGiftDialog.ITimeClick> {
    private RecyclerView giftRecycler;
    private LuckGiftAdapter giftAdapter;
    private int giftCount;
    /**
     * Starts as an empty list; the second constructor replaces it with the caller's list.
     */
    private List<GiftItem> gifts = new ArrayList<>();
    private LuckGiftAdapter.IClickListener giftClickListener;
    private ITimeClick timeClickListener;
    private GiftItem selectedGift;

    public LuckdrawGiftDialog(Context context, DialogBuild.DialogInfo dialogInfo, int giftNum) {
        super(context, dialogInfo);
        giftCount = giftNum;
    }

    public LuckdrawGiftDialog(Context context, DialogBuild.DialogInfo dialogInfo, int giftNum, List<GiftItem> selectedGifts) {
        super(context, dialogInfo);
        giftCount = giftNum;
        gifts = selectedGifts;
    }

    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.br_luck_gift_dialog);
        applyWindowParams();
        giftRecycler = findViewById(R.id.time_duration_recycler);
        // The adapter is given giftCount as well as the list.
        giftAdapter = new LuckGiftAdapter(getContext(), giftCount);
        giftAdapter.setGifts(gifts); 
        giftRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        giftRecycler.setAdapter(giftAdapter);
        giftClickListener = new LuckGiftAdapter.IClickListener() {
            @Override
            public void onGiftClick(GiftItem gift) {
                // A null item is ignored, which keeps the earlier choice; each non-null tap
                // replaces it.
                if (gift != null){
                    selectedGift = gift;
                }
            }
        };
        giftAdapter.setClickListener(giftClickListener);
    }

    /**
     * Takes the callback only when getData returns one, so a dialog built without data closes
     * without calling back.
     */
    private void applyWindowParams() {
        if (getData() != null) {
            timeClickListener = getData();
        }
    }

    @Override
    public void dismiss() {
        // Reporting on dismiss means any way of closing delivers the last tap. With no tap or no
        // callback, nothing is sent.
        if (timeClickListener != null && selectedGift!= null) {
            timeClickListener.onTimeClick(selectedGift);
        }
        super.dismiss();
    }

    public interface ITimeClick {
        void onTimeClick(GiftItem time);
    }
}
