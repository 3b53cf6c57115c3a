/*
 * Unchecked exception carrying an integer error code; no message or cause is set.
 */
package com.dallevex.nimo.repository.common.exception;

public class IllegalResponseException extends RuntimeException{

    private int errCode;

    public IllegalResponseException(int errCode){
        this.errCode =errCode;
    }

    public int getErrCode(){
        return this.errCode;
    }
}
