/*
 * Shows the loading screen on the common_color_1e1e1e background and otherwise acts as
 * LoadingViewHelperController; restore only repeats the parent's call.
 */
package com.dallevex.nimo.commons.ui.loading;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallevex.nimo.component.commons.ui.R;
import com.dallevex.nimo.utils.ResourceUtils;

public class NightLoadingViewHelperController extends LoadingViewHelperController {

    public NightLoadingViewHelperController(View targetView) {
        super(targetView);
    }

    @Override
    public void restore() {
        helper.restore();
    }

    @Override
    public void showLoading(String showText) {
        View loadingView = helper.inflate2(R.layout.common_loading_layout);
        // loading_text may be missing, hence the null check below, but common_loading is assumed
        // present.
        TextView tv = loadingView.findViewById(R.id.loading_text);
        LinearLayout linearLayout = loadingView.findViewById(R.id.common_loading);
        // Clearing the background resource first drops any drawable from the layout before the
        // solid color is applied.
        linearLayout.setBackgroundResource(0);
        linearLayout.setBackgroundColor(ResourceUtils.getColor2(R.color.common_color_1e1e1e));
        if (null != tv) {
            tv.setText(showText);
        }
        helper.show(loadingView);
    }
}
