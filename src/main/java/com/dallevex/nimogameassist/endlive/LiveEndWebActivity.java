/*
 * Activity that hosts a UserWebViewFragment for a single URL, with a floating close button instead
 * of a title bar. Like CommonWebActivity, it reads the URL from a nested Bundle extra before
 * creating the fragment. It finishes when the fragment reports a callback or an action. The status
 * bar is translucent, so the close button is pushed below it by the status bar height plus 15dp.
 */
package com.dallevex.nimogameassist.endlive;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentTransaction;

import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.base.BaseAppCompatActivity;
import com.dallevex.nimogameassist.core.util.StatusBarUtil;
import com.dallevex.nimogameassist.core.util.SystemUtil;
import com.dallevex.nimogameassist.core.util.ViewUtil;
import com.dallevex.nimogameassist.live.web.INormalCallback;
import com.dallevex.nimogameassist.live.web.UserWebViewFragment;

public class LiveEndWebActivity extends BaseAppCompatActivity {

    public static final String URL_EXTRA_KEY = "web_url";
    public static final String CONTENT_EXTRA_KEY = "web_content";

    private UserWebViewFragment webFragment;
    private Bundle contentBundle;
    private String webUrl;

    private ImageView closeButton;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStatusBar();
        setContentView(R.layout.br_activity_common_web);

        // Read once here and captured by the Runnable posted below.
        final int statusBarHeight = SystemUtil.getStatusBarHeight(this);

        closeButton = findViewById(R.id.iv_close);
        // Deferred through post to the view's message queue. The cast requires the button's parent
        // in this layout to be a RelativeLayout.
        closeButton.post(new Runnable() {
            @Override
            public void run() {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) closeButton.getLayoutParams();
                params.topMargin = statusBarHeight + ViewUtil.dpToPx(15.0F);
                closeButton.setLayoutParams(params);
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Must come before attachWebFragment so the fragment receives the URL; without the content
        // extra webUrl stays null.
        markActivityCalled();
        attachWebFragment();
    }

    private void setStatusBar(){
        try {
            StatusBarUtil.setTranslucentStatus(this);
            StatusBarUtil.setLightStatusBar(this, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 重写父类状态栏方法，设置黑色状态栏
     */
    @Override
    public void initStatusBar() {
        // The library calls are wrapped so that any exception is printed instead of stopping the
        // activity.
        try {
            com.jaeger.library.StatusBarUtil.e(this);
            com.jaeger.library.StatusBarUtil.c(this, Color.BLACK);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void attachWebFragment() {
        webFragment = UserWebViewFragment.newInstance("1", webUrl);
        webFragment.setNormalCallback(new INormalCallback() {
            @Override
            public void onCallback() {
                finish();
            }
            // Page loads need no handling here; only the closing events are acted on.
            @Override
            public void onUrlLoaded(WebView webView, String url) {
            }
        });
        webFragment.setListener(new UserWebViewFragment.Listener() {
            @Override
            public void onAction() {
                finish();
            }
        });

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.rl_web_title_fl, webFragment, "userWebViewFragment");
        // commitAllowingStateLoss does not throw after the state has been saved, but the fragment
        // replacement can then be lost on restore.
        fragmentTransaction.commitAllowingStateLoss();
    }

    private void markActivityCalled() {
        if (getIntent().hasExtra(CONTENT_EXTRA_KEY)) {
            contentBundle = getIntent().getBundleExtra(CONTENT_EXTRA_KEY);
            // A missing or empty URL falls back to an empty string.
            if (!TextUtils.isEmpty(contentBundle.getString(URL_EXTRA_KEY))) {
                webUrl = contentBundle.getString(URL_EXTRA_KEY);
            } else {
                webUrl = "";
            }
        }
    }
}
