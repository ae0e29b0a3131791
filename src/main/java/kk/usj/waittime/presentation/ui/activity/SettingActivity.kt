/*
 * Settings screen with a banner ad, a version label and buttons that open browser pages or hand
 * off to the injected navigator manager. onCreate wires every button to a handler by method
 * reference after inflating and showing the layout.
 */
package kk.usj.waittime.presentation.ui.activity

import android.os.Bundle
import android.view.View
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivitySettingBinding
import app.ui.loadAd
import app.ui.openInBrowser
import javax.inject.Inject
import kk.usj.waittime.R
import navigation.NavigatorManager

@AndroidEntryPoint(BaseActivity::class)
class SettingActivity : Hilt_SettingActivity() {
    /**
     * Hilt fills this during super.onCreate, so reading it earlier would throw for an
     * uninitialized lateinit.
     */
    @Inject
    lateinit var navigatorManager: NavigatorManager

    private val binding by lazy { ActivitySettingBinding.inflate(layoutInflater) }
    /**
     * Each handler takes the clicked View, unused, so its reference fits View.OnClickListener.
     */
    private fun openUrl(view: View) {
        openInBrowser("")
    }

    private fun openPrivacyPolicy(view: View) {
        openInBrowser(getString(R.string.url_privacy_policy))
    }

    private fun openNavigator(view: View) {
        navigatorManager.navigate(this)
    }

    private fun openAppStore(view: View) {
        // The string resource is a format string; this app's package name fills its placeholder.
        openInBrowser(getString(R.string.url_app_store, packageName))
    }

    private fun openMap(view: View) {
        openInBrowser(getString(R.string.map_ulr))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.adView.loadAd()
        binding.versionText.text = "4.7.0"
        with(binding) {
            urlButton.setOnClickListener(::openUrl)
            privacyPolicyButton.setOnClickListener(::openPrivacyPolicy)
            navigatorButton.setOnClickListener(::openNavigator)
            appStoreButton.setOnClickListener(::openAppStore)
            mapButton.setOnClickListener(::openMap)
        }
    }
}
