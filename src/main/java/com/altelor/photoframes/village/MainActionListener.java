/*
 * Click handler that shows MainActivity's main menu through showMainMenu.
 */
package com.altelor.photoframes.village;

import android.view.View;

class MainActionListener implements View.OnClickListener {
    final MainActivity activity;

    MainActionListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showMainMenu();
    }
}
