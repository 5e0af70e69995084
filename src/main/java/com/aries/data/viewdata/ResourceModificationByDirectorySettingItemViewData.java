package com.aries.data.viewdata;

import java.io.Serializable;
import java.util.List;

/**
 * Directory-based setting for watching resource changes. Only configuredDirectories is required;
 * the other list and wrapper fields may be null, as the constructor documentation states.
 */
public class ResourceModificationByDirectorySettingItemViewData implements Serializable {
    /** インスタンスOID */
    public final Integer instanceOid;

    /** 設定されたディレクトリの絶対パスリスト */
    public final List<String> configuredDirectories;

    /** 対象ディレクトリの個数 */
    public final Integer configuredDirectoryCount;

    /** 変更監視対象のファイル拡張子 */
    public final List<String> allowedFileExtentions;

    /** 変更監視対象外のディレクトリパスリスト */
    public final List<String> excludeDirectories;

    /** 変更監視するサブディレクトの深さ : 0 以上 = フォルダを掘って監視 */
    public final Integer checkDepth;

    /** 変更監視の間隔 (ミリ秒) */
    public final Long checkIntervalMillis;

    /** ホットデプロイ監視可能かどうか */
    public final Boolean enableHotDeployMonitoring;

    /**
     * constructor
     *
     * @param instanceOid インスタンスOID
     * @param configuredDirectories 設定されたディレクトリの絶対パスリスト : 対象ディレクトリの個数は、リストのサイズで表される
     * @param allowedFileExtentions 変更監視対象のファイル拡張子 (nullable)
     * @param excludeDirectories 変更監視対象外のディレクトリパスリスト (nullable)
     * @param checkDepth 変更監視するサブディレクトの深さ : 0 以上 = フォルダを掘って監視 (nullable)
     * @param checkIntervalMillis 変更監視の間隔 (ミリ秒) (nullable)
     * @param enableHotDeployMonitoring ホットデプロイ監視可能かどうか (nullable)
     */
    public ResourceModificationByDirectorySettingItemViewData(Integer instanceOid, List<String> configuredDirectories, List<String> allowedFileExtentions, List<String> excludeDirectories,
            Integer checkDepth, Long checkIntervalMillis, Boolean enableHotDeployMonitoring)
    {
        this.instanceOid = instanceOid;
        this.configuredDirectories = configuredDirectories;
        this.excludeDirectories = excludeDirectories;
        this.checkDepth = checkDepth;
        this.checkIntervalMillis = checkIntervalMillis;
        this.enableHotDeployMonitoring = enableHotDeployMonitoring;

        // The count comes from the list size at construction, e.g. three paths give 3. A null
        // configuredDirectories throws NullPointerException here, and later changes to the list do
        // not update the count.
        this.configuredDirectoryCount = this.configuredDirectories.size();

        this.allowedFileExtentions = allowedFileExtentions;
    }

}
