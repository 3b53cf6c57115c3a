/*
 * Builds the About screen: version and website text, rows that open article pages in
 * WebBrowserActivity, a log upload on logo taps in test channels, and a hidden gesture that leads
 * to DebugPasswordActivity. initViewsAndEvents wires every handler once, and onResume refreshes a
 * debug-region line. The gesture keeps its progress in fields shared by a touch listener, a click
 * listener, a delayed reset task and onPause.
 */
package com.dallevex.nimo.usersystem.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dallevex.mtp.feedback.FeedbackManager;
import com.dallevex.mtp.feedback.api.IProgressListener;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.homepage.util.RegionHelper;
import com.dallevex.nimo.usersystem.debug.DebugPasswordActivity;

import huya.com.libcommon.config.BuildChannel;
import huya.com.libcommon.eventbus.entity.EventCenter;
import huya.com.libcommon.log.LogManager;
import huya.com.libcommon.manager.file.SharedPreferenceManager;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.BroadcasterUtil;
import huya.com.libcommon.utils.Constant;
import huya.com.libcommon.utils.LanguageUtil;
import huya.com.libcommon.utils.ResourceUtils;
import huya.com.libcommon.utils.VersionUtil;
import huya.com.libcommon.view.ui.BaseActivity;
import huya.com.libdatabase.bean.Region;

/**
 * @Description : "关于我们"页面
 */
public class AboutActivity extends BaseActivity {
    @BindView(R.id.tv_version)
    TextView mTvVersion;
    @BindView(R.id.tv_website)
    TextView mTvWebsite;
    @BindView(R.id.tv_Community_treaty)
    TextView tvCommunityTreaty;
    @BindView(R.id.tv_privacy_agreement)
    TextView tvPrivacyAgreement;
    @BindView(R.id.tv_live_open_agreement)
    TextView tvLiveOpenAgreeMent;

    @BindView(R.id.view_debug_switch)
    View view_debug_switch;

    @BindView(R.id.tv_debug_region)
    TextView tvDebugRegion;
    @BindView(R.id.logo)
    ImageView logo;

    private ImageView backButton ;
    private TextView titleView ;
    @Override
    protected boolean addFragmentToBack() {
        return false;
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_about;
    }

    @Override
    protected int getCustomToolBar() {
        return R.layout.mine_toolbar_personal;
    }

