/*
 * Configures the React Native layer and then the mini-app SDK for the host app. The React config
 * wires SDK events into the data tracker and names one module package and the activity class. It
 * also supplies a share-dialog factory and the inflated loading and error views, and is handed to
 * ReactInitializer with the Application. The mini-app config then gets delegates that read
 * live-room, user, login and host details on demand. The stored context lets these delegates read
 * orientation and the version later. Any exception from mini-app setup is logged rather than
 * thrown, so the React setup stays in place.
 */
package com.dallevex.nimo.initializer;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.duowan.MidExtComm.UserId;
import com.facebook.react.ReactPackage;
import com.dallevex.hybrid.react.core.IReactModuleRegistry;
import com.dallevex.hybrid.react.core.IReactStateViewCreator;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.rnmodules.NimoRNPackage;
import com.dallevex.nimo.common.rnmodules.ReactUtil;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.share.ShareDialogFragment;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.login.server.bean.UserInfo;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.react.ReactConfig;
import com.dallevex.nimo.react.ReactInitializer;
import com.dallevex.nimo.react.ui.IReactPageCreator;
import com.dallevex.nimo.react.ui.NimoReactActivity;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.oak.miniapp.OAKMiniAppConfig;
import com.dallevex.oak.miniapp.OAKMiniAppSDK;
import com.dallevex.oak.miniapp.delegate.IHostDelegate;
import com.dallevex.oak.miniapp.delegate.ILiveInfoDelegate;
import com.dallevex.oak.miniapp.delegate.ILoginDelegate;
import com.dallevex.oak.miniapp.delegate.IUserIdDelegate;

