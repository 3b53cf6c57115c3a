/*
 * Declares no members; HomeLiveItemClickReport implements it only as a type.
 */
package com.dallevex.nimo.homepage.exposure

interface ILiveItemClickReport {
}
