/*
 * Shows a list of AnchorGuess quiz entries as two-option bet cards in a RecyclerView. setData
 * replaces the list and redraws everything. onCreateViewHolder inflates one card and builds a
 * QuizViewHolder, which applies the dark palette once. onBindViewHolder then fills titles, odds
 * and totals, picks button colours, timer text and result icons from the entry's status, and sets
 * the currency icons. A tap on either option button goes to the BetClickListener given to
 * setBetClickListener, with the name of the tapped option.
 */
package com.dallevex.nimo.living_room.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dallevex.nimo.common.utils.TimeUtils;
import com.dallevex.nimo.commons.views.widget.CornersDrawable;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.living_room.ui.widget.RadiusButton;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.nimo_buss.AnchorGuess;

import huya.com.libcommon.CommonApplication;

import java.util.List;

public class QuizContentAdapter extends RecyclerView.Adapter{

    /**
     * Raw list expected to hold only AnchorGuess objects; it stays null until setData, and
     * getItemCount reports 0 then.
     */
    private List items;
    /**
     * May be null; the click handlers read it at tap time, so a listener set after binding still
     * gets taps.
     */
    private BetClickListener clickListener;
    /**
     * Fixed at construction and handed to each new holder, so it only affects holders created
     * afterwards.
     */
    private boolean darkTheme=false;

    public QuizContentAdapter(boolean darkTheme) {
        this.darkTheme=darkTheme;
    }

    @Override
    public int getItemCount() {
        return items!=null ?items.size():0;
    }


