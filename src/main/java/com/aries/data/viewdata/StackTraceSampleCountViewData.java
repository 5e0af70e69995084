package com.aries.data.viewdata;

import aries.util.ObjectToStringV2;

import java.io.Serializable;

/**
 * スタックトレースのサンプル の個数情報
 */
public class StackTraceSampleCountViewData implements Comparable<StackTraceSampleCountViewData>, Serializable
{
	/** <p>このレベルでの一意のキー : 1 以上で統一</p>
	 *
	 * <p>親キーと兄弟キーは、異なる。</p>
	 * */
	public final long key;

	/** 親キー */
	public final long parentKey;

	/** スタックトレースのハッシュ値 */
	public final int stackTraceHash;

	/** サンプルの個数 */
	public final int sampleCount;

	/** 親をすべて含んだ場合のスタックトレースの深さ */
	public final int depth;

	/**
	 * constructor
	 *
	 * @param key このレベルでの一意のキー : 1 以上で統一
	 * @param parentKey 親キー
	 * @param stackTraceHash スタックトレースのハッシュ値
	 * @param sampleCount サンプルの個数
	 * @param depth 親キーチェインの個数
	 */
	public StackTraceSampleCountViewData(long key, long parentKey, int stackTraceHash, int sampleCount, int depth) {
		this.key = key;
		this.parentKey = parentKey;
		this.stackTraceHash = stackTraceHash;
		this.sampleCount = sampleCount;
		this.depth = depth;
	}

	@Override
	public String toString() {
		return ObjectToStringV2.toString(this);
	}

	@Override
	public int compareTo(StackTraceSampleCountViewData o) {
		// Sorts by depth in descending order, so deeper stack traces come first; e.g. depths 3, 1,
		// 5 sort as 5, 3, 1. Equal depths compare as equal even when keys differ.
		return new Integer(o.depth).compareTo(this.depth);
	}

}
