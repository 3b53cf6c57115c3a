/*
 * Shows the sensitive words as rows, each with its text and a delete icon, and passes a row's
 * delete click to the registered ActionButtonListener with that row's word. The whole list is
 * replaced through setWords, which redraws every row.
 */
package com.dallevex.nimo.component.anchorcenter_impl.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.component.anchorcenter_impl.R;

import java.util.ArrayList;

public class SensitiveWordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * Starts empty so the count is 0 before the first setWords.
     */
    ArrayList<String> words = new ArrayList<>();
    Context context;

    ActionButtonListener actionListener;

    public SensitiveWordAdapter(Context context) {
        this.context = context;
    }

    /**
     * Returns null for positions past the end instead of throwing.
     */
    public String getWord(int position){
        if (position> words.size()-1) return null;
        return words.get(position);
    }

    @Override
    public int getItemCount() {
        return words!=null?words.size():0;
    }

    public void setActionButtonListener(ActionButtonListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * The cast holds because onCreateViewHolder only creates ManagerViewHolder. The click listener
     * keeps the word bound at this moment, and a missing listener makes the click do nothing.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final String word = getWord(position);
        if (word==null) return;
        ManagerViewHolder vh = (ManagerViewHolder) holder;
        vh.wordText.setText(word);
        vh.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener!=null){
                    actionListener.onAction(word);
                }
            }
        });

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.sensitive_word_item, parent,false);
        ManagerViewHolder holder = new ManagerViewHolder(itemView);
        return holder;
    }


    /**
     * Keeps the caller's list itself rather than a copy and redraws all rows.
     */
    public void setWords(ArrayList<String> words) {
        this.words = words;
        notifyDataSetChanged();
    }


    /**
     * Receives the word whose delete icon was tapped.
     */
    public interface ActionButtonListener{
        void onAction(String word);
    }



    public static class ManagerViewHolder extends RecyclerView.ViewHolder{

        TextView wordText;
        ImageView deleteButton;



        public ManagerViewHolder(View itemView) {
            super(itemView);
            wordText = (TextView) itemView.findViewById(R.id.tv_word);
            deleteButton = (ImageView) itemView.findViewById(R.id.iv_del);
        }
    }




}
