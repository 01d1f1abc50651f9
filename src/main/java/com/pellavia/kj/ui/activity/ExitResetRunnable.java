package com.pellavia.kj.ui.activity;

/**
 * Two seconds after the first back press, a back press asks again before leaving.
 */
class ExitResetRunnable implements Runnable {

    private final MainActivity main;

    ExitResetRunnable(MainActivity main) {
        this.main = main;
    }

    @Override
    public void run() {
        main.exitPending = false;
    }
}
