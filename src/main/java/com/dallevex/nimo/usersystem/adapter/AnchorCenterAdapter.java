/*
 * Builds the rows of an anchor center list, picking each row's layout from the type value stored
 * on its AnchorCenterItemDataBean. getItemViewType passes that type to onCreateViewHolder, which
 * creates one of four holder classes. onBindViewHolder then fills the holder according to its
 * class: plain cells come from the item's text and icon, the income and operative rows read the
 * BalanceManager singleton when UserMgr reports a login, and the level row asks its
 * AnchorLevelView to load data. Every row passes clicks, with its item and position, to the shared
 * item click listener, and bound rows carry their item as the view tag.
 */
package com.dallevex.nimo.usersystem.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.homepage.util.NumberConvertUtil;
import com.dallevex.nimo.libpayment.balance.BalanceManager;
import com.dallevex.nimo.livingroom.widget.AnchorLevelView;
import com.dallevex.nimo.usersystem.adapter.base.BaseRcvAdapter;
import com.dallevex.nimo.usersystem.bean.AnchorCenterItemDataBean;
import com.dallevex.nimo.usersystem.manager.UserMgr;
import com.dallevex.nimo.usersystem.widget.ItemCellView;

public class AnchorCenterAdapter extends BaseRcvAdapter<AnchorCenterItemDataBean, RecyclerView.ViewHolder> {

    private final LayoutInflater inflater;
    private final Context context;