import huya.com.libcommon.utils.SystemUtil;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RNInitializer implements Initializer {

    /**
     * Set at the start of initialize, before initMiniApp builds the delegates. The delegates read
     * it later for screen orientation and host version.
     */
    private Context context;

    @Override
    public void initialize(Context context) {
        this.context = context;
        // The force-disable handler is isSupportedUrl, which returns false for every url.
        ReactConfig config = ReactConfig.newBuilder().setSdkEventHandler((eventName, params) -> reportDataTrack(eventName, params))
                .setForceDisableModuleHandler(RNInitializer::isSupportedUrl)
                .setModuleRegistry(new IReactModuleRegistry() {
                    @Override
                    public List<Class<? extends ReactPackage>> packages(int id, String name) {
                        // Every module id and name get the same one-element package list.
                        return Collections.singletonList(NimoRNPackage.class);
                    }
                })
                .setPageCreator(new IReactPageCreator() {
                    @Override
                    public Class<? extends Activity> getActivityClass() {
                        return NimoReactActivity.class;
                    }

                    @Override
                    public DialogFragment createShareDialog(String shareContent, String shareLink,
                            String shareViewUrl, String shareTypeStr,  String callbackId) {
                        ShareDialogFragment shareDialogFragment = ShareDialogFragment.newInstance(true);
                        shareDialogFragment.setLandscape(false);
                        shareDialogFragment.setShareContent(shareContent);
                        shareDialogFragment.setShareLink(shareLink);
                        shareDialogFragment.setShareImageUrl(shareViewUrl);
                        // A share type that is non-numeric or null makes parseInt throw, so it
                        // falls back to 0. For example, "3" gives 3 and "abc" gives 0.
                        int intShareType = 0;
                        try {
                            intShareType = Integer.parseInt(shareTypeStr);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        shareDialogFragment.setShareType(intShareType);
                        shareDialogFragment.setUrlShare(true);

                        int intCallbackId = 0;
                        try {
                            // The callback id is round-tripped through int before use as the
                            // source id. For example, "007" becomes "7", and a non-numeric id
                            // becomes "0".
                            intCallbackId = Integer.parseInt(callbackId);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        shareDialogFragment.setSourceId(String.valueOf(intCallbackId));
                        return shareDialogFragment;
                    }
                })
                .setStateViewCreator(new IReactStateViewCreator() {
                    @Override
                    public void attachLoadingView(ViewGroup container) {
                        // inflate with a non-null root attaches the inflated layout directly to
                        // the container.
                        LayoutInflater.from(container.getContext()).inflate(R.layout.common_loading_layout, container);
                    }

                    @Override
                    public void attachErrorView(ViewGroup container) {
                        LayoutInflater.from(container.getContext()).inflate(R.layout.common_loading_no_data_layout, container);
                    }
                })
                .build();

        ReactInitializer.initialize(AppProvider.getApplication(), config);
        try {
            // Failures are logged at info level and not rethrown, so initialize returns normally
            // even when the mini-app SDK cannot start.
            initMiniApp();
        } catch (Exception e) {
            LogUtil.info("dq-mini-app", "initMiniApp error=%s", e);
        }
    }

    private static boolean isSupportedUrl(String url) {
        return false;
    }

    private static void reportDataTrack(String eventName, Map params) {
        // A null or empty params map reaches trackEvent as null, not as an empty map. Otherwise
        // each value is converted with toString, and null values become "".
        Map<String, String> trackerParams = null;
        if (params != null && params.size() > 0) {
            trackerParams = new HashMap<>();
            Set<String> keys = (Set<String>) params.keySet();
            for (String key : keys) {
                Object obj = params.get(key);
                trackerParams.put(key, obj != null ? obj.toString() : "");
            }
        }
        DataTrackerManager.getInstance().trackEvent(eventName, trackerParams);
    }

    private void initMiniApp() {
        OAKMiniAppConfig config = new OAKMiniAppConfig.Builder().setLiveInfoDelegate(new ILiveInfoDelegate() {
            @Override
            public long getRoomId() {
                return LivingRoomManager.getInstance().getRoomId();
            }

            @Override
            public int getGameType() {
                return LivingRoomManager.getInstance().getLiveType();
            }

            @Override
            public int getUid() {
                return (int) LivingRoomManager.getInstance().getAnchorId();
            }

            @Override
            public int getScreenType() {
                // Landscape returns 1, while portrait and undefined orientations return 0. The
                // value is read on each call, so it follows rotation.
                int screenOrientation = context.getResources().getConfiguration().orientation;
                //1：横屏，其他：0
                if (screenOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                    return 1;
                } else {
                    return 0;
                }
            }

            @Override
            public int getGameId() {
                return (int) LivingRoomManager.getInstance().getChannelId();
            }

            @Override
            public int getSourceType() {
                return 6;
            }
        }).setUserIdDelegate(new IUserIdDelegate() {
            @Override
            public UserId getUserId() {
                // Without user info, the token and uid keep the UserId defaults. The user agent is
                // always filled in.
                UserId userId = new UserId();
                UserInfo userInfo = UserMgr.getInstance().getUserInfo();
                if (userInfo != null) {
                    userId.sToken = userInfo.bizToken;
                    userId.lUid = userInfo.udbUserId;
                }
                userId.sHuYaUA = ReactUtil.getUserAgent();
                return userId;
            }
        })
                .setLoginDelegate(new ILoginDelegate() {
                    @Override
                    public boolean isLogin() {
                        return UserMgr.getInstance().isLogin();
                    }

                    @Override
                    public void login(Activity activity, String provider) {
                    }
                })
                .setHostDelegate(new IHostDelegate() {
                    @Override
                    public String getHostVersion() {
                        // The version name comes from the context stored in initialize and is
                        // logged on each call.
                        String versionName = SystemUtil.getVersionName(RNInitializer.this.context);
                        LogUtil.info("dq-mini-app", "versionName=%s", versionName);
                        return versionName;
                    }

                    @Override
                    public String getHostId() {
                        return "nimotv";
                    }

                    @Override
                    public String getBizId() {
                        return "nimotv";
                    }

                    @Override
                    public String getPlatform() {
                        return "adr";
                    }
                }).build();
        // This runs once the config is built, inside the try block in initialize.
        OAKMiniAppSDK.initialize(context, config);
    }
}
