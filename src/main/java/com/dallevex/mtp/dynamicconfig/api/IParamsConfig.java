package com.dallevex.mtp.dynamicconfig.api;

/**
 * The configuration parameters the server gives the app.
 */
public interface IParamsConfig extends IDataConfig {
}
