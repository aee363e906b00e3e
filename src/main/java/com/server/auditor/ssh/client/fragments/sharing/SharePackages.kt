/*
 * Shows the packages named in the navigation arguments and lets the user share them or cancel,
 * acting as the passive view of a Moxy presenter. The presenter is built from those package ids.
 * It drives the screen by calling initViews, updateSubtitles and the two navigation methods, while
 * the fragment only forwards clicks and back presses to it. All four view callbacks do their work
 * through CoroutineLauncher with this fragment. The binding exists only between onCreateView and
 * onDestroyView, so callbacks that touch it must run inside that window.
 */
package com.server.auditor.ssh.client.fragments.sharing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.server.auditor.ssh.client.binding.ItemSnippetBinding
import com.server.auditor.ssh.client.binding.SharePackagesBinding
import com.server.auditor.ssh.client.fragments.hostngroups.SpacingItemDecoration
import com.server.auditor.ssh.client.models.PackageItem
import com.server.auditor.ssh.client.presenters.sharing.SharePackagesPresenter
import com.server.auditor.ssh.client.ui.coroutines.CoroutineLauncher
import com.server.auditor.ssh.client.views.SharingContract
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import com.server.auditor.ssh.client.R

class SharePackages : MvpAppCompatFragment(R.layout.share_packages), SharingContract.SharePackagesView {
    private var _binding: SharePackagesBinding? = null

    // Only valid between onCreateView and onDestroyView
    private val binding: SharePackagesBinding
        get() = _binding ?: throw IllegalStateException()

    private val args by navArgs<SharePackagesArgs>()
    /**
     * Built on first access from the package ids in the navigation arguments, so the arguments
     * must already be set when the presenter is first used.
     */
    private val presenter by moxyPresenter {
        SharePackagesPresenter(args.packageIds)
    }

    private lateinit var backCallback: OnBackPressedCallback
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registering with this fragment as owner ties the callback to its lifecycle, and a system
        // back press goes to the presenter instead of the default back handling.
        backCallback = requireActivity().onBackPressedDispatcher.addCallback(this) {
            presenter.onBackPressed()
        }.apply {
            isEnabled = true
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater and does not attach to the container;
        // the returned root becomes the fragment's view.
        _binding = SharePackagesBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onDestroy() {
        // Removes the back callback explicitly when the fragment is destroyed, before the
        // superclass teardown.
        backCallback.remove()

        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, reading binding throws IllegalStateException until onCreateView runs again.
        _binding = null
    }

    override fun navigateBack() {
        CoroutineLauncher.launch(this) {
            // Finishes the whole host activity rather than popping a single destination.
            requireActivity().finish()
        }
    }

    override fun navigatePackageSharingProcessScreen(packagesIds: LongArray) {
        CoroutineLauncher.launch(this) {
            // Passes an empty array as the first argument, so the sharing process receives only
            // package ids.
            val action = SharePackagesDirections.actionSharePackagesToSharingProcess(
                LongArray(0),
                packagesIds
            )
            findNavController().navigate(action)
        }
    }

    override fun initViews(packages: List<PackageItem>) {
        CoroutineLauncher.launch(this) {
            binding.apply {
                sharePackageButton.setOnClickListener { presenter.onShareClicked() }
                cancelButton.setOnClickListener { presenter.onCancelClicked() }

                val packagesAdapter = PackagesAdapter(packages)
                snippetsList.adapter = packagesAdapter
                snippetsList.layoutManager = LinearLayoutManager(requireContext())
                // The vertical spacing comes from a dimension resource in pixels and is applied
                // between list items by the decoration.
                val spacing = resources.getDimensionPixelSize(R.dimen.team_entities_vertical_spacing)
                val spacingHorizontal = 0
                snippetsList.addItemDecoration(SpacingItemDecoration(spacingHorizontal, spacing))
            }
        }
    }

    override fun updateSubtitles(packagesCount: Int) {
        CoroutineLauncher.launch(this) {
            binding.apply {
                // The count fills the string's format placeholder, for example 3 gives the
                // subtitle with 3 in place of the placeholder.
                subtitleText.text = getString(R.string.package_sharing_subtitle_1s, packagesCount)
                subtitleText2.text = getString(R.string.package_sharing_subtitle_2s)
                sharePackageButton.text = getString(R.string.packages_share_button_title)
                titleText.text = getString(R.string.packages_sharing_title)
            }
        }
    }

    /**
     * Binds a fixed list given at construction, so the item count is simply the list size.
     */
    private class PackagesAdapter(
        private val items: List<PackageItem>
    ) : RecyclerView.Adapter<PackagesAdapter.PackageViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PackageViewHolder {
            val binding = ItemSnippetBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return PackageViewHolder(binding)
        }

        override fun onBindViewHolder(holder: PackageViewHolder, position: Int) {
            holder.bind(items[position])
        }

        override fun getItemCount() = items.size

        class PackageViewHolder(private val binding: ItemSnippetBinding) : RecyclerView.ViewHolder(binding.root) {
            fun bind(packageItem: PackageItem) {
                with(binding) {
                    icon.root.setImageResource(R.drawable.ic_package)
                    // snippetsCount is used twice, once to pick the plural form and once as the
                    // format argument. In English, a count of 1 selects the singular form and 5
                    // selects the other form.
                    val packagesText = binding.root.context.resources.getQuantityString(
                        R.plurals.packages_footer_plurals,
                        packageItem.snippetsCount,
                        packageItem.snippetsCount
                    )
                    header.text = packageItem.label
                    footer.text = packagesText
                }
            }
        }
    }
}
