package com.dallevex.mtp.http;

import android.net.Uri;

import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.data.transporter.TransportRequestListener;
import com.dallevex.mtp.data.transporter.Transporter;
import com.dallevex.mtp.data.transporter.http.HttpTransporter;
import com.dallevex.mtp.data.transporter.param.HttpParams;
import com.dallevex.mtp.data.transporter.param.NetworkResult;
import com.dallevex.mtp.utils.ThreadUtils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * One HTTP request and its answer: the request describes itself as HttpParams, execute hands it to
 * its transporter, and the transporter's answer comes back here, is read into T and delivered to
 * onResponse (on the main thread unless shouldDeliverInBackground). Failures end in onError.
 */
public abstract class HttpFunction<T> implements HttpParams, TransportRequestListener {

    private HttpTransporter functionExecutor;

    private int currentRetryTimes;

    public abstract HttpTransporter initDefaultTransporter();

    public abstract void onResponse(T response, boolean isCache);

    public void setFunctionExecutor(HttpTransporter functionExecutor) {
        this.functionExecutor = functionExecutor;
    }

    /**
     * Sends the request through the executor set on it, else through initDefaultTransporter.
     */
    public void execute() {
        HttpTransporter transporter = functionExecutor != null ? functionExecutor : initDefaultTransporter();
        if (transporter == null) {
            onError(new DataException("no transporter for " + getUrl()), (Transporter) null);
            return;
        }
        transporter.transport(this, this);
    }

    protected String getServerUrl() {
        return "";
    }

    protected String getFuncPath() {
        return "";
    }

    @Override
    public String getUrl() {
        return getServerUrl() + getFuncPath();
    }

    @Override
    public Map getParams() {
        return null;
    }

    /**
     * The params as a form: key=value pairs joined by '&', each part URL-encoded.
     */
    protected byte[] encodeBody() {
        Map params = getParams();
        if (params == null || params.isEmpty()) {
            return null;
        }
        StringBuilder body = new StringBuilder();
        for (Object key : params.keySet()) {
            Object value = params.get(key);
            if (body.length() > 0) {
                body.append('&');
            }
            body.append(Uri.encode(String.valueOf(key))).append('=')
                    .append(Uri.encode(value == null ? "" : String.valueOf(value)));
        }
        return body.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public byte[] getBody() {
        return encodeBody();
    }

    @Override
    public String getBodyContentType() {
        return "application/x-www-form-urlencoded; charset=UTF-8";
    }

    @Override
    public String getCacheKey() {
        return getUrl();
    }

    @Override
    public Map getHeaders() {
        return new HashMap();
    }

    @Override
    public int getMethod() {
        return 0;
    }

    @Override
    public Request.Priority getPriority() {
        return Request.Priority.NORMAL;
    }

    @Override
    public String getReportId() {
        return getUrl();
    }

    @Override
    public int getTimeout() {
        return 10000;
    }

    @Override
    public int getTimeoutIncrement() {
        return 0;
    }

    @Override
    public int getMaxRetryTimes() {
        return 1;
    }

    @Override
    public void updateCurrentRetryTimes(int currentRetryTimes) {
        this.currentRetryTimes = currentRetryTimes;
    }

    public boolean shouldDeliverInBackground() {
        return false;
    }

    public Class getResponseType() {
        return String.class;
    }

    /**
     * Reads the transporter's answer; by default the body as UTF-8 text.
     */
    protected Object onReadResponse(NetworkResult response) throws DataException {
        NetworkResponse networkResponse = (NetworkResponse) response.a;
        return networkResponse.b == null ? null : new String(networkResponse.b, StandardCharsets.UTF_8);
    }

    @Override
    public void onResponse(Object rsp, Transporter transporter) {
        final T result;
        try {
            result = (T) onReadResponse((NetworkResult) rsp);
        } catch (Exception e) {
            onError(e instanceof DataException ? (DataException) e : new DataException(e), transporter);
            return;
        }
        if (shouldDeliverInBackground()) {
            ThreadUtils.runAsync(() -> onResponse(result, false));
        } else {
            ThreadUtils.runOnMainThread(() -> onResponse(result, false));
        }
    }

    @Override
    public void onError(DataException e, Transporter transporter) {
        onError(e, false);
    }

    public void onError(DataException e, boolean isCache) {
        onError(e);
    }

    public void onError(DataException e) {
        MTPApi.LOGGER.error("HttpFunction", "request " + getUrl() + " failed: " + e);
    }

    @Override
    public void onCancelled() {
    }

    @Override
    public void onProducerEvent(int eventCode) {
    }

    /**
     * The type argument that subclass (or one of its superclasses) gives to base, e.g. AddFeedBackRsp
     * for an AddFeedBack; null when none is given.
     */
    public static Type getSuperclassTypeParameter(Class subclass, Class base) {
        Class current = subclass;
        while (current != null && current != Object.class) {
            Type superType = current.getGenericSuperclass();
            if (superType instanceof ParameterizedType
                    && ((ParameterizedType) superType).getRawType() == base) {
                return ((ParameterizedType) superType).getActualTypeArguments()[0];
            }
            current = current.getSuperclass();
        }
        return null;
    }
}
