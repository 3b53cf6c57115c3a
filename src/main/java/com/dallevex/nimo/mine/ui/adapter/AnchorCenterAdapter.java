/*
 * Drives a RecyclerView list in which each item's type picks its row: 2 builds an income row, 3 a
 * level row, 5 a gemstone row, and any other value a plain ItemCellView cell. onCreateViewHolder
 * builds the holder, and onBindViewHolder fills it from the item and from shared singletons:
 * UserMgr decides whether user info is present and BalanceManager supplies the balances shown.
 * Three flags set from outside choose the notification dots and which gemstone sub-view is
 * visible. They take effect only when rows are bound again. Every row forwards clicks to the
 * inherited item click listener with its item and position.
 */
package com.dallevex.nimo.mine.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.commons.views.base.BaseRcvAdapter;
import com.dallevex.nimo.commons.views.widget.ItemCellView;
import com.dallevex.nimo.commons.views.widget.NotificationTextView;
import com.dallevex.nimo.homepage.util.NumberConvertUtil;
import com.dallevex.nimo.libpayment.balance.BalanceManager;
import com.dallevex.nimo.livingroom.widget.AnchorLevelView;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.repository.mine.bean.AnchorCenterItemDataBean;
import com.dallevex.nimo.utils.ResourceUtils;

public class AnchorCenterAdapter extends BaseRcvAdapter<AnchorCenterItemDataBean, RecyclerView.ViewHolder> {
    private final LayoutInflater inflater;
    private final Context context;

    /**
     * When true, the gemstone row shows the bank-card label with its dot lit instead of the
     * balance layout.
     */
    private boolean bankCardShown;
    /**
     * Drives the notification dot on the level row.
     */
    private boolean levelNotified;
    /**
     * Gemstone row dot, used only when bankCardShown is false.
     */
    private boolean gemNotified;

    public AnchorCenterAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Only stores the flags and does not notify the adapter, so rows already on screen keep their
     * old state until they are bound again.
     */
    public void setEntryFlags(boolean bankCardShown, boolean levelNotified) {
        this.bankCardShown = bankCardShown;
        this.levelNotified = levelNotified;
    }

    /**
     * Also only stored; it reaches the gemstone row on its next bind.
     */
    public void setGemNotified(boolean notified) {
        this.gemNotified = notified;
    }

    /**
     * Counts every item, disabled ones included, because those are bound as collapsed rows rather
     * than removed.
     */
    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Returns the item's own type field, so the values stored in the data must match the cases in
     * onCreateViewHolder; with a null list it returns 0, which selects the plain cell.
     */
    @Override
    public int getItemViewType(int position) {
        if (dataList != null) {
            return dataList.get(position).getType();
        } else {
            return 0;
        }
    }

