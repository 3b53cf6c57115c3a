/*
 * Shows the available languages in a RecyclerView and colours the selected entry purple and every
 * other entry with a default colour. setLanguageList copies the given list into the adapter's own
 * list and redraws. Tapping a row first reports that entry to the ILanguageSetting callback. It
 * then marks only the tapped entry as selected and redraws every row, so the highlight moves to
 * the tapped row.
 */
package com.dallevex.nimogameassist.adapter.setting;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.bean.setting.ILanguageSetting;
import com.dallevex.nimogameassist.bean.setting.LanguageResources;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 语言适配器
 */
public class LanguageAdapter extends RecyclerView.Adapter {

    /**
     * The adapter owns this list object, and setLanguageList replaces its contents rather than the
     * reference, so a list obtained from getLanguageList keeps reflecting later updates.
     */
    private List<LanguageResources> languageList = new ArrayList<>();
    private Context context;
    private ILanguageSetting languageSetting;

    public LanguageAdapter(Context context, ILanguageSetting languageSetting) {
        this.context = context;
        this.languageSetting = languageSetting;
    }

    public List<LanguageResources> getLanguageList(){
        return this.languageList;
    }

    /**
     * Clears the list before copying, so a null argument makes addAll throw after the old entries
     * are already gone.
     */
    public void setLanguageList(List<LanguageResources> list){
        languageList.clear();
        languageList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.br_language_item_name,parent,false);
        LanguageViewHolder holder = new LanguageViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof LanguageViewHolder){
            ((LanguageViewHolder)holder).languageText.setText(languageList.get(position).getLanguage());
            // The colour is set in both branches because a recycled holder keeps the colour of the
            // row it showed before.
            if (languageList.get(position).isSelect()) {
                ((LanguageViewHolder)holder).languageText.setTextColor(context.getResources().getColor(R.color.br_color_default_purple));
            } else {
                ((LanguageViewHolder)holder).languageText.setTextColor(context.getResources().getColor(R.color.br_language_item_default));
            }
            // The position is captured at bind time, and every click ends with
            // notifyDataSetChanged, which rebinds all rows so their captured positions stay
            // current.
            setItemClickListener((LanguageViewHolder)holder,position);
        }
    }

    @Override
    public int getItemCount() {
        return languageList.size();
    }

    class LanguageViewHolder extends RecyclerView.ViewHolder{

        private LinearLayout languageLayout;
        private TextView languageText;
        public LanguageViewHolder(View itemView) {
            super(itemView);
            languageLayout = (LinearLayout) itemView.findViewById(R.id.language_item_layout);
            languageText = (TextView) itemView.findViewById(R.id.language_name_text);
        }
    }

    private void setItemClickListener(LanguageViewHolder holder,int position){

        holder.languageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback receives the entry before the selection flags change, so at that
                // moment the entry still carries its old selection state.
                if (languageSetting != null) {
                    languageSetting.language(languageList.get(position));
                }
                // Example: with three entries and a tap on position 1, entries 0 and 2 become
                // unselected and entry 1 becomes selected, leaving exactly one selected entry.
                for (int i = 0; i < languageList.size(); i++) {
                    if (i == position) {
                        languageList.get(i).setSelect(true);
                    } else {
                        languageList.get(i).setSelect(false);
                    }
                }
                notifyDataSetChanged();
            }
        });

    }


}
