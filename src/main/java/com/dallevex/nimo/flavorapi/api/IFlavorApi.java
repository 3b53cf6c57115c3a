/*
 * Contract that exposes a third-party login config object and a flavor config object.
 */
package com.dallevex.nimo.flavorapi.api;

public interface IFlavorApi {
    IThirdLoginConfig getThirdLoginConfig();

    IFlavorConfig getFlavorConfig();

}
