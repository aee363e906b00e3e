/*
 * Lets the user tick several groups, filter them with a search field and continue to a sharing
 * screen. A Moxy presenter drives it: initViews hands over the sparse array of selected group ids,
 * updateList pushes the filtered groups, and the enable and disable calls gate the share button.
 * Input flows back the same way, since row taps, search text and share clicks become presenter
 * calls. Every view command is deferred with launchWhenResumed until the fragment is resumed, and
 * initViews must have run before updateList, because updateList reads the lateinit adapter.
 */
package com.server.auditor.ssh.client.fragments.sharing

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.LongSparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.binding.MultiGroupPickerRecyclerItemBinding
import com.server.auditor.ssh.client.binding.MultipleGroupSharingPickerBinding
import com.server.auditor.ssh.client.fragments.viewholders.BaseViewHolder
import com.server.auditor.ssh.client.fragments.hostngroups.GroupItem2
import com.server.auditor.ssh.client.icons.IconType
import com.server.auditor.ssh.client.keys.generate.views.MultipleGroupPickerView
import com.server.auditor.ssh.client.presenters.sharing.MultipleGroupPickerPresenter
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import java.text.MessageFormat

class ShareMultipleGroupsWithSearch : MvpAppCompatFragment(), MultipleGroupPickerView {
    private val presenter by moxyPresenter {
        MultipleGroupPickerPresenter()
    }
    private var binding: MultipleGroupSharingPickerBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window it throws
     * IllegalStateException.
     */
    private val requireBinding: MultipleGroupSharingPickerBinding
        get() = binding ?: throw IllegalStateException()
    private lateinit var adapter: GroupsAdapter

    private fun setupToolbar() {
        requireBinding.actionBar.title.setText(getString(R.string.daily_tips_group_to_share_title))
        requireBinding.actionBar.actionButton.setOnClickListener {
            onShareClicked(it)
        }
    }

    private fun onShareClicked(v: View) {
        presenter.onShareClick()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = MultipleGroupSharingPickerBinding.inflate(
            layoutInflater,
            container,
            false
        )
        return requireBinding.root
    }

    override fun onDestroyView() {
        // The binding is dropped so the fragment does not keep the destroyed view hierarchy while
        // it stays alive without a view.
        binding = null
        super.onDestroyView()
    }

    /**
     * The adapter keeps this same array and reads it on each bind, so its contents at bind time
     * decide which rows show as checked.
     */
    override fun initViews(selectedGroupIdArray: LongSparseArray<Boolean>) {
        lifecycleScope.launchWhenResumed {
            setupToolbar()
            // The callback receives the row's stable item id, which is the group's database id.
            adapter = GroupsAdapter(selectedGroupIdArray) { id ->
                presenter.onGroupToggled(id)
            }
            requireBinding.pickGroupsList.run {
                // The qualified this is required because, inside run, a bare adapter would name
                // the RecyclerView's own property.
                adapter = this@ShareMultipleGroupsWithSearch.adapter
                layoutManager = LinearLayoutManager(context)
            }

            requireBinding.queryInput.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // A null Editable is sent as an empty query.
                    presenter.onSearchTextChanged(s?.toString() ?: "")
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) = Unit

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) = Unit
            })

            // The bottom button and the toolbar action button both go through onShareClicked.
            requireBinding.shareGroupsButton.setOnClickListener {
                onShareClicked(it)
            }
        }
    }

    override fun updateList(items: List<GroupItem2>) {
        lifecycleScope.launchWhenResumed {
            // The list is replaced in place because the adapter exposes only a read-only reference
            // to it.
            adapter.list.apply {
                clear()
                addAll(items)
            }
            adapter.notifyDataSetChanged()
        }
    }

    override fun navigateShare(groupIdArray: LongArray) {
        lifecycleScope.launchWhenResumed {
            with(ShareMultipleGroupsWithSearchDirections.actionShareMultipleGroups(groupIdArray)) {
                findNavController().navigate(this)
            }
        }
    }

    override fun navigateBack() {
        lifecycleScope.launchWhenResumed {
            // navigateUp returns false when there is no destination to go back to, and the host
            // activity is then closed instead.
            if (!findNavController().navigateUp()) {
                requireActivity().finish()
            }
        }
    }

    override fun disableShareButton() {
        lifecycleScope.launchWhenResumed {
            requireBinding.shareGroupsButton.isEnabled = false
        }
    }

    override fun enableShareButton() {
        lifecycleScope.launchWhenResumed {
            requireBinding.shareGroupsButton.isEnabled = true
        }
    }

    private class GroupsAdapter(
        private val selectedGroupIdArray: LongSparseArray<Boolean>,
        private val onToggleItemId: (Long) -> Unit
    ) : RecyclerView.Adapter<GroupViewHolder>() {
        val list = ArrayList<GroupItem2>()

        init {
            // Item ids are the groups' database ids
            setHasStableIds(true)
        }

        /**
         * A missing id counts as unselected. For example, a group with database id 42 that is
         * absent from the array is drawn unchecked.
         */
        fun isGroupSelected(position: Int): Boolean {
            val id = list[position].groupModel.idInDatabase
            return selectedGroupIdArray.get(id, false)
        }

        override fun onBindViewHolder(holder: GroupViewHolder, position: Int) {
            holder.bind(list[position], isGroupSelected(position))
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupViewHolder {
            val binding = MultiGroupPickerRecyclerItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return GroupViewHolder(binding, onToggleItemId)
        }

        override fun getItemCount(): Int {
            return list.size
        }

        /**
         * Because ids are stable, the holder's itemId in onItemClicked resolves to this database
         * id.
         */
        override fun getItemId(position: Int): Long {
            return list[position].groupModel.idInDatabase
        }
    }

    private class GroupViewHolder(
        private val binding: MultiGroupPickerRecyclerItemBinding,
        private val onToggleItemId: (Long) -> Unit
    ) : BaseViewHolder<GroupItem2>(binding.root) {
        init {
            itemView.setOnClickListener {
                onItemClicked()
            }
            binding.swivelCheck.setOnClickListener {
                onItemClicked()
            }
        }

        private fun onItemClicked() {
            // The checkbox is flipped locally first so it reacts at once. The selected array is
            // consulted again only at the next bind.
            binding.swivelCheck.toggle()
            onToggleItemId(itemId)
        }

        override fun bind(item: GroupItem2, isSelected: Boolean) {
            with(binding.root.context) {
                val model = item.groupModel
                binding.swivelCheck.getIconView().setImageDrawable(IconType.GROUP.getDrawable(this))
                val hostFormat = getString(R.string.hosts_plurals)
                // The resource pattern is filled with the total number of hosts nested under the
                // group.
                val footerText = MessageFormat.format(hostFormat, model.countAllNestedHosts)
                binding.headerText.text = model.title
                binding.footerText.text = footerText
                // The checked state always comes from the selected array and never from the
                // recycled view's previous state.
                binding.swivelCheck.setChecked(isSelected, false)
            }
        }
    }

}
