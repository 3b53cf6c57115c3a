/*
 * Event carrying an anchor's new description, which may be null.
 */
package com.dallevex.nimo.mine.ui.personal.event

class AnchorDescChangeEvent(val description:String?)
