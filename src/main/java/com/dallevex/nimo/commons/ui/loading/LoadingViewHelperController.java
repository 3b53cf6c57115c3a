/*
 * Builds each placeholder screen (loading, no data, exception, no network) by inflating a layout
 * through the helper, filling in its text and click listeners, and passing it to helper.show.
 * helper.show replaces whatever placeholder was up before, and restore removes it. The view
 * constructor wraps the target in a LoadingViewHelper, while the other constructor takes any
 * ILoadingViewHelper. Subclasses reach the helper through the protected field to override single
 * screens. The no-data and exception screens keep the layout's text when the given text is empty
 * or null, whereas the loading screens set it as given. A null listener hides the retry button on
 * screens that have one.
 */
package com.dallevex.nimo.commons.ui.loading;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallevex.nimo.component.commons.ui.R;
import com.dallevex.nimo.utils.NetworkManager;
import com.dallevex.nimo.utils.ResourceUtils;

public class LoadingViewHelperController {

    /**
     * Protected so that subclasses can inflate and show their own variants of a screen.
     */
    protected ILoadingViewHelper helper;

    public LoadingViewHelperController(View targetView) {
        this(new LoadingViewHelper(targetView));
    }


    public LoadingViewHelperController(ILoadingViewHelper loadingViewHelper) {
        this.helper = loadingViewHelper;
    }


    public void restore() {
        helper.restore();
    }

    public void showNoDataWithBackground(String showText, int backgroundColor, View.OnClickListener listener) {
        View noDataView = helper.inflate2(R.layout.common_loading_no_data_layout);
        TextView textView = (TextView) noDataView.findViewById(R.id.tv_common_no_dta);
        // The color is set on the inflated root view and covers the layout's own root background.
        noDataView.setBackgroundColor(backgroundColor);
        // Empty or null text keeps the layout's default message.
        if (!TextUtils.isEmpty(showText)) {
            textView.setText(showText);
        }
        if (null != listener) {
            // Here the whole screen is the click target, since this layout's button is not bound.
            noDataView.setOnClickListener(listener);
        }
        helper.show(noDataView);
    }

    public void showNoData(String showText, View.OnClickListener listener) {
        View noDataView = helper.inflate2(R.layout.common_loading_no_data_layout);
        TextView textView = (TextView) noDataView.findViewById(R.id.tv_common_no_dta);
        if (!TextUtils.isEmpty(showText)) {
            textView.setText(showText);
        }
        if (null != listener) {
            noDataView.setOnClickListener(listener);
        }
        helper.show(noDataView);
    }

    public void showNoDataV2(String showText, View.OnClickListener listener) {
        // Differs from showNoData only in the layout it inflates.
        View noDataView = helper.inflate2(R.layout.common_loading_no_data_v2_layout);
        TextView textView = (TextView) noDataView.findViewById(R.id.tv_common_no_dta);
        if (!TextUtils.isEmpty(showText)) {
            textView.setText(showText);
        }
        if (null != listener) {
            noDataView.setOnClickListener(listener);
        }
        helper.show(noDataView);
    }

    public void showNoDataWithButton(String showText, String buttonText, View.OnClickListener listener) {
        View noDataView = helper.inflate2(R.layout.common_loading_nodata_btn_v3_layout);
        TextView textView = (TextView) noDataView.findViewById(R.id.iv_common_no_data);
        TextView button = (TextView) noDataView.findViewById(R.id.try_btn);
        if (!TextUtils.isEmpty(showText)) {
            textView.setText(showText);
        }
        if (!TextUtils.isEmpty(buttonText)) {
            button.setText(buttonText);
        }
        // Only the button is clickable here; with no listener the button is hidden rather than
        // left without effect, and the screen itself gets no listener.
        if (null != listener) {
            button.setOnClickListener(listener);
        } else {
            button.setVisibility(View.GONE);
        }
        helper.show(noDataView);
    }

