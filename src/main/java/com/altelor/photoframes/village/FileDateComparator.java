package com.altelor.photoframes.village;

import java.io.File;
import java.util.Comparator;

/**
 * Sorts newest first, with equal times giving 0. Missing files have lastModified 0, so they sort
 * last.
 */
class FileDateComparator implements Comparator {
    final ViewAlbumActivity.AlbumLoader owner;

    FileDateComparator(ViewAlbumActivity.AlbumLoader owner) {
        this.owner = owner;
    }

    @Override
    public int compare(Object o1, Object o2) {

        if (((File) o1).lastModified() > ((File) o2).lastModified()) {
            return -1;
        } else if (((File) o1).lastModified() < ((File) o2).lastModified()) {
            return +1;
        } else {
            return 0;
        }
    }
}
