/*
 * Exposes the shared activity lifecycle implementation under the anchor lifecycle interface
 * without adding members.
 */
package com.dallevex.nimogameassist.api.lifecycle;

import com.dallevex.live.common.api.lifecycle.ActivityLifecycleImpl;

public class AnchorLifecycleImpl extends ActivityLifecycleImpl implements IAnchorLifecycle {
}
