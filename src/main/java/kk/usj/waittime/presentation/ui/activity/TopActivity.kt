/*
 * Shows a grid of attraction wait times that the user can re-sort, refresh by pulling down, and
 * open one by one, with banner and interstitial ads around it. onCreate wires the views, registers
 * the LiveData and Flow observers, and then starts the first load; view state changes only in
 * response to what WaitTimeViewModel emits. The three sort buttons send a SortMode to the view
 * model, and the sortTypeFlow collector re-sorts the adapter and recolours the buttons.
 * fabMenuOpen is shared by toggleFabMenu and the back callback, so Back closes an open sort menu
 * before it finishes the activity.
 */
package kk.usj.waittime.presentation.ui.activity

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.AnimationUtils
import androidx.activity.ComponentActivity
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.databinding.ActivityTopBinding
import app.model.Outcome
import app.ui.currentTimestamp
import app.ui.loadAd
import app.ui.openInBrowser
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import navigation.NavigatorManager
import kk.usj.waittime.R
import kk.usj.waittime.presentation.view_models.WaitTimeViewModel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import sort.SortMode
import adapter.AttractionAdapter
import sortblock.SortModeUpdateBlock

/**
 * ホーム画面のActivity
 */
@AndroidEntryPoint(BaseActivity::class)
class TopActivity : Hilt_TopActivity(), SwipeRefreshLayout.OnRefreshListener{

    /**
     * Used both by the adapter's item click and by the settings menu item. The adapter is created
     * lazily in setupViews, which runs after super.onCreate, so this field is read only after that
     * call.
     */
    @Inject
    lateinit var navigatorManager: NavigatorManager

    /**
     * The view model is scoped to this activity, so a configuration change keeps the same instance
     * and its last emitted values.
     */
    private val viewModel: WaitTimeViewModel by (this as ComponentActivity).viewModels()
    // ViewBinding
    private val binding by lazy { ActivityTopBinding.inflate(layoutInflater) }
    // アトラクションの各ソートボタンの色
    private val primaryTintList by lazy { ContextCompat.getColorStateList(
        this,
        R.color.colorPrimary
    ) }
    /**
     * Marks the button of the active sort mode; the other two buttons get primaryTintList in
     * applySortMode.
     */
    private val accentTintList by lazy { ContextCompat.getColorStateList(
        this,
        R.color.colorAccent
    ) }
    // fabボタンのアニメーション
    private val fabOpenAnim by lazy { AnimationUtils.loadAnimation(this, R.anim.fab_open) }
    /**
     * Each animation object is shared by all three sort buttons, so they run the open or close
     * motion together.
     */
    private val fabCloseAnim by lazy { AnimationUtils.loadAnimation(this, R.anim.fab_close) }
    // fabメニューの開閉状態
    private var fabMenuOpen = false
    // インタースティシャル広告の参照
    private var interstitialAd: InterstitialAd? = null
    // アトラクションadapter
    private val attractionAdapter by lazy {
        // The lambda receives the tapped item and hands it to the navigator with this activity as
        // the context.
        AttractionAdapter {
            // アトラクション押下のコールバック
            navigatorManager.openAttraction(this@TopActivity, it)
        }
    }

    // fabメニュー
    private fun toggleFabMenu() {
        // Closing also makes the buttons unclickable, so the hidden buttons can't still catch
        // taps. The grey overlay is removed at the same time.
        if (fabMenuOpen) {
            binding.fabSortDefault.startAnimation(fabCloseAnim)
            binding.fabSortShorter.startAnimation(fabCloseAnim)
            binding.fabSortLonger.startAnimation(fabCloseAnim)
            binding.fabSortDefault.isClickable = false
            binding.fabSortShorter.isClickable = false
            binding.fabSortLonger.isClickable = false
            binding.grayOutView.visibility = View.GONE
        } else {
            binding.fabSortDefault.startAnimation(fabOpenAnim)
            binding.fabSortShorter.startAnimation(fabOpenAnim)
            binding.fabSortLonger.startAnimation(fabOpenAnim)
            binding.fabSortDefault.isClickable = true
            binding.fabSortShorter.isClickable = true
            binding.fabSortLonger.isClickable = true
            binding.grayOutView.visibility = View.VISIBLE
        }
        // The flag flips only after the views have changed, so the branch above always reads the
        // state the menu was in before the tap.
        fabMenuOpen = !fabMenuOpen
    }

