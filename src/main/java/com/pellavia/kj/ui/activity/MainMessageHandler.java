/*
 * Answers every message, whatever its content, by calling MainActivity.refreshProgress on the
 * thread of the Looper it was created with.
 */
package com.pellavia.kj.ui.activity;

import android.os.Handler;
import android.os.Message;

class MainMessageHandler extends Handler {

    private final MainActivity main;

    MainMessageHandler(MainActivity main) {
        this.main = main;
    }

    @Override
    public void handleMessage(Message msg) {
        main.refreshProgress();
    }
}
