/*
 * Builds the rows of the personal-info edit list from a list of ItemDataBean. The view type of
 * each row picks its holder: an album strip, an avatar row, or a generic ItemCellView row. Cell
 * rows read the current user from UserMgr on every bind and choose their text by the bean's
 * content key. Album photos and social-link state are kept in adapter fields that callers set, and
 * every row's clicks are forwarded to the inherited itemClickListener together with the row's
 * bean.
 */
package com.dallevex.nimo.mine.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.common.SwitchConfig.business.PersonalABTestManager;
import com.dallevex.nimo.commons.views.base.BaseRcvAdapter;
import com.dallevex.nimo.commons.views.widget.ItemCellView;
import com.dallevex.nimo.commons.views.widget.ItemSpacingDecoration;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.personal_impl.R;
import com.dallevex.nimo.repository.account.bean.ItemDataBean;
import com.dallevex.nimo.userinfo.VipIdView;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.TimeUtils;
import com.calnorel.wup.nimo_buss.PhotoInfo;

import huya.com.image.manager.ImageLoadManager;

import java.util.ArrayList;

public class PersonalEditInfoAdapter extends BaseRcvAdapter<ItemDataBean, RecyclerView.ViewHolder> {
    /**
     * Used to build the album layout manager, its spacing and its sub-adapter, and to size the bio
     * row's right icon.
     */
    private Context context;
    /**
     * The adapter keeps its own list: setAlbumPhotos copies entries into it and never replaces it,
     * so it is not null after construction.
     */
    private ArrayList albumPhotos = new ArrayList();
    /**
     * Link fields are read only when the social_link row is bound; linkCount fills the
     * disabled-link message.
     */
    private boolean linkAvailable = false;
    private int linkCount = 0;

    public PersonalEditInfoAdapter(Context context) {
        this.context = context;
    }

