/*
 * Implements a single tool button: it inflates an icon, a badge and a hidden label into itself and
 * exposes them through ILiveToolsView. Callers create it with an id and an icon drawable,
 * optionally with the badge shown. LiveToolsManager then supplies the parent layout. A click hides
 * the badge and passes the item id to the parent layout's listener. Several interface methods are
 * no-ops or return fixed values.
 */
package com.dallevex.nimogameassist.ui.liveroom.tools.base;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallevex.nimogameassist.R;

public class BaseLiveToolsView extends RelativeLayout implements ILiveToolsView {

    protected TextView labelView;
    protected ImageView iconView;
    protected TextView badgeView;
    protected RelativeLayout iconContainer;
    private int itemId = 0;
    protected int from = 0;
    private Drawable icon;
    private boolean showBadge;
    protected BaseLiveToolsLayout parentLayout;
    protected int seat = 0;

    /**
     * The private constructors skip initViews; only the public id/icon constructors below produce
     * a usable view.
     */
    private BaseLiveToolsView(Context context) {
        super(context);
    }

    private BaseLiveToolsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private BaseLiveToolsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BaseLiveToolsView(Context context, int id, Drawable icon) {
        this(context);
        this.itemId = id;
        this.icon = icon;
        initViews();
    }

    public BaseLiveToolsView(Context context, int id, Drawable icon, boolean showBadge) {
        this(context);
        this.itemId = id;
        this.icon = icon;
        this.showBadge = showBadge;
        initViews();
    }

    /**
     * Must run after itemId, icon and showBadge are assigned, because it applies them to the
     * inflated children right away.
     */
    private void initViews() {
        View.inflate(getContext(), R.layout.br_live_bottom_tools_item, this);
        iconView = findViewById(R.id.live_botton_tools_img);
        badgeView = findViewById(R.id.live_botton_tools_red_num);
        labelView = findViewById(R.id.live_botton_tools_text);
        iconContainer = findViewById(R.id.live_botton_tools_img_Layout);
        iconView.setBackground(icon);
        // The label stays hidden until setLabel receives non-empty text.
        labelView.setVisibility(GONE);
        if (showBadge) {
            badgeView.setVisibility(View.VISIBLE);
        } else {
            badgeView.setVisibility(View.GONE);
        }
        // The click does nothing beyond hiding the badge unless setBaseLiveToolsLayout has
        // supplied a parent and that parent has a listener.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                badgeView.setVisibility(View.GONE);
                if (parentLayout != null && parentLayout.expansionListener != null) {
                    parentLayout.expansionListener.onToolClicked(itemId);
                }
            }
        });
    }

    @Override
    public int getItemId() {
        return itemId;
    }

    @Override
    public void setVisitable(boolean bVisitable) {
        this.setVisibility(bVisitable ? VISIBLE : GONE);
    }

    @Override
    public void setSeat(int seat) {
        this.seat = seat;
    }

    @Override
    public int getSeat() {
        return this.seat;
    }

    @Override
    public int[] getXY() {
        // Always returns an empty array.
        return new int[0];
    }

    @Override
    public void updateState(boolean bSelected, int state, boolean visitable) {

    }

    @Override
    public BaseLiveToolsView getItemView() {
        // Returns the view itself, so callers use it both as the interface and as the Android
        // view.
        return this;
    }

    public void setBaseLiveToolsLayout(BaseLiveToolsLayout parent) {
        this.parentLayout = parent;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    @Override
    public void setBg(Drawable resId) {
        if (iconView != null) {
            iconView.setBackground(resId);
        }
    }

    @Override
    public void setLabel(String label) {
        // Empty or null text is ignored and does not hide a label that was already shown.
        if (this.labelView != null && !TextUtils.isEmpty(label)) {
            this.labelView.setVisibility(View.VISIBLE);
            this.labelView.setText(label);
        }
    }

    @Override
    public void setLayoutBackGrounp(Drawable drawable) {
        // A null drawable is ignored, so the current container background stays in place.
        if (iconContainer != null && drawable != null) {
            iconContainer.setBackground(drawable);
        }
    }
}
