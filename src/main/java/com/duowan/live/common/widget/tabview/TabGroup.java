/*
 * Lays out the tabs in one row or column: setTabStyle sets a horizontal orientation for style 0
 * and a vertical one for style 1, and any other value leaves the orientation as it was. The width
 * and spacing setters only store their values.
 */
package com.duowan.live.common.widget.tabview;

import android.content.Context;
import android.widget.LinearLayout;

public class TabGroup extends LinearLayout {

    private int tabStyle = 0;
    private float tabWidth = 0;
    private float tabDist = 0;

    public TabGroup(Context context) {
        super(context,null);
        init();
    }

    private void init() {

    }

    public void setTabDist(float dist) {
        tabDist = dist;
    }

    public void setTabStyle(int style) {
        tabStyle = style;

        if (tabStyle == 0) {
            setOrientation(LinearLayout.HORIZONTAL);
        } else if (tabStyle == 1) {
            setOrientation(LinearLayout.VERTICAL);
        }
    }

    public void setTabWidth(float width) {
        tabWidth = width;
    }
}
