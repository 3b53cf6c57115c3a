/*
 * Builds the network-service configuration. A Builder collects a Retrofit instance, a transporter
 * and an ordered list of (base URL, protocol class) pairs, and the constructor registers each
 * pair. Registration fetches the protocol instance from NS and wires it by its runtime type.
 * Wup-style and unipacket-style protocols get a URL getter that returns the pair's base URL for
 * every servant and function, plus the shared transporter, while Retrofit protocols get a loader
 * that returns the shared Retrofit. The NimoWupProtocol path also installs a result-code filter
 * built from SpecialServerCode and routes response errors to onRspError, which forwards security
 * codes to a listener set later through setSecurityBusiListener. createHalConfig is a separate
 * static factory for the signalling configuration.
 */
package huya.com.network.ns;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.NSProtocol;
import com.dallevex.mtp.hyns.NSTransporter;
import com.dallevex.mtp.hyns.api.NSUserInfoApi;
import com.dallevex.mtp.hyns.hysignal.HalConfigWrapper;
import com.dallevex.mtp.hyns.retrofit.RetrofitProtocol;
import com.dallevex.mtp.hyns.rx.NSRxCallAdapterFactory;
import com.dallevex.mtp.hyns.wup.UnipacketProtocol;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.GsonUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.calnorel.wup.nimobase.SecurityInfo;

import huya.com.network.api.SpecialServerCode;
import huya.com.network.listener.SecurityBusiListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Retrofit;

public class NSConfig {

    /**
     * Handed out by every Retrofit loader created in registerNSProtocol, whatever base URL the
     * loader is asked for.
     */
    private final Retrofit mRetrofit;
    /**
     * Classes registered so far, in registration order; a NimoWupProtocol registration adds two
     * entries, WupProtocol.class and then its own class, and duplicates are not filtered.
     */
    private final List<Class<? extends NSProtocol>> mSupportProtocol = new ArrayList<>();
    private NSTransporter mTransporter;
    private static final Gson gson = new Gson();
    /**
     * Stays null until setSecurityBusiListener is called; while it is null, onRspError ignores
     * every error, so error responses that arrive before that call are dropped.
     */
    private SecurityBusiListener securityBusiListener;

    /**
     * The fields must be assigned before initNSProtocol runs, because registration copies
     * mTransporter into each protocol at that moment.
     */
    private NSConfig(Builder builder) {
        mRetrofit = builder.retrofit;
        mTransporter = builder.transporter;
        initNSProtocol(builder.supportProtocol);
    }

    /**
     * 注册NSProtocol对象
     */
    private void initNSProtocol(List<SupportProtocol> supportProtocols) {
        // Pairs are registered in the order they were added to the Builder; an empty list
        // registers nothing.
        for (SupportProtocol supportProtocol : supportProtocols) {
            registerNSProtocol(supportProtocol.baseUrl, supportProtocol.protocolCls);
        }
    }

