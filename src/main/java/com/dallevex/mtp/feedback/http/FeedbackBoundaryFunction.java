/*
 * Multipart feedback upload sent through type 2 of the shared TransporterHolder, which is the
 * stat-reporting Volley proxy. Errors run the base handling first, then log the exception message.
 */
package com.dallevex.mtp.feedback.http;

import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.data.exception.DataException;

public abstract class FeedbackBoundaryFunction extends BoundaryFunction {

    public FeedbackBoundaryFunction(RequestParams params) {
        super(params);
        setFunctionExecutor(TransporterHolder.getInstance().getTransporter(2));
    }

    @Override
    public void onError(DataException dataException, boolean byCache) {
        super.onError(dataException, byCache);
        MTPApi.LOGGER.error("FeedbackBoundaryFunction", "AddDeviceDetails onFail msg=" + dataException.getMessage());
    }
}
