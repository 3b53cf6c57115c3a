/*
 * Declares two accessors an implementer provides: a Context and a View.
 */
package com.dallevex.nimogameassist.view.touch;

import android.content.Context;
import android.view.View;

public interface FragmentBase {

	public Context getContext();

	public View getView();
}
