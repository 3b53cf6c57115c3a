package com.dallevex.mtp.clouddetect.bean.request

/**
 * One detect task as the config sends it (parsed from JSON); TaskInfo copies it and compares with it.
 */
data class TaskInfoConfig(var taskId: String = "",
                          var taskKey: String = "",
                          var taskType: String = "dns",
                          var host: String = "",
                          var hostType: String = "ipv4",
                          var port: Int = 0,
                          var packageCount: Int = 10,
                          var method: String = "get",
                          var headers: String = "",
                          var body: String = "",
                          var redirectJump: Boolean = false,
                          var allowInvalidCertificate: Boolean = false,
                          var expectString: String = "",
                          var expectRetCode: String = "",
                          var maxRedirectCount: Int = 5,
                          var recordType: String = "",
                          var maxRunCount: Int = 3,
                          var runTimeout: Int = 5,
                          var interval: Long = 0L,
                          var randomFactor: Float = 1.0f)
