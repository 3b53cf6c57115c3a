/*
 * A ClickableSpan with an extra long-press callback, which LongClickLinkMovementMethod calls after
 * a one-second hold.
 */
package com.dallevex.nimo.impl.longclickspan;

import android.text.style.ClickableSpan;
import android.view.View;

public abstract class LongClickableSpan extends ClickableSpan {
    public abstract void onLongClick(View widget);
}
