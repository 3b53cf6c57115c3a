/*
 * Defines the callbacks a SectionDelegateAdapter uses to report its own changes upward, each
 * naming the reporting section. Positions arrive already shifted by that section's offset, so
 * HostAdapter's SectionDataObserver can notify with them unchanged.
 */
package com.dallevex.nimo.commons.base.adapter

abstract class SectionAdapterDataObserver  {
    abstract  fun onDataSetChanged(sectionAdapter: SectionDelegateAdapter<*>)
    abstract  fun onRangeChanged(sectionAdapter: SectionDelegateAdapter<*>, positionStart: Int, itemCount: Int)
    abstract  fun onRangeChangedWithPayload(sectionAdapter: SectionDelegateAdapter<*>, positionStart: Int, itemCount: Int, payload: Any?)
    abstract  fun onRangeInserted(sectionAdapter:SectionDelegateAdapter<*>, positionStart: Int, itemCount: Int)
    abstract  fun onRangeMoved(sectionAdapter: SectionDelegateAdapter<*>, fromPosition: Int, toPosition: Int, itemCount: Int)
    abstract  fun onRangeRemoved(sectionAdapter: SectionDelegateAdapter<*>, positionStart: Int, itemCount: Int)

}
