package com.dallevex.nimo.jalderel.adapter

/**
 * Host adapter that runs the tasks of Jalderel pages on the host's threads.
 * JalderelRenderComponents.registerAdapters hands it to KuiklyRenderAdapterManager; the render
 * engine here is a stand-in that calls no adapter, so it has no members yet.
 */
class KRThreadAdapter
