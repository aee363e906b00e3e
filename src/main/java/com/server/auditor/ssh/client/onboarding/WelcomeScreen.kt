/*
 * Fragment that shows the onboarding welcome carousel and hands every user action to a Moxy
 * presenter, which answers through the WelcomeScreenView callbacks. Experiment variants are read
 * once when the fragment is built and passed to the presenter. The presenter supplies the slides
 * through initWelcomeSlider. Page selections, button clicks, carousel touches and back presses
 * then go to the presenter, which replies with slide moves, Lottie playback, button changes or
 * navigation. Callbacks that use the binding only work while the view exists, between onCreateView
 * and onDestroyView. The animatedSlides set is shared with the adapter so each slide's animation
 * plays in full only once.
 */
package com.server.auditor.ssh.client.onboarding

import android.animation.Animator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.core.view.get
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.lottie.LottieAnimationView
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.AppHolder
import com.server.auditor.ssh.client.binding.FragmentWelcomeBinding
import com.server.auditor.ssh.client.keys.generate.contracts.WelcomeScreenView
import com.server.auditor.ssh.client.presenters.welcome.WelcomeScreenPresenter
import com.server.auditor.ssh.client.ui.coroutines.CoroutineLauncher.launchActivity
import com.server.auditor.ssh.client.ui.coroutines.CoroutineLauncher.launchUI
import com.server.auditor.ssh.client.utils.dialogs.ProgressDialogBuilder
import com.server.auditor.ssh.client.adapters.TouchAwareView
import com.server.auditor.ssh.client.widget.carousel.WelcomeSlidesAdapter
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter

class WelcomeScreen : MvpAppCompatFragment(), WelcomeScreenView {

    companion object {
        private val featureFlags = listOf("android_welcome_screen_V3")
    }

    /**
     * Evaluated once per fragment instance. It is null when the experiments client is null, and
     * the presenter receives that null as is.
     */
    private val experiments = AppHolder.appComponent.getExperimentsClient()?.getVariants(featureFlags, null)

    /**
     * The lambda runs only when Moxy creates the presenter, so it sees the experiments value
     * computed above.
     */
    private val presenter by moxyPresenter {
        WelcomeScreenPresenter(experiments)
    }

    private var binding: FragmentWelcomeBinding? = null
    /**
     * Throws when used before onCreateView or after onDestroyView, so launched callbacks must run
     * while the view exists.
     */
    private val requireBinding get() = binding ?: throw IllegalStateException()
    private lateinit var onBackPressedCallback: OnBackPressedCallback
    private var progressDialog: ProgressDialogBuilder? = null
    /**
     * Positions whose animation has already played. The same set instance is given to
     * WelcomeSlidesAdapter and is updated in playSlideAnimation.
     */
    private val animatedSlides = hashSetOf<Int>()

    /**
     * Lazy because requireContext only works once the fragment is attached.
     */
    private val touchListener by lazy { TouchAwareCarouselView(requireContext()) }

