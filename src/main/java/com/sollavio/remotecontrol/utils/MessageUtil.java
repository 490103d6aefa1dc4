package com.sollavio.remotecontrol.utils;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

public class MessageUtil {

    /** Sends cmd to the handler under "CMD" in the message data. */
    public static void postMessage(Handler handler, int cmd) {
        Message msg = handler.obtainMessage();
        Bundle data = new Bundle();
        data.putInt("CMD", cmd);
        msg.setData(data);
        handler.sendMessage(msg);
    }
}
