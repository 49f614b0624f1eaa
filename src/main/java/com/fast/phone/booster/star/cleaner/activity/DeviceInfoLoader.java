/*
 * Gathers device details off the main thread as a list of InfoGroup sections: basic, memory, CPU
 * (only if available), GPU and battery. Each section is published as soon as it is built, so
 * onProgressUpdate can append it to the activity's list and refresh the adapter. When the work
 * ends, onPostExecute swaps in the complete list and calls fillGpuInfo. The activity's infoList is
 * shared by the progress callback, the result callback and the adapter.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;

import com.fast.phone.booster.star.cleaner.bean.InfoRow;
import com.fast.phone.booster.star.cleaner.bean.InfoGroup;
import com.fast.phone.booster.star.cleaner.splash.DeviceUtils;
import com.fw.basemodules.util.BackgroundTask;
import com.phone.star.clean.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class DeviceInfoLoader extends BackgroundTask {
    final DeviceInfoActivity activity;

    DeviceInfoLoader(DeviceInfoActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * An empty or null result leaves the list built up by the progress updates in place. Otherwise
     * the full list replaces it. This method does not notify the adapter itself.
     */
    @Override
    protected final void onPostExecute(Object result) {
        List<InfoGroup> infoList = (List) result;
        if (infoList != null && infoList.size() > 0) {
            this.activity.infoList = infoList;
            this.activity.fillGpuInfo();
        }
    }

    /**
     * Every publishProgress call in doInBackground passes a one-element array, so only groups[0]
     * is read. The list is revealed on the first group, and the adapter is refreshed after each
     * append.
     */
    @Override
    protected final void onProgressUpdate(Object[] data) {
        InfoGroup[] groups = (InfoGroup[]) data;
        if (groups != null && groups.length > 0) {
            synchronized (this.activity) {
                this.activity.infoList.add(groups[0]);
            }
            if (this.activity.recyclerView.getVisibility() != View.VISIBLE) {
                this.activity.recyclerView.setVisibility(View.VISIBLE);
            }
            this.activity.infoAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds the sections in a fixed order and publishes each one right after it is added to the
     * local list. The on-screen order therefore matches the final result.
     */
    @Override
    protected final Object doInBackground() {
        List<InfoGroup> infoList = new ArrayList();
        Context context = this.activity;
        Resources res = context.getResources();
        InfoGroup basicInfo = new InfoGroup();
        basicInfo.description = "BASIC";
        basicInfo.name = res.getString(R.string.basic_info);
        InfoRow brandLabel = new InfoRow();
        brandLabel.name = res.getString(R.string.brand);
        brandLabel.value = Build.BRAND;
        basicInfo.children.add(brandLabel);
        InfoRow modelLabel = new InfoRow();
        modelLabel.name = res.getString(R.string.model);
        modelLabel.value = Build.MODEL;
        basicInfo.children.add(modelLabel);
        InfoRow androidLabel = new InfoRow();
        androidLabel.name = res.getString(R.string.android);
        androidLabel.value = Build.VERSION.RELEASE;
        basicInfo.children.add(androidLabel);
        InfoRow resolutionLabel = new InfoRow();
        resolutionLabel.name = res.getString(R.string.resolution);
        resolutionLabel.value = DeviceUtils.getResolution(context);
        basicInfo.children.add(resolutionLabel);
        InfoRow cameraLabel = new InfoRow();
        cameraLabel.name = res.getString(R.string.camera);
        // Index 0 and index 1 of the returned array are shown as two megapixel figures separated
        // by a slash.
        int[] cameraMP = DeviceUtils.getCameraMegaPixels();
        cameraLabel.value = cameraMP[0] + " Mega Pixels/" + cameraMP[1] + " Mega Pixels";
        basicInfo.children.add(cameraLabel);
        InfoRow imeiLabel = new InfoRow();
        imeiLabel.name = "IMEI";
        imeiLabel.value = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
        basicInfo.children.add(imeiLabel);
        infoList.add(basicInfo);
        publishProgress(new InfoGroup[]{basicInfo});
        InfoGroup memoryInfo = DeviceUtils.getMemoryInfo(this.activity);
        infoList.add(memoryInfo);
        publishProgress(new InfoGroup[]{memoryInfo});
        // The CPU section is skipped entirely when the map is null or empty. When the map is
        // present, its "Hardware", "processor", "min_freq" and "max_freq" entries are read.
        Map<String, String> cpuInfoMap = DeviceUtils.getCpuInfo(context);
        InfoGroup cpuInfo = null;
        if (!(cpuInfoMap == null || cpuInfoMap.isEmpty())) {
            res = context.getResources();
            cpuInfo = new InfoGroup();
            cpuInfo.description = "CPU";
            cpuInfo.name = "CPU";
            InfoRow cpuModelLabel = new InfoRow();
            cpuModelLabel.name = "CPU " + res.getString(R.string.model);
            cpuModelLabel.value = (String) cpuInfoMap.get("Hardware");
            cpuInfo.children.add(cpuModelLabel);
            InfoRow cpuCoreLabel = new InfoRow();
            cpuCoreLabel.name = res.getString(R.string.cores);
            // The "processor" entry is treated as the highest core index. For example, "7" is
            // shown as 8 cores. A value that is not an integer throws NumberFormatException.
            cpuCoreLabel.value = String.valueOf(Integer.valueOf((String) cpuInfoMap.get("processor")).intValue() + 1);
            cpuInfo.children.add(cpuCoreLabel);
            InfoRow cpuClockRangeLabel = new InfoRow();
            cpuClockRangeLabel.name = res.getString(R.string.clock_range);
            cpuClockRangeLabel.value = ((String) cpuInfoMap.get("min_freq")) + " - " + ((String) cpuInfoMap.get("max_freq"));
            cpuInfo.children.add(cpuClockRangeLabel);
        }
        if (cpuInfo != null) {
            infoList.add(cpuInfo);
            publishProgress(new InfoGroup[]{cpuInfo});
        }
        res = context.getResources();
        InfoGroup gpuInfo = new InfoGroup();
        gpuInfo.description = "GPU";
        gpuInfo.name = "GPU";
        InfoRow oemLabel = new InfoRow();
        oemLabel.name = "OEM";
        oemLabel.value = "??";
        gpuInfo.children.add(oemLabel);
        InfoRow versionLabel = new InfoRow();
        versionLabel.name = res.getString(R.string.version);
        versionLabel.value = "??";
        gpuInfo.children.add(versionLabel);
        InfoRow clockSpeedLabel = new InfoRow();
        clockSpeedLabel.name = res.getString(R.string.clock_speed);
        String gpuClockStr = DeviceUtils.readSysFile("/sys/class/kgsl/kgsl-3d0/gpuclk");
        // The sysfs value is divided by 1,000,000 using integer division. For example, "450000000"
        // gives "450MHZ". An empty read shows "N/A MHZ", and a value that is not numeric throws.
        clockSpeedLabel.value = TextUtils.isEmpty(gpuClockStr) ? "N/A MHZ" : (Long.valueOf(gpuClockStr).longValue() / 1000000) + "MHZ";
        gpuInfo.children.add(clockSpeedLabel);
        infoList.add(gpuInfo);
        publishProgress(new InfoGroup[]{gpuInfo});
        InfoGroup batInfo = new InfoGroup();
        batInfo.description = "BATTERY";
        batInfo.name = res.getString(R.string.battery);
        InfoRow batLevelLabel = new InfoRow();
        batLevelLabel.name = res.getString(R.string.battery_level);
        StringBuilder levelText = new StringBuilder();
        // Registering a null receiver for the sticky battery broadcast returns its last intent
        // without subscribing.
        Intent intent = context.registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
        int level = intent.getIntExtra("level", -1);
        int scale = intent.getIntExtra("scale", -1);
        // 50% is shown when level or scale is missing. Otherwise, for example, level 37 with scale
        // 100 gives 37.0, which is shown truncated as "37%".
        float levelPercent = 50.0f;
        if (!(level == -1 || scale == -1)) {
            levelPercent = ((float) level) / ((float) scale) * 100.0f;
        }
        batLevelLabel.value = levelText.append(Float.valueOf(levelPercent).intValue()).append("%").toString();
        batInfo.children.add(batLevelLabel);
        InfoRow batTempLabel = new InfoRow();
        batTempLabel.name = res.getString(R.string.temperature);
        // The temperature extra is in tenths of a degree. For example, 315 becomes 31.5, which is
        // shown as "31°C / 88°F" because 1.8 × 31.5 + 32 = 88.7. Both figures are truncated, not
        // rounded.
        float batTemp = ((float) context.registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED")).getIntExtra("temperature", 0)) / 10.0f;
        batTempLabel.value = String.valueOf(Float.valueOf(batTemp).intValue() + "°C / " + Float.valueOf((1.8f * batTemp) + 32.0f).intValue() + "°F");
        batInfo.children.add(batTempLabel);
        infoList.add(batInfo);
        publishProgress(new InfoGroup[]{batInfo});
        return infoList;
    }
}
