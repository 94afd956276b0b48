package com.altelor.photoframes.village;

import android.view.MenuItem;
import android.widget.PopupMenu;

class MainMenuListener implements PopupMenu.OnMenuItemClickListener {
    final MainActivity activity;

    MainMenuListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // The menu's one item asks for the ads privacy choice.
        activity.loadConsentForm();
        return true;
    }
}
