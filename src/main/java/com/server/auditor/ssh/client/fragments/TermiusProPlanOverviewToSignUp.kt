/*
 * Shows the Pro plan overview with a single try-for-free action and a feature comparison list, as
 * a passive Moxy view driven by its presenter. The presenter calls into the view methods
 * (initView, the update methods, showSignUp, navigateBack), and the fragment reports events back
 * to it: back presses, the close button, the try-for-free click, billing prices, and the result of
 * reading the comparison JSON. Billing starts in onViewCreated, and prices are read only after the
 * BillingListener reports readiness. Every view method and the price request run through
 * launchCoroutine scoped to this fragment.
 */
package com.server.auditor.ssh.client.fragments

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.adapters.Feature
import com.server.auditor.ssh.client.adapters.FeatureAdapter
import com.server.auditor.ssh.client.billing.BillingHelper
import com.server.auditor.ssh.client.billing.BillingListener
import com.server.auditor.ssh.client.binding.PlanOverviewToSignUpBinding
import com.server.auditor.ssh.client.models.PlanFeatureModel
import com.server.auditor.ssh.client.navigation.PriceFormatter
import com.server.auditor.ssh.client.presenters.premium.trial.TermiusProPlanOverviewToSignUpPresenter
import com.server.auditor.ssh.client.ui.coroutines.CoroutineLauncher.launch as launchCoroutine
import com.server.auditor.ssh.client.views.PlanOverviewView
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.decodeFromStream
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import java.io.IOException

class TermiusProPlanOverviewToSignUp : MvpAppCompatFragment(), PlanOverviewView {

    /**
     * Non-null only between onCreateView and onDestroyView; the getter throws
     * IllegalStateException outside that window, so view work must not run after the view is
     * destroyed.
     */
    private var _binding: PlanOverviewToSignUpBinding? = null
    private val binding: PlanOverviewToSignUpBinding
        get() = _binding ?: throw IllegalStateException()

    /**
     * Kept as a fragment field, so it survives view recreation and is reattached to the new
     * RecyclerView in initView.
     */
    private val featureAdapter = FeatureAdapter()

    private lateinit var billingHelper: BillingHelper
    /**
     * Only readiness is acted on; a billing error makes no presenter call, so neither price
     * callback reaches the presenter.
     */
    private val billingListener = object : BillingListener {
        override fun onBillingReady() {
            requestBillingPrice()
        }

        override fun onBillingError() {}
    }

    /**
     * Resolved lazily because requireView throws before a view exists. It is used as the
     * transition scene root so that changes inside it animate together.
     */
    private val parentViewGroup: ViewGroup by lazy {
        requireView().parent as ViewGroup
    }

    private lateinit var onBackPressedCallback: OnBackPressedCallback

    private val presenter by moxyPresenter { TermiusProPlanOverviewToSignUpPresenter() }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered with this fragment as LifecycleOwner, so it is active only while the fragment
        // is started. The back press goes to the presenter instead of popping directly, and the
        // callback is removed again in onDetach.
        onBackPressedCallback = requireActivity().onBackPressedDispatcher.addCallback(this) {
            presenter.onBackPressed()
        }
        onBackPressedCallback.isEnabled = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = PlanOverviewToSignUpBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onDetach() {
        onBackPressedCallback.remove()
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initBilling()
    }

    private fun initBilling() {
        billingHelper = BillingHelper(requireActivity(), billingListener)
    }

    private fun requestBillingPrice() {
        launchCoroutine(this@TermiusProPlanOverviewToSignUp) {
            // TextUtils.isEmpty is true for null or "", so both products need a non-empty price.
            // For example, yearly "$39.99" with monthly "" goes to onProductPricesUnavailable.
            val hasYearlyProduct = !TextUtils.isEmpty(billingHelper.getPrice("yearly"))
            val hasMonthlyProduct = !TextUtils.isEmpty(billingHelper.getPrice("monthly"))

            if (hasYearlyProduct && hasMonthlyProduct) {
                val yearlyProductPriceInfo = billingHelper.getPriceInfo("yearly")
                val monthlyProductPriceInfo = billingHelper.getPriceInfo("monthly")
                // Arguments are the yearly price text, then the monthly currency symbol, then the
                // yearly currency symbol, in the order the presenter's parameters take them.
                presenter.onProductPricesObtained(
                    yearlyProductPriceInfo.priceText,
                    monthlyProductPriceInfo.currencySymbol,
                    yearlyProductPriceInfo.currencySymbol
                )
            } else {
                presenter.onProductPricesUnavailable()
            }
        }
    }

