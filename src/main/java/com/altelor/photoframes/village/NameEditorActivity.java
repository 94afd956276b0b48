/*
 * Lets the user type a name, see it drawn as one text sticker, restyle it and finish. Each text
 * change reaches afterTextChanged, which creates the sticker on the first input and afterwards
 * only replaces its text. A tap in the font list stores the position in TextSettings.fontIndex and
 * asks FontQuery for that family, with NameEditorFontCallback as the receiver. The colour and done
 * buttons get listeners that hold this activity. The done listener reads nameText and stickerView
 * directly, so those fields must stay package-visible.
 */
package com.altelor.photoframes.village;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.Layout;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.TextSticker;

public class NameEditorActivity extends Activity implements TextWatcher, AdapterView.OnItemClickListener {
    StickerView stickerView;
    /**
     * Static, so it outlives one activity instance; onCreate clears it so that a fresh screen
     * never edits a sticker left on an earlier StickerView.
     */
    static TextSticker currentSticker;
    Typeface typeface;
    EditText nameText;
    String[] fontFamilies;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_name_editor);
        currentSticker = null;
        stickerView = (StickerView) findViewById(R.id.sticker_view);
        nameText = (EditText) findViewById(R.id.name_text);
        nameText.addTextChangedListener(this);
        // The array order matches the list positions, which onItemClick uses to index back into
        // it.
        fontFamilies = getResources().getStringArray(R.array.family_names);
        ListView fonts = (ListView) findViewById(R.id.fonts);
        fonts.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, fontFamilies));
        fonts.setOnItemClickListener(this);
        findViewById(R.id.color).setOnClickListener(new NameEditorColorClickListener(this));
        findViewById(R.id.done).setOnClickListener(new NameEditorDoneListener(this));
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // One sticker carries the name; later typing only changes its text.
        if (currentSticker == null) {
            currentSticker = new TextSticker(this);
            currentSticker.setDrawable(ContextCompat.getDrawable(this, R.drawable.sticker_transparent_background));
            currentSticker.setTextAlign(Layout.Alignment.ALIGN_CENTER);
            // A new sticker takes the shared colour and, if one is already set, the typeface, so a
            // style picked before typing still applies.
            currentSticker.setTextColor(TextSettings.color);
            if (typeface != null)
                currentSticker.setTypeface(typeface);
            // resizeText runs after every setText so the text size is refitted to the sticker.
            currentSticker.setText(editable.toString()).resizeText();
            stickerView.addSticker(currentSticker);
        } else {
            currentSticker.setText(editable.toString()).resizeText();
        }
        stickerView.invalidate();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The index is stored before the request, so the done listener returns it as textTypeface
        // even when loading the font fails.
        TextSettings.fontIndex = position;
        new FontQuery(fontFamilies[position]).request(this, new NameEditorFontCallback(this));
    }
}