    /**
     * 注册NSProtocol，如果是WUP协议，设置其UrlGetter
     */
    private void registerNSProtocol(final String baseUrl, Class<? extends NSProtocol> protocolCls) {
        // NS supplies the instance for the class and the instanceof chain below picks the wiring;
        // a protocol that matches no branch is still recorded as supported, with no configuration.
        NSProtocol protocol = NS.getProtocol(protocolCls);
        if (protocol instanceof NimoWupProtocol) {
            // Also registers the instance under WupProtocol.class, so lookups by that base class
            // get this same configured object.
            NS.setProtocol(WupProtocol.class, (NimoWupProtocol) protocol);
            mSupportProtocol.add(WupProtocol.class);
            ((NimoWupProtocol) protocol).setUrlGetter(new WupProtocol.UrlGetter() {
                @Override
                public String getUrl(String servantName, String funcName) {
                    // Every servant and function resolve to the same base URL captured from the
                    // SupportProtocol entry, which may be null.
                    return baseUrl;
                }
            });
            ((NimoWupProtocol) protocol).setTransporter(mTransporter);
            ((NimoWupProtocol) protocol).addCallAdapterFactory(new NSRxCallAdapterFactory());
            // Loaded before the code filter is installed, since the filter reads
            // SpecialServerCode.nimouiMap and nimojavaui on each response.
            SpecialServerCode.loadCode();
            ((NimoWupProtocol) protocol).setOnWupCodeParse(new WupProtocol.OnWupCodeParse() {
                @Override
                public boolean isReturnOnResponse(String servantName, String funcName, int code) {
                    // Returns true only for a known servant. For nimoui or nimojavaui the function
                    // must map to exactly this code: a function mapped to 5 passes with code 5 but
                    // not with 6. For xyzui any code of zero or more passes. Null names, unknown
                    // servants and unmapped functions return false.
                    if (servantName != null && funcName != null) {
                        if ("nimoui".equals(servantName)) {
                            Integer integer = SpecialServerCode.nimouiMap.get(funcName);
                            if (integer != null && code == integer) {
                                return true;
                            }
                        } else if ("nimojavaui".equals(servantName)) {
                            Integer integer = SpecialServerCode.nimojavaui.get(funcName);
                            if (integer != null && code == integer) {
                                return true;
                            }
                        } else if ("xyzui".equals(servantName)) {
                            if (code >= 0) {
                                return true;
                            }
                        }
                    }
                    return false;
                }
            });
            ((NimoWupProtocol) protocol).setOnRspErrorListener((servantName, funcName, code, rsp)
                    -> onRspError(servantName, funcName, code, rsp));
        } else if (protocol instanceof UnipacketProtocol) {
            ((UnipacketProtocol) protocol).setUrlGetter(new UnipacketProtocol.UrlGetter() {
                @Override
                public String getUrl(String servantName, String funcName) {
                    return baseUrl;
                }
            });
            ((UnipacketProtocol) protocol).setTransporter(mTransporter);
        } else if (protocol instanceof RetrofitProtocol) {
            ((RetrofitProtocol) protocol).setOnRetrofitLoader(new RetrofitProtocol.OnRetrofitLoader() {
                @Override
                public Retrofit onLoad(String baseUrl) {
                    // The baseUrl argument is ignored: one shared Retrofit serves all URLs, and it
                    // is null if the Builder never received one.
                    return mRetrofit;
                }
            });
        } else if (protocol instanceof NimoUnipacketProtocol) {
            ((NimoUnipacketProtocol) protocol).setUrlGetter(new UnipacketProtocol.UrlGetter() {
                @Override
                public String getUrl(String servantName, String funcName) {
                    return baseUrl;
                }
            });
            ((NimoUnipacketProtocol) protocol).setOnWupCodeParse(new NimoUnipacketProtocol.OnWupCodeParse() {
                @Override
                public boolean isReturnOnResponse(String servantName, String funcName, int code) {
                    // Any non-negative code with both names present is accepted, so in
                    // NimoUnipacketMethod.read only a negative code, or a missing name, leads to a
                    // WupError.
                    if (servantName != null && funcName != null && code >= 0) {
                        return true;
                    }
                    return false;
                }
            });
            ((NimoUnipacketProtocol) protocol).setTransporter(mTransporter);
        }
        // Reached for every branch, including types that matched none.
        mSupportProtocol.add(protocolCls);
    }

    public List<Class<? extends NSProtocol>> getSupportProtocol() {
        // Returns the internal list itself, so changes made by the caller alter what
        // isProtocolSupport reports.
        return mSupportProtocol;
    }

    public boolean isProtocolSupport(Class<? extends NSProtocol> cls) {
        // Matches by class equality against the list; after a NimoWupProtocol registration, both
        // WupProtocol.class and the concrete class report true.
        return mSupportProtocol.contains(cls);
    }

