/*
 * An interface with no members; GameCenterModelImpl implements it.
 */
package com.dallevex.nimo.repository.home.model

interface IGameCenterModel
