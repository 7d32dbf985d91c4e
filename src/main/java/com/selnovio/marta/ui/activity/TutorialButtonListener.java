/*
 * Leaves the tutorial. When it was opened from the main screen, it simply finishes. Otherwise it
 * records in the private marta preferences that the tutorial was seen, opens the main screen and
 * finishes.
 */
package com.selnovio.marta.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

class TutorialButtonListener implements View.OnClickListener
{
    final TutorialActivity tutorialActivity;

    TutorialButtonListener(TutorialActivity tutorialActivity)
    {
        this.tutorialActivity = tutorialActivity;
    }

    @Override
    public void onClick(View view)
    {
        if(this.tutorialActivity.isFromMain)
        {
            this.tutorialActivity.finish();
        }
        else
        {
            SharedPreferences preferences = this.tutorialActivity.getSharedPreferences("marta", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("has_seen_tut", true);
            // commit writes the flag synchronously, so it is stored before MainActivity is
            // started.
            editor.commit();
            Intent nextActivity = new Intent(this.tutorialActivity, MainActivity.class);
            this.tutorialActivity.startActivity(nextActivity);
            this.tutorialActivity.finish();
        }
    }
}
