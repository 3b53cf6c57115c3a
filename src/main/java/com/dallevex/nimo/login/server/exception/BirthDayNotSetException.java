/*
 * Unchecked exception that carries a third-party login result, so the code that catches it can
 * still read that result.
 */
package com.dallevex.nimo.login.server.exception;

import com.dallevex.nimo.login.thirdlogin.bean.ThirdLoginResult;

import java.security.InvalidParameterException;

public class BirthDayNotSetException extends InvalidParameterException {


    private ThirdLoginResult thirdLoginResult;

    /**
     * Uses the no-argument superclass constructor, so there is no detail message, and the stored
     * result may be null.
     */
    public BirthDayNotSetException(ThirdLoginResult thirdLoginResult) {
        this.thirdLoginResult = thirdLoginResult;
    }

    public ThirdLoginResult getThirdLoginResult() {
        return thirdLoginResult;
    }
}
