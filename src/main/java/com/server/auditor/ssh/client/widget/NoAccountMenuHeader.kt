package com.server.auditor.ssh.client.widget

import android.content.Context
import com.server.auditor.ssh.client.R

/** The drawer header with no account signed in: it invites to sign in. */
class NoAccountMenuHeader(context: Context) : PremiumMenuHeader(context) {
    init {
        binding.title.setText(R.string.menu_header_no_account_title)
        binding.username.setText(R.string.menu_header_no_account_subtitle)
    }
}
