/*
 * Defines a member-less marker annotation that is discarded after compilation.
 */
package com.dallevex.nimo.living_room.ui.inspection

@Retention(AnnotationRetention.SOURCE)
annotation class InspectionContentType
