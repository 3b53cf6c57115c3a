/*
 * An empty interface with no members.
 */
package com.dallevex.nimo.component.monitor.performance;

public interface  TraceNames {
}
