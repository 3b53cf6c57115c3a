/*
 * Shows a loading layout with a white background, dark grey text and an optional caption in place
 * of the content view, and restores the content on request; both steps go through the helper
 * inherited from LoadingViewHelperController.
 */
package com.dallevex.nimo.living_room;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallevex.nimo.commons.ui.loading.LoadingViewHelperController;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.utils.ResourceUtils;

public class DayLoadingViewHelperController extends LoadingViewHelperController {

    public DayLoadingViewHelperController(View contentView) {
        super(contentView);
    }

    @Override
    public void showLoading(String text) {
        View loading = helper.inflate2(R.layout.common_loading_layout);
        TextView textView = (TextView) loading.findViewById(R.id.loading_text);
        LinearLayout linearLayout = (LinearLayout) loading.findViewById(R.id.common_loading);
        TextView loadingTextView = (TextView) loading.findViewById(R.id.loading_text);
        // Clearing the background resource first drops whatever drawable the layout sets, so the
        // plain white color replaces it.
        linearLayout.setBackgroundResource(0);
        linearLayout.setBackgroundColor(ResourceUtils.getColor(huya.com.libcommon.R.color.color_ffffff));
        loadingTextView.setTextColor(ResourceUtils.getColor(huya.com.libcommon.R.color.color_5a5a5a));
        if (textView != null) {
            textView.setText(text);
        }
        helper.show(loading);
    }

    @Override
    public void restore() {
        helper.restore();
    }
}
