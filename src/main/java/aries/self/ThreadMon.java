/*
 * Reads thread statistics from the platform ThreadMXBean and packs them into TMAP and TABLE
 * values: one thread's details by id, or one row per live thread. Without a bean, the methods
 * return an empty map, or a table whose started and current properties are -1. Both list methods
 * go through setThreadInfoTable, which marks monitor-deadlocked threads and, for the detailed
 * list, adds stack text from getThreadStack.
 */
package aries.self;

import aries.core.field.ThreadDetailFields;
import aries.lang.INT;
import aries.lang.LONG;
import aries.lang.TABLE;
import aries.lang.TMAP;
import aries.lang.util.TypeConverter;
import aries.util.JMXManagementFactory;
import aries.util.LongKeyHashBox;
import aries.util.StringSet;
import aries.util.SystemProperty;

import java.lang.management.ThreadInfo;
import java.lang.management.ThreadMXBean;

public class ThreadMon {

	private static final String DEAD_LOCK = "DEAD_LOCKED";

	/**
	 * Looked up once at class load and may be null, which getThreadDetail and setThreadInfoTable
	 * check before use.
	 */
	private static ThreadMXBean threadMXBean = JMXManagementFactory.getThreadMXBeanOrNull();

	public ThreadMon() {

	}

	public static TMAP getThreadDetail(long id) {
		if (threadMXBean == null) {
			return new TMAP();
		}

		// Requests up to 500 stack frames; a null result means the id names no live thread.
		ThreadInfo threadInfo = threadMXBean.getThreadInfo(id, 500);
		if (threadInfo == null) {
			return new TMAP();
		}
		TMAP obj = new TMAP();
		obj.put("threadId", new LONG(threadInfo.getThreadId()));
		// CPU time is in nanoseconds, so 2,500,000 ns becomes 2 ms; a -1 result truncates to 0.
		obj.put("threadCpuTime", new LONG(threadMXBean.getThreadCpuTime(id) / 1000000)); // ms
		obj.put("threadUserTime", new LONG(threadMXBean.getThreadUserTime(id) / 1000000));
		obj.put("blockedCount", new LONG(threadInfo.getBlockedCount()));
		obj.put("blockedTime", new LONG(threadInfo.getBlockedTime()));
		obj.put("waitedCount", new LONG(threadInfo.getWaitedCount()));
		obj.put("waitedTime", new LONG(threadInfo.getWaitedTime()));
		obj.put("lockOwnerId", new LONG(threadInfo.getLockOwnerId()));

		obj.put("lockName", TypeConverter.toSTRING(threadInfo.getLockName()));
		obj.put("lockOwnerName", TypeConverter.toSTRING(threadInfo.getLockOwnerName()));
		obj.put("threadName", TypeConverter.toSTRING(threadInfo.getThreadName()));
		obj.put("stackTrace", TypeConverter.toSTRING(getThreadStack(threadInfo)));
		obj.put("state", TypeConverter.toSTRING(threadInfo.getThreadState().toString()));

		return obj;
	}

	public static TABLE getThreadList() {
		return getThreadList(null);
	}

	public static TABLE getThreadList(StringSet excludeThread) {
		return setThreadInfoTable(excludeThread, false);
	}

	public static TABLE getThreadDetailList() {
		return setThreadInfoTable(null, true);
	}

	private static TABLE setThreadInfoTable(StringSet excludeThread, boolean isDetail) {
		TABLE obj = TypeConverter.toTABLE(ThreadDetailFields.names);
		// These -1 defaults remain only when no bean is available.
		obj.putProperty("started", new LONG(-1));
		obj.putProperty("current", new INT(-1));

		if (threadMXBean == null) {
			return obj;
		}
		obj.putProperty("started", new LONG(threadMXBean.getTotalStartedThreadCount()));
		obj.putProperty("current", new INT(threadMXBean.getThreadCount()));

		long[] ids = threadMXBean.getAllThreadIds();
		// current dead locked.
		long[] deadLocked = threadMXBean.findMonitorDeadlockedThreads();
		// findMonitorDeadlockedThreads returns null when no thread is deadlocked, so the deadlock
		// property is then 0.
		LongKeyHashBox deadT = new LongKeyHashBox(107, 1.0F);
		if (deadLocked != null) {
			for (long element : deadLocked) {
				deadT.add(element);
			}
		}
		obj.putProperty("deadlock", new INT(deadT.size()));

		for (long id : ids) {
			// Depth 0 skips stack collection for the plain list, which never reads the stack.
			ThreadInfo threadInfo = threadMXBean.getThreadInfo(id, isDetail ? 500 : 0);
			if (threadInfo == null) {
				continue;
			}

			if (excludeThread != null && excludeThread.startsWith(threadInfo.getThreadName())) {
				continue;
			}
			int row = obj.addRow();
			obj.set(row, 0, new LONG(threadInfo.getThreadId()));
			obj.set(row, 1, TypeConverter.toSTRING(threadInfo.getThreadName()));
			obj.set(row, 2, new LONG(threadMXBean.getThreadCpuTime(id) / 1000000)); // ms
			// A deadlocked thread shows DEAD_LOCKED instead of its Thread.State name.
			obj.set(row, 3,
					deadT.contains(id) ? TypeConverter.toSTRING(DEAD_LOCK) : TypeConverter.toSTRING(threadInfo.getThreadState().toString()));
			if (isDetail) {
				obj.set(row, 4, TypeConverter.toSTRING(getThreadStack(threadInfo)));
			}
		}
		return obj;
	}

	/**
	 * Joins each non-null frame's text with the line separator; a null array yields an empty
	 * string.
	 */
	private static String getThreadStack(ThreadInfo threadInfo) {

		StackTraceElement[] ste = threadInfo.getStackTrace();
		if (ste == null) {
			return "";
		}
		StringBuilder sb = new StringBuilder();
		for (StackTraceElement e : ste) {
			if (e == null) {
				continue;
			}
			sb.append(e.toString()).append(SystemProperty.line_separator);
		}
		return sb.toString();
	}
}
