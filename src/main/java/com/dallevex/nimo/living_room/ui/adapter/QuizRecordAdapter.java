/*
 * Lists bet history records page by page in a RecyclerView. updateData appends each loaded page,
 * and page 0 starts the list over. onBindViewHolder shows a date header only on the first row of
 * each run of records with the same formatted date. It colours the gain with a highlight when it
 * is positive and with a theme colour otherwise. RecordViewHolder applies the dark palette once
 * when it is created.
 */
package com.dallevex.nimo.living_room.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dallevex.nimo.repository.living_room.bean.QuizRecordBean;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.ResourceUtils;

import huya.com.libcommon.R;

import java.util.ArrayList;
import java.util.List;

public class QuizRecordAdapter extends RecyclerView.Adapter{

    /**
     * Starts empty and is only cleared or appended to, so records stay in the order the pages
     * arrived.
     */
    private List items=new ArrayList();
    private boolean darkTheme=false;

    public QuizRecordAdapter(boolean darkTheme) {
        this.darkTheme=darkTheme;
    }

    @Override
    public int getItemCount() {
        return items!=null ? items.size() : 0;
    }

    /**
     * Returns the default type, so every row uses the same holder and layout.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public RecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView=LayoutInflater.from(parent.getContext())
                .inflate(com.dallevex.nimo.libpayment.R.layout.item_quiz_record,parent,false);
        return new RecordViewHolder(itemView,darkTheme);
    }

    /**
     * Page 0 empties the list first; any other page number appends. Loading page 0 with 10 records
     * and then page 1 with 10 gives 20 rows, and reloading page 0 goes back to 10.
     */
    public void updateData(int pageNum, List beans){
        if(pageNum==0)
            items.clear();
        items.addAll(beans);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        QuizRecordBean.DataBean.PageListBean bean= (QuizRecordBean.DataBean.PageListBean) items.get(position);
        // The first row always shows its date. Later rows compare their formatted date with the
        // row above, so dates A, A, B give visible, gone, visible; grouping works only when
        // same-date records are adjacent.
        if(position == 0){
            ((RecordViewHolder)holder).tvDate.setVisibility(View.VISIBLE);
            ((RecordViewHolder)holder).tvDate.setText(CommonUtil.formatDate(bean.getBetTime()));
        }else if(position > 0){
            if(!CommonUtil.formatDate(((QuizRecordBean.DataBean.PageListBean)items.get(position-1)).getBetTime()).equals(CommonUtil.formatDate(bean.getBetTime()))){
                ((RecordViewHolder)holder).tvDate.setVisibility(View.VISIBLE);
                ((RecordViewHolder)holder).tvDate.setText(CommonUtil.formatDate(bean.getBetTime()));
            }else{
                ((RecordViewHolder)holder).tvDate.setVisibility(View.GONE);
            }
        }
        // Direction is set only in right-to-left locales.
        if(CommonUtil.isRtlLocale()){
            CommonUtil.setTextDirectionForLocale( ((RecordViewHolder)holder).tvTitle );
            CommonUtil.setTextDirectionForLocale( ((RecordViewHolder)holder).tvContent );
        }
        ((RecordViewHolder)holder).tvTitle.setText(bean.getTitle());
        ((RecordViewHolder)holder).tvBet.setText(String.valueOf(bean.getBetNum()));
        ((RecordViewHolder)holder).tvContent.setText(bean.getBetItem());
        // A positive gain gets a "+ " prefix and the highlight colour, so 50 shows "+ 50"; zero or
        // a negative value is printed as is, for example -20 shows "-20".
        if (bean.getBetGain() > 0){
            String content=String.format("+ %1$s",String.valueOf(bean.getBetGain()));
           ((RecordViewHolder)holder).tvResult.setText(content);
           ((RecordViewHolder)holder).tvResult.setTextColor(ResourceUtils.getColor2(R.color.color_ffc000));
        }else{
            ((RecordViewHolder)holder).tvResult.setText(String.valueOf(bean.getBetGain()));
            // The non-positive colour depends on the theme, because the dark background needs a
            // lighter grey.
            int color=darkTheme? R.color.color_828282:R.color.common_color_1e1e1e;
            ((RecordViewHolder)holder).tvResult.setTextColor(ResourceUtils.getColor2(color));
        }

    }

    static class RecordViewHolder extends RecyclerView.ViewHolder{
        @BindView(com.dallevex.nimo.libpayment.R.id.tv_date)
        TextView tvDate;
        @BindView(com.dallevex.nimo.libpayment.R.id.tv_title)
        TextView tvTitle;
        @BindView(com.dallevex.nimo.libpayment.R.id.tv_bet)
        TextView tvBet;
        @BindView(com.dallevex.nimo.libpayment.R.id.tv_result)
        TextView tvResult;
        @BindView(com.dallevex.nimo.libpayment.R.id.view_1)
        TextView view1;
        @BindView(com.dallevex.nimo.libpayment.R.id.tv_content)
        TextView tvContent;
        @BindView(com.dallevex.nimo.libpayment.R.id.view_2)
        TextView view2;
        @BindView(com.dallevex.nimo.libpayment.R.id.llt_root)
        LinearLayout lltRoot;
        @BindView(com.dallevex.nimo.libpayment.R.id.ctl_content)
        ConstraintLayout ctlContent;
        /**
         * Binding must precede the theme changes, because the fields are null before it.
         */
        RecordViewHolder(View itemView,boolean darkTheme) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            if (darkTheme){
                // Each background resource is cleared to 0 before a solid colour is set, so the
                // layout's drawable is replaced by the colour.
                lltRoot.setBackgroundResource(0);
                lltRoot.setBackgroundColor(ResourceUtils.getColor2(R.color.color_e6000000));
                tvDate.setBackgroundResource(0);
                tvDate.setBackgroundColor(ResourceUtils.getColor2(R.color.color_1affffff));
                tvDate.setTextColor(ResourceUtils.getColor2(R.color.color_b4b4b4));
                ctlContent.setBackgroundResource(0);
                ctlContent.setBackgroundColor(ResourceUtils.getColor2(R.color.color_1affffff));
                tvTitle.setTextColor(ResourceUtils.getColor2(R.color.color_ffffff));
                tvContent.setTextColor(ResourceUtils.getColor2(R.color.color_828282));
                tvBet.setTextColor(ResourceUtils.getColor2(R.color.color_ffffff));
            }
        }

    }
}
