/*
 * Builds the attraction list with each entry's current wait and status, paired with the stored
 * sort mode, and reports load progress as an Outcome. loadWaitTime skips overlapping loads. It
 * reads the sort mode, attraction info and wait times on the IO dispatcher and merges them. It
 * then posts the pair and Success, or Failed on any exception. sortTypeFlow streams stored
 * sort-mode changes, which sortWaitTimes writes.
 */
package kk.usj.waittime.presentation.view_models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.model.Attraction
import app.model.Outcome
import repository.DataStoreRepository
import repository.InfoRepository
import repository.WaitTimeRepository
import sort.SortMode

@HiltViewModel
class WaitTimeViewModel @Inject constructor(private val infoRepository: InfoRepository, private val waitTimeRepository: WaitTimeRepository, private val dataStoreRepository: DataStoreRepository): ViewModel() {
    private val waitTimeState = MutableLiveData<Outcome>()
    private val waitTimeLive: LiveData<Outcome> = waitTimeState
    private val sortedWaitTimeState = MutableLiveData<Pair<List<Attraction>, SortMode>>()
    private val sortedWaitTimeLive: LiveData<Pair<List<Attraction>, SortMode>> = sortedWaitTimeState
    val sortTypeFlow: Flow<SortMode> = dataStoreRepository.observeSortType()

    val waitTime: LiveData<Outcome> get() = waitTimeLive

    val sortedWaitTimes: LiveData<Pair<List<Attraction>, SortMode>> get() = sortedWaitTimeLive

    fun loadWaitTime() {
        // A load already marked Loading is still running, so a repeat call is ignored. Success or
        // Failed lets a later call reload.
        when (waitTimeState.value) {
            Outcome.Loading -> return
            else -> {}
        }
        // Assigned synchronously so back-to-back calls on the main thread cannot both start a
        // load.
        waitTimeState.value = Outcome.Loading
        viewModelScope.launch {
            // The repository calls and the merge run off the main thread, which is why results
            // below use postValue.
            withContext(Dispatchers.IO) {
                runCatching {
                    val sortType = dataStoreRepository.getSortType()
                    val attractions = infoRepository.getAttractions()
                    val waitTimesCacheOrRemote = waitTimeRepository.getWaitTimes()
                    // Fetch the wait times only when the repository has none yet
                    val waitTimesList =
                        if (waitTimesCacheOrRemote.isNotEmpty()
                        ) waitTimesCacheOrRemote
                        else waitTimeRepository.fetchWaitTimes()
                    // Each wait-time entry yields exactly one Attraction, so the result keeps the
                    // order and size of waitTimesList.
                    val combine = waitTimesList.map {
                        // Matches on id, web name or name; if two infos match, say one by id and a
                        // later one by name, findLast picks the later one. Null means no info
                        // matched.
                        with(
                            attractions.findLast { info ->
                                info.id == it.id || info.webName == it.name || info.name == it.name
                            }
                        ) {
                            if (this != null) {
                                // Copies the matched info's fields; wait and status then come from
                                // the live entry.
                                Attraction(
                                    id, webName, name, image,
                                    detail, capacity, duration,
                                    heightLimit, heightLimitWithProtector, map,
                                    areaId, area
                                ).apply {
                                    wait = infoRepository.formatWait(it.wait)
                                    // Reads the wait just assigned, so status is derived from the
                                    // formatted value, not the raw entry.
                                    status = infoRepository.statusOf(wait)
                                }
                            } else {
                                // Without matching info only the entry's name is set; every other
                                // field keeps its default.
                                Attraction(name = it.name).apply {
                                    wait = infoRepository.formatWait(it.wait)
                                    status = infoRepository.statusOf(wait)
                                }
                            }
                        }
                    }
                    Pair(combine, sortType)
                }
                    .onSuccess {
                        sortedWaitTimeState.postValue(it)
                        waitTimeState.postValue(Outcome.Success)
                    }
                    .onFailure { waitTimeState.postValue(Outcome.Failed(it)) }
            }
        }
    }

    fun sortWaitTimes(sortType: SortMode) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // Only persists the choice; sortedWaitTimes keeps the mode read at its last load
                // until loadWaitTime runs again.
                dataStoreRepository.setSortType(sortType)
            }
        }
    }
}
