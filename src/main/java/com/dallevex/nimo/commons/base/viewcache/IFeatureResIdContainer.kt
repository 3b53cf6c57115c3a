/*
 * Named set of layouts that FeatureLayoutManager registers and pre-inflates together.
 */
package com.dallevex.nimo.commons.base.viewcache

import java.util.HashSet

interface IFeatureResIdContainer {

    fun name(): String

    fun getResIds(): HashSet<PreInflaterInfo>

}
