/*
 * Builds the package list again on each change of the name field, then turns a tap on a row into a
 * finished selection. The typed text and the shared-or-personal flag from the arguments choose the
 * rows. One row list is the single source for three readers: the refresh step writes it, the inner
 * adapter draws it by position, and the click handler indexes it. A package is either picked or
 * created on tap, and its id is then returned by one of two routes, chosen by the panel-terminal
 * flag.
 */
package com.server.auditor.ssh.client.fragments.snippets

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.AppInstance
import com.server.auditor.ssh.client.database.models.SnippetPackageDBModel
import com.server.auditor.ssh.client.fragments.hostngroups.HostGroupInteractListener
import com.server.auditor.ssh.client.fragments.hostngroups.HostListItem
import com.server.auditor.ssh.client.fragments.snippets.items.Container
import com.server.auditor.ssh.client.fragments.snippets.items.CreatePackageContainer
import com.server.auditor.ssh.client.fragments.snippets.items.CreatePackageViewHolder
import com.server.auditor.ssh.client.fragments.snippets.items.PackageContainer
import com.server.auditor.ssh.client.fragments.snippets.items.PackageViewHolder
import com.server.auditor.ssh.client.fragments.snippets.items.TipContainer
import com.server.auditor.ssh.client.fragments.snippets.items.TipViewHolder
import com.server.auditor.ssh.client.fragments.viewholders.BaseViewHolder
import com.server.auditor.ssh.client.models.PackageItem
import com.server.auditor.ssh.client.utils.SimpleTextWatcher

/**
 * Picks the snippet's package: the personal or the team packages whose label holds the typed
 * text, and a row that creates a package of the typed name when none has it. The pick goes back
 * as the fragment result "selectPackageRequestKey" inside the panel terminal's graph, else as the
 * activity result 5463; both carry the package id under "extraPackageIdKey".
 */
class PackageSelectorFragment : Fragment(), HostGroupInteractListener {

    /**
     * Row indices here equal adapter positions. onItemClick relies on that to map a tapped
     * position back to its container.
     */
    private val items = mutableListOf<Container>()
    private val adapter = ContainerAdapter()
    /**
     * Holds the trimmed text of the name field. It is empty until the first keystroke, so the
     * first build shows the tip row.
     */
    private var query = ""

    /**
     * Both getters read the arguments on each access. requireArguments() throws if the fragment
     * was created without them.
     */
    private val isPanelTerminal get() = requireArguments().getBoolean(IS_PANEL_TERMINAL_KEY)
    private val isShared get() = requireArguments().getBoolean(IS_NEED_SHARED_PACKAGE_KEY)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.package_selector_fragment, container, false)
        view.findViewById<RecyclerView>(R.id.snippet_packages_content).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@PackageSelectorFragment.adapter
        }
        // Every keystroke runs refresh() right away, which reads both database lists again.
        view.findViewById<EditText>(R.id.package_name_edit).addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                query = s.toString().trim()
                refresh()
            }
        })
        // The first fill uses the empty query. Every label contains "", so all packages of the
        // chosen kind appear below the tip row.
        refresh()
        return view
    }

    /**
     * Example: for the query "dev" with packages "Dev" and "devops", both match because the match
     * ignores case. Neither label equals "dev" exactly, so the first row offers to create "dev".
     * Each package row counts the non-deleted snippets whose packageId is that package's
     * idInDatabase.
     */
    private fun refresh() {
        val snippets = AppInstance.getInstance().snippetDBAdapter.itemListWhichNotDeleted
        val packages = AppInstance.getInstance().snippetPackageAdapter.itemListWhichNotDeleted
            .filter { it.isShared == isShared && it.label.contains(query, ignoreCase = true) }
        // The list is rebuilt from scratch, so notifyDataSetChanged() below redraws every row.
        items.clear()
        when {
            query.isEmpty() -> items.add(TipContainer())
            // The exact-name check is case-sensitive, unlike the filter. So the query "Dev" with
            // only "dev" stored still offers to create "Dev".
            packages.none { it.label == query } -> items.add(CreatePackageContainer(query))
        }
        packages.forEach { model ->
            items.add(PackageContainer(PackageItem(model, snippets.count { it.packageId == model.idInDatabase })))
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Taps on any other container, such as the tip row, fall through and do nothing.
     */
    override fun onItemClick(position: Int, item: HostListItem) {
        when (val container = items[position]) {
            is PackageContainer -> finishWithPackage(container.packageItem.id)
            is CreatePackageContainer -> {
                // The new package takes the screen's shared flag, so it belongs to the same kind
                // of list it was created from.
                val model = SnippetPackageDBModel(container.packageName).apply { isShared = this@PackageSelectorFragment.isShared }
                // The value that postItem returns is passed on as the selected package id.
                finishWithPackage(AppInstance.getInstance().snippetPackageApiAdapter.postItem(model))
            }
        }
    }

    private fun finishWithPackage(packageId: Long) {
        // The result is posted before leaving, so it is waiting for the previous destination when
        // navigateUp() returns to it.
        if (isPanelTerminal) {
            setFragmentResult("selectPackageRequestKey", bundleOf("extraPackageIdKey" to packageId))
            findNavController().navigateUp()
        } else {
            // Outside the panel terminal, the whole activity closes and returns the result code
            // with the package id.
            requireActivity().setResult(RESULT_PACKAGE_SELECTED, Intent().putExtra("extraPackageIdKey", packageId))
            requireActivity().finish()
        }
    }

    /**
     * As an inner class, the adapter reads the fragment's items list directly and keeps no copy of
     * its own.
     */
    private inner class ContainerAdapter : RecyclerView.Adapter<BaseViewHolder<Container>>() {

        /**
         * The container's own type selects the view holder that onCreateViewHolder builds.
         */
        override fun getItemViewType(position: Int) = items[position].type

        @Suppress("UNCHECKED_CAST")
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<Container> {
            // Every row kind inflates the same layout; only the holder that binds it differs.
            val row = LayoutInflater.from(parent.context).inflate(R.layout.new_hosts_recycler_item, parent, false)
            val listener = this@PackageSelectorFragment
            // The cast is unchecked, because each holder is typed for one Container subtype. Any
            // type other than the two named ones gets a tip holder.
            return when (viewType) {
                Container.TYPE_CREATE_PACKAGE -> CreatePackageViewHolder(row, listener)
                Container.TYPE_PACKAGE -> PackageViewHolder(row, listener)
                else -> TipViewHolder(row, listener)
            } as BaseViewHolder<Container>
        }

        /**
         * Multi-select is never on in this list.
         */
        override fun onBindViewHolder(holder: BaseViewHolder<Container>, position: Int) = holder.bind(items[position], false)

        override fun getItemCount() = items.size
    }

    /**
     * These keys are shared with ActionCreateSnippetFragmentDirections, which writes the arguments
     * that this fragment reads.
     */
    companion object {
        const val IS_PANEL_TERMINAL_KEY = "bundle_is_panel_terminal_key"
        const val IS_NEED_SHARED_PACKAGE_KEY = "bundle_is_need_shared_package"
        const val RESULT_PACKAGE_SELECTED = 5463
    }
}
