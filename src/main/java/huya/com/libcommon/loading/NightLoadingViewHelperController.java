/*
 * Shows the shared loading layout on a dark background for the night theme, leaving the text
 * colour as the layout defines it. The other state screens and restore behave as in the base
 * controller.
 */
package huya.com.libcommon.loading;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import huya.com.libcommon.R;
import huya.com.libcommon.utils.ResourceUtils;

public class NightLoadingViewHelperController extends LoadingViewHelperController {

    private static final String TAG = "NightLoadingViewHelperController";

    public NightLoadingViewHelperController(View originView) {
        super(originView);
    }

    public NightLoadingViewHelperController(ILoadingViewHelper _helper) {
        super(_helper);
    }

    @Override
    public void showLoading(String loadingTxt) {
        View view = helper.inflate(R.layout.common_loading_layout);
        TextView tv = view.findViewById(R.id.loading_text);
        LinearLayout linearLayout = view.findViewById(R.id.common_loading);
        // Clears any drawable background from the layout file so that only the dark solid colour
        // set next is drawn behind the loading indicator.
        linearLayout.setBackgroundResource(0);
        //夜间主题是 黑色
        linearLayout.setBackgroundColor(ResourceUtils.getColor(R.color.common_color_1e1e1e));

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
