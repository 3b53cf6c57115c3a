/*
 * Lists question categories from QuestionTypeDataBean entries as text rows. Each row shows its
 * type name and forwards taps to the inherited itemClickListener only when the type has a positive
 * id. Null entries render as blank rows that ignore taps.
 */
package com.dallevex.nimo.usersystem.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.usersystem.adapter.base.BaseRcvAdapter;
import com.dallevex.nimo.usersystem.bean.QuestionTypeDataBean;

public class QuestionTypeAdapter extends BaseRcvAdapter {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createTypeViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindType((QuestionTypeViewHolder) holder, position);
    }

    public QuestionTypeViewHolder createTypeViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mine_item_question_type, parent, false);
        return new QuestionTypeViewHolder(view);
    }

    public void bindType(QuestionTypeViewHolder holder, final int position) {
        // The inherited list is raw, so entries must be QuestionTypeDataBean or null for this
        // cast.
        QuestionTypeDataBean dataBean = (QuestionTypeDataBean) items.get(position);
        // A null entry clears the reused holder's text and listener.
        if(dataBean == null) {
            holder.nameText.setText("");
            holder.itemView.setOnClickListener(null);
            return;
        }
        holder.nameText.setText(dataBean.getTypeName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a positive typeId forwards the tap. A row with typeId 0 still shows its
                // name, but tapping it does nothing. The entry is read again at tap time.
                if (itemClickListener != null && ((QuestionTypeDataBean)items.get(position)).getTypeId() > 0) {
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
     * Caches the type-name text view looked up once per inflated row.
     */
    public static class QuestionTypeViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;

        public QuestionTypeViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_type_name);
        }
    }
}
