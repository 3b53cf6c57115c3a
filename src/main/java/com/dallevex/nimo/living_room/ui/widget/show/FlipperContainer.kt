/*
 * A plain ViewFlipper subclass with the two standard constructors, used by FlipperHelper as its
 * parent container.
 */
package com.dallevex.nimo.living_room.ui.widget.show

import android.content.Context
import android.util.AttributeSet
import android.widget.ViewFlipper

class FlipperContainer : ViewFlipper {
    public constructor(context: Context?) : super(context)
    public constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
}
