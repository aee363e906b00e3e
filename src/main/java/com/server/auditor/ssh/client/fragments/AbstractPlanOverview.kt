/*
 * Base fragment for a subscription plan overview screen. It is the passive view of an MVP pair:
 * the presenter drives it through the PlanOverviewView callbacks, and it sends taps and billing
 * results back to the presenter. A BillingHelper created in onViewCreated supplies prices,
 * purchase tokens and purchase flows. When billing becomes ready, the fragment reads both prices
 * and passes them to the presenter, which pushes formatted labels back through the update methods.
 * Every presenter-facing update runs inside lifecycleScope.launch. On tablets, the layout switches
 * between a swipeable pager, a static horizontal card and a flow of static pages, depending on
 * full screen mode and screen width.
 */
package com.server.auditor.ssh.client.fragments

import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayoutMediator
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.billing.BillingHelper
import com.server.auditor.ssh.client.billing.BillingListener
import com.server.auditor.ssh.client.billing.SkuMapper
import com.server.auditor.ssh.client.binding.PlanOverviewBinding
import com.server.auditor.ssh.client.models.PlanFeatureModel
import com.server.auditor.ssh.client.navigation.PriceFormatter
import com.server.auditor.ssh.client.adapters.Feature
import com.server.auditor.ssh.client.adapters.FeatureAdapter
import com.server.auditor.ssh.client.adapters.PlanPage
import com.server.auditor.ssh.client.adapters.PlanPagesAdapter
import com.server.auditor.ssh.client.plans.transformers.PlanPageTransformer
import com.server.auditor.ssh.client.presenters.AbstractPlanOverviewPresenter
import com.server.auditor.ssh.client.synchronization.SubscriptionRestoredEvent
import com.server.auditor.ssh.client.utils.PageUtils
import com.server.auditor.ssh.client.utils.SnackbarHelper
import com.server.auditor.ssh.client.utils.SpanUtils
import com.server.auditor.ssh.client.utils.ThemeUtils
import com.server.auditor.ssh.client.utils.analytics.AnalyticsEvents
import com.server.auditor.ssh.client.views.PlanOverviewView
import kotlinx.coroutines.launch
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.decodeFromStream
import moxy.MvpAppCompatFragment
import org.greenrobot.eventbus.Subscribe
import java.io.IOException

/**
 * Subclasses supply the presenter and both titles. They may hide the back button and override the
 * open binding and setup hooks. P is declared covariant, so a subclass can narrow the presenter
 * type it exposes.
 */
