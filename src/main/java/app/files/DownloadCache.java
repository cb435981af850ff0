/*
 * Keeps a downloads folder in the app cache and unpacks zip streams into a given folder.
 * getDownloadDir creates the folder on demand, so clearDownloads and listDownloads also create it.
 * extractZip writes entries one by one under a per-call timestamp prefix. However it exits, it
 * closes the zip stream, and with it the caller's stream.
 */
package app.files;

import android.content.Context;
import android.net.Uri;

import kotlin.io.CloseableKt;

import kotlin.jvm.internal.Intrinsics;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import kotlin.text.StringsKt;


public final class DownloadCache {
   public static final DownloadCache INSTANCE = new DownloadCache();

   private DownloadCache() {
   }

   public final void clearDownloads(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      // Only direct children are deleted and failures are ignored; File.delete fails on subfolders
      // that still hold files, so those remain.
      File[] downloads = this.getDownloadDir(context).listFiles();
      if (downloads != null) {
         for(File file : downloads) {
            file.delete();
         }
      }

   }

   public final File getDownloadDir(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      File downloadDir = new File(context.getCacheDir(), "obj_remover_download_dir");
      if (!downloadDir.exists()) {
         downloadDir.mkdirs();
      }

      return downloadDir;
   }

   public final File[] listDownloads(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      File[] downloads = this.getDownloadDir(context).listFiles();
      if (downloads != null) {
         // Sorts by pathname, and returns null rather than an empty array if the folder cannot be
         // listed.
         Arrays.sort(downloads);
      }

      return downloads;
   }

   /**
    * Returns a file URI for the last non-directory entry written, or null if the archive has none.
    */
   public final Uri extractZip(InputStream inputStream, File downloadFolder) throws IOException {
      Intrinsics.checkNotNullParameter(inputStream, "inputStream");
      Intrinsics.checkNotNullParameter(downloadFolder, "downloadFolder");
      ZipInputStream zis = new ZipInputStream(new BufferedInputStream(inputStream));
      Throwable failure = null;

      try {
         byte[] buffer = new byte[1024];
         Uri resultUri = null;
         // Taken once, so every entry of one archive shares the prefix; it is joined with no
         // separator, e.g. 1000 and a/b.txt give 1000a/b.txt.
         long prefix = System.currentTimeMillis();

         while(true) {
            ZipEntry entry = zis.getNextEntry();
            if (entry == null) {
               return resultUri;
            }

            Intrinsics.checkNotNull(entry);
            long fileSize = entry.getSize();
            String fileName = prefix + entry.getName();
            String destDirPath = downloadFolder.getCanonicalPath();
            File newFile = new File(destDirPath, fileName);
            // Canonical paths resolve .. segments. An entry named a/../../x becomes 1000a/../../x
            // and lands beside the folder, so it fails the check below and aborts the whole
            // extraction.
            String destFilePath = newFile.getCanonicalPath();
            Intrinsics.checkNotNull(destFilePath);
            Intrinsics.checkNotNull(destDirPath);
            // Reject entries that would resolve outside the download folder
            if (!StringsKt.startsWith(destFilePath, destDirPath + File.separator, false)) {
               throw new SecurityException("Zip Path Traversal Vulnerability detected");
            }

            if (entry.isDirectory()) {
               newFile.mkdirs();
            } else {
               newFile.getParentFile().mkdirs();
               FileOutputStream output = new FileOutputStream(newFile);

               try {
                  int len;
                  // ZipInputStream.read returns -1 at the end of the current entry, not of the
                  // archive, so this loop copies exactly one entry.
                  while((len = zis.read(buffer)) != -1) {
                     output.write(buffer, 0, len);
                  }

               } catch (Throwable e) {
                  CloseableKt.closeFinally(output, e);
                  throw e;
               }

               CloseableKt.closeFinally(output, null);
               resultUri = Uri.fromFile(newFile);
            }
         }
      } catch (Throwable e) {
         failure = e;
         throw e;
      } finally {
         CloseableKt.closeFinally(zis, failure);
      }
   }
}