    /**
     * Chooses a branch by the holder's class, so the holder built for the view type decides which
     * fill logic runs. Each branch sets every view it uses, because recycled holders still show
     * the previous item's state.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemViewHolder) {
            ItemCellView cellView = ((ItemViewHolder) holder).cellView;
            // A disabled item stays in the list but is hidden with zero height, so the positions
            // of other items do not shift. An enabled item gets wrap-content height back, which is
            // needed when a recycled cell carries the zero height from an earlier disabled item.
            if(dataList.get(position).isEnable()){
                holder.itemView.setVisibility(View.VISIBLE);
                cellView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }else {
                holder.itemView.setVisibility(View.GONE);
                cellView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
            }

            // Cleared on every bind so a recycled cell never keeps right text from another row.
            cellView.setRightText("");
            cellView.setShowType(4);
            cellView.setLeftText(dataList.get(position).getShowContent());
            cellView.setLeftTextColor(huya.com.libcommon.R.color.common_text_level1);
            cellView.startLeftTextMarquee();
            cellView.setLeftDrawable(dataList.get(position).getIconResId());

            // The listener keeps the position captured at bind time and looks the item up again in
            // dataList when clicked.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(v, dataList.get(position), position);
                    }
                }
            });
        } else if (holder instanceof IncomeViewHolder) {
            // With user info present, the arrow is shown and the commission balance is formatted
            // as the value. Without it, the value is blanked and the arrow hidden. The icon and
            // title are hidden or cleared in both cases.
            if (UserMgr.getInstance().hasUserInfo()) {
                IncomeViewHolder incomeViewHolder = (IncomeViewHolder) holder;
                incomeViewHolder.iconView.setVisibility(View.GONE);
                incomeViewHolder.titleView.setText("");
                incomeViewHolder.arrowView.setVisibility(View.VISIBLE);
                incomeViewHolder.valueView.setText(NumberConvertUtil.formatCountFromString(BalanceManager.getInstance().getCommissionBalance()));
            } else {
                IncomeViewHolder incomeViewHolder = (IncomeViewHolder) holder;
                incomeViewHolder.iconView.setVisibility(View.GONE);
                incomeViewHolder.titleView.setText("");
                incomeViewHolder.arrowView.setVisibility(View.GONE);
                incomeViewHolder.valueView.setText("");
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(v, dataList.get(position), position);
                    }
                }
            });
        } else if (holder instanceof GemstoneViewHolder) {
            GemstoneViewHolder gemstoneViewHolder = (GemstoneViewHolder) holder;

            if (UserMgr.getInstance().hasUserInfo()) {
                // Bank-card mode: the dot is always lit, the balance layout is hidden, and the
                // label gets the card icon at 20dp square with 4dp padding.
                if (bankCardShown) {
                    GemstoneViewHolder.getNotificationView(gemstoneViewHolder).setHasNotification(true);
                    GemstoneViewHolder.getBankCardLayout(gemstoneViewHolder).setVisibility(View.GONE);

                    Drawable drawBankCard = ResourceUtils.getDrawable2(com.dallevex.nimo.libpayment.R.drawable.ic_mine_bank_card);
                    // setCompoundDrawables draws with the drawable's existing bounds, so without
                    // this setBounds call the icon would have zero size.
                    drawBankCard.setBounds(0, 0, ResourceUtils.getDimensionPixelSize2(huya.com.libcommon.R.dimen.dp20), ResourceUtils.getDimensionPixelSize2(huya.com.libcommon.R.dimen.dp20));
                    GemstoneViewHolder.getBankCardLabel(gemstoneViewHolder).setCompoundDrawablePadding(ResourceUtils.getDimensionPixelSize2(huya.com.libcommon.R.dimen.dp4));
                    GemstoneViewHolder.getBankCardLabel(gemstoneViewHolder).setCompoundDrawables(drawBankCard, null, null, null);
                    GemstoneViewHolder.getBankCardLabel(gemstoneViewHolder).setVisibility(View.VISIBLE);
                } else {
                    // Otherwise the dot follows gemNotified, the label is hidden, and the
                    // gem-store and operative balances are formatted by NumberConvertUtil.
                    GemstoneViewHolder.getNotificationView(gemstoneViewHolder).setHasNotification(gemNotified);
                    GemstoneViewHolder.getBankCardLabel(gemstoneViewHolder).setVisibility(View.GONE);
                    GemstoneViewHolder.getBankCardLayout(gemstoneViewHolder).setVisibility(View.VISIBLE);

                    GemstoneViewHolder.getGemStoreView(gemstoneViewHolder).setText(NumberConvertUtil.formatCountMKDecimal(BalanceManager.getInstance().getGemStore()));
                    GemstoneViewHolder.getOperativeView(gemstoneViewHolder).setText(NumberConvertUtil.formatCountMKDecimal(BalanceManager.getInstance().getmOperativeBalance()));
                }
            } else {
                // Without user info everything is blank or hidden and the dot is off, so a
                // recycled row shows no earlier balances.
                GemstoneViewHolder.getNotificationView(gemstoneViewHolder).setHasNotification(false);
                GemstoneViewHolder.getBankCardLabel(gemstoneViewHolder).setVisibility(View.GONE);
                GemstoneViewHolder.getBankCardLayout(gemstoneViewHolder).setVisibility(View.GONE);

                GemstoneViewHolder.getGemStoreView(gemstoneViewHolder).setText("");
                GemstoneViewHolder.getOperativeView(gemstoneViewHolder).setText("");
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(v, dataList.get(position), position);
                    }
                }
            });
        } else if (holder instanceof AnchorLevelViewHolder) {
            AnchorLevelViewHolder levelViewHolder = (AnchorLevelViewHolder) holder;
            // The level view loads its own data; the item's fields are not passed to it.
            levelViewHolder.levelView.getLevelData();

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(v, dataList.get(position), position);
                    }
                }
            });

            NotificationTextView levelNotificationView = levelViewHolder.levelNotificationView;
            levelNotificationView.setHasNotification(levelNotified);
        }

        // Tags the row view with its item so the item can be read back from the view; the check
        // skips the tag when the position is past the end of the list.
        if (position < dataList.size()) {
            holder.itemView.setTag(dataList.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Values 2, 3 and 5 inflate their own layouts; any other type, including the 0 returned
        // for a null list, gets a plain cell.
        if (viewType == 2) {
            holder = new IncomeViewHolder(inflater.inflate(R.layout.anchor_center_item_income_layout, parent, false));
        } else if (viewType == 3) {
            holder = new AnchorLevelViewHolder(inflater.inflate(R.layout.anchor_center_item_level_layout, parent, false));
        } else if (viewType == 5) {
            holder = new GemstoneViewHolder(inflater.inflate(R.layout.anchor_center_item_gemstone_layout, parent, false));
        } else {
            // Plain cells are built in code rather than inflated, at full width with wrap-content
            // height.
            ItemCellView itemView = new ItemCellView(parent.getContext());
            itemView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            holder = new ItemViewHolder(itemView);
        }
        return holder;
    }

    /**
     * The row root itself is the cell, so the view passed in must be an ItemCellView or the cast
     * throws.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        ItemCellView cellView;
        public ItemViewHolder(View itemView) {
            super(itemView);
            cellView = (ItemCellView) itemView;
        }
    }

    /**
     * Views are looked up once per holder and reused across binds.
     */
    public static class IncomeViewHolder extends RecyclerView.ViewHolder {
        ImageView iconView;
        TextView titleView;
        ImageView arrowView;
        TextView valueView;

