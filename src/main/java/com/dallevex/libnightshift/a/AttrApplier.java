/*
 * Replays stored attribute entries on one view, which is held through a SoftReference: applyAll
 * passes each AttrEntry's value to that entry's handler, and does nothing once the view has been
 * reclaimed.
 */
package com.dallevex.libnightshift.a;

import android.view.View;

import java.lang.ref.SoftReference;
import java.util.List;

public final class AttrApplier {

	SoftReference viewRef;
	List attrs;

	public AttrApplier(View view, List attrs) {
		viewRef = new SoftReference(view);
		this.attrs = attrs;
	}

	public final void applyAll() {
		if (viewRef != null && viewRef.get() != null) {
			for (Object o : attrs) {
				AttrEntry entry = (AttrEntry) o;
				View view = (View) viewRef.get();
				entry.handler.applyToView(view, entry.value);
			}
		}
	}
}
