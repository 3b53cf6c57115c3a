/*
 * Reports soft keyboard height by reading window insets on the activity's decor view, with the
 * navigation bar height taken off. It calls hide when the result is zero and onHeightChanged
 * otherwise.
 */
package br.com.soltatia.keyboard;

import android.app.Activity;
import android.view.View;
import android.view.WindowInsets;

import androidx.core.view.WindowInsetsCompat;

public class KeyboardAbove31Utils {

    private Activity activity;
    private KeyboardHeightListener heightListener;

    private void registerInsetsListener() {
        activity.getWindow().getDecorView().setOnApplyWindowInsetsListener(((v, insets) -> onApplyInsets(v, insets)));
    }


    private WindowInsets onApplyInsets(View v, WindowInsets insets) {
        int imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom;
        int navigationBarInsets = insets.getInsets(
                WindowInsetsCompat.Type.navigationBars()).bottom;
        // When a visible navigation bar has height, that height is subtracted and the result
        // floored at 0. For example, ime 900 and bar 120 give 780, and a hidden keyboard gives 0.
        if (insets.isVisible(WindowInsetsCompat.Type.navigationBars()) && insets
                .getInsets(
                        WindowInsetsCompat.Type.navigationBars()).bottom > 0) {
            imeInsets = Math.max(imeInsets - navigationBarInsets, 0);
        }

        System.out.println("test 软键盘 31以上 height="+imeInsets);
        if (imeInsets == 0) {
            heightListener.hide();
        } else {
            heightListener.onHeightChanged(imeInsets);
        }
        return insets;
    }

    /** 启动监听 */
    public void start(Activity activity, KeyboardHeightListener listener) {
        // A second start is ignored, so the first activity and listener stay in use.
        if (this.activity != null) return;
        this.activity = activity;
        heightListener = listener;
        registerInsetsListener();
    }

    public void stop() {

    }
}
