/*
 * Adapter for a paged history of bets, appending each loaded page to one list and showing it with
 * date headers. A record shows its date header when it is first, or when its formatted date
 * differs from the previous record's, so records with the same date share one header. Each row
 * shows the title, bet amount, chosen option and gain, with positive gains prefixed by a plus
 * sign. The dark flag, set at construction, restyles each holder when it is created and picks the
 * text colour for non-positive gains.
 */
package com.dallevex.nimo.livingroom.view.adapter;

import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dallevex.nimo.R;
import com.dallevex.nimo.repository.living_room.bean.QuizRecordBean;

import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

public class QuizRecordAdapter extends RecyclerView.Adapter {

    /**
     * Starts empty and is only cleared or appended to, never replaced, so it is never null here.
     */
    private List<QuizRecordBean.DataBean.PageListBean> records = new ArrayList<>();
    private boolean dark;


    public QuizRecordAdapter(boolean isDark) {
        dark = isDark;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createRecordViewHolder(parent, viewType);
    }

    @NonNull
    public RecordViewHolder createRecordViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.quiz_record_item, parent, false);
        return new RecordViewHolder(v, dark);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        final QuizRecordBean.DataBean.PageListBean item = records.get(position);
        // Example: if positions 0 and 1 format to the same date string and position 2 to another,
        // headers appear above 0 and 2 only.
        if (position == 0) {
            ((RecordViewHolder) holder).tvDate.setVisibility(View.VISIBLE);
            ((RecordViewHolder) holder).tvDate.setText(CommonUtil.stampToDate(item.getBetTime()));
        } else if (position > 0) {
            // Both timestamps are formatted before comparing, so two that differ only below the
            // formatted precision count as the same date.
            if (!CommonUtil.stampToDate(records.get(position - 1).getBetTime()).equals(CommonUtil.stampToDate(item.getBetTime()))) {
                ((RecordViewHolder) holder).tvDate.setVisibility(View.VISIBLE);
                ((RecordViewHolder) holder).tvDate.setText(CommonUtil.stampToDate(item.getBetTime()));
            } else {
                ((RecordViewHolder) holder).tvDate.setVisibility(View.GONE);
            }
        }

        // Only right-to-left layouts change the text direction here.
        if(CommonUtil.isLayoutRTL()){
            CommonUtil.setTextViewRTL(((RecordViewHolder) holder).tvTitle);
            CommonUtil.setTextViewRTL(((RecordViewHolder) holder).tvContent);
        }

        ((RecordViewHolder) holder).tvTitle.setText(item.getTitle());
        ((RecordViewHolder) holder).tvBet.setText(String.valueOf(item.getBetNum()));
        ((RecordViewHolder) holder).tvContent.setText(item.getBetItem());
        // A gain of 25 shows as + 25 in color_ffc000; zero and losses show the bare number, such
        // as -10, in a colour chosen by the dark flag.
        if (item.getBetGain() > 0) {
            final String value = String.format("+ %1$s", String.valueOf(item.getBetGain()));
            ((RecordViewHolder) holder).tvResult.setText(value);
            ((RecordViewHolder) holder).tvResult.setTextColor(ResourceUtils.getColor(R.color.color_ffc000));
        } else {
            ((RecordViewHolder) holder).tvResult.setText(String.valueOf(item.getBetGain()));
            ((RecordViewHolder) holder).tvResult.setTextColor(ResourceUtils.getColor(dark ? R.color.color_828282 : R.color.common_color_5a5a5a));
        }


    }

    @Override
    public int getItemCount() {
        return records != null ? records.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the default type, so every row uses the one record layout.
        return super.getItemViewType(position);
    }

    public void loadPages(int pageNum, List<QuizRecordBean.DataBean.PageListBean> pageList) {
        // Page 0 starts a fresh list; any other page number is appended after what is already
        // loaded, so loading the same page twice duplicates its records. A null pageList makes
        // addAll throw NullPointerException.
        if (pageNum == 0) {
            records.clear();
        }

        records.addAll(pageList);
        notifyDataSetChanged();
    }

    static class RecordViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_bet)
        TextView tvBet;
        @BindView(R.id.tv_result)
        TextView tvResult;
        @BindView(R.id.view1)
        TextView view1;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.view2)
        TextView view2;
        @BindView(R.id.llt_root)
        LinearLayout lltRoot;
        @BindView(R.id.ctl_content)
        ConstraintLayout ctlContent;

        RecordViewHolder(@NonNull View itemView, boolean isDark) {
            super(itemView);
            ButterKnife.bind(this, itemView);


            if(isDark){
                // Resource 0 removes the layout's drawable background before a plain colour is set
                // in its place; the date and content views are restyled the same way.
                lltRoot.setBackgroundResource(0);
                lltRoot.setBackgroundColor(ResourceUtils.getColor(R.color.color_e6000000));
                tvDate.setBackgroundResource(0);
                tvDate.setBackgroundColor(ResourceUtils.getColor(R.color.color_1affffff));
                tvDate.setTextColor(ResourceUtils.getColor(R.color.color_b4b4b4));
                ctlContent.setBackgroundResource(0);
                ctlContent.setBackgroundColor(ResourceUtils.getColor(R.color.color_1affffff));
                tvTitle.setTextColor(ResourceUtils.getColor(R.color.color_ffffff));
                tvContent.setTextColor(ResourceUtils.getColor(R.color.color_828282));
                tvBet.setTextColor(ResourceUtils.getColor(R.color.color_ffffff));
            }



        }
    }
}
