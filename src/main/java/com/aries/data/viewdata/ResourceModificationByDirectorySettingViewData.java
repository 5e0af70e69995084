/*
 * Wraps a directory-monitoring setting with the configured paths that were found invalid and a
 * running flag. From these, the constructor derives once how many directories monitoring actually
 * applied.
 */
package com.aries.data.viewdata;

import java.io.Serializable;
import java.util.List;

public class ResourceModificationByDirectorySettingViewData implements Serializable {
    /** 設定情報 */
    public final ResourceModificationByDirectorySettingItemViewData setting;

    /** 設定されたディレクトリのうち、不正なパスのリスト : 不正なパスを除外して監視に適用された */
    public final List<String> configuredInvalidDirectories;

    /** 実際に監視のために適用されたディレクトリの個数 */
    public final Integer appliedDirectoryCount;

    /** 実行中かどうか */
    public final boolean running;

    /**
     * constructor
     *
     * @param setting 設定情報
     * @param configuredInvalidDirectories 設定されたディレクトリのうち、不正なパスのリスト : 不正なパスを除外して監視に適用された
     * @param running 実行中かどうか
     */
    public ResourceModificationByDirectorySettingViewData(ResourceModificationByDirectorySettingItemViewData setting, List<String> configuredInvalidDirectories, boolean running)
    {
        this.setting = setting;
        this.configuredInvalidDirectories = configuredInvalidDirectories;
        this.running = running;

        // When running, the applied count is the configured count minus the invalid ones: 5
        // configured and 2 invalid gives 3. When not running it is 0, and neither the setting nor
        // the invalid list is read.
        this.appliedDirectoryCount =
            (this.running)? ( setting.configuredDirectoryCount - configuredInvalidDirectories.size() ) : 0;
    }

}
