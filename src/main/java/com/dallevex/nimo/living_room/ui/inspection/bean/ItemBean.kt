/*
 * One choice entry with an id, editable text and a content type.
 */
package com.dallevex.nimo.living_room.ui.inspection.bean

import java.io.Serializable

class ItemBean(val id: Int, var text: String, val contentType: Int) : Serializable
