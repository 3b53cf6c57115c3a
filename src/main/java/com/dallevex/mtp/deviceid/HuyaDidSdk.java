/*
 * Lazily creates one shared instance whose default client only logs what it receives. An
 * identifier listener takes OAID values from the supplier, persists a changed value to shared
 * preferences and forwards the current OAID to the client. collectDeviceIds requests Qimei
 * identifiers through HuyaQimeiSdk and routes the pair to the same client. It returns an empty
 * list while inited is false, and the listener writes through context, so both must be set before
 * either path is used.
 */
package com.dallevex.mtp.deviceid;

import android.content.Context;

import com.bun.miitmdid.core.IIdentifierListener;
import com.bun.miitmdid.supplier.IdSupplier;
import com.dallevex.mtp.api.MTPApi;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class HuyaDidSdk {
    public static final int DEFAULT_CODE = 0;
    static HuyaDidSdk instance;
    protected static String prefsName = "huyadid";
    private static String oaidKey = "oaid";
    HuyaDidClient client;
    String cachedId;
    private int state = DEFAULT_CODE;
    IdSupplier idSupplier = null;
    private volatile String oaid = null;
    private boolean inited = false;
    private Object lock = new Object();
    private Map extras = null;
    private Context context;

    public static HuyaDidSdk getInstance() {
        if (instance == null) {
            // The instance is fully set up, with an empty cachedId and a logging client, before it
            // is published to the static field.
            HuyaDidSdk sdk = new HuyaDidSdk();
            sdk.cachedId = "";
            sdk.client = new HuyaDidClient() {
                @Override
                public void onQimeiReceived(String q16, String q36) {
                    MTPApi.LOGGER.debug("HuyaDidSdk", "onQimeiReceived q16: " + q16 + " q36:" + q36);
                }

                @Override
                public void onOaidReceived(String oaid) {
                    MTPApi.LOGGER.debug("HuyaDidSdk", "onOaidReceived: " + oaid);
                }
            };
            instance = sdk;
        }
        return instance;
    }

    private IIdentifierListener oaidListener = new IIdentifierListener() {
        @Override
        public void OnSupport(boolean success, IdSupplier idSupplier) {
            HuyaDidSdk.this.idSupplier = idSupplier;
            if (idSupplier != null) {
                String oaid = HuyaDidSdk.this.idSupplier.getOAID();
                MTPApi.LOGGER.debug("HuyaDidSdk", "IIdentifierListener.OnSupport: " + HuyaDidSdk.this.idSupplier.isSupported() + ", OAID: " + oaid);
                // Prefs are written only on change. For example, if the stored value is "x" and
                // "x" arrives again, nothing is written, but the client still gets "x" below.
                if (oaid != null && !oaid.equals(HuyaDidSdk.this.oaid)) {
                   HuyaDidSdk.this. oaid = oaid;
                   // apply writes asynchronously under oaidKey in the prefsName file.
                   // Multi-process mode lets other processes reread the value.
                   HuyaDidSdk.this. context.getSharedPreferences(prefsName, Context.MODE_MULTI_PROCESS).edit().putString(oaidKey, HuyaDidSdk.this.oaid).apply();
                }
                if (HuyaDidSdk.this.client != null) {
                    HuyaDidSdk.this. client.onOaidReceived(HuyaDidSdk.this.oaid);
                } else {
                    MTPApi.LOGGER.debug("HuyaDidSdk", "initUodis -- HuyaDidClient is null");
                }
            } else {
                MTPApi.LOGGER.debug("HuyaDidSdk", "IIdentifierListener.OnSupport: mIdSupplier is null");
            }
        }
    };

    /**
     * Returns whatever list getQimei yields. The callback forwards q16 and q36 to the client when
     * one is set and returns null as its Unit result.
     */
    public List collectDeviceIds() {
        if (!inited) {
            MTPApi.LOGGER.error("HuyaDidSdk", "HuyaDidSdk is not inited");
            return new ArrayList();
        }
        return HuyaQimeiSdk.instance.getQimei(new Function2<String, String, Unit>() {

            @Override
            public Unit invoke(String q16, String q36) {
                if (client != null) {
                    client.onQimeiReceived(q16, q36);
                }

                return null;
            }
        });
    }
}
