/*
 * Extracts each entry of a zip file into a destination directory and returns the absolute paths of
 * the extracted files in archive order. Each entry's path is checked against the canonical
 * destination before anything is written, and directory entries are created but not listed. As in
 * DownloadFileCoroutine, the work runs synchronously in invokeSuspend, and create and merge only
 * start a fresh instance.
 */
package app.admob;

import app.function.Merger;
import app.util.Logger;
import com.google.android.gms.internal.play_billing.Preconditions;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlinx.coroutines.CoroutineScope;

public final class UnzipFileCoroutine extends SuspendLambda implements Merger {
   public final String zipPath;
   public final File destinationDir;

   public UnzipFileCoroutine(String zipPath, File destinationDir, Continuation completion) {
      super(2, completion);
      this.zipPath = zipPath;
      this.destinationDir = destinationDir;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new UnzipFileCoroutine(this.zipPath, this.destinationDir, completion);
   }

   @Override
   public final Object merge(Object scope, Object completion) {
      return ((UnzipFileCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      try {
         CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         ResultKt.throwOnFailure(result);
         ArrayList paths = new ArrayList<>();
         ZipFile zipFile = new ZipFile(this.zipPath);
         Throwable zipError = null;
         try {
            Enumeration entries = zipFile.entries();
            Preconditions.checkNotNullExpressionValue(entries, "entries(...)");
            Iterator iterator = CollectionsKt.iterator(entries);
            while (iterator.hasNext()) {
               ZipEntry zipEntry = (ZipEntry) iterator.next();
               InputStream zipStream = zipFile.getInputStream(zipEntry);
               Throwable entryError = null;
               try {
                  File target = new File(this.destinationDir, zipEntry.getName());
                  // Reject entries that would be written outside the destination directory
                  if (!target.getCanonicalPath().startsWith(this.destinationDir.getCanonicalPath() + File.separator)) {
                     throw new IOException("Zip entry outside of target directory: " + zipEntry.getName());
                  }
                  if (zipEntry.isDirectory()) {
                     target.mkdirs();
                     // continue still runs the finally below, so the entry stream is closed for
                     // directory entries as well.
                     continue;
                  }
                  Logger.debug("Unzipping %s to %s", zipEntry.getName(), target.getAbsolutePath());
                  // Parent directories come only from the archive's directory entries, so an entry
                  // inside a subdirectory that has none throws. Existing files are overwritten.
                  FileOutputStream fos = new FileOutputStream(target);
                  Throwable copyError = null;
                  try {
                     Preconditions.checkNotNull(zipStream);
                     // Copies in 8192-byte chunks; closeFinally then closes the output and
                     // attaches any close failure to a copy error as suppressed.
                     ByteStreamsKt.copyTo(zipStream, fos, 8192);
                  } catch (Throwable throwable) {
                     copyError = throwable;
                     throw throwable;
                  } finally {
                     CloseableKt.closeFinally(fos, copyError);
                  }
                  String absolutePath = target.getAbsolutePath();
                  Preconditions.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
                  // Only regular files are recorded, so an archive with no file entries yields an
                  // empty list.
                  paths.add(absolutePath);
               } catch (Throwable throwable) {
                  entryError = throwable;
                  throw throwable;
               } finally {
                  CloseableKt.closeFinally(zipStream, entryError);
               }
            }
         } catch (Throwable throwable) {
            zipError = throwable;
            throw throwable;
         } finally {
            // The archive is closed whether extraction finished or failed.
            CloseableKt.closeFinally(zipFile, zipError);
         }
         return paths;
      } catch (Throwable thrown) {
         // An exception from any entry ends the whole extraction; files already written stay on
         // disk and no list is returned.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked exceptions without declaring them
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // Type erasure makes the cast unchecked, so the throwable is rethrown unchanged.
      throw (T) thrown;
   }
}
