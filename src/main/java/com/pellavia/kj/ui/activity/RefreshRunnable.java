/*
 * Reloads MainActivity's units and exams with the flag false, where the refresh button passes
 * true.
 */
package com.pellavia.kj.ui.activity;

class RefreshRunnable implements Runnable {

    private final MainActivity main;

    RefreshRunnable(MainActivity main) {
        this.main = main;
    }

    @Override
    public void run() {
        main.loadUnitsAndExams(false);
    }
}
