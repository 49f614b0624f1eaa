// Stands in for the maker SDK's base activity: the support AppCompatActivity plus the toolbar helper the app calls.
package com.fw.basemodules.activity;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

public class BaseCompatActivity extends AppCompatActivity {
	public void setupToolbar(Toolbar toolbar) {
		setSupportActionBar(toolbar);
	}
}
