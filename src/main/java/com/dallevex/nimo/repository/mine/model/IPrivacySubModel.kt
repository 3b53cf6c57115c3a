/*
 * Empty interface with no methods, implemented by PrivacySubConfigModelImpl.
 */
package com.dallevex.nimo.repository.mine.model

interface IPrivacySubModel {
}
