package com.dallevex.mtp.hyns.wup;

import com.duowan.jce.wup.UniPacket;
import com.dallevex.mtp.data.DataListener;
import com.dallevex.mtp.http.NetworkResponse;
import com.dallevex.mtp.hyns.NSException;
import com.dallevex.mtp.hyns.NSHttpProtocol;
import com.dallevex.mtp.hyns.NSMethod;
import com.dallevex.mtp.hyns.NSRequest;
import com.dallevex.mtp.hyns.NSResponse;
import com.dallevex.mtp.hyns.NSResult;

import java.lang.reflect.Method;

/**
 * Sends a ready-made UniPacket, the call's first argument, and answers with the response packet.
 * A non-zero result code in the answer fails the call with a WupError.
 */
public class UnipacketProtocol extends NSHttpProtocol {
    private static final String CONTENT_TYPE = "application/multipart-formdata; charset=UTF-8";

    public interface UrlGetter {
        String getUrl(String servantName, String funcName);
    }

    private volatile UrlGetter mUrlGetter;

    public void setUrlGetter(UrlGetter urlGetter) {
        mUrlGetter = urlGetter;
    }

    @Override
    public <T> NSMethod getMethod(Class<T> cls, Object proxy, Method method, Object[] args) {
        return new UnipacketMethod(mUrlGetter, cls, proxy, method, args);
    }

    public static class UnipacketMethod extends NSMethod implements WupFuncApi {
        private final UniPacket packet;
        private final UrlGetter urlGetter;
        private NSRequest request;

        UnipacketMethod(UrlGetter urlGetter, Class<?> cls, Object proxy, Method method, Object[] args) {
            super(cls, proxy, method, args);
            if (args == null || args.length == 0 || !(args[0] instanceof UniPacket)) {
                throw new IllegalArgumentException("first param must be UniPacket.");
            }
            this.packet = (UniPacket) args[0];
            this.urlGetter = urlGetter;
        }

        @Override
        public String getServantName() {
            return packet.getServantName();
        }

        @Override
        public String getFuncName() {
            return packet.getFuncName();
        }

        @Override
        public Object getIdentifier() {
            return getServantName() + "#" + getFuncName();
        }

        @Override
        public NSRequest readRequest() {
            if (request == null) {
                request = NSRequest.newBuilder()
                        .url(urlGetter == null ? null : urlGetter.getUrl(getServantName(), getFuncName()))
                        .paramEncode(packet::encode)
                        .path("/" + getServantName() + "/" + getFuncName())
                        .contentType(CONTENT_TYPE)
                        .method(1)
                        .build();
            }
            return request;
        }

        @Override
        public NSResponse<?> readResponse(NSResult result, DataListener listener) throws NSException {
            NetworkResponse response = (NetworkResponse) result.a;
            UniPacket answer = new UniPacket(true);
            answer.decode(response.b);
            int code = WupUtil.getResultCode(answer, "");
            if (code != 0) {
                throw new NSException("read response failed", new WupError("server return code:" + code
                        + " when executing function:" + answer.getFuncName(), null, code, answer.getFuncName(), null, false));
            }
            return new NSResponse<>(answer, response, code, code);
        }
    }
}
