/*
 * Backs a ListView-style list of frequently asked questions. Each row shows a QAHotQuestionBean's
 * content. Tapping a row opens CustomerQuestionAnswerActivity with that question's content as the
 * title, plus its id and answer, all in one Bundle. setHotQuestionList copies the beans without
 * notifying observers, so a redraw needs a separate notifyDataSetChanged call. getView recycles
 * rows through a ViewHolder in the view tag and rebinds the click listener on each call.
 */
package com.dallevex.nimogameassist.adapter.customer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.bean.customer.QAHotQuestionBean;
import com.dallevex.nimogameassist.ui.customer.CustomerQuestionAnswerActivity;

import java.util.ArrayList;
import java.util.List;

public class QAHotQuestionAdapter extends BaseAdapter {

    /**
     * Used to inflate rows and to start the answer screen. setContext can replace it after
     * construction, and later inflations and taps then use the new one.
     */
    private Context context;
    private List<QAHotQuestionBean> hotQuestionList = new ArrayList<>();

    public QAHotQuestionAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return hotQuestionList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the bean.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Returns the live list, not a copy, so edits made through it show on the next redraw.
     */
    public List<QAHotQuestionBean> getHotQuestionList() {
        return hotQuestionList;
    }

    /**
     * Clears the list and then copies into it, so later changes to the caller's list never reach
     * the adapter.
     */
    public void setHotQuestionList(List<QAHotQuestionBean> hotQuestionList) {
        this.hotQuestionList.clear();
        this.hotQuestionList.addAll(hotQuestionList);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // With no row to recycle, the code inflates one, looks up its views once and stores them
        // in the tag for reuse.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.br_customer_qa_hot_adpater_item, null);
            viewHolder = new ViewHolder();
            viewHolder.layout = (RelativeLayout) convertView.findViewById(R.id.customer_qa_hot_item_rl);
            viewHolder.textView = (TextView) convertView.findViewById(R.id.customer_qa_hot_item_tv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // A null element renders as a blank row here instead of throwing.
        if (hotQuestionList.get(position) == null) {
            viewHolder.textView.setText("");
        } else {
            viewHolder.textView.setText(hotQuestionList.get(position).getContent());
        }
        // Rebinding matters because a recycled row otherwise keeps the listener for its previous
        // position.
        bindItemClick(viewHolder, position);
        return convertView;
    }

    private class ViewHolder {
        TextView textView;
        RelativeLayout layout;
    }

    /**
     * The bean is read when the row is tapped, so the screen opens for whatever sits at this
     * position at that moment. The three strings are nested in one Bundle under the
     * question_answer extra.
     */
    private void bindItemClick(ViewHolder holder, final int position) {
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CustomerQuestionAnswerActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("question_answer_title",
                        hotQuestionList.get(position).getContent());
                bundle.putString("question_answer_id",
                        hotQuestionList.get(position).getQuestionId());
                bundle.putString("question_answer_content",
                        hotQuestionList.get(position).getAnswer());
                intent.putExtra("question_answer", bundle);
                context.startActivity(intent);
            }
        });
    }
}
