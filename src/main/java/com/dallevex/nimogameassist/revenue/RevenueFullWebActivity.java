/*
 * Shows one web page in a RevenueFullFrameLayout, with a title bar and back, close and share
 * controls. start() puts the URL and title into the intent, and onCreate reads them, binds the
 * views and loads the URL. An empty URL makes the activity finish at once. Share data does not
 * come with the intent; it arrives as an EventBus ShareBtn message that reveals the share button.
 * EventBus registration starts in onCreate and ends in onDestroy, after the web view is destroyed.
 */
package com.dallevex.nimogameassist.revenue;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.base.BaseAppCompatActivity;
import com.dallevex.nimogameassist.bean.EBMessage;
import com.dallevex.nimogameassist.core.util.EventBusUtil;
import com.dallevex.nimogameassist.dialog.DialogBuild;
import com.dallevex.nimogameassist.dialog.ShareChoiseDialog;
import com.dallevex.nimogameassist.live.web.ShareData;
import com.dallevex.nimogameassist.revenue.view.RevenueFullFrameLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RevenueFullWebActivity extends BaseAppCompatActivity implements View.OnClickListener {
    public static final String EXTRA_WEB_URL = "web_url";
    public static final String EXTRA_WEB_TITLE = "web_title";
    private RevenueFullFrameLayout fullFrameLayout;
    private String webUrl;
    private TextView titleText;
    private ImageView backButton;
    private String webTitle;
    private ImageView shareButton;
    private ShareData shareData;

    /**
     * No new-task flag is added, so the context must be able to start an activity without one,
     * such as an Activity.
     */
    public static void start(Context context, String url, String title) {
        Intent i = new Intent(context, RevenueFullWebActivity.class);
        i.putExtra(EXTRA_WEB_URL, url);
        i.putExtra(EXTRA_WEB_TITLE, title);
        context.startActivity(i);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.br_activity_revenue_full_web);
        // Registration comes before the views are bound; the ShareBtn handler checks shareButton
        // for null to cover a message that arrives before markActivityCalled runs.
        EventBusUtil.register(this);
        readIntentExtras();
        markActivityCalled();
    }

    /**
     * Either extra is null when the caller left it out; an empty title keeps the layout's own
     * text, and an empty URL ends the activity.
     */
    private void readIntentExtras() {
        if (this.getIntent() != null) {
            this.webUrl = this.getIntent().getStringExtra(EXTRA_WEB_URL);
            this.webTitle = this.getIntent().getStringExtra(EXTRA_WEB_TITLE);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private void markActivityCalled() {
        this.fullFrameLayout = (RevenueFullFrameLayout) this.findViewById(R.id.revenue_full_framelayout);
        backButton = this.findViewById(R.id.push_share_web_back);
        this.titleText = this.findViewById(R.id.push_share_web_title_text);
        this.shareButton = this.findViewById(R.id.push_web_share);
        if (!TextUtils.isEmpty(webTitle)) {
            this.titleText.setText(webTitle);
        }
        this.findViewById(R.id.customer_online_close).setOnClickListener(this);
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back steps through the page's own history first and closes the screen only when
                // no history is left, while the close button finishes at once.
                if (RevenueFullWebActivity.this.fullFrameLayout.canGoBack()) {
                    RevenueFullWebActivity.this.fullFrameLayout.goBack();
                } else {
                    finish();
                }
            }
        });
        // With no URL there is nothing to show, so the activity finishes and the share button
        // never gets a click handler.
        if (!TextUtils.isEmpty(this.webUrl)) {
            this.fullFrameLayout.loadUrl(this.webUrl);
            this.shareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps are ignored until a ShareBtn message has supplied share data.
                    if (RevenueFullWebActivity.this.shareData != null) {
                        RevenueFullWebActivity.this.share();
                    }
                }
            });
        } else {
            this.finish();
        }
    }

    protected void share() {
        // A link is required, but the image is optional: an empty image_url gives Uri.EMPTY. Any
        // exception while parsing or building the dialog is printed, and then no dialog appears.
        if (this.shareData != null && !TextUtils.isEmpty(this.shareData.link)) {
            LogUtils.b(this.shareData);

            Uri uri = Uri.EMPTY;
            try {
                uri = TextUtils.isEmpty(this.shareData.image_url) ? Uri.EMPTY : Uri.parse(this.shareData.image_url);
                DialogBuild.create(this).setDialogClass(ShareChoiseDialog.class, this.shareData.content, "", uri, this, this.shareData.link, "web_activity").show();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBMessage.ShareBtn msg) {
        if (msg != null && msg.getShareData() != null && this.shareButton != null) {
            this.shareData = msg.getShareData();
            this.shareButton.setVisibility(View.VISIBLE);
        }

    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.customer_online_close) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // The layout is null if onCreate stopped before the views were bound; its web view is
        // destroyed before the activity leaves EventBus.
        if (this.fullFrameLayout != null) {
            this.fullFrameLayout.destroyWebView();
        }
        EventBusUtil.unregister(this);
        super.onDestroy();
    }
}
