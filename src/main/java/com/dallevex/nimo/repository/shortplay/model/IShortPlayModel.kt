/*
 * Marker interface with no members, implemented by ShortPlayModelImpl.
 */
package com.dallevex.nimo.repository.shortplay.model

interface IShortPlayModel
