/*
 * Shows a list of words in a RecyclerView, one row per string with a text label and a delete icon.
 * A tap on the icon reports that row's word to a single listener. The adapter never removes the
 * word itself, so the listener's owner must change the list and pass it back through setWords,
 * which redraws every row.
 */
package com.dallevex.nimo.account.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.account.R;

import java.util.ArrayList;

/**
 * 敏感词列表Adapter
 */

public class SensitiveWordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used only to get the LayoutInflater for new rows.
     */
    Context context;
    /**
     * Starts empty, so the list shows no rows until setWords is called.
     */
    ArrayList<String> words = new ArrayList<>();


    public SensitiveWordAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final ManagerViewHolder viewHolder = new ManagerViewHolder(LayoutInflater.from(context).inflate(R.layout.sensitive_word_item, parent,
                false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // When position is past the end, getWord gives null and the holder is left as it is.
        final String word = getWord(position);
        if (word != null) {
            ManagerViewHolder viewHolder = (ManagerViewHolder) holder;
            viewHolder.wordView.setText(word);
            // A new listener is set on every bind, so a recycled row reports its current word. The
            // listener field is read at tap time, so a setListener call made after binding still
            // takes effect.
            viewHolder.deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onWordDelete(word);
                    }
                }
            });
        }
    }

    ActionButtonListener listener;

    public void setListener(ActionButtonListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return words != null ? words.size() : 0;
    }

    public void setWords(ArrayList<String> words) {
        // The given list is kept as is, not copied, so later changes to it show only after another
        // notify call.
        this.words = words;
        notifyDataSetChanged();
    }

    public String getWord(int position) {
        // Example: with 3 words, positions 0 to 2 return a word and position 3 returns null
        // instead of throwing.
        if (position > words.size() - 1) {
            return null;
        }
        return words.get(position);
    }

    public static class ManagerViewHolder extends RecyclerView.ViewHolder {

        TextView wordView;
        ImageView deleteView;

        public ManagerViewHolder(View view) {
            super(view);
            wordView = (TextView) view.findViewById(R.id.tv_word);
            deleteView = (ImageView) view.findViewById(R.id.iv_del);
        }
    }

    public interface ActionButtonListener {
        void onWordDelete(String word);
    }
}
