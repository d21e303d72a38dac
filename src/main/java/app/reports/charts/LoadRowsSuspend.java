/*
 * Coroutine body that finishes the first load of the reports screen from a list of app records. It
 * turns the list into a package-id-to-name map and stores it on ReportsViewModel. It then pushes
 * the apps, reports and time ranges into their live data and builds the first ReportOptions from
 * the view model's default report, default time range and hidden reports. Last, it marks the view
 * model LOADED and initialized and applies those options. The body has no suspension point, so one
 * call to invokeSuspend runs all of it.
 */
package app.reports.charts;

import android.app.Application;

import com.google.android.gms.internal.play_billing.i1_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.function.Merger;
import app.util.Logger;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.Pair;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class LoadRowsSuspend extends SuspendLambda implements Merger {
  public final List model;
  public final ReportsViewModel viewModel;
  public final Application application;

  public LoadRowsSuspend(
      List list,
      ReportsViewModel reportsViewModel,
      Application application,
      Continuation continuation) {
    super(2, continuation);
    this.model = list;
    this.viewModel = reportsViewModel;
    this.application = application;
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    // Builds a fresh instance with the same three captured values, so each run gets its own
    // continuation; the scope argument is not kept.
    return new LoadRowsSuspend(model, viewModel, application, continuation);
  }

  @Override
  public final Object merge(Object scope, Object continuation) {
    // Casts the first argument to CoroutineScope and the second to Continuation, runs the body at
    // once and returns Unit whatever the body returns.
    LoadRowsSuspend loadRowsSuspend =
        (LoadRowsSuspend) create((CoroutineScope) scope, (Continuation) continuation);
    Unit unit = Unit.INSTANCE;
    loadRowsSuspend.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    // Rethrows if the incoming result holds a failure, before any view model state is touched.
    ResultKt.throwOnFailure(obj);
    List<app.billing3.Application> list = model;
    // Capacity starts at the list size; records {p1,"One"} and {p2,"Two"} give p1->"One",
    // p2->"Two", and for a repeated package id toMap keeps the later name.
    ArrayList pairs = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
    for (app.billing3.Application appInfo : list) {
      pairs.add(new Pair(appInfo.packageId, appInfo.appName));
    }
    Map map = MapsKt.toMap(pairs);
    ReportsViewModel reportsViewModel = viewModel;
    // Stored before any live data update; ReportsSelectionListener looks selected ids up in this
    // map.
    reportsViewModel.privateAppsMap = map;
    reportsViewModel.appsLiveData.setValue(map);
    reportsViewModel.reportLiveData.setValue(reportsViewModel.reports);
    reportsViewModel.rangesLiveData.setValue(reportsViewModel.timeRanges);
    ReportOptions reportOptions =
        new ReportOptions(
            reportsViewModel.defaultReport,
            reportsViewModel.defaultTimeRange,
            reportsViewModel.hiddenReports,
            null,
            null);
    reportsViewModel.options = reportOptions;
    Logger.debug(
        "--- Initial loading for options %s",
        reportOptions.toDisplayString(application));
    reportsViewModel.loadingLiveData.setValue(ReportState.LOADED);
    // The time-range listener and the non-zero ReportsSelectionListener drop events until this
    // flag is true.
    reportsViewModel.initialized = true;
    ReportOptions currentOptions = reportsViewModel.options;
    if (currentOptions != null) {
      ReportsViewModel.setOptions$default(reportsViewModel, currentOptions, true, 2);
      return Unit.INSTANCE;
    }
    i1_2.m0("options");
    throw null;
  }
}
