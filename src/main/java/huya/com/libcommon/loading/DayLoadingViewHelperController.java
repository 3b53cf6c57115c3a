/*
 * Shows the shared loading layout with a white background and dark grey text, in place of the
 * colours the layout defines. The helper inflates the layout and swaps it into place, and restore
 * puts the original view back. The other state screens come unchanged from the base controller.
 */
package huya.com.libcommon.loading;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import huya.com.libcommon.R;
import huya.com.libcommon.utils.ResourceUtils;

public class DayLoadingViewHelperController extends LoadingViewHelperController {

    private static final String TAG = "NightLoadingViewHelperController";

    public DayLoadingViewHelperController(View originView) {
        super(originView);
    }

    public DayLoadingViewHelperController(ILoadingViewHelper _helper) {
        super(_helper);
    }

    @Override
    public void showLoading(String loadingTxt) {
        View view = helper.inflate(R.layout.common_loading_layout);
        TextView tv = view.findViewById(R.id.loading_text);
        LinearLayout linearLayout = view.findViewById(R.id.common_loading);
        TextView loadingText = view.findViewById(R.id.loading_text);
        // Clearing the background resource removes any drawable set by the layout file before the
        // solid white colour is applied.
        linearLayout.setBackgroundResource(0);
        linearLayout.setBackgroundColor(ResourceUtils.getColor(R.color.color_ffffff));
        loadingText.setTextColor(ResourceUtils.getColor(R.color.color_5a5a5a));

        if (tv != null) {
            tv.setText(loadingTxt);
        }

        // The helper removes the state view it added last before adding this one, so repeated
        // calls do not stack loading screens.
        helper.showLayout(view);
    }

    @Override
    public void restore() {
        helper.restoreView();
    }
}