abstract class AbstractPlanOverview<out P : AbstractPlanOverviewPresenter<out PlanOverviewView>> :
    MvpAppCompatFragment(),
    PlanOverviewView,
    BillingHelper.Listener {

    companion object {
        /**
         * Width in dp, compared against Configuration.screenWidthDp. At or above it, a tablet that
         * is not in full screen mode hides the pager and shows the static plan pages flow instead.
         */
        private const val FULL_SCREEN_MODE_MIN_WIDTH = 720f
    }

    protected abstract val presenter: P

    protected abstract val planTitle: String

    protected abstract val dialogTitle: String

    /**
     * Subclasses override this to hide the back arrow. setupDialogTitle reads it each time it
     * runs.
     */
    protected open val isBackButtonVisible: Boolean
        get() = true

    /**
     * Backing field for the view binding. It is set in onCreateView and cleared in onDestroyView,
     * so the fragment keeps no views after they are torn down.
     */
    private var _binding: PlanOverviewBinding? = null

    /**
     * Kept so that onDestroyView can detach the mediator before the pager and indicator are
     * released.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null

    /**
     * Throws IllegalStateException when read outside the window from onCreateView to
     * onDestroyView. This includes coroutines that run after the view is gone.
     */
    protected val binding: PlanOverviewBinding get() = _binding ?: throw IllegalStateException()

    /**
     * Parent of the fragment's root view, used as the scene root for delayed transitions. It is
     * resolved on first access and then cached, so the first use must happen while the view is
     * attached.
     */
    private val requireParentContainer: ViewGroup by lazy {
        requireView().parent as ViewGroup
    }

    protected lateinit var billingHelper: BillingHelper
    /**
     * Created with the fragment rather than the view, so the adapter and its features survive view
     * recreation. setupFeatureComparisonRecycler reattaches it each time.
     */
    private val featureComparisonAdapter = FeatureAdapter()

    /**
     * Each pager page action goes to the presenter: the first callback to the hobby plan, the
     * second to monthly, the third to yearly. It is lazy, so the presenter is first touched when
     * the pager is set up.
     */
    private val requirePagesAdapter: PlanPagesAdapter by lazy {
        PlanPagesAdapter(
            { presenter.onHobbyPlanClicked() },
            { presenter.onBuyMonthlyClicked() },
            { presenter.onBuyYearlyClicked() }
        )
    }

    /**
     * Passed to BillingHelper when it is constructed. It is separate from the
     * BillingHelper.Listener that the fragment itself registers in onStart.
     */
    private val onBillingListener: BillingListener = object : BillingListener {

        // Prices are read only once billing reports ready, so the price request starts here.
        override fun onBillingReady() {
            requestBillingPrice()
        }

        // A completed purchase takes the same presenter path as a SubscriptionRestoredEvent.
        override fun onProductPurchased() {
            lifecycleScope.launch {
                presenter.onSubscriptionUpdated()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = PlanOverviewBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Animated because this is a live change. onResume applies the same layout rules without
        // animation.
        updateLayoutForConfiguration(newConfig, true)
    }

    override fun onResume() {
        super.onResume()
        // Reapplies the layout whenever the fragment resumes. This covers configuration changes
        // that arrived while it was not resumed.
        updateLayoutForConfiguration(requireActivity().resources.configuration)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching first stops the mediator from observing the pager adapter before the binding,
        // and the pager with it, is dropped.
        tabLayoutMediator?.detach()
        tabLayoutMediator = null
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Creates a new BillingHelper for each new view. onStart depends on it being set by now,
        // and the fragment lifecycle always runs onViewCreated before onStart.
        setupBillingHelper()
    }

    override fun onStart() {
        super.onStart()
        // Registration is paired with removal in onStop, so billing callbacks reach the fragment
        // only while it is started.
        billingHelper.addListener(this)
    }

    override fun onStop() {
        super.onStop()
        billingHelper.removeListener(this)
    }

    /**
     * EventBus subscriber. With the default posting thread mode, the event arrives on the poster's
     * thread, so the presenter call is relaunched on lifecycleScope.
     */
    @Subscribe
    override fun onSubscriptionUpdated(event: SubscriptionRestoredEvent) {
        lifecycleScope.launch {
            presenter.onSubscriptionUpdated()
        }
    }

    private fun updateStatisticTitle() {
        // The highlight color is resolved from the current theme's accentUIColor attribute rather
        // than a fixed color.
        val themeColor = ThemeUtils.getColorFromAttr(context, R.attr.accentUIColor)
        val colorSpan = ForegroundColorSpan(themeColor)
        // SpanUtils.applySpans receives the full title, the highlight helper string, a bold span
        // and a color span. The styled result replaces the footer card's statistic title.
        val titleSpannable = SpanUtils.applySpans(
            SpannableStringBuilder(getString(R.string.pro_plan_statistic_title)),
            getString(R.string.pro_plan_statistic_highlight_helper),
            StyleSpan(Typeface.BOLD),
            colorSpan
        )

        binding.footerCard.statisticTitle.text = titleSpannable
    }

    private fun setupPager() {
        // offscreenPageLimit 3 keeps neighbouring pages laid out. Turning off clipping lets those
        // pages draw into the pager's padding.
        binding.planViewPager.adapter = requirePagesAdapter
        binding.planViewPager.offscreenPageLimit = 3
        binding.planViewPager.clipToPadding = false
        binding.planViewPager.clipChildren = false
        binding.planViewPager.overScrollMode = View.OVER_SCROLL_NEVER

        // Full screen mode drops the page transformer and the dots. Compact mode opens on page
        // index 2 without animation unless the pager is being fake-dragged.
        if (presenter.isFullScreenMode()) {
            setupFullScreenPager()
        } else {
            setupCompactPager()
            if (!binding.planViewPager.isFakeDragging) {
                binding.planViewPager.setCurrentItem(2, false)
            }
        }

        // autoRefresh true rebuilds the dots whenever the adapter's pages change. The empty
        // configure lambda leaves every tab unlabelled, giving one dot per page.
        tabLayoutMediator = TabLayoutMediator(
            binding.dotIndicator,
            binding.planViewPager,
            true
        ) { _, _ -> }.also { it.attach() }
    }

    private fun onBackButtonClick(view: View) {
        presenter.onBackButtonClicked()
    }

    private fun onMonthlyButtonClick(view: View) {
        presenter.onBuyMonthlyClicked()
    }

    private fun onYearlyButtonClick(view: View) {
        presenter.onBuyYearlyClicked()
    }

    private fun onHorizontalMonthlyButtonClick(view: View) {
        presenter.onBuyMonthlyClicked()
    }

    private fun onHorizontalYearlyButtonClick(view: View) {
        presenter.onBuyYearlyClicked()
    }

    private fun onFooterSubscribeClick(view: View) {
        presenter.onHobbyPlanClicked()
    }

    private fun setupBillingHelper() {
        // Built on the activity, which the billing flows receive. It replaces any earlier helper
        // when the view is recreated.
        billingHelper = BillingHelper(requireActivity(), onBillingListener)
    }

    private fun setupFeatureComparisonRecycler() {
        // Gives the new RecyclerView a fresh layout manager and reattaches the long-lived adapter
        // on every view creation.
        binding.featureComparingCard.featuresComparisonRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.featureComparingCard.featuresComparisonRecyclerView.adapter = featureComparisonAdapter
    }

    private fun requestBillingPrice() {
        lifecycleScope.launch {
            // Both products must report a non-empty price. If either is missing, the presenter
            // gets onBillingPriceUnavailable instead of partial data.
            val hasYearlyPriceInfo = !TextUtils.isEmpty(billingHelper.getPrice("yearly"))
            val hasMonthlyPriceInfo = !TextUtils.isEmpty(billingHelper.getPrice("monthly"))

            if (!hasYearlyPriceInfo || !hasMonthlyPriceInfo) {
                presenter.onBillingPriceUnavailable()
            } else {
                // The currency symbol comes from the yearly product only and is passed alongside
                // both prices. The arguments are ordered symbol, monthly price, yearly price.
                val yearlyPriceInfo = billingHelper.getPriceInfo("yearly")
                val monthlyPriceInfo = billingHelper.getPriceInfo("monthly")
                presenter.onBillingPricesObtained(
                    yearlyPriceInfo.currencySymbol,
                    monthlyPriceInfo.price,
                    yearlyPriceInfo.price
                )
            }
        }
    }

    /**
     * Open hook, like the six binding methods after it. A subclass can rebind a button to other
     * behaviour or leave it unbound. setupViews calls all seven in turn.
     */
    protected open fun bindFooterBuyMonthlyButton() {
        binding.footerCard.buyMonthlyButton.setOnClickListener {
            onFooterMonthlyClick(it)
        }
    }

    protected open fun bindFooterBuyYearlyButton() {
        binding.footerCard.buyYearlyButton.setOnClickListener {
            onFooterYearlyClick(it)
        }
    }

    protected open fun bindStaticBuyMonthlyButton() {
        // The static pages exist only in some layout variants, so their bindings are nullable. The
        // safe calls make these methods do nothing where a page is absent.
        binding.staticProPlanPage?.buyMonthlyButton?.setOnClickListener {
            onMonthlyButtonClick(it)
        }
    }

    protected open fun bindStaticBuyYearlyButton() {
        binding.staticProPlanPage?.buyYearlyButton?.setOnClickListener {
            onYearlyButtonClick(it)
        }
    }

    protected open fun bindStaticHorizontalBuyMonthlyButton() {
        binding.proPlanOverviewHorizontalPage?.buyMonthlyButton?.setOnClickListener {
            onHorizontalMonthlyButtonClick(it)
        }
    }

    protected open fun bindStaticHorizontalBuyYearlyButton() {
        binding.proPlanOverviewHorizontalPage?.buyYearlyButton?.setOnClickListener {
            onHorizontalYearlyButtonClick(it)
        }
    }

    protected open fun bindFeatureComparisonBuyButton() {
        // The hobby page's downgrade button goes through onFooterSubscribeClick, which reports a
        // hobby plan click rather than a purchase.
        binding.staticHobbyPlanPage?.downgradeButton?.setOnClickListener {
            onFooterSubscribeClick(it)
        }
    }

    private fun onFooterMonthlyClick(view: View) {
        presenter.onBuyMonthlyClicked()
    }

    private fun onFooterYearlyClick(view: View) {
        presenter.onBuyYearlyClicked()
    }

    /**
     * Each binding call touches a different button, so their order does not change the result.
     */
    protected open fun setupViews() {
        bindFooterBuyMonthlyButton()
        bindFooterBuyYearlyButton()
        bindStaticBuyMonthlyButton()
        bindStaticBuyYearlyButton()
        bindStaticHorizontalBuyMonthlyButton()
        bindStaticHorizontalBuyYearlyButton()
        bindFeatureComparisonBuyButton()
    }

    protected open fun setHeaderTitle() {
        binding.planOverviewDescription.text = planTitle
    }

    /**
     * Full screen uses the default screen edge margin horizontally. Compact mode uses the plan
     * overview page margin instead. Both use the same vertical margin.
     */
    private fun setupFullScreenPager() {
        val horizontalPadding = resources.getDimensionPixelSize(R.dimen.default_screen_edge_margin)
        val verticalPadding = resources.getDimensionPixelSize(R.dimen.plan_overview_page_vertical_margin)

        binding.planViewPager.setPadding(
            horizontalPadding,
            verticalPadding,
            horizontalPadding,
            verticalPadding
        )

        // Clears any transformer a previous compact setup installed, so pages render
        // untransformed.
        binding.planViewPager.setPageTransformer(null)
        setDotIndicatorVisible(false)
    }

    private fun setupCompactPager() {
        val horizontalPadding = resources.getDimensionPixelSize(R.dimen.plan_overview_page_horizontal_margin)
        val verticalPadding = resources.getDimensionPixelSize(R.dimen.plan_overview_page_vertical_margin)

        binding.planViewPager.setPadding(
            horizontalPadding,
            verticalPadding,
            horizontalPadding,
            verticalPadding
        )

        // Tablets pass 5 and other devices pass 0 to PageUtils.createPageTransform. The result is
        // wrapped in PlanPageTransformer and applied to every page.
        val pageOffset = if (resources.getBoolean(R.bool.isTablet)) 5 else 0
        val pageTransform = PageUtils.createPageTransform(pageOffset)
        val pageTransformer = PlanPageTransformer(pageTransform)
        binding.planViewPager.setPageTransformer(pageTransformer)

        // The dots mirror the pager's current visibility, so a pager hidden by
        // updateLayoutForConfiguration keeps its dots hidden.
        setDotIndicatorVisible(binding.planViewPager.isVisible)
    }

    /**
     * Each discount setter formats R.string.discount_label with the integer it is given. For
     * example, a discount of 20 fills the label's placeholder with 20.
     */
    override fun updateStaticHorizontalDiscountLabel(discount: Int) {
        lifecycleScope.launch {
            binding.proPlanOverviewHorizontalPage?.discountLabel?.text = getString(
                R.string.discount_label,
                discount
            )
        }
    }

    override fun updateStaticHorizontalDiscountLabelVisibility(visible: Boolean) {
        lifecycleScope.launch {
            binding.proPlanOverviewHorizontalPage?.discountLabel?.isVisible = visible
        }
    }

    override fun updateStaticDiscountLabel(discount: Int) {
        lifecycleScope.launch {
            binding.staticProPlanPage?.discountLabel?.text = getString(R.string.discount_label, discount)
        }
    }

    override fun updateStaticDiscountLabelVisibility(visible: Boolean) {
        lifecycleScope.launch {
            binding.staticProPlanPage?.discountLabel?.isVisible = visible
        }
    }

    override fun updateFooterDiscountLabel(discount: Int) {
        lifecycleScope.launch {
            binding.footerCard.discountLabel.text = getString(R.string.discount_label, discount)
        }
    }

    override fun updateFooterDiscountLabelVisibility(visible: Boolean) {
        lifecycleScope.launch {
            binding.footerCard.discountLabel.isVisible = visible
        }
    }

    /**
     * PriceFormatter.formatPrice joins the symbol and the raw price string. Price labels show the
     * result as is, while button labels wrap it in price_per_month or price_per_year.
     */
    override fun updateStaticHorizontalAnnuallyPriceLabel(currencySymbol: String, annuallyPrice: String) {
        lifecycleScope.launch {
            val info = PriceFormatter.formatPrice(currencySymbol, annuallyPrice)
            binding.proPlanOverviewHorizontalPage?.priceLabel?.text = info
        }
    }

    override fun updateFeatureComparisonAnnuallyPriceLabel(
        currencySymbol: String,
        annuallyPrice: String
    ) {
        lifecycleScope.launch {
            val info = PriceFormatter.formatPrice(currencySymbol, annuallyPrice)
            // The comparison card shows the formatted yearly price inside
            // pro_plan_overview_annually_price_from rather than on its own.
            binding.featureComparingCard.proPlanPrice.text = getString(
                R.string.pro_plan_overview_annually_price_from,
                info
            )
        }
    }

    override fun updateStaticAnnuallyPriceLabel(currencySymbol: String, annuallyPrice: String) {
        lifecycleScope.launch {
            val info = PriceFormatter.formatPrice(currencySymbol, annuallyPrice)
            binding.staticProPlanPage?.annuallyPriceLabel?.text = info
        }
    }

    override fun updateFooterBuyMonthlyButtonLabel(currencySymbol: String, monthlyPrice: String) {
        lifecycleScope.launch {
            val info = PriceFormatter.formatPrice(currencySymbol, monthlyPrice)
            binding.footerCard.buyMonthlyButton.text = getString(
                R.string.price_per_month,
                info
            )
        }
    }

    override fun updateFooterBuyYearlyButtonLabel(currencySymbol: String, yearlyPrice: String) {
        lifecycleScope.launch {
            val info = PriceFormatter.formatPrice(currencySymbol, yearlyPrice)
            binding.footerCard.buyYearlyButton.text = getString(
                R.string.price_per_year,
                info
            )
        }
    }

    override fun updateStaticHorizontalBuyMonthlyButtonLabel(currencySymbol: String, monthlyPrice: String) {
        lifecycleScope.launch {
            val info = PriceFormatter.formatPrice(currencySymbol, monthlyPrice)
            binding.proPlanOverviewHorizontalPage?.buyMonthlyButton?.text = getString(
                R.string.price_per_month,
                info
            )
        }
    }

    override fun updateStaticHorizontalBuyYearlyButtonLabel(currencySymbol: String, yearlyPrice: String) {
        lifecycleScope.launch {
            val info = PriceFormatter.formatPrice(currencySymbol, yearlyPrice)
            binding.proPlanOverviewHorizontalPage?.buyYearlyButton?.text = getString(
                R.string.price_per_year,
                info
            )
        }
    }

    override fun updateStaticBuyMonthlyButtonLabel(currencySymbol: String, monthlyPrice: String) {
        lifecycleScope.launch {
            val info = PriceFormatter.formatPrice(currencySymbol, monthlyPrice)
            binding.staticProPlanPage?.buyMonthlyButton?.text = getString(
                R.string.price_per_month,
                info
            )
        }
    }

    override fun updateStaticBuyYearlyButtonLabel(currencySymbol: String, yearlyPrice: String) {
        lifecycleScope.launch {
            val info = PriceFormatter.formatPrice(currencySymbol, yearlyPrice)
            binding.staticProPlanPage?.buyYearlyButton?.text = getString(
                R.string.price_per_year,
                info
            )
        }
    }

    /**
     * Reads the bundled plan_feature_comparison JSON and decodes it as a list of PlanFeatureModel.
     * use closes the stream whether decoding succeeds or throws.
     */
    override fun tryToObtainPlanFeatureComparisonList() {
        lifecycleScope.launch {
            try {
                val rawJsonStream = resources.openRawResource(R.raw.plan_feature_comparison)
                val list = rawJsonStream.use { Json.decodeFromStream<List<PlanFeatureModel>>(it) }
                presenter.onPlanFeatureComparisonObtained(list)
            } catch (e: Resources.NotFoundException) {
                presenter.onPlanFeatureComparisonNotFound()
            } catch (e: SerializationException) {
                presenter.onPlanFeatureComparisonParsingFailed()
            } catch (e: IOException) {
                presenter.onPlanFeatureComparisonParsingFailed()
            }
        }
    }

    override fun updatePlanFeatureComparisonList(preparedFeatures: List<Feature>) {
        lifecycleScope.launch {
            // Hands the prepared list to the adapter, which outlives the view, so the content
            // stays in the adapter across view recreation.
            featureComparisonAdapter.setFeatures(preparedFeatures)
        }
    }

    override fun updatePlanFeatureComparisonListVisibility(visible: Boolean) {
        lifecycleScope.launch {
            // A transition starts only when the card is currently hidden. Showing it therefore
            // animates, while hiding an already visible card happens at once.
            if (!binding.featureComparingCard.root.isVisible) {
                TransitionManager.beginDelayedTransition(requireParentContainer)
            }

            binding.featureComparingCard.root.isVisible = visible
        }
    }

    override fun updatePlanOverviewPages(planPages: List<PlanPage>) {
        lifecycleScope.launch {
            requirePagesAdapter.setPlanPages(
                planPages
            )
        }
    }

    override fun updateFooterCardVisibility(visible: Boolean) {
        lifecycleScope.launch {
            // Same rule as the comparison card, but an explicit AutoTransition is passed.
            if (!binding.footerCard.root.isVisible) {
                TransitionManager.beginDelayedTransition(requireParentContainer, AutoTransition())
            }

            binding.footerCard.root.isVisible = visible
        }
    }

    /**
     * Returns at once on non-tablets, leaving the inflated layout as it is. On tablets, full
     * screen mode takes priority over width. Example: not full screen with screenWidthDp 600,
     * which is below 720, shows the pager and dots and hides the static card and the pages flow.
     * At 800, the pages flow shows instead and the pager and dots hide.
     */
    protected fun updateLayoutForConfiguration(
        configuration: Configuration,
        shouldShowAnimation: Boolean = false
    ) {
        val screenWidth = configuration.screenWidthDp

        // Only tablets switch between the pager and the static plan layouts
        if (!resources.getBoolean(R.bool.isTablet)) return

        when {
            // Full screen shows only the static horizontal card.
            presenter.isFullScreenMode() -> {
                setPlanPagerVisible(isVisible = false, shouldShowAnimation = shouldShowAnimation)
                setDotIndicatorVisible(false)
                setFooterCardContainerVisible(false, shouldShowAnimation)
                setStaticPlanCardVisible(true, shouldShowAnimation)
            }

            screenWidth < FULL_SCREEN_MODE_MIN_WIDTH -> {
                setStaticPlanCardVisible(false, shouldShowAnimation)
                setFooterCardContainerVisible(false, shouldShowAnimation)
                setPlanPagerVisible(true, shouldShowAnimation)
                setDotIndicatorVisible(true)
            }

            else -> {
                setStaticPlanCardVisible(false, shouldShowAnimation)
                setPlanPagerVisible(false, shouldShowAnimation)
                setDotIndicatorVisible(false)
                setFooterCardContainerVisible(true, shouldShowAnimation)
            }
        }
    }

    /**
     * Back button visibility and the title text come from the subclass properties. Back clicks
     * reach presenter.onBackButtonClicked.
     */
    protected open fun setupDialogTitle() {
        binding.dialogTitle.actionBarBackButton.isVisible = isBackButtonVisible
        binding.dialogTitle.actionBarBackButton.setOnClickListener {
            onBackButtonClick(it)
        }
        binding.dialogTitle.titleText.setText(dialogTitle)
    }

    /**
     * The container call runs only when animation is requested, and always before the
     * visibility change.
     */
    protected fun setPlanPagerVisible(isVisible: Boolean, shouldShowAnimation: Boolean) {
        if (shouldShowAnimation) {
            TransitionManager.beginDelayedTransition(requireParentContainer, AutoTransition())
        }

        binding.planViewPager.isVisible = isVisible
    }

    /**
     * Toggles the horizontal static pro plan card, and does nothing on layouts without it. It uses
     * the default transition, whereas the pager setter passes an explicit AutoTransition.
     */
    protected fun setStaticPlanCardVisible(isVisible: Boolean, shouldShowAnimation: Boolean) {
        if (shouldShowAnimation) {
            TransitionManager.beginDelayedTransition(requireParentContainer)
        }

        binding.proPlanOverviewHorizontalPage?.root?.isVisible = isVisible
    }

    /**
     * Toggles tabletStaticPlanPagesFlow, which can be absent from the layout. footerCard itself is
     * shown or hidden by updateFooterCardVisibility.
     */
    protected fun setFooterCardContainerVisible(isVisible: Boolean, shouldShowAnimation: Boolean) {
        if (shouldShowAnimation) {
            TransitionManager.beginDelayedTransition(requireParentContainer)
        }

        binding.tabletStaticPlanPagesFlow?.isVisible = isVisible
    }

    /**
     * Starts no transition of its own. When called from updateLayoutForConfiguration, the change
     * is captured by any transition the sibling setters have just begun.
     */
    protected fun setDotIndicatorVisible(isVisible: Boolean) {
        binding.dotIndicator.isVisible = isVisible
    }

    override fun updateContentLoadingProgress(visible: Boolean) {
        lifecycleScope.launch {
            // A transition starts for both showing and hiding the progress indicator.
            TransitionManager.beginDelayedTransition(requireParentContainer, AutoTransition())

            if (visible) {
                binding.contentLoadingProgress.show()
            } else {
                binding.contentLoadingProgress.hide()
            }
        }
    }

    /**
     * Routed through lifecycleScope, so the billing checks run in the fragment's main-thread scope
     * whichever thread the presenter calls from.
     */
    override fun buyMonthlySubscription() {
        lifecycleScope.launch {
            handlePlanSelection("monthly")
        }
    }

    override fun buyYearlySubscription() {
        lifecycleScope.launch {
            handlePlanSelection("yearly")
        }
    }

    /**
     * A purchase starts only when billing is available, no purchase token exists yet, and the SKU
     * has a price. If a token exists, the presenter is told the subscription is already owned.
     * With no token and either no billing or no price, the call does nothing.
     */
    private fun handlePlanSelection(planSku: String) {
        val shouldMakePlanChange = billingHelper.isBillingAvailable() &&
            billingHelper.getPurchaseToken().isNullOrEmpty() &&
            !billingHelper.getPrice(planSku).isNullOrEmpty()

        if (shouldMakePlanChange) {
            billingHelper.purchase(planSku, AnalyticsEvents.Source.CHOOSE_PLAN_SCREEN)
        } else if (!TextUtils.isEmpty(billingHelper.getPurchaseToken())) {
            presenter.onSubscriptionAlreadyPurchased()
        }
    }

    /**
     * Restoring needs both a non-empty token and a non-empty purchased SKU. The SKU is mapped
     * before that check. A mapped value of "old" takes the legacy restore path, and any other
     * mapped value starts a purchase flow for that plan.
     */
    override fun restoreSubscription() {
        lifecycleScope.launch {
            val currentSubscriptionToken = billingHelper.getPurchaseToken()
            val subscriptionSku = billingHelper.getPurchasedSku()
            val planSku = SkuMapper.mapSku(subscriptionSku)

            if (currentSubscriptionToken.isNullOrEmpty() || subscriptionSku.isEmpty()) {
                presenter.onNoSubscriptionToRestore()
            } else {
                if (planSku == "old") {
                    billingHelper.restoreLegacySubscription()
                } else {
                    billingHelper.purchase(planSku, AnalyticsEvents.Source.CHOOSE_PLAN_SCREEN)
                }
            }
        }
    }

    override fun showRestoreRequiredAlert() {
        lifecycleScope.launch {
            // Skipped when the view is already gone. The snackbar's restore action calls
            // presenter.onRestoreSubscriptionClicked.
            view?.let { view ->
                SnackbarHelper.make(
                    requireContext(),
                    view,
                    R.string.subscription_purchased_already,
                    Snackbar.LENGTH_LONG
                ).setAction(R.string.shortcuts_restore_button) {
                    presenter.onRestoreSubscriptionClicked()
                }.show()
            }
        }
    }

    override fun showRestoreSubscriptionErrorMessage() {
        lifecycleScope.launch {
            // Short snackbar with no action, also skipped when there is no view.
            view?.let {
                SnackbarHelper.make(
                    requireContext(),
                    it,
                    R.string.no_subscription_found_snackbar,
                    Snackbar.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Builds the screen in one pass, in this order: dialog title, header, button listeners, pager
     * with its dots, feature recycler, statistic title. setupPager reads
     * presenter.isFullScreenMode and attaches the adapter before the dot mediator is created.
     */
    override fun initView() {
        lifecycleScope.launch {
            setupDialogTitle()
            setHeaderTitle()
            setupViews()
            setupPager()
            setupFeatureComparisonRecycler()
            updateStatisticTitle()
        }
    }
}
