package com.dallevex.nimo.ad.max

/** Converts banner visibility transitions into one entry event per appearance. */
internal class MaxBannerSceneTracker(
    private val onEnter: () -> Unit = { MaxAdReporter("2").reportAdSourceEnter() },
) {
    private var wasVisible = false

    fun onVisibilityChanged(isVisible: Boolean) {
        // Fires only on a false-to-true change; repeated visible reports do not fire again.
        if (isVisible && !wasVisible) onEnter()
        wasVisible = isVisible
    }
}
