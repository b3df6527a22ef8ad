/*
 * Stateless comparator, shared as a singleton, that WhatsappStatusFragment uses to order status
 * files before it filters them.
 */
package app.instagram;

import java.io.File;
import java.util.Comparator;

/** Orders files newest first. */
public final class FileNewestFirstComparator implements Comparator<File> {
   public static final FileNewestFirstComparator instance = new FileNewestFirstComparator();

   public FileNewestFirstComparator() {
   }

   @Override
   public final int compare(File first, File second) {
      long firstModified = first.lastModified();
      int result;

      // The later time wins: 200 against 100 gives -1, so the file at 200 comes first, and equal
      // times give 0.
      if (firstModified > second.lastModified()) {
         result = -1;
      } else if (first.lastModified() < second.lastModified()) {
         result = 1;
      } else {
         result = 0;
      }

      return result;
   }
}
