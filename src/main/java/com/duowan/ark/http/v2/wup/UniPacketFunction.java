/*
 * Base for HTTP functions whose request and reply bodies are UniPacket bytes. Subclasses supply
 * the servant and function names, the URL and two conversions. parseRequestToUniPacket turns the
 * stored request into the packet that encodeBody sends. readResponseFromUniPacket turns the
 * decoded reply packet into the result in onReadResponse. Fixed defaults cover the content type,
 * channel 3, normal priority, method 1 and the gzip headers.
 */
package com.duowan.ark.http.v2.wup;

import com.duowan.ark.data.transporter.param.NetworkResult;
import com.duowan.ark.data.transporter.param.ServiceParams;
import com.duowan.ark.http.NetworkResponse;
import com.duowan.ark.http.Request;
import com.duowan.ark.http.v2.HttpFunction;
import com.duowan.jce.wup.UniPacket;
import com.dallevex.mtp.data.exception.DataException;

import java.util.HashMap;
import java.util.Map;

/**
 * UniPacket packet Http Function
 *
 * @param <Req> request of content
 * @param <Rsp> Function<Rsp>
 */
public abstract class UniPacketFunction<Req, Rsp> extends HttpFunction<Rsp> implements ServiceParams {

    private static final String PROTOCOL_CONTENT_TYPE = "application/multipart-formdata";

    private Req mReq;

    public UniPacketFunction(Req req) {
        this.mReq = req;
    }

    public abstract String getFuncName();

    public abstract String getServantName();


    public String getBodyContentType() {
        return PROTOCOL_CONTENT_TYPE;
    }

    @Override
    public String getCacheKey() {
        // The cache key is the function name alone, so two servants with the same function name
        // would share entries unless a subclass overrides this, as WupFunction does.
        return getFuncName();
    }

    public Integer getChannel() {
        return 3;
    }

    public Request.Priority getPriority() {
        return Request.Priority.NORMAL;
    }

    public int getMethod() {
        return 1;
    }

    public Req getRequest() {
        return mReq;
    }

    protected abstract UniPacket parseRequestToUniPacket(Req request);

    public UniPacket getUniPacketBody() {
        // Builds a fresh packet on every call, so parseRequestToUniPacket runs each time.
        return parseRequestToUniPacket(getRequest());
    }

    protected String requestToString(Req request) {
        return String.valueOf(request);
    }

    @Override
    public byte[] encodeBody() {
        return parseRequestToUniPacket(getRequest()).encode();
    }

    protected abstract Rsp readResponseFromUniPacket(UniPacket packet) throws DataException;

    @Override
    public Rsp onReadResponse(NetworkResult networkResult) throws DataException {

        // Event 106 marks the start of reading, 107 the end of packet decoding and 108 the end of
        // the conversion to Rsp.
        onProducerEvent(106);

        NetworkResponse networkResponse = (NetworkResponse) networkResult.a;

        UniPacket uniPacket = new UniPacket();
        // Decodes the raw body bytes held in field b of the network response.
        uniPacket.decode(((NetworkResponse) networkResult.a).b);

        onProducerEvent(107);

        Rsp response = readResponseFromUniPacket(uniPacket);

        onProducerEvent(108);

        return response;
    }


    public abstract void onResponse(Object rsp, boolean fromCache);

    public Map<String, String> getHeaders() {
        // A new map is built on each call through an anonymous HashMap subclass, so a caller that
        // changes it affects no other call.
        return new HashMap<String, String>() {
            {
                put("Accept-Encoding", "gzip");
                put("Content-Encoding", "gzip");
            }
        };
    }

    public abstract String getUrl();

    /**
     * Final, so subclasses cannot change the params inherited from HttpFunction.
     */
    public final Map<String, String> getParams() {
        return super.getParams();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("url = ");
        builder.append(getUrl());
        builder.append(", servantName = ");
        builder.append(getServantName());
        builder.append(", funcName = ");
        builder.append(getFuncName());

        Req request = getRequest();
        if (request != null) {
            builder.append("\nrequest --- ");
            // requestToString defaults to String.valueOf and can be overridden to shorten or
            // format the request.
            builder.append(requestToString(request));
        }

        builder.append("\n[addr:").append(super.toString()).append("]");

        return builder.toString();
    }
}
