/*
 * Finishes the name editor in one of two ways, chosen by whether the activity was started for a
 * result. A caller waiting for a result gets the typed text, TextSettings.fontIndex and
 * TextSettings.color as extras, and the activity closes. Otherwise the sticker view is captured
 * and written as a JPEG under Global.savedImagesPath. Its path is stored in Global.savedImagePath
 * before ShareImageActivity opens, because that activity and its share button read the path from
 * there.
 */
package com.altelor.photoframes.village;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

class NameEditorDoneListener implements View.OnClickListener {
    final NameEditorActivity activity;

    NameEditorDoneListener(NameEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // An editor asked for the text; the main screen gets the name art saved and shared.
        if (activity.getCallingActivity() != null) {
            Intent intent = new Intent();
            intent.putExtra("text", activity.nameText.getText().toString());
            intent.putExtra("textTypeface", TextSettings.fontIndex);
            intent.putExtra("textColor", TextSettings.color);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
            return;
        }
        // Captured locked, so no border or icons show in the picture.
        Bitmap bitmap = Helpers.ViewCapture.getBitmap(activity.stickerView.setLocked(true));
        // Unlocked again right after the capture so the stickers stay editable.
        activity.stickerView.setLocked(false);
        // The file is named by the current time down to the second, as
        // year-month-day_hour-minute-second.jpeg.
        File file = new File(Global.savedImagesPath, new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss").format(new Date()) + ".jpeg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            // A write failure returns before savedImagePath changes, so the share screen never
            // opens on a file that was not written.
            return;
        }
        Global.savedImagePath = file.getAbsolutePath();
        activity.startActivity(new Intent(activity, ShareImageActivity.class));
    }
}
