package com.duowan.ark.util.thread;

/**
 * Runnable subtype that adds no members of its own.
 */
public interface KRunnable extends Runnable {
}
