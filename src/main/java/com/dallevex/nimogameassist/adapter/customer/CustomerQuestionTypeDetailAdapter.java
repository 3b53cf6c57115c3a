/*
 * Feeds a ListView-style widget with question rows. Each row shows a QuestionDetialBean's content,
 * and tapping a row opens CustomerQuestionAnswerActivity with that question's content, id and
 * answer packed into one Bundle. setQuestionList copies the caller's beans into the adapter's own
 * list but does not notify observers, so a redraw needs a separate notifyDataSetChanged call.
 * getView recycles rows through a ViewHolder kept in the view tag, and it rebinds the click
 * listener on every call.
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
import com.dallevex.nimogameassist.bean.customer.QuestionDetialBean;
import com.dallevex.nimogameassist.ui.customer.CustomerQuestionAnswerActivity;

import java.util.ArrayList;
import java.util.List;

public class CustomerQuestionTypeDetailAdapter extends BaseAdapter {
    /**
     * Owned by the adapter. setQuestionList replaces the contents rather than the reference, so a
     * list obtained from getQuestionList keeps tracking later updates.
     */
    private List<QuestionDetialBean> questionList = new ArrayList<>();
    private Context context;

    public CustomerQuestionTypeDetailAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return questionList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the bean. The bean at that position is read from
        // getQuestionList().
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returns the live internal list, not a copy. Edits made through it show on the next redraw
     * without going through setQuestionList.
     */
    public List<QuestionDetialBean> getQuestionList() {
        return questionList;
    }

    /**
     * Clears the list and then copies into it, so later changes to the caller's list do not reach
     * the adapter. A null argument throws from addAll after the list has already been cleared.
     */
    public void setQuestionList(List<QuestionDetialBean> questionList) {
        this.questionList.clear();
        this.questionList.addAll(questionList);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A null convertView means there is no row to recycle. The code inflates a row, finds its
        // two views once and stores them in the tag, so later calls skip findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.br_customer_type_detail_item,
                    null);
            viewHolder = new ViewHolder();
            viewHolder.textView =
                    (TextView) convertView.findViewById(R.id.customer_type_detail_tv);
            viewHolder.layout =
                    (RelativeLayout) convertView.findViewById(R.id.customer_type_detail_rl);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.textView.setText(questionList.get(position).getContent());
        // Rebinding on every getView matters because a recycled row keeps the listener for its old
        // position until that listener is replaced.
        bindItemClick(viewHolder, position);
        return convertView;
    }

    /**
     * The listener reads the bean at click time, so it uses whatever sits at this position when
     * the row is tapped. The three strings are nested in one Bundle under the question_answer
     * extra rather than set directly on the Intent.
     */
    private void bindItemClick(ViewHolder holder, final int position) {
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CustomerQuestionAnswerActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("question_answer_title",
                        questionList.get(position).getContent());
                bundle.putString("question_answer_id",
                        questionList.get(position).getQuestionId());
                bundle.putString("question_answer_content",
                        questionList.get(position).getAnswer());
                intent.putExtra("question_answer", bundle);
                context.startActivity(intent);
            }
        });
    }

    /**
     * Caches the row's text view and its clickable layout. It is stored in the row's tag.
     */
    class ViewHolder {
        TextView textView;
        RelativeLayout layout;
    }
}
