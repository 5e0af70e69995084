package com.aries.data.ndb

import com.aries.data.rawdata.CICSMetrics

/**
 * A stored record of one CICS transaction's metrics
 */
class CICSMetricsRecord(val metrics: CICSMetrics)
