package com.fast.phone.booster.star.cleaner.activity;

import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.DrawerLayout;

import com.fast.phone.booster.star.cleaner.event.LocaleChangedEvent;
import com.fast.phone.booster.star.cleaner.fragment.HomeFragment;
import com.fast.phone.booster.star.cleaner.service.CleanerService;
import com.fast.phone.booster.star.cleaner.splash.DialogHelper;
import com.fast.phone.booster.star.cleaner.splash.UpdateCheckTask;
import com.phone.star.clean.R;

import de.greenrobot.event.EventBus;

/**
 * The home screen: the side drawer, and HomeFragment in the content frame. It binds the cleaner
 * service, checks for an update once per launch and may ask for a rating.
 */
public class MainActivity extends BaseToolbarActivity {

    DrawerLayout.DrawerListener drawerListener;

    final ServiceConnection serviceConnection = new MainServiceConnection(this);

    CleanerService cleanerService;

    HomeFragment homeFragment;

    private final Handler handler = new Handler();

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        String tag = HomeFragment.class.getName();
        homeFragment = (HomeFragment) getSupportFragmentManager().findFragmentByTag(tag);
        if (homeFragment == null) {
            homeFragment = new HomeFragment();
            getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, homeFragment, tag).commit();
        }
        enableDrawer();
        drawerListener = drawerToggle;
        drawerLayout.addDrawerListener(new MainDrawerListener(this));
        handler.postDelayed(new BindCleanerServiceRunnable(this), 500L);
        handler.postDelayed(new MainCleanupRunnable(this), 1000L);
        EventBus.getDefault().register(this);
        // Once per launch: a screen re-created after a change has a saved state.
        if (bundle == null) {
            DialogHelper dialogHelper = DialogHelper.newInstance(this);
            dialogHelper.updateTask = new UpdateCheckTask(dialogHelper);
            dialogHelper.updateTask.execute();
        }
    }

    public void onEventMainThread(LocaleChangedEvent event) {
        recreate();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        if (cleanerService != null) {
            unbindService(serviceConnection);
        }
        super.onDestroy();
    }
}
