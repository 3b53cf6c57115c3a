/*
 * Captures the given thread's stack as text and stores it under the capture time in ms. The store
 * is a static, insertion-ordered map shared by all instances and capped at 200 entries.
 * getSamplesBetween wraps each matching sample in a header and footer that carry the pid, the
 * formatted time and the process name.
 */
package com.dallevex.mtp.crashreport.anr;

import android.os.Process;

import com.dallevex.mtp.crashreport.ReportUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Set;

/**
 * Get the stack of thread at a fixed time
 */
class StackSampler extends AbstractSampler {

	public final static SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.US);
	private final static LinkedHashMap samples = new LinkedHashMap<Long, String>(200);
	private int maxSamples = 200;
	private Thread thread;
	private StringBuilder stackBuilder;

	StackSampler(Thread thread, long sampleInterval) {
		super(sampleInterval);
		stackBuilder = new StringBuilder();
		this.thread = thread;
	}

	@Override
	protected void sample() {
		stackBuilder.delete(0, stackBuilder.length());
		StackTraceElement[] stackTraceElements = thread.getStackTrace();
		for (StackTraceElement ste : stackTraceElements) {
			stackBuilder.append("at ").append(ste.toString()).append("\n");
		}
		synchronized (samples) {
			// Once the map holds 200 entries, the oldest key (first in insertion order) is removed
			// before adding. A second sample in the same millisecond replaces the value but keeps
			// the old position.
			if (samples.size() == maxSamples && maxSamples > 0) {
				samples.remove(samples.keySet().iterator().next());
			}
			samples.put(System.currentTimeMillis(), stackBuilder.toString());
		}
	}

	public ArrayList<String> getSamplesBetween(long from, long to) {
		ArrayList<String> stacks = new ArrayList<>();
		StringBuilder builder = new StringBuilder();
		synchronized (samples) {
			for (Long key : (Set<Long>) samples.keySet()) {
				// Both bounds are exclusive. With from=1000 and to=2000, keys 1000 and 2000 are
				// skipped and 1500 is returned.
				if (from < key && key < to) {
					builder.delete(0, builder.length());
					int pid = Process.myPid();
					builder.append("----- pid "+pid+" " + dateFormat.format(key));
					builder.append("\n");
					builder.append("Cmd line:" + ReportUtils.getProcessName());
					builder.append("\n");
					builder.append(" tid=1 ");
					builder.append("\n");
					builder.append(" sysTid="+pid+" ");
					builder.append("\n");
					final String element = (String) samples.get(key);
					builder.append(element);
					builder.append("\n");
					builder.append("----- end " + pid);
					builder.append("\n");
					stacks.add(builder.toString());
				}
			}
			return stacks;
		}
	}

}
