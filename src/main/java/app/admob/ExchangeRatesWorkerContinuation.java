/*
 * Continuation for ExchangeRatesWorker's doWorkThatCanThrowException; it stores the resume value
 * and re-enters that method with itself.
 */
package app.admob;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import dao.ReportFileDao;

import net.garvotec.android.apps.myandroidearnings.data.sync.ExchangeRatesWorker;

public final class ExchangeRatesWorkerContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   /**
    * Mutable slots that the worker's method can fill and read on this object between resumptions;
    * nothing in this class sets them.
    */
   public ExchangeRatesWorker savedWorker;
   public String savedFilePath;
   public String savedFileName;
   public ReportFileDao savedDao;
   public final ExchangeRatesWorker worker;

   public ExchangeRatesWorkerContinuation(ExchangeRatesWorker worker, Continuation completion) {
      super(completion);
      this.worker = worker;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks this continuation as one being resumed.
      this.label |= Integer.MIN_VALUE;
      return this.worker.doWorkThatCanThrowException(this);
   }
}
