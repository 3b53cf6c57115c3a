/*
 * The about screen. initView sets the toolbar title, the version line and the contact texts, wires
 * six list cells to open pages in the in-app browser, and shows a log upload entry only in
 * debuggable builds. The logo carries two hidden gestures: five clicks reveal device ids, and a
 * swipe-then-click sequence opens a debug password page. That sequence shares tapCount and
 * unlockTimedOut with a delayed reset task and with onPause, which clear it. The @BindView fields
 * are filled by AboutActivity_ViewBinding.
 */
package com.dallevex.nimo.mine.ui;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.mtp.feedback.FeedbackManager;
import com.dallevex.mtp.feedback.api.IProgressListener;
import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.commons.base.BaseActivityKt;
import com.dallevex.nimo.commons.views.widget.ItemCellView;
import com.dallevex.nimo.config.AppConfig;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;
import com.dallevex.nimo.utils.VersionUtil;

import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.log.utils.NiMoLogUtils;
import huya.com.libcommon.utils.Constant;
import huya.com.network.manager.RetrofitManager;

public class AboutActivity extends BaseActivityKt {


    private ImageView backButton;
    private TextView titleText;
    @BindView(com.dallevex.nimo.R.id.tv_version)
    TextView mTvVersion;
    @BindView(com.dallevex.nimo.R.id.tv_mid)
    TextView mTvMid;

    @BindView(com.dallevex.nimo.R.id.tv_website)
    TextView mTvWebsite;

    @BindView(com.dallevex.nimo.R.id.tv_email_1)
    TextView mTvEmail;




    @BindView(com.dallevex.nimo.R.id.logo)
    ImageView logo;
    @BindView(com.dallevex.nimo.R.id.iv_logo_2)
    ImageView iv_logo_2;

    /**
     * Counts logo clicks toward the id reveal and is reset to 0 each time the ids are shown.
     */
    int clickCount = 0;
    /**
     * Takes values 0 to 3 from swipes on the logo; only clicks push it past 3, and 7 opens the
     * debug page.
     */
    int tapCount = 0;
    /**
     * Set once the 2000 ms window ends; it blocks the unlock until the next first swipe clears it.
     */
    boolean unlockTimedOut = false;
    /**
     * X positions of the last touch down and up on the logo, in the view's own pixel coordinates.
     */
    float downX = 0;
    float upX = 0;
    @BindView(com.dallevex.nimo.R.id.activity_about_btn1)
    ItemCellView about_btn1;
    @BindView(com.dallevex.nimo.R.id.activity_about_btn2)
    ItemCellView about_btn2;
    @BindView(com.dallevex.nimo.R.id.activity_about_btn3)
    ItemCellView about_btn3;
    @BindView(com.dallevex.nimo.R.id.activity_about_btn4)
    ItemCellView about_btn4;
    @BindView(com.dallevex.nimo.R.id.activity_about_btn5)
    ItemCellView about_btn5;
    @BindView(com.dallevex.nimo.R.id.activity_about_btn6)
    ItemCellView about_btn6;

    @BindView(com.dallevex.nimo.R.id.tv_report_log)
    TextView tvReportLog;


    /**
     * Posted 2000 ms after the first swipe; when it runs, the sequence is over and must start
     * again from zero swipes.
     */
    Runnable resetTapRunnable = new Runnable() {
        @Override
        public void run() {
            tapCount = 0;
            unlockTimedOut = true;
        }
    };

    /**
     * Returning false leaves the long press on iv_logo_2 unconsumed.
     */
    private static boolean handleLongClick(View view) {
        return false;
    }


    @Override
    protected int getLayoutId() {
        return com.dallevex.nimo.R.layout.activity_about;
    }

