package com.aries.data.viewdata;

import aries.util.ObjectToStringV2;

import java.io.Serializable;
import java.util.Map;

/**
 * サービス レートの情報 By 秒単位 for インスタンス単位 と ドメイン単位
 */
public class ServiceRateBySecondsByInstanceAndDomainSummary implements Serializable {
	/** サービス レートの実数値 for インスタンス単位 */
	public final Map<Integer, ServiceRateBySeconds> serviceRateByInstance;

	/** ドメイン単位のサービス レートの実数値 */
	public final ServiceRateBySeconds domainServiceRate;

	/**
	 * constructor
	 *
	 * @param serviceRateByInstance サービス レートの実数値 for インスタンス単位
	 * @param domainServiceRate ドメイン単位のサービス レートの実数値
	 */
	public ServiceRateBySecondsByInstanceAndDomainSummary(Map<Integer, ServiceRateBySeconds> serviceRateByInstance, ServiceRateBySeconds domainServiceRate) {
		// Per-instance rates are keyed by Integer. The domain-wide rate is held in its own field,
		// not in the map.
		this.serviceRateByInstance = serviceRateByInstance;
		this.domainServiceRate = domainServiceRate;
	}

	@Override
	public String toString() {
		return ObjectToStringV2.toString(this);
	}

}
