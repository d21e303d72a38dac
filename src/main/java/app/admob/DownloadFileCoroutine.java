/*
 * Downloads a URL into a new temporary .zip file with the shared OkHttpClient, sending the given
 * Authorization header, and returns the file's absolute path. The request runs synchronously
 * inside invokeSuspend; create and merge only build a fresh instance and start it.
 */
package app.admob;

import app.function.Merger;
import app.util.ServiceLocator;
import com.google.android.gms.internal.play_billing.Preconditions;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlinx.coroutines.CoroutineScope;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class DownloadFileCoroutine extends SuspendLambda implements Merger {
   public final String url;
   public final String authorization;

   public DownloadFileCoroutine(String url, String authorization, Continuation completion) {
      super(2, completion);
      this.url = url;
      this.authorization = authorization;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // The value argument is not used; each call copies the URL and header into a new instance.
      return new DownloadFileCoroutine(this.url, this.authorization, completion);
   }

   @Override
   public final Object merge(Object scope, Object completion) {
      return ((DownloadFileCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      try {
         CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         ResultKt.throwOnFailure(result);
         // The temporary file is created before the request is sent, in the default temp
         // directory, with a "download" prefix.
         File tempFile = File.createTempFile("download", ".zip");
         OkHttpClient client = (OkHttpClient) ServiceLocator.get(OkHttpClient.class);
         String requestUrl = this.url;
         Preconditions.checkNotNullParameter(requestUrl, "url");
         Preconditions.checkNotNullParameter(this.authorization, "value");
         Request request = new Request.Builder().url(requestUrl).addHeader("Authorization", this.authorization).build();
         // Synchronous execution of the call
         Response response = client.newCall(request).execute();
         ResponseBody body = response.body();
         // A response without a body fails with an IOException that names the URL.
         if (body == null) {
            throw new IOException("Error loading from " + this.url);
         }
         Preconditions.checkNotNull(tempFile);
         FileOutputStream fos = new FileOutputStream(tempFile);
         Throwable copyError = null;
         try {
            // Streams the body to disk in 8192-byte chunks instead of loading it into memory.
            ByteStreamsKt.copyTo(body.byteStream(), fos, 8192);
         } catch (Throwable throwable) {
            copyError = throwable;
            throw throwable;
         } finally {
            // closeFinally closes the file stream and, if the copy has already failed, attaches
            // any close failure to the original error as suppressed.
            CloseableKt.closeFinally(fos, copyError);
         }
         return tempFile.getAbsolutePath();
      } catch (Throwable thrown) {
         // Any failure, checked or not, reaches the caller of invokeSuspend unchanged.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked exceptions without declaring them
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // Type erasure makes the cast unchecked, so the original throwable is thrown as it is; the
      // RuntimeException return type only lets callers write throw sneakyThrow(...).
      throw (T) thrown;
   }
}
