/*
 * Shows the premium features screen: a feature list laid out in columns, yearly and monthly price
 * buttons, and a trial button that opens a registration flow. onCreate inflates the binding and
 * reads the requested feature id from the intent. It then wires the view model observers, click
 * listeners and feature list, and only after that creates the billing helper. The helper reports
 * readiness and purchases through a listener whose work is held until the activity is started.
 * Prices go from the billing helper into the view model, which hands them back through its
 * observables to the price buttons and discount label.
 */
package com.server.auditor.ssh.client.navigation

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.AppContainer
import com.server.auditor.ssh.client.billing.BillingHelper
import com.server.auditor.ssh.client.billing.BillingListener
import com.server.auditor.ssh.client.billing.PriceInfo
import com.server.auditor.ssh.client.billing.SkuMapper
import com.server.auditor.ssh.client.binding.ActivityTermiusPremiumFeaturesBinding
import com.server.auditor.ssh.client.fragments.RecyclerHelper
import com.server.auditor.ssh.client.fragments.loginregistration.LoginActivity
import com.server.auditor.ssh.client.models.AccountStateW
import com.server.auditor.ssh.client.models.UserAccount
import com.server.auditor.ssh.client.navigation.auth.AuthFlowArgs
import com.server.auditor.ssh.client.utils.SnackbarHelper
import com.server.auditor.ssh.client.utils.SpanUtils
import com.server.auditor.ssh.client.utils.ThemeUtils
import com.server.auditor.ssh.client.utils.ViewTintUtils
import com.server.auditor.ssh.client.utils.analytics.AnalyticsEvents
import com.server.auditor.ssh.client.viewmodels.ProFeaturesListViewModel

class TermiusPremiumFeaturesListActivity : TransparentStatusBarActivity() {

    /**
     * Callers pass a feature id through the intent extra; plain start uses 0, which startLogin
     * treats as no requested feature and so does not forward.
     */
    companion object Launcher {

        fun start(context: Context) {
            startWithFeature(context, 0)
        }

        fun startWithFeature(context: Context, requestFeatureId: Int) {
            Intent(context, TermiusPremiumFeaturesListActivity::class.java)
                .apply {
                    // If an instance already sits in the task, the activities above it are cleared
                    // instead of a second copy being stacked on top.
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    // This key must match the one onCreate reads back into requestFeature.
                    putExtra("request_feature_key", requestFeatureId)
                }.run(context::startActivity)
        }
    }

    private lateinit var binding: ActivityTermiusPremiumFeaturesBinding
    private lateinit var billingHelper: BillingHelper
    private var requestFeature: Int = 0

    private val viewModel: ProFeaturesListViewModel by viewModels()
    private val adapter: PremiumFeaturesAdapter = PremiumFeaturesAdapter()
    private val promoLayout: RecyclerHelper = RecyclerHelper()

    /**
     * isPremium is read from this shared instance in setupContent to choose between the subscribe
     * layout and the trial layout.
     */
    private val settings = AppContainer.getInstance()

    /**
     * Opens the registration flow and asks it for a trial account. The requested feature is added
     * only when nonzero, and the result returns through loginLauncher to handleLoginResult.
     */
    private fun startLogin() {
        val intent = Intent(this, LoginActivity::class.java).apply {
            action = "registrationFlowAction"
            val authFlowArgs =
                AuthFlowArgs.Builder()
                    .setNeedTrialAccount(true).apply {
                        if(requestFeature != 0) {
                            setRequestFeature(requestFeature)
                        }
                    }.build()
            putExtras(authFlowArgs.toBundle())
        }
        loginLauncher.launch(intent)
    }

