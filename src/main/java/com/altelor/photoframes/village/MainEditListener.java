/*
 * Click handler that starts editing through MainActivity.startEditing.
 */
package com.altelor.photoframes.village;

import android.view.View;

class MainEditListener implements View.OnClickListener {
    final MainActivity activity;

    MainEditListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startEditing();
    }
}
