/*
 * A row view that inflates a layout with a name text, an optional value text and a right arrow.
 * Every constructor runs initViews, so the setters work right after construction. The value text
 * and the arrow are hidden with GONE when there is nothing to show, so they take no space.
 */
package com.dallevex.nimogameassist.view.setting;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallevex.nimogameassist.R;

public class SettingItemView extends LinearLayout {

    private TextView nameView;
    private TextView valueView;
    private ImageView arrowView;
    private boolean onClick;

    public SettingItemView(Context context) {
        super(context);
        initViews();
    }

    public SettingItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public SettingItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {

        // Inflating with this as the root attaches the layout's children to this view; the three
        // lookups below depend on the ids in that layout.
        View.inflate(getContext(), R.layout.br_setting_item_view, this);
        nameView = findViewById(R.id.item_name_tv);
        valueView = findViewById(R.id.item_value);
        arrowView = findViewById(R.id.right_arrow);
    }

    public void setItemName(String name) {
        // Null shows as empty text.
        nameView.setText(name == null ? "" : name);
    }

    public void setItemValue(String value) {
        // Null or empty hides the value view, and its old text is left in place but not shown.
        if (value == null || value.length() <= 0) {
            valueView.setVisibility(GONE);
        } else {
            valueView.setVisibility(VISIBLE);
            valueView.setText(value);
        }
    }

    public boolean isOnClick() {
        return onClick;
    }

    /**
     * The flag only drives the arrow's visibility; no click handling is set up here.
     */
    public void setOnClick(boolean onClick) {
        this.onClick = onClick;
        if (onClick) {
            arrowView.setVisibility(VISIBLE);
        } else {
            arrowView.setVisibility(GONE);
        }
    }
}
