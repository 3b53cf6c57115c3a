/*
 * Definition picker popup built on BasePopupWindow: it inflates its layout, needs no extra setup,
 * and places the window directly under the anchor, centred horizontally.
 */
package com.dallevex.nimogameassist.popupwindow;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.core.util.CommonUtil;

public class LiveDefinitionPopupWindow extends BasePopupWindow {

    private Context context;

    public LiveDefinitionPopupWindow(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected View createContentView(Context context) {
        // This runs from the base constructor before this class's context field is set, so the
        // parameter, not the field, must be used.
        if (context == null) {
            return null;
        }
        View view = LayoutInflater.from(context).inflate(R.layout.br_live_definition_window, null);
        return view;
    }

    @Override
    protected void initContentView(View contentView) {
    }

    @Override
    protected void positionPopup(View parent, View content, PopupWindow window) {
        if (parent == null || content == null || window == null) {
            return;
        }
        // A y offset of 0 means just below the anchor, and x centres the popup: content 120 and
        // anchor 40 give -60 + 20 = -40. Right-to-left also passes Gravity.END.
        if (CommonUtil.isRtlLocale()) {
            //Rtl，右对齐
            window.showAsDropDown(parent, -content.getMeasuredWidth()/2+parent.getWidth()/2, 0, Gravity.END);
        } else {
            //Ltr，左对齐
            window.showAsDropDown(parent, -content.getMeasuredWidth()/2+parent.getWidth()/2, 0);
        }
    }
}
