/*
 * Numeric codes for the stages a detection task passes through: 1xx receive, 2xx filter outcomes,
 * 3xx/4xx first run, finish and clear, then 11xx report start, 12xx success and 13xx failure.
 */
package com.dallevex.mtp.clouddetect.utils

internal enum class TaskNode(val value: Int) {
    RECEIVE_TASK(100),

    TASK_FILTER(201),
    TASK_ALREADY_FINISHED(202),
    TASK_COUNT_LIMIT(203),

    TASK_FIRST_RUN(300),
    TASK_FINISH(400),
    TASK_CLEAR(401),

    REPORT_START(1100),

    REPORT_START_IP_LIST(1101),
    REPORT_START_IP_REQUEST(1102),

    REPORT_DOMAIN_SUCCESS(1200),
    REPORT_IP_SUCCESS(1201),

    REPORT_DOMAIN_FAILED(1300),

    REPORT_FAILED_NO_NETWORK(1301),
    REPORT_FAILED_NO_IPS(1302),
    REPORT_IP_FAILED(1303)
}
