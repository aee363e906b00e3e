package com.server.auditor.ssh.client.navigation

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.database.models.SnippetDBModel
import com.server.auditor.ssh.client.fragments.snippets.CreateSnippet

/**
 * Hosts the snippet editor outside the terminal panel: its Save is in this action bar (the
 * editor's options menu), and the editor is on the back stack, so the pop after Save or Back
 * closes it and the activity. Extras: "bundle_snippet_key" (the snippet to edit, none for a new
 * one) and "bundle_package_id_key".
 */
class SnippetEditorActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_navigation_container_activity)
        supportFragmentManager.addOnBackStackChangedListener {
            if (supportFragmentManager.backStackEntryCount == 0) finish()
        }
        if (savedInstanceState == null) {
            val snippet = intent.getParcelableExtra<SnippetDBModel>("bundle_snippet_key")
            val editor = CreateSnippet.newInstance(snippet, intent.getLongExtra("bundle_package_id_key", -1L), false)
            supportFragmentManager.beginTransaction()
                .add(R.id.content_frame, editor)
                .addToBackStack(null)
                .commit()
        }
    }
}
