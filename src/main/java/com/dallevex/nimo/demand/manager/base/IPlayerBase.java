/*
 * AbsBasePlayer implements this interface, which declares no methods.
 */
package com.dallevex.nimo.demand.manager.base;

public interface IPlayerBase {
}
