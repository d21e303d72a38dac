/*
 * Keeps the list of report files and their processing status for a screen to observe. The list is
 * read from CloudConfig on the IO dispatcher once when the view model is created and again each
 * time a local refresh broadcast arrives. The receiver is registered in init and unregistered in
 * onCleared, so it lives exactly as long as the view model.
 */
package downloadprogress

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.admob.RefreshDataIntent
import app.util.ServiceLocator
import dao.CloudConfig
import entity.EarningsFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The report files the sync has taken in, each with its processing status; read again whenever
 * the sync reports new data.
 */
class DownloadProgressViewModel(application: Application) : AndroidViewModel(application) {
    private val files = MutableLiveData<List<EarningsFile>>()
    /**
     * Observers get this read-only view; only load writes to files.
     */
    val list: LiveData<List<EarningsFile>> = files

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            load()
        }
    }

    init {
        LocalBroadcastManager.getInstance(application).registerReceiver(receiver, RefreshDataIntent.REFRESH_FILTER)
        load()
    }

    private fun load() {
        viewModelScope.launch {
            // Setting value directly works because viewModelScope resumes on the main thread once
            // withContext returns.
            files.value = withContext(Dispatchers.IO) { ServiceLocator.get(CloudConfig::class.java).config() }
        }
    }

    override fun onCleared() {
        LocalBroadcastManager.getInstance(getApplication()).unregisterReceiver(receiver)
    }
}
