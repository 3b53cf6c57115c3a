/*
 * Empty interface with no methods, implemented by MyBackpackModelImpl.
 */
package com.dallevex.nimo.repository.mine.model

interface IMyBackpackModel {
}
