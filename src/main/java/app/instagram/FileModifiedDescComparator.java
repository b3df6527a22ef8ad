/*
 * Orders File objects newest first by last-modified time, comparing boxed Longs, so it gives the
 * same order as FileModifiedComparator.
 */
package app.instagram;

import java.io.File;
import java.util.Comparator;

public final class FileModifiedDescComparator implements Comparator {
    public static final FileModifiedDescComparator INSTANCE = new FileModifiedDescComparator();

    @Override
    public final int compare(Object file, Object file2) {
        return Long.valueOf(((File) file2).lastModified()).compareTo(Long.valueOf(((File) file).lastModified()));
    }
}
