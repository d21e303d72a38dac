/*
 * Continuation for FileProcessingWorker's doWorkThatCanThrowException; it stores the resume value
 * and re-enters that method with itself.
 */
package app.admob;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

import net.garvotec.android.apps.myandroidearnings.data.sync.FileProcessingWorker;

public final class FileProcessingWorkerContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final FileProcessingWorker worker;

   public FileProcessingWorkerContinuation(FileProcessingWorker worker, Continuation completion) {
      super(completion);
      this.worker = worker;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting label's sign bit before the call flags this object as a resumption rather than a
      // fresh invocation.
      this.label |= Integer.MIN_VALUE;
      return this.worker.doWorkThatCanThrowException(this);
   }
}
