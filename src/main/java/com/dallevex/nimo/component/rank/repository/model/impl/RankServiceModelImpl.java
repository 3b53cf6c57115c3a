/*
 * Implements the empty rank service contract and adds no members.
 */
package com.dallevex.nimo.component.rank.repository.model.impl;

import com.dallevex.nimo.component.rank.repository.model.IRankServiceModel;

public class RankServiceModelImpl implements IRankServiceModel {
}
