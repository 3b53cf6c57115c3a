/*
 * Unchecked exception whose constructors only pass an optional message and cause to
 * RuntimeException, so callers need not declare it.
 */
package com.dallevex.nimo.libpayment.purchase;

public class DeveloperPayloadNullException extends RuntimeException {

    private static final long serialVersionUID = 2134032924916746943L;

    public DeveloperPayloadNullException() {
        super();
    }

    public DeveloperPayloadNullException(String message) {
        super(message);
    }

    public DeveloperPayloadNullException(String message, Throwable cause) {
        super(message, cause);
    }

}
