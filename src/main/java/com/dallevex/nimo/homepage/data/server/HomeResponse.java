/*
 * Holds response code constants; SUCCESS is 200.
 */
package com.dallevex.nimo.homepage.data.server;

public @interface HomeResponse {

    @interface ResponseCode{
        int SUCCESS = 200;
    }
}
