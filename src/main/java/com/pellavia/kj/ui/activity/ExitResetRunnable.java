/*
 * Clears MainActivity's exitPending flag when run and holds no other state.
 */
package com.pellavia.kj.ui.activity;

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