    public void setBetClickListener(BetClickListener clickListener){
        this.clickListener=clickListener;
    }
    /**
     * The holder casts hold because onCreateViewHolder only ever builds QuizViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A non-AnchorGuess element in the list would throw ClassCastException here.
        AnchorGuess bean= (AnchorGuess) items.get(position);
        // Text direction is set on both branches so a recycled holder does not keep the direction
        // chosen for its previous entry.
        if(CommonUtil.isRtlLocale()){
            CommonUtil.setTextDirectionForLocale(((QuizViewHolder)holder).tvTitle);
        }else{
            CommonUtil.setLtrText(((QuizViewHolder)holder).tvTitle);
        }
        ((QuizViewHolder)holder).tvTitle.setText(bean.getTitle());
        ((QuizViewHolder)holder).tvOp1.setText(bean.getItem1());
        ((QuizViewHolder)holder).tvOp2.setText(bean.getItem2());
        // The localized label is followed by a space and the odds value, so a label "Odds" with
        // odds 1.8 gives "Odds 1.8".
        String item1Odds=String.format(ResourceUtils.getString2(R.string.bet_odds_info)+" %1$s",String.valueOf(bean.getItem1Odds()));
        String item2Odds=String.format(ResourceUtils.getString2(R.string.bet_odds_info)+" %1$s",String.valueOf(bean.getItem2Odds()));
        ((QuizViewHolder)holder).tvOdd1.setText(item1Odds);
        ((QuizViewHolder)holder).tvOdd2.setText(item2Odds);

        ((QuizViewHolder)holder).btnOp1.setText(String.valueOf(bean.item1Total));
        ((QuizViewHolder)holder).btnOp2.setText(String.valueOf(bean.item2Total));
        ((QuizViewHolder)holder).tvPool.setText(String.valueOf(bean.getTotal()));
        // Only right-to-left locales call setDirection, with 1 for the first button and 2 for the
        // second.
        if(CommonUtil.isRtlLocale()){
            ((QuizViewHolder)holder).btnOp1.setDirection(1);
            ((QuizViewHolder)holder).btnOp2.setDirection(2);
        }

        // Status 1 shows coloured buttons and a countdown, 2 paler colours and the closed label, 3
        // the result icons; any other value only hides both result views with GONE.
        int status=bean.getStatus();
        if(status==1){//押注中
            ((QuizViewHolder)holder).btnOp1.setColor(ResourceUtils.getColor2(huya.com.libcommon.R.color.color_ff4533));
            ((QuizViewHolder)holder).btnOp2.setColor(ResourceUtils.getColor2(huya.com.libcommon.R.color.color_0095ff));
            // A negative countdown hides the timer through the empty string; otherwise seconds
            // become milliseconds, so 125 becomes 125000 before TimeUtils formats it as minutes
            // and seconds.
            if (bean.getCountDown()<0){
                setTextOrHide(((QuizViewHolder)holder).tvTimer,"");
            }else{
                setTextOrHide(((QuizViewHolder)holder).tvTimer, TimeUtils.formatMinutesSecondsUtc(bean.getCountDown()*1000L));
            }
            ((QuizViewHolder)holder).tvResult1.setVisibility(View.INVISIBLE);
            ((QuizViewHolder)holder).tvResult2.setVisibility(View.INVISIBLE);
        }else if(status==2){//封盘
            ((QuizViewHolder)holder).btnOp1.setColor(ResourceUtils.getColor2(huya.com.libcommon.R.color.color_fededa));
            ((QuizViewHolder)holder).btnOp2.setColor(ResourceUtils.getColor2(huya.com.libcommon.R.color.color_cceaff));
            // The timer view is reused to show the closed label instead of a countdown.
            setTextOrHide(((QuizViewHolder)holder).tvTimer,ResourceUtils.getString2(R.string.bet_panel_closed));
            ((QuizViewHolder)holder).tvResult1.setVisibility(View.INVISIBLE);
            ((QuizViewHolder)holder).tvResult2.setVisibility(View.INVISIBLE);
        }else if(status == 3 ) {//已结算
            ((QuizViewHolder)holder).tvResult1.setVisibility(View.VISIBLE);
            ((QuizViewHolder)holder).tvResult2.setVisibility(View.VISIBLE);
            // An empty or null winner gives both sides the same icon and greys both buttons; the
            // empty-string check comes first and is null-safe.
            if("".equals(bean.getWinner()) || bean.getWinner()==null){
                ((QuizViewHolder)holder).tvResult1.setBackgroundResource(R.drawable.ic_deserted);
                ((QuizViewHolder)holder).tvResult2.setBackgroundResource(R.drawable.ic_deserted);
                ((QuizViewHolder)holder).btnOp1.setColor(ResourceUtils.getColor2(huya.com.libcommon.R.color.common_color_c8c8c8));
                ((QuizViewHolder)holder).btnOp2.setColor(ResourceUtils.getColor2(huya.com.libcommon.R.color.common_color_c8c8c8));
            }else{
                // The winner is matched against each option's name; the winning side gets the
                // trophy and its active colour, the other side the grey trophy and grey button.
                if(bean.getItem1().equals(bean.getWinner())){
                    ((QuizViewHolder)holder).tvResult1.setBackgroundResource(R.drawable.ic_trophy);
                    ((QuizViewHolder)holder).btnOp1.setColor(ResourceUtils.getColor2(huya.com.libcommon.R.color.color_ff4533));
                    ((QuizViewHolder)holder).tvResult2.setBackgroundResource(R.drawable.ic_trophy_grey);
                    ((QuizViewHolder)holder).btnOp2.setColor(ResourceUtils.getColor2(huya.com.libcommon.R.color.common_color_c8c8c8));
                }else if(bean.getItem2().equals(bean.getWinner())){
                    ((QuizViewHolder)holder).tvResult1.setBackgroundResource(R.drawable.ic_trophy_grey);
                    ((QuizViewHolder)holder).btnOp1.setColor(ResourceUtils.getColor2(huya.com.libcommon.R.color.common_color_c8c8c8));
                    ((QuizViewHolder)holder).tvResult2.setBackgroundResource(R.drawable.ic_trophy);
                    ((QuizViewHolder)holder).btnOp2.setColor(ResourceUtils.getColor2(huya.com.libcommon.R.color.color_0095ff));
                }
            }
            // After settlement no timer or label is shown, so the view is hidden.
            setTextOrHide(((QuizViewHolder)holder).tvTimer,"");
        }else{
            ((QuizViewHolder)holder).tvResult1.setVisibility(View.GONE);
            ((QuizViewHolder)holder).tvResult2.setVisibility(View.GONE);
        }
        ((QuizViewHolder)holder).btnOp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(clickListener!=null){
                    // The status is passed as is, including closed or settled ones, so the
                    // listener decides what a tap on such a quiz does.
                    clickListener.onBetClick(bean.getTitle(),bean.getStatus(),bean.getId(),bean.getItem1(),bean.getCurrencyType());
                }
            }
        });
        ((QuizViewHolder)holder).btnOp2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(clickListener!=null){
                    clickListener.onBetClick(bean.getTitle(),bean.getStatus(),bean.getId(),bean.getItem2(),bean.getCurrencyType());
                }
            }
        });

        // Type 1 and type 2 each pick a large and small icon pair; any other type clears both with
        // resource 0, so a recycled card does not keep the previous entry's icons.
        switch (bean.getCurrencyType()){
            case 1: {
                ((QuizViewHolder)holder).ivLargeCurrency.setImageResource(R.drawable.iv_large_currency_coin);
                ((QuizViewHolder)holder).ivSmallCurrency.setImageResource(huya.com.libcommon.R.drawable.ic_gift_coin);
                break;
            }
            case 2:{
                ((QuizViewHolder)holder).ivLargeCurrency.setImageResource(R.drawable.ic_large_currency_bean);
                ((QuizViewHolder)holder).ivSmallCurrency.setImageResource(huya.com.libcommon.R.drawable.ic_account_unit_chips);
                break;
            }
            default:{
                ((QuizViewHolder)holder).ivLargeCurrency.setImageResource(0);
                ((QuizViewHolder)holder).ivSmallCurrency.setImageResource(0);
                break;
            }
        }

    }

    /**
     * Empty text uses INVISIBLE rather than GONE, so the timer keeps its space in the layout; text
     * must not be null because equals is called on it.
     */
    private void setTextOrHide(TextView tv,String text){
        tv.setText(text);
        if(text.equals("")){
            tv.setVisibility(View.INVISIBLE);
        }else{
            tv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed for layout params, but attach is false because RecyclerView adds
        // the view itself.
        View itemView= LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_quiz_main_content,parent,false);
        return new QuizViewHolder(itemView,darkTheme) ;
    }

