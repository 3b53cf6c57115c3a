/*
 * Lets the user edit the gift-count entries of one sticker in a half-screen bottom dialog
 * fragment. newInstance packs the sticker and text-stream model into the arguments, and onCreate
 * copies the sticker's entries into a working list. onViewCreated builds a vertical list of entry
 * rows plus an "add" row, and tapping a row opens GiftChooisePanelDialog to set that entry's gift
 * id. The done button validates the rows, queues new entries in GiftCountManager, marks every
 * entry saved, posts a GiftCountStickerAdd event and closes. Every close that goes through
 * dismissAllowingStateLoss first makes GiftCountManager sync its pending changes.
 */
package com.dallevex.nimogameassist.dialog;

import android.app.Dialog;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnorel.wup.nimobase.GiftItem;
import com.dallevex.mtp.utils.DensityUtil;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.adapter.giftcountstiker.GiftCountAdapter;
import com.dallevex.nimogameassist.bean.EBMessage;
import com.dallevex.nimogameassist.bean.giftcountstiker.GiftCountInfo;
import com.dallevex.nimogameassist.bean.giftcountstiker.GiftCountItem;
import com.dallevex.nimogameassist.bean.giftcountstiker.PluginStickerInfo;
import com.dallevex.nimogameassist.bean.textstream.TextStreamModel;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.util.EventBusUtil;
import com.dallevex.nimogameassist.core.util.NetworkUtil;
import com.dallevex.nimogameassist.core.util.ToastHelper;
import com.dallevex.nimogameassist.core.util.ViewUtil;
import com.dallevex.nimogameassist.base.BaseDialogFragment;
import com.dallevex.nimogameassist.live.giftcountsticker.GiftCountManager;

import java.util.ArrayList;
import java.util.List;

public class GiftCountStickerInputDialog extends BaseDialogFragment implements View.OnClickListener {
    /**
     * Argument key for the PluginStickerInfo; the key below holds the TextStreamModel.
     */
    public static String KEY_GIFT_COUNT_INFO_NAME= "KEY_GIFT_COUNT_INFO";
    public static String KEY_TEXT_STREAM_MODEL_NAME= "KEY_TEXT_STREAM_MODEL";
    private Dialog dialog;
    /**
     * Working list of entries. Adapter callbacks add to and remove from it, and it is written back
     * to stickerInfo only on done or on a confirmed delete.
     */
    private List<GiftCountInfo> giftCountInfos = new ArrayList<>();
    private RecyclerView recyclerView;
    private GiftCountAdapter countAdapter;
    private TextView doneView;
    private PluginStickerInfo stickerInfo;
    private TextStreamModel textStreamModel;
    private View.OnClickListener clickListener;

