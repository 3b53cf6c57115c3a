/*
 * Gives the loading and exception screens a transparent background in place of the layout's own,
 * and inherits every other screen unchanged from LoadingViewHelperController.
 */
package com.dallevex.nimo.commons.ui.loading;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallevex.nimo.component.commons.ui.R;

public class TransparentLoadingViewHelperController extends LoadingViewHelperController {

    public TransparentLoadingViewHelperController(View targetView) {
        super(targetView);
    }

    @Override
    public void restore() {
        helper.restore();
    }

    @Override
    public void showException(String msg, View.OnClickListener listener) {
        // Unlike the base showException, msg is not used here, so the layout's message is shown
        // unchanged.
        View view = helper.inflate2(R.layout.common_loading_exception);
        TextView button = (TextView) view.findViewById(R.id.try_btn);
        LinearLayout llCommonException = view.findViewById(R.id.common_exception);
        // setBackgroundResource(0) removes any drawable background before the transparent color is
        // set, so neither shows behind the content.
        llCommonException.setBackgroundResource(0);
        llCommonException.setBackgroundColor(Color.TRANSPARENT);
        if (null != listener) {
            // As in the base class, both the screen and the button retry, and the button is hidden
            // when there is no listener.
            view.setOnClickListener(listener);
            button.setOnClickListener(listener);
        } else {
            button.setVisibility(View.GONE);
        }
        helper.show(view);
    }

    @Override
    public void showLoading(String showText) {
        View loadingView = helper.inflate2(R.layout.common_loading_layout);
        TextView tv = loadingView.findViewById(R.id.loading_text);
        LinearLayout linearLayout = loadingView.findViewById(R.id.common_loading);
        // Same two steps as in showException, applied to the loading layout's common_loading
        // panel.
        linearLayout.setBackgroundResource(0);
        linearLayout.setBackgroundColor(Color.TRANSPARENT);
        if (null != tv) {
            tv.setText(showText);
        }
        helper.show(loadingView);
    }
}
