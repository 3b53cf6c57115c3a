/*
 * Builds the state screens (network error, load error, empty, empty with button, loading). Each
 * one inflates a shared layout through the helper, fills in text and click listeners, and passes
 * the result to helper.showLayout, which replaces whatever state view was shown before. restore
 * brings the original content back. The View constructor wraps the view in a LoadingViewHelper,
 * and the other constructor accepts any helper. Subclasses override showLoading to change its
 * background.
 */
package huya.com.libcommon.loading;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import huya.com.libcommon.R;

public class LoadingViewHelperController {
    private static final String TAG = "LoadingViewHelperController";
    protected ILoadingViewHelper helper;

    public LoadingViewHelperController(View originView) {
        this(new LoadingViewHelper(originView));
    }

    public LoadingViewHelperController(ILoadingViewHelper _helper) {
        this.helper = _helper;
    }

    /**
     * 显示网络异常，提供重试按钮
     */
    public void showNetworkError(View.OnClickListener onClickListener) {
        // With a listener, both the retry button and the whole panel trigger it. A null listener
        // hides the button and leaves the panel without a click handler.
        View errorView = helper.inflate(R.layout.common_loading_no_network);
        TextView tvRetry = errorView.findViewById(R.id.try_btn);
        if (onClickListener != null) {
            tvRetry.setOnClickListener(onClickListener);
            errorView.setOnClickListener(onClickListener);
        } else {
            tvRetry.setVisibility(View.GONE);
        }

        helper.showLayout(errorView);
    }

    /**
     * 显示加载异常
     */
    public void showError(String errorMsg, View.OnClickListener onClickListener) {
        View errorView = helper.inflate(R.layout.common_loading_exception);
        TextView errorTxt = errorView.findViewById(R.id.tv_common_exception);
        TextView tvRetry = errorView.findViewById(R.id.try_btn);
        // The message is appended in parentheses to the layout's own text; "timeout", for example,
        // adds "(timeout)". A null or empty message leaves the text unchanged.
        if (!TextUtils.isEmpty(errorMsg)) {
            errorTxt.append("(" + errorMsg + ")");
        }
        if (onClickListener != null) {
            errorView.setOnClickListener(onClickListener);
            tvRetry.setOnClickListener(onClickListener);
        } else {
            tvRetry.setVisibility(View.GONE);
        }

        helper.showLayout(errorView);
    }

    /**
     * 显示空数据
     */
    public void showEmpty(String emptyTxt, final View.OnClickListener onClickListener) {
        View errorView = helper.inflate(R.layout.common_loading_no_data_layout);
        TextView tv = errorView.findViewById(R.id.tv_common_no_dta);
        // Null or empty text keeps the layout's default wording. A listener makes the whole panel
        // respond to taps.
        if (!TextUtils.isEmpty(emptyTxt)) {
            tv.setText(emptyTxt);
        }
        if (null != onClickListener) {
            errorView.setOnClickListener(onClickListener);
        }
        helper.showLayout(errorView);

    }

    /**
     * 显示空数据,自定义显示内容提示和按钮点击事件显示
     *
     * @param emptyTxt
     * @param buttonTxt
     * @param onClickListener
     */
    public void showEmptyWithBtn(String emptyTxt, String buttonTxt, final View.OnClickListener onClickListener) {
        View errorView = helper.inflate(R.layout.common_loading_no_data_btn_layout);
        TextView showDataTv = errorView.findViewById(R.id.iv_common_no_data);
        TextView jumpBtn = errorView.findViewById(R.id.try_btn);

        if (!TextUtils.isEmpty(emptyTxt)) {
            showDataTv.setText(emptyTxt);
        }

        if (!TextUtils.isEmpty(buttonTxt)) {
            jumpBtn.setText(buttonTxt);
        }

        // Only the button gets the listener. Without one the button is hidden, and the text alone
        // remains.
        if (null != onClickListener) {
            jumpBtn.setOnClickListener(onClickListener);
        }else{
            jumpBtn.setVisibility(View.GONE);
        }

        helper.showLayout(errorView);

    }

    /**
     * 显示加载view
     *
     * @param loadingTxt
     */
    public void showLoading(String loadingTxt) {
        View view = helper.inflate(R.layout.common_loading_layout);
        TextView tv = view.findViewById(R.id.loading_text);

        // The null check lets the loading layout still be shown if it has no text view with this
        // id.
        if (tv != null) {
            tv.setText(loadingTxt);
        }

        helper.showLayout(view);
    }

    /**
     * 恢复原状态
     */
    public void restore() {
        helper.restoreView();
    }
}
