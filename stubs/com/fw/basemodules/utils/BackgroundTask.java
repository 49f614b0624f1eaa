// Stands in for the maker SDK's background task (utils package): the util.BaseAsyncTask.
package com.fw.basemodules.utils;

import com.fw.basemodules.util.BaseAsyncTask;

public abstract class BackgroundTask extends BaseAsyncTask {
}
