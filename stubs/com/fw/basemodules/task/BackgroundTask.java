// Stands in for the maker SDK's background task (task package): the util.BaseAsyncTask.
package com.fw.basemodules.task;

import com.fw.basemodules.util.BaseAsyncTask;

public abstract class BackgroundTask extends BaseAsyncTask {
}
