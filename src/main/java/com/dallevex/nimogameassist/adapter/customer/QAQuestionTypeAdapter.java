/*
 * Shows question categories in a RecyclerView, one cell per QAQuestionTypeBean, each labelled with
 * its type name. Tapping a cell starts CustomerTypeDetailActivity with the type's id, name and
 * description packed in a Bundle under the type_detail extra. setTypeList replaces the beans in
 * place but does not notify, so the caller must trigger the redraw.
 */
package com.dallevex.nimogameassist.adapter.customer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.bean.customer.QAQuestionTypeBean;
import com.dallevex.nimogameassist.ui.customer.CustomerTypeDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class QAQuestionTypeAdapter extends RecyclerView.Adapter {
    private Context context;

    public QAQuestionTypeAdapter(Context context) {
        this.context = context;
    }

    /**
     * Owned by the adapter. setTypeList replaces its contents, not the reference.
     */
    private List<QAQuestionTypeBean> typeList = new ArrayList<>();

    public List<QAQuestionTypeBean> getTypeList() {
        return typeList;
    }

    /**
     * With no notify call here, the RecyclerView keeps showing the old cells until the caller
     * calls notifyDataSetChanged.
     */
    public void setTypeList(List<QAQuestionTypeBean> typeList) {
        this.typeList.clear();
        this.typeList.addAll(typeList);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every cell uses one layout, inflated against the parent without attaching so it gets the
        // RecyclerView's layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.br_customer_qa_type_grid_item, parent, false);
        return new TypeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Always true, because onCreateViewHolder only creates TypeViewHolder. It guards the cast.
        if (holder instanceof TypeViewHolder) {
            ((TypeViewHolder) holder).typeText.setText(typeList.get(position).getTypeName());
            // Rebinding replaces the listener a recycled holder kept from its previous position.
            bindClickListener((TypeViewHolder) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return typeList.size();
    }


    /**
     * Looks up the clickable container and the label once for each inflated cell.
     */
    class TypeViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout layout;
        private TextView typeText;

        public TypeViewHolder(@NonNull View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.customer_qa_type_item_rl);
            typeText = itemView.findViewById(R.id.customer_qa_type_item_type);

        }
    }

    /**
     * The position is fixed at bind time, and the bean is read at tap time. The type_title extra
     * comes from getTypeName, the same value the cell displays.
     */
    private void bindClickListener(TypeViewHolder holder, final int position) {
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CustomerTypeDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("type_id", typeList.get(position).getTypeId());
                bundle.putString("type_title", typeList.get(position).getTypeName());
                bundle.putString("type_desc", typeList.get(position).getDesc());
                intent.putExtra("type_detail", bundle);
                context.startActivity(intent);
            }
        });
    }
}
