/*
 * Shows a ranked list of fans in a RecyclerView, one row per KeyRankBean, with rank number,
 * avatar, noble icon, nickname and fan badge. Callers append pages through addItems, which skips
 * entries it already holds, and can reset with clearItems or check isItemsEmpty. Every row is
 * built as a NormalViewHolder, so onBindViewHolder fills both the rank text and the shared
 * BaseViewHolder fields. Tapping a row opens the user card dialog for that fan when the adapter's
 * context is a FragmentActivity.
 */
package com.dallevex.nimo.living_room.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.common.utils.FontCache;
import com.dallevex.nimo.common.widget.AvatarView;
import com.dallevex.nimo.common.widget.FansBadgeView;
import com.dallevex.nimo.component.rank.repository.bean.KeyRankBean;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.livingroom.utils.NobleVipStyleUtil;
import com.dallevex.nimo.usercard.ui.UserCardDialog;
import com.dallevex.nimo.utils.BitmapPoolUtil;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.DensityUtil;

import huya.com.image.manager.ImageLoadManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FanKeysRankAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {

    private Context context;
    /**
     * Raw list of KeyRankBean entries that stays null until the first addItems call, which is why
     * getItemCount, clearItems and isItemsEmpty all guard against null.
     */
    private List items;
    /**
     * Never changed here, so getItemViewType reports 1 for every row and onCreateViewHolder
     * ignores the type.
     */
    private int viewType = 1;

    public FanKeysRankAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    /**
     * Appends the given beans in order and drops any the list already contains by KeyRankBean
     * equality, so reloading an overlapping page adds nothing twice; duplicates inside the
     * incoming list are dropped too. The cast assumes every element is a KeyRankBean, and the
     * whole list is redrawn afterwards.
     */
    public void addItems(List items) {

        if (this.items == null) {
            this.items = new ArrayList();
        }

        for (KeyRankBean item : (List<KeyRankBean>) items) {
            if (!this.items.contains(item)) {
                this.items.add(item);
            }
        }

        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only positions below getItemCount reach this method, so items is non-null here.
        KeyRankBean item = (KeyRankBean) items.get(position);

        if (item == null) {
            return;
        }

        if (holder instanceof BaseViewHolder) {

            // Holders from onCreateViewHolder are always NormalViewHolder, so both type checks
            // pass for rows of this adapter.
            if (holder instanceof NormalViewHolder) {
                NormalViewHolder viewHolder = (NormalViewHolder) holder;
                Typeface mTfRank = FontCache.loadTypeface("fonts/rank.ttf", context);
                viewHolder.rankText.setTypeface(mTfRank);
                // Pads to two digits using ASCII digits whatever the device locale: rank 4 shows
                // 04 and rank 12 shows 12.
                viewHolder.rankText.setText(String.format(Locale.ENGLISH, "%02d", item.rank));
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) viewHolder.itemView.getLayoutParams();
                // The margin is written on every bind, not only for rank 4, because holders are
                // recycled; without the reset, a row reused from rank 4 would keep its 5dp gap.
                layoutParams.topMargin = item.rank == 4 ? DensityUtil.dpToPx(context, 5) : 0;
            }

            BaseViewHolder baseViewHolder = (BaseViewHolder) holder;

            baseViewHolder.avatar.setAvatarAndCrown(item.avatarUrl, "");

            if (item.fanCard != null && item.fanCard.getLevel() > 0) {
                // Pooled icons are keyed by level, so level 3 looks up NobleVIP_3. A missing or
                // recycled bitmap falls back to loading that level's URL from the pending styles
                // map as a circle.
                Bitmap bitmap = BitmapPoolUtil.getInstance().get("NobleVIP_" + item.fanCard.getLevel());
                if (bitmap == null || bitmap.isRecycled()) {
                    String url = (String) NobleVipStyleUtil.getPendingStyles().get(item.fanCard.getLevel());
                    ImageLoadManager.getInstance().with(context).url(url).asCircle().into(baseViewHolder.nobleIcon);
                } else {
                    baseViewHolder.nobleIcon.setImageBitmap(bitmap);
                }
                baseViewHolder.nobleIcon.setVisibility(View.VISIBLE);
            } else {
                // Hidden explicitly so a recycled row does not keep the previous fan's icon.
                baseViewHolder.nobleIcon.setVisibility(View.GONE);
            }

            baseViewHolder.nickname.setText(item.nickName);
            if (item.fanCard != null) {
                baseViewHolder.fansBadge.setLeftIcon(item.fanCard.getLeftBadgeIconV2());
                baseViewHolder.fansBadge.setBadge(item.fanCard.getLevel(), item.fanCard.getBadgeName(), item.fanCard.getBadgeIcon(), 1);
                baseViewHolder.fansBadge.setVisibility(View.VISIBLE);
            } else {
                baseViewHolder.fansBadge.setVisibility(View.GONE);
            }

            // A new listener is attached on each bind and captures this row's item, so a recycled
            // holder opens the card for the fan it now shows.
            baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //跳转个人卡片
                    UserCardDialog userCardDialog = new UserCardDialog.AudienceUserCardBuilder(item.udbUserId).setFrom("from_fan_rank").build();
                    // Showing the dialog needs a FragmentManager, so with any other kind of
                    // context the tap does nothing.
                    if (context instanceof FragmentActivity) {
                        userCardDialog.show(((FragmentActivity) context).getSupportFragmentManager(), "LivingAnchorInfoDetailDialogFragment");
                    }
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NormalViewHolder(LayoutInflater.from(context).inflate(R.layout.adappter_fan_keys_rank, parent, false));
    }

    /**
     * Does nothing when no items were ever added.
     */
    public void clearItems() {
        if (items != null) {
            items.clear();
            notifyDataSetChanged();
        }
    }

    public boolean isItemsEmpty(){
        return items == null || items.isEmpty();
    }

    public static class NormalViewHolder extends FanKeysRankAdapter.BaseViewHolder {

        TextView rankText;

        public NormalViewHolder(View itemView) {
            super(itemView);
            rankText = itemView.findViewById(R.id.tv_fan_key_rank);
        }
    }

    public static class BaseViewHolder extends RecyclerView.ViewHolder {
        AvatarView avatar;
        ImageView nobleIcon;
        TextView nickname;
        FansBadgeView fansBadge;

        public BaseViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.avatar);
            nobleIcon = itemView.findViewById(R.id.noble_icon);
            nickname = itemView.findViewById(R.id.nickname);
            // Text direction is applied once at creation, because the holder is reused across
            // binds.
            CommonUtil.setTextDirectionForLocale(nickname);
            fansBadge = itemView.findViewById(R.id.fans_badge);
        }
    }
}
