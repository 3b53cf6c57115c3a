/*
 * Contract a controller uses to inflate state layouts, swap them into place and restore the
 * original view.
 */
package huya.com.libcommon.loading;

import android.content.Context;
import android.view.View;

public interface ILoadingViewHelper {

    View getCurrentLayout();

    void restoreView();

    void showLayout(View view);

    View inflate(int layoutId);

    Context getContext();

    View getView();

}
