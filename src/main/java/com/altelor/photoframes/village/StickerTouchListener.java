package com.altelor.photoframes.village;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touches that hit no sticker move (one finger), zoom and turn (two fingers) the photo under the
 * stickers; a touch that starts on a sticker is left to the StickerView.
 */
class StickerTouchListener implements View.OnTouchListener {
    final PhotoEditorActivity activity;
    boolean onSticker;
    // First finger and the span between the first two fingers at the previous event
    Vector2 last, lastSpan;

    StickerTouchListener(PhotoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            onSticker = activity.stickerView.isOnSticker(event.getX(), event.getY());
        }
        if (onSticker) {
            return false;
        }
        View photo = activity.previewView;
        if (action == MotionEvent.ACTION_MOVE && last != null) {
            if (lastSpan != null) {
                Vector2 span = span(event);
                float scale = span.length() / lastSpan.length();
                photo.setScaleX(photo.getScaleX() * scale);
                photo.setScaleY(photo.getScaleY() * scale);
                photo.setRotation(photo.getRotation() + (float) Math.toDegrees(Vector2.angleBetween(lastSpan, span)));
            } else {
                photo.setTranslationX(photo.getTranslationX() + event.getX() - last.getX());
                photo.setTranslationY(photo.getTranslationY() + event.getY() - last.getY());
            }
        }
        // A lifted finger is still in its event, so the next move starts afresh.
        last = action == MotionEvent.ACTION_POINTER_UP ? null : new Vector2(event.getX(), event.getY());
        lastSpan = event.getPointerCount() > 1 ? span(event) : null;
        return true;
    }

    static Vector2 span(MotionEvent event) {
        return Vector2.subtract(new Vector2(event.getX(1), event.getY(1)), new Vector2(event.getX(0), event.getY(0)));
    }
}
