/*
 * Empty interface with no members for an implementer to provide.
 */
package com.dallevex.nimo.mine.ui.personal.iInterface

interface IPersonalAlbumUploadCallback {
}
