/*
 * Declares an empty model contract with no methods.
 */
package com.dallevex.nimo.component.rank.repository.model;

public interface ILivingStarModel {
}