    public void setSecurityBusiListener(SecurityBusiListener securityBusiListener) {
        this.securityBusiListener = securityBusiListener;
    }

    private void onRspError(String servantName, String funcName, int code, Object rsp) {
        // Checked before logging, so nothing is logged while no listener is set.
        if (securityBusiListener == null) {
            return;
        }
        LogUtil.debugWithTag("NSConfig", "funcName: "+ funcName +" ; code: " + code + "; rsp: " + rsp);
        if (rsp == null) {
            return;
        }
        // codes 161 and 162 carry security info for the listener
        if (code == 161 || code == 162) {
            // The response object is serialised to a JSON tree with the shared Gson and read back
            // field by field, so rsp must serialise to a JSON object or getAsJsonObject throws.
            JsonObject jsonRsp = gson.toJsonTree(rsp).getAsJsonObject();
            String sErrMsg = GsonUtil.getString(jsonRsp, "sErrMsg");
            // tSecurityInfo is converted to SecurityInfo through GsonUtil; the listener then
            // receives the code, the sErrMsg text and this object.
            SecurityInfo securityInfo = (SecurityInfo) GsonUtil.fromJsonElement(jsonRsp.get("tSecurityInfo"), SecurityInfo.class);
            securityBusiListener.onSecurity(code, sErrMsg, securityInfo);
        }
    }

    /**
     * One Builder entry: a base URL, possibly null, paired with the protocol class to register
     * under it.
     */
    private static class SupportProtocol {
        private String baseUrl;
        private Class<? extends NSProtocol> protocolCls;

        public SupportProtocol(String baseUrl, Class<? extends NSProtocol> protocolCls) {
            this.baseUrl = baseUrl;
            this.protocolCls = protocolCls;
        }
    }

    public static final class Builder {

        private Retrofit retrofit;
        private NSTransporter transporter;
        private final List<SupportProtocol> supportProtocol;

        public Builder() {
            this.supportProtocol = new ArrayList<>();
        }

        /**
         * Entries keep insertion order and are registered in that order by build; the same class
         * can be added more than once.
         */
        public Builder addSupportProtocol(@Nullable String url, Class<? extends NSProtocol> cls) {
            supportProtocol.add(new SupportProtocol(url, cls));
            return this;
        }

        /**
         * Registration happens inside this call, so protocols are wired with whatever retrofit and
         * transporter were set before it, or null if none were.
         */
        public NSConfig build() {
            return new NSConfig(this);
        }

        public Builder retrofit(Retrofit retrofit) {
            this.retrofit = retrofit;
            return this;
        }

        public Builder transporter(NSTransporter transporter) {
            this.transporter = transporter;
            return this;
        }
    }

    public static HalConfigWrapper createHalConfig(NSUserInfoApi.NSUserInfo infoApi,
                                                   Map<String, String> param, Map<String, String> header) {

        // The tag joins the fixed prefix with the location code and the language id, each
        // separated by an ampersand.
        String akTag = "nimo&" + NiMoAppApi.getLocationCode() + "&" + NiMoAppApi.getLanguageId();

        // Built on the application context; the Android ID is passed both as deviceId and to r,
        // and the caller's params and headers are passed through unchanged.
        return new HalConfigWrapper.Builder(NiMoAppApi.application)
                .u(NiMoAppApi.isDebug(), true)
                .v(4434)
                .n(false, null, 0)
                .params(param)
                .t(null)
                .x(null)
                .s(1500L)
                .appKeyTag(akTag)
                .userAgent(NiMoAppApi.getUserAgent())
                .deviceId(CommonUtil.getAndroidId(NiMoAppApi.application))
                .r(CommonUtil.getAndroidId(NiMoAppApi.application))
                .p(36000L)
                .userInfo(infoApi)
                .e(false, false)
                .d(false, null)
                .k("")
                .i(null)
                .j(null)
                .headers(header)
                .b(true)
                .build();
    }

}
