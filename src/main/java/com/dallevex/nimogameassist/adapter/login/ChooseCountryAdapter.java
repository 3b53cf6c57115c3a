/*
 * Backs a ListView for choosing a country dialing code from an AreaCode list that mixes letter
 * header entries (isKey) with country entries. Every row uses the same layout, and getView turns
 * its sections on or off: header rows show the letter bar and sign text, and country rows show
 * name and code. Only taps on country rows reach the listener, which receives the chosen
 * AreaCode.Data. setAreaCode does not notify the list, so the caller has to trigger a refresh
 * before new rows appear.
 */
package com.dallevex.nimogameassist.adapter.login;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.bean.Login.AreaCode;
import com.dallevex.nimogameassist.bean.Login.IChooseLetterClickListener;

public class ChooseCountryAdapter extends BaseAdapter {

    private AreaCode areaCode;

    private Context context;
    private IChooseLetterClickListener letterClickListener;

    public ChooseCountryAdapter(Context context, IChooseLetterClickListener listener) {
        this.context = context;
        this.letterClickListener = listener;
    }

    public AreaCode getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(AreaCode areaCode) {
        this.areaCode = areaCode;
    }

    @Override
    public int getCount() {
        // With no AreaCode set the list has no rows, so getView, which reads areaCode.data
        // directly, is not reached.
        return this.areaCode == null ? 0 : this.areaCode.data.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the entry. Callers that need the entry read it from
        // getAreaCode().data.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private AreaCode.Data currentData;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // The view lookups run once per inflated view, and the holder is kept in the view's tag so
        // recycled views skip them.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.br_choose_country_head, null);
            viewHolder = new ViewHolder();
            viewHolder.chooseBarLayout = convertView.findViewById(R.id.country_choose_bar_layout);
            viewHolder.codeLayout = convertView.findViewById(R.id.country_code_layout);
            viewHolder.contentLayout = convertView.findViewById(R.id.country_code_content_rl);
            viewHolder.signText = convertView.findViewById(R.id.country_code_sign_text);
            viewHolder.nameText = convertView.findViewById(R.id.country_code_content_name);
            viewHolder.codeText = convertView.findViewById(R.id.country_code_content_code);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        currentData = this.areaCode.data.get(position);
        // The first row is treated as a header: the letter bar and the content section are hidden
        // and only the code section shows. Its sign text is set only when the entry is a key
        // entry.
        if (position == 0 && currentData != null) {
            viewHolder.chooseBarLayout.setVisibility(View.GONE);
            viewHolder.codeLayout.setVisibility(View.VISIBLE);
            viewHolder.contentLayout.setVisibility(View.GONE);
            if (currentData.isKey) {
                viewHolder.signText.setText(currentData.name);
            }
        } else if (currentData != null) {
            // For later rows, key entries show the bar and the letter and other entries show name
            // and code. Each helper blanks the texts of the section it hides, so a recycled view
            // keeps no stale letter or name.
            if (currentData.isKey) {
                showKeyRow(viewHolder, position);
                viewHolder.signText.setText(currentData.name);
            } else {
                showCodeRow(viewHolder, position);
                viewHolder.nameText.setText(currentData.name);
                viewHolder.codeText.setText(currentData.code);
            }
        }

        // The listener is reattached on every bind, so a recycled view reports its current
        // position rather than the one it was first built for.
        setCodeClickListener(viewHolder, position);

        return convertView;
    }

    private void setCodeClickListener(ViewHolder viewHolder, final int position) {
        if (letterClickListener != null) {
            viewHolder.contentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The entry is read again at click time and key entries are skipped, so
                    // tapping a header does nothing.
                    if (!areaCode.data.get(position).isKey) {
                        letterClickListener.onCodeChoose(areaCode.data.get(position));
                    }
                }
            });
        }
    }

    private void showCodeRow(ViewHolder viewHolder, int position) {
        viewHolder.contentLayout.setVisibility(View.VISIBLE);
        viewHolder.chooseBarLayout.setVisibility(View.GONE);
        viewHolder.codeLayout.setVisibility(View.GONE);
        viewHolder.signText.setText("");
    }

    private void showKeyRow(ViewHolder viewHolder, int position) {
        viewHolder.contentLayout.setVisibility(View.GONE);
        viewHolder.chooseBarLayout.setVisibility(View.VISIBLE);
        viewHolder.codeLayout.setVisibility(View.VISIBLE);
        viewHolder.nameText.setText("");
        viewHolder.codeText.setText("");
    }

    class ViewHolder {
        LinearLayout chooseBarLayout;
        LinearLayout codeLayout;
        RelativeLayout contentLayout;
        TextView signText;

        TextView nameText;
        TextView codeText;
    }
}
