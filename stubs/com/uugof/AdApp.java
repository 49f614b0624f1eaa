// Stand-in for the ad SDK's Application base class (com.uugof.AdApp): a plain Application, no ad network is started.
package com.uugof;

import android.app.Application;

public class AdApp extends Application {
}
