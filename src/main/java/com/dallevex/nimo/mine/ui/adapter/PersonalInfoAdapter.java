/*
 * Builds the personal info screen from a list of ItemDataBean rows, where each row's type picks an
 * avatar header, a label-and-value cell or a page button. The values shown come from the logged-in
 * user held by UserMgr, not from the beans: a bean's content key only chooses which user field a
 * cell shows, and its enable flag chooses whether the row is visible. Every tap goes to the
 * inherited itemClickListener with the bean and its position, and each bound row carries its bean
 * as its view tag.
 */
package com.dallevex.nimo.mine.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.commons.views.base.BaseRcvAdapter;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.mine.R;
import com.dallevex.nimo.mine.ui.widget.ItemCellView;
import com.dallevex.nimo.repository.account.bean.ItemDataBean;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.TimeUtils;

import huya.com.image.manager.ImageLoadManager;

public class PersonalInfoAdapter extends BaseRcvAdapter<ItemDataBean,RecyclerView.ViewHolder>{


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // Type 1 inflates the avatar header and type 2 builds an ItemCellView in code; any other
        // type, including the 0 returned for a null list, gets the button row.
        if (viewType == 1){
            viewHolder = new AvatarViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.personal_item_avatar, parent, false));
        } else if (viewType == 2){
            ItemCellView itemCellView = new ItemCellView(parent.getContext());
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
            itemCellView.setLayoutParams(new LinearLayout.LayoutParams(-1,-2));
            viewHolder = new ItemViewHolder(itemCellView);
        } else {
            viewHolder = new ButtonViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.personal_item_anchor_page, parent, false));
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AvatarViewHolder){
            AvatarViewHolder avatarViewHolder = (AvatarViewHolder) holder;
            // Logged-out users and users without an avatar URL get the placeholder set directly,
            // which also clears any image left on a reused holder.
            if (UserMgr.getInstance().isLogin() && !CommonUtil.isEmpty(UserMgr.getInstance().getUserInfo().avatarUrl)) {
                ImageLoadManager.getInstance().with(holder.itemView.getContext())
                        .url(UserMgr.getInstance().getUserInfo().avatarUrl)
                        .placeHolder(com.dallevex.nimo.R.drawable.place_holder_avatar)
                        .error(com.dallevex.nimo.R.drawable.place_holder_avatar)
                        .into(avatarViewHolder.avatarView);
            } else {
                avatarViewHolder.avatarView.setImageResource(com.dallevex.nimo.R.drawable.place_holder_avatar);
            }
            CommonUtil.applyTitleStyle(avatarViewHolder.titleView);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clicks are forwarded only when a listener is set and the bean at that
                    // position is non-null.
                    if (itemClickListener != null && dataList.get(position) != null) {
                        itemClickListener.onItemClick(view, dataList.get(position), position);
                    }
                }
            });
        } else if (holder instanceof ItemViewHolder){
            ItemViewHolder iNTHolder = (ItemViewHolder) holder;
            ItemCellView itemCellView = iNTHolder.cellView;
            // Disabled cells are both hidden and given zero height, so they leave no gap; enabling
            // restores wrap-content height.
            if(dataList.get(position).isEnable()){
                holder.itemView.setVisibility(View.VISIBLE);
                itemCellView.setLayoutParams(new LinearLayout.LayoutParams(-1,-2));
            }else{
                holder.itemView.setVisibility(View.GONE);
                itemCellView.setLayoutParams(new LinearLayout.LayoutParams(-1,0));
            }

            // These lines reset the cell on each bind, because holders are reused across content
            // keys: the ID branch below changes the right text colour and turns clicking off, and
            // without the reset those changes would carry into the next row bound to the same
            // holder. For logged-out users, most rows keep the empty right text set here.
            itemCellView.setShowType(4);
            itemCellView.setLeftTextColor(com.dallevex.nimo.R.color.common_text_color_dark_grey);
            itemCellView.setRightTextColor(com.dallevex.nimo.R.color.bg_purple_to_white);
            itemCellView.setRightText("");
            itemCellView.setClickable(true);
            itemCellView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null && dataList.get(position) != null) {
                        itemClickListener.onItemClick(view, dataList.get(position), position);
                    }
                }
            });
            // Content keys are matched by exact string, and a key that no branch names adds
            // nothing after the reset above.
            if ("nickname".equals(dataList.get(position).getContent())){
                itemCellView.setLeftText(ResourceUtils.getString(com.dallevex.nimo.R.string.nickname));
                if (UserMgr.getInstance().isLogin()) {
                    itemCellView.setRightText(UserMgr.getInstance().getUserInfo().nickName);
                }
            } else if ("ID".equals(dataList.get(position).getContent())){
                itemCellView.setLeftText("ID");
                itemCellView.clearNotification();
                if (UserMgr.getInstance().isLogin()) {
                    // A non-empty personalized ID goes through setSuperNumText; otherwise the
                    // numeric userId is shown in light grey.
                    if (!TextUtils.isEmpty(UserMgr.getInstance().getUserInfo().personalizedId)){
                        itemCellView.setSuperNumText(UserMgr.getInstance().getUserInfo().personalizedId + "");
                    } else {
                        itemCellView.setRightTextColor(com.dallevex.nimo.R.color.common_text_color_light_grey);
                        itemCellView.setRightText(UserMgr.getInstance().getUserInfo().userId + "");
                    }
                }
                // This has to come after setOnClickListener, which makes a view clickable again,
                // so the ID row stays unclickable only because this is set last.
                itemCellView.setClickable(false);
            } else if ("sex".equals(dataList.get(position).getContent())){
                itemCellView.setLeftText(ResourceUtils.getString(com.dallevex.nimo.R.string.sex));
                // The sex field is nullable: 1 shows male, 2 female and any other value the third
                // option, while a null value or a logged-out user leaves the text empty.
                if (UserMgr.getInstance().isLogin() && UserMgr.getInstance().getUserInfo().sex != null) {
                    int sex = UserMgr.getInstance().getUserInfo().sex;
                    if (sex == 1) {
                        itemCellView.setRightText(ResourceUtils.getString(com.dallevex.nimo.R.string.male));
                    } else if (sex == 2) {
                        itemCellView.setRightText(ResourceUtils.getString(com.dallevex.nimo.R.string.female));
                    } else {
                        itemCellView.setRightText(ResourceUtils.getString(com.dallevex.nimo.R.string.third_gender));
                    }
                } else {
                    itemCellView.setRightText("");
                }
            } else if ("birthday".equals(dataList.get(position).getContent())){
                itemCellView.setLeftText(ResourceUtils.getString(com.dallevex.nimo.R.string.birthday));
                if (UserMgr.getInstance().isLogin()) {
                    // The stored birthday is turned into display text by TimeUtils.formatDashDate.
                    itemCellView.setRightText(TimeUtils.formatDashDate(UserMgr.getInstance().getUserInfo().birthday));
                }
            } else if ("phone".equals(dataList.get(position).getContent())){
                itemCellView.setLeftText(ResourceUtils.getString(com.dallevex.nimo.R.string.phone));
                if (UserMgr.getInstance().isLogin()) {
                    String mobileMask = UserMgr.getInstance().getUserInfo().mobileMask;
                    // Number styling is applied for any logged-in user, before choosing between
                    // the masked number and the not-bound text.
                    CommonUtil.applyNumberStyle(itemCellView.rightTextView);
                    if (!CommonUtil.isEmpty(mobileMask)){
                        itemCellView.setRightText(mobileMask);
                    } else {
                        itemCellView.setRightText(ResourceUtils.getString(com.dallevex.nimo.R.string.not_bound));
                    }
                }
            } else if ("modify_password".equals(dataList.get(position).getContent())){
                itemCellView.setLeftText(ResourceUtils.getString(com.dallevex.nimo.R.string.modify_password));
                // The password row shows the click-to-edit text whether or not the user is logged
                // in.
                itemCellView.setRightText(ResourceUtils.getString(com.dallevex.nimo.R.string.click_edit));
            } else if ("streamer_desc".equals(dataList.get(position).getContent())){
                itemCellView.setLeftText(ResourceUtils.getString(com.dallevex.nimo.R.string.streamer_description));
            } else if ("connected_account".equals(dataList.get(position).getContent())){
                itemCellView.setLeftText(ResourceUtils.getString(com.dallevex.nimo.R.string.connect_account));
            } else if ("cancellation_account".equals(dataList.get(position).getContent())){
                itemCellView.setLeftText(ResourceUtils.getString(com.dallevex.nimo.R.string.gdpr_10));
            }
        } else if (holder instanceof  ButtonViewHolder){
            // Button rows are only hidden and not resized, unlike cells; their click listener sits
            // on the button itself, so taps elsewhere in the row do nothing.
            if (dataList.get(position).isEnable()) {
                holder.itemView.setVisibility(View.VISIBLE);
            } else {
                holder.itemView.setVisibility(View.GONE);
            }
            ((ButtonViewHolder) holder).pageButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null && dataList.get(position) != null) {
                        itemClickListener.onItemClick(view, dataList.get(position), position);
                    }
                }
            });
        }
        if (position < dataList.size()){
            // Any row whose position is inside the list carries its bean as the view tag.
            holder.itemView.setTag(dataList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        if (dataList != null){
            return dataList.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        if (dataList != null){
            // The type comes straight from the bean, so the list order alone decides the screen
            // layout.
            return dataList.get(position).getType();
        } else {
            return 0;
        }
    }

    public static class AvatarViewHolder extends RecyclerView.ViewHolder {

        ImageView avatarView;
        TextView titleView;

        public AvatarViewHolder(View itemView) {
            super(itemView);
            avatarView = (ImageView) itemView.findViewById(R.id.iv_avatar);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
        }

    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        ItemCellView cellView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // The whole item view is the ItemCellView built in onCreateViewHolder, so no view
            // lookup is needed.
            cellView = (ItemCellView) itemView;
        }

    }

    public static class  ButtonViewHolder extends RecyclerView.ViewHolder {

        TextView pageButton;

        public ButtonViewHolder(View itemView) {
            super(itemView);
            pageButton = (TextView) itemView.findViewById(R.id.btn_page);
        }

    }
}
