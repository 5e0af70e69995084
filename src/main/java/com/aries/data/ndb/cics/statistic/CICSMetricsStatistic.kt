/*
 * Holds one set of CICS counters and times as plain Long fields, and is Serializable. The
 * secondary constructor maps one CICSMetricsRecord onto these fields, reading counts from its
 * metaData and times from its cpuTime and measureTime. The zIIP CPU time is not read directly but
 * derived by ZiipCpuTime as total minus general CPU time.
 */
package com.aries.data.ndb.cics.statistic

import com.aries.data.ndb.CICSMetricsRecord
import java.io.Serializable

/**
 * CICS Service statistics
 */
data class CICSMetricsStatistic(
  val callCount: Long,
  val executionCount: Long,
  val db2RequestCount: Long,
  val cicsLinkCount: Long,
  val fileAccessCount: Long,
  val syncPointCount: Long,
  val totalCpuTime: Long,
  val ziipCpuTime: Long,
  val generalCpuTime: Long,
  val totalSuspendTime: Long,
  val dispatchWaitTime: Long,
  val tcbSwitchCount: Long,
  val firstDispatchWaitTime: Long,
  val resourceSuspendTime: Long,
  val startWaitTime: Long,
  val mroLinkWaitTime: Long,
  val javaClassRequestCount: Long,
  val jvmElapsedTime: Long,
  val jvmSuspendTime: Long,
  val maxTcbDelayTime: Long,
  val jvmThreadWaitTime: Long,
  val pthreadWaitTime: Long
) : Serializable {

  /**
   * Sets callCount to 1 so one record counts as one call. ziipCpuTime is total minus general, so
   * total 100 and general 70 give 30. If general exceeds total, the require in ZiipCpuTime throws
   * IllegalArgumentException and no instance is built.
   */
  constructor(record: CICSMetricsRecord) : this(
    callCount = 1,
    executionCount = record.metrics.metaData.cicsExecutionCount,
    db2RequestCount = record.metrics.metaData.db2RequestCount,
    cicsLinkCount = record.metrics.metaData.cicsLinkCount,
    fileAccessCount = record.metrics.metaData.fileAccessCount,
    syncPointCount = record.metrics.metaData.cicsSyncPointCount,
    totalCpuTime = record.metrics.cpuTime.totalCpuTime(),
    ziipCpuTime = ZiipCpuTime(record.metrics.cpuTime).longValue(),
    generalCpuTime = record.metrics.cpuTime.generalCpuTime(),
    totalSuspendTime = record.metrics.measureTime.suspendTime,
    dispatchWaitTime = record.metrics.measureTime.dispatchWaitTime,
    tcbSwitchCount = record.metrics.metaData.tcbSwitchCount,
    firstDispatchWaitTime = record.metrics.measureTime.firstWaitTime,
    resourceSuspendTime = record.metrics.measureTime.resourceSuspendTime,
    startWaitTime = record.metrics.measureTime.startWaitTime,
    mroLinkWaitTime = record.metrics.measureTime.mroWaitTime,
    javaClassRequestCount = record.metrics.metaData.javaClassCount,
    jvmElapsedTime = record.metrics.measureTime.jvmElapsedTime,
    jvmSuspendTime = record.metrics.measureTime.jvmSuspendTime,
    maxTcbDelayTime = record.metrics.measureTime.maxTcbDelayTime,
    jvmThreadWaitTime = record.metrics.measureTime.jvmThreadWaitTime,
    pthreadWaitTime = record.metrics.measureTime.pThreadWaitTime
  )

  /**
   * fake fills the fields after callCount with 2 to 22 in declaration order, so executionCount is
   * 2 and pthreadWaitTime is 22. Two fakes with the same callCount are equal under the data class
   * equals.
   */
  companion object {
    /**
     * Builds a sample instance; every field but callCount gets a fixed value
     */
    fun fake(callCount: Long = 1): CICSMetricsStatistic = CICSMetricsStatistic(
      callCount, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22
    )
  }
}
