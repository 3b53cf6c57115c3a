/*
 * Empty interface with no members for implementers to provide.
 */
package com.dallevex.live.config;

public interface IConfigs {

}