    override fun initView() {
        launchCoroutine(this) {
            binding.dialogTitle.title.setText(getString(R.string.welcome_to_termius_try_pro_title))
            // The close button triggers the same presenter path as the system back press.
            binding.dialogTitle.closeButton.setOnClickListener { presenter.onBackPressed() }

            // The shared plan slide is trimmed to the try-for-free button: the recommended label
            // and both buy buttons are hidden, so no purchase can start here.
            binding.proPlanSlide.tryForFreeButton.isVisible = true
            binding.proPlanSlide.recommendedLabel.isGone = true
            binding.proPlanSlide.buyYearlyButton.isGone = true
            binding.proPlanSlide.buyMonthlyButton.isGone = true

            binding.featureComparingCard.featuresComparisonRecyclerView.layoutManager = LinearLayoutManager(requireContext())
            binding.featureComparingCard.featuresComparisonRecyclerView.adapter = featureAdapter

            binding.proPlanSlide.tryForFreeButton.setOnClickListener { presenter.onTryForFreeClicked() }
        }
    }

    override fun showSignUp() {
        launchCoroutine(this@TermiusProPlanOverviewToSignUp) {
            findNavController().navigate(TermiusProPlanOverviewToSignUpDirections.actionToSignUp())
        }
    }

    override fun navigateBack() {
        launchCoroutine(this) {
            // The first screen of its flow has nothing to go back to: the flow ends.
            if (!findNavController().navigateUp()) requireActivity().finish()
        }
    }

    override fun updateFeatureComparisonAnnuallyPriceLabel(
        currencySymbol: String,
        annuallyPrice: String,
    ) {
        launchCoroutine(this@TermiusProPlanOverviewToSignUp) {
            // The card gets the currency-formatted price through a string resource. The slide's
            // priceView is nullable because it exists only in some layout variants, and it
            // receives the raw price without the symbol.
            val formattedPrice = PriceFormatter.formatPrice(currencySymbol, annuallyPrice)
            binding.featureComparingCard.proPlanPrice.text =
                getString(R.string.pro_plan_overview_annually_price_from, formattedPrice)

            binding.proPlanSlide.priceView?.text = annuallyPrice
        }
    }

    override fun tryToObtainPlanFeatureComparisonList() {
        launchCoroutine(this@TermiusProPlanOverviewToSignUp) {
            try {
                // openRawResource throws Resources.NotFoundException if the resource is missing;
                // use closes the stream whether decoding succeeds or throws.
                val rawJsonStream = resources.openRawResource(
                    R.raw.plan_feature_comparison
                )

                val result = rawJsonStream.use {
                    Json.decodeFromStream<List<PlanFeatureModel>>(it)
                }
                presenter.onPlanFeatureComparisonListObtained(result)
            } catch (e: Resources.NotFoundException) {
                presenter.onPlanFeatureComparisonListNotFound()
            } catch (e: SerializationException) {
                presenter.onPlanFeatureComparisonListParseFailed()
            } catch (e: IOException) {
                presenter.onPlanFeatureComparisonListParseFailed()
            }
        }
    }

    override fun updatePlanFeatureComparisonList(preparedFeatures: List<Feature>) {
        launchCoroutine(this@TermiusProPlanOverviewToSignUp) {
            // Replaces the adapter's whole list with the presenter's prepared features.
            featureAdapter.setFeatures(preparedFeatures)
        }
    }

    override fun updatePlanFeatureComparisonListVisibility(isVisible: Boolean) {
        launchCoroutine(this@TermiusProPlanOverviewToSignUp) {
            // beginDelayedTransition records the current layout first, so the visibility change on
            // the next line animates instead of snapping.
            TransitionManager.beginDelayedTransition(parentViewGroup, AutoTransition())
            binding.featureComparingCard.root.isVisible = isVisible
        }
    }

    override fun updateContentLoadingProgress(isVisible: Boolean) {
        launchCoroutine(this@TermiusProPlanOverviewToSignUp) {
            // The scene root is captured before show or hide changes the progress indicator, so
            // that change animates.
            TransitionManager.beginDelayedTransition(parentViewGroup, AutoTransition())

            if (isVisible) {
                binding.contentLoadingProgress.show()
            } else {
                binding.contentLoadingProgress.hide()
            }
        }
    }
}
