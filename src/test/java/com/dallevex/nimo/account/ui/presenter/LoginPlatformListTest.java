package com.dallevex.nimo.account.ui.presenter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.calnorel.wup.nimo_buss.BaseParam;
import com.calnorel.wup.nimo_buss.ThirdPartyLoginListReq;
import com.calnorel.wup.nimo_buss.ThirdPartyLoginListRsp;
import com.calnorel.wup.nimobase.UserId;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.rx.NSRxCallAdapterFactory;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.nimo.account.ui.view.ILoginView;
import com.dallevex.nimo.base.AppInfoConfig;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.usersystem.bean.PlatformInfo;
import com.duowan.jce.wup.UniPacket;
import com.sun.net.httpserver.HttpServer;
import com.sydarel.bean.ResCheckRegMobile;

import huya.com.network.ns.NimoWupProtocol;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The login page asks the account servant for its sign-in platforms: the list in the answer's JSON
 * reaches the page's view with the platforms the app cannot sign in with left out, and a failed
 * request reaches the view as an error.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoginPlatformListTest {

    private HttpServer server;
    private volatile int serverCode;
    private final BlockingQueue<String> requests = new ArrayBlockingQueue<>(4);
    private final BlockingQueue<Object> results = new ArrayBlockingQueue<>(4);

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void platformListReachesTheViewFilteredAndAFailureAsAnError() throws Exception {
        serve();
        LoginViewModule module = new LoginViewModule();
        module.setView(view());

        module.requestThirdPartyLoginList();
        Object result = await();
        assertEquals("thirdPartyLoginList:1033/BR", requests.take());
        List<?> platforms = (List<?>) result;
        assertEquals(2, platforms.size());
        assertEquals("google", ((PlatformInfo) platforms.get(0)).getType());
        assertEquals("vk", ((PlatformInfo) platforms.get(1)).getType());

        serverCode = 512;
        module.requestThirdPartyLoginList();
        assertEquals("error", await());
    }

    private Object await() throws Exception {
        for (int i = 0; i < 200 && results.isEmpty(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return results.poll();
    }

    private ILoginView view() {
        return new ILoginView() {
            @Override
            public void onPlatformsLoaded(List<Object> list) {
            }

            @Override
            public void onAccountLoginError(int errorCode, String msg) {
            }

            @Override
            public void onPhoneLoginError(int errorCode, String msg) {
                results.add("error");
            }

            @Override
            public void showMessage(String msg) {
            }

            @Override
            public void onLoginSuccess() {
            }

            @Override
            public void hideLoading() {
            }

            @Override
            public void onPlatformInfoLoaded(List<Object> list) {
                results.add(list);
            }

            @Override
            public void onMobileChecked(ResCheckRegMobile resCheckRegMobile, String areaCode, String mobile,
                                        int errCode, String des) {
            }
        };
    }

    private void serve() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            UniPacket request = new UniPacket(true);
            request.decode(exchange.getRequestBody().readAllBytes());
            ThirdPartyLoginListReq in = request.getByClass("tReq", new ThirdPartyLoginListReq());
            requests.add(request.getFuncName() + ":" + in.lcid + "/" + in.countryCode);
            UniPacket answer = new UniPacket(true);
            answer.useVersion3();
            answer.setServantName(request.getServantName());
            answer.setFuncName(request.getFuncName());
            answer.put("", serverCode);
            answer.put("tRsp", new ThirdPartyLoginListRsp(1, in.countryCode,
                    "[{\"type\":\"google\",\"sort\":1},{\"type\":\"qq\",\"sort\":2},{\"type\":\"vk\",\"sort\":3}]", 1));
            byte[] bytes = answer.encode();
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();

        NiMoAppApi.setApplication(RuntimeEnvironment.getApplication());
        NiMoAppApi.setAppInfoConfig(new AppInfoConfig() {
            public UserId getUserId() { return new UserId(); }
            public String getChannelName() { return ""; }
            public int getPlatformId() { return 0; }
            public String getLcid() { return "1033"; }
            public String getRegionCode() { return "BR"; }
            public String getLanguageId() { return "1033"; }
            public String getLocationCode() { return "BR"; }
            public BaseParam getBaseParam() { return new BaseParam(); }
        });
        NimoWupProtocol protocol = new NimoWupProtocol();
        NS.setProtocol(WupProtocol.class, protocol);
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        protocol.setUrlGetter(new WupProtocol.UrlGetter() {
            @Override
            public String getUrl(String servantName, String funcName) {
                return url;
            }
        });
        protocol.addCallAdapterFactory(new NSRxCallAdapterFactory());
    }
}
