package com.pellavia.kj.ui.activity;

import android.content.Context;
import android.content.Intent;

import com.pellavia.kj.util.Constants;
import com.umeng.message.b_2;

/**
 * A push tells of new messages: broadcasts ACTION_MESSAGE, which the main screen hears.
 */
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
