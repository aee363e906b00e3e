/*
 * Shows the snippets picked for sharing and lets the user confirm or cancel, with a Moxy presenter
 * built from the snippet ids in the navigation arguments making the decisions. The presenter calls
 * back into the view methods here to fill the list, set the texts, open the success screen or
 * finish the activity. Button clicks and system back presses are sent straight to the presenter.
 * Most view updates are launched with launchWhenStarted, so they wait until the fragment is
 * started and its binding has been inflated.
 */
package com.server.auditor.ssh.client.fragments.sharing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.binding.ItemSnippetBinding
import com.server.auditor.ssh.client.binding.ShareSnippetsBinding
import com.server.auditor.ssh.client.fragments.hostngroups.SpacingItemDecoration
import com.server.auditor.ssh.client.models.SnippetItem
import com.server.auditor.ssh.client.presenters.sharing.ShareSnippetsPresenter
import com.server.auditor.ssh.client.ui.coroutines.CoroutineLauncher
import com.server.auditor.ssh.client.views.sharing.ShareSnippetsView
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter

class ShareSnippets : MvpAppCompatFragment(), ShareSnippetsView {

    private val args: ShareSnippetsArgs by navArgs()

    /**
     * Built on first access, so the navigation arguments are read only then; the ids reach the
     * presenter once, as the constructor argument.
     */
    private val presenter by moxyPresenter {
        ShareSnippetsPresenter(args.snippetsIds)
    }

    private var _binding: ShareSnippetsBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, when _binding is null.
     */
    private val binding get() = _binding ?: throw IllegalStateException()

    private lateinit var callback: OnBackPressedCallback

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with this fragment as lifecycle owner, so every back press goes to the
        // presenter instead of the default back handling.
        callback = requireActivity().onBackPressedDispatcher.addCallback(this) {
            presenter.onBackPressed()
        }
        callback.isEnabled = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ShareSnippetsBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onDestroy() {
        // Removes the callback explicitly, so it can no longer reach the presenter after this
        // fragment is destroyed.
        callback.remove()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep the destroyed view tree.
        _binding = null
    }

    /**
     * Called by the presenter with the snippets to show; the adapter keeps this list as given and
     * reads it by position.
     */
    override fun initViews(snippets: List<SnippetItem>) {
        lifecycleScope.launchWhenStarted {
            binding.shareSnippetsButton.setOnClickListener { presenter.onShareSnippetsButtonClick() }
            binding.cancelButton.setOnClickListener { presenter.onCancelButtonClick() }

            val snippetAdapter = SnippetAdapter(snippets)
            binding.snippetsList.adapter = snippetAdapter
            binding.snippetsList.layoutManager = LinearLayoutManager(requireContext())

            val marginSize = resources.getDimensionPixelSize(R.dimen.team_entities_vertical_spacing)
            // Zero first argument and marginSize second add vertical spacing between rows, taken
            // from a dimension resource in pixels.
            binding.snippetsList.addItemDecoration(SpacingItemDecoration(0, marginSize))
        }
    }

    override fun navigateSnippetSharingProcessScreen(snippetIds: LongArray) {
        lifecycleScope.launchWhenStarted {
            // The chosen snippet ids go forward as the first argument, with an empty array as the
            // second.
            val action = ShareSnippetsDirections.actionShareSnippetsToShareSnippetsSuccess(
                snippetIds,
                longArrayOf()
            )
            findNavController().navigate(action)
        }
    }

    override fun navigateBack() {
        lifecycleScope.launchWhenStarted {
            // Cancelling leaves the whole activity rather than stepping back within the navigation
            // graph.
            requireActivity().finish()
        }
    }

    override fun updateSubtitles(count: Int) {
        CoroutineLauncher.launch(this) {
            // The count fills the placeholder in the first subtitle; the other strings are fixed.
            binding.subtitleText.text = getString(R.string.snippet_sharing_subtitle_1s, count)
            binding.subtitleText2.text = getString(R.string.snippet_sharing_subtitle_2s)
            binding.shareSnippetsButton.text = getString(R.string.snippets_share_button_title)
            binding.titleText.text = getString(R.string.snippets_sharing_title)
        }
    }

    private class SnippetViewHolder(private val binding: ItemSnippetBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(snippetItem: SnippetItem) {
            binding.icon.root.setImageResource(R.drawable.ic_snippet_oval)
            binding.snippetTitle.text = snippetItem.title
            binding.snippetScript.text = snippetItem.script
        }
    }
    private class SnippetAdapter(private val snippets: List<SnippetItem>) : RecyclerView.Adapter<SnippetViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SnippetViewHolder {
            val binding = ItemSnippetBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

            return SnippetViewHolder(binding)
        }

        override fun onBindViewHolder(holder: SnippetViewHolder, position: Int) {
            // Position ranges from 0 to getItemCount minus 1, so it indexes the list directly.
            holder.bind(snippets[position])
        }

        override fun getItemCount(): Int = snippets.size
    }
}
