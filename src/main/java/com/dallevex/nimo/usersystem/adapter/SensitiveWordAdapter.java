/*
 * Shows a list of sensitive words, each row with a delete icon whose tap passes that word to
 * ActionButtonListener. setWords swaps in a new list and redraws everything. Binding goes through
 * getWord, which returns null for positions past the end, so such a row is left unbound.
 */
package com.dallevex.nimo.usersystem.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallevex.nimo.R;

import java.util.ArrayList;

public class SensitiveWordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    ArrayList<String> words = new ArrayList<>();
    ActionButtonListener actionListener;

    public SensitiveWordAdapter(Context context) {
        super();
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.sensitive_word_item, parent, false);
        return new ManagerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Reads through getWord rather than words.get, so a position past the end yields null and
        // the views are left untouched.
        final String word = getWord(position);
        if(word!=null){
            ((ManagerViewHolder) holder).wordView.setText(word);
            ((ManagerViewHolder) holder).deleteIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps are ignored until setActionListener has been called.
                    if (actionListener != null) {
                        actionListener.onActionClick(word);
                    }
                }
            });
        }
    }

    public void setActionListener(ActionButtonListener listener) {
       this.actionListener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list from setWords counts as zero rows.
        return words != null ? words.size() : 0;
    }

    /**
     * Stores the caller's list reference and redraws all rows; later edits to that list show only
     * after another notify call.
     */
    public void setWords(ArrayList<String> list) {
        this.words = list;
        notifyDataSetChanged();
    }

    /**
     * With two words, position 2 returns null instead of throwing.
     */
    public String getWord(int position) {
        if (position > words.size() -1){
            return null;
        }
        return words.get(position);
    }
    public interface ActionButtonListener {
        void onActionClick(String word);
    }

    /**
     * Caches the word text view and the delete icon, found once per inflated row.
     */
    public static class ManagerViewHolder extends RecyclerView.ViewHolder {
        TextView wordView;
        ImageView deleteIcon;

        public ManagerViewHolder(View itemView) {
            super(itemView);
            wordView = (TextView) itemView.findViewById(R.id.tv_word);
            deleteIcon = (ImageView) itemView.findViewById(R.id.iv_del);
        }
    }
}
