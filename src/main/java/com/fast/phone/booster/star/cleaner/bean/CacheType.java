/*
 * Categories of cleanable items. CacheItem gives APP_SYSTEM_CACHE and PROCESS_MEMORY entries a
 * looked-up app label.
 */
package com.fast.phone.booster.star.cleaner.bean;

public enum CacheType {
    ALL_TYPES,
    APP_SYSTEM_CACHE,
    APP_SD_CACHE,
    EMPTY_FILE,
    TMP_FILE,
    LOG_FILE,
    PHOTO_THUMBNAILS,
    PROCESS_MEMORY,
    APK_FILES,
    FAKE_INFO;

    CacheType() {
    }
}
