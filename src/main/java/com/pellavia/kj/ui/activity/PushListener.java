/*
 * Each call to a sends the Constants.ACTION_MESSAGE broadcast through MainActivity; the message
 * text is not put into the intent.
 */
package com.pellavia.kj.ui.activity;

import android.content.Context;
import android.content.Intent;

import com.pellavia.kj.util.Constants;
import com.umeng.message.b_2;

class PushListener extends b_2 {

    private final MainActivity main;

    PushListener(MainActivity main) {
        this.main = main;
    }

    @Override
    public void a(Context context, String message) {
        main.sendBroadcast(new Intent(Constants.ACTION_MESSAGE));
    }
}
