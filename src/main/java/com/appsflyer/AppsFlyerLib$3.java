/*
 * Callback that merges incoming deeplink parameters into the map passed in as attr, stores that
 * map as JSON under key deeplinkAttribution, then hands it to AppsFlyerLib.access$11800. On an
 * error string it stores the unchanged map and reports the error, but only when AppsFlyerLib.w is
 * non-null; otherwise the error is dropped.
 */
package com.appsflyer;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.json.JSONObject;

final class AppsFlyerLib$3 implements t.d {
    private AppsFlyerLib c;
    private Map<String, String> a;
    private WeakReference<Context> b;

    AppsFlyerLib$3(AppsFlyerLib lib, Map<String, String> attr, WeakReference<Context> ctxWeakRef) {
        this.c = lib;
        this.a = attr;
        this.b = ctxWeakRef;
    }

    @Override
    public final void a(Map<String, String> parsedDeeplinkParams) {
        for (String key : parsedDeeplinkParams.keySet()) {
            // The map is updated in place, so the code that built it sees the merge, and an
            // incoming key replaces an existing one: {x=1} merged with {x=2, y=3} gives {x=2,
            // y=3}.
            this.a.put(key, parsedDeeplinkParams.get(key));
        }
        this.b(this.a);
        AppsFlyerLib.access$11800(this.a);
    }

    @Override
    public final void a(String error) {
        if (AppsFlyerLib.w != null) {
            this.b(this.a);
            AppsFlyerLib.w.onAttributionFailure(error);
        }
    }

    // Stores the attribution map as JSON under "deeplinkAttribution" while the context is alive
    private void b(Map<String, String> attributions) {
        if (this.b.get() != null) {
            JSONObject jsonObject = new JSONObject(attributions);
            String jsonObjectStr = jsonObject.toString();
            AppsFlyerLib.access$6600((Context) this.b.get(), "deeplinkAttribution", jsonObjectStr);
        }
    }
}