    /**
     * registerForActivityResult has to be called before the activity reaches STARTED; doing it in
     * a property initializer registers it during construction.
     */
    private val loginLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
            ::handleLoginResult)

    private val billingListener: BillingListener = object : BillingListener {

        override fun onProductPurchased() {
            // launchWhenStarted holds the block until the lifecycle is at least STARTED, so a
            // purchase reported while the screen is in the background finishes it only once it is
            // visible again.
            lifecycleScope.launchWhenStarted {
                finish()
            }
        }

        override fun onBillingReady() {
            lifecycleScope.launchWhenStarted {
                publishBillingPrices()
            }
        }
    }

    /**
     * Result code 1 just closes the screen, and 2 also records that the pro purchase screen was
     * shown. Any other code, such as a cancelled login, leaves the screen open.
     */
    private fun handleResultCode(resultCode: Int) {
        when (resultCode) {
            1 -> finish()

            2 -> {
                AppContainer.getInstance().setProPurchaseShown(true)
                finish()
            }
        }
    }

    private fun handleLoginResult(result: ActivityResult) {
        handleResultCode(result.resultCode)
    }

    /**
     * Prices are published only when both plans have non-empty price strings. For example, a
     * yearly price with an empty monthly one takes the failure branch. The yearly plan supplies
     * both its price value and its display text, while the monthly plan supplies only its text.
     */
    private fun publishBillingPrices() {
        val isYearlyPriceAvailable: Boolean =
            !TextUtils.isEmpty(billingHelper.getPrice("yearly"))
        val isMonthlyPriceAvailable: Boolean =
            !TextUtils.isEmpty(billingHelper.getPrice("monthly"))

        if (isYearlyPriceAvailable && isMonthlyPriceAvailable) {
            val yearlyPriceInfo: PriceInfo =
                billingHelper.getPriceInfo("yearly")
            val monthlyPriceInfo: PriceInfo =
                billingHelper.getPriceInfo("monthly")
            val yearlyPrice = yearlyPriceInfo.price
            val monthlyPrice = monthlyPriceInfo.priceText
            val yearlyDisplayPrice = yearlyPriceInfo.priceText
            viewModel.onObtainBillingPriceSuccess(yearlyPrice, monthlyPrice, yearlyDisplayPrice)
        } else {
            viewModel.onObtainBillingPriceFailed()
        }
    }

    /**
     * Both a purchased SKU and a restore SKU must be non-empty, otherwise the user sees the
     * no-subscription snackbar. The restore SKU is mapped to a plan name, and the plan "old" goes
     * to the legacy restore path. Any other plan starts the purchase flow again for that plan.
     */
    private fun restorePurchase() {
        val purchasedSku: String? = billingHelper.getPurchasedSku()
        val lastSku: String = billingHelper.getRestoreSku()
        val lastPlan: String = SkuMapper.mapSku(lastSku)

        val noPurchases = TextUtils.isEmpty(purchasedSku) || TextUtils.isEmpty(lastSku)
        if (noPurchases) {
            showNoSubscriptionSnackbar()
            return
        }

        if (lastPlan == "old") {
            billingHelper.restoreLegacySubscription()
        } else {
            billingHelper.startPurchase(
                lastPlan,
                AnalyticsEvents.AnalyticsScreen.FEATURES_LIST_SCREEN)
        }
    }

    private fun showAlreadyPurchasedSnackbar() {
        val layout = binding.root
        SnackbarHelper.make(
            this,
            layout,
            R.string.subscription_purchased_already,
            Snackbar.LENGTH_LONG)
            .setAction(R.string.shortcuts_restore_button) {
                // The snackbar's restore action runs the same restore logic, which may itself end
                // in the no-subscription snackbar.
                restorePurchase()
            }.show()
    }

    private fun showNoSubscriptionSnackbar() {
        val layout = binding.root
        SnackbarHelper.make(
            this,
            layout,
            R.string.no_subscription_found_snackbar,
            Snackbar.LENGTH_SHORT).show()
    }

    private fun showDiscount(discount: Int) {
        binding.discountLabel.setText(getString(R.string.discount_label, discount))
    }

    private fun showMonthlyPrice(price: String) {
        val bottomString = getString(R.string.premium_price_plan_button_per_month)
        // The price goes on the first line and the per-month label on the second. The spans use
        // dip units, 16 for the price and 12 for the label.
        val headerSpan = SpanUtils.applySpans(
            SpanUtils.applySpans(SpannableStringBuilder(price + "\n" + bottomString), price,
                AbsoluteSizeSpan(16, true)),
            bottomString, AbsoluteSizeSpan(12, true))
        binding.monthlyPriceButton.text = headerSpan
    }

    private fun showSubscribeState() {
        binding.titleText.text = getString(R.string.termius_subscribe_now_title)
        binding.descriptionText.text = getString(R.string.access_all_features)
        binding.subscriptionButtons.visibility = View.VISIBLE
        binding.discountLabel.visibility = View.VISIBLE
        // INVISIBLE rather than GONE keeps the button's space, so switching states does not move
        // the rest of the layout.
        binding.tryForFreeButton.visibility = View.INVISIBLE
    }

    private fun showTrialState() {
        binding.titleText.text = getString(R.string.termius_try_now_title)
        binding.descriptionText.text = getString(R.string.access_all_features_trial)
        binding.subscriptionButtons.visibility = View.INVISIBLE
        binding.discountLabel.visibility = View.INVISIBLE
        binding.tryForFreeButton.visibility = View.VISIBLE
    }

    private fun showYearlyPrice(price: String) {
        val bottomString = getString(R.string.premium_price_plan_button_per_year)
        // Built the same way as the monthly button: price on the first line at 16 dip, the
        // per-year label below it at 12 dip.
        val headerSpan = SpanUtils.applySpans(
            SpanUtils.applySpans(SpannableStringBuilder(price + "\n" + bottomString), price,
                AbsoluteSizeSpan(16, true)),
            bottomString, AbsoluteSizeSpan(12, true))
        binding.yearlyPriceButton.text = headerSpan
    }

    private fun purchaseSku(sku: String) {
        // A purchase starts only when billing is available, nothing is purchased yet and the
        // chosen SKU has a non-empty price.
        if (
            billingHelper.isBillingAvailable &&
            TextUtils.isEmpty(billingHelper.purchasedSku) &&
            !TextUtils.isEmpty(billingHelper.getPrice(sku))
        ) {
            billingHelper.startPurchase(sku, AnalyticsEvents.AnalyticsScreen.FEATURES_LIST_SCREEN)
        } else if (!TextUtils.isEmpty(billingHelper.purchasedSku)) {
            showAlreadyPurchasedSnackbar()
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbarLayout.toolbar)
        // The toolbar icons are tinted with the colour resolved from the theme attribute
        // toolbarElementColor.
        ViewTintUtils.setTint(binding.toolbarLayout.toolbar, ThemeUtils.getColorFromAttr(this, R.attr.toolbarElementColor)
        )
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDefaultDisplayHomeAsUpEnabled(true)
            actionBar.setTitle(R.string.termius_premium_features_action_bar_title_1)
        }
    }

    private fun createBillingHelper() {
        billingHelper = BillingHelper(this, billingListener)
    }

    private fun bindClickListeners() {
        binding.tryForFreeButton.setOnClickListener {
            startLogin()
        }
        binding.yearlyPriceButton.setOnClickListener {
            purchaseSku("yearly")
        }
        binding.monthlyPriceButton.setOnClickListener {
            purchaseSku("monthly")
        }
    }

    private fun observeViewModel() {
        viewModel.userAccountType.observe(this) {
            onUserAccountChanged(it)
        }
        viewModel.billingPrices.observe(this) {
            onBillingPricesChanged(it)
        }
        viewModel.features.observe(this) {
            onFeaturesChanged(it)
        }
    }

    private fun onUserAccountChanged(userAccount: UserAccount) {
        // Only an inactive AccountStateW switches the title to the expired variant; any other
        // account leaves the title set in setupToolbar.
        if (userAccount is AccountStateW && !userAccount.isActive) {
            supportActionBar?.setTitle(R.string.termius_premium_features_action_bar_title_expired)
        }
    }

    private fun onBillingPricesChanged(billingPrices: ProFeaturesListViewModel.BillingPrices) {
        showYearlyPrice(billingPrices.yearlyPrice)
        showMonthlyPrice(billingPrices.monthlyPrice)
        // The discount percent is formatted into the discount_label string, which is visible only
        // in the subscribe state.
        showDiscount(billingPrices.discountPercent)
    }

    private fun onFeaturesChanged(features: List<Feature>) {
        adapter.setItems(features)
    }

    private fun setupFeatureList() {
        binding.featuresList.adapter = adapter
        // Column count is derived from the configured column width and the current screen.
        promoLayout.setupColumns(
            this,
            binding.featuresList,
            resources.getDimensionPixelSize(R.dimen.termius_premium_features_promo_column_width))
    }

    private fun setupContent() {
        // The subscribe state is applied when isPremium is true and the trial state otherwise.
        // Either way it is set once here and is not updated by later account changes.
        if (settings.isPremium) {
            showSubscribeState()
        } else {
            showTrialState()
        }
        setupToolbar()
        observeViewModel()
        bindClickListeners()
        setupFeatureList()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The old column setup is cleared before setting it up again, so the columns are
        // recomputed for the new screen width after rotation or resize.
        promoLayout.clear()
        promoLayout.setupColumns(
            this,
            binding.featuresList,
            resources.getDimensionPixelSize(R.dimen.termius_premium_features_promo_column_width))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityTermiusPremiumFeaturesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        requestFeature = intent.getIntExtra("request_feature_key", 0)

        // setupContent runs before the billing helper exists. Its listeners only touch
        // billingHelper on user clicks, which cannot arrive before onCreate returns.
        setupContent()
        createBillingHelper()
    }

    /**
     * Disposes the column layout and the billing helper.
     */
    override fun onDestroy() {
        promoLayout.clear()
        // The listener is detached before release, so a late billing callback cannot reach this
        // destroyed activity.
        billingHelper.listener = null
        billingHelper.release()
        super.onDestroy()
    }

    override fun onSupportNavigateUp(): Boolean {
        // The toolbar up arrow behaves like the back button, and returning true marks the
        // navigation as handled.
        onBackPressed()
        return true
    }
}
