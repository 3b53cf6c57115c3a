/*
 * Shows a list of language rows and keeps the selection on the clicked row. Rows are inflated by
 * inflateViewHolder and filled by bindLanguage, which colors the selected row's name and shows its
 * check icon. A click tells the ILanguageSetting listener, clears the select flag on every other
 * row and rebinds the whole list. The adapter holds its own list, filled by setLanguages and read
 * through getLanguages.
 */
package com.dallevex.nimogameassist.adapter.setting;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.bean.setting.ILanguageSetting;
import com.dallevex.nimogameassist.bean.setting.LanguageResources;

import java.util.ArrayList;
import java.util.List;

public class PrLanguageAdapter extends RecyclerView.Adapter {
    private Context context;
    private ILanguageSetting listener;
    /**
     * setLanguages replaces this list's contents rather than the reference, so anyone holding the
     * list from getLanguages keeps seeing the current items.
     */
    private List<LanguageResources> languages = new ArrayList<>();

    public PrLanguageAdapter(Context context, ILanguageSetting listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindLanguage((LanguageViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return languages.size();
    }

    /**
     * Returns the live list, not a copy, so changes made through it show up on the next rebind.
     */
    public List<LanguageResources> getLanguages() {
        return languages;
    }

    /**
     * Copies the given items into the held list; it does not refresh the views itself.
     */
    public void setLanguages(List<LanguageResources> languageList) {
        languages.clear();
        languages.addAll(languageList);
    }

    public LanguageViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.br_pr_language_item, parent, false);
        return new LanguageViewHolder(itemView);
    }

    public void bindLanguage(LanguageViewHolder holder, int position) {
        holder.name.setText(languages.get(position).getLanguage());
        // Both branches set the color and the icon visibility, so a recycled holder drops the
        // previous row's look.
        if (languages.get(position).isSelect()) {
            holder.name.setTextColor(context.getResources().getColor(R.color.br_color_default_purple));
            holder.clickIcon.setVisibility(View.VISIBLE);
        } else {
            holder.name.setTextColor(context.getResources().getColor(R.color.br_language_item_default));
            holder.clickIcon.setVisibility(View.GONE);
        }
        setItemClickListener(holder, position);
    }

    /**
     * The position is captured at bind time. Every click ends in a full rebind, so each row then
     * gets a fresh listener with its current position.
     */
    private void setItemClickListener(LanguageViewHolder holder, int position) {
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener gets the clicked item before the select flags change, so it still
                // sees that item's old flag.
                if (listener != null) {
                    listener.language(languages.get(position));
                }
                // For example, with three rows and a click on row 1, rows 0 and 2 become
                // unselected and row 1 becomes selected.
                for (int i = 0; i < languages.size(); i++) {
                    if (i == position) {
                        languages.get(i).setSelect(true);
                    } else {
                        languages.get(i).setSelect(false);
                    }
                }
                notifyDataSetChanged();
            }
        });
    }

    class LanguageViewHolder extends RecyclerView.ViewHolder {
        private TextView name;
        private ImageView clickIcon;
        private RelativeLayout layout;

        public LanguageViewHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.language_item_layout);
            name = itemView.findViewById(R.id.language_name_text);
            clickIcon = itemView.findViewById(R.id.language_name_click);
        }
    }

}