    @Override
    protected void initView() {
        backButton = ((ImageView) toolbar.findViewById(2131297613));
        backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

        titleText = ((TextView) toolbar.findViewById(2131300020));
        titleText.setText(ResourceUtils.getString2(R.string.mine_about));

        // Builds the label, then versionName and versionCode joined by an underscore; for example
        // name 1.2.3 and code 45 give the label followed by 1.2.3_45.
        String sversionName = ResourceUtils.getString2(R.string.version) + VersionUtil.getVersionName(CommonApplication.getContext()) + "_" + VersionUtil.getVersionCode(CommonApplication.getContext());

        mTvVersion.setText(sversionName);
        mTvWebsite.setText(ResourceUtils.getString2(R.string.official_website) + ": www.streamsite.example");
        mTvEmail.setText(ResourceUtils.getString2(R.string.mail) + ": feedback@streamsite.example");

        about_btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The region's language code is sent as the _country query parameter of the user
                // protocol page.
                String url = Constant.WEB_ARTICLE_STATIC_URL + "default/userprotocol.html?_country=" + RegionProvider.getLanguageCode();
                openWebPage(url);
            }
        });

        about_btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = Constant.WEB_ARTICLE_STATIC_URL + "1033/privacy_policy.html";
                openWebPage(url);
            }
        });

        about_btn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = Constant.HOST_PROTOCOL_URL + "default/hostprotocol.html?_country=" + RegionProvider.getLanguageCode();
                openWebPage(url);
            }
        });

        about_btn4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = (String) AppConfig.copyrightUrl.getValue();
                openWebPage(url);
            }
        });

        about_btn5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page gets the current language and a theme flag: 2 while night mode is on, 1
                // otherwise.
                String url = Constant.WEB_ARTICLE_SALE_URL + "?_lang=" + LanguageUtil.getCurrentLanguage() + "&_theme=" + (NightShiftManager.getInstance().isNightMode() ? 2 : 1);
                openWebPage(url);
            }
        });

        about_btn6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = Constant.WEB_ARTICLE_STATIC_URL + LanguageUtil.getCurrentLanguage() + "/community_guidance.html";
                openWebPage(url);
            }
        });

        // The log upload entry exists only in debuggable builds; elsewhere it is removed from
        // layout with GONE.
        if (AppProvider.isDebuggable()) {
            tvReportLog.setVisibility(View.VISIBLE);
            tvReportLog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Nothing in this screen makes the entry clickable again, so each visit can
                    // start at most one upload from it.
                    tvReportLog.setClickable(false);
                    ToastUtil.showShortText("正在上传日志");
                    // Both failure callbacks and a progress report that reaches the total delete
                    // the local feedback log; success and the size-too-large case leave it in
                    // place.
                    FeedbackManager.getInstance().sendFeedback("click Feedback", "测试上报", "log", null, new IProgressListener() {
                        @Override
                        public void onFail(String errorMsg) {
                            LogUtil.error("uploadLog", "onFail errorMsg=" + errorMsg);
                            NiMoLogUtils.deleteFeedBackLog();
                        }

                        @Override
                        public void onFail(int code, String errorMsg) {
                            LogUtil.error("uploadLog", "onFail errorMsg=" + errorMsg + ", code=" + code);
                            NiMoLogUtils.deleteFeedBackLog();
                        }

                        @Override
                        public void onProgress(long finishedSize, long totalSize) {
                            LogUtil.error("uploadLog", "onProgress finishedSize=" + finishedSize + ",totalSize=" + totalSize);
                            // Treats finishedSize at or above totalSize as done, so a report of 0
                            // of 0 also deletes the log.
                            if (finishedSize >= totalSize) {
                                NiMoLogUtils.deleteFeedBackLog();
                            }
                        }

                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onLogFileSizeTooLarge(long size) {
                            LogUtil.error("uploadLog", "onLogFileSizeTooLarge=" + size);
                        }
                    });
                }
            });
        } else {
            tvReportLog.setVisibility(View.GONE);
        }

        iv_logo_2.setOnLongClickListener(AboutActivity::handleLongClick);

        setupLogoListeners();
    }

    private void setupLogoListeners() {
        logo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                // Only DOWN and UP matter: the down position is kept so the up can measure how far
                // the finger moved.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    downX = event.getX();
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    upX = event.getX() ;
                    // A swipe counts only if the finger moved right by more than 100 px; for
                    // example down at 20 and up at 150 gives 130 and counts, while a leftward move
                    // never does.
                    if (upX - downX > 100) {
                        if (tapCount < 3) {
                            tapCount ++;
                        }
                        // The first swipe clears the timeout flag and opens the 2000 ms window in
                        // which the rest of the sequence must happen.
                        if (tapCount == 1) {
                            unlockTimedOut = false;
                            logo.postDelayed(resetTapRunnable, 2000);
                        }
                    }
                }
                // Returning false lets the view carry on with its own touch handling, so the click
                // listener below still runs.
                return false;
            }
        });
        logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Post-increment: clicks one to four see 0 to 3, the fifth sees 4, shows the ids
                // and resets the counter to 0.
                if (clickCount ++ >= 4){
                    mTvMid.setVisibility(View.VISIBLE);
                    String mid = "mid: " + CommonUtil.getAndroidId() + "\nguid: " + RetrofitManager.getSGUID();
                    mTvMid.setText(mid);
                    clickCount = 0;
                }

                // Clicks add to tapCount only after three swipes have brought it to 3.
                if (tapCount >= 3){
                    tapCount ++;
                }

                // For example, three swipes followed by four clicks reach 7 before the reset runs;
                // the pending reset is removed and the count cleared before the router opens the
                // page by class name, and any exception from the router is only printed.
                if (!unlockTimedOut && tapCount >= 7){
                    logo.removeCallbacks(resetTapRunnable);
                    tapCount = 0;
                    try {
                        PageFly.startPage(AboutActivity.this,"com.dallevex.nimo.mine.ui.debug.DebugPasswordActivity");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * The browser page gets the address under url and an empty title.
     */
    private void openWebPage(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("title", "");
        navigateTo(WebBrowserActivity.class, bundle);
    }



    @Override
    protected void onPause() {
        super.onPause();

        // 在Activity被暂停时移除Runnable
        unlockTimedOut = false;
        // Resetting here means a sequence begun before the pause has to start over with three
        // swipes after resuming.
        logo.removeCallbacks(resetTapRunnable);
        tapCount = 0;
    }

    @Override
    protected int getToolbarLayoutId() {
        return 2131493617;
    }
}
