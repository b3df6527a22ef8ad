/*
 * Sorts files by last-modified time, newest first, through one stateless shared INSTANCE.
 */
package app.listeners;

import java.io.File;
import java.util.Comparator;

public final class FileNewestFirstComparator implements Comparator {
    public static final FileNewestFirstComparator INSTANCE = new FileNewestFirstComparator();

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        File file = (File) obj;
        File file2 = (File) obj2;
        // The order is reversed: with file at 100 and file2 at 200 the result is positive, so file
        // sorts after file2.
        return Long.valueOf(file2.lastModified()).compareTo(Long.valueOf(file.lastModified()));
    }
}
