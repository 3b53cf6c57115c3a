/*
 * Lets a web view host report full-screen mode and expose its layouts.
 */
package com.dallevex.nimogameassist.live.web;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;

public interface IWebViewFunction {
	
	public boolean isFullScreen();

	public RelativeLayout getWebViewLayout();

	public FrameLayout getContainerLayout();
}
