/*
 * Builds the list of asset paths once in onCreate. The grid adapter decodes the listed asset into
 * a fresh ImageView each time a cell is requested. A tap returns that cell's path and closes the
 * screen.
 */
package com.altelor.photoframes.village;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.InputStream;
import java.util.ArrayList;

// Lists asset folder "stickers"+pos, files ending ext; a pick returns its asset path as "imgPath".
public class SmileyActivity extends Activity implements AdapterView.OnItemClickListener {
    ArrayList<String> paths = new ArrayList<>();

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_smiley);
        // Without a pos extra, the folder is stickers1.
        String folder = "stickers" + getIntent().getIntExtra("pos", 1);
        try {
            for (String name : getAssets().list(folder)) {
                // With no ext extra, endsWith receives null and throws; the catch then leaves the
                // list empty, so the grid shows nothing.
                if (name.endsWith(getIntent().getStringExtra("ext"))) {
                    paths.add(folder + "/" + name);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        GridView grid = (GridView) findViewById(R.id.grid);
        // Layout resource 0 is never inflated, because getView builds every cell itself.
        grid.setAdapter(new ArrayAdapter<String>(this, 0, paths) {
            @Override
            public View getView(int position, View view, ViewGroup parent) {
                ImageView image = new ImageView(SmileyActivity.this);
                image.setAdjustViewBounds(true);
                // The stream closes after each decode; a failed decode is only logged and leaves
                // that cell blank.
                try (InputStream in = getAssets().open(paths.get(position))) {
                    image.setImageDrawable(Drawable.createFromStream(in, null));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return image;
            }
        });
        grid.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The path is relative to the assets, for example stickers1/2.png.
        setResult(RESULT_OK, new Intent().putExtra("imgPath", paths.get(position)));
        finish();
    }
}
