/*
 * Delivers AsyncLoadTask callbacks on the thread whose Looper it was created on. Message 1 calls
 * finish with the first payload argument, message 2 calls onProgressUpdate, and any other code is
 * ignored.
 */
package com.fast.phone.booster.star.cleaner.splash;

import android.os.Handler;
import android.os.Message;

final class TaskMessageHandler extends Handler {
    TaskMessageHandler() {
    }

    public final void handleMessage(Message message) {
        MessagePayload messagePayload = (MessagePayload) message.obj;
        switch (message.what) {
            case 1:
                messagePayload.owner.finish(messagePayload.args[0]);
                return;
            case 2:
                messagePayload.owner.onProgressUpdate();
                return;
            default:
                return;
        }
    }
}
