/*
 * Event carrying a single nullable String payload named data.
 */
package com.dallevex.nimo.mine.ui.personal.event

class PersonalAlbumTopEvent(val data: String?)
