/*
 * Sends an int command to a Handler through a pooled Message whose data Bundle holds it under the
 * key "CMD".
 */
package com.sollavio.remotecontrol.utils;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

public class MessageUtil {

    public static void postMessage(Handler handler, int cmd) {
        Message msg = handler.obtainMessage();
        Bundle data = new Bundle();
        data.putInt("CMD", cmd);
        msg.setData(data);
        handler.sendMessage(msg);
    }
}
