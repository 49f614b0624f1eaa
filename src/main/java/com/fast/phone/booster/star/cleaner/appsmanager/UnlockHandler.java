/*
 * Carries out lock-screen steps by message code on this handler's thread. Code 1 marks the lock
 * screen as up, fills the shared overlay with the app's icon and label, attaches ads and adds the
 * overlay window, and then pauses the monitor. Code 2 starts an unlock session for a package,
 * shows a toast and resumes the monitor. Codes 3 and 4 clear all session state and resume the
 * monitor 500 ms later. State changes are made while holding service.states, the same lock the
 * monitor thread uses.
 */
package com.fast.phone.booster.star.cleaner.appsmanager;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.fast.phone.booster.star.cleaner.splash.AppUtils;
import com.fast.phone.booster.star.cleaner.view.LockPatternOverlay;
import com.fw.basemodules.ad.config.AdConfig;
import com.fw.basemodules.ad.config.AdItem;
import com.fw.basemodules.ad.loader.AdCache;
import com.phone.star.clean.R;
import com.squareup.picasso.AppIconPicasso;

final class UnlockHandler extends Handler {
    final LockService service;

    UnlockHandler(LockService service) {
        this.service = service;
    }

    public final void dispatchMessage(Message message) {
        switch (message.what) {
            case 1: {
                String packageName = (String) message.obj;
                synchronized (service.states) {
                    // Setting SHOW_UNLOCK first stops the monitor's next poll from queueing
                    // another message 1 while this one is handled.
                    service.states.put("SHOW_UNLOCK", Boolean.valueOf(true));
                    service.states.put("UNLOCK_SUCCESS", Boolean.valueOf(false));
                }
                AdCache loader = AdCache.getInstance(service);
                // Starts loading slots 11 and 16, the same slots that are read below for the top
                // and bottom ads.
                loader.load(11);
                loader.load(16);
                LockPatternOverlay overlay = service.lockView;
                overlay.packageName = packageName;
                // Clears what an earlier use of the shared overlay left behind: the drawn pattern,
                // the icon, the label and the ad container.
                overlay.patternView.clearPattern();
                overlay.appIcon.setImageDrawable(null);
                overlay.appNameText.setText("");
                // Both ads are shown in topAdContainer.
                overlay.topAdContainer.setVisibility(View.GONE);
                overlay.patternView.setInStealthMode(AppUtils.shouldHideAppLockTrack(overlay.context));
                // With no package name, the info text is shown instead of the icon and label.
                if (overlay.packageName != null && !TextUtils.isEmpty(overlay.packageName)) {
                    AppIconPicasso.with(overlay.context).load("pkg://" + overlay.packageName).into(overlay.appIcon, null);
                    overlay.appNameText.setText(AppsManagerUtils.getAppLabel(overlay.context, overlay.packageName));
                    overlay.infoText.setVisibility(View.GONE);
                    AppIconPicasso.with(overlay.context).load("pkg://" + overlay.packageName).fit().into(overlay.toolbarAppIcon, null);
                    overlay.toolbarAppName.setText(AppsManagerUtils.getAppLabel(overlay.context, overlay.packageName));
                } else {
                    overlay.infoText.setVisibility(View.VISIBLE);
                }
                try {
                    overlay.handler = service.checker;
                    // If the overlay is already attached, its ads and window stay as they are and
                    // only the texts and icons above change.
                    if (!overlay.overlayShown) {
                        overlay.adLoader = AdCache.getInstance(overlay.context.getApplicationContext());
                        overlay.adLoader.setListener(11, overlay.topAdListener);
                        overlay.topAd = overlay.adLoader.getAd(11);
                        if (overlay.topAd != null) {
                            AdConfig topConfig = overlay.topAd.getConfig();
                            // The id of the first config item becomes the ad id. A missing or
                            // empty item list leaves topAdId unchanged.
                            if (topConfig != null && topConfig.items != null && topConfig.items.size() > 0) {
                                overlay.topAdId = ((AdItem) topConfig.items.get(0)).id;
                            }
                            overlay.showTopAd();
                        }
                        overlay.adLoader.setListener(16, overlay.bottomAdListener);
                        overlay.bottomAd = overlay.adLoader.getAd(16);
                        if (overlay.bottomAd != null) {
                            AdConfig bottomConfig = overlay.bottomAd.getConfig();
                            if (bottomConfig != null && bottomConfig.items != null && bottomConfig.items.size() > 0) {
                                overlay.bottomAdId = ((AdItem) bottomConfig.items.get(0)).id;
                            }
                            overlay.showBottomAd();
                        }
                        // overlayShown is set only after addView returns. If addView throws, the
                        // catch leaves the flag false and the monitor's next poll tries again.
                        overlay.windowManager.addView(overlay.overlayView, overlay.layoutParams);
                        overlay.overlayShown = true;
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                    // Without the overlay the monitor keeps watching, and its next poll shows it
                    // again.
                    synchronized (service.states) {
                        service.states.put("SHOW_UNLOCK", Boolean.valueOf(false));
                    }
                    break;
                }
                // Polling stays paused while the lock screen is up. Code 2 resumes it directly,
                // and codes 3 and 4 resume it through UnlockDismissTask.
                service.pauseMonitor();
                break;
            }
            case 2: {
                String packageName = (String) message.obj;
                // UNLOCK_SUCCESS together with pendingPackage makes the monitor skip the lock
                // until the user switches to a different app.
                synchronized (service.states) {
                    service.states.put("SHOW_UNLOCK", Boolean.valueOf(false));
                    service.states.put("UNLOCK_SUCCESS", Boolean.valueOf(true));
                    service.pendingPackage = packageName;
                }
                // unlockedApps is the set the monitor checks when noTimeout is set.
                LockService.addUnlockedApp(service, packageName);
                String appLabel = AppsManagerUtils.getAppLabel(service, packageName);
                // With noTimeout the toast names the app. Otherwise it shows the service's
                // timeoutLabel.
                String toastText = service.noTimeout ? service.getString(R.string.unlock_success_toast_2, appLabel)
                        : service.getString(R.string.unlock_success_toast, service.timeoutLabel);
                Toast.makeText(service, toastText, Toast.LENGTH_SHORT).show();
                service.resumeMonitor();
                break;
            }
            case 3:
            case 4: {
                synchronized (service.states) {
                    service.states.put("SHOW_UNLOCK", Boolean.valueOf(false));
                    service.states.put("UNLOCK_SUCCESS", Boolean.valueOf(false));
                    service.pendingPackage = null;
                }
                // new Handler() is bound to the current thread's looper, so the monitor resumes
                // 500 ms later on this handler's thread.
                new Handler().postDelayed(new UnlockDismissTask(this), 500L);
                break;
            }
            default:
                break;
        }
    }
}
