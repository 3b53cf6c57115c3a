/*
 * Shows a list of strings as rows, each with a text label and a delete area, and hands delete taps
 * to an outside listener. setWords replaces the whole list and redraws every row. onBindViewHolder
 * passes each row to bindItem, which fills the text and wires the delete tap. The adapter never
 * removes a word itself, so the receiver of onDelete must call setWords with the new list for the
 * change to show.
 */
package com.dallevex.nimogameassist.adapter.forbidden;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.core.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class ForbiddenAdapter extends RecyclerView.Adapter {

    /**
     * The adapter's own list; setWords copies elements into it, so later changes to the caller's
     * list are not seen until setWords runs again.
     */
    private List<String> words = new ArrayList<>();
    private Context context;

    public ForbiddenAdapter(Context context) {
        this.context = context;
    }

    public void setWords(List<String> words) {
        this.words.clear();
        this.words.addAll(words);
        this.notifyDataSetChanged();
    }

    /**
     * Receives the row position and word of a tapped delete area, with a null word passed as an
     * empty string.
     */
    public interface IOnDeleteClickListener {
        void onDelete(int position, String word);
    }

    private IOnDeleteClickListener onDeleteClickListener;

    public void setOnDeleteClickListener(IOnDeleteClickListener listener) {
        this.onDeleteClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return newViewHolder(viewGroup, i);
    }

    public ForbiddenViewHolder newViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.br_forbidden_item, viewGroup, false);
        return new ForbiddenViewHolder(view);
    }

    /**
     * Null entries show as empty text, and the text direction is forced to right-to-left only when
     * CommonUtil reports a right-to-left locale.
     */
    public void bindItem(@NonNull final ForbiddenViewHolder viewHolder, final int i) {
        String word = words.get(i);
        if (CommonUtil.isRtlLocale()) {
            viewHolder.textView.setTextDirection(View.TEXT_DIRECTION_RTL);
        }
        viewHolder.textView.setText(word == null ? "" : word);
        bindDeleteClick(i, viewHolder);
    }

    /**
     * The listener field is read at tap time, so a listener set after binding still gets the tap,
     * while the position is the one captured when the row was bound.
     */
    private void bindDeleteClick(final int position, ForbiddenViewHolder holder) {
        holder.deleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDeleteClickListener != null) {
                    String word = words.get(position);
                    onDeleteClickListener.onDelete(position, word == null ? "" : word);
                }
            }
        });
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        bindItem((ForbiddenViewHolder) viewHolder, i);
    }

    @Override
    public int getItemCount() {
        return words != null ? words.size() : 0;
    }

    /**
     * Caches the label and delete views from br_forbidden_item so binding does not look them up
     * again.
     */
    class ForbiddenViewHolder extends RecyclerView.ViewHolder {
        TextView textView;
        LinearLayout deleteLayout;

        public ForbiddenViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.forbidden_item_text);
            deleteLayout = itemView.findViewById(R.id.forbidden_item_delete_layout);
        }
    }
}
