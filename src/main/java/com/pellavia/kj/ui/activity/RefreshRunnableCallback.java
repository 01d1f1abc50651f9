package com.pellavia.kj.ui.activity;

import com.pellavia.kj.customwidget.LoadingDialog;

/**
 * When loading is finished, refreshes the header's unread count.
 */
class RefreshRunnableCallback implements LoadingDialog.OnFinishListener {

    private final MainActivity main;

    RefreshRunnableCallback(MainActivity main) {
        this.main = main;
    }

    @Override
    public void onFinish() {
        main.refreshProgress();
    }
}
