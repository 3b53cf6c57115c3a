/*
 * LinearLayout that holds tool views. addTools adds each non-null BaseLiveRoomToolsView, with or
 * without explicit layout params. LiveRoomToolsManager uses the one-argument form.
 */
package com.dallevex.nimogameassist.view.liveRoomTools;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class BaseLiveToolsContainer extends LinearLayout implements ILiveRoomTools {

    public BaseLiveToolsContainer(Context context) {
        super(context);
    }

    public BaseLiveToolsContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseLiveToolsContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void addTools(BaseLiveRoomToolsView tools, LayoutParams params) {
        // A null tool is silently skipped.
        if (tools != null) {
            addView(tools, params);
        }
    }

    /**
     * Without params, addView falls back to the LinearLayout's default layout params.
     */
    public void addTools(BaseLiveRoomToolsView tools) {
        if (tools != null) {
            addView(tools);
        }
    }

    @Override
    public void setToolsBg(Drawable drawable) {

    }

    @Override
    public void setVisible(boolean visible) {
        setVisible(visible);
    }

    @Override
    public boolean isToggleable() {
        return false;
    }
}
