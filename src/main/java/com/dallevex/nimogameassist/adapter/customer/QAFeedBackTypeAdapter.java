/*
 * Presents feedback categories as a single-choice list in a RecyclerView. Each QAFeedbackBean's
 * click flag decides its text colour and whether its marker image shows. Tapping a row sets the
 * flag on that bean and clears it on every other bean. The tap then reports the choice to an
 * IFeedBackTypeListener and redraws all rows. The selection lives in the beans, not in the
 * adapter. updateTypes sets the listener and the beans together, so the listener stays null until
 * updateTypes is first called.
 */
package com.dallevex.nimogameassist.adapter.customer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.bean.customer.QAFeedbackBean;

import java.util.ArrayList;
import java.util.List;

public class QAFeedBackTypeAdapter extends RecyclerView.Adapter {
    private Context context;

    public QAFeedBackTypeAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaced in place by updateTypes. addAll keeps the same bean objects, so click flags set
     * here are visible to anyone else holding those beans.
     */
    private List<QAFeedbackBean> typeList = new ArrayList<>();

    public List<QAFeedbackBean> getTypeList() {
        return typeList;
    }

    /**
     * A null listener is allowed. Taps then still update the selection but report nothing.
     */
    public void updateTypes(List<QAFeedbackBean> typeList, IFeedBackTypeListener listener) {
        this.listener = listener;
        this.typeList.clear();
        this.typeList.addAll(typeList);
       this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.br_qa_feedback_type_item, parent, false);
        return new QAFeedBackViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Colour and marker are set for both states on every bind, so a recycled holder never
        // keeps a stale highlight.
        if (holder instanceof QAFeedBackViewHolder) {
            ((QAFeedBackViewHolder) holder).contentText.setText(typeList.get(position).getContent());
            ((QAFeedBackViewHolder) holder).contentText.setTextColor(typeList.get(position).isClick() ? context.getResources().getColor(R.color.br_color_default_purple) : context.getResources().getColor(R.color.br_qa_feedback_text));
            ((QAFeedBackViewHolder) holder).imageView.setVisibility(typeList.get(position).isClick() ? View.VISIBLE : View.GONE);
            // Rebinding here gives the tap handler this holder's current position.
            bindClickListener((QAFeedBackViewHolder) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return typeList.size();
    }

    /**
     * The handler captures the position when the row is bound. Every tap ends with
     * notifyDataSetChanged, so all rows are rebound with fresh positions before the next tap.
     * Example: with three types and row 1 tapped, the loop sets the flags to false, true, false,
     * the listener gets row 1's bean, and then only row 1 redraws highlighted.
     */
    private void bindClickListener(QAFeedBackViewHolder holder, int position) {
        holder.contentText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.b("qauser qaFeedBackTypeAdapter click : " + position);
                // Every flag is written, not just the old and new choice. The list therefore ends
                // with exactly one flagged bean, even if the caller passed in several flagged
                // beans.
                for (int i = 0; i < typeList.size(); i++) {
                    if (i == position) {
                        typeList.get(position).setClick(true);
                        LogUtils.b("qauser qaFeedBackTypeAdapter isClick : " + position);
                    } else {
                        typeList.get(i).setClick(false);
                        LogUtils.b("qauser qaFeedBackTypeAdapter noClick : " + i);

                    }
                }
                // Called after the flags change but before the redraw, so the listener already
                // sees the new selection in getTypeList().
                if (listener != null) {
                    listener.onTypeSelected(holder.contentText, position, typeList.get(position));
                }
                QAFeedBackTypeAdapter.this.notifyDataSetChanged();
            }
        });
    }

    class QAFeedBackViewHolder extends RecyclerView.ViewHolder {
        private TextView contentText;
        private ImageView imageView;

        public QAFeedBackViewHolder(@NonNull View itemView) {
            super(itemView);
            contentText = itemView.findViewById(R.id.qa_feedback_type_item_content);
            imageView = itemView.findViewById(R.id.qa_feedback_type_item_img);
        }
    }

    /**
     * Assigned only through updateTypes.
     */
    private IFeedBackTypeListener listener;

    /**
     * typeView receives the tapped text view. lastCheckedPosition receives the position just
     * tapped.
     */
    public interface IFeedBackTypeListener {
        void onTypeSelected(View typeView, int lastCheckedPosition, QAFeedbackBean qaFeedbackBean);
    }
}
