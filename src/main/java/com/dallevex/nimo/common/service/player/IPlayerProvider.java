/*
 * Player provider marker interface with no methods.
 */
package com.dallevex.nimo.common.service.player;

public interface IPlayerProvider {

}
