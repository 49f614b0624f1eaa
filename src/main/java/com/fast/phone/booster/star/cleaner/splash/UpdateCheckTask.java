/*
 * Checks for a newer build, makes sure its APK is on disk, then either installs it or asks the
 * owner to show the update dialog. doInBackground skips the check within 24 hours of the last
 * prompt unless forceCheck is set. It rejects an update with no download URL or with a version
 * code not above the installed one, and reuses a saved APK before downloading. It leaves
 * updateInfo, prefs and newApkFile set for onPostExecute, which relies on them when the result is
 * true.
 */
package com.fast.phone.booster.star.cleaner.splash;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.fw.basemodules.bean.UpdateInfo;
import com.fw.basemodules.update.UpdateManager;
import com.phone.star.clean.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

public final class UpdateCheckTask extends AsyncLoadTask {

	final DialogHelper owner;
	File newApkFile;
	UpdateInfo updateInfo;
	SharedPreferences prefs;
	/**
	 * When true, a no-update result shows a toast.
	 */
	boolean showNoUpdateToast = false;
	/**
	 * When true, the 24-hour wait is ignored.
	 */
	boolean forceCheck = false;

	public UpdateCheckTask(DialogHelper owner) {
		this.owner = owner;
	}

	@Override
	protected final Object doInBackground() {
		prefs = owner.activity.getSharedPreferences("CleanAndroid", Context.MODE_PRIVATE);
		Boolean isShowUpdate = false;
		// Example: with the last prompt 3 hours ago and forceCheck false, no network call is made
		// and the result is false.
		if (System.currentTimeMillis() - prefs.getLong("CLIENT_UPDATES_NOTIF_LASTTIME", 0) < 86400000L && !forceCheck) {
			isShowUpdate = false;
		} else {
			updateInfo = UpdateManager.getInstance(owner.activity).getUpdateInfo();
			if ((updateInfo == null) || (updateInfo.downloadUrl == null) || (updateInfo.downloadUrl.length() == 0)) {
				isShowUpdate = false;
			} else if (AppUtils.getVersionCode(owner.activity) >= updateInfo.versionCode) {
				isShowUpdate = false;
			} else {
				String newApkPath = prefs.getString("NEW_VERSION_INSTALL_PATH", "");
		    	newApkFile = new File(newApkPath);
		    	if (!newApkFile.exists()) {
		    		newApkFile = download(updateInfo.downloadUrl);
		    	}
		    	// The result depends on the file actually existing, so a download that produced no
		    	// file reports no update.
		    	isShowUpdate = newApkFile.exists();
			}
		}
		return isShowUpdate;
	}

	/**
	 * Fetches the new version's APK into the app's own storage and saves its path, so the dialog
	 * can offer it. A failed download leaves no file behind.
	 */
	private File download(String url) {
		File apk = new File(owner.activity.getExternalFilesDir(null), "update.apk");
		// Data goes to a .part file first and is renamed only when complete, so update.apk never
		// holds a partial download; the saved path is updated only after a successful rename.
		File part = new File(apk.getPath() + ".part");
		try {
			InputStream in = new URL(url).openStream();
			OutputStream out = new FileOutputStream(part);
			byte[] buffer = new byte[8192];
			for (int count; (count = in.read(buffer)) > 0; ) {
				out.write(buffer, 0, count);
			}
			out.close();
			in.close();
			if (part.renameTo(apk)) {
				prefs.edit().putString("NEW_VERSION_INSTALL_PATH", apk.getPath()).commit();
			}
		} catch (IOException e) {
			part.delete();
		}
		return apk;
	}

	@Override
	protected final void onPostExecute(Object result) {
		if (!(Boolean)result) {
            if (showNoUpdateToast) {
                Toast.makeText(owner.activity, R.string.Is_Newest_Version, Toast.LENGTH_LONG).show();
            }
            return;
        }

        // A forced update installs straight away without a dialog; otherwise the dialog reference
        // is stored back on the owner.
        if (updateInfo.forceInstall) {
        	AppUtils.installApk(owner.activity, newApkFile);
        } else {
        	owner.updateDialog = owner.showUpdateDialog(updateInfo, prefs, newApkFile);
        }
	}
}
