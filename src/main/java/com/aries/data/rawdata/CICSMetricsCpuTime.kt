package com.aries.data.rawdata

/**
 * CPU time of one CICS transaction: the total and the part on general processors
 */
class CICSMetricsCpuTime(private val total: Long, private val general: Long) {

  fun totalCpuTime(): Long = total

  fun generalCpuTime(): Long = general
}
