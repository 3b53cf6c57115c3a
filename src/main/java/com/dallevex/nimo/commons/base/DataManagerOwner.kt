/*
 * Lets a parent fragment or activity supply the DataManager that FragmentStub fetches in onAttach.
 */
package com.dallevex.nimo.commons.base

interface DataManagerOwner {
    fun getDataManager(): DataManager
}
