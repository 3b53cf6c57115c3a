/*
 * Lists the open file descriptors of the current process from /proc/<pid>/fd and resolves each one
 * to a path name through FDDumpBridge.getFdPathName. It logs three reports at error level. The
 * first is how many paths contain keyWorld, and those descriptors are also passed to
 * printFdFileContent. The second lists every descriptor with its path. The third gives the fd
 * limit and total used, plus a count per path type. Any exception is caught and only its stack
 * trace is printed.
 */
package huya.com.libmonitor.fd

import java.io.File
import java.util.ArrayList
import java.util.Collections

/**
 * A descriptor matches when its resolved path contains keyWorld as a substring, for example any
 * path containing "dmabuf" with the default.
 */
fun printFdInfo(keyWorld: String = "dmabuf") {
    try {
        val dirFile = File("/proc/${android.os.Process.myPid()}/fd")
        if (!dirFile.exists()) {
            return
        }
        dirFile?.listFiles()?.also {
            var limit = FDDumpBridge.getFDLimit()
            val result = StringBuilder()
            val files = dirFile.listFiles()
            result.append("fd-Limit:{$limit}")
            result.append('\n')
            // The directory is listed a second time here. If that listing returns null, "null" is
            // printed and the loop below runs over an empty list.
            result.append("fd-total-used:${files?.size}")
            result.append('\n')

            var logBuilder = StringBuilder()
            logBuilder.append("=======================================================").append('\n')
            var graphicsCount = 0
            //记录每个文件被打开的次数
            val map: MutableMap<String, Int> = HashMap()
            for (file in files.orEmpty()) {
                val filePath = file.absolutePath
                val fdPath = FDDumpBridge.getFdPathName(filePath)
                if (fdPath.contains(keyWorld)) {
                    graphicsCount++
                    val fdFileId = file.name
                    FDDumpBridge.printFdFileContent(fdFileId, fdPath)
                }
                logBuilder.append("onCreate: path = ${file.absolutePath}  file = ${fdPath}").append('\n')
                //记录路径
                if (fdPath.contains(":") && !fdPath.contains("anon_inode")) {
                    // A path with a colon, unless it contains anon_inode, is counted under the
                    // text before its first colon. So "socket:[12]" and "socket:[34]" both add to
                    // "socket", while every other path is counted under its full string.
                    val type = fdPath.split(":").get(0)
                    if (map.containsKey(type)) {
                        map[type] = map[type]!! + 1
                    } else {
                        map[type] = 1
                    }
                } else {
                    if (map.containsKey(fdPath)) {
                        map[fdPath] = map[fdPath]!! + 1
                    } else {
                        map[fdPath] = 1
                    }
                }
            }

            //对hashMap对数量排序
            val mapList: MutableList<Map.Entry<String, Int>> = ArrayList(map.entries)
            // The lambda names its parameters in swapped order, so the list sorts by descending
            // count. For example, counts 3, 7 and 1 come out as 7, 3 and 1.
            Collections.sort(mapList, Comparator { o2, o1 -> o1.value.compareTo(o2.value) })
            val afterSorted: MutableList<Map.Entry<String, Int>> = java.util.ArrayList()
            for (entry in mapList) {
                if (entry.value > 1) { //只打印大于 1 次的统计
                    afterSorted.add(entry)
                }
            }
            // afterSorted keeps that descending order, so the most frequent types are appended to
            // the report first.
            for (entry in afterSorted) {
                val type = entry.key
                val count = entry.value
                result.append("$type:$count")
                result.append('\n')
            }
            logBuilder.append("=======================================================").append('\n')

            android.util.Log.e("fdMonitor-$keyWorld", "count:$graphicsCount")
            android.util.Log.e("fdMonitor-detail", "\n${logBuilder}")
            android.util.Log.e("fdMonitor-info", result.toString())
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
