/*
 * Shows a selectable list of languages and marks the one whose lcid equals the current language id
 * with a colored label and a check drawable. The id starts as the app's language id; tapping a row
 * stores that row's lcid and name, redraws every row so only the new row stays marked, and then
 * passes the tap to the inherited item click listener. Callers read the choice back through
 * getLanguageId, getLanguageName or getPrivacyLanguageBean.
 */
package com.dallevex.nimo.usersystem.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dallevex.nimo.R;
import com.dallevex.nimo.privacy.bean.PrivacyLanguageBean;
import com.dallevex.nimo.usersystem.adapter.base.BaseRcvAdapter;
import com.dallevex.nimo.usersystem.widget.ItemCellView;

import huya.com.libcommon.utils.LanguageUtil;
import huya.com.libdatabase.bean.Language;

public class LanguageAdapter extends BaseRcvAdapter {
    /**
     * Starts as the app's current language id, so the matching row is marked before any tap.
     */
    private String languageId = LanguageUtil.getAppLanguageId();
    /**
     * Stays null until a row is tapped; setLanguageId does not change it.
     */
    private String languageName;

    public static class LanguageItemViewHolder extends RecyclerView.ViewHolder {
        ItemCellView cellView;

        public LanguageItemViewHolder(View view) {
            super(view);
            cellView = (ItemCellView) view;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((LanguageItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LanguageItemViewHolder itemViewHolder = createItemViewHolder(parent, viewType);
        return itemViewHolder;
    }

    /**
     * Each row is an ItemCellView built in code and stretched to the parent's width; no layout
     * file is inflated.
     */
    public LanguageItemViewHolder createItemViewHolder(ViewGroup parent, int viewType){
        ItemCellView itemCellView = new ItemCellView(parent.getContext());
        itemCellView.applyShowType(2);
        itemCellView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LanguageItemViewHolder itemVH = new LanguageItemViewHolder(itemCellView);
        return itemVH;
    }

    public void bindItem(final LanguageItemViewHolder holder, final int position){
        holder.cellView.setLeftText(items.get(position).getLanguageName());

        // An empty or null id marks no row, and only an exact lcid match is marked.
        if (!TextUtils.isEmpty(languageId) && languageId.equals(items.get(position).getLcid())){
            holder.cellView.setLeftTextColor(R.color.text_color_purple_to_white);
            holder.cellView.setRightDrawable(R.drawable.ic_language_choose);
        }else {
            holder.cellView.setLeftTextColor(R.color.common_color_5a5a5a);
            holder.cellView.setRightDrawable(-1);
        }

        holder.cellView.applyLeftTextRtl();
        holder.cellView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is cast to Language here, so items must hold Language objects for a tap
                // to work.
                languageId = ((Language) items.get(position)).getLcid();
                languageName = ((Language) items.get(position)).getLanguageName();
                // Rebinds every row, which unmarks the previously chosen row and marks this one;
                // the listener runs only after the id and name are stored.
                notifyDataSetChanged();
                if (itemClickListener != null){
                    itemClickListener.onItemClick(holder.cellView, items.get(position), position);
                }
            }
        });
    }



    @Override
    public int getItemCount() {
        return items.size();
    }

    public String getLanguageId() {
        return languageId;
    }

    public PrivacyLanguageBean getPrivacyLanguageBean() {
        // If no row has been tapped, the bean carries the starting id with a null name.
        PrivacyLanguageBean bean = new PrivacyLanguageBean(languageId, languageName);
        return bean;
    }

    /**
     * Does not refresh the list, so rows show the new id only the next time they are bound.
     */
    public void setLanguageId(String languageId) {
        this.languageId = languageId;
    }

    public String getLanguageName() {
        return languageName;
    }
}
