/*
 * Connects the streamer SDK, AnchorApi, to the app at startup. It installs the beauty filter
 * factory, initialises the anchor application with the app and its debug-channel flag, and hands
 * over region, lifecycle, login and share adapters. It also registers itself as a login observer,
 * so a later login pushes fresh login data and user info into AnchorApi and a logout clears them.
 * onLoginStateChanged only hears changes after initialize has added the observer.
 */
package com.dallevex.nimo.streamer;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.delegate.StreamerInstanceInjector;
import com.dallevex.nimo.initializer.Initializer;
import com.dallevex.nimo.share.ShareDialogFragment;
import com.dallevex.nimo.share.utils.ShareContentBuilder;
import com.dallevex.nimo.share.utils.ShareUtil;
import com.dallevex.nimo.login.LoginSdk;
import com.dallevex.nimo.login.LoginStateObserver;
import com.dallevex.nimo.login.manager.AccountMgr;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimogameassist.api.AnchorApi;
import com.dallevex.nimogameassist.api.login.ILoginApi;
import com.dallevex.nimogameassist.api.share.IShareApi;
import com.dallevex.nimogameassist.bean.response.CutPointListRsp;

public class StreamerInitializer implements Initializer, LoginStateObserver {

    @Override
    public void initialize(Context context) {
        StreamerInstanceInjector.setBeautyKitFilterFactory(new BeautyKitFilterFactory());
        AnchorApi.intAnchorApplication(AppProvider.getApplication(), AppProvider.isDebugChannel());
        // The region is set here once and set again on each login in onLoginStateChanged.
        AnchorApi.setAnchorAttribute(RegionProvider.getRegion());
        AnchorApi.setLifecycleApi(new AnchorLifecycleAdapter());
        // Login changes reach onLoginStateChanged through the app's login observers.
        LoginSdk.INSTANCE.addLoginStateObserver(this);
        AnchorApi.setLoginApi(new ILoginApi() {
            @Override
            public void startLoginActivity(Activity activity) {
                // Auto login is reset before the login page opens. The activity argument is not
                // used, because the page is started by class name from the application context.
                AccountMgr.getInstance().resetAutoLogin();
                PageFly.startPage(NiMoApplication.getContext(), "com.dallevex.nimo.account.ui.LoginActivity");
            }

            @Override
            public String getStreamerUserInfo() {
                // Gson serialises the user info to JSON, the same form that onLoginStateChanged
                // passes to setUserInfo.
                return new Gson().toJson(UserMgr.getInstance().getUserInfo());
            }
        });
        AnchorApi.setShareApi(new IShareApi() {
            @Override
            public void showVideoShareDialog(Activity activity, String hashtag, String language, String content, CutPointListRsp.LiveVideoInfo liveVideoInfo) {
                ShareDialogFragment f = ShareDialogFragment.newInstance(true);
                // The dialog is landscape only when the screenshots string is non-null and
                // non-empty.
                f.setLandscape(!TextUtils.isEmpty(liveVideoInfo.getShowScreenshots()));
                f.setShareLink(hashtag);
                // The share text is the content followed by the hashtags built from the language
                // and the game name.
                f.setShareContent(content + ShareUtil.buildHashtags(language, liveVideoInfo.getGameName()));
                f.setLiveType(liveVideoInfo.getBusinessType());
                f.setVideoId(liveVideoInfo.getResourceId());
                // Dot type 4 gives share type 15, and any other dot type, 1 included, gives share
                // type 8.
                if (liveVideoInfo.getDotType() == 4) {
                    f.setShareType(15);
                } else if (liveVideoInfo.getDotType() == 1) {
                    f.setShareType(8);
                } else {
                    f.setShareType(8);
                }
                // These are static fields, so they hold for any later share until overwritten, and
                // they are set before the dialog is added.
                ShareUtil.pendingShareText = language;
                ShareContentBuilder.Companion.setVideoAuthor(language);
                ShareContentBuilder.Companion.setAnchorName(liveVideoInfo.getGameName());
                ShareContentBuilder.Companion.setVideoName(liveVideoInfo.getTitle());
                // The activity must be an AppCompatActivity, or this cast throws
                // ClassCastException.
                FragmentManager fragmentManager = ((AppCompatActivity)activity).getSupportFragmentManager();
                if (fragmentManager != null) {
                    // commitAllowingStateLoss lets the dialog be added without throwing even if
                    // the activity has already saved its state.
                    fragmentManager.beginTransaction().add(f, ShareDialogFragment.TAG).commitAllowingStateLoss();
                }
            }
        });
    }

    @Override
    public void onLoginStateChanged(int status) {
        // Only status 1 counts as logged in, and any other value is treated as a logout.
        if (status == 1) {
            // 重新设置一些数据
            AnchorApi.setAnchorAttribute(RegionProvider.getRegion());
            // The login data is sent to the SDK as its byte-array form.
            AnchorApi.setLoginData(UserMgr.getInstance().getLoginData().toByteArray());
            com.dallevex.nimogameassist.udb.udbsystem.UserMgr.getInstance().getLoginData();
            AnchorApi.setUserInfo(new Gson().toJson(UserMgr.getInstance().getUserInfo()));
        } else {
            // 登出了，清除一些数据
            AnchorApi.clearLoginData();
        }
    }
}
