/*
 * Defines one startup task, created with whatever dependencies its caller passes, that prepares
 * component features. It initializes ComponentFeatureManager and the IM SDK, then registers twelve
 * implementation classes with FeatureManager and looks up seven feature interfaces. Last, it hooks
 * three callbacks into ComponentFeatureManager: H5 page jumps, sharing and data reports. Every
 * implementation class is added before the first getFeature call, so the lookups run with all of
 * them registered.
 */
package com.dallevex.nimo.initializer.tasks;

import android.content.Context;
import android.text.TextUtils;

import com.dallevex.nimo.IPersonalRepository;
import com.dallevex.nimo.baseapi.data.DataReportEvent;
import com.dallevex.nimo.baseapi.manager.ComponentFeatureManager;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.component.anchorcenter_impl.impl.AnchorCenterApiImpl;
import com.dallevex.nimo.component.libstartup.InitializerTask;
import com.dallevex.nimo.component.rank_api.IMysteryApi;
import com.dallevex.nimo.component.rank_api.IRankApi;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.featureapi.impl.GiftPanelImpl;
import com.dallevex.nimo.featureapi.impl.ImApiService;
import com.dallevex.nimo.featureapi.impl.JumpShareImpl;
import com.dallevex.nimo.featureapi.impl.LiveApiImpl;
import com.dallevex.nimo.featureapi.impl.LoginSdkApiImpl;
import com.dallevex.nimo.featureapi.impl.MusicApiImpl;
import com.dallevex.nimo.featureapi.impl.NiMoCrashDebugFeatureImpl;
import com.dallevex.nimo.featureapi.impl.PersonalApiImpl;
import com.dallevex.nimo.featureapi.impl.PersonalRepositoryApiImpl;
import com.dallevex.nimo.featureapi.impl.PublicApiScreenImpl;
import com.dallevex.nimo.featureapi.impl.RankApiImpl;
import com.dallevex.nimo.gift.api.IGiftEvent;
import com.dallevex.nimo.impl.CommonFeatureImpl;
import com.dallevex.nimo.impl.FeatureManager;
import com.dallevex.nimo.live_api.ILiveApi;
import com.dallevex.nimo.login.api.ui.ILoginSdkApi;
import com.dallevex.nimo.mystery.MysteryApiImpl;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.view.IPersonal;

public class ComponentFeatureInitialTask extends InitializerTask {
    public ComponentFeatureInitialTask(Context context, InitializerTask... initializerTasks) {
        super(context, "ComponentFeatureInitialTask");

        addDependencies(initializerTasks);
    }

    @Override
    protected void performInit(Context context) {
        //初始化Feature Manager
        ComponentFeatureManager.init(AppProvider.getApplication());

        // The IM SDK starts after the feature manager is set up and before any feature class is
        // registered.
        ImApiService.INSTANCE.initImSdk();

        //增加Feature实现类
        FeatureManager.addFeatureImplClass(CommonFeatureImpl.class);
        FeatureManager.addFeatureImplClass(NiMoCrashDebugFeatureImpl.class);
        FeatureManager.addFeatureImplClass(LiveApiImpl.class);
        FeatureManager.addFeatureImplClass(GiftPanelImpl.class);
        FeatureManager.addFeatureImplClass(LoginSdkApiImpl.class);
        FeatureManager.addFeatureImplClass(AnchorCenterApiImpl.class);
        FeatureManager.addFeatureImplClass(RankApiImpl.class);
        FeatureManager.addFeatureImplClass(MusicApiImpl.class);
        FeatureManager.addFeatureImplClass(MysteryApiImpl.class);
        FeatureManager.addFeatureImplClass(PersonalApiImpl.class);
        FeatureManager.addFeatureImplClass(PersonalRepositoryApiImpl.class);
        FeatureManager.addFeatureImplClass(PublicApiScreenImpl.class);

        //触发feature实现类的初始化
        FeatureManager.getFeature(IGiftEvent.class);//礼物事件交互Feature
        // The results of these lookups are discarded. Only seven interfaces are requested, fewer
        // than the twelve classes registered above.
        FeatureManager.getFeature(ILoginSdkApi.class);
        FeatureManager.getFeature(ILiveApi.class);
        FeatureManager.getFeature(IRankApi.class);
        FeatureManager.getFeature(IMysteryApi.class);
        FeatureManager.getFeature(IPersonal.class);
        FeatureManager.getFeature(IPersonalRepository.class);

        // H5 jump requests go through openBrowserUrl, which ignores empty URLs.
        ComponentFeatureManager.registerJumpH5((url,title)->ComponentFeatureInitialTask.openBrowserUrl(url,title));

        ComponentFeatureManager.registerJumpShare(new JumpShareImpl());
        // Data report events from components are forwarded to DataTrackerManager through
        // reportDataEvent.
        ComponentFeatureManager.registerDataReportListener(event -> reportDataEvent(event));

    }

    /**
     * TextUtils.isEmpty is true for both null and "", so neither opens a page. The title is passed
     * unchecked, and the page opens with AppProvider's application context.
     */
    private static void openBrowserUrl(String url,String title) {
        if (!TextUtils.isEmpty(url)){
            WebBrowserActivity.open(AppProvider.getContext(), url, title);
        }
    }

    /**
     * A null event is dropped. Otherwise isSync() chooses the call; for example, a sync event
     * named "x" becomes trackAll("x", params), and an async one becomes track("x", params).
     */
    private static void reportDataEvent(DataReportEvent event) {
        if (event!=null){
            if (event.isSync()){
                DataTrackerManager.getInstance().trackAll(event.getEventName(), event.getParams());
            }else {
                DataTrackerManager.getInstance().track(event.getEventName(), event.getParams());
            }
        }
    }
}
