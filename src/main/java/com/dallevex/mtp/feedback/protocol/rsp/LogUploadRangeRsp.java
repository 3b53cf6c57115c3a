package com.dallevex.mtp.feedback.protocol.rsp;

/**
 * Reply to the query for the part of a log file the server already holds.
 */
public class LogUploadRangeRsp {
}
