/*
 * Adapts the box list from a LivingTreasureBean into RecyclerView rows, one per BoxTaskUserInfo.
 * setData replaces the whole list and the special-box flag. bindItemViewHolder picks the icon by
 * item type and position, then updateItemState styles the label, glow animation and bounce
 * animator according to iStat. setCountdown records one selected position and its text and rebinds
 * only that row. Row clicks are passed, with their item, to the listener set through
 * setClickListener.
 */
package com.dallevex.nimo.livingroom.widget.floating.fragment;

import android.animation.Animator;
import android.graphics.Color;
import android.support.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.livingroom.bean.LivingTreasureBean;
import com.dallevex.nimo.livingroom.widget.dailyreward.TreasureAnimatorCollections;
import com.dallevex.nimo.login.manager.UserMgr;

import huya.com.image.manager.ImageLoadManager;
import com.duowan.NimoStreamer.BoxTaskUserInfo;
import huya.com.libcommon.utils.ResourceUtils;
import com.dallevex.nimo.commons.views.widget.NiMoAnimationView;

import java.util.ArrayList;

public class RewardAdapter extends RecyclerView.Adapter {

    public interface OnReceiveClickListener {
        void onReceiveClick(View view, BoxTaskUserInfo item);
    }

    private OnReceiveClickListener receiveClickListener;

    /**
     * Only assigned in the constructor; setData clears and refills this same list in place.
     */
    private ArrayList<BoxTaskUserInfo> boxTaskList;

    /**
     * Index of the row that may show countdownText; it stays 0 until setCountdown changes it.
     */
    private int selectedPosition;

    private boolean isLand;

    /**
     * Copied from the bean in setData; it decides whether a coin box at index 3 shows the special
     * drawable.
     */
    private boolean hasSpecialBox;

    private String countdownText;

