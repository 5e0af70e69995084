package com.aries.data.rawdata

/**
 * Metrics of one CICS transaction
 */
class CICSMetrics(
  val metaData: CICSMetricsMetaData,
  val cpuTime: CICSMetricsCpuTime,
  val measureTime: CICSMetricsMeasureTime
)

/**
 * Counts of one CICS transaction
 */
class CICSMetricsMetaData(
  val cicsExecutionCount: Long,
  val db2RequestCount: Long,
  val cicsLinkCount: Long,
  val fileAccessCount: Long,
  val cicsSyncPointCount: Long,
  val tcbSwitchCount: Long,
  val javaClassCount: Long
)

/**
 * Wait and elapsed times of one CICS transaction
 */
class CICSMetricsMeasureTime(
  val suspendTime: Long,
  val dispatchWaitTime: Long,
  val firstWaitTime: Long,
  val resourceSuspendTime: Long,
  val startWaitTime: Long,
  val mroWaitTime: Long,
  val jvmElapsedTime: Long,
  val jvmSuspendTime: Long,
  val maxTcbDelayTime: Long,
  val jvmThreadWaitTime: Long,
  val pThreadWaitTime: Long
)
