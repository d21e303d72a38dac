package net.garvotec.android.apps.myandroidearnings

import androidx.work.DelegatingWorkerFactory

/**
 * The app's worker factory: it asks each factory added to it in turn, and where none makes the
 * worker, WorkManager makes it through the worker's (Context, WorkerParameters) constructor.
 */
class MyDelegatingWorkerFactory : DelegatingWorkerFactory()
