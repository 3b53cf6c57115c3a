/*
 * Renders the personal-info settings list from ItemDataBean entries, picking an avatar header, a
 * text cell or a page button according to each entry's type. Cell rows are told apart by their
 * content key and filled from the logged-in user held by UserMgr, so the values shown are read
 * again on every bind rather than stored in the entries. Every row kind forwards taps to the
 * inherited itemClickListener with the entry and its position. Every bound row also carries its
 * entry as the view tag.
 */
package com.dallevex.nimo.usersystem.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.usersystem.adapter.base.BaseRcvAdapter;
import com.dallevex.nimo.usersystem.bean.ItemDataBean;
import com.dallevex.nimo.usersystem.manager.UserMgr;
import com.dallevex.nimo.usersystem.util.TimeUtils;
import com.dallevex.nimo.usersystem.widget.ItemCellView;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.ResourceUtils;

/**
 * 个人信息列表适配器
 *
 */
public class PersonalInfoAdapter extends BaseRcvAdapter<ItemDataBean, RecyclerView.ViewHolder> {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 1 is the avatar header and 2 is a cell built in code. Any other value,
        // including the 0 returned for a null list, gives the button row.
        RecyclerView.ViewHolder holder;
        if (viewType == 1) {
            holder = new AvatarViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.personal_item_avatar, parent, false));
        } else if (viewType == 2) {
            // The cell has no layout file, so it gets match-parent width and wrap-content height
            // here.
            ItemCellView itemCellView = new ItemCellView(parent.getContext());
            itemCellView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            holder = new ItemViewHolder(itemCellView);
        } else {
            holder = new ButtonViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.personal_item_anchor_page, parent, false));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof AvatarViewHolder) {
            AvatarViewHolder avatarViewHolder = (AvatarViewHolder) holder;
            // The avatar loads from the network only for a logged-in user with a non-empty
            // avatarUrl. Otherwise the placeholder is set, which also clears any image left by a
            // recycled holder.
            if (UserMgr.getInstance().isLoggedIn() && !CommonUtil.isEmpty(UserMgr.getInstance().getUserInfo().avatarUrl)) {
                //网络加载图片
                ImageLoadManager.getInstance().with(holder.itemView.getContext())
                        .url(UserMgr.getInstance().getUserInfo().avatarUrl)
                        .placeHolder(R.drawable.place_holder_avatar)
                        .error(R.drawable.place_holder_avatar)
                        .into(avatarViewHolder.avatar);
            } else {
                avatarViewHolder.avatar.setImageResource(R.drawable.place_holder_avatar);
            }
            //调整为RTL布局
            CommonUtil.setTextViewRTL(avatarViewHolder.title);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null && items.get(position) != null) {
                        itemClickListener.onItemClick(v, items.get(position), position);
                    }
                }
            });
        } else if (holder instanceof ItemViewHolder) {
            ItemCellView cellView = ((ItemViewHolder) holder).cellView;
            LinearLayout.LayoutParams layoutParams;
            // A disabled cell is both GONE and given height 0 so it leaves no gap. An enabled cell
            // gets wrap-content again because its holder may have been recycled from a hidden row.
            if (items.get(position).isEnable()) {
                holder.itemView.setVisibility(View.VISIBLE);
                layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                cellView.setLayoutParams(layoutParams);
            } else {
                holder.itemView.setVisibility(View.GONE);
                layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
                cellView.setLayoutParams(layoutParams);
            }

            //cellView默认值设定
            cellView.setShowType(4);
            // These defaults are reset on every bind because cells are recycled. The key branches
            // below override them.
            cellView.setLeftTextColor(R.color.common_text_color_dark_grey);
            cellView.setRightTextColor(R.color.bg_purple_to_white);
            cellView.setRightText("");
            cellView.setClickable(true);
            cellView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null && items.get(position) != null) {
                        itemClickListener.onItemClick(v, items.get(position), position);
                    }
                }
            });
            // The entry's content string selects which field this cell shows. An unmatched key
            // leaves the left text as it was.
            if ("nickname".equals(items.get(position).getContent())) {
                cellView.setLeftText(ResourceUtils.getString(R.string.nickname));
                if (UserMgr.getInstance().isLoggedIn()) {
                    cellView.setRightText(UserMgr.getInstance().getUserInfo().nickName);
                }
            } else if ("ID".equals(items.get(position).getContent())) {
                cellView.setLeftText("ID");
                cellView.applyLeftTextRtl();
                cellView.setRightTextColor(R.color.common_text_color_light_grey);
                if (UserMgr.getInstance().isLoggedIn()) {
                    cellView.setRightText(UserMgr.getInstance().getUserInfo().userId + "");
                }
                // Set after setOnClickListener because Android's setOnClickListener makes a view
                // clickable again. The ID row therefore ends up not clickable.
                cellView.setClickable(false);
            } else if ("sex".equals(items.get(position).getContent())) {
                cellView.setLeftText(ResourceUtils.getString(R.string.sex));
                // sex 1 shows male and any other non-null value shows female. A null value or a
                // logged-out user gives an empty value.
                if (UserMgr.getInstance().isLoggedIn() && UserMgr.getInstance().getUserInfo().sex != null) {
                    cellView.setRightText(UserMgr.getInstance().getUserInfo().sex == 1 ? ResourceUtils.getString(R.string.male) : ResourceUtils.getString(R.string.female));
                } else {
                    cellView.setRightText("");
                }
            } else if ("birthday".equals(items.get(position).getContent())) {
                cellView.setLeftText(ResourceUtils.getString(R.string.birthday));
                if (UserMgr.getInstance().isLoggedIn()) {
                    // The raw birthday is converted to display text by
                    // TimeUtils.formatDayMonthYear.
                    cellView.setRightText(TimeUtils.formatDayMonthYear(UserMgr.getInstance().getUserInfo().birthday));
                }
            } else if ("phone".equals(items.get(position).getContent())) {
                cellView.setLeftText(ResourceUtils.getString(R.string.phone));
                if (UserMgr.getInstance().isLoggedIn()) {
                    String mobileMask = UserMgr.getInstance().getUserInfo().mobileMask;
                    // The number is forced left-to-right so its digits keep their order in RTL
                    // layouts. A missing mask shows the not-bound text instead.
                    CommonUtil.setTextViewLTR(cellView.rightText);
                    if (!CommonUtil.isEmpty(mobileMask)) {
                        cellView.setRightText(mobileMask);
                    } else {
                        cellView.setRightText(ResourceUtils.getString(R.string.not_bound));
                    }
                }
            } else if ("modify_password".equals(items.get(position).getContent())) {
                cellView.setLeftText(ResourceUtils.getString(R.string.modify_password));
                // Unlike the other rows, this value text does not depend on login state.
                cellView.setRightText(ResourceUtils.getString(R.string.click_edit));
            } else if ("streamer_desc".equals(items.get(position).getContent())) {
                cellView.setLeftText(ResourceUtils.getString(R.string.streamer_description));
            } else if ("connected_account".equals(items.get(position).getContent())) {
                cellView.setLeftText(ResourceUtils.getString(R.string.connect_account));
            } else if ("cancellation_account".equals(items.get(position).getContent())){
                cellView.setLeftText(ResourceUtils.getString(R.string.gdpr_10));
            }
        } else if (holder instanceof ButtonViewHolder) {
            // Button rows are only hidden with GONE; their height is left unchanged.
            if (items.get(position).isEnable()) {
                holder.itemView.setVisibility(View.VISIBLE);
            } else {
                holder.itemView.setVisibility(View.GONE);
            }
            ((ButtonViewHolder) holder).button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null && items.get(position) != null) {
                        itemClickListener.onItemClick(v, items.get(position), position);
                    }
                }
            });
        }
        // Tags the row view with its entry so code holding only the view can reach the data.
        if (position < items.size()) {
            holder.itemView.setTag(items.get(position));
        }
    }

    @Override
    public int getItemCount() {
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    /**
     * Each entry's type drives onCreateViewHolder. A null list returns 0, which maps to the button
     * row.
     */
    @Override
    public int getItemViewType(int position) {
        if (items != null) {
            return items.get(position).getType();
        }
        return 0;
    }

    /**
     * Holds the avatar image and the title that binding sets to RTL.
     */
    public static class AvatarViewHolder extends RecyclerView.ViewHolder {

        ImageView avatar;
        TextView title;

        public AvatarViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.iv_avatar);
            title = itemView.findViewById(R.id.tv_title);
        }
    }

    /**
     * The row view is itself the ItemCellView, so it is simply cast.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        ItemCellView cellView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            cellView = (ItemCellView) itemView;
        }
    }

    /**
     * Holds the tappable page button; the listener is attached to it rather than to the whole row.
     */
    public static class ButtonViewHolder extends RecyclerView.ViewHolder {

        TextView button;

        public ButtonViewHolder(View itemView) {
            super(itemView);
            button = itemView.findViewById(R.id.btn_page);
        }
    }
}
