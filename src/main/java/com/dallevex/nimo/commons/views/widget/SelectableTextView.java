package com.dallevex.nimo.commons.views.widget;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view of the chat bubbles; its callers turn text selection on with setTextIsSelectable.
 */
public class SelectableTextView extends AppCompatTextView {

    public SelectableTextView(Context context) {
        super(context);
    }
}
