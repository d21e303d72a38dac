/*
 * Continuation that lets AdMobTimeRangeWorker's doWorkThatCanThrowException resume: it records the
 * value it is resumed with and passes itself back to that method.
 */
package app.admob;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

import net.garvotec.android.apps.myandroidearnings.data.sync.AdMobTimeRangeWorker;

public final class AdMobTimeRangeWorkerContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final AdMobTimeRangeWorker worker;

   public AdMobTimeRangeWorkerContinuation(AdMobTimeRangeWorker worker, Continuation completion) {
      super(completion);
      this.worker = worker;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets label's sign bit before re-entering the worker, flagging this object as resuming
      // rather than as a new call.
      this.label |= Integer.MIN_VALUE;
      return this.worker.doWorkThatCanThrowException(this);
   }
}
