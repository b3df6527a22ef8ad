/*
 * Sorts files newest first by lastModified. The arguments are compared in reverse, so a file
 * changed at time 200 sorts before one changed at 100.
 */
package app.twitter.download;

import java.io.File;
import java.util.Comparator;

public final class NewestFirstComparator implements Comparator<File> {
    public static final NewestFirstComparator BY_MODIFIED_DESC = new NewestFirstComparator();

    public NewestFirstComparator() {
    }

    @Override
    public final int compare(File file, File file2) {
        return Long.valueOf(file2.lastModified()).compareTo(Long.valueOf(file.lastModified()));
    }
}
