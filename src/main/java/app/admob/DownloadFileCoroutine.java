package app.admob;

import base.Unit;

import collections.EmptyMap;

import com.google.android.gms.internal.play_billing.Preconditions;

import common.CloseableKt;
import common.HeadersBuilder;

import app.util.ServiceLocator;

import coroutineimpl.SuspendLambda;
import coroutines.Continuation;
import coroutinestate.CoroutineSingletons;

import dispatch.Dispatcher;

import app.function.Merger;

import http.Headers;
import http.HttpUrl;
import http.HttpUrlBuilder;
import http.OkHttpClient;
import http.Response;
import app.net.http.ResponseBody;

import httpcall.RealCall;

import httprequest.Request;

import httputil.HttpUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import platform.Platform;

import result.ResultKt;

import scope.CoroutineScope;

import streams.StreamsKt;

import text.StringsKt;

/**
 * Downloads url into a new temp .zip file, sending the given Authorization header, and returns the
 * file's absolute path. The request runs synchronously on the calling thread, and nothing here
 * suspends.
 */
public final class DownloadFileCoroutine extends SuspendLambda implements Merger {
   public final String url;
   public final String authorization;

   /**
    * Arity 2 matches invoke(scope, completion).
    */
   public DownloadFileCoroutine(String url, String authorization, Continuation completion) {
      super(2, completion);
      this.url = url;
      this.authorization = authorization;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new DownloadFileCoroutine(this.url, this.authorization, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // Each invoke works on a fresh instance, so repeated invocations never share state.
      return ((DownloadFileCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      try {
         CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         ResultKt.throwOnFailure(result);
         // The file is created before any network use and stays on disk whether the download
         // succeeds or fails.
         File tempFile = File.createTempFile("download", ".zip");
         OkHttpClient client = (OkHttpClient) ServiceLocator.get(OkHttpClient.class);
         // Nothing is ever added to tags, so requestTags below is always EmptyMap.
         Map tags = new LinkedHashMap<>();
         HeadersBuilder headersBuilder = new HeadersBuilder();
         String requestUrl = this.url;
         Preconditions.checkNotNullParameter(requestUrl, "url");
         // Web socket schemes are requested over plain HTTP(S)
         String rest;
         if (StringsKt.startsWith(requestUrl, "ws:", true)) {
            rest = requestUrl.substring(3);
            Preconditions.checkNotNullExpressionValue(rest, "this as java.lang.String).substring(startIndex)");
            requestUrl = "http:" + rest;
         } else if (StringsKt.startsWith(requestUrl, "wss:", true)) {
            rest = requestUrl.substring(4);
            Preconditions.checkNotNullExpressionValue(rest, "this as java.lang.String).substring(startIndex)");
            requestUrl = "https:" + rest;
         }
         Preconditions.checkNotNullParameter(requestUrl, "<this>");
         HttpUrlBuilder urlBuilder = new HttpUrlBuilder();
         // No base URL is given, so a relative or malformed url fails here, before any request is
         // made.
         urlBuilder.parse(null, requestUrl);
         HttpUrl httpUrl = urlBuilder.build();
         String authorizationValue = this.authorization;
         // A null authorization throws before the request is built.
         Preconditions.checkNotNullParameter(authorizationValue, "value");
         headersBuilder.add("Authorization", authorizationValue);
         Headers headers = headersBuilder.build();
         byte[] emptyBytes = HttpUtil.EMPTY_BYTE_ARRAY;
         Map requestTags;
         if (tags.isEmpty()) {
            requestTags = EmptyMap.INSTANCE;
         } else {
            requestTags = Collections.unmodifiableMap(new LinkedHashMap<>(tags));
            Preconditions.checkNotNullExpressionValue(requestTags, "{\n    Collections.unmodi\u2026(LinkedHashMap(this))\n  }");
         }
         Request request = new Request(httpUrl, "GET", headers, null, requestTags);
         // Synchronous execution of the call
         RealCall call = new RealCall(client, request, false);
         // A RealCall may execute only once. This call is new, so the check guards only against
         // reuse.
         if (!call.executed.compareAndSet(false, true)) {
            throw new IllegalStateException("Already Executed");
         }
         call.timeout.enter();
         Platform platform = Platform.INSTANCE;
         // The stack trace is captured so a response that is never closed can be traced back to
         // this call.
         call.callStackTrace = Platform.INSTANCE.getStackTraceForCloseable();
         Response response;
         try {
            Dispatcher dispatcher = call.client.dispatcher;
            // The call is registered under the dispatcher lock. finished() in the finally block
            // removes it even when the interceptor chain throws.
            synchronized (dispatcher) {
               ((ArrayDeque) dispatcher.runningSyncCalls).add(call);
            }
            response = call.getResponseWithInterceptorChain();
         } finally {
            Dispatcher dispatcher = call.client.dispatcher;
            dispatcher.finished((ArrayDeque) dispatcher.runningSyncCalls, call);
         }
         ResponseBody body = response.body;
         // A missing body becomes an IOException that names the original url, not the rewritten
         // one.
         if (body == null) {
            throw new IOException("Error loading from " + this.url);
         }
         Preconditions.checkNotNull(tempFile);
         // The stream is closed on every path. copyError is handed to closeFinally so a close
         // failure does not hide the copy failure.
         FileOutputStream fos = new FileOutputStream(tempFile);
         Throwable copyError = null;
         try {
            StreamsKt.copyTo(body.source().inputStream(), fos);
         } catch (Throwable throwable) {
            copyError = throwable;
            throw throwable;
         } finally {
            CloseableKt.closeFinally(fos, copyError);
         }
         return tempFile.getAbsolutePath();
      } catch (Throwable thrown) {
         // Checked exceptions such as IOException leave invokeSuspend unwrapped.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked exceptions without declaring them
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
