/*
 * Stateless comparator for sorting files by modification time, shared through one singleton.
 */
package app.instagram;

import java.io.File;
import java.util.Comparator;

/** Orders files newest first. */
public final class FileLastModifiedComparator implements Comparator<File> {
   public static final FileLastModifiedComparator instance = new FileLastModifiedComparator();

   public FileLastModifiedComparator() {
   }

   @Override
   public final int compare(File first, File second) {
      // Comparing second to first reverses the natural order, so a file modified at 200 sorts
      // before one at 100.
      return Long.valueOf(second.lastModified()).compareTo(Long.valueOf(first.lastModified()));
   }
}
