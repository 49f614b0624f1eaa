/*
 * Builds the notification cleaner's settings screen and keeps its app list in step with the search
 * box. onCreate reads the stored on/off state, binds the views, wires the listener classes and
 * starts BlackListLoadTask. queryApps and filterApps are static so those listeners can reach the
 * activity's views and adapter through the reference they hold. Each new query's cursor replaces
 * the adapter's current one, and onDestroy drops the last one.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import com.fast.phone.booster.star.cleaner.model.AppsProvider;
import com.fast.phone.booster.star.cleaner.notification.aggregation.NotificationUtils;
import com.phone.star.clean.R;

import java.util.HashMap;

/**
 * Notification cleaner settings: a switch turns the cleaner on or off, and a searchable list of
 * installed user apps chooses, per app, whose notifications are left alone.
 */
public class NotificationCleanerBlackListActivity extends BaseActivity {

    EditText searchEdit;
    View searchDeleteButton;
    View searchBoxLayout;
    View switchLayout;
    View contentLayout;
    TextView switchStatusText;
    ListView appListView;
    View progressLayout;
    /**
     * Not set in onCreate; while it is null, filterApps does nothing.
     */
    BlackListAdapter cursorAdapter;
    final HashMap<String, Boolean> appsMap = new HashMap<String, Boolean>();
    int marginPx;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_cleaner_black_list);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.actionbar_back);
        setTitle(R.string.notification_cleaner);
        marginPx = getResources().getDimensionPixelSize(R.dimen.margin_48);

        switchLayout = findViewById(R.id.switch_layout);
        switchStatusText = (TextView) findViewById(R.id.switch_status);
        contentLayout = findViewById(R.id.content_layout);
        searchBoxLayout = findViewById(R.id.search_box_layout);
        searchEdit = (EditText) findViewById(R.id.search_edit);
        searchDeleteButton = findViewById(R.id.search_delete);
        appListView = (ListView) findViewById(R.id.app_list);
        progressLayout = findViewById(R.id.progress_layout);

        // The switch, the status text and the content area all start from the stored quiet-mode
        // state. The list and the search box stay hidden while the cleaner is off.
        boolean on = NotificationUtils.isQuietModeEnabled(this);
        Switch cleanerSwitch = (Switch) findViewById(R.id.notification_switch);
        cleanerSwitch.setChecked(on);
        contentLayout.setVisibility(on ? View.VISIBLE : View.GONE);
        switchStatusText.setText(on ? R.string.notification_switch_status_on : R.string.notification_switch_status_off);
        // The listener is attached only after setChecked, so setting the initial state does not
        // fire it.
        cleanerSwitch.setOnCheckedChangeListener(new NotificationSwitchListener(this));

        searchEdit.addTextChangedListener(new BlackListSearchWatcher(this));
        searchEdit.setOnKeyListener(new BlackListEnterKeyListener(this));
        searchDeleteButton.setOnClickListener(new BlackListClearClickListener(this));
        appListView.setOnTouchListener(new BlackListTouchListener(this));
        // Loading starts last, once every view it may touch is bound.
        new BlackListLoadTask(this).execute();
    }

    /** Installed user apps other than this one, by name; the keyword filters the names. */
    static Cursor queryApps(NotificationCleanerBlackListActivity activity, String keyword) {
        // APP_TYPE 1 is a user app, as in AppBean. This app's own package is bound as the first
        // argument and excluded.
        String selection = "(APP_IS_UNINSTALL = 0) AND (APP_TYPE = 1) AND (PACKAGE_NAME != ?)";
        String[] args = new String[] {activity.getPackageName()};
        // Example: keyword "cam" adds the LIKE clause and binds "%cam%", which matches any name
        // containing it. A null or "" keyword lists every app.
        if (!TextUtils.isEmpty(keyword)) {
            selection += " AND (APP_NAME LIKE ?)";
            args = new String[] {activity.getPackageName(), "%" + keyword + "%"};
        }
        // Any failure gives null, so callers must check before they use the result.
        try {
            return activity.getContentResolver().query(AppsProvider.contentUri, null, selection, args, "APP_NAME COLLATE LOCALIZED ASC");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    static void filterApps(NotificationCleanerBlackListActivity activity, String keyword) {
        // Before the adapter exists, and when the query fails, the list stays as it is.
        if (activity.cursorAdapter != null) {
            Cursor cursor = queryApps(activity, keyword);
            if (cursor != null) {
                activity.cursorAdapter.changeCursor(cursor);
                activity.cursorAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Hands the adapter null in place of the last query's cursor before the activity is
        // destroyed.
        if (cursorAdapter != null) {
            cursorAdapter.changeCursor(null);
        }
        super.onDestroy();
    }
}
