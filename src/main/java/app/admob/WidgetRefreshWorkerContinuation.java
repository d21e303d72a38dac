/*
 * Continuation for WidgetRefreshWorker's doWorkThatCanThrowException; it stores the resume value
 * and calls that method again with itself.
 */
package app.admob;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

import net.garvotec.android.apps.myandroidearnings.data.sync.WidgetRefreshWorker;

public final class WidgetRefreshWorkerContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   /**
    * A slot that the worker's method can use on this object between resumptions; it is not set in
    * this class.
    */
   public WidgetRefreshWorker savedWorker;
   public final WidgetRefreshWorker worker;

   public WidgetRefreshWorkerContinuation(WidgetRefreshWorker worker, Continuation completion) {
      super(completion);
      this.worker = worker;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.worker.doWorkThatCanThrowException(this);
   }
}
