/*
 * When a LoadingDialog finishes, calls MainActivity.refreshProgress, the same step
 * MainMessageHandler takes for every message.
 */
package com.pellavia.kj.ui.activity;

import com.pellavia.kj.customwidget.LoadingDialog;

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
