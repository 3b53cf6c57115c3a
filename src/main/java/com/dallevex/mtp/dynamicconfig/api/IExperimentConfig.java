package com.dallevex.mtp.dynamicconfig.api;

/**
 * The experiment groups the server puts the app in.
 */
public interface IExperimentConfig extends IDataConfig {
    /**
     * The experiments as "name.group" pairs sorted by name and joined by commas.
     */
    String getExperimentMapString();
}