    /**
     * The inflater is built once from this context and reused for the three XML-backed row types,
     * while the plain cell row is built from the parent's context instead.
     */
    public AnchorCenterAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // view types: 2 income, 3 anchor level, 5 operative, anything else a plain item cell
        if (viewType == 2) {
            holder = new IncomeViewHolder(inflater.inflate(R.layout.anchor_item_income,
                    parent, false));
        } else if (viewType == 3) {
            holder = new AnchorLevelViewHolder(inflater.inflate(R.layout.anchor_item_anchor_level,
                    parent, false));
        } else if(viewType == 5){
            holder = new GemstoneViewHolder(inflater.inflate(R.layout.anchor_item_operative,
                    parent, false));
        }else {
            // Plain rows are built in code rather than inflated, and are given full width with
            // content height so the cell spans the list row.
            ItemCellView view = new ItemCellView(parent.getContext());
            view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            holder = new ItemViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemViewHolder) {
            ItemCellView cell = ((ItemViewHolder) holder).itemCell;
            // Disabled items stay in the list but are hidden, set to GONE with zero height so they
            // take no space. Enabled rows reset to wrap-content height because a recycled holder
            // may have been collapsed by an earlier disabled item.
            if(items.get(position).isEnable()){
                holder.itemView.setVisibility(View.VISIBLE);
                cell.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));
            }else{
                holder.itemView.setVisibility(View.GONE);
                cell.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        0));
            }
            // Right text and show type 4 are set on every bind so a recycled cell does not keep
            // values from the item it showed before.
            cell.setRightText("");
            cell.setShowType(4);
            cell.setLeftText(items.get(position).getShowContent());
            cell.setLeftTextColor(R.color.common_text_level1);
            cell.applyLeftTextRtl();
            cell.setLeftDrawable(items.get(position).getIconResId());
            // The listener field is read at click time, so a listener set after binding still
            // receives clicks, and clicks are ignored while it is null.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(v, items.get(position), position);
                    }
                }
            });
        }else if( holder instanceof IncomeViewHolder){
            // When logged in, the diamond icon is hidden, the commission icon is shown, and the
            // commission balance is formatted by NumberConvertUtil.convertCommission. When logged
            // out, both icons are hidden and both texts are blanked so no earlier figures remain
            // on a recycled row.
            if(UserMgr.getInstance().isLoggedIn()){
                IncomeViewHolder vh = (IncomeViewHolder)holder;
                vh.diamondIcon.setVisibility(View.GONE);
                vh.commissionIcon.setVisibility(View.VISIBLE);
                vh.commissionText.setText(NumberConvertUtil.convertCommission( BalanceManager.getInstance().getCommissionBalance()));
            }else {
                IncomeViewHolder vh = (IncomeViewHolder)holder;
                vh.diamondIcon.setVisibility(View.GONE);
                vh.diamondText.setText("");
                vh.commissionIcon.setVisibility(View.GONE);
                vh.commissionText.setText("");
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(v, items.get(position), position);
                    }
                }
            });
        }else if( holder instanceof GemstoneViewHolder){
            GemstoneViewHolder gemstoneViewHolder = (GemstoneViewHolder) holder;
            // Logged-in users see the balance layout with the gem store and operative balance,
            // both formatted by convertBalance. Otherwise the layout is hidden and both texts are
            // cleared.
            if(UserMgr.getInstance().isLoggedIn()){
                gemstoneViewHolder.balanceLayout.setVisibility(View.VISIBLE);
                gemstoneViewHolder.diamondText.setText(NumberConvertUtil.convertBalance(BalanceManager.getInstance().getGemStore()));
                gemstoneViewHolder.commissionText.setText( NumberConvertUtil.convertBalance(BalanceManager.getInstance().getmOperativeBalance()));
            }else {
                gemstoneViewHolder.balanceLayout.setVisibility(View.GONE);
                gemstoneViewHolder.diamondText.setText("");
                gemstoneViewHolder.commissionText.setText("");
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(v, items.get(position), position);
                    }
                }
            });
        }else if( holder instanceof AnchorLevelViewHolder){
            AnchorLevelViewHolder alvh = (AnchorLevelViewHolder)holder;
            // The level row takes nothing from its item. Its AnchorLevelView is asked to fetch its
            // own level data each time the row is bound.
            alvh.levelView.getLevelData();
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(v, items.get(position), position);
                    }
                }
            });
        }

        // The bound item is stored as the row's tag so code holding only the view can recover
        // which item it shows.
        if(position < items.size()){
            holder.itemView.setTag(items.get(position));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The item's own type drives layout choice, for example type 5 gives a GemstoneViewHolder.
        // A null list yields 0, which onCreateViewHolder maps to a plain item cell.
        return items != null ? items.get(position).getType() : 0;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    /**
     * The row's root view is itself the ItemCellView, so the constructor cast depends on
     * onCreateViewHolder passing one.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        ItemCellView itemCell;

        public ItemViewHolder(View itemView) {
            super(itemView);
            itemCell = (ItemCellView) itemView;
        }
    }

    /**
     * Holds the icon and text views looked up by id in the income layout, toggled by login state
     * during binding.
     */
    public static class IncomeViewHolder extends RecyclerView.ViewHolder {
        ImageView diamondIcon;
        TextView diamondText;
        ImageView commissionIcon;
        TextView commissionText;

        public IncomeViewHolder(View itemView) {
            super(itemView);
            diamondIcon = (ImageView) itemView.findViewById(R.id.iv_diamond);
            diamondText = (TextView) itemView.findViewById(R.id.tv_diamond);
            commissionIcon = (ImageView) itemView.findViewById(R.id.iv_commission);
            commissionText = (TextView) itemView.findViewById(R.id.tv_commission);
        }
    }

    /**
     * Holds the AnchorLevelView found in the anchor level layout, which loads its own data on
     * bind.
     */
    public static class AnchorLevelViewHolder extends  RecyclerView.ViewHolder{
        AnchorLevelView levelView;
        public AnchorLevelViewHolder( View itemView) {
            super(itemView);
            levelView = itemView.findViewById(R.id.flt_level_data1);
        }
    }

    /**
     * Holds the operative layout's views. balance_layout is the view whose visibility follows
     * login state, and the two texts show the gem store and operative balance.
     */
    public static class GemstoneViewHolder extends RecyclerView.ViewHolder{

        private LinearLayout balanceLayout;
        private TextView diamondText;
        private TextView commissionText;

        public GemstoneViewHolder(@NonNull View itemView) {
            super(itemView);
            balanceLayout = itemView.findViewById(R.id.balance_layout);
            diamondText = itemView.findViewById(R.id.tv_diamond);
            commissionText =  itemView.findViewById(R.id.tv_commission);
        }
    }
}
