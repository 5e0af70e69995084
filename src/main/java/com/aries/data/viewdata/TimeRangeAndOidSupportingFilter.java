package com.aries.data.viewdata;

import com.aries.data.command.OidFilter;

/**
 * 時間レンジを抽出する機能を持つ Interface 定義
 */
public interface TimeRangeAndOidSupportingFilter {
	/**
	 * 対象時間を抽出する
	 *
	 * @return 対象時間
	 */
	TimeRangeViewData getTimeRange();

	/**
	 * 指定された ドメイン ID に対する OID フィルタを抽出する
	 *
	 * @param domainId ドメイン ID
	 * @return OID フィルタ
	 */
	OidFilter getOidFilter(short domainId);

}
