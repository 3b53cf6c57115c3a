package com.dallevex.nimo.jalderel.adapter

import android.content.Context

/**
 * Host adapter that loads the images of Jalderel pages.
 * JalderelRenderComponents.registerAdapters hands it to KuiklyRenderAdapterManager; the render
 * engine here is a stand-in that calls no adapter, so it has no members yet.
 */
class KRImageAdapter(context: Context)
