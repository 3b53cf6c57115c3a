package com.dallevex.mint.common.apm;

/**
 * A kind of tracker that ApmTrackerCore stands for; it has no callbacks of its own.
 */
public interface IMicRemixTracker {
}
