/*
 * Drives an editable list of gift-count entries, where each GiftCountItem's type picks the row
 * kind and view type. Type 1 is the add row, type 2 a read-only saved entry with icon, name,
 * target count and delete button, and type 3 an editable entry whose title and count boxes write
 * straight into its GiftCountInfo. The add row is kept last: tapping it swaps it for a new
 * editable entry and puts it back only while fewer than two rows remain. Deleting either asks for
 * confirmation, when the row is the only entry, or removes it and restores the add row. Each
 * outcome is reported through IGiftCountStickerListener, whose field is copied to a local before
 * each null check.
 */
package com.dallevex.nimogameassist.adapter.giftcountstiker;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.bean.giftcountstiker.GiftCountInfo;
import com.dallevex.nimogameassist.bean.giftcountstiker.GiftCountItem;
import com.dallevex.nimogameassist.core.util.CommonUtil;
import com.dallevex.nimogameassist.dialog.BaseDialog;
import com.dallevex.nimogameassist.dialog.DialogBuild;
import com.dallevex.nimogameassist.dialog.TwoBtnMsgDialog;
import com.dallevex.nimogameassist.live.showicon.IconResourceUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class GiftCountAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds rows of all three types in display order; getItems returns this same list, so callers
     * see the values typed into editable rows.
     */
    private List<GiftCountItem> items = new ArrayList<>();
    private Context context;

    public GiftCountAdapter(Context context) {
        this.context = context;
    }

    /**
     * A null argument leaves the list empty rather than failing.
     */
    public void setItems(List<GiftCountItem> giftCountItems) {
        items.clear();
        if (giftCountItems != null) {
            items.addAll(giftCountItems);
        }
        notifyDataSetChanged();
    }

    public List<GiftCountItem> getItems() {
        return items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The view type here is the item's type from getItemViewType: 1 inflates the add layout, 2
        // the saved layout, 3 the edit layout.
        if(i == 1){
            return new GiftCountAddItemViewHolder(
                    LayoutInflater.from(viewGroup.getContext())
                            .inflate(R.layout.br_gift_count_sticker_add_item, viewGroup, false)
            );
        } else if(i == 2) {
            return new GiftCountSavedItemViewHolder(
                    LayoutInflater.from(viewGroup.getContext())
                            .inflate(R.layout.br_gift_count_sticker_save_item, viewGroup, false)
            );
        } else if(i == 3) {
            return new GiftCountUnsavedItemViewHolder(
                    LayoutInflater.from(viewGroup.getContext())
                            .inflate(R.layout.br_gift_count_sticker_edit_item, viewGroup, false)
            );
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        GiftCountItem item = items.get(position);
        if(item.type == 1){
            ((GiftCountAddItemViewHolder)viewHolder).addContainer
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            addUnsavedItem();
                        }
                    });
        } else if(item.type == 2) {
            GiftCountSavedItemViewHolder savedItemViewHolder
                    = (GiftCountSavedItemViewHolder)viewHolder;
            // An itemId of zero or less means no gift has been chosen, so the default gift
            // drawable is shown instead of loading one.
            if (item.giftCountInfo.itemId<=0){
                savedItemViewHolder.icon.setImageResource(R.drawable.br_ic_gift_count_default);
            }else {
                IconResourceUtils.loadGiftIcon(savedItemViewHolder.icon,item.giftCountInfo.itemId);
            }
            savedItemViewHolder.nameView.setText(item.giftCountInfo.title);
            // The count is turned into a String first because TextView.setText with an int
            // argument treats it as a string resource id.
            savedItemViewHolder.countView.setText(""+item.giftCountInfo.targetCount);
            savedItemViewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    removeItem(items.get(position));
                }
            });
        } else if(item.type == 3) {
            GiftCountUnsavedItemViewHolder unsavedItemViewHolder
                    = (GiftCountUnsavedItemViewHolder)viewHolder;
            // Editable rows do their own binding so the holder can track which item its text boxes
            // write into.
            unsavedItemViewHolder.bind(position, item);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the item's type ties each row to the layout chosen in onCreateViewHolder.
        return items.get(position).type;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private void addUnsavedItem(){
        //Get the add item,it should always be the last item
        GiftCountItem addItem = items.get(items.size()-1);
        // If the last row is not the add row, the tap changes nothing.
        if(addItem.type != 1){
            return;
        }
        // The add row is taken out before the new entry is appended, so the new editable entry
        // takes the add row's place at the end.
        items.remove(addItem);
        GiftCountInfo giftCountInfo = new GiftCountInfo();
        GiftCountItem item = new GiftCountItem();
        item.type = 3;
        item.giftCountInfo = giftCountInfo;
        // The listener gets the same GiftCountInfo instance the new row will edit, so anything it
        // sets on it is what the row displays.
        IGiftCountStickerListener listener = this.listener;
        if(listener != null){
            listener.onAddClick(giftCountInfo);
        }
        items.add(item);
        //The add item comes back only while there are fewer than two entries.
        if(items.size() < 2){
            items.add(addItem);
        }

        notifyDataSetChanged();
    }

    private void removeItem(final GiftCountItem item) {
        //If this is the only gift entry, ask the user to confirm before deleting it.
        if(items.size() == 2
                && items.get(items.size()-1).type == 1) {
            // Exactly two rows with the add row last means only one entry exists; it is not
            // removed here, and on confirm the choice is passed to onDeleteConfirmed, leaving the
            // list as it is.
            DialogBuild.create(context)
                    .setDialogClass(TwoBtnMsgDialog.class)
                    .setMessage(context.getResources().getString(R.string.br_sensitive_delete_sure))
                    .setConfirmText(context.getResources().getString(R.string.br_gdpr_24))
                    .setCancelText(context.getResources()
                            .getString(R.string.br_submit_cancel_button))
                    .setConfirmListener(new BaseDialog.OnDialogClickListener() {
                        @Override
                        public void onClick(BaseDialog baseDialog, View v) {
                            baseDialog.dismiss();
                            IGiftCountStickerListener listener = GiftCountAdapter.this.listener;
                            if (listener != null) {
                                listener.onDeleteConfirmed(item.giftCountInfo);
                            }
                        }
                    })
                    .setCancelListener(new BaseDialog.OnDialogClickListener() {
                        @Override
                        public void onClick(BaseDialog baseDialog, View v) {
                            baseDialog.dismiss();
                        }
                    })
                    .show();
            return;
        }

        // Example: [A, B] with A removed becomes [B]; the last row is not the add row, so one is
        // appended, giving [B, add]. An emptied list gets no add row.
        items.remove(item);
        if(items.size() > 0 && items.get(items.size()-1).type != 1){
            GiftCountItem addItem = new GiftCountItem();
            addItem.type = 1;
            items.add(addItem);
        }
        notifyDataSetChanged();
        // The listener is told only after the list has changed and the rows have been redrawn.
        IGiftCountStickerListener listener = GiftCountAdapter.this.listener;
        if(listener != null){
            listener.onRemoved(item.giftCountInfo);
        }
    }

    /**
     * Called from taps on an editable row's gift icon, passing that row's GiftCountInfo.
     */
    private void dispatchItemClick(GiftCountInfo giftCountInfo) {
        IGiftCountStickerListener listener = this.listener;
        if(listener != null){
            listener.onItemClick(giftCountInfo);
        }
    }

    public void setListener(IGiftCountStickerListener listener) {
        this.listener = listener;
    }

    public interface IGiftCountStickerListener {
        void onItemClick(GiftCountInfo giftCountInfo);
        void onAddClick(GiftCountInfo giftCountInfo);
        void onRemoved(GiftCountInfo giftCountInfo);
        void onDeleteConfirmed(GiftCountInfo giftCountInfo);
    }

    private IGiftCountStickerListener listener;

    private class GiftCountAddItemViewHolder extends RecyclerView.ViewHolder {

        private ConstraintLayout addContainer;

        public GiftCountAddItemViewHolder(@NonNull View itemView) {
            super(itemView);
            addContainer = itemView.findViewById(R.id.add_container);
        }
    }

    private class GiftCountSavedItemViewHolder extends RecyclerView.ViewHolder {

        private ImageView icon;
        private TextView nameView;
        private TextView countView;
        private ImageView deleteButton;

        public GiftCountSavedItemViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.ic_gift);
            nameView = itemView.findViewById(R.id.tv_gift_name);
            countView = itemView.findViewById(R.id.tv_gift_count);
            deleteButton = itemView.findViewById(R.id.iv_delete);
        }
    }

    /**
     * Editable entry row; it handles editor actions for both text boxes by moving focus to the
     * next field.
     */
    private class GiftCountUnsavedItemViewHolder extends RecyclerView.ViewHolder
            implements TextView.OnEditorActionListener {

        /**
         * Replaced on each bind; the click and text listeners read this field when they fire, so
         * they act on the item last bound to the row.
         */
        private GiftCountItem item;

        private TextView titleLabel;

        private ImageView deleteIcon;

        private ImageView iconView;
        private View iconContainer;

        private EditText titleEdit;
        private EditText countEdit;

        public GiftCountUnsavedItemViewHolder(@NonNull View itemView) {
            super(itemView);
            titleLabel = itemView.findViewById(R.id.tv_gift);
            deleteIcon = itemView.findViewById(R.id.delete);
            iconView = itemView.findViewById(R.id.ic_gift);
            titleEdit = itemView.findViewById(R.id.edit_gift_title);
            countEdit = itemView.findViewById(R.id.edit_gift_count);
            iconContainer = itemView.findViewById(R.id.view_gift_icon_container);
            // Number input gives the count box a numeric keyboard.
            countEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        }

        public void bind(int position, GiftCountItem item) {
            // Assigned before the text boxes are filled, so any text watcher already attached to
            // them writes the new text into this item and not into one bound earlier.
            this.item = item;
            // The label is "Gift" followed by the 1-based row position; a fixed locale keeps the
            // digit formatting the same on every device.
            titleLabel.setText(String.format(Locale.CHINA, "Gift%d", position + 1));
            if (this.item.giftCountInfo.itemId<=0){
                iconView.setImageResource(R.drawable.br_ic_gift_count_default);
            }else {
                IconResourceUtils.loadGiftIcon(iconView,item.giftCountInfo.itemId);
            }
            // The icon and its container share one listener, so a tap anywhere on the icon area
            // selects the gift.
            View.OnClickListener onIconClickListener
                    = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dispatchItemClick(GiftCountUnsavedItemViewHolder.this.item.giftCountInfo);
                }
            };
            iconContainer.setOnClickListener(onIconClickListener);
            iconView.setOnClickListener(onIconClickListener);
            deleteIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    removeItem(GiftCountUnsavedItemViewHolder.this.item);
                }
            });
            titleEdit.setText(GiftCountUnsavedItemViewHolder.this.item.giftCountInfo.title);
            titleEdit.setOnEditorActionListener(this);
            titleEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Every edit is stored straight into the shared GiftCountInfo, including an
                    // empty title.
                    GiftCountUnsavedItemViewHolder.this.item.giftCountInfo.title = s.toString();
                }
            });
            // A target count of zero or less is shown as an empty box rather than as a number.
            countEdit.setText(this.item.giftCountInfo.targetCount<=0?"":String.valueOf(this.item.giftCountInfo.targetCount));
            countEdit.setOnEditorActionListener(this);
            countEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    int input = CommonUtil.parseIntOrZero(s.toString());
                    if(input < 1){
                        input = 1;
                    }
                    if(input > 999999){
                        input = 999999;
                    }
                    String inputString = String.valueOf(input);
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The parsed text becomes targetCount on every edit, so the item always holds
                    // what the box shows.
                    GiftCountUnsavedItemViewHolder.this.item.giftCountInfo.targetCount
                            = CommonUtil.parseIntOrZero(s.toString());
                }
            });
        }

        /**
         * Any editor action moves focus to the nearest focusable view below, and returning true
         * marks the action as handled, so its default behaviour does not run.
         */
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            View nextFocusView = v.focusSearch(View.FOCUS_DOWN);
            if(nextFocusView != null){
                nextFocusView.requestFocus(View.FOCUS_DOWN);
            }
            return true;
        }
    }
}
