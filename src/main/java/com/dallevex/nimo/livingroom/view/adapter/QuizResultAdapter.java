/*
 * Shows the quiz results popup list as one row per guess result. setResults swaps in a new list
 * and redraws every row. onBindViewHolder first decides whether a result was settled or cancelled
 * from its winner text, and then sets the icon width, background, coin text and content text to
 * match. Holders keep the inflated icon width so that a recycled row that collapsed its icon can
 * show it again.
 */
package com.dallevex.nimo.livingroom.view.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.bean.TransDownGuessResultPacketRsp;

import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.ResourceUtils;

import java.util.List;

/**
 * 竞猜结果弹窗列表
 */

public class QuizResultAdapter extends RecyclerView.Adapter {

    /**
     * Stays null until setResults is called, and getItemCount reports 0 while it is null, so no
     * row is bound before the list arrives.
     */
    private List<TransDownGuessResultPacketRsp.TransDownGuessResult> results;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createResultViewHolder(parent,viewType);
    }

    @NonNull
    public ResultViewHolder createResultViewHolder(@NonNull ViewGroup parent, int viewType ){
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.quiz_result_item_layout, parent, false);
        return new ResultViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TransDownGuessResultPacketRsp.TransDownGuessResult result = results.get(position);
        ResultViewHolder resultViewHolder = ((ResultViewHolder) holder);
        resultViewHolder.tvTitle.setText(result.getTheme());
        int backgroundId = R.drawable.bg_quiz_draw;
        // A null or empty winner marks the result as cancelled; any other text counts as settled.
        boolean hasWinner = result.getWinner() != null && !"".equals(result.getWinner());
        // The icon has no layout params before it is attached to a parent. Width 0 collapses the
        // icon for cancelled rows; settled rows get the inflated width back.
        ViewGroup.LayoutParams iconLp = resultViewHolder.tvIcon.getLayoutParams();
        int width = hasWinner ? resultViewHolder.iconWidth : 0;
        if (iconLp != null && iconLp.width != width) {
            iconLp.width = width;
            resultViewHolder.tvIcon.setLayoutParams(iconLp);
        }
        // For a settled result, the sign of the gain picks the background. For example, gain 30
        // uses the win drawable, gain -30 uses the lose drawable, and gain 0 keeps the draw
        // drawable chosen above.
        if (hasWinner) {
            long gain = result.getGain();
            if (gain != 0) {
                if (gain > 0) {
                    backgroundId = R.drawable.bg_quiz_win;
                } else {
                    backgroundId = R.drawable.bg_quiz_lose;
                }
            }
            // Plain concatenation, so a loss shows its minus sign (caption followed by "-30") and
            // a win shows no plus sign.
            resultViewHolder.tvCoin.setText(ResourceUtils.getString(R.string.bet_result_popup) + gain);
            resultViewHolder.tvContent.setText(result.getWinner());
            resultViewHolder.rltRoot.setBackgroundResource(backgroundId);
        }else{
            //已取消
            resultViewHolder.tvCoin.setText(ResourceUtils.getString(R.string.bet_cancel_caption));
            resultViewHolder.tvContent.setText(ResourceUtils.getString(R.string.bet_cancel_caption));
            // The background is set on every path because holders are recycled and may still show
            // another row's win or lose background.
            resultViewHolder.rltRoot.setBackgroundResource(R.drawable.bg_quiz_draw);
        }
    }

    @Override
    public int getItemCount() {
        return results!=null?results.size():0;
    }

    static class ResultViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_coin)
        TextView tvCoin;
        @BindView(R.id.tv_icon)
        TextView tvIcon;
        @BindView(R.id.rlt_root)
        RelativeLayout rltRoot;
        /**
         * Read once in the constructor from the inflated layout params, before any bind can set
         * the width to 0. Falls back to WRAP_CONTENT when the view has no params.
         */
        int iconWidth;

        ResultViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            ViewGroup.LayoutParams iconLp = tvIcon.getLayoutParams();
            iconWidth = iconLp != null ? iconLp.width : ViewGroup.LayoutParams.WRAP_CONTENT;
            if(CommonUtil.isLayoutRTL()){
                CommonUtil.setTextViewRTL(tvContent);
                CommonUtil.setTextViewRTL(tvTitle);
            }
            // Coin text is end-aligned whatever the layout direction; only content and title get
            // the RTL treatment above.
            tvCoin.setGravity(Gravity.END);
        }
    }

    public void setResults(List<TransDownGuessResultPacketRsp.TransDownGuessResult> results) {
        this.results = results;
        this.notifyDataSetChanged();
    }
}
