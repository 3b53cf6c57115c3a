/*
 * Shows the shared loading layout with a transparent background. The other state screens and
 * restore behave as in the base controller.
 */
package huya.com.libcommon.loading;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import huya.com.libcommon.R;

/**
 * 透明view
 */
public class TransparentLoadingViewHelperController extends LoadingViewHelperController {

    private static final String TAG = "TransparentLoadingViewHelperController";

    public TransparentLoadingViewHelperController(View originView) {
        super(originView);
    }

    public TransparentLoadingViewHelperController(ILoadingViewHelper _helper) {
        super(_helper);
    }

    @Override
    public void showLoading(String loadingTxt) {
        View view = helper.inflate(R.layout.common_loading_layout);
        TextView tv = view.findViewById(R.id.loading_text);
        LinearLayout linearLayout = view.findViewById(R.id.common_loading);
        linearLayout.setBackgroundResource(0);
        // The original content stays in the container beneath the overlay, so with no background
        // it remains visible while the loading indicator and text draw over it.
        linearLayout.setBackgroundColor(Color.TRANSPARENT);
        if (tv != null) {
            tv.setText(loadingTxt);
        }

        helper.showLayout(view);
    }

    @Override
    public void restore() {
        helper.restoreView();
    }
}