    /**
     * A null list is accepted and shows nothing; every change redraws all rows.
     */
    public void setData(List beans){
        items=beans;
        notifyDataSetChanged();
    }

    /**
     * Its fields are filled by the generated ViewBinding class through ButterKnife.bind, which is
     * why they are not private.
     */
    public static class QuizViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_title)
        public TextView tvTitle;
        @BindView(R.id.tv_op_1)
        TextView tvOp1;
        @BindView(R.id.tv_op_2)
        TextView tvOp2;
        @BindView(R.id.tv_odd_1)
        TextView tvOdd1;
        @BindView(R.id.tv_odd_2)
        TextView tvOdd2;
        @BindView(R.id.tbtn_op_1)
        RadiusButton btnOp1;
        @BindView(R.id.tbtn_op_2)
        RadiusButton btnOp2;
        @BindView(R.id.tv_pool)
        TextView tvPool;
        @BindView(R.id.tv_result_op_1)
        TextView tvResult1;
        @BindView(R.id.tv_result_op_2)
        TextView tvResult2;
        @BindView(R.id.rlt_root)
        RelativeLayout mRoot;
        @BindView(R.id.tv_pool_title)
        TextView tvPoolTitle;
        @BindView(R.id.tv_vs)
        TextView tvVs;
        @BindView(R.id.tv_timer)
        TextView tvTimer;
        @BindView(R.id.iv_large_currency)
        ImageView ivLargeCurrency;
        @BindView(R.id.iv_small_currency)
        ImageView ivSmallCurrency;
        QuizViewHolder(View itemView,boolean darkTheme) {
            super(itemView);
            // Binding must come first, because every view field is null until this call.
            ButterKnife.bind(this,itemView);
            // Dark colours are applied once here and never touched by onBindViewHolder, so they
            // persist across recycling.
            if (darkTheme){
                mRoot.setBackgroundResource(2131231161);
                tvTitle.setTextColor(ResourceUtils.getColor2(huya.com.libcommon.R.color.color_ffffff));
                tvOp1.setTextColor(ResourceUtils.getColor2(huya.com.libcommon.R.color.color_ffffff));
                tvOp2.setTextColor(ResourceUtils.getColor2(huya.com.libcommon.R.color.color_ffffff));
                tvPoolTitle.setTextColor(ResourceUtils.getColor2(huya.com.libcommon.R.color.color_828282));
                tvPool.setTextColor(ResourceUtils.getColor2(huya.com.libcommon.R.color.color_828282));
                tvVs.setTextColor(ResourceUtils.getColor2(huya.com.libcommon.R.color.color_828282));
            }
            // Both themes get a CornersDrawable timer background built from a colour and the dp12
            // dimension.
            tvTimer.setBackground(new CornersDrawable(tvTimer.getContext().getResources().getColor(huya.com.libcommon.R.color.color_1afa5848) ,CommonApplication.getContext().getResources().getDimension(huya.com.libcommon.R.dimen.dp12)));
        }
    }

    public interface BetClickListener{
        /**
         * chatId receives the entry's id and item the name of the tapped option.
         */
        void onBetClick(String title,int status,long chatId,String item,int currencyType);
    }
}
