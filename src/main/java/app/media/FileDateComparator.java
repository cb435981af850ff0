/*
 * Orders files newest first by comparing b's last-modified time against a's, which reverses the
 * usual order.
 */
package app.media;

import java.io.File;
import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class FileDateComparator implements Comparator {
   @Override
   public final int compare(Object a, Object b) {
      return ComparisonsKt.compareValues(((File)b).lastModified(), ((File)a).lastModified());
   }
}
