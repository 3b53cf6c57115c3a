/*
 * A vertical column of three equal-height tabs for smooth, retouch and big eye that keeps one tab
 * selected and reports the choice. Each tab's tag is its index into the parallel arrays of titles,
 * icons and type codes, and the first tab starts selected. A click selects that tab, stores its
 * type code, and passes the code to the listener with the current value read through
 * IBeautyControl.
 */
package com.dallevex.nimogameassist.view.beauty;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.beauty.IBeautyControl;
import com.dallevex.nimogameassist.beauty.IBeautyHelper;

public class BeautyViewLandscape extends LinearLayout implements View.OnClickListener {
    public BeautyViewLandscape(Context context) {
        this(context, null);
    }

    public BeautyViewLandscape(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BeautyViewLandscape(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.VERTICAL);

        initTabs();
    }

    /**
     * Must be set before getBeautyParam runs with type 2, 3 or 4, which a click does when a
     * listener is set.
     */
    private IBeautyControl beautyControl;

    public void setBeautyControl(IBeautyControl beautyControl) {
        this.beautyControl = beautyControl;
    }

    /**
     * Maps type codes 2, 3 and 4 to SMOOTH, RE_TOUCH and BIG_EYE; any other code returns 0 without
     * reading beautyControl.
     */
    public int getBeautyParam() {
        IBeautyHelper.BeautyIndex index = null;
        switch (type) {
            case 2:
                index = IBeautyHelper.BeautyIndex.SMOOTH;
                break;
            case 3:
                index = IBeautyHelper.BeautyIndex.RE_TOUCH;
                break;
            case 4:
                index = IBeautyHelper.BeautyIndex.BIG_EYE;
                break;
        }
        if (index != null) {
            return beautyControl.getBeautyParam(index).value;
        }
        return 0;
    }

    private IListener listener;

    /**
     * Field initializers run before the constructor body, so these arrays are filled when initTabs
     * reads them; index i of each array describes tab i.
     */
    private int[] tabTitles = {R.string.br_beauty_smooth, R.string.br_beauty_retouch, R.string.br_room_beauty_enlarge};
    private int[] tabIcons = {R.drawable.br_smooth_land_bg, R.drawable.br_retouch_land_bg, R.drawable.br_bigeyeland_bg};
    private int[] tabTypes = {2, 3, 4};

    private int type;

    private void initTabs() {
        // A height of 0 with weight 1 splits the column's height equally among the three tabs.
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, 0);
        lp.weight = 1f;
        for (int i = 0; i < tabTitles.length; i++) {
            TabView tab = new TabView(getContext());
            // Read back in onClick as the index into tabTypes.
            tab.setTag(i);
            tab.title.setText(tabTitles[i]);
            tab.icon.setImageResource(tabIcons[i]);
            tab.setOnClickListener(this);

            addView(tab, lp);

            // Sets the starting type to 2 without calling the listener.
            if (i == 0 ) {
                type = tabTypes[0];
                tab.setSelected(true);
            }
        }
    }

    public int getType() {
        return type;
    }

    @Override
    public void onClick(View v) {
        if (v instanceof TabView) {
            // Clicking the tab that is already selected still calls the listener with the same
            // type.
            int tag = (int) v.getTag();
            type = tabTypes[tag];
            int childCount = getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = getChildAt(i);
                if (child instanceof TabView) {
                    TabView tab = (TabView) child;
                    // Every tab other than the clicked one is deselected, so exactly one stays
                    // selected.
                    tab.setSelected(tab == v);
                }
            }
            if (listener != null) {
                listener.onTypeChanged(type, getBeautyParam());
            }
        }
    }

    public void setListener(IListener listener) {
        this.listener = listener;
    }

    public interface IListener {
        void onTypeChanged(int type, int beautyParam);
    }

    private class TabView extends FrameLayout {

        public ImageView icon;
        public TextView title;
        public ImageView background;

        public TabView(Context context) {
            super(context);

            LayoutInflater.from(context).inflate(R.layout.br_beauty_item_land_view, this, true);

            icon = findViewById(R.id.iv_icon);
            title = findViewById(R.id.tv_title);
            background = findViewById(R.id.iv_bg);
        }

        /**
         * Shows the background image only while selected and hides it with GONE otherwise.
         */
        @Override
        public void setSelected(boolean selected) {
            super.setSelected(selected);
            if (selected) {
                background.setVisibility(View.VISIBLE);
            } else {
                background.setVisibility(View.GONE);
            }
        }
    }
}
