package com.server.auditor.ssh.client.fragments.biometrickeys

import android.os.Bundle
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.SshBaseFragmentActivity

/**
 * Hosts EditBiometricSshKeyFragment for the key in the extra "ssh_key_extra", with the floating
 * buttons the fragment resets; the screen closes when the fragment leaves the back stack.
 */
class EditBiometricSshKeyActivity : SshBaseFragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout(R.layout.edit_biometric_ssh_key_activity)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        if (savedInstanceState == null) {
            val fragment = EditBiometricSshKeyFragment().apply { arguments = intent.extras }
            supportFragmentManager.beginTransaction()
                .add(R.id.container, fragment)
                .addToBackStack(null)
                .commit()
            setTitle(fragment.titleResId)
        }
        supportFragmentManager.addOnBackStackChangedListener {
            if (supportFragmentManager.backStackEntryCount == 0) finish()
        }
    }

    companion object {
        const val EXTRA_SSH_KEY = "ssh_key_extra"
    }
}