    public void showException(String msg, View.OnClickListener listener) {
        View view = helper.inflate2(R.layout.common_loading_exception);
        TextView textView = (TextView) view.findViewById(R.id.tv_common_exception);
        TextView button = (TextView) view.findViewById(R.id.try_btn);
        if (!TextUtils.isEmpty(msg)) {
            // The message is appended in parentheses after the layout's existing text, so
            // "timeout" adds "(timeout)" to the end.
            textView.append("(" + msg + ")");
        }
        if (null != listener) {
            // Both the screen and the retry button get the listener, so a tap anywhere retries.
            view.setOnClickListener(listener);
            button.setOnClickListener(listener);
        } else {
            button.setVisibility(View.GONE);
        }
        helper.show(view);
    }

    public void showLoading(String showText) {
        View view = helper.inflate2(R.layout.common_loading_layout);
        TextView tv = (TextView) view.findViewById(R.id.loading_text);
        if (null != tv) {
            // Unlike the no-data screens, the text is set even when empty or null, replacing the
            // layout's default.
            tv.setText(showText);
        }
        helper.show(view);
    }

    public void showLoadingWithBackground(String showText, int backgroundColor) {
        View view = helper.inflate2(R.layout.common_loading_layout);
        TextView tv = (TextView) view.findViewById(R.id.loading_text);
        view.setBackgroundColor(backgroundColor);
        if (null != tv) {
            tv.setText(showText);
        }
        helper.show(view);
    }

    public void showNoNetwork(final View.OnClickListener listener) {
        View nonetworkLayout = helper.inflate2(R.layout.common_loading_no_network);

        //获取宿主对象
        Context context = nonetworkLayout.getContext();
        ImageView imgIconError = (ImageView) nonetworkLayout.findViewById(R.id.message_icon);
        TextView errorContent = (TextView) nonetworkLayout.findViewById(R.id.tv_no_wifi);
        TextView tryBtn = (TextView) nonetworkLayout.findViewById(R.id.try_btn);

        if (null != listener) {
            // Both the button and the whole screen retry here; showNoNetworkCompact binds only the
            // button.
            tryBtn.setOnClickListener(listener);
            nonetworkLayout.setOnClickListener(listener);
        } else {
            tryBtn.setVisibility(View.GONE);
        }

        //网络可用时，显示服务器异常的图标和错误内容
        if (NetworkManager.isNetworkAvailable(context)) {
            imgIconError.setImageResource(R.drawable.common_server_exception_icon);
            // The two server error strings are joined by a line break into one message.
            errorContent.setText(context.getString(R.string.server_error_2) + "\n" + context.getString(R.string.server_error_3));
        }

        helper.show(nonetworkLayout);
    }

    /**
     * 填充 {@link R.layout#common_loading_no_network} 布局的数据,设置透明背景的.
     */
    public void showNoNetworkCompact(final View.OnClickListener listener) {
        View nonetworkLayout = helper.inflate2(R.layout.common_loading_no_network);

        View networkLayout = nonetworkLayout.findViewById(R.id.no_wifi_layout);
        // Only the inner no_wifi_layout gets the transparent color; the id must exist in this
        // layout or this line throws.
        networkLayout.setBackgroundColor(ResourceUtils.getColor2(R.color.color_transparent));
        ImageView imgIconError = (ImageView) nonetworkLayout.findViewById(R.id.message_icon);
        TextView errorContent = (TextView) nonetworkLayout.findViewById(R.id.tv_no_wifi);
        TextView tryBtn = (TextView) nonetworkLayout.findViewById(R.id.try_btn);

        if (null != listener) {
            // Unlike showNoNetwork, a tap outside the button does nothing.
            tryBtn.setOnClickListener(listener);
        } else {
            tryBtn.setVisibility(View.GONE);
        }

        //网络可用时，显示服务器异常的图标和错误内容
        Context context = nonetworkLayout.getContext();
        if (NetworkManager.isNetworkAvailable(context)) {
            imgIconError.setImageResource(R.drawable.common_server_exception_icon);
            errorContent.setText(context.getString(R.string.server_error_2) + "\n" + context.getString(R.string.server_error_3));
        }

        helper.show(nonetworkLayout);
    }
}
