/*
 * Toggles the camera flash from the torch button of the ongoing notification. The receiver reads
 * the on state from the shared TorchManager and redraws the notification for the opposite state.
 * It then either turns the flash off and releases the camera, or opens the camera and starts a
 * preview in torch mode on an off-screen texture. Camera, parameters and flash availability live
 * on the TorchManager instance, so they carry over from one broadcast to the next.
 */
package com.fast.phone.booster.star.cleaner.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;

import com.fast.phone.booster.star.cleaner.splash.TorchManager;

public class NotificationReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        boolean turnOn;
        // The action is matched in any letter case. The pkg check drops torch broadcasts that
        // carry another package's name.
        if (intent != null && intent.getAction() != null && intent.getAction().equalsIgnoreCase("com.android.notification.shorcut.torch") && intent.getStringExtra("pkg") != null && intent.getStringExtra("pkg").equals(context.getPackageName())) {
            TorchManager manager = TorchManager.getInstance(context);
            if (!manager.isTorchOn()) {
                turnOn = true;
            } else {
                turnOn = false;
            }
            // The notification is redrawn with the new state before the camera is touched; a
            // switch-on that fails below redraws it as off.
            TorchNotificationHelper.showTorchNotification(context, turnOn);
            if (manager.isTorchOn()) {
                // With no flash, or no open camera or parameters, nothing is released and camera
                // keeps its value.
                if (manager.hasFlash && manager.camera != null && manager.cameraParameters != null) {
                    try {
                        manager.cameraParameters.setFlashMode("off");
                        manager.camera.setParameters(manager.cameraParameters);
                        manager.camera.stopPreview();
                        manager.camera.release();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Cleared even when releasing threw, so the next switch-on opens a new camera.
                    manager.camera = null;
                }
            } else if (manager.hasFlash) {
                // The camera opens lazily. If Camera.open throws, camera stays null, the button is
                // shown as off again and the block below is skipped.
                if (manager.camera == null) {
                    try {
                        manager.camera = Camera.open();
                        if (manager.cameraParameters == null) {
                            manager.cameraParameters = manager.camera.getParameters();
                        }
                    } catch (RuntimeException ignored) {
                        TorchNotificationHelper.showTorchNotification(context, false);
                    }
                }
                if (manager.camera != null && manager.cameraParameters != null) {
                    try {
                        // Parameters are read again from the open camera, so the flash mode is
                        // applied to the camera's current settings.
                        manager.cameraParameters = manager.camera.getParameters();
                        manager.cameraParameters.setFlashMode("torch");
                        manager.camera.setParameters(manager.cameraParameters);
                        // startPreview needs a preview target; a SurfaceTexture provides one
                        // without any view on screen.
                        manager.camera.setPreviewTexture(new SurfaceTexture(0));
                        manager.camera.startPreview();
                    } catch (Exception e) {
                        // The torch did not light: release the camera and show the button as off.
                        e.printStackTrace();
                        manager.camera.release();
                        manager.camera = null;
                        TorchNotificationHelper.showTorchNotification(context, false);
                    }
                }
            }
        }
    }
}
