/*
 * Comparator that sorts files newest first by last-modified time.
 */
package com.altelor.photoframes.village;

import java.io.File;
import java.util.Comparator;

class FileDateComparator implements Comparator<File> {
    final ViewAlbumActivity.AlbumLoader owner;

    FileDateComparator(ViewAlbumActivity.AlbumLoader owner) {
        this.owner = owner;
    }

    @Override
    public int compare(File f1, File f2) {

        // Example: f1 modified at 2000 and f2 at 1000 gives -1, so f1 sorts first. Equal times
        // return 0 and keep no particular order.
        if (f1.lastModified() > f2.lastModified()) {
            return -1;
        } else if (f1.lastModified() < f2.lastModified()) {
            return +1;
        } else {
            return 0;
        }
    }
}
