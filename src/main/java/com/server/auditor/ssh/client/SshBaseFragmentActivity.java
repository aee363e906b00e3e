package com.server.auditor.ssh.client;

import android.view.MenuItem;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

/** Base of the app's screens that keep their own toolbar: the toolbar's up button goes back. */
public class SshBaseFragmentActivity extends AppCompatActivity {

    public void setContentLayout(@LayoutRes int layoutResId) {
        setContentView(layoutResId);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
