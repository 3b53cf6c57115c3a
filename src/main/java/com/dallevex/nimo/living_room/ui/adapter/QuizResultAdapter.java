/*
 * Shows quiz settlement rows, each with the quiz theme, the winning option, the gain and a
 * currency icon. setData swaps in a new list and redraws every row. Each bind casts its entry to
 * GuessResultItem and picks a draw, win or lose background. A holder remembers the icon's initial
 * width so that a row reused after a draw gets its icon width back.
 */
package com.dallevex.nimo.living_room.ui.adapter;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.libpayment.R2;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.nimo_buss.GuessResultItem;

import java.util.List;

/**
 * Descrip: 竞猜结果弹窗的Adapter
 */
public class QuizResultAdapter extends RecyclerView.Adapter {

    /**
     * Entries are cast to GuessResultItem on bind; null until setData is called, and getItemCount
     * treats null as no rows.
     */
    private List items;

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public ResultViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.nb_layout_quiz_result_item, parent, false);
        return new ResultViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        GuessResultItem item = (GuessResultItem) items.get(position);
        ResultViewHolder rvh = (ResultViewHolder) holder;
        rvh.tvTitle.setText(item.getTheme());

        //客户端不论raw值是什么，只要winner是null，就UI显示为平局
        int bg = R.drawable.bg_quiz_draw;

        // A null or empty winner is handled as a draw: both texts show the cancel caption, and the
        // method returns before the icon image and gain text are set.
        if (item.getWinner() == null || "".equals(item.getWinner())) {
            rvh.tvCoin.setText(ResourceUtils.getString2(R.string.bet_cancel_caption));
            rvh.tvContent.setText(ResourceUtils.getString2(R.string.bet_cancel_caption));
            rvh.rltRoot.setBackgroundResource(R.drawable.bg_quiz_draw);
            //平局时让图标不占宽度
            ViewGroup.LayoutParams lp = rvh.tvIcon.getLayoutParams();
            if (lp != null) {
                lp.width = 0;
            }
            return;
        }
        ViewGroup.LayoutParams iconLp = rvh.tvIcon.getLayoutParams();
        // A holder that last showed a draw still has width 0, so the saved width is put back.
        if (iconLp != null && iconLp.width != rvh.iconWidth) {
            iconLp.width = rvh.iconWidth;
            rvh.tvIcon.setLayoutParams(iconLp);
        }
        long gain = item.getGain();
        // Zero gain keeps the draw background even when there is a winner; e.g. gain 50 picks the
        // win background and -50 the lose one.
        if (gain != 0) {
            bg = gain > 0 ? R.drawable.bg_quiz_win : R.drawable.bg_quiz_lose;
        }
        //代币图标
        if (item.getCurrencyType() == 1) {
            rvh.tvIcon.setImageResource(R.drawable.ic_mine_coin);
        } else {
            rvh.tvIcon.setImageResource(huya.com.libcommon.R.drawable.ic_account_unit_chips);
        }

        // The gain is appended as a plain long, so a loss keeps its minus sign, e.g. -50.
        rvh.tvCoin.setText(ResourceUtils.getString2(R.string.bet_result_popup) + gain);
        rvh.tvContent.setText(item.getWinner());
        rvh.rltRoot.setBackgroundResource(bg);
    }

    static class ResultViewHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.tv_result_content)
        TextView tvContent;
        @BindView(R2.id.tv_result_title)
        TextView tvTitle;
        @BindView(R2.id.tv_result_coin)
        TextView tvCoin;
        @BindView(R2.id.tv_result_icon)
        ImageView tvIcon;
        @BindView(R2.id.rtl_item_root)
        RelativeLayout rltRoot;
        int iconWidth;

        ResultViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            ViewGroup.LayoutParams iconLp = tvIcon.getLayoutParams();
            // Width from the inflated layout, or WRAP_CONTENT if the icon has no layout params
            // yet.
            iconWidth = iconLp != null ? iconLp.width : ViewGroup.LayoutParams.WRAP_CONTENT;
            if (CommonUtil.isRtlLocale()) {
                CommonUtil.setTextDirectionForLocale(tvContent);
                CommonUtil.setTextDirectionForLocale(tvTitle);
            }
            tvCoin.setGravity(Gravity.END);
        }
    }

    public void setData(List items) {
        this.items = items;
        notifyDataSetChanged();
    }
}
