package com.dallevex.mtp.feedback.http;

import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.data.exception.ParseException;
import com.dallevex.mtp.data.transporter.TransportRequestListener;
import com.dallevex.mtp.data.transporter.Transporter;
import com.dallevex.mtp.data.transporter.http.HttpTransporter;
import com.dallevex.mtp.data.transporter.param.HttpParams;

import java.util.List;

/**
 * Tries one request on each transporter in turn: the first answer is handed on, and a failure moves
 * on to the next transporter; only the last failure reaches the listener.
 */
public class FunctionExecutorQueue {

    private final List transporters;
    private final HttpParams params;
    private final TransportRequestListener listener;
    private int index = 0;

    public FunctionExecutorQueue(List transporters, HttpParams params, TransportRequestListener listener) {
        this.transporters = transporters;
        this.params = params;
        this.listener = listener;
    }

    public void start() {
        if (transporters == null || transporters.isEmpty()) {
            listener.onError(new DataException("no transporter"), null);
            return;
        }
        next();
    }

    private void next() {
        final HttpTransporter transporter = (HttpTransporter) transporters.get(index);
        transporter.transport(params, new TransportRequestListener() {
            @Override
            public void onResponse(Object rsp, Transporter t) throws ParseException {
                listener.onResponse(rsp, t);
            }

            @Override
            public void onError(DataException e, Transporter t) {
                if (++index < transporters.size()) {
                    next();
                } else {
                    listener.onError(e, t);
                }
            }

            @Override
            public void onCancelled() {
                listener.onCancelled();
            }

            @Override
            public void onProducerEvent(int eventCode) {
                listener.onProducerEvent(eventCode);
            }
        });
    }
}
