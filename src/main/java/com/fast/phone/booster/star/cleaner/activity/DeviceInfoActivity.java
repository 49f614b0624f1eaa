/*
 * Lists device details in a RecyclerView grouped by section and fills the GPU section from OpenGL.
 * onCreate maps section names to icons, attaches a GLSurfaceView whose renderer is this activity,
 * and starts a DeviceInfoLoader. When the GL surface is created, the vendor and renderer strings
 * are written into the first two rows of the group described as GPU, and a
 * DeviceInfoRefreshRunnable is posted a second later. If infoList holds no GPU group at that
 * moment, the strings stay only in the fields.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;

import com.fast.phone.booster.star.cleaner.bean.InfoRow;
import com.fast.phone.booster.star.cleaner.bean.InfoGroup;
import com.fast.phone.booster.star.cleaner.splash.EventLogger;
import com.phone.star.clean.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class DeviceInfoActivity
        extends BaseActivity implements GLSurfaceView.Renderer {

    private Toolbar toolbar;

    RecyclerView recyclerView;

    /**
     * Holds InfoGroup objects; fillGpuInfo looks for the group described as "GPU".
     */
    List infoList = new ArrayList();

    private DeviceInfoLoader loadTask;
    DeviceInfoAdapter infoAdapter;

    private String gpuVendor;
    private String gpuRenderer;

    /**
     * Maps the section keys BASIC, STORAGE, CPU, GPU and BATTERY to drawable resource ids.
     */
    private HashMap iconMap = new HashMap();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_info);

        this.recyclerView = (RecyclerView) this.findViewById(R.id.recycler_view);
        // The list starts hidden; showing it again is left to other code.
        this.recyclerView.setVisibility(View.GONE);

        iconMap.put("BASIC", Integer.valueOf(R.drawable.device_basic_info));
        iconMap.put("STORAGE", Integer.valueOf(R.drawable.device_storage));
        iconMap.put("CPU", Integer.valueOf(R.drawable.device_cpu));
        iconMap.put("GPU", Integer.valueOf(R.drawable.device_gpu));
        iconMap.put("BATTERY", Integer.valueOf(R.drawable.device_battery));

        toolbar = (Toolbar) this.findViewById(R.id.toolbar);
        setupToolbar(toolbar);
        toolbar.setNavigationIcon(R.drawable.actionbar_back);
        toolbar.setNavigationOnClickListener(new DeviceInfoCloseClickListener(this));

        this.setTitle(getString(R.string.device_info));

        // The view must be attached to the layout for its surface to be created, and only then
        // does onSurfaceCreated deliver the GL strings.
        GLSurfaceView surface = new GLSurfaceView(this);
        surface.setRenderer(this);
        ViewGroup layout = (ViewGroup) findViewById(R.id.temp_surface);
        layout.addView(surface);

        this.infoAdapter = new DeviceInfoAdapter(this);
        RecyclerView.LayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(infoAdapter);
        this.loadTask = new DeviceInfoLoader(this);
        this.loadTask.execute();

        EventLogger.logEvent(this, "deviceinfo", "null");
    }

    @Override
    public void onSurfaceCreated(GL10 gl10, EGLConfig eglConfig) {
        // Renderer callbacks run on the GL thread, so fillGpuInfo changes infoList from that
        // thread, holding the activity's lock as the loader's adds do.
        gpuVendor = gl10.glGetString(GL10.GL_VENDOR);
        gpuRenderer = gl10.glGetString(GL10.GL_RENDERER);
        fillGpuInfo();
    }

    @Override
    public void onSurfaceChanged(GL10 gl10, int width, int height) {

    }

    @Override
    public void onDrawFrame(GL10 gl10) {

    }

    final synchronized void fillGpuInfo() {
        if (this.infoList != null && !infoList
                .isEmpty()) {
            Iterator iterator = this.infoList.iterator();
            while (iterator.hasNext()) {
                InfoGroup group = (InfoGroup) iterator.next();
                // The GPU group must have at least two children: index 0 takes the vendor and
                // index 1 the renderer.
                if (group.description.equals("GPU")) {
                    ((InfoRow) group.children.get(0)).value = gpuVendor;
                    ((InfoRow) group.children.get(1)).value = gpuRenderer;
                    if (infoAdapter != null) {
                        // Posting through recyclerView moves the refresh from the GL thread onto
                        // the UI thread, one second later.
                        recyclerView.postDelayed(new DeviceInfoRefreshRunnable(this), 1000L);
                    }
                    // Only the first group described as GPU is updated.
                    break;
                }
            }
        }
    }
}
