package huya.com.network.download.scheduler

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger

/**
 * Low-priority downloads run on these two background threads, so they do not hold up the IO
 * scheduler that requests use.
 */
object DownloadSchedulers {
    private val count = AtomicInteger()

    val customScheduler: Scheduler = Schedulers.from(Executors.newFixedThreadPool(2) { runnable ->
        Thread(runnable, "low-priority-download-" + count.incrementAndGet()).apply {
            priority = Thread.MIN_PRIORITY
            isDaemon = true
        }
    })
}
