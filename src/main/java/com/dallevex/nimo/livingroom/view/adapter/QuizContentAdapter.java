/*
 * Adapter for a list of two-option quiz bets, each row showing a title, the two option names,
 * their odds on buttons, the total pool and a timer. setItems replaces the list and redraws
 * everything. onBindViewHolder then styles each row from the item's status, picking button
 * colours, timer text and result icons. Tapping either odds button passes the item's title,
 * status, id and that option's name to the BetClickListener if one is set. The dark flag is fixed
 * at construction and applied once per holder when it is created.
 */
package com.dallevex.nimo.livingroom.view.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.utils.TimeUtils;
import com.dallevex.nimo.repository.living_room.bean.QueryQuizBean;
import com.dallevex.nimo.livingroom.widget.RadiusButton;

import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.ResourceUtils;

import java.util.List;

public class QuizContentAdapter extends RecyclerView.Adapter {

    /**
     * Null until setItems is called; getItemCount then reports zero, so onBindViewHolder is not
     * reached with a null list.
     */
    private List<QueryQuizBean.DataBean.ListBean>  items;
    private BetClickListener betClickListener;
    private boolean dark;


    public QuizContentAdapter(boolean isDark) {
        dark = isDark;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false keeps the layout's root layout
        // params, while leaving the attaching to RecyclerView as it requires.
        final View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.quiz_item_layout, parent, false);
        return new QuizViewHolder(v, dark);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        final QueryQuizBean.DataBean.ListBean item = items.get(position);
        // Both directions are set explicitly because holders are recycled and may carry the other
        // direction from a previous bind.
        if(CommonUtil.isLayoutRTL()){
            CommonUtil.setTextViewRTL(((QuizViewHolder)holder).tvTitle);
        }else{
            CommonUtil.setTextViewLTR(((QuizViewHolder)holder).tvTitle);
        }
        ((QuizViewHolder) holder).tvTitle.setText(item.getTitle());
        ((QuizViewHolder) holder).tvOp1.setText(item.getItem1());
        ((QuizViewHolder) holder).tvOp2.setText(item.getItem2());
        // The localised odds label is joined with a %1$s placeholder and filled with the odds, so
        // a label of Odds and odds of 1.5 give Odds 1.5.
        final String odd1 = String.format(ResourceUtils.getString(R.string.bet_odds_info) + " %1$s", String.valueOf(item.getItem1Odds()));
        final String odd2 = String.format(ResourceUtils.getString(R.string.bet_odds_info) + " %1$s", String.valueOf(item.getItem2Odds()));
        ((QuizViewHolder) holder).btnOp1.setText(odd1);
        ((QuizViewHolder) holder).btnOp2.setText(odd2);
        ((QuizViewHolder) holder).tvPool.setText(String.valueOf(item.getTotal()));
        // Directions 1 and 2 are applied only in right-to-left layouts; in left-to-right layouts
        // setDirection is not called.
        if (CommonUtil.isLayoutRTL()){
            ((QuizViewHolder) holder).btnOp1.setDirection(1);
            ((QuizViewHolder) holder).btnOp2.setDirection(2);
        }



