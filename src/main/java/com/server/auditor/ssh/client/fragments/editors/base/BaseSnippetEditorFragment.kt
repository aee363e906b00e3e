package com.server.auditor.ssh.client.fragments.editors.base

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import com.server.auditor.ssh.client.R

/**
 * An editor of a snippet's expression: titles its screen, and offers Save in the options menu,
 * enabled while the expression is not empty (the editor refreshes the menu as it changes).
 */
abstract class BaseSnippetEditorFragment : Fragment() {

    /** The editor's view, between onViewCreated and onDestroyView. */
    protected var rootView: View? = null

    abstract fun getTitleResId(): Int

    abstract fun isExpressionEmpty(): Boolean

    abstract fun addExpressionWatcher()

    abstract fun save()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rootView = view
        requireActivity().setTitle(getTitleResId())
        addExpressionWatcher()
    }

    override fun onDestroyView() {
        rootView = null
        super.onDestroyView()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.snippet_editor_menu, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        menu.findItem(R.id.save)?.isEnabled = !isExpressionEmpty()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.save) {
            save()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
