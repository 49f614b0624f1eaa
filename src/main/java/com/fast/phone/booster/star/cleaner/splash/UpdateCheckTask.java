package com.fast.phone.booster.star.cleaner.splash;

import android.content.SharedPreferences;
import android.widget.Toast;

import com.fw.basemodules.bean.UpdateInfo;
import com.fw.basemodules.update.UpdateManager;
import com.phone.star.clean.R;

import java.io.File;

public final class UpdateCheckTask extends AsyncLoadTask {

	final DialogHelper owner;
	File newApkFile;
	UpdateInfo updateInfo;
	SharedPreferences prefs;
	boolean showNoUpdateToast = false;
	boolean forceCheck = false;

	public UpdateCheckTask(DialogHelper owner) {
		this.owner = owner;
	}

	@Override
	protected final Object doInBackground() {
		prefs = owner.activity.getSharedPreferences("CleanAndroid", 0);
		Boolean isShowUpdate = false;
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
		    	isShowUpdate = newApkFile.exists();
			}
		}
		return isShowUpdate;
	}

	@Override
	protected final void onPostExecute(Object result) {
		if (!(Boolean)result) {
            if (showNoUpdateToast) {
                Toast.makeText(owner.activity, R.string.Is_Newest_Version, 1).show();
            }
            return;
        }

        if (updateInfo.forceInstall) {
        	AppUtils.installApk(owner.activity, newApkFile);
        } else {
        	owner.updateDialog = owner.showUpdateDialog(updateInfo, prefs, newApkFile);
        }
	}
}
