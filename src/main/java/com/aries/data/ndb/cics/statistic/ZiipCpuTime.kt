package com.aries.data.ndb.cics.statistic

import com.aries.data.rawdata.CICSMetricsCpuTime

/**
 * Calculates the ziip time from CPU time (total - general)
 */
class ZiipCpuTime(private val cicsCpuTime: CICSMetricsCpuTime) {

  fun longValue(): Long {
    val total = cicsCpuTime.totalCpuTime()
    val general = cicsCpuTime.generalCpuTime()

    // Throws IllegalArgumentException rather than return a negative time; total 100, general 70
    // gives 30.
    require (total >= general) { "general is greater than total (total=$total, general = $general)" }
    return total - general
  }
}
