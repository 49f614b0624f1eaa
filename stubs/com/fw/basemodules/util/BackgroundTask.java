// Stands in for the maker SDK's background task (util package): the BaseAsyncTask.
package com.fw.basemodules.util;

public abstract class BackgroundTask extends BaseAsyncTask {
}
