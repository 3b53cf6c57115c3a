/*
 * Inflates the bio preview layout into this LinearLayout and keeps references to its parts for
 * callers to fill.
 */
package com.dallevex.nimo.mine.ui.personal.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import com.dallevex.nimo.commons.views.widget.ExpandTextView
import com.dallevex.nimo.personal_view.R

class PersonalBioPreview @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                   defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    var view: View? = null

    var expandView: View? = null

    var imageButton: ImageButton? = null

    var expandTextView: ExpandTextView? = null

    var textView: TextView? = null

    init {
        initView()
    }

    private fun initView() {
        view = inflate(context, R.layout.personal_bio_preview, this)
        expandView = view?.findViewById(R.id.info_layout)
        imageButton = expandView?.findViewById(R.id.expand_collapse)
        textView = expandView?.findViewById(R.id.expand_text)
        // expandTextView is set only when info_layout is itself an ExpandTextView; otherwise it
        // stays null, so callers must null-check it.
        if (expandView == null||expandView is ExpandTextView) {
            expandTextView = expandView as? ExpandTextView
        }
        // The expand/collapse button is made non-clickable, so it does not consume taps itself.
        imageButton?.setClickable(false)
    }
}
