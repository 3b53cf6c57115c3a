/*
 * Renders a fan group task ranking of FanGroupUserRankBean entries in a RecyclerView. Positions 0
 * to 2 use a top-three layout and the rows below them use a numbered layout. appendItems is the
 * only way data comes in: it creates the list on first use, adds entries it does not already
 * contain and refreshes every row. clearItems empties the list, and isDataEmpty reports whether it
 * is null or empty. On bind, rank styling for the holder's layout runs first, then
 * BaseViewHolder's shared views get the avatar, royal icon, nickname, optional fan badge, score
 * and a click that opens the user card.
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

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.common.utils.FontCache;
import com.dallevex.nimo.common.widget.AvatarView;
import com.dallevex.nimo.common.widget.FansBadgeView;
import com.dallevex.nimo.component.rank.repository.bean.FanGroupUserRankBean;
import com.dallevex.nimo.component.utils.StringUtil;
import com.dallevex.nimo.livingroom.utils.NobleVipStyleUtil;
import com.dallevex.nimo.usercard.ui.UserCardDialog;
import com.dallevex.nimo.utils.BitmapPoolUtil;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.DensityUtil;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FanGroupTaskUserRankAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private Context context;

    /**
     * This is a raw list of FanGroupUserRankBean that is null until the first appendItems call, so
     * every reader checks for null except onBindViewHolder.
     */
    private List dataList;

    /**
     * These ids link getItemViewType to the layout that onCreateViewHolder inflates.
     */
    private int top3Type = 0;
    private int normalType = 1;

    public FanGroupTaskUserRankAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The layout depends on list position, not on bean.rank. For example, position 2 gets the
        // top-three layout and position 3 gets the numbered one.
        return position <= 2 ? top3Type : normalType;
    }

    /**
     * Uses List.contains, so FanGroupUserRankBean's equals decides what counts as a duplicate, and
     * the first copy stays where it was. Passing null throws NullPointerException in the loop. The
     * full refresh runs even when every item was a duplicate.
     */
    public void appendItems(List<FanGroupUserRankBean> dataList) {
        if (this.dataList == null) {
            this.dataList = new ArrayList();
        }
        for (FanGroupUserRankBean item : dataList) {
            if (!this.dataList.contains(item)) {
                this.dataList.add(item);
            }
        }
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast assumes the list holds only beans added by appendItems.
        FanGroupUserRankBean bean = (FanGroupUserRankBean) this.dataList.get(position);
        if (bean == null) {
            return;
        }

        if (holder instanceof BaseViewHolder) {
            if (holder instanceof TOP3ViewHolder) {
                TOP3ViewHolder viewHolder = (TOP3ViewHolder) holder;
                // The background images follow bean.rank rather than the row's position.
                if (bean.rank == 1) {
                    viewHolder.itemView.setBackgroundResource(R.drawable.board_bg1);
                    viewHolder.rankBackground.setBackgroundResource(R.drawable.ic_fan_group_rank_1);
                } else if (bean.rank == 2) {
                    viewHolder.itemView.setBackgroundResource(R.drawable.board_bg2);
                    viewHolder.rankBackground.setBackgroundResource(R.drawable.ic_fan_group_rank_2);
                } else if (bean.rank == 3) {
                    viewHolder.itemView.setBackgroundResource(R.drawable.board_bg3);
                    viewHolder.rankBackground.setBackgroundResource(R.drawable.ic_fan_group_rank_3);
                }
            } else if (holder instanceof NormalViewHolder) {
                NormalViewHolder viewHolder = (NormalViewHolder) holder;
                Typeface typeface = FontCache.loadTypeface("fonts/rank.ttf", context);
                viewHolder.rankText.setTypeface(typeface);
                // The %02d format under Locale.ENGLISH gives two ASCII digits whatever the device
                // locale: rank 5 shows "05" and rank 23 shows "23".
                viewHolder.rankText.setText(String.format(Locale.ENGLISH, "%02d", bean.rank));
                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) viewHolder.itemView.getLayoutParams();
                // Only rank 4 gets a 5 dp top margin, separating it from the top three. Other rows
                // are set back to 0 because a recycled holder keeps its previous layout params.
                lp.topMargin = bean.rank == 4 ? DensityUtil.dip2px(context, 5f) : 0;
            }
            BaseViewHolder holder_ = (BaseViewHolder) holder;
            // No frame URL is passed, so the avatar has no frame.
            holder_.avatarView.setAvatarAndCrown(bean.avatarUrl, null);
            // The level is clamped to 5 on the bean itself, so the change stays in the list. For
            // example, level 6 becomes 5 and the pool key becomes "NobleVIP_5". Levels of 0 or
            // below hide the icon.
            if (bean.royalLevel > 0) {
                if (bean.royalLevel > 5) {
                    bean.royalLevel = 5;
                }

                Bitmap bitmap = BitmapPoolUtil.getInstance().get("NobleVIP_" + bean.royalLevel);
                // Uses the pooled bitmap unless it is missing or recycled. In that case it loads
                // the URL that NobleVipStyleUtil.getPendingStyles gives for this level as a
                // circular image.
                if (null == bitmap || bitmap.isRecycled()) {
                    String pendingUrl = (String) NobleVipStyleUtil.getPendingStyles().get(bean.royalLevel);
                    ImageLoadManager.getInstance().with(context).url(pendingUrl).asCircle().into(holder_.royalIconView);
                } else {
                    holder_.royalIconView.setImageBitmap(bitmap);
                }
                holder_.royalIconView.setVisibility(View.VISIBLE);
            } else {
                holder_.royalIconView.setVisibility(View.GONE);
            }
            // The nickname goes through StringUtil.ellipsize with a limit of 14.
            holder_.nicknameView.setText(StringUtil.ellipsize(bean.nickName, 14));
            // The badge is set only when fanCard is present. Otherwise the badge view is hidden.
            if (bean.fanCard != null) {
                holder_.badgeView.setLeftIcon(bean.fanCard.getLeftBadgeIconV2());
                holder_.badgeView.setBadge(bean.fanCard.getLevel(), bean.fanCard.getBadgeName(), bean.fanCard.getBadgeIcon(), 1);
                holder_.badgeView.setVisibility(View.VISIBLE);
            } else {
                holder_.badgeView.setVisibility(View.GONE);
            }
            holder_.scoreView.setText(String.valueOf(bean.score));
            // The listener is reset on every bind so a tap uses this bean's udbUserId. The dialog
            // is shown only when context is a FragmentActivity.
            holder_.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserCardDialog userCardDialog = new UserCardDialog.AudienceUserCardBuilder(bean.udbUserId)
                            .setFrom("from_fan_rank")
                            .build();
                    if (context instanceof FragmentActivity) {
                        userCardDialog.show(((FragmentActivity) context).getSupportFragmentManager(),
                                "LivingAnchorInfoDetailDialogFragment");
                    }
                }
            });
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both holder types extend BaseViewHolder, which is what lets the shared part of
        // onBindViewHolder work through one cast.
        if (viewType == top3Type) {
            return new TOP3ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_fan_group_task_user_rank_top3_layout, parent, false));
        }
        return new NormalViewHolder(LayoutInflater.from(context).inflate(R.layout.item_fan_group_task_user_rank_layout, parent, false));

    }

    /**
     * If nothing has been appended yet, this returns without a refresh.
     */
    public void clearItems() {
        if (dataList != null) {
            dataList.clear();
            notifyDataSetChanged();
        }
    }

    public boolean isDataEmpty() {
        return dataList == null || dataList.isEmpty();
    }

    public static class TOP3ViewHolder extends BaseViewHolder {

        ImageView rankBackground;

        public TOP3ViewHolder(View view) {
            super(view);
            rankBackground = itemView.findViewById(R.id.rank_background);
        }
    }

    public static class NormalViewHolder extends BaseViewHolder {

        TextView rankText;

        public NormalViewHolder(View view) {
            super(view);
            rankText = itemView.findViewById(R.id.rank_text);
        }
    }

    /**
     * Holds the views that both task rank layouts share, including the score, looked up by id once
     * per holder. The nickname's text direction is set here from the locale so binding does not
     * repeat it.
     */
    public static class BaseViewHolder extends RecyclerView.ViewHolder {

        AvatarView avatarView;

        ImageView royalIconView;

        TextView nicknameView;

        TextView scoreView;

        FansBadgeView badgeView;

        public BaseViewHolder(View view) {
            super(view);
            avatarView = itemView.findViewById(R.id.avatar_view);
            royalIconView = itemView.findViewById(R.id.royal_icon_view);
            nicknameView = itemView.findViewById(R.id.nickname_view);
            CommonUtil.setTextDirectionForLocale(nicknameView);
            badgeView = itemView.findViewById(R.id.fan_badge_view);
            scoreView = itemView.findViewById(R.id.score_view);
        }
    }
}
