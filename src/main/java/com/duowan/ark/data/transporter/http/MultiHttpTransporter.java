/*
 * HttpTransporter that combines an ordered list of HttpTransporters. transport gives a copy of the
 * list, with the params and listener, to a new FunctionExecutorQueue and starts it. accepts is
 * true only when every member accepts. The list can change at run time, and all access to it
 * synchronizes on the list itself.
 */
package com.duowan.ark.data.transporter.http;

import com.duowan.ark.data.transporter.TransportRequestListener;
import com.duowan.ark.data.transporter.param.HttpParams;
import com.duowan.ark.data.transporter.param.HttpResult;
import com.duowan.ark.data.transporter.param.Params;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MultiHttpTransporter extends HttpTransporter {
    private List<HttpTransporter> transporters = new ArrayList<HttpTransporter>();

    @Override
    public boolean accepts(Params params) {
        // Params that are not HttpParams throw ClassCastException here.
        return acceptsAll((HttpParams) params);
    }

    public MultiHttpTransporter(List<HttpTransporter> transporters) {
        // Both constructors copy into this object's own list, so later changes to the caller's
        // list or array have no effect.
        this.transporters.addAll(transporters);
    }

    public MultiHttpTransporter(HttpTransporter... transporters) {
        Collections.addAll(this.transporters, transporters);
    }

    public void addTransporter(HttpTransporter t) {
        synchronized (transporters) {
            transporters.add(t);
        }
    }

    public void addTransporterFirst(HttpTransporter t) {
        synchronized (transporters) {
            // Puts the transporter ahead of all existing ones in the order later snapshots carry.
            transporters.add(0, t);
        }
    }

    public boolean containsTransporter(HttpTransporter t) {
        synchronized (transporters) {
            return transporters.contains(t);
        }
    }

    public void removeTransporter(HttpTransporter t) {
        synchronized (transporters) {
            transporters.remove(t);
        }
    }

    @Override
    public void transport(HttpParams params, TransportRequestListener<HttpResult> listener) {
        // Each call gets its own snapshot, so adding or removing members during a running
        // transport does not touch that run.
        FunctionExecutorQueue queue = new FunctionExecutorQueue(snapshotTransporters(), params, listener);
        queue.start();
    }

    private List<HttpTransporter> snapshotTransporters() {
        synchronized (transporters) {
            List<HttpTransporter> snapshot = new ArrayList<HttpTransporter>(transporters);
            return snapshot;
        }
    }

    public boolean acceptsAll(HttpParams params) {
        synchronized (transporters) {
            boolean flag = true;
            for (HttpTransporter t : transporters) {
                // Every member is asked even after one refuses. An empty list accepts everything,
                // because the flag starts true.
                flag &= t.accepts(params);
            }
            return flag;
        }
    }
}