    /**
     * View type 5 gets the album layout and view type 1 gets the avatar layout. Any other type
     * gets an ItemCellView made in code at 62dp, but its height is replaced with wrap-content or 0
     * each time it is bound.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == 5) {
            holder = new MyAlumViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.personal_alum_item, parent, false));
        } else if (viewType == 1) {
            holder = new AvatarViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.personal_item_avatar, parent, false));
        } else {
            ItemCellView itemCellView = new ItemCellView(parent.getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(parent.getContext(), 62));
            itemCellView.setLayoutParams(params);
            holder = new ItemViewHolder(itemCellView);
        }
        return holder;
    }

    /**
     * The album row is filled only when both remote config values "personal_album" and
     * "album_can_see" equal 1, and each defaults to 1 when unset. Otherwise the row is hidden.
     */
    private void bindAlbumViewHolder(MyAlumViewHolder holder, int position) {
        int isLocalABTest = PersonalABTestManager.getIntConfig("personal_album", 1);
        int albumCansee = PersonalABTestManager.getIntConfig("album_can_see", 1);
        if (isLocalABTest == 1 && albumCansee == 1) {
            // The layout manager and the 6dp spacing decoration are added only on the first bind
            // of a holder. Adding the decoration again on a recycled holder would stack the
            // spacing.
            if (holder.albumRecycler.getLayoutManager() == null) {
                holder.albumRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                holder.albumRecycler.addItemDecoration(new ItemSpacingDecoration(0, DensityUtil.dip2px(context, 6)));
            }
            // With no photos, the sub-adapter gets a one-item list whose PhotoInfo has photoUrl
            // "empty", so the strip is never given an empty list. The title still counts 0.
            ArrayList shownPhotos = albumPhotos;
            if (albumPhotos == null || albumPhotos.isEmpty()) {
                shownPhotos = new ArrayList();
                PhotoInfo photoInfo = new PhotoInfo();
                photoInfo.photoUrl = "empty";
                shownPhotos.add(photoInfo);
                holder.titleText.setText(ResourceUtils.getString2(R.string.user_profile_album) + "(0/5)");
            } else {
                // The count is shown out of a fixed 5; for example, 3 photos give the title suffix
                // "(3/5)".
                holder.titleText.setText(ResourceUtils.getString2(R.string.user_profile_album) + "(" + (albumPhotos.size()) + "/5)");
            }
            // A new sub-adapter is made on every bind, so the strip always shows the current
            // contents of albumPhotos.
            PersonalInfoAlbumAdapter personalInfoAlbumAdapter = new PersonalInfoAlbumAdapter(context, shownPhotos);
            holder.albumRecycler.setAdapter(personalInfoAlbumAdapter);
            // A tap on any photo is reported as a tap on the whole album row, with the row's bean
            // and position and not the photo index.
            personalInfoAlbumAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, Object bean, int photoIndex) {
                    if (itemClickListener != null && dataList.get(position) != null) {
                        itemClickListener.onItemClick(holder.itemView, dataList.get(position), position);
                    }
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null && dataList.get(position) != null) {
                        itemClickListener.onItemClick(v, dataList.get(position), position);
                    }
                }
            });
        } else {
            //隐藏相册
            holder.itemView.setVisibility(View.GONE);
            // Setting the height to 0 as well as GONE keeps the hidden row from taking any space
            // in the list. If the view has no layout params yet, only the visibility is changed.
            ViewGroup.LayoutParams itemParams = holder.itemView.getLayoutParams();
            if (itemParams != null) {
                itemParams.height = 0;
                holder.itemView.setLayoutParams(itemParams);
            }
        }
    }

    /**
     * A null list is ignored. An empty list clears the photos, so the album shows its placeholder
     * entry.
     */
    public void setAlbumPhotos(ArrayList albumPhotos) {
        if (albumPhotos != null) {
            this.albumPhotos.clear();
            this.albumPhotos.addAll(albumPhotos);
            // Only position 0 is rebound, so the album title and strip update at once only when
            // the album row is first in dataList.
            notifyItemChanged(0);
        }
    }

    /**
     * No notify call is made here, so the social_link row shows the new values only the next time
     * it is bound.
     */
    public void setLinkState(boolean linkAvailable, int linkCount) {
        this.linkAvailable = linkAvailable;
        this.linkCount = linkCount;
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The type comes straight from each bean's getType(); onCreateViewHolder maps 5 and 1 to
        // special holders.
        return dataList != null ? dataList.get(position).getType() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AvatarViewHolder) {
            AvatarViewHolder avatarHolder = (AvatarViewHolder) holder;
            // The avatar URL is loaded only when user info exists and the URL is not empty. The
            // same placeholder is used while loading and on load failure.
            if (UserMgr.getInstance().hasUserInfo() && !CommonUtil.isEmptyString(UserMgr.getInstance().getUserInfo().avatarUrl)) {
                ImageLoadManager.getInstance().with(holder.itemView.getContext()).url(UserMgr.getInstance().getUserInfo().avatarUrl).placeHolder(
                        R.drawable.place_holder_avatar).error(R.drawable.place_holder_avatar).into(avatarHolder.avatarImage);
            } else {
                avatarHolder.avatarImage.setImageResource(R.drawable.place_holder_avatar);
            }
            CommonUtil.setTextDirectionForLocale(avatarHolder.titleText);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null && dataList.get(position) != null) {
                        itemClickListener.onItemClick(v, dataList.get(position), position);
                    }
                }
            });
        } else if (holder instanceof MyAlumViewHolder) {
            bindAlbumViewHolder((MyAlumViewHolder) holder, position);
        } else if (holder instanceof ItemViewHolder) {
            // Cell views are recycled between different rows, so each bind first resets the
            // visibility, size, style, text and extra children that the branches below change.
            ItemCellView view = ((ItemViewHolder) holder).cellView;
            // A disabled bean hides the row and collapses its height to 0. An enabled one is
            // restored to wrap-content, which replaces the 62dp set at creation.
            if (dataList.get(position).isEnable()) {
                holder.itemView.setVisibility(View.VISIBLE);
                view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            } else {
                holder.itemView.setVisibility(View.GONE);
                view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0));
            }
            view.setShowType(4);
            view.setLeftTextColor(R.color.common_text_color_grey);
            view.setLeftTextSize(14);
            view.setRightTextColor(R.color.common_btn_stroke_text_color);
            // Clearing the right text means a branch that sets nothing, such as connected_account
            // or a row with no user info, shows an empty value.
            view.setRightText("");
            view.setRightTextSize(14);
            // Removes any VipIdView added by an earlier ID bind. The loop runs from the last child
            // down, so a removal does not shift the indexes still to be checked.
            for (int i = view.rootLayout.getChildCount() - 1; i >= 0; i--) {
                if (view.rootLayout.getChildAt(i) instanceof VipIdView) {
                    view.rootLayout.removeViewAt(i);
                }
            }
            // Clickability is reset to true because the ID branch turns it off for the recycled
            // view.
            view.setClickable(true);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null && dataList.get(position) != null) {
                        itemClickListener.onItemClick(v, dataList.get(position), position);
                    }
                }
            });
            // The bean's content string selects the row. Keys that match no branch keep only the
            // reset defaults.
            if ("nickname".equals(dataList.get(position).getContent())) {
                view.setLeftText(ResourceUtils.getString2(R.string.nickname));
                if (UserMgr.getInstance().hasUserInfo()) {
                    view.setRightText(UserMgr.getInstance().getUserInfo().nickName);
                }
            } else if ("ID".equals(dataList.get(position).getContent())) {
                view.setLeftText("ID");
                view.startLeftTextMarquee();
                // A non-empty personalizedId is shown as a VipIdView appended to the cell.
                // Otherwise the numeric userId is shown in light grey as the right text.
                if (UserMgr.getInstance().hasUserInfo()) {
                    String personalizedId = UserMgr.getInstance().getUserInfo().personalizedId;
                    if (!TextUtils.isEmpty(personalizedId)) {
                        VipIdView vipIdView = new VipIdView(view.rootLayout.getContext());
                        vipIdView.setVipId(personalizedId, UserMgr.getInstance().getUserInfo().personalizedIdLevel);
                        view.rootLayout.addView(vipIdView);
                    } else {
                        view.setRightTextColor(R.color.common_text_color_light_grey);
                        view.setRightText(UserMgr.getInstance().getUserInfo().userId + "");
                    }
                }
                // This must come after setOnClickListener above, because setting a listener makes
                // an Android view clickable again. As a result, the ID row does not react to taps.
                view.setClickable(false);
            } else if ("sex".equals(dataList.get(position).getContent())) {
                view.setLeftText(ResourceUtils.getString2(R.string.user_profile_setting_nogender));
                if (UserMgr.getInstance().hasUserInfo()) {
                    // Sex codes map as 1 to male, 2 to female and 3 to the third-gender text. Any
                    // other value, such as 0, shows the grey edit prompt.
                    int sex = UserMgr.getInstance().getUserInfo().sex;
                    LogUtil.info("PersonalEditInfo", "sex: " + sex);
                    view.setRightTextColor(R.color.common_btn_stroke_text_color);
                    if (sex == 1) {
                        view.setRightTextColor(R.color.common_btn_stroke_text_color);
                        view.setRightText(ResourceUtils.getString2(R.string.male));
                    } else if (sex == 2) {
                        view.setRightTextColor(R.color.common_btn_stroke_text_color);
                        view.setRightText(ResourceUtils.getString2(R.string.female));
                    } else if (sex == 3) {
                        view.setRightTextColor(R.color.common_btn_stroke_text_color);
                        view.setRightText(ResourceUtils.getString2(R.string.third_gender));
                    } else {
                        view.setRightTextColor(R.color.common_text_color_light_grey);
                        view.setRightText(ResourceUtils.getString2(R.string.app_clip_edit));
                    }
                } else {
                    view.setRightTextColor(R.color.common_text_color_light_grey);
                    view.setRightText(ResourceUtils.getString2(R.string.app_clip_edit));
                }
            } else if ("birthday".equals(dataList.get(position).getContent())) {
                view.setLeftText(ResourceUtils.getString2(R.string.user_profile_setting_birthday));
                if (UserMgr.getInstance().hasUserInfo()) {
                    long birthday = 0;
                    if (UserMgr.getInstance().getUserInfo() != null) {
                        birthday = UserMgr.getInstance().getUserInfo().birthday;
                    }
                    // A birthday of 0 is treated as unset and shows the edit prompt. Any other
                    // value is passed to TimeUtils.formatDashDate.
                    if (birthday == 0) {
                        view.setRightTextColor(R.color.common_text_color_light_grey);
                        view.setRightText(ResourceUtils.getString2(R.string.app_clip_edit));
                    } else {
                        view.setRightTextColor(R.color.common_btn_stroke_text_color);
                        view.setRightText(TimeUtils.formatDashDate(birthday));
                    }
                }
            } else if ("phone".equals(dataList.get(position).getContent())) {
                view.setLeftText(ResourceUtils.getString2(R.string.user_profile_setting_nophone));
                if (UserMgr.getInstance().hasUserInfo()) {
                    String mobile = UserMgr.getInstance().getUserInfo().mobileMask;
                    CommonUtil.setLtrText(view.rightText);
                    if (!CommonUtil.isEmptyString(mobile)) {
                        view.setRightTextColor(R.color.common_btn_stroke_text_color);
                        // The masked number is limited to 108dp of width. An empty mask shows the
                        // edit prompt within the same limit.
                        view.setRightTextLimited(mobile, false, DensityUtil.dip2px(view.getContext(), 108));
                    } else {
                        view.setRightTextColor(R.color.common_text_color_light_grey);
                        view.setRightTextLimited(ResourceUtils.getString2(R.string.app_clip_edit), false, DensityUtil.dip2px(view.getContext(), 108));
                    }
                }
            } else if ("streamer_desc".equals(dataList.get(position).getContent())) {
                view.setLeftText(ResourceUtils.getString2(R.string.user_profile_bio));
                if (UserMgr.getInstance().getUserInfo() != null) {
                    String desc = UserMgr.getInstance().getUserInfo().bio;
                    // A bio that is exactly one space is treated like null and becomes "", so it
                    // shows the no-bio prompt. Any other text, including longer whitespace, is
                    // shown within a 208dp limit.
                    if (desc != null && (desc.length() != 1 || !desc.equals(" "))) {
                    } else {
                        desc = "";
                    }
                    if (!TextUtils.isEmpty(desc)) {
                        view.setRightTextColor(R.color.common_btn_stroke_text_color);
                        view.setRightTextLimited(desc, false, DensityUtil.dip2px(view.getContext(), 208));
                    } else {
                        view.setRightTextColor(R.color.common_text_color_light_grey);
                        view.setRightText(ResourceUtils.getString2(R.string.user_profile_setting_nobio));
                    }
                } else {
                    view.setRightTextColor(R.color.common_text_color_light_grey);
                    view.setRightText(ResourceUtils.getString2(R.string.user_profile_setting_nobio));
                }
                // The right icon is shown for the bio row whether or not a bio exists.
                view.setRightIconVisibility(View.VISIBLE, DensityUtil.dip2px(context, 10));
            } else if ("social_link".equals(dataList.get(position).getContent())) {
                view.setLeftText(ResourceUtils.getString2(R.string.user_profile_link));
                // When links are available, the row shows the available text with an arrow.
                // Otherwise it shows the disabled text formatted with linkCount and a lock icon.
                if (linkAvailable) {
                    view.setRightTextColor(R.color.common_text_color_light_grey);
                    view.setRightTextLimited(ResourceUtils.getString2(R.string.user_profile_link_available), false, DensityUtil.dip2px(view.getContext(), 150));
                    view.setRightDrawable(R.drawable.ic_arrow_more_home);
                } else {
                    view.setRightTextColor(R.color.common_text_color_light_grey);
                    try {
                        // linkCount is inserted into the localized format string. If formatting or
                        // setting the text throws, the message is logged, the right text stays
                        // empty and the right drawable is not set in this bind.
                        String text = String.format(ResourceUtils.getString2(R.string.user_profile_link_disable), linkCount);
                        view.setRightTextLimited(text, false, DensityUtil.dip2px(view.getContext(), 150));
                        view.setRightDrawable(R.drawable.personal_social_lock);
                    } catch (Exception e) {
                        LogUtil.info("PersonalEditInfo", e.getMessage());
                    }
                }
            } else if ("connected_account".equals(dataList.get(position).getContent())) {
                   view.setLeftText(ResourceUtils.getString2(R.string.connect_account));
            }
        }
        // Each row's view is tagged with its bean, but only when position is within dataList.
        if (position < dataList.size()) {
            holder.itemView.setTag(dataList.get(position));
        }
    }

    /**
     * Holds the avatar image and the title, whose text direction is set for the locale on every
     * bind.
     */
    public static class AvatarViewHolder extends RecyclerView.ViewHolder {
        ImageView avatarImage;
        TextView titleText;

        public AvatarViewHolder(View itemView) {
            super(itemView);
            avatarImage = (ImageView) itemView.findViewById(R.id.iv_avatar);
            titleText = (TextView) itemView.findViewById(R.id.tv_title);
        }
    }

    /**
     * The item view itself is the ItemCellView built in onCreateViewHolder, so the cast always
     * matches that holder.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        ItemCellView cellView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            cellView = (ItemCellView) itemView;
        }
    }

    /**
     * Holds the album title, which shows the photo count, and the horizontal photo strip.
     */
    public static class MyAlumViewHolder extends RecyclerView.ViewHolder {
        TextView titleText;
        RecyclerView albumRecycler;

        public MyAlumViewHolder(View convertView) {
            super(convertView);
            titleText = (TextView) convertView.findViewById(R.id.alum_text);
            albumRecycler = (RecyclerView) convertView.findViewById(R.id.alum_recycler);
        }
    }

    public static class ButtonViewHolder extends RecyclerView.ViewHolder {
        protected ButtonViewHolder() {
            super(null);
        }
    }

}
