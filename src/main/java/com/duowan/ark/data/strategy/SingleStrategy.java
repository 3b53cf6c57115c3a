/*
 * Strategy backed by one swappable transporter. Each operation passes the entity's params to that
 * transporter and uses the entity to convert. Reads go through parseResult, and saves through
 * toResult. Asynchronous calls forward every listener callback as is, with the parsed response in
 * place of the raw result. Synchronous read and save calls swallow DataException.
 */
package com.duowan.ark.data.strategy;

import com.duowan.ark.data.DataEntity;
import com.duowan.ark.data.DataListener;
import com.duowan.ark.data.exception.DataException;
import com.duowan.ark.data.transporter.TransportRequestListener;
import com.duowan.ark.data.transporter.Transporter;
import com.duowan.ark.data.transporter.UpdateListener;
import com.duowan.ark.data.transporter.param.Params;
import com.duowan.ark.data.transporter.param.Result;

public abstract class SingleStrategy<Param extends Params, RESULT extends Result<?>, Rsp> extends Strategy<Param, RESULT, Rsp> {
    /**
     * Read at the start of each call, so setTransporter affects only calls made after it.
     */
    private Transporter<Param, RESULT> transporter;

    public SingleStrategy(Transporter<Param, RESULT> transporter) {
        this.transporter = transporter;
    }

    public Transporter<Param, RESULT> getTransporter() {
        return transporter;
    }

    public void setTransporter(Transporter<Param, RESULT> transporter) {
        this.transporter = transporter;
    }

    @Override
    public void requestAsync(final DataEntity<? extends Param, RESULT, Rsp> entity, final DataListener<Rsp> listener) {
        transporter.transport(entity.getParams(), new TransportRequestListener<RESULT>() {
            @Override
            public void onResponse(RESULT result, Transporter<?, ?> from) throws DataException {
                // A DataException from parseResult is thrown back to the transporter's caller, and
                // this listener is not told.
                listener.onResponse(entity.parseResult(result), from);
            }

            @Override
            public void onError(DataException e, Transporter<?, ?> from) {
                listener.onError(e, from);
            }

            @Override
            public void onCancel() {
                listener.onCancel();
            }

            @Override
            public void onProgress(int progress) {
                listener.onProgress(progress);
            }
        });
    }

    @Override
    public Rsp request(DataEntity<? extends Param, RESULT, Rsp> entity) {
        try {
            // A failed read and a failed parse both return null, so a caller cannot tell them
            // apart from an empty value.
            return entity.parseResult(transporter.read(entity.getParams()));
        } catch (DataException e) {
            return null;
        }
    }

    @Override
    public void save(DataEntity<? extends Param, RESULT, Rsp> entity, Rsp b) {
        try {
            // A DataException from either conversion or the save is dropped, and nothing is
            // written.
            transporter.save(entity.getParams(), entity.toResult(b));
        } catch (DataException e) {

        }
    }

    @Override
    public void saveWithListener(DataEntity<? extends Param, RESULT, Rsp> entity, Rsp b, UpdateListener listener) {
        try {
            transporter.save(entity.getParams(), entity.toResult(b), listener);
        } catch (DataException e) {

        }
    }

    @Override
    public void remove(DataEntity<? extends Param, RESULT, Rsp> entity) {
        // Goes through the getter, which returns the same field the other methods use.
        getTransporter().remove(entity.getParams());
    }
}
