/*
 * A bottom-anchored consent dialog that asks whether a mini app may read the user's account
 * information and reports the choice through AuthCallback. Callers get an instance from obtain,
 * which reuses the fragment already registered under the tag or makes a new one, then call
 * setCallback and showAuthDialog. A static map keyed by each FragmentManager's toString value
 * blocks a second show on the same manager; the key is added just before showing and removed when
 * showing throws or the view is destroyed. Either button dismisses the dialog and fires the
 * callback at most once.
 */
package com.dallevex.oak.miniapp.internal.ui;

import android.app.Activity;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.dallevex.oak.miniapp.MiniAppInfo;
import com.dallevex.oak.miniapp.R;
import com.dallevex.oak.miniapp.logger.HyExtLogger;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class HyExtAuthDialogFragment extends DialogFragment {
    private static final String logTag = "HyExtAuthDialogFragment";

    private static final String fragmentTag = "HyExtAuthDialogFragment";

    /**
     * Holds a key for each FragmentManager that currently has this dialog shown. It is static, so
     * the guard spans every instance. Only key presence is checked; every stored value is true.
     */
    private static final Map<String, Boolean> shownManagers = new HashMap<>(3);

    private MiniAppInfo miniAppInfo;

    /**
     * Cleared after the first button press, so a callback fires at most once; a new one must be
     * set before each show.
     */
    private AuthCallback callback = null;

    public interface AuthCallback {
        void onConsent();

        void onRefuse();
    }

    /**
     * Returns null when the activity is null, destroyed or finishing, so callers must null-check.
     * Otherwise it returns the fragment found under fragmentTag, or a new instance when there is
     * none.
     */
    public static synchronized HyExtAuthDialogFragment obtain(Activity activity) {
        if (isActivityUnavailable(activity)) {
            HyExtLogger.e(logTag, "try get when activity is destroyed or finishing");
            return null;
        }
        HyExtAuthDialogFragment fragment = null;
        FragmentManager fragmentManager = activity.getFragmentManager();
        if (fragmentManager != null) {
            fragment = (HyExtAuthDialogFragment) fragmentManager.findFragmentByTag(fragmentTag);
        }
        return fragment == null ? new HyExtAuthDialogFragment() : fragment;
    }

    /**
     * miniAppInfo is stored before the guard checks, so even a skipped call replaces the info on
     * this instance. The method returns quietly if the fragment is already added, the manager is
     * null, or the manager's key is already in shownManagers.
     */
    public synchronized void showAuthDialog(Activity activity, MiniAppInfo miniAppInfo) {
        if (isActivityUnavailable(activity)) {
            HyExtLogger.e(logTag, "try show when activity is destroyed or finishing");
            return;
        }
        this.miniAppInfo = miniAppInfo;
        FragmentManager fragmentManager = activity.getFragmentManager();
        if (isAdded() || fragmentManager == null || shownManagers.containsKey(fragmentManager.toString())) {
            HyExtLogger.d(logTag, "try to show when already added");
            return;
        }
        // Back presses and outside touches won't dismiss the dialog, so only the two buttons close
        // it.
        setCancelable(false);
        // The key goes in before showing so that showSafely can take it back out if show throws.
        shownManagers.put(fragmentManager.toString(), true);
        showSafely(fragmentManager, fragmentTag);
    }

    private static synchronized boolean isActivityUnavailable(Activity activity) {
        return activity == null || activity.isDestroyed() || activity.isFinishing();
    }

    public void setCallback(AuthCallback callback) {
        this.callback = callback;
    }

    /**
     * FragmentManager can throw from show, for example after the activity has saved its state.
     * Removing the key lets a later showAuthDialog try again instead of staying blocked.
     */
    private void showSafely(FragmentManager manager, String tag) {
        try {
            super.show(manager, tag);
        } catch (Exception e) {
            HyExtLogger.e(logTag, "%s", e);
            shownManagers.remove(manager.toString());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run before the dialog is created, which is why it is called in onCreate.
        setStyle(STYLE_NORMAL, R.style.Widget_Dialog_OAKMiniApp);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The window is placed at the bottom, centred horizontally.
        final Window window = getDialog().getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        }
        return inflater.inflate(R.layout.fragment_hyext_auth, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        view.findViewById(R.id.btn_refuse).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback runs. Nulling the callback
                // afterwards means a second tap cannot report twice.
                dismiss();
                if (callback != null) {
                    callback.onRefuse();
                    callback = null;
                }
            }
        });
        view.findViewById(R.id.btn_consent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (callback != null) {
                    callback.onConsent();
                    callback = null;
                }
            }
        });
        // Without miniAppInfo, name stays null and String.format writes the text "null" into the
        // prompt.
        String name = null;
        if (miniAppInfo != null) {
           name = miniAppInfo.getName();
        }
        HyExtLogger.i(logTag, "show auth dialog for %s", name);
        String authInfo = String.format(Locale.CHINA, "是否允许 %s 获取你的示例账号信息，包括：", name);
        ((TextView) view.findViewById(R.id.tv_ext_info)).setText(authInfo);
    }

    /**
     * Removes the key for the hosting activity's current FragmentManager, so a later
     * showAuthDialog on that manager is no longer blocked.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Activity activity = getActivity();
        if (activity != null) {
            FragmentManager fragmentManager = activity.getFragmentManager();
            if (fragmentManager != null) {
                shownManagers.remove(fragmentManager.toString());
            }
        }
    }

    /**
     * Runs under the same instance monitor as showAuthDialog.
     */
    @Override
    public synchronized void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }
}
