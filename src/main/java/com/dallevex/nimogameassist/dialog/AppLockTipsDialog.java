/*
 * Shows a tip with a Lottie view, a composed message, a got-it button and a do-not-show toggle,
 * reporting both clicks to the AppLockTipsListener bound as the dialog's data. The toggle state
 * lives only in checked and reaches the listener through the got-it click. Every dismiss call also
 * stores false under is_lock_app_open_stream in SharedConfig.
 */
package com.dallevex.nimogameassist.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.sp.SharedConfig;
import com.dallevex.nimogameassist.view.ClickStatusTextView;

public class AppLockTipsDialog extends BaseDialog<AppLockTipsDialog.AppLockTipsListener> {

    private LottieAnimationView lottieView;
    private TextView textView;
    private TextView gotItView;
    private ClickStatusTextView notShowView;
    /**
     * Starts false for every new dialog and is flipped by each toggle click; it is not saved here.
     */
    private boolean checked = false;
    private AppLockTipsListener listener;

    public AppLockTipsDialog(Context context, DialogBuild.DialogInfo info) {
        super(context, info);
    }

    public interface AppLockTipsListener {
        void onNotShowToggled(AppLockTipsDialog dialog);
        void onGotItClicked(AppLockTipsDialog dialog , boolean checked);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.br_app_lock_dialog);
        lottieView = findViewById(R.id.app_lock_lottie);
        textView = findViewById(R.id.app_lock_text);
        gotItView = findViewById(R.id.app_lock_got_it);
        notShowView = findViewById(R.id.app_lock_not_show);

        // The bound data is the listener itself; it stays null if the bound object does not
        // implement AppLockTipsListener.
        listener = getData();
        gotItView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onGotItClicked(AppLockTipsDialog.this, checked);
                }
            }
        });
        notShowView.setAlwaysToggle(true).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flipped before notifying, but onNotShowToggled receives only the dialog; the
                // value itself reaches the listener through onGotItClicked.
                checked = !checked;
                if (listener != null) {
                    listener.onNotShowToggled(AppLockTipsDialog.this);
                }
            }
        });

        // The message is the two string resources joined with no separator.
        textView.setText(App.getAppContext().getString(R.string.br_app_flash) + App.getAppContext().getString(R.string.br_lock_app));
        notShowView.setDefaultClick(0);
    }

    @Override
    public void dismiss() {
        // Written on every dismiss call, before BaseDialog.dismiss runs its own checks.
        SharedConfig.getInstance(App.getAppContext())
                .commitBoolean("is_lock_app_open_stream" , false);
        super.dismiss();
    }
}
