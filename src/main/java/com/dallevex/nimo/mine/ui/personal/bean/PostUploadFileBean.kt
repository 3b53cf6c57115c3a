/*
 * Serializable record of a file's position, local Uri and s3Url.
 */
package com.dallevex.nimo.mine.ui.personal.bean

import android.net.Uri

import java.io.Serializable

class PostUploadFileBean(var position: Int, var fileUri: Uri?, var s3Url: String?) : Serializable
