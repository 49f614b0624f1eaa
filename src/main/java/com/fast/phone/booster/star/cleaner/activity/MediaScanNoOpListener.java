/*
 * A media-scan completion callback whose onScanCompleted ignores the path and URI.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.media.MediaScannerConnection;
import android.net.Uri;

final class MediaScanNoOpListener implements MediaScannerConnection.OnScanCompletedListener {
    MediaScanNoOpListener() {
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
    }
}
