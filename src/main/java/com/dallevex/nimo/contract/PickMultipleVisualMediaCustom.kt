package com.dallevex.nimo.contract

import android.content.Context
import android.content.Intent

import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts

import com.dallevex.nimo.utils.checker.cc.HarmonyOsChecker

/**
 * Multiple-item photo picker contract; on HarmonyOS it opens the same document picker as
 * PickVisualMediaCustom, allowing several items, and otherwise behaves like PickMultipleVisualMedia.
 */
class PickMultipleVisualMediaCustom(maxItems: Int) : ActivityResultContracts.PickMultipleVisualMedia(maxItems) {
    override fun createIntent(context: Context, input: PickVisualMediaRequest): Intent {
        return if (HarmonyOsChecker.isHarmonyOs()) {
            PickVisualMediaCustom().createIntent(context, input).putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        } else {
            super.createIntent(context, input)
        }
    }
}
