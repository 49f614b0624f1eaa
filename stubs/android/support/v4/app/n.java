// Stands in for the obfuscated support Fragment: the real lifecycle calls the obfuscated names the project overrides.
package android.support.v4.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class n extends Fragment {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		b(savedInstanceState);
	}

	public void b(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return a(inflater, container, savedInstanceState);
	}

	public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		a(view, savedInstanceState);
	}

	public void a(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		c(savedInstanceState);
	}

	public void c(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	public Context a() {
		return getContext();
	}

	public FragmentActivity b() {
		return getActivity();
	}

	public Resources c() {
		return getResources();
	}

	public boolean d() {
		return isAdded();
	}

	public void a(Intent intent) {
		startActivity(intent);
	}

	public void a(Bundle args) {
		setArguments(args);
	}

	public void a(int requestCode, int resultCode) {
		onActivityResult(requestCode, resultCode, null);
	}
}
