// Stand-in for the Google Play services fonts provider (another app), serving machine fonts.
package com.google.android.gms.fonts;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Arrays;
import java.util.List;

/**
 * Answers font queries from a fixed list of four families, with font files read from stubs/fonts
 * in the working directory; a family not on the list gets result code 1, and insert, update and
 * delete change nothing.
 */
public class FontsProvider extends ContentProvider {
    // File id i: stubs/fonts/<NAMES[i]>.ttf in the working directory (project root)
    static final List<String> NAMES = Arrays.asList("Village Sans", "Village Serif", "Village Mono", "Village Bold");

    @Override
    public boolean onCreate() { return true; }

    // args[0] is "name=<family>"; a family not here answers result code 1
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "file_id", "font_ttc_index",
                "font_variation_settings", "font_weight", "font_italic", "result_code"});
        int i = NAMES.indexOf(args[0].substring(5));
        cursor.addRow(new Object[]{1, i, 0, "", i == 3 ? 700 : 400, 0, i < 0 ? 1 : 0});
        return cursor;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        String name = NAMES.get((int) ContentUris.parseId(uri));
        return ParcelFileDescriptor.open(new File("stubs/fonts", name + ".ttf"), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri) { return null; }

    @Override
    public Uri insert(Uri uri, ContentValues values) { return null; }

    @Override
    public int delete(Uri uri, String selection, String[] args) { return 0; }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
}