    /**
     * The observers are registered before loadWaitTime is called, and MobileAds is initialised
     * before the interstitial and banner requests are made.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initAds()
        setupViews()
        observeViewModel()
        registerBackCallback()
        loadInterstitialAd()
        viewModel.loadWaitTime() // アトラクションの待ち時間を取得
        binding.adView.loadAd()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_wait, menu)
        return true
    }

    private fun setupViews() {
        binding.recyclerView.setHasFixedSize(true)
        // The number of columns comes from an integer resource, so it can differ by screen
        // configuration.
        binding.recyclerView.layoutManager = GridLayoutManager(this@TopActivity, resources.getInteger(R.integer.columns_default))
        binding.recyclerView.setItemViewCacheSize(30)
        binding.recyclerView.adapter = attractionAdapter
        binding.swipeRefreshLayout.setOnRefreshListener(this@TopActivity)
        // The same accent colour is given four times, so the refresh spinner cycles through a
        // single colour.
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorAccent, R.color.colorAccent, R.color.colorAccent)
        // Choosing a sort leaves the menu open. The new order reaches the list through the
        // sortTypeFlow collector in observeViewModel.
        binding.fabSortDefault.setOnClickListener{  // デフォルトソート
            viewModel.sortWaitTimes(SortMode.DEFAULT)
        }
        binding.fabSortShorter.setOnClickListener{  // 短い順
            viewModel.sortWaitTimes(SortMode.SHORTER)
        }
        binding.fabSortLonger.setOnClickListener{  // 長い順
            viewModel.sortWaitTimes(SortMode.LONGER)
        }
        binding.fabSort.setOnClickListener{
            toggleFabMenu()
        }
    }

    /**
     * Any id other than these three does nothing here, and every id, these three included, still
     * goes on to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_calendar -> {
                openInBrowser(getString(R.string.url_business_hour))
            }
            R.id.action_restaurant -> {
                // レストランを開く
                openInBrowser(getString(R.string.url_restaurant))
            }
            R.id.action_settings -> {
                // 設定画面
                navigatorManager.openSettings(this)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The callback is tied to this activity's lifecycle. For example, with the menu open, the
     * first Back press only closes it and a second press calls finish().
     */
    private fun registerBackCallback() {
        // 戻るボタンでアプリを終了させう
        onBackPressedDispatcher.addCallback(this) {
            if (fabMenuOpen) {
                toggleFabMenu()
            } else {
                finish()
            }
        }
    }

    /**
     * Crashlytics collection is switched on at runtime each time the activity is created.
     */
    private fun initAds() {
        // setup ads
        FirebaseCrashlytics.getInstance().isCrashlyticsCollectionEnabled = true
        MobileAds.initialize(applicationContext)
    }

