/*
 * Single tab in a FrameLayout: setSelected sets the selected state on the inner content view
 * rather than on the frame, and setTitle writes to the title text view.
 */
package com.duowan.live.common.widget.tabview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TabView extends FrameLayout {

    private View content;
    private TextView titleView;
    private Listener listener;

    public TabView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Forwards the state to content without calling super, so the frame's own selected state is
     * not changed.
     */
    @Override
    public void setSelected(boolean selected) {
        content.setSelected(selected);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public interface Listener {

    }
}
