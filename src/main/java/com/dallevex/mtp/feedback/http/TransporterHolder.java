/*
 * Process-wide holder, created on first use, for the transporters that feedback requests run
 * through. It builds one ApiStatProxy with stats on around an MtpVolleyTransporter, and a
 * MultiHttpTransporter whose only member is that same proxy. getTransporter maps type code 5 to
 * the multi transporter and every other code, including 2, to the proxy.
 */
package com.dallevex.mtp.feedback.http;

import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.data.exception.ParseException;
import com.dallevex.mtp.data.transporter.TransportRequestListener;
import com.dallevex.mtp.data.transporter.Transporter;
import com.dallevex.mtp.data.transporter.http.HttpTransporter;
import com.dallevex.mtp.data.transporter.param.HttpParams;
import com.dallevex.mtp.data.transporter.param.HttpResult;
import com.dallevex.mtp.http.HttpFunction;
import com.dallevex.mtp.hyns.volley.MtpVolleyTransporter;

public class TransporterHolder {

    private HttpTransporter volleyTransporter = null;
    private HttpTransporter fallbackTransporter = null;
    private MultiHttpTransporter multiTransporter;

    public static TransporterHolder getInstance() {
        // The JVM runs Holder's static initializer once, on first access, so every caller gets the
        // same instance.
        return Holder.INSTANCE;
    }


    public HttpTransporter getTransporter(int type) {

        HttpTransporter transporter = null;
        switch (type) {
            case 2:
                transporter = volleyTransporter;
                break;
            case 5:
                transporter = multiTransporter;
                break;
            default:
                transporter = volleyTransporter;
        }
        return transporter;
    }

    private TransporterHolder() {
        volleyTransporter = new ApiStatProxy(new MtpVolleyTransporter(), true);

        // Holds the same proxy object, so requests through either type pass through that one
        // proxy.
        multiTransporter = new MultiHttpTransporter(volleyTransporter);

    }

    /**
     * Forwards canHandleHttp and toString to the wrapped transporter unchanged. transportHttp
     * swaps the caller's listener for a ProxyListener that forwards every callback.
     */
    public static class ApiStatProxy extends HttpTransporter {

        private HttpTransporter wrapped;

        private boolean reportStats;

        public ApiStatProxy(HttpTransporter wrapped, boolean reportStats) {
            this.wrapped = wrapped;
            this.reportStats = reportStats;
        }

        @Override
        public boolean canHandleHttp(HttpParams requestInfoDelegate) {
            return wrapped.canHandleHttp(requestInfoDelegate);
        }

        @Override
        public void transportHttp(HttpParams requestInfoDelegate, TransportRequestListener listener) {
            // A new listener per call gives each request its own start time and captured request
            // details.
            wrapped.transportHttp(requestInfoDelegate, new ProxyListener(wrapped, listener, requestInfoDelegate, reportStats));
        }

        @Override
        public String toString() {
            return wrapped.toString();
        }

        private static class ProxyListener implements TransportRequestListener<HttpResult> {

            private long startTime = 0;
            private TransportRequestListener delegateListener;
            private final HttpTransporter transporter;
            private String url;
            private HttpFunction function;
            private HttpResult result;
            private boolean reportStats;

            public ProxyListener(HttpTransporter transporter, TransportRequestListener listener, HttpParams requestInfoDelegate, boolean report) {
                this.transporter = transporter;
                // Taken when the listener is built, just before the wrapped transporter starts the
                // request.
                startTime = System.currentTimeMillis();
                delegateListener = listener;
                reportStats = report;

                if (requestInfoDelegate != null) {
                    // The URL is captured only when the wrapped transporter is an
                    // MtpVolleyTransporter.
                    if (transporter instanceof MtpVolleyTransporter) {
                        url = requestInfoDelegate.getUrl();
                    }
                    // A retry wrapper is unwrapped first, so function refers to the original
                    // HttpFunction and not to the CustRetryTimeRequestDelegate around it.
                    if (requestInfoDelegate instanceof CustRetryTimeRequestDelegate) {
                        requestInfoDelegate = ((CustRetryTimeRequestDelegate) requestInfoDelegate).getDelegate();
                    }
                    if (requestInfoDelegate instanceof HttpFunction) {
                        function = (HttpFunction) requestInfoDelegate;
                    }

                }
            }

            @Override
            public void onResponse(HttpResult response, Transporter transporter) throws ParseException {
                System.currentTimeMillis();
                // Stored before forwarding, so it is kept even if the caller's onResponse throws
                // ParseException.
                result = response;
                delegateListener.onResponse(response, transporter);
            }

            @Override
            public void onCancelled() {
                delegateListener.onCancelled();
            }

            @Override
            public void onError(DataException dataException, Transporter transporter) {
                System.currentTimeMillis();
                delegateListener.onError(dataException, transporter);
            }

            @Override
            public void onProducerEvent(int i) {
                delegateListener.onProducerEvent(i);
            }
        }
    }

    private static abstract class Holder {
        /**
         * Created when Holder is first touched, which happens only through getInstance.
         */
        private static final TransporterHolder INSTANCE = new TransporterHolder();
    }

}
