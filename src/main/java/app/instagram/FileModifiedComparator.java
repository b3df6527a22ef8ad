/*
 * Orders File objects newest first by last-modified time, so a time of 200 sorts before 100.
 * Arguments that are not File make the cast throw.
 */
package app.instagram;

import java.io.File;
import java.util.Comparator;

public final class FileModifiedComparator implements Comparator {
    public static final FileModifiedComparator INSTANCE = new FileModifiedComparator();

    @Override
    public final int compare(Object file, Object file2) {
        return Long.compare(((File) file2).lastModified(), ((File) file).lastModified());
    }
}
