// Stands in for the maker SDK's remote app configuration (its ad section).
package com.fw.basemodules.settings;

import org.json.JSONObject;

public class ConfigBundle {
	public JSONObject adSection;
}
