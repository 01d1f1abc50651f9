/*
 * Calls MainActivity.onScroll with the list's last position and no scroll bar view, as if the user
 * had scrolled to the end.
 */
package com.pellavia.kj.ui.activity;

class ReloadRunnable implements Runnable {

    private final MainActivity main;

    ReloadRunnable(MainActivity main) {
        this.main = main;
    }

    @Override
    public void run() {
        main.onScroll(main.listView, main.listView.getCount() - 1, null);
    }
}
