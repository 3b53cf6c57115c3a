/*
 * Path and numeric type that an extractor copies once when constructed.
 */
package com.duowan.hyvideosdk.extrator

class HYVideoEditMediaExtractSetting {
    var filePath : String = ""
    var extractType : Int = 0
}
