/*
 * A centred content dialog whose content is one inflated layout with no data bound to it. It
 * declares View.OnClickListener but registers no listener on the inflated view.
 */
package com.dallevex.nimo.common.widget.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.dallevex.nimo.common.widget.dialog.base.BaseCenterContentDialog;

public class GiftGuideDialog extends BaseCenterContentDialog implements View.OnClickListener{
    public GiftGuideDialog(Activity activity) {
        super(activity);
    }

    @Override
    public View createContentView(Activity activity, LayoutInflater inflater) {
        View view = inflater.inflate(2131493106, null);
        return view;
    }
}
