package com.dallevex.mtp.clouddetect.task

/**
 * Where a detect task is in its round: created, ready to run, running, waiting out its interval,
 * or done for good.
 */
enum class TaskStatus {
    New,
    Ready,
    Running,
    TimeWaiting,
    Terminal
}
