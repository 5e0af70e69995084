/*
 * Chooses how samples of a metric id are combined when merged. getOrNull has three outcomes: null
 * for ids that cannot be merged, a shared AVG, MAX or SUM instance for known ids, and a
 * RuntimeException for unknown ids. get checks through Assertion.check that the id has a merger
 * and returns it wrapped with bounds checks.
 */
package com.aries.handler.perf;

import com.aries.data.util.Assertion;

public class MetricValueMergerFactory {
	public static MetricValueMerger get(short metricId) {
		MetricValueMerger merger = getOrNull(metricId);
		Assertion.check(merger != null, "undefined metric");
		return SafeMetricValueMerger.wrap(merger);
	}
	static MetricValueMerger getOrNull(short metricId) {
		switch (metricId) {
			case 0:
			case 100:
			case 102:
			case 110:
			case 312:
			case 313:
			case 314:
			case 315:
			case 316:
			case 405:
			case 418:
			case 419:
			case 420:
			case 421:
			case 425:
			case 621:
			case 622:
				// These ids are known but have no merger; get fails its check on them, and
				// isMergeableMetric returns true only if passed null.
				return null;

			case 104:
			case 105:
			case 106:
			case 107:
			case 121:
			case 123:
			case 201:
			case 202:
			case 203:
			case 204:
			case 302:
			case 305:
			case 306:
			case 307:
			case 308:
			case 309:
			case 310:
			case 322:
			case 332:
			case 342:
			case 353:
			case 354:
			case 355:
			case 356:
			case 401:
			case 402:
			case 406:
			case 407:
			case 409:
			case 410:
			case 411:
			case 412:
			case 413:
			case 414:
			case 415:
			case 416:
			case 422:
			case 423:
			case 424:
			case 426:
			case 427:
			case 428:
			case 429:
			case 430:
			case 601:
			case 602:
			case 603:
			case 604:
			case 605:
			case 606:
			case 607:
			case 608:
			case 609:
				return MetricValueMergers.AVG;

			case 108:
			case 109:
			case 205:
			case 317:
			case 431:
			case 432:
			case 433:
			case 434:
				return MetricValueMergers.MAX;

			case 111:
			case 112:
			case 113:
			case 114:
			case 115:
			case 116:
			case 117:
			case 118:
			case 119:
			case 301:
			case 303:
			case 304:
			case 311:
			case 321:
			case 331:
			case 341:
			case 357:
			case 403:
			case 404:
			case 408:
				return MetricValueMergers.SUM;

			default:
				// For example, id 999 throws "metricId: 999" here, and so does isMergeableMetric
				// for that id.
				throw new RuntimeException("metricId: " + metricId);
		}
	}


	public static boolean isMergeableMetric(MetricValueMerger merger, short metricId) {
		// Compares by identity with the unwrapped shared instance. Pass MetricValueMergers.SUM or
		// a sibling, not a merger returned by get, because each wrap makes a new object.
		return getOrNull(metricId) == merger;
	}
}