        // Status 1, 2 and 3 each get their own styling; any other value only hides the two result
        // views.
        final int status = item.getStatus();
        if(status == 1){
            ((QuizViewHolder) holder).btnOp1.setColor(ResourceUtils.getColor(R.color.color_ff4533));
            ((QuizViewHolder) holder).btnOp2.setColor(ResourceUtils.getColor(R.color.color_0095ff));
            // A negative countdown blanks the timer; otherwise the value is multiplied by 1000
            // before formatting, so 90 is passed as 90000.
            if(item.getCountDown() < 0){
                ((QuizViewHolder) holder).tvTimer.setText("");
            }else{
                ((QuizViewHolder) holder).tvTimer.setText(TimeUtils.f(item.getCountDown() * 1000));
            }

            ((QuizViewHolder) holder).tvResult1.setVisibility(View.INVISIBLE);
            ((QuizViewHolder) holder).tvResult2.setVisibility(View.INVISIBLE);
        }else if(status == 2){
            ((QuizViewHolder) holder).btnOp1.setColor(ResourceUtils.getColor(R.color.color_fededa));
            ((QuizViewHolder) holder).btnOp2.setColor(ResourceUtils.getColor(R.color.color_cceaff));
            ((QuizViewHolder) holder).tvTimer.setText(ResourceUtils.getString(R.string.bet_panel_closed));
            ((QuizViewHolder) holder).tvResult1.setVisibility(View.INVISIBLE);
            ((QuizViewHolder) holder).tvResult2.setVisibility(View.INVISIBLE);
        }else if(status == 3){
            ((QuizViewHolder) holder).tvResult1.setVisibility(View.VISIBLE);
            ((QuizViewHolder) holder).tvResult2.setVisibility(View.VISIBLE);

            // The empty-string test is written as "".equals and comes first, so a null winner does
            // not throw before the null test runs; either case marks both sides with the deserted
            // icon and the common c8c8c8 button colour.
            if ("".equals(item.getWinner()) || item.getWinner() == null) {
                ((QuizViewHolder) holder).tvResult1.setBackgroundResource(R.drawable.ic_deserted);
                ((QuizViewHolder) holder).tvResult2.setBackgroundResource(R.drawable.ic_deserted);
                ((QuizViewHolder) holder).btnOp1.setColor(ResourceUtils.getColor(R.color.common_color_c8c8c8));
                ((QuizViewHolder) holder).btnOp2.setColor(ResourceUtils.getColor(R.color.common_color_c8c8c8));
            } else {
                // The winner is matched by comparing option names; the matching side gets
                // ic_trophy and its status-1 button colour, the other ic_trophy_grey and the
                // c8c8c8 colour. This call requires getItem1 to be non-null.
                if (item.getItem1().equals(item.getWinner())) {
                    ((QuizViewHolder) holder).tvResult1.setBackgroundResource(R.drawable.ic_trophy);
                    ((QuizViewHolder) holder).btnOp1.setColor(ResourceUtils.getColor(R.color.color_ff4533));
                    ((QuizViewHolder) holder).tvResult2.setBackgroundResource(R.drawable.ic_trophy_grey);
                    ((QuizViewHolder) holder).btnOp2.setColor(ResourceUtils.getColor(R.color.common_color_c8c8c8));
                } else if(item.getItem2().equals(item.getWinner())){
                    ((QuizViewHolder) holder).tvResult1.setBackgroundResource(R.drawable.ic_trophy_grey);
                    ((QuizViewHolder) holder).btnOp1.setColor(ResourceUtils.getColor(R.color.common_color_c8c8c8));
                    ((QuizViewHolder) holder).tvResult2.setBackgroundResource(R.drawable.ic_trophy);
                    ((QuizViewHolder) holder).btnOp2.setColor(ResourceUtils.getColor(R.color.color_0095ff));
                }
            }


            ((QuizViewHolder) holder).tvTimer.setText("");
        } else {
            ((QuizViewHolder) holder).tvResult1.setVisibility(View.GONE);
            ((QuizViewHolder) holder).tvResult2.setVisibility(View.GONE);
        }



        ((QuizViewHolder) holder).btnOp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // The listener field is read when the button is tapped, so one set after binding
               // still receives clicks from rows already shown.
               if(betClickListener != null){
                   // Status is read from the captured item at tap time, and the bet is sent with
                   // the first option's name.
                   betClickListener.onBetClick(item.getTitle(), item.getStatus(), item.getId(), item.getItem1());
               }
            }
        });

        ((QuizViewHolder) holder).btnOp2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(betClickListener != null){
                    betClickListener.onBetClick(item.getTitle(), item.getStatus(), item.getId(), item.getItem2());
                }
            }
        });

    }



    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    /**
     * Stores the given list itself, so later changes to it reach the screen only after the next
     * notify call.
     */
    public void setItems(List<QueryQuizBean.DataBean.ListBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setBetClickListener(BetClickListener betClickListener) {
        this.betClickListener = betClickListener;
    }

    public static class QuizViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.rlt_root)
        RelativeLayout mRoot;
        @BindView(R.id.tv_title)
        public TextView tvTitle;
        @BindView(R.id.tv_op1)
        TextView tvOp1;
        @BindView(R.id.tv_op2)
        TextView tvOp2;
        @BindView(R.id.btn_op1)
        RadiusButton btnOp1;
        @BindView(R.id.btn_op2)
        RadiusButton btnOp2;
        @BindView(R.id.tv_pool)
        TextView tvPool;
        @BindView(R.id.tv_result1)
        TextView tvResult1;
        @BindView(R.id.tv_result2)
        TextView tvResult2;
        @BindView(R.id.tv_pool_title)
        TextView tvPoolTitle;
        @BindView(R.id.tv_vs)
        TextView tvVs;
        @BindView(R.id.tv_timer)
        TextView tvTimer;


        QuizViewHolder(View itemView, boolean isDark) {
            super(itemView);
            // Must run before the dark styling below, which dereferences the bound fields.
            ButterKnife.bind(this, itemView);

            // Dark styling is applied once here rather than on each bind, since every holder of
            // one adapter gets the same flag.
            if(isDark){
                mRoot.setBackgroundResource(R.drawable.bg_color_33ffffff_radius6);
                tvTitle.setTextColor(ResourceUtils.getColor(R.color.color_ffffff));
                tvOp1.setTextColor(ResourceUtils.getColor(R.color.color_ffffff));
                tvOp2.setTextColor(ResourceUtils.getColor(R.color.color_ffffff));
                tvPoolTitle.setTextColor(ResourceUtils.getColor(R.color.color_828282));
                tvPool.setTextColor(ResourceUtils.getColor(R.color.color_828282));
                tvVs.setTextColor(ResourceUtils.getColor(R.color.color_828282));
            }
        }
    }

    public interface BetClickListener{

        /**
         * Receives the item's title, its status at tap time, its id and the name of the tapped
         * option.
         */
        void onBetClick(String title, int status , long id, String item);
    }
}
