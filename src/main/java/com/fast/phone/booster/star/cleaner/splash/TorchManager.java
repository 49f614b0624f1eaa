/*
 * getInstance creates the single instance lazily under the class lock. hasFlash is read once, from
 * the first context passed, and later contexts are ignored. camera and cameraParameters are public
 * and are set elsewhere.
 */
package com.fast.phone.booster.star.cleaner.splash;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;

/**
 * Process-wide holder of the flashlight camera, so each torch broadcast finds the open camera.
 * hasFlash tells whether the device has a flash at all.
 */
public final class TorchManager {
	private static TorchManager instance;
	public final boolean hasFlash;
	public Camera camera;
	public Camera.Parameters cameraParameters;

	private TorchManager(Context context) {
		hasFlash = context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
	}

	public static synchronized TorchManager getInstance(Context context) {
		if (instance == null) {
			instance = new TorchManager(context);
		}
		return instance;
	}

	// The torch is lit while the camera is held open.
	public boolean isTorchOn() {
		return camera != null;
	}

}
