/*
 * Shows a list of licenses in a RecyclerView that is itself the layout root, filled from a view
 * model's live data. onCreate sets the content, attaches the adapter, registers the observer and
 * only then asks the view model to load, so each list it publishes goes to the adapter.
 */
package kk.usj.waittime.presentation.ui.activity

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import adapters.LicenseAdapter
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityLicenseBinding
import kk.usj.waittime.presentation.view_models.LicenseViewModel

@AndroidEntryPoint(BaseActivity::class)
class LicenseActivity : Hilt_LicenseActivity() {
    /**
     * The cast selects the ComponentActivity viewModels extension, so the view model is scoped to
     * this activity and outlives configuration changes.
     */
    private val viewModel: LicenseViewModel by (this as ComponentActivity).viewModels()
    private val binding by lazy { ActivityLicenseBinding.inflate(layoutInflater) }
    private val adapter by lazy { LicenseAdapter() }

    private fun setupRecyclerView() {
        // The root view is the RecyclerView; a fixed size means adapter updates need not change
        // its own dimensions.
        binding.root.setHasFixedSize(true)
        binding.root.adapter = adapter
    }

    private fun observeLicenses() {
        // Bound to this activity's lifecycle, so updates arrive only while it is active and the
        // observer is removed when it is destroyed.
        viewModel.license.observe(this@LicenseActivity) { list ->
            adapter.submitLicenses(list)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupRecyclerView()
        observeLicenses()
        viewModel.loadLicense()
    }
}
