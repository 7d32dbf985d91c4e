/*
 * Chooses where the app goes after the splash screen: the tutorial if the flag says it was not
 * seen, otherwise the main screen. It then finishes the splash activity so Back cannot return to
 * it.
 */
package com.selnovio.marta.ui.activity;

import android.content.Intent;

class SplashLaunchRunnable implements Runnable
{
    final SplashActivity activity;
    final boolean hasSeenTutorial;

    SplashLaunchRunnable(SplashActivity activity, boolean hasSeenTutorial)
    {
        this.activity = activity;
        this.hasSeenTutorial = hasSeenTutorial;
    }

    @Override
    public void run() {
        Intent nextActivity = new Intent(this.activity, MainActivity.class);

        if (!this.hasSeenTutorial) {
            nextActivity = new Intent(this.activity, TutorialActivity.class);
        }

        this.activity.startActivity(nextActivity);
        this.activity.finish();
    }
}
