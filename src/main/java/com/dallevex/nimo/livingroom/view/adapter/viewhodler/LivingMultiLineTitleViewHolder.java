/*
 * Holds the TextView of a multi-line title row. It is looked up by id once, at construction, so
 * binding code can set its text directly.
 */
package com.dallevex.nimo.livingroom.view.adapter.viewhodler;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dallevex.nimo.R;

import com.dallevex.nimo.commons.views.base.AbsViewHolder;

public class LivingMultiLineTitleViewHolder extends AbsViewHolder {

    public TextView textView;

    public LivingMultiLineTitleViewHolder(View itemView) {
        super(itemView);
        textView = (TextView) ButterKnife.findById(itemView, R.id.living_multiline_title);
    }
}
