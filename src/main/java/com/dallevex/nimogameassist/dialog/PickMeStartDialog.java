/*
 * Shows a full-screen dialog that hosts the pick-me start page in a child UserWebViewFragment,
 * optionally opened for a shared activity code. initView registers with EventBus and with
 * HandlerMessage for both start and end broadcasts, then tells the PickMeInteractive to apply its
 * primary setting. dismiss undoes all three and calls notifySecondarySetting, so each open is
 * paired with one close. EventBus messages from the page toggle the back button or open a
 * PickChooseDialog, whose result goes back into the page as a JS callback. The web container is
 * placed at the bottom of the root once layout has run.
 */
package com.dallevex.nimogameassist.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentTransaction;

import com.apkfuns.logutils.LogUtils;
import com.calnorel.wup.pickmestruct.PickMeEndBroadcast;
import com.duowan.NimoStreamer.PickMeStartBroadcast;
import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.bean.EBMessage;
import com.dallevex.nimogameassist.core.util.EventBusUtil;
import com.dallevex.nimogameassist.core.util.SystemUtil;
import com.dallevex.nimogameassist.interaction.PickMeInteractive;
import com.dallevex.nimogameassist.live.web.INormalCallback;
import com.dallevex.nimogameassist.live.web.UrlUtils;
import com.dallevex.nimogameassist.live.web.UserWebViewFragment;
import com.dallevex.nimogameassist.websocket.handler.HandlerMessage;
import com.dallevex.nimogameassist.websocket.handler.IDistribute;
import com.dallevex.nimogameassist.websocket.handler.Result;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PickMeStartDialog extends BaseDialog implements IDistribute {
    private FrameLayout emptyLayout;
    private ImageView backImage;
    private FrameLayout webViewLayout;
    private UserWebViewFragment webViewFragment;
    private PickMeInteractive mInteractive;
    /**
     * When this is null or empty, the plain start URL is loaded.
     */
    private String activityCode;


    /**
     * Fixed at class load: the test host on the QA channel and the live host otherwise, each with
     * language parameters from UrlUtils.
     */
    public static final String startUrl = SystemUtil.isQaChannel()
            ? UrlUtils.appendLangParams("https://m-test.app.example/i/pick-me")
            : UrlUtils.appendLangParams("https://m.app.example/i/pick-me");

    public PickMeStartDialog(Context context, DialogBuild.DialogInfo dialogInfo, PickMeInteractive interactive) {
        super(context, R.style.br_rankingDialog, dialogInfo);
        this.mInteractive = interactive;
    }


    /**
     * Delegates to the three-argument constructor, then stores the code that onCreateView appends
     * to the URL.
     */
    public PickMeStartDialog(Context context, DialogBuild.DialogInfo dialogInfo, PickMeInteractive interactive, String activityCode) {
      this(context, dialogInfo, interactive);
      this.activityCode = activityCode;
    }

    @Override
    protected void initView() {
        super.initView();
        // This registration pairs with EventBusUtil.unregister in dismiss. The two subscriber
        // methods below only receive events between these points.
        EventBusUtil.register(this);
        // Window features must be requested before setContentView, so this block comes first.
        if (getWindow() != null) {
            getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            getWindow().getDecorView().setPadding(0, 0, 0, 0);

            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            getWindow().setAttributes(layoutParams);
        }
        setContentView(R.layout.br_pick_start_dialog);
        // Both broadcast types are routed to distribute, which closes the dialog on either one.
        HandlerMessage.register(PickMeEndBroadcast.class, this);
        HandlerMessage.register(PickMeStartBroadcast.class, this);
        emptyLayout = findViewById(R.id.empty_layout);
        backImage = findViewById(R.id.pick_start_back_img);
        webViewLayout = findViewById(R.id.pick_start_web_view_layout);

        applyWindowParams();
        // Paired with notifySecondarySetting in dismiss; a null interactive skips both calls.
        if (mInteractive != null) {
            mInteractive.notifyPrimarySetting();
        }
    }

    @Override
    protected void onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        String webUrl = startUrl;
        // Adds the share flags only for a non-empty code. For example, a base ending in ?a=b with
        // code C becomes ?a=b&sharePickme=1&activityCode=C, while a base with no ? gets ? as the
        // first separator.
        if (!TextUtils.isEmpty(activityCode)) {
            String connect = webUrl.contains("?") ? "&" : "?";
            webUrl = webUrl  + connect + "sharePickme=1" + "&activityCode=" +activityCode;
        }
        // Logs the final URL under this class's tag.
        KLog.error("PickMeStartDialog", "url=" + webUrl);
        webViewFragment = UserWebViewFragment.newInstance("1", webUrl);
        FragmentTransaction ft = getFragment().getChildFragmentManager().beginTransaction();
        ft.replace(R.id.pick_start_web_view_layout, webViewFragment, "userWebViewFragment");
        ft.commitAllowingStateLoss();
        // The page's normal callback closes the dialog.
        webViewFragment.setNormalCallback(new INormalCallback() {
            @Override
            public void onCallback() {
                dismiss();
            }
        });
        if (getWindow() != null) {
            final View decorView = getWindow().getDecorView();
            // Without a decor view or observer, the container is neither repositioned nor shown.
            if (decorView == null || decorView.getViewTreeObserver() == null) {
                return;
            }
            decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removed on the first call so the margin is set once, not again on each later
                    // layout pass.
                    decorView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    FrameLayout webView = findViewById(R.id.pick_start_web_view_layout);

                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) webView.getLayoutParams();
                    // For example, a root measured at 2000 and a container height of 1400 give a
                    // top margin of 600.
                    int rootHeight = findViewById(R.id.root_layout).getMeasuredHeight();

                    // pin the web view to the bottom of the root layout
                    layoutParams.topMargin = rootHeight - layoutParams.height;

                    webView.setLayoutParams(layoutParams);

                    findViewById(R.id.pick_start_web_view_layout).setVisibility(View.VISIBLE);
                }
            });

        } else {
            // Fallback when there is no window: after 2000 ms the margin is applied the same way,
            // but visibility is left as it is.
            webViewLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    FrameLayout webView = findViewById(R.id.pick_start_web_view_layout);

                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) webView.getLayoutParams();
                    int decorViewHeight = findViewById(R.id.root_layout).getMeasuredHeight();

                    layoutParams.topMargin = decorViewHeight - layoutParams.height;
                    webView.setLayoutParams(layoutParams);
                }
            }, 2000);
        }

    }

    private void applyWindowParams() {
        // A tap on the area outside the web container closes the dialog.
        emptyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The back button asks the fragment to initWebView. On true it shows the fragment's
        // loading state, and on false the dialog closes. Before onCreateView has created the
        // fragment, the tap does nothing.
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (webViewFragment == null) {
                    return;
                }
                boolean state = webViewFragment.initWebView();
                if (state) {
                    webViewFragment.showLoading();
                } else {
                    dismiss();
                }
            }
        });
    }

    /**
     * Runs on the main thread for each PickItemChoose event; a null event or a null map is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBMessage.PickItemChoose pickItemChoose) {
        LogUtils.b("jdoe pickItemChoose onEventMainThread");
        if (pickItemChoose == null || pickItemChoose.getMap() == null) {
            return;
        }
        // The picker is built from the event's map. On a pick, the item id goes first and the
        // selected item second into executeJsCallback, and nothing is sent if the fragment is
        // null.
        DialogBuild.with(getContext())
                .setDialogClass(PickChooseDialog.class, new PickChooseDialog.IPickListener() {
                    @Override
                    public void onPicked(String selectedItem, String itemId) {
                        if (webViewFragment != null) {
                            webViewFragment.executeJsCallback(itemId, selectedItem);
                        }
                    }
                }, pickItemChoose.getMap())
                .show();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBMessage.PickStartGoBack goBack) {
        // Ignored until initView has found the back button.
        if (backImage == null) {
            return;
        }
        // A null event is handled like one that asks to hide the button.
        if (goBack == null || !goBack.isShowGoBack()) {
            backImage.setVisibility(View.GONE);
        } else {
            backImage.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void dismiss() {
        // The HandlerMessage and EventBus subscriptions are dropped and the secondary setting is
        // restored before super.dismiss, so distribute and the subscribers are detached before the
        // dialog closes.
        HandlerMessage.unregister(this);
        if (mInteractive != null) {
            mInteractive.notifySecondarySetting();
        }
        EventBusUtil.unregister(this);
        super.dismiss();
    }

    @Override
    public void distribute(long l, Object o, Result result) {
        // Either a start broadcast or an end broadcast closes the dialog.
        if (o instanceof PickMeEndBroadcast || o instanceof PickMeStartBroadcast) {
            dismiss();
        }
    }

    @Override
    public int getPriority(String s) {
        // Returns the same priority of 0 for any key.
        return 0;
    }
}