    public RewardAdapter(boolean isLand) {
        this.isLand = isLand;
        boxTaskList = new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @NonNull
    public ItemViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.reward_item_layout, parent, false));
    }

    /**
     * Type 1005 loads sIcon into giftIcon. Type 1003 picks one of six coin drawables by position.
     * Type 1004 always uses the special drawable. Any other type leaves both icon views as the
     * recycled holder had them.
     */
    public void bindItemViewHolder(@NonNull ItemViewHolder holder, int position) {
        if (boxTaskList != null && boxTaskList.get(position) != null) {

            int itemType = boxTaskList.get(position).iItemType;
            if (itemType == 1005) {
                holder.giftIcon.setVisibility(View.VISIBLE);
                holder.rewardIcon.setVisibility(View.GONE);
                if (boxTaskList.size() >= position + 1) {
                    // An empty sIcon skips loading, so a recycled giftIcon keeps its previous
                    // image.
                    if (!"".equals(boxTaskList.get(position).sIcon)) {

                        ImageLoadManager.getInstance()
                                .with(NiMoApplication.getContext())
                                .url(boxTaskList.get(position).sIcon)
                                .into(holder.giftIcon);
                    }
                }
            } else if (itemType == 1003) {//金币
                holder.giftIcon.setVisibility(View.GONE);
                holder.rewardIcon.setVisibility(View.VISIBLE);

                // Positions above 5 match no case and keep whatever drawable the holder already
                // had.
                switch (position) {
                    case 0:
                        holder.rewardIcon.setImageResource(R.drawable.coin_1_selector);
                        break;
                    case 1:
                        holder.rewardIcon.setImageResource(R.drawable.coin_2_selector);
                        break;
                    case 2:
                        holder.rewardIcon.setImageResource(R.drawable.coin_3_selector);
                        break;
                    case 3:
                        // Example: with hasSpecialBox true and iStat 1, the row shows the special
                        // drawable; once the box reaches state 2 it shows coin_4 instead.
                        if (!hasSpecialBox || boxTaskList.get(position).iStat == 2)
                            holder.rewardIcon.setImageResource(R.drawable.coin_4_selector);
                        else
                            holder.rewardIcon.setImageResource(R.drawable.special_selector);
                        break;
                    case 4:
                        holder.rewardIcon.setImageResource(R.drawable.coin_5_selector);
                        break;

                    case 5:
                        holder.rewardIcon.setImageResource(R.drawable.coin_6_selector);
                        break;
                }
            } else if (itemType == 1004) {
                holder.giftIcon.setVisibility(View.GONE);
                holder.rewardIcon.setVisibility(View.VISIBLE);
                holder.rewardIcon.setImageResource(R.drawable.special_selector);
            }
        }

        //land and portrait use different backgrounds
        if (isLand) {
            // updateItemState replaces this background for iStat 0 to 3, so it only remains for
            // other states.
            holder.rewardState.setBackgroundResource(R.drawable.bg_time_countdown_land_selector);
        } else {
            holder.rewardState.setBackgroundResource(R.drawable.bg_time_countdown_selector);
        }
        updateItemState(holder, position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder((ItemViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return boxTaskList != null ? boxTaskList.size() : 0;
    }

    public void setClickListener(OnReceiveClickListener listener) {
        this.receiveClickListener = listener;
    }

    public void setCountdown(String s, int position) {
        // Positions out of range, including -1, are ignored. Example: with six boxes,
        // setCountdown("00:30", 2) stores both values and rebinds row 2, which shows the text only
        // if the user is logged in and that box is in state 0 or 3 with iCountdownTimeS > 0.
        if (position > -1 && position < boxTaskList.size()) {
            this.selectedPosition = position;
            this.countdownText = s;
            notifyItemChanged(position);
        }
    }

    /**
     * Each holder creates its own bounce animator on rewardIcon; updateItemState starts and ends
     * it.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {

        private ImageView rewardIcon;

        private ImageView giftIcon;

        private ImageView shadow;

        private TextView rewardState;

        private NiMoAnimationView rewardAnimation;

        private Animator animator;

        ItemViewHolder(View itemView) {
            super(itemView);
            rewardIcon = itemView.findViewById(R.id.reward_icon);
            giftIcon = itemView.findViewById(R.id.gift_icon);
            shadow = itemView.findViewById(R.id.shadow);
            rewardState = itemView.findViewById(R.id.reward_state);
            rewardAnimation = itemView.findViewById(R.id.reward_animation);
            animator = TreasureAnimatorCollections.createBounceAnimator(rewardIcon);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (receiveClickListener != null) {
                        // getAdapterPosition returns NO_POSITION (-1) while the row is not bound
                        // to a position, so the range check must pass before the list is indexed.
                        int adapterPosition = getAdapterPosition();
                        boolean canCallback = boxTaskList != null && adapterPosition >= 0 && adapterPosition < boxTaskList.size();
                        if (canCallback) {
                            receiveClickListener.onReceiveClick(v, boxTaskList.get(adapterPosition));
                        }
                    }
                }
            });
        }
    }

    private void updateItemState(ItemViewHolder holder, int position) {
        BoxTaskUserInfo userInfo = boxTaskList.get(position);
        // s is the count followed by the coin string; it is used only as the state-2 label for
        // plain coin boxes.
        String s = userInfo.iItemCount + ResourceUtils.getString(R.string.wallet_tab_coin);
        switch (userInfo.iStat) {
            case 1:
                // Claimable: selected icon and label, the claim text, and both animations started
                // only if not already running, so a rebind does not restart them.
                holder.rewardIcon.setSelected(true);
                holder.shadow.setVisibility(View.VISIBLE);
                holder.rewardState.setSelected(true);
                // The portrait selector is set here even in landscape, replacing the orientation
                // background from bindItemViewHolder.
                holder.rewardState.setBackgroundResource(R.drawable.bg_time_countdown_selector);
                holder.rewardState.setTextColor(Color.parseColor("#ffffff"));
                holder.rewardState.setText(R.string.live_coingain_logingain);

                holder.rewardAnimation.setVisibility(View.VISIBLE);
                if (!holder.rewardAnimation.isAnimating())
                    holder.rewardAnimation.playAnimation();
                if (!holder.animator.isRunning()) {
                    holder.animator.start();
                }
                break;
            case 0:
            case 3:
                holder.rewardIcon.setSelected(true);
                holder.shadow.setVisibility(View.VISIBLE);
                holder.rewardState.setBackgroundResource(R.drawable.bg_time_countdown_selector);
                holder.rewardState.setTextColor(Color.parseColor("#ffffff"));
                // When logged out, only row 0 gets a selected label with the no-login text. When
                // logged in, the selected row with countdown time left shows countdownText, and
                // every other row shows the waiting text.
                if (!UserMgr.getInstance().isLoggedIn()) {
                    holder.rewardState.setSelected(position == 0);
                    holder.rewardState.setText(position == 0 ? R.string.live_coingain_nologin : R.string.live_coingain_waiting);
                } else {
                    if (position == selectedPosition && userInfo.iCountdownTimeS > 0) {
                        holder.rewardState.setSelected(false);
                        holder.rewardState.setText(countdownText);
                    } else {
                        holder.rewardState.setSelected(false);
                        holder.rewardState.setText(R.string.live_coingain_waiting);
                    }
                }

                // Animations are stopped explicitly because a recycled holder may still run them
                // from a row that was in state 1.
                if (holder.rewardAnimation.isAnimating()) {
                    holder.rewardAnimation.cancelAnimation();
                }
                holder.rewardAnimation.setVisibility(View.GONE);

                //取消动画
                if (holder.animator.isRunning()) {
                    holder.animator.end();
                }
                break;
            case 2:
                //selector颜色清除
                holder.rewardIcon.setSelected(false);
                //置灰
                holder.rewardState.setSelected(false);
                holder.rewardState.setBackground(null);
                holder.shadow.setVisibility(View.GONE);
                holder.rewardState.setTextColor(Color.parseColor("#ffc000"));

                if (userInfo.iItemType == 1004) {
                    holder.rewardState.setText(R.string.live_specialcoin_gift);
                } else if (userInfo.iItemType == 1005) {
                    holder.rewardState.setText(userInfo.sName);
                } else {
                    holder.rewardState.setText(s);
                }

                if (holder.rewardAnimation.isAnimating()) {
                    holder.rewardAnimation.cancelAnimation();
                }
                holder.rewardAnimation.setVisibility(View.GONE);

                //取消动画
                if (holder.animator.isRunning()) {
                    holder.animator.end();
                }
                break;
        }
    }

    public void setData(LivingTreasureBean livingTreasureBean) {
        // A null bean is ignored and the current rows stay. Otherwise the list is cleared,
        // refilled and every row is rebound.
        if (livingTreasureBean != null) {
            boxTaskList.clear();
            hasSpecialBox = livingTreasureBean.hasSpecialBox;
            boxTaskList.addAll(livingTreasureBean.getBoxTaskUserInfoList());
            notifyDataSetChanged();
        }
    }
}
