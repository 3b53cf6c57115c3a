/*
 * Constant holders for the replies of the commission interface. ResponseCode gives the numeric
 * success code and ResponseStatus the status strings, both as source-retained annotation types.
 */
package com.dallevex.nimo.repository.payments;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * <p>
 * 功能：接口返回对象定义
 */
public class CommissionResponse {
    /**
     * 接口返回码
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ResponseCode {
        int SUCCESS = 1;
    }

    /**
     * 接口返回状态
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ResponseStatus {
        String NO_REAL_NAME = "NOREALNAME";
        String DISABLE = "DISABLE";
        String SUCCESS = "SUCCESS";
    }
}
