/*
 * An edit text built on ClearPointEditText whose showContextMenu returns false without calling the
 * superclass, so requests made through it open no context menu.
 */
package com.dallevex.nimogameassist.view;

import android.content.Context;
import android.util.AttributeSet;

public class StickEditText extends ClearPointEditText {

    public StickEditText(Context context) {
        super(context);
    }

    public StickEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void hideMenu() {

    }

    private final static int MENU_SELECT_ALL = android.R.id.selectAll;
    private final static int MENU_CUT = android.R.id.cut;
    private final static int MENU_COPY = android.R.id.copy;
    private final static int MENU_PASTE = android.R.id.paste;

    /**
     * Returning false tells the caller that no menu was shown.
     */
    @Override
    public boolean showContextMenu() {
        return false;
    }

    public void resetMenu() {

    }

    public void releaseMenu() {

    }
}