    @Override
    protected void onNetworkConnected(int type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void initViewsAndEvents() {
         // The back button and title are looked up on mToolbar, not bound with @BindView like the
         // views above.
         backButton = (ImageView) mToolbar.findViewById(R.id.iv_toolbar_back);
         backButton.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View view) {
                 finish();
             }
         });
         titleView = (TextView) mToolbar.findViewById(R.id.tv_toolbar_title);
         titleView.setText(ResourceUtils.getString(R.string.mine_about));


        // The text is the version label, then the version name, an underscore and the version
        // code; a name of 1.2.3 with code 45 ends in "1.2.3_45".
        mTvVersion.setText(ResourceUtils.getString(R.string.version) + VersionUtil.getLocalName(NiMoApplication.getContext()) + "_" + VersionUtil.getVersionCode(NiMoApplication.getContext()));
        mTvWebsite.setText(ResourceUtils.getString(R.string.official_website) + ":" + " www.streamsite.example");

        tvCommunityTreaty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("url", Constant.WEB_ARTICLE_STATIC_URL + LanguageUtil.getAppLanguageId() + "/community_guidance.html");
                bundle.putString("title", "");
                readyGo(WebBrowserActivity.class, bundle);
            }
        });
        tvPrivacyAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Unlike the community link, this path uses a fixed segment instead of the app
                // language id, so it does not change with language.
                bundle.putString("url", Constant.WEB_ARTICLE_STATIC_URL + "1033/privacy_policy.html");
                bundle.putString("title", "");
                readyGo(WebBrowserActivity.class, bundle);
            }
        });
        // Without broadcaster integration the agreement row gets no listener and is set to GONE,
        // so it takes no space.
        if (BroadcasterUtil.getInstance().isNimoBroadcasterIntegrated()) {
            tvLiveOpenAgreeMent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The region code is read at click time and appended as the _country query
                    // value, so it matches the region current at that moment.
                    String webUrl = Constant.HOST_PROTOCOL_URL + "default/hostprotocol.html?_country=" + RegionHelper.getInstance().getCurrentRegion().getRegionCode();
                    Bundle bundle = new Bundle();
                    bundle.putString("url", webUrl);
                    bundle.putString("title", "");
                    readyGo(WebBrowserActivity.class, bundle);
                }
            });
        }else {
            tvLiveOpenAgreeMent.setVisibility(View.GONE);
        }

        logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only test-environment channels upload logs; in other channels a tap does
                // nothing. Progress and failure are only written to the error log.
                if(BuildChannel.isTestEnvironmentChannel()){
                    FeedbackManager.getInstance().submitFeedback("click Feedback", "app log report", "log", null, new IProgressListener() {
                        @Override
                        public void onProgress(long finishedSize, long totalSize) {
                           LogManager.e("uploadLog" ,"onProgress finishedSize=" + finishedSize + ",totalSize=" + totalSize) ;
                        }

                        @Override
                        public void onFail(String errorMsg) {
                            LogManager.e("uploadLog" ,"onFail errorMsg=" + errorMsg) ;
                        }
                    }) ;
                }
            }
        });
        initDebugSwitch();
    }

    /**
     * Gesture state is shared by the touch listener, the click listener, the reset task and
     * onPause. All of them run on the main thread, so no locking is needed.
     */
    boolean tapTimeout = false;
    float touchDownX = 0, touchUpX = 0;
    int tapCount;
    /**
     * Ends the gesture window. It runs 2000 ms after the first swipe, zeroes the count and sets
     * tapTimeout, which blocks the click branch until a new first swipe clears it.
     */
    Runnable resetTapCountTask = new Runnable() {
        @Override
        public void run() {
            tapCount = 0;
            tapTimeout = true;
        }
    };

    @Override
    protected void onPause() {
        super.onPause();
        // Cancels any pending reset and restores the start state, so a gesture begun before
        // leaving the screen cannot complete after coming back.
        tapTimeout = false;
        view_debug_switch.removeCallbacks(resetTapCountTask);
        tapCount = 0;
    }

    private void initDebugSwitch() {
        view_debug_switch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    touchDownX = event.getX();
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    touchUpX = event.getX();
                    // Only a rightward drag of more than 100 pixels counts. Taps and leftward
                    // drags leave the count unchanged, and swipes alone raise it to at most 3.
                    if (touchUpX - touchDownX > 100) {
                        if (tapCount < 3) tapCount++;
                        // Only the first swipe of a sequence clears tapTimeout and posts the
                        // reset, so the window is measured from that swipe.
                        if (tapCount == 1) {
                            tapTimeout = false;
                            view_debug_switch.postDelayed(resetTapCountTask, 2000);
                        }
                    }
                }
                // Returning false passes the event on to the view's own handling, which lets the
                // click listener below run as well.
                return false;
            }
        });
        view_debug_switch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks add to the count only once it has reached 3. For example, three swipes
                // give 3, and four counted clicks then give 7.
                if (tapCount >= 3) {
                    tapCount++;
                }
                // Reaching 7 before the reset fires cancels the reset, zeroes the count and opens
                // the password screen.
                if (tapTimeout == false && tapCount >= 7) {
                    view_debug_switch.removeCallbacks(resetTapCountTask);
                    tapCount = 0;
                    Intent intent = new Intent(AboutActivity.this, DebugPasswordActivity.class);
                    startActivity(intent);
                }
            }
        });

    }


    private void updateDebugRegionText() {
        // The flag defaults to false, so the debug line stays hidden unless country_debug was set.
        boolean debug = SharedPreferenceManager.ReadBooleanPreferences(
                "user_country_preference",
                "country_debug", false);
        if (debug) {
            tvDebugRegion.setVisibility(View.VISIBLE);
            Region region = RegionHelper.getInstance().getCurrentRegion();
            String debugInfo = "Debug模式下当前国家："
                    + region.getBdRegionName()
                    + "," + "国家码：" + region.getRegionCode()
                    + "," + "内容语言（手动选过的以选的为准）：" + region.getFinalLan();
            tvDebugRegion.setText(debugInfo);
        } else {
            tvDebugRegion.setVisibility(View.GONE);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing here, not in initViewsAndEvents, makes the debug line follow the flag each
        // time the screen returns to the front.
        updateDebugRegionText();
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

}
