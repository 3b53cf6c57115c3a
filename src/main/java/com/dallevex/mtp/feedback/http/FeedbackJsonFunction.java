/*
 * Base for feedback JSON requests. Every instance shares one static ApiStatProxy around its own
 * MtpVolleyTransporter, with reporting off and kept separate from TransporterHolder's proxy. The
 * response class is read from the type argument that the concrete subclass gives
 * FeedbackJsonFunction.
 */
package com.dallevex.mtp.feedback.http;

import com.dallevex.mtp.data.transporter.http.HttpTransporter;
import com.dallevex.mtp.hyns.volley.MtpVolleyTransporter;

import java.util.Map;

public abstract class FeedbackJsonFunction<T> extends JsonFunction<T> {

    public final static TransporterHolder.ApiStatProxy executor = new TransporterHolder.ApiStatProxy(new MtpVolleyTransporter(), false);

    public FeedbackJsonFunction(Map<String, String> params) {
        super(params);
        setFunctionExecutor(executor);
    }

    @Override
    public String getCgi() {
        return null;
    }
    @Override
    public HttpTransporter initDefaultTransporter() {
        return null;
    }
    @Override
    public Class getResponseType() {
        return (Class) getSuperclassTypeParameter(getClass(), FeedbackJsonFunction.class);
    }

}
