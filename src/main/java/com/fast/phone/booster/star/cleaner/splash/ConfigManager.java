package com.fast.phone.booster.star.cleaner.splash;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;

/**
 * Process-wide holder of the flashlight camera, so each torch broadcast finds the open camera.
 * torchOn tells whether the device has a flash at all.
 */
public final class ConfigManager {
	private static ConfigManager instance;
	public final boolean torchOn;
	public Camera camera;
	public Camera.Parameters cameraParameters;

	private ConfigManager(Context context) {
		torchOn = context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
	}

	public static synchronized ConfigManager getInstance(Context context) {
		if (instance == null) {
			instance = new ConfigManager(context);
		}
		return instance;
	}

	// The torch is lit while the camera is held open.
	public boolean isTorchOn() {
		return camera != null;
	}

	public boolean isNotificationOn() {
		return isTorchOn();
	}
}
