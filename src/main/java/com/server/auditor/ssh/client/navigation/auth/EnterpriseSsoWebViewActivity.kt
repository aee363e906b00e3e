package com.server.auditor.ssh.client.navigation.auth

import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.server.auditor.ssh.client.binding.EnterpriseSsoWebViewBinding

/**
 * Shows the enterprise SSO page at the intent's "auth_url". When the page sends the browser to an
 * address carrying "one_token", that token is the result (RESULT_OK, extra "one_token"); a page
 * that fails to load ends it with RESULT_CANCELED and extra "web_client_error_result_code".
 */
class EnterpriseSsoWebViewActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = EnterpriseSsoWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.mainWebView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                val token = android.net.Uri.parse(url).getQueryParameter(TOKEN_EXTRA) ?: return false
                setResult(RESULT_OK, Intent().putExtra(TOKEN_EXTRA, token))
                finish()
                return true
            }

            @Deprecated("Reports the failure of the page's own address")
            override fun onReceivedError(view: WebView, errorCode: Int, description: String?, failingUrl: String?) {
                setResult(RESULT_CANCELED, Intent().putExtra(ERROR_CODE_EXTRA, errorCode))
                finish()
            }
        }
        intent.getStringExtra(AUTH_URL_EXTRA)?.let { binding.mainWebView.loadUrl(it) }
    }

    companion object {
        const val AUTH_URL_EXTRA = "auth_url"
        const val TOKEN_EXTRA = "one_token"
        const val ERROR_CODE_EXTRA = "web_client_error_result_code"
    }
}