    /**
     * Builds the progress dialog and binds the three buttons. Binding the buttons needs the view,
     * so this must run after onCreateView.
     */
    override fun initViews() {
        launchActivity {
            progressDialog = ProgressDialogBuilder(
                getString(R.string.progressdialog_login)
            )
            setupClickListeners()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupCarousel(
        viewPager: ViewPager2,
        adapter: WelcomeSlidesAdapter,
    ) {
        viewPager.adapter = adapter
        // Keeps nearby pages laid out, so findViewHolderForAdapterPosition in playSlideAnimation
        // can find their view holders.
        viewPager.offscreenPageLimit = 3

        viewPager.clipChildren = false
        viewPager.clipToPadding = false

        // Child 0 of ViewPager2 is its internal RecyclerView. Touches on it reach
        // TouchAwareCarouselView, which reports them to the presenter. Nothing is attached if
        // there is no child.
        viewPager.getChildAt(0)?.setOnTouchListener(touchListener)
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                presenter.onSlideSelected(position)
            }
        })
    }

    /**
     * Animated page change with a chosen duration, done as a fake drag. Example: width 1080 moving
     * from item 0 to 2 gives pxToDrag 2160, spread over the duration. Moving backwards gives a
     * negative distance.
     */
    fun ViewPager2.setCurrentItem(
        item: Int,
        duration: Long,
        interpolator: TimeInterpolator = AccelerateDecelerateInterpolator(),
        pagePxWidth: Int = width, // Default value taken from getWidth() from ViewPager2 view
    ) {
        val pxToDrag: Int = pagePxWidth * (item - currentItem)
        val animator = ValueAnimator.ofInt(0, pxToDrag)
        var previousValue = 0

        animator.addUpdateListener {
            val currentValue = it.animatedValue as Int
            // fakeDragBy takes a step, not a total, so only the change since the last frame is
            // applied. Frames 0, 300 and 700 give drags of -300 and -400. The value is negated
            // because dragging by a negative amount moves toward later pages.
            val currentPxToDrag = (currentValue - previousValue).toFloat()
            fakeDragBy(-currentPxToDrag)
            previousValue = currentValue
        }

        // Wraps the animation in beginFakeDrag/endFakeDrag. fakeDragBy has no effect unless a fake
        // drag is in progress.
        animator.addListener(PagerAnimatorListener(this))
        animator.interpolator = interpolator
        animator.duration = duration
        animator.start()
    }

    private fun setupClickListeners() {
        bindLoginButtonClick()
        bindNextButtonClick()
        bindSkipButtonClick()
    }

    private fun bindLoginButtonClick() {
        requireBinding.loginButton.setOnClickListener {
            onLoginButtonClick(it)
        }
    }

    private fun onLoginButtonClick(view: View) {
        presenter.onLoginButtonClicked()
    }

    private fun bindNextButtonClick() {
        requireBinding.nextButton.setOnClickListener {
            onNextButtonClick(it)
        }
    }

    private fun onNextButtonClick(view: View) {
        presenter.onNextButtonClicked()
    }

    private fun bindSkipButtonClick() {
        requireBinding.skipButton.setOnClickListener {
            onSkipButtonClick(it)
        }
    }

    private fun onSkipButtonClick(view: View) {
        presenter.onSkipButtonClicked()
    }

    override fun initWelcomeSlider(slides: List<Int>) {
        launchUI {
            val adapter = WelcomeSlidesAdapter(slides, animatedSlides)
            val viewPager = requireBinding.welcomeCarouselPager
            setupCarousel(viewPager, adapter)
        }
    }

    override fun playSlideAnimation(position: Int) {
        launchUI {
            // The block runs again each time the view lifecycle reaches STARTED. On those later
            // runs the position is already recorded, so the slide just shows its last frame.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                val recyclerView = (requireBinding.welcomeCarouselPager[0] as RecyclerView)
                val viewHolder = recyclerView.findViewHolderForAdapterPosition(position)
                val dLottieView =
                    viewHolder?.itemView?.findViewById<LottieAnimationView>(R.id.animated_image)
                // The first visit plays the animation. Later visits set progress to 1, which jumps
                // straight to the end frame. dLottieView is null when the page's view holder is
                // not bound.
                if (!animatedSlides.contains(position)) {
                    dLottieView?.playAnimation()
                    animatedSlides.add(position)
                } else {
                    dLottieView?.progress = 1f
                }
            }
        }
    }

    override fun selectSlide(position: Int) {
        launchUI {
            val viewPager = requireBinding.welcomeCarouselPager
            // Resolves to the extension above: a 500 ms fake-drag scroll.
            viewPager.setCurrentItem(position, 500)
        }
    }

    override fun updateLoginButtonVisibility(state: Boolean) {
        launchUI {
            val visibility = if (state) {
                View.VISIBLE
            } else {
                View.GONE
            }
            requireBinding.loginButton.visibility = visibility
        }
    }

    override fun preSelectedSlide(position: Int) {
        launchUI {
            val viewPager = requireBinding.welcomeCarouselPager
            // The Boolean argument selects ViewPager2's own setCurrentItem. With false it jumps to
            // the page without animation.
            viewPager.setCurrentItem(position, false)
        }
    }

    override fun showLoginScreen() {
        launchActivity {
            findNavController().navigate(
                WelcomeScreenDirections.actionWelcomeScreenToLogin(true)
            )
        }
    }

    override fun showSignUpScreen() {
        launchUI {
            findNavController().navigate(
                WelcomeScreenDirections.actionWelcomeScreenToSignUp()
            )
        }
    }

    override fun finishNotInitiated() {
        launchActivity {
            // The result is set before finish so the calling activity receives
            // RESULT_NOT_INITIATED.
            activity?.setResult(OnboardingActivity.RESULT_NOT_INITIATED)
            activity?.finish()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Passing this as owner ties the callback to the fragment's lifecycle. While it is
        // enabled, back presses go to the presenter instead of the default handling.
        onBackPressedCallback = requireActivity().onBackPressedDispatcher.addCallback(this) {
            presenter.onBackPressed()
        }
        onBackPressedCallback.isEnabled = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflated without attaching to container; the returned root is added by the fragment
        // framework.
        binding = FragmentWelcomeBinding.inflate(layoutInflater)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so views are not held after destruction. Later requireBinding calls
        // then throw.
        binding = null
    }

    override fun onDetach() {
        // Removes the callback when detaching, so a later attach registers a fresh one.
        onBackPressedCallback.remove()
        super.onDetach()
    }

    override fun showPickYourSetupScreen() {
        launchUI {
            findNavController().navigate(
                WelcomeScreenDirections.actionWelcomeScreenToPickYourSetup()
            )
        }
    }

    override fun changeImNewButtonToNext() {
        launchUI {
            requireBinding.nextButton.text = getString(R.string.next)
        }
    }

    /**
     * Animator.cancel also calls onAnimationEnd, so endFakeDrag still runs after a cancel and the
     * pager settles on a page.
     */
    private class PagerAnimatorListener(private val pager: ViewPager2) :
        Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            pager.beginFakeDrag()
        }

        override fun onAnimationEnd(animation: Animator) {
            pager.endFakeDrag()
        }

        override fun onAnimationCancel(animation: Animator?) {
            // Do nothing
        }

        override fun onAnimationRepeat(animation: Animator?) {
            // Do nothing
        }
    }

    /**
     * Inner so it can reach the presenter. Calling super keeps the base class's touch handling
     * before the presenter is told.
     */
    private inner class TouchAwareCarouselView(context: Context) : TouchAwareView(context) {

        override fun onTouchDetected() {
            super.onTouchDetected()
            presenter.onCarouselTouched()
        }
    }
}
