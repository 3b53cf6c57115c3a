/*
 * Groups several HTTP transporters behind one. It can handle a request only if every member can,
 * which is also true when the group is empty. Sending hands a copy of the members to a
 * FunctionExecutorQueue and starts it.
 */
package com.dallevex.mtp.feedback.http;

import com.dallevex.mtp.data.transporter.TransportRequestListener;
import com.dallevex.mtp.data.transporter.http.HttpTransporter;
import com.dallevex.mtp.data.transporter.param.HttpParams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MultiHttpTransporter extends HttpTransporter {

    /**
     * Also serves as the lock for every read of the list.
     */
    private List transporters = new ArrayList();

    public MultiHttpTransporter(HttpTransporter... transporters) {
        Collections.addAll(this.transporters, transporters);
    }

    private List snapshotTransporters() {
        synchronized (transporters) {
            return new ArrayList(transporters);
        }
    }

    @Override
    public boolean canHandleHttp(HttpParams requestInfoDelegate) {
        boolean can = true;
        synchronized (transporters) {
            for (HttpTransporter transporter : (List<HttpTransporter>) transporters) {
                // The non-short-circuit & asks every transporter, even after one has answered
                // false.
                can = can & transporter.canHandleHttp(requestInfoDelegate);
            }
        }
        return can;
    }

    @Override
    public void transportHttp(HttpParams httpParams, TransportRequestListener listener) {
        // A fresh copy is taken per call, so the queue's list does not share state with this
        // object's list.
        new FunctionExecutorQueue(snapshotTransporters(), httpParams, listener).start();
    }


}
