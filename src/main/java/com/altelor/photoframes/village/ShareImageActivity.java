/*
 * Shows the picture at Global.savedImagePath, decoded at full size, and wires up the share button.
 * The path must be set before this activity starts, and a file that cannot be decoded leaves the
 * image empty.
 */
package com.altelor.photoframes.village;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

public class ShareImageActivity extends Activity {
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_share_image);
        ((ImageView) findViewById(R.id.image)).setImageBitmap(BitmapFactory.decodeFile(Global.savedImagePath));
        findViewById(R.id.share).setOnClickListener(new ShareClickListener(this));
    }
}