    /**
     * The request is asynchronous. Until onAdLoaded runs, interstitialAd stays null and onRefresh
     * shows nothing.
     */
    private fun loadInterstitialAd() {
        //load adRequest
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(
            this,
            getString(R.string.ad_unit_id_interstitial),
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(interAd: InterstitialAd) {
                    this@TopActivity.interstitialAd = interAd
                    // An interstitial can be shown only once, so as soon as this one appears, the
                    // field is cleared and the next one is requested.
                    interstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                        override fun onAdShowedFullScreenContent() {
                            super.onAdShowedFullScreenContent()
                            this@TopActivity.interstitialAd = null
                            loadInterstitialAd()  // 広告を開いたら予め読み込む
                        }
                    }
                }
                // After a failed load, no new request is made here; the next attempt comes only
                // from another loadInterstitialAd call.
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    interstitialAd = null
                }
            })
    }

    /**
     * Each pull-to-refresh reloads the data and, if an interstitial has finished loading, shows
     * it. The safe call skips the show when none is ready.
     */
    override fun onRefresh() {
        viewModel.loadWaitTime()
        interstitialAd?.show(this)
    }

    private fun observeViewModel() {
        // On Loading, the centre spinner replaces the list only when the adapter has no items yet.
        // A refresh over an existing list keeps it visible and relies on the swipe indicator.
        viewModel.waitTime.observe(this) { result ->
            if (result == Outcome.Loading) {
                if (attractionAdapter.isEmpty()) {
                    binding.progress.visibility = View.VISIBLE
                    binding.recyclerView.visibility = View.GONE
                    binding.emptyContainer.visibility = View.GONE
                }
            } else if (result == Outcome.Success) {
                // Success only stops both spinners; the list and the sort button are shown by the
                // sortedWaitTimes observer below.
                binding.progress.visibility = View.GONE
                binding.swipeRefreshLayout.isRefreshing = false
            } else if (result is Outcome.Failed) {
                // Failed replaces the list with the empty animation and hides the sort button,
                // even if items were already shown.
                binding.progress.visibility = View.GONE
                binding.swipeRefreshLayout.isRefreshing = false
                binding.recyclerView.visibility = View.GONE
                binding.emptyContainer.visibility = View.VISIBLE
                binding.emptyAnimation.playAnimation()
                binding.fabSort.visibility = View.GONE
            }
        }
        // Each emission is destructured into the item list and the sort mode it was ordered by.
        viewModel.sortedWaitTimes.observe(this) {(waitTimeItems, sortMode)->
            if (waitTimeItems.isNotEmpty()) {
                binding.fabSort.visibility = View.VISIBLE
                binding.recyclerView.visibility = View.VISIBLE
                binding.emptyContainer.visibility = View.GONE
                binding.emptyAnimation.cancelAnimation()
                attractionAdapter.submitList(waitTimeItems, SortModeUpdateBlock(this, sortMode))
                val timeNow: String =
                    currentTimestamp().let{
                        // Only one leading zero is removed. For example, "09:05" becomes "9:05",
                        // and "00:30" becomes "0:30".
                        if (it.startsWith("0")) it.substring(1) else it
                    }
                // The title shows the time of the last non-empty result, inserted into the
                // update_time format string.
                title = String.format(getString(R.string.update_time), timeNow)
            } else {
                // An empty list is handled like a failure: the sort button is hidden and the empty
                // animation plays.
                binding.fabSort.visibility = View.GONE
                binding.recyclerView.visibility = View.GONE
                binding.emptyContainer.visibility = View.VISIBLE
                binding.emptyAnimation.playAnimation()
            }
        }

        // The collector runs in lifecycleScope, so it is cancelled when the activity is destroyed.
        lifecycleScope.launch {
            viewModel.sortTypeFlow.collect() { sortMode ->
                attractionAdapter.submitList(updateBlock = SortModeUpdateBlock(this@TopActivity, sortMode))
                // scrollToPosition(0) runs after the re-sort is submitted, so the list is already in
                // its new order when the view moves.
                binding.recyclerView.scrollToPosition(0) // 順番が変わったので上にスクロールする
                // The buttons are recoloured on every emitted mode, including one equal to the
                // current mode.
                applySortMode(sortMode)
            }
        }
    }

    /**
     * Exactly one of the three buttons gets the accent tint in each branch, so the active sort is
     * the only highlighted button.
     */
    private fun applySortMode(sortMode: SortMode) {
        when (sortMode) {
            SortMode.DEFAULT -> {
                binding.fabSortDefault.backgroundTintList = accentTintList
                binding.fabSortShorter.backgroundTintList = primaryTintList
                binding.fabSortLonger.backgroundTintList = primaryTintList
            }
            SortMode.SHORTER -> {
                binding.fabSortDefault.backgroundTintList = primaryTintList
                binding.fabSortShorter.backgroundTintList = accentTintList
                binding.fabSortLonger.backgroundTintList = primaryTintList
            }
            SortMode.LONGER -> {
                binding.fabSortDefault.backgroundTintList = primaryTintList
                binding.fabSortShorter.backgroundTintList = primaryTintList
                binding.fabSortLonger.backgroundTintList = accentTintList
            }
        }
    }

}
