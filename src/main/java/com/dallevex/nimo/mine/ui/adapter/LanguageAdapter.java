/*
 * Lists languages and marks the row whose lcid equals selectedLcid, which starts as the app's
 * current language. Clicking a row makes it the selection, refreshes all rows so that only it
 * stays marked, then passes it to the click listener. Callers read the choice back as an lcid, a
 * Language or a PrivacyLanguageBean.
 */
package com.dallevex.nimo.mine.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.commons.views.base.BaseRcvAdapter;
import com.dallevex.nimo.commons.views.widget.ItemCellView;
import com.dallevex.nimo.repository.mine.bean.PrivacyLanguageBean;
import com.dallevex.nimo.utils.LanguageUtil;

import huya.com.libdatabase.bean.Language;

public class LanguageAdapter extends BaseRcvAdapter<Language, LanguageAdapter.LanguageItemViewHolder> {
    /**
     * Compared with each row's lcid while binding; when it is null or empty, no row is marked.
     */
    private String selectedLcid = LanguageUtil.getCurrentLanguage();
    /**
     * Set only by a click, so it stays null until the user picks a row, even if selectedLcid was
     * preset.
     */
    private String selectedLanguageName;
    /**
     * Set while binding the matching row or on click, so it is null until one of those happens. It
     * keeps its old value if selectedLcid later changes to an lcid no row has.
     */
    private Language selectedLanguage;

    @Override
    public void onBindViewHolder(@NonNull LanguageItemViewHolder holder, int position) {

        holder.cellView.setLeftText(dataList.get(position).getLanguageName());
        if (!TextUtils.isEmpty(selectedLcid) && selectedLcid.equals(dataList.get(position).getLcid())) {
            holder.cellView.setLeftTextColor(huya.com.libcommon.R.color.text_color_purple_to_white);
            holder.cellView.setRightDrawable(com.dallevex.nimo.libpayment.R.drawable.ic_language_choose);
            selectedLanguage = dataList.get(position);
        } else {
            holder.cellView.setLeftTextColor(huya.com.libcommon.R.color.common_color_5a5a5a);
            holder.cellView.setRightDrawable(-1);
        }
        holder.cellView.startLeftTextMarquee();
        // The listener reads the row at the position captured at bind time; the full refresh below
        // rebinds every row, so each listener is replaced with one holding a current position.
        holder.cellView.setOnClickListener(v -> {
            selectedLcid = dataList.get(position).getLcid();
            selectedLanguageName = dataList.get(position).getLanguageName();
            selectedLanguage = dataList.get(position);
            // The full refresh is what clears the mark from the previously selected row.
            notifyDataSetChanged();
            if (itemClickListener != null) {
                itemClickListener.onItemClick(holder.cellView, dataList.get(position), position);
            }
        });
    }

    @NonNull
    @Override
    public LanguageItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The cell is built in code rather than inflated, spans the full width and wraps its
        // height.
        ItemCellView cellView = new ItemCellView(parent.getContext());
        cellView.applyShowType(2);
        cellView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new LanguageItemViewHolder(cellView);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Does not redraw and leaves the name and Language fields as they are; visible rows move their
     * mark only after a refresh.
     */
    public void setSelectedLcid(String lcid) {
        selectedLcid = lcid;
    }

    public String getSelectedLcid() {
        return selectedLcid;
    }

    /**
     * Pairs the current lcid with the name from the last click; the name is null if no row has
     * been clicked yet.
     */
    public PrivacyLanguageBean toPrivacyLanguageBean() {
        return new PrivacyLanguageBean(selectedLcid, selectedLanguageName);
    }

    public Language getSelectedLanguage() {
        return selectedLanguage;
    }

    public static class LanguageItemViewHolder extends RecyclerView.ViewHolder {
        ItemCellView cellView;

        public LanguageItemViewHolder(@NonNull View itemView) {
            super(itemView);
            cellView = (ItemCellView) itemView;
        }
    }
}
