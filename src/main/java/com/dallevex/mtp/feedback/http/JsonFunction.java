package com.dallevex.mtp.feedback.http;

import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.data.transporter.param.NetworkResult;
import com.dallevex.mtp.http.HttpFunction;
import com.dallevex.mtp.http.NetworkResponse;
import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * A form request whose answer is JSON, read into the response type.
 */
public abstract class JsonFunction<T> extends HttpFunction<T> {

    private final Map<String, String> params;

    public JsonFunction(Map<String, String> params) {
        this.params = params;
    }

    @Override
    public Map getParams() {
        return params;
    }

    @Override
    protected Object onReadResponse(NetworkResult response) throws DataException {
        NetworkResponse networkResponse = (NetworkResponse) response.a;
        if (networkResponse == null || networkResponse.b == null) {
            return null;
        }
        try {
            return new Gson().fromJson(new String(networkResponse.b, StandardCharsets.UTF_8), getResponseType());
        } catch (RuntimeException e) {
            throw new DataException("bad json from " + getUrl(), e);
        }
    }
}
