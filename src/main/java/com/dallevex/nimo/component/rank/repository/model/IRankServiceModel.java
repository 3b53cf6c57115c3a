/*
 * Declares an empty model contract that asks implementers for no methods.
 */
package com.dallevex.nimo.component.rank.repository.model;

public interface IRankServiceModel {
}
