/*
 * Shows a fan ranking list from a list of RanksBean, with the first three positions in a medal
 * layout and the rest in a numbered layout. getItemViewType splits by position, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder fills name, avatar, fan badge, consumption
 * value and a royal icon for the entry at that position. setRanks stores the list, clearRanks
 * empties it, and one OnItemViewClickListener set from outside receives taps on a row's root with
 * its entry and position.
 */
package com.dallevex.nimo.living_room.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.common.widget.AvatarView;
import com.dallevex.nimo.commons.views.base.AbsViewHolder;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.widget.FansBadgeView;
import com.dallevex.nimo.livingroom.utils.NobleVipStyleUtil;
import com.dallevex.nimo.repository.living_room.bean.RanksBean;
import com.dallevex.nimo.utils.BitmapPoolUtil;
import com.dallevex.nimo.utils.CommonUtil;

import huya.com.image.manager.ImageLoadManager;

import java.util.List;
import java.util.Locale;

public class LivingRoomGameHorizationFanRankAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  /**
   * Holds the caller's list itself, not a copy; it stays null until setRanks is called, and then
   * the list shows no rows.
   */
  private List<RanksBean> ranks;
  /**
   * The two view type values; onCreateViewHolder compares against the top-three one and treats
   * every other value as normal.
   */
  private int top3ViewType = 0;
  private int normalViewType = 1;

  /**
   * Supplies resources, assets and the image loader context during binding.
   */
  private Context context;

  public LivingRoomGameHorizationFanRankAdapter(Context ctx) {
    context = ctx;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    if (viewType == top3ViewType) {
      View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.game_show_fan_rank_top3, parent, false);
      return new TOP3ViewHolder(inflate);
    } else {
      View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.game_show_fan_rank_normal, parent, false);
      return new NormalViewHolder(inflate);
    }
  }

  @Override
  public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
    // A null entry at this position is skipped without touching the holder's views.
    final RanksBean rank = ranks.get(position);
    if(rank == null) return;

    if (holder instanceof TOP3ViewHolder) {
      // The medal follows the entry's own rank, not its position: ranks 1 to 3 set medals 1 to 3,
      // and any other rank sets no medal here.
      if (rank.getRank() == 1) {
        ((TOP3ViewHolder) holder).placeNumIv.setBackgroundResource(com.dallevex.nimo.R.drawable.medal1);
      } else if (rank.getRank() == 2) {
        ((TOP3ViewHolder) holder).placeNumIv.setBackgroundResource(com.dallevex.nimo.R.drawable.medal2);
      } else if (rank.getRank() == 3) {
        ((TOP3ViewHolder) holder).placeNumIv.setBackgroundResource(com.dallevex.nimo.R.drawable.medal3);
      }

      ((TOP3ViewHolder) holder).nickname.setText(rank.getNickName());
      ((TOP3ViewHolder) holder).nickname.setTextColor(context.getResources().getColor(com.dallevex.nimo.R.color.color_ffffffff));
      ((TOP3ViewHolder) holder).divider.setBackgroundColor(context.getResources().getColor(com.dallevex.nimo.R.color.color_ff1e1e1e));
      // An empty avatar URL skips the load and hides the avatar.
      if (!CommonUtil.isEmpty(rank.getAvatarUrl())) {
        ((TOP3ViewHolder) holder).avatar.setVisibility(View.VISIBLE);
        ((TOP3ViewHolder) holder).avatar.loadAvatar(rank.getAvatarUrl(),rank.getDynamicAvatarBoxUrl());
      } else {
        ((TOP3ViewHolder) holder).avatar.setVisibility(View.INVISIBLE);
      }
      ((TOP3ViewHolder) holder).rankItemRoot.setOnClickListener(new View.OnClickListener() {
        // The listener field is read when tapped, not at bind time, so a listener set after
        // binding still gets the event; the rank and position passed are those of this bind.
        @Override
        public void onClick(View v) {
          if (itemClickListener != null) {
            itemClickListener.onItemViewClick(rank,position);
          }
        }
      });

      // Shows the badge only for a non-null fan card with a level above zero; otherwise it is made
      // invisible, which keeps its space in the row.
      if (rank.getFanCard() != null && rank.getFanCard().getLevel() > 0) {
        ((TOP3ViewHolder) holder).fansBadge.setVisibility(View.VISIBLE);
        ((TOP3ViewHolder) holder).fansBadge.setBadge(rank.getFanCard().getLevel(), rank.getFanCard().getBadgeName(), rank.getFanCard().getBadgeIcon(), 1);
      } else {
        ((TOP3ViewHolder) holder).fansBadge.setVisibility(View.INVISIBLE);
      }

      ((TOP3ViewHolder) holder).intimateTv.setText(rank.getConsumption()+""); //打赏值

      // Levels above 5 are clamped to 5 on the bean itself, so the pool key and URL lookup use 5
      // and later binds of the same bean already see 5; e.g. level 7 becomes 5 and looks up
      // "NobleVIP_5".
      if(rank.getRoyalLevel() > 0) {//vip
        if (rank.getRoyalLevel() > 5) {
          rank.setRoyalLevel(5);
        }
        Bitmap cacheBitmap =
                BitmapPoolUtil.getInstance().getBitmap("NobleVIP_" + rank.getRoyalLevel());
        // A missing or recycled pooled bitmap is replaced by loading the level's icon URL as a
        // circle; a usable one is drawn directly.
        if (cacheBitmap == null || cacheBitmap.isRecycled()) {
          String royalUrl = (String) NobleVipStyleUtil.getRoyalIconUrls().get(rank.getRoyalLevel());
          ImageLoadManager.getInstance().with(context)
                  .url(royalUrl)
                  .asCircle()
                  .into(((TOP3ViewHolder) holder).vipDecoration);
        } else {
          ((TOP3ViewHolder) holder).vipDecoration.setImageBitmap(cacheBitmap);
        }
        ((TOP3ViewHolder) holder).vipDecoration.setVisibility(View.VISIBLE);
      } else {
        ((TOP3ViewHolder) holder).vipDecoration.setVisibility(View.GONE);
      }
    } else if (holder instanceof NormalViewHolder) {
      // Ranks are drawn in the asset font and zero-padded to two digits, e.g. rank 4 shows "04"
      // and rank 12 shows "12"; Locale.ENGLISH keeps the digits ASCII whatever the device locale.
      Typeface fontFromAsset = Typeface.createFromAsset(context.getAssets(), "fonts/rank.ttf");
      ((NormalViewHolder) holder).placeNumTv.setTypeface(fontFromAsset);
      ((NormalViewHolder) holder).placeNumTv.setText(String.format(Locale.ENGLISH,"%02d", rank.getRank()));
      ((NormalViewHolder) holder).nickname.setText(rank.getNickName());
      ((NormalViewHolder) holder).nickname.setTextColor(context.getResources().getColor(com.dallevex.nimo.R.color.color_ffffffff));
      ((NormalViewHolder) holder).divider.setBackgroundColor(context.getResources().getColor(com.dallevex.nimo.R.color.color_ff1e1e1e));
      // Same avatar rule as the top-three rows: an empty URL hides the avatar but keeps its space.
      if (!CommonUtil.isEmpty(rank.getAvatarUrl())) {
        ((NormalViewHolder) holder).avatar.setVisibility(View.VISIBLE);
        ((NormalViewHolder) holder).avatar.loadAvatar(rank.getAvatarUrl(),rank.getDynamicAvatarBoxUrl());
      } else {
        ((NormalViewHolder) holder).avatar.setVisibility(View.INVISIBLE);
      }

      if (rank.getFanCard() != null && rank.getFanCard().getLevel() > 0) {
        ((NormalViewHolder) holder).fansBadge.setVisibility(View.VISIBLE);
        ((NormalViewHolder) holder).fansBadge.setBadge(rank.getFanCard().getLevel(), rank.getFanCard().getBadgeName(), rank.getFanCard().getBadgeIcon(),1);
      } else {
        ((NormalViewHolder) holder).fansBadge.setVisibility(View.INVISIBLE);
      }
      ((NormalViewHolder) holder).intimateTv.setText(rank.getConsumption() + "");
      ((NormalViewHolder) holder).rankItemRoot.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if (itemClickListener != null) {
            itemClickListener.onItemViewClick(rank,position);
          }
        }
      });

      // Same clamp-to-5 and pool-then-load path as the top-three rows, targeting this holder's
      // icon.
      if(rank.getRoyalLevel() > 0) {//vip
        if (rank.getRoyalLevel() > 5) {
          rank.setRoyalLevel(5);
        }
        Bitmap cacheBitmap =
                BitmapPoolUtil.getInstance().getBitmap("NobleVIP_" + rank.getRoyalLevel());
        if (cacheBitmap == null || cacheBitmap.isRecycled()) {
          String royalUrl = (String) NobleVipStyleUtil.getRoyalIconUrls().get(rank.getRoyalLevel());
          ImageLoadManager.getInstance().with(context)
                  .url(royalUrl)
                  .asCircle()
                  .into(((NormalViewHolder) holder).vipDecoration);
        } else {
          ((NormalViewHolder) holder).vipDecoration.setImageBitmap(cacheBitmap);
        }
        ((NormalViewHolder) holder).vipDecoration.setVisibility(View.VISIBLE);
      } else {
        ((NormalViewHolder) holder).vipDecoration.setVisibility(View.GONE);
      }
    }
  }

  @Override
  public int getItemCount() {
    int count = 0;
    // Zero until setRanks has supplied a list.
    if (ranks != null) {
      count = ranks.size();
    }
    return count;
  }

  /**
   * Empties the stored list in place, which is the same list the caller passed to setRanks; does
   * nothing before a list is set.
   */
  public void clearRanks(){
    if(ranks != null){
      ranks.clear();
      notifyDataSetChanged();
    }
  }

  @Override
  public int getItemViewType(int position ) {
    // Positions 0, 1 and 2 get the top-three layout and position 3 onward the numbered one,
    // whatever rank values the entries hold.
    if (position <= 2) { //前3
      return top3ViewType;
    } else {
      return normalViewType;
    }
  }

  /**
   * Keeps the reference and refreshes every row; passing null shows an empty list.
   */
  public void setRanks(List<RanksBean> ranks){
    this.ranks = ranks;
    notifyDataSetChanged();
  }

  /**
   * Holds the views of a top-three row, looked up by id once at construction, when the nickname is
   * also passed to CommonUtil.adjustTextView.
   */
  public static class TOP3ViewHolder extends AbsViewHolder {

    RelativeLayout rankItemRoot;
    ImageView placeNumIv; //前3的名次背景
    AvatarView avatar;
    TextView nickname;
    TextView intimateTv;  //亲密度数值
    FansBadgeView fansBadge; //守护图标
    View divider;
    ImageView vipDecoration;

    public TOP3ViewHolder(View itemView) {
      super(itemView);
      rankItemRoot = itemView.findViewById(R.id.rank_item_root);
      placeNumIv = itemView.findViewById(R.id.place_num_iv);
      avatar = itemView.findViewById(R.id.iv_avatar);
      nickname = itemView.findViewById(R.id.nickname_tv);
      CommonUtil.adjustTextView(nickname);
      intimateTv = itemView.findViewById(R.id.tv_fan_intimate);
      fansBadge = itemView.findViewById(R.id.llt_fbv);
      divider = itemView.findViewById(R.id.view_divider);
      vipDecoration = itemView.findViewById(R.id.imv_vip_decoration);
    }
  }

  /**
   * Same views as the top-three holder, except that a rank text replaces the medal image.
   */
  public static class NormalViewHolder extends AbsViewHolder {
    TextView placeNumTv; //名次文本
    RelativeLayout rankItemRoot;
    AvatarView avatar;
    TextView nickname;
    TextView intimateTv;  //亲密度数值
    FansBadgeView fansBadge; //守护图标
    View divider;
    ImageView vipDecoration;

    public NormalViewHolder(View itemView) {
      super(itemView);
      placeNumTv = itemView.findViewById(R.id.place_num_tv);
      rankItemRoot = itemView.findViewById(R.id.rank_item_root);
      avatar = itemView.findViewById(R.id.iv_avatar);
      nickname = itemView.findViewById(R.id.nickname_tv);
      divider = itemView.findViewById(R.id.view_divider);
      intimateTv = itemView.findViewById(R.id.tv_fan_intimate);
      fansBadge = itemView.findViewById(R.id.llt_fbv);
      vipDecoration = itemView.findViewById(R.id.imv_vip_decoration);
      CommonUtil.adjustTextView(nickname);
    }
  }

  /**
   * Package-visible and possibly null; each row's click handler checks it before calling.
   */
  OnItemViewClickListener itemClickListener;

  public void setOnItemViewClickListener(OnItemViewClickListener listener) {
    itemClickListener = listener;
  }

  /**
   * Receives the tapped entry and the adapter position captured when the row was bound.
   */
  public interface OnItemViewClickListener {
    void onItemViewClick(RanksBean rank, int position);
  }
}
