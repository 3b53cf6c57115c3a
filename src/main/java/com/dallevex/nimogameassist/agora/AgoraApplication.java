/*
 * Sets up the app's networking, monitoring and logging stack from start. start builds an instance,
 * stores the Application, and init then runs three steps in a fixed order. First it registers the
 * MTP logger, context and monitor hooks. Next it builds the signal configuration, hands it to
 * NSEasy and sets up KLog. Last it gives the WupProtocol service its URL getter and Rx call
 * adapter. The context hook, initSignal and KLog all read the stored application field, so the
 * field must be set before init runs.
 */
package com.dallevex.nimogameassist.agora;

import android.app.Application;
import android.content.Context;

import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.Field;
import com.duowan.monitor.jce.MetricDetail;
import com.duowan.monitor.utility.MonitorThread;
import com.dallevex.data.MonitorReqData;
import com.dallevex.hysignal.listener.HySignalGuidListener;
import com.dallevex.mtp.api.ContextApi;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.api.MonitorApi;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.NSEasy;
import com.dallevex.mtp.hyns.api.NSUserInfoApi;
import com.dallevex.mtp.hyns.hysignal.HalConfigWrapper;
import com.dallevex.mtp.hyns.rx.NSRxCallAdapterFactory;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.mtp.logwrapper.KLogImpl;
import com.dallevex.nimogameassist.common.log.LogManager;
import com.dallevex.nimogameassist.core.util.LanguageProperties;
import com.dallevex.nimogameassist.core.util.SystemUtil;

import java.util.ArrayList;

public class AgoraApplication implements HySignalGuidListener {
    public static final int APP_ID = 123456789;
    public static final int PORT_PRIMARY = 80;
    public static final int PORT_SECONDARY = 81;

    private Application application;
    private static final String SYSTEM_ID = SystemUtil.getSystemId();

    public static void start(Application application, String appId) {
        AgoraApplication app = new AgoraApplication();
        // Assigned before init because the ContextApi callbacks and initSignal dereference this
        // field; a null Application would make them throw.
        app.application = application;
        app.init(appId);
    }

    private void init(String appId) {
        initMtpApis();
        initSignal(appId);
        initWupProtocol();
    }

    private void initMtpApis() {
        MTPApi.setLogger(new KLogImpl());
        MTPApi.setContextApi(new ContextApi() {
            @Override
            public Application getApplication() {
                return application;
            }

            @Override
            public Context getApplicationContext() {
                return application.getApplicationContext();
            }
        });
        MTPApi.setMonitorApi(new MonitorApi() {
            @Override
            public void execute(Runnable r) {
                MonitorThread.execute(r);
            }

            @Override
            public void executeDelayed(Runnable r, long delay) {
                MonitorThread.executeDelayed(r, delay);
            }

            @Override
            public void request(MonitorReqData reqData) {
                ArrayList<Dimension> dimensionList = new ArrayList<>();
                ArrayList<Field> fieldList = new ArrayList<>();
                ArrayList<Dimension> statDimensionList = new ArrayList<>();
                // Each wrapper's a and b go to the Dimension or Field constructor in that order.
                // reqData.b and reqData.d become dimension lists, and reqData.c becomes the field
                // list. If any of the three lists is null, its for-each loop throws
                // NullPointerException.
                for (MonitorReqData.DimensionWrapper p : reqData.b) {
                    dimensionList.add(new Dimension(p.a, p.b));
                }
                for (MonitorReqData.FieldWrapper p : reqData.c) {
                    fieldList.add(new Field(p.a, p.b));
                }
                for (MonitorReqData.DimensionWrapper p : reqData.d) {
                    statDimensionList.add(new Dimension(p.a, p.b));
                }
                new MetricDetail(reqData.a, reqData.e, dimensionList, fieldList, statDimensionList);
            }
        });
    }

    private void initSignal(String appId) {
        // Read once so the builder, NSEasy and the KLog setup all see the same debug flag.
        boolean isDebug = SystemUtil.isDebug();
        NSUserInfoApi.NSUserInfo userInfo = new NSUserInfoApi.NSUserInfo.Builder().build();
        // The builder receives this instance, which is a HySignalGuidListener. The key tag joins a
        // fixed prefix, the current language and the app id with &, falling back to 1028 when
        // appId is null. For a language value of en and an appId of 2000 it yields nimo&en&2000.
        HalConfigWrapper configWrapper = new HalConfigWrapper.Builder(application.getApplicationContext())
                .b(isDebug)
                .a(this)
                .a(userInfo)
                .i(SystemUtil.getSystemId())
                .appKeyTag("nimo&" + LanguageProperties.language.get() + "&" + (appId == null ? "1028" : appId))
                .a(true, false)
                .c();

        NSEasy.a(configWrapper, true, isDebug);

        // Logs go to a klog subfolder of the directory LogManager reports for config 9. Console
        // output and the lower log level are turned on only when isDebug is true; otherwise KLog
        // keeps its own defaults.
        KLog.init(application, LogManager.getLogConfig(9).getFileDirPath() + "/klog");
        if (isDebug) {
            KLog.setConsoleEnabled(true);
            KLog.setLevel(3); //Log.DEBUG
        }
    }

    private void initWupProtocol() {
        // The getter ignores both of its arguments and returns one fixed address for every
        // request. The Rx call adapter factory is then added to the same service instance.
        NS.get(WupProtocol.class).setUrlGetter(new WupProtocol.UrlGetter() {
            @Override
            public String getUrl(String s, String k) {
                return "https://wup.example";
            }
        });
        NS.get(WupProtocol.class).addCallAdapterFactory(new NSRxCallAdapterFactory());
    }

    /**
     * Callback required by HySignalGuidListener; it does nothing with the value it receives.
     */
    @Override
    public void c(String s) {

    }
}
