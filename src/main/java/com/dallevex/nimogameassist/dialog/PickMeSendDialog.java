/*
 * Shows a full-screen dialog that hosts the pick-me web page in a child UserWebViewFragment placed
 * at the bottom of the root layout. initView sets up the window, inflates the layout and
 * subscribes to PickMeEndBroadcast through HandlerMessage. onCreateView then attaches the fragment
 * and positions its container once layout has run. A tap on the empty area, the fragment's normal
 * callback or an end broadcast all lead to dismiss, which drops the HandlerMessage subscription
 * before closing.
 */
package com.dallevex.nimogameassist.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.calnorel.wup.pickmestruct.PickMeEndBroadcast;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.core.util.SystemUtil;
import com.dallevex.nimogameassist.live.web.INormalCallback;
import com.dallevex.nimogameassist.live.web.UrlUtils;
import com.dallevex.nimogameassist.live.web.UserWebViewFragment;
import com.dallevex.nimogameassist.websocket.handler.HandlerMessage;
import com.dallevex.nimogameassist.websocket.handler.IDistribute;
import com.dallevex.nimogameassist.websocket.handler.Result;

public class PickMeSendDialog extends BaseDialog implements IDistribute {
    private FrameLayout emptyLayout;
    private FrameLayout webViewLayout;
    private UserWebViewFragment webViewFragment;
    private TextView titleView;
    private EditText inputEditText;

    /**
     * Chosen once when the class loads: the QA channel gets the test host and any other channel
     * the live host, both with language parameters added by UrlUtils.
     */
    public static final String pickMeUrl = SystemUtil.isQaChannel()
            ? UrlUtils.appendLangParams("https://m-test.app.example/fragments/act/pick-me")
            : UrlUtils.appendLangParams("https://m.app.example/fragments/act/pick-me");

    public PickMeSendDialog(Context context, DialogBuild.DialogInfo dialogInfo) {
        super(context, R.style.br_rankingDialog, dialogInfo);
    }

    @Override
    protected void initView() {
        super.initView();

        // Window features must be requested before setContentView below, so this block runs first.
        // Width and height are forced to MATCH_PARENT so the dialog covers the whole screen.
        if (getWindow() != null) {
            getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            getWindow().getDecorView().setPadding(0, 0, 0, 0);

            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            getWindow().setAttributes(layoutParams);
        }
        setContentView(R.layout.br_pick_me_send_dialog);
        // Registered here and released in dismiss; from this point distribute receives each
        // PickMeEndBroadcast.
        HandlerMessage.register(PickMeEndBroadcast.class, this);
        emptyLayout = findViewById(R.id.pick_empty_layout);
        webViewLayout = findViewById(R.id.pick_web_view_layout);

        applyWindowParams();
    }

    @Override
    protected void onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // A new fragment is built on every onCreateView call and replaces whatever sits in the
        // container under the same tag.
        webViewFragment = UserWebViewFragment.newInstance("1", pickMeUrl);
        FragmentTransaction ft = getFragment().getChildFragmentManager().beginTransaction();
        ft.replace(R.id.pick_web_view_layout, webViewFragment, "userWebViewFragment");
        // commitAllowingStateLoss lets the replace go through even after the host's state has been
        // saved.
        ft.commitAllowingStateLoss();
        // When the page fires the normal callback, the dialog closes the same way as a tap
        // outside.
        webViewFragment.setNormalCallback(new INormalCallback() {
            @Override
            public void onCallback() {
                dismiss();
            }
        });
        if (getWindow() != null) {
            final View decorView = getWindow().getDecorView();
            // Without a decor view or observer the method returns early, and the container is
            // neither repositioned nor made visible.
            if (decorView == null || decorView.getViewTreeObserver() == null) {
                return;
            }
            decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removed on the first callback so the margin is computed once, not again on
                    // later layout passes such as keyboard resizes.
                    decorView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    FrameLayout webView = findViewById(R.id.pick_web_view_layout);

                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) webView.getLayoutParams();
                    // The subtraction uses the height stored in the layout params. For example, a
                    // measured root height of 1920 and a container height of 1200 give a top
                    // margin of 720.
                    int rootHeight = findViewById(R.id.root_layout).getMeasuredHeight();

                    // pin the web view to the bottom of the root layout
                    layoutParams.topMargin = rootHeight - layoutParams.height;
                    webView.setLayoutParams(layoutParams);

                    // The container is made visible only after its margin has been set.
                    findViewById(R.id.pick_web_view_layout).setVisibility(View.VISIBLE);
                }
            });
        } else {
            // With no window, the same margin is applied after a fixed 2000 ms delay instead of
            // waiting for layout. This path sets the margin but leaves visibility unchanged.
            webViewLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    FrameLayout webView = findViewById(R.id.pick_web_view_layout);

                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) webView.getLayoutParams();
                    int decorViewHeight = findViewById(R.id.root_layout).getMeasuredHeight();

                    layoutParams.topMargin = decorViewHeight - layoutParams.height;
                    webView.setLayoutParams(layoutParams);
                }
            }, 2000);
        }

    }

    private void applyWindowParams() {
        // Taps on the empty area outside the web container close the dialog.
        emptyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void dismiss() {
        // Unsubscribing before super.dismiss detaches distribute before the dialog closes.
        HandlerMessage.unregister(this);
        super.dismiss();
    }

    @Override
    public void distribute(long l, Object o, Result result) {
        // Only PickMeEndBroadcast closes the dialog; any other object is ignored.
        if (o instanceof PickMeEndBroadcast) {
            dismiss();
        }
    }

    @Override
    public int getPriority(String s) {
        // Returns the same priority of 0 for any key.
        return 0;
    }
}
