// Stands in for the maker SDK's base activity: the support AppCompatActivity plus the toolbar helper and the fragment manager and action bar accessors the app calls.
package com.fw.basemodules.activity;

import android.support.v4.app.x;
import android.support.v7.a.a_2;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

public class BaseCompatActivity extends AppCompatActivity {
	public void setupToolbar(Toolbar toolbar) {
		setSupportActionBar(toolbar);
	}

	public x d() {
		return new x(getSupportFragmentManager());
	}

	public a_2.Delegate e() {
		return new a_2.Delegate(getDelegate());
	}
}
