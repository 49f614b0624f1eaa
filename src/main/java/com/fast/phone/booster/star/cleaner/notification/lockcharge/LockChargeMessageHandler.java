/*
 * Handles messages for a LockChargeWindow's handler: message 0 hides the strip when the window is
 * in display mode 3, and any other message is ignored.
 */
package com.fast.phone.booster.star.cleaner.notification.lockcharge;

import android.os.Handler;
import android.os.Message;

final class LockChargeMessageHandler implements Handler.Callback {
    final LockChargeWindow window;

    LockChargeMessageHandler(LockChargeWindow lockChargeWindow) {
        this.window = lockChargeWindow;
    }

    @Override
    public final boolean handleMessage(Message message) {
        switch (message.what) {
            case 0:
                if (this.window.displayMode == 3) {
                    this.window.hide();
                    break;
                }
                break;
        }
        // Returning false lets the Handler's own handleMessage run as well.
        return false;
    }
}
