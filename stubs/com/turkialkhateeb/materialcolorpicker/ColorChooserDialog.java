// Stand-in for the colour picker library's ColorChooserDialog.
package com.turkialkhateeb.materialcolorpicker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.GridLayout;

// A grid of colour swatches; a tap reports the colour and closes the dialog.
public class ColorChooserDialog extends Dialog {
    ColorListener listener;

    public ColorChooserDialog(Context context) {
        super(context);
        GridLayout grid = new GridLayout(context);
        grid.setColumnCount(4);
        int size = (int) (48 * context.getResources().getDisplayMetrics().density);
        for (int k = 0; k < 16; k++) {
            // 12 hues, then black, dark grey, light grey and white.
            int color = k < 12 ? Color.HSVToColor(new float[]{k * 30, 1, 1}) : 0xFF000000 + 0x555555 * (k - 12);
            View swatch = new View(context);
            swatch.setBackgroundColor(color);
            swatch.setOnClickListener(v -> {
                if (listener != null) listener.OnColorClick(v, color);
                dismiss();
            });
            grid.addView(swatch, size, size);
        }
        setContentView(grid);
    }

    public void setColorListener(ColorListener listener) {
        this.listener = listener;
    }
}
