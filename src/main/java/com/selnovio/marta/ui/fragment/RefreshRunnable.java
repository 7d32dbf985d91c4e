package com.selnovio.marta.ui.fragment;

/**
 * Reloads the records and then reposts itself every 10 seconds until the callbacks are removed.
 */
class RefreshRunnable implements Runnable {
    final MartaMapFragment fragment;

    RefreshRunnable(MartaMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        new LoadStationsTask(fragment).execute(new String[0]);
        fragment.handler.postDelayed(this, 10000);
    }
}
