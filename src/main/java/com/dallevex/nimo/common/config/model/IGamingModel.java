/*
 * Empty marker interface that gaming model classes such as GamingSwitchImpl implement.
 */
package com.dallevex.nimo.common.config.model;

public interface IGamingModel {
}
