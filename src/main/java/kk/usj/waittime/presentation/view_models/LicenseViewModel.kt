/*
 * Fetches the license list from the repository and publishes it read-only through license, while a
 * private Outcome records whether a load is running. loadLicense marks Loading, then a
 * viewModelScope coroutine calls getLicenses and posts the list followed by Success, or posts
 * Failed carrying the thrown exception.
 */
package kk.usj.waittime.presentation.view_models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.model.License
import app.model.Outcome
import repository.LicenseRepository

@HiltViewModel
class LicenseViewModel @Inject constructor(private val licenseRepository: LicenseRepository): ViewModel() {
    private val licenseState: MutableLiveData<Outcome> = MutableLiveData<Outcome>()
    private val licenseList = MutableLiveData<List<License>>()
    val license: LiveData<List<License>> = licenseList

    fun loadLicense() {
        // A load already marked Loading is still running, so a repeat call returns without
        // starting another. After Success or Failed, a new call loads again.
        when (licenseState.value) {
            Outcome.Loading -> return
            else -> {}
        }
        // Set with value, not postValue, so a second call made before the coroutine runs already
        // sees Loading.
        licenseState.value = Outcome.Loading
        viewModelScope.launch {
            runCatching { licenseRepository.getLicenses() }
                .onSuccess {
                    licenseList.postValue(it)
                    licenseState.postValue(Outcome.Success)
                }
                .onFailure { licenseState.postValue(Outcome.Failed(it)) }
        }
    }
}
