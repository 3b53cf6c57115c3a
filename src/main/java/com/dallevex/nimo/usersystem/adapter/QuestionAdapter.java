/*
 * Lists question entries as single text rows built from mine_item_question. Each row shows an
 * ItemDataBean's content and forwards taps to the inherited itemClickListener with the entry and
 * its position.
 */
package com.dallevex.nimo.usersystem.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.usersystem.adapter.base.BaseRcvAdapter;
import com.dallevex.nimo.usersystem.bean.ItemDataBean;

public class QuestionAdapter extends BaseRcvAdapter {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createQuestionViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindQuestion((QuestionViewHolder) holder, position);
    }

    public QuestionViewHolder createQuestionViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mine_item_question, parent, false);
        return new QuestionViewHolder(view);
    }

    public void bindQuestion(QuestionViewHolder holder, final int position) {
        // The inherited list is raw, so every entry must be an ItemDataBean or this cast fails.
        holder.nameText.setText(((ItemDataBean) items.get(position)).getContent());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No null check on the entry here. The listener receives whatever is at the
                // position when the tap happens.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, items.get(position), position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        if (items != null) {
            return items.size();
        } else {
            return 0;
        }
    }

    /**
     * Caches the single text view so binding does not search the layout again.
     */
    public static class QuestionViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;

        public QuestionViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_question_name);
        }
    }
}
