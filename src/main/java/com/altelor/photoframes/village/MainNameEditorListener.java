/*
 * Click handler that opens NameEditorActivity with a plain startActivity, so no result is returned
 * to MainActivity.
 */
package com.altelor.photoframes.village;

import android.content.Intent;
import android.view.View;

class MainNameEditorListener implements View.OnClickListener {
    final MainActivity activity;

    MainNameEditorListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity.getApplicationContext(), NameEditorActivity.class);
        activity.startActivity(intent);
    }
}
