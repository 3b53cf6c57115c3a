/*
 * Collects multipart parts by name in a HashMap, wrapping plain fields as TypedString, files as
 * FileBody and JSON as CommonParamsBody. execute builds a service proxy for the stored url, hands
 * it to ItemReporter.report, and then returns an HttpResponse.
 */
package cc.dd.dd.ll;

import com.bytedance.retrofit2.mime.TypedFile;
import com.bytedance.retrofit2.mime.TypedString;
import com.bytedance.services.apm.api.HttpResponse;
import com.bytedance.ttnet.utils.RetrofitUtils;

import cc.dd.ii.cc.cc.RequestBuilder2;
import h.ItemReporter;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public final class MultipartRequestBuilder implements RequestBuilder2 {
    /**
     * HashMap.put overwrites, so adding a second part under the same key replaces the earlier one.
     */
    public Map parts = new HashMap();

    /**
     * Set by the constructor and read by execute to build the service proxy.
     */
    public String url;

    public MultipartRequestBuilder(String url, String method, boolean hasPost) {
       this.url = url;
    }

    @Override
    public void addField(String key, String value) {
        parts.put(key, new TypedString(value));
    }

    @Override
    public void addFilePart(String key, File value, String contentType, Map eventMap) {
        // The TypedFile gets a null mime type, and eventMap becomes the FileBody's params.
        parts.put(key, new FileBody(eventMap, new TypedFile(null, value)));
    }

    @Override
    public void addJsonPart(String key, String mime, String json, String encoding, Map params) {
        // mime becomes the CommonParamsBody partName, and an empty json falls back to the
        // placeholder there.
        parts.put(key, new CommonParamsBody(mime, json, params));
    }

    @Override
    public void addFileWithType(String key, File file, String contentType, String remoteName, Map params) {
        parts.put(key, new FileBody(params, new TypedFile(null, file)));

    }

    @Override
    public HttpResponse execute() {
        // The proxy created for url is passed only to ItemReporter.report and is not kept.
        ItemReporter.report(RetrofitUtils.createSsService(url, ApiService.class));

        HashMap headers = new HashMap();
        try {
            // ApiService declares no call, so this always ends in the catch below
            throw null;
        } catch (Throwable e2) {
            e2.printStackTrace();
            // Each call ends here with status 0, an empty header map and a null body.
            return new HttpResponse(0, headers, null);
        }
    }
}