    /**
     * The sticker goes in as a Parcelable and the model as a Serializable, matching how onCreate
     * reads them back.
     */
    public static GiftCountStickerInputDialog newInstance(TextStreamModel textStreamModel,PluginStickerInfo item) {
        Bundle args = new Bundle();
        args.putParcelable(KEY_GIFT_COUNT_INFO_NAME,item);
        args.putSerializable(KEY_TEXT_STREAM_MODEL_NAME,textStreamModel);
        GiftCountStickerInputDialog fragment = new GiftCountStickerInputDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.br_rankingDialog);
        if (getArguments()!=null){
            stickerInfo = getArguments().getParcelable(KEY_GIFT_COUNT_INFO_NAME);
            textStreamModel = (TextStreamModel) getArguments().getSerializable(KEY_TEXT_STREAM_MODEL_NAME);
            // The list is new but the GiftCountInfo objects are shared, so edits to an entry's
            // fields show up in stickerInfo at once, while adds and removes do not until the list
            // is assigned back. This assumes the sticker argument and its giftCountInfos are
            // non-null.
            giftCountInfos.addAll(stickerInfo.giftCountInfos);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.br_gift_edit_fragment, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Cached for onStart, which runs after this and resizes the dialog's window.
        dialog = getDialog();
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        doneView = (TextView) view.findViewById(R.id.tv_gift_done);
        doneView.setOnClickListener(this);
        doneView.setSelected(true);
        recyclerView = view.findViewById(R.id.recyclerView_gift);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        // Adds 15 dp, converted to pixels, below every row.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.bottom = DensityUtil.dip2px(App.getAppContext(), 15);
            }
        });
        recyclerView.setLayoutManager(linearLayoutManager);
        countAdapter = new GiftCountAdapter(recyclerView.getContext());
        recyclerView.setAdapter(countAdapter);
        countAdapter.setListener(new GiftCountAdapter.IGiftCountStickerListener() {
            @Override
            public void onItemClick(final GiftCountInfo giftCountInfo) {
                // The chosen gift's id is written into the same entry object held in
                // giftCountInfos, then the whole list is redrawn so the row shows the new gift.
                DialogBuild.with(view.getContext())
                        .setDialogClass(GiftChooisePanelDialog.class,new GiftChooisePanelDialog.OnCheckGiftListener(){
                            @Override
                            public void onGiftChecked(GiftItem gift) {
                                giftCountInfo.itemId = gift.iGiftId;
                                countAdapter.notifyDataSetChanged();
                            }
                        })
                        .show();

            }

            @Override
            public void onAddClick(GiftCountInfo giftCountInfo) {
                if (giftCountInfos != null) {
                    giftCountInfos.add(giftCountInfo);
                }
            }

            @Override
            public void onRemoved(GiftCountInfo giftCountInfo) {
                if (giftCountInfos != null) {
                    giftCountInfos.remove(giftCountInfo);
                }
                if (giftCountInfo.isStatusSaved()) {
                    GiftCountManager.getInstance().queueDelete(giftCountInfo);
                }
                if (GiftCountManager.getInstance().getPendingAdds().contains(giftCountInfo)) {
                    GiftCountManager.getInstance().getPendingAdds().remove(giftCountInfo);
                }
            }

            @Override
            public void onDeleteConfirmed(GiftCountInfo giftCountInfo) {
                if (giftCountInfos != null) {
                    giftCountInfos.clear();
                }
                if (giftCountInfo.isStatusSaved()) {
                    GiftCountManager.getInstance().queueDelete(giftCountInfo);
                }
                if (GiftCountManager.getInstance().getPendingAdds().contains(giftCountInfo)) {
                    GiftCountManager.getInstance().getPendingAdds().remove(giftCountInfo);
                }

                stickerInfo.giftCountInfos = giftCountInfos;

                EventBusUtil.post(new EBMessage.GiftCountStickerAdd(textStreamModel,stickerInfo));
                dismissAllowingStateLoss();
            }
        });
        refreshCountList();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window exists only once the dialog is started, so the bottom gravity, full width and
        // half-screen height are applied here.
        if (dialog.getWindow()!=null) {
            dialog.getWindow().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = (int) (ViewUtil.getRealScreenHeight() * 0.5);
            dialog.getWindow().setAttributes(lp);
        }
    }

    /**
     * Builds the rows from the working list, skipping entries marked for deletion and stopping
     * after two visible entries. Example: deleted, saved, unsaved, unsaved gives a type 2 row and
     * a type 3 row with no add row. A single saved entry gives its row plus the add row.
     */
    private void refreshCountList() {
        List<GiftCountItem> items = new ArrayList<>();

        int filterCount = 0;
        for (int i = 0; giftCountInfos != null && i < giftCountInfos.size() && filterCount < 2; i++) {
            if(giftCountInfos.get(i).isStatusDelete()) {
                continue;
            }

            filterCount++;
            GiftCountItem item = new GiftCountItem();
            GiftCountInfo countInfo = giftCountInfos.get(i);
            // 2: saved entry, 3: entry still being chosen
            item.type = countInfo.isStatusSaved()?2:3;
            item.giftCountInfo = countInfo;
            items.add(item);
        }


        // Type 1 is the add row, shown only while there is room for another entry.
        if (items.size()<2){
            //add add button.
            GiftCountItem countItem = new GiftCountItem();
            countItem.type = 1;
            items.add(countItem);
        }

        countAdapter.setItems(items);
        // Scrolls to the last row when there is more than one row, otherwise to the top.
        recyclerView.scrollToPosition(items.size()>1?items.size()-1:0);
    }

    /**
     * Checks the adapter's current rows and returns false at the first problem after showing a
     * toast. The network check sits inside the loop, so it applies only when there is at least one
     * row. Add rows (type 1) and rows without an entry are skipped. Unsaved rows (type 3) need a
     * gift id above 0 and a target count from 1 to 999999, so 1000000 or 0 fails. Every entry row,
     * saved or not, fails if any other row has the same gift id.
     */
    private boolean validateCountList() {
        List<GiftCountItem> items = countAdapter.getItems();

        for (GiftCountItem item : items) {
            if(!NetworkUtil.isNetworkAvailable(App.getAppContext())) {
                ToastHelper.showLongText(App.getResString(R.string.br_live_setting_start_error));
                return false;
            }

            if ((1 != item.type) && item.giftCountInfo != null) {
                if (3 == item.type) {
                    if (item.giftCountInfo.itemId <= 0) {
                        ToastHelper.showShortResId(R.string.br_gift_sticker_6);
                        return false;
                    }

                    if (!(item.giftCountInfo.targetCount > 0 && item.giftCountInfo.targetCount <= 999999)) {
                        ToastHelper.showShortResId(R.string.br_gift_sticker_9);
                        return false;
                    }
                }
                
                for (GiftCountItem itemCopy : items) {
                    // Rows are compared by reference so a row is never flagged as a duplicate of
                    // itself.
                    if (item == itemCopy) {
                        continue;
                    }
                    if(itemCopy.giftCountInfo == null) {
                        continue;
                    }

                    if(item.giftCountInfo.itemId == itemCopy.giftCountInfo.itemId) {
                        ToastHelper.showShortResId(R.string.br_gift_sticker_repeat);
                        return false;
                    }
                }
            }
        }

        return true;
    }

    public void setClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_gift_done:
                if(!validateCountList()){
                    return;
                }

                // Commits the working list to the sticker. Entries not yet saved are queued as
                // adds before all are marked saved; reversing the two steps would leave nothing
                // queued.
                stickerInfo.giftCountInfos = this.giftCountInfos;

                for(GiftCountInfo countInfo : stickerInfo.giftCountInfos) {
                    if (!countInfo.isStatusSaved()) {
                        GiftCountManager.getInstance().queueAdd(countInfo);
                    }

                    countInfo.setStatusSave(true);
                }

                EventBusUtil.post(new EBMessage.GiftCountStickerAdd(textStreamModel,stickerInfo));
                dismissAllowingStateLoss();

                break;
        }
    }

    /**
     * Both the done path and the confirmed delete close through here, so queued adds and deletes
     * are always handed to syncPending before the fragment goes away.
     */
    @Override
    public void dismissAllowingStateLoss() {
        GiftCountManager.getInstance().syncPending();
        super.dismissAllowingStateLoss();
    }


}
