package com.dallevex.nimo.jalderel.adapter

/**
 * Host adapter that parses the colour strings of Jalderel pages.
 * JalderelRenderComponents.registerAdapters hands it to KuiklyRenderAdapterManager; the render
 * engine here is a stand-in that calls no adapter, so it has no members yet.
 */
class KRColorParserAdapter
