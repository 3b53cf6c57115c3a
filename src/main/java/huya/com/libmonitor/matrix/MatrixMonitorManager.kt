/*
 * Passes an ANR report tag and JSON from callers to the MatrixCollector registered with
 * NiMoMonitorManager.
 */
package huya.com.libmonitor.matrix

import com.dallevex.nimo.utils.LogUtil
import huya.com.libmonitor.CollectorConstant
import huya.com.libmonitor.NiMoMonitorManager

object MatrixMonitorManager {

	const val TAG = "MatrixCollector"


	/**
	 *  上报 matrixReportJson
	 */
	fun evilMethodReport(matrixTag: String, matrixReportJson: String) {
		LogUtil.info(TAG,"matrixReportJson=$matrixReportJson")
		val params = CollectorConstant.commonDimensions
		params[MatrixCollector.MATRIX_TAG] = matrixTag
		params[MatrixCollector.MATRIX_REPORT] = matrixReportJson
		// The collector is looked up by the class's simple name, and the !! below throws if no
		// collector is registered under it.
		val eventCollector = NiMoMonitorManager.getInstance().getMonitorCollector(MatrixCollector::class.java.simpleName) as MatrixCollector?
		eventCollector!!.reportMetric(params)
	}

}
