/*
 * Implements the empty star model contract and adds no members.
 */
package com.dallevex.nimo.component.rank.repository.model.impl;

import com.dallevex.nimo.component.rank.repository.model.ILivingStarModel;

public class LivingStarRankImpl implements ILivingStarModel {

}