        public IncomeViewHolder(View itemView) {
            super(itemView);

            iconView = itemView.findViewById(R.id.iv_income_icon);
            titleView = itemView.findViewById(R.id.tv_income_name);
            arrowView = itemView.findViewById(R.id.iv_arrow);
            valueView = itemView.findViewById(R.id.tv_amount);
        }
    }


    /**
     * Holds the level view and its dot; onBindViewHolder sets the dot from levelNotified on every
     * bind.
     */
    public static class AnchorLevelViewHolder extends RecyclerView.ViewHolder {
        AnchorLevelView levelView;
        NotificationTextView levelNotificationView;

        public AnchorLevelViewHolder(View itemView) {
            super(itemView);
            levelView = itemView.findViewById(R.id.aclevel_view);
            levelNotificationView = itemView.findViewById(R.id.level_notification_text);
        }
    }

    /**
     * Its fields are private and are read only through the static accessors. gemStoreView and
     * operativeView are found under the ids tv_income_name and tv_amount inside the gemstone
     * layout.
     */
    public static class GemstoneViewHolder extends RecyclerView.ViewHolder {

        private TextView gemStoreView;
        private TextView operativeView;
        private TextView bankCardLabel;
        private LinearLayout bankCardLayout;
        private NotificationTextView notificationView;


        public GemstoneViewHolder(View itemView) {
            super(itemView);
            bankCardLayout = itemView.findViewById(R.id.ln_gemstone_and_payment);
            gemStoreView = itemView.findViewById(R.id.tv_income_name);
            operativeView = itemView.findViewById(R.id.tv_amount);
            bankCardLabel = itemView.findViewById(R.id.tv_bank_card);
            notificationView = itemView.findViewById(R.id.level_notification_text);
        }

        /**
         * Each accessor returns the given holder's field unchanged; onBindViewHolder reaches the
         * gemstone views only through these.
         */
        static LinearLayout getBankCardLayout(GemstoneViewHolder holder) {
            return holder.bankCardLayout;
        }

        static TextView getGemStoreView(GemstoneViewHolder holder) {
            return holder.gemStoreView;
        }

        static NotificationTextView getNotificationView(GemstoneViewHolder holder) {
            return holder.notificationView;
        }

        static TextView getOperativeView(GemstoneViewHolder holder) {
            return holder.operativeView;
        }

        static TextView getBankCardLabel(GemstoneViewHolder holder) {
            return holder.bankCardLabel;
        }
    }
}
