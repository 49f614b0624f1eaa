package com.fast.phone.booster.star.cleaner.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;

import com.fast.phone.booster.star.cleaner.bean.AppLabel;
import com.fast.phone.booster.star.cleaner.bean.CacheGroup;
import com.fast.phone.booster.star.cleaner.splash.DeviceUtils;
import com.fw.basemodules.task.BackgroundTask;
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

    @Override
    protected final void onPostExecute(Object result) {
        List<CacheGroup> infoList = (List) result;
        if (infoList != null && infoList.size() > 0) {
            this.activity.infoList = infoList;
            this.activity.fillGpuInfo();
        }
    }

    @Override
    protected final void onProgressUpdate(Object[] data) {
        CacheGroup[] cacheGroups = (CacheGroup[]) data;
        if (cacheGroups != null && cacheGroups.length > 0) {
            synchronized (this.activity) {
                this.activity.infoList.add(cacheGroups[0]);
            }
            if (this.activity.recyclerView.getVisibility() != View.VISIBLE) {
                this.activity.recyclerView.setVisibility(View.VISIBLE);
            }
            this.activity.infoAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected final Object doInBackground() {
        List<CacheGroup> infoList = new ArrayList();
        Context context = this.activity;
        Resources res = context.getResources();
        CacheGroup basicInfo = new CacheGroup();
        basicInfo.description = "BASIC";
        basicInfo.name = res.getString(R.string.basic_info);
        AppLabel brandLabel = new AppLabel();
        brandLabel.packageName = res.getString(R.string.brand);
        brandLabel.label = Build.BRAND;
        basicInfo.children.add(brandLabel);
        AppLabel modelLabel = new AppLabel();
        modelLabel.packageName = res.getString(R.string.model);
        modelLabel.label = Build.MODEL;
        basicInfo.children.add(modelLabel);
        AppLabel androidLabel = new AppLabel();
        androidLabel.packageName = res.getString(R.string.android);
        androidLabel.label = Build.VERSION.RELEASE;
        basicInfo.children.add(androidLabel);
        AppLabel resolutionLabel = new AppLabel();
        resolutionLabel.packageName = res.getString(R.string.resolution);
        resolutionLabel.label = DeviceUtils.getResolution(context);
        basicInfo.children.add(resolutionLabel);
        AppLabel cameraLabel = new AppLabel();
        cameraLabel.packageName = res.getString(R.string.camera);
        int[] cameraMP = DeviceUtils.getCameraMegaPixels();
        cameraLabel.label = cameraMP[0] + " Mega Pixels/" + cameraMP[1] + " Mega Pixels";
        basicInfo.children.add(cameraLabel);
        AppLabel imeiLabel = new AppLabel();
        imeiLabel.packageName = "IMEI";
        imeiLabel.label = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
        basicInfo.children.add(imeiLabel);
        infoList.add(basicInfo);
        publishProgress(new CacheGroup[]{basicInfo});
        CacheGroup memoryInfo = DeviceUtils.getMemoryInfo(this.activity);
        infoList.add(memoryInfo);
        publishProgress(new CacheGroup[]{memoryInfo});
        Map<String, String> cpuInfoMap = DeviceUtils.getCpuInfo(context);
        CacheGroup cpuInfo = null;
        if (!(cpuInfoMap == null || cpuInfoMap.isEmpty())) {
            res = context.getResources();
            cpuInfo = new CacheGroup();
            cpuInfo.description = "CPU";
            cpuInfo.name = "CPU";
            AppLabel cpuModelLabel = new AppLabel();
            cpuModelLabel.packageName = "CPU " + res.getString(R.string.model);
            cpuModelLabel.label = (String) cpuInfoMap.get("Hardware");
            cpuInfo.children.add(cpuModelLabel);
            AppLabel cpuCoreLabel = new AppLabel();
            cpuCoreLabel.packageName = res.getString(R.string.cores);
            cpuCoreLabel.label = String.valueOf(Integer.valueOf((String) cpuInfoMap.get("processor")).intValue() + 1);
            cpuInfo.children.add(cpuCoreLabel);
            AppLabel cpuClockRangeLabel = new AppLabel();
            cpuClockRangeLabel.packageName = res.getString(R.string.clock_range);
            cpuClockRangeLabel.label = ((String) cpuInfoMap.get("min_freq")) + " - " + ((String) cpuInfoMap.get("max_freq"));
            cpuInfo.children.add(cpuClockRangeLabel);
        }
        if (cpuInfo != null) {
            infoList.add(cpuInfo);
            publishProgress(new CacheGroup[]{cpuInfo});
        }
        res = context.getResources();
        CacheGroup gpuInfo = new CacheGroup();
        gpuInfo.description = "GPU";
        gpuInfo.name = "GPU";
        AppLabel oemLabel = new AppLabel();
        oemLabel.packageName = "OEM";
        oemLabel.label = "??";
        gpuInfo.children.add(oemLabel);
        AppLabel versionLabel = new AppLabel();
        versionLabel.packageName = res.getString(R.string.version);
        versionLabel.label = "??";
        gpuInfo.children.add(versionLabel);
        AppLabel clockSpeedLabel = new AppLabel();
        clockSpeedLabel.packageName = res.getString(R.string.clock_speed);
        String gpuClockStr = DeviceUtils.readSysFile("/sys/class/kgsl/kgsl-3d0/gpuclk");
        clockSpeedLabel.label = TextUtils.isEmpty(gpuClockStr) ? "N/A MHZ" : (Long.valueOf(gpuClockStr).longValue() / 1000000) + "MHZ";
        gpuInfo.children.add(clockSpeedLabel);
        infoList.add(gpuInfo);
        publishProgress(new CacheGroup[]{gpuInfo});
        CacheGroup batInfo = new CacheGroup();
        batInfo.description = "BATTERY";
        batInfo.name = res.getString(R.string.battery);
        AppLabel batLevelLabel = new AppLabel();
        batLevelLabel.packageName = res.getString(R.string.battery_level);
        StringBuilder levelText = new StringBuilder();
        Intent intent = context.registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
        int level = intent.getIntExtra("level", -1);
        int scale = intent.getIntExtra("scale", -1);
        float levelPercent = 50.0f;
        if (!(level == -1 || scale == -1)) {
            levelPercent = ((float) level) / ((float) scale) * 100.0f;
        }
        batLevelLabel.label = levelText.append(Float.valueOf(levelPercent).intValue()).append("%").toString();
        batInfo.children.add(batLevelLabel);
        AppLabel batTempLabel = new AppLabel();
        batTempLabel.packageName = res.getString(R.string.temperature);
        float batTemp = ((float) context.registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED")).getIntExtra("temperature", 0)) / 10.0f;
        batTempLabel.label = String.valueOf(Float.valueOf(batTemp).intValue() + "°C / " + Float.valueOf((1.8f * batTemp) + 32.0f).intValue() + "°F");
        batInfo.children.add(batTempLabel);
        infoList.add(batInfo);
        publishProgress(new CacheGroup[]{batInfo});
        return infoList;
    }
}
