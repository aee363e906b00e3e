package com.server.auditor.ssh.client.iaas.aws.fragments

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.models.Host
import com.server.auditor.ssh.client.navigation.FragmentNavigationContainerActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LocalStoragePickerTest {

    private fun start(): Activity {
        val intent = Intent(RuntimeEnvironment.getApplication(), FragmentNavigationContainerActivity::class.java)
            .setAction(FragmentNavigationContainerActivity.LOCAL_STORAGE_ACTION)
        return Robolectric.buildActivity(FragmentNavigationContainerActivity::class.java, intent).setup().get()
            .also { shadowOf(Looper.getMainLooper()).idle() }
    }

    private fun result(activity: Activity): Host {
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1000, shadowOf(activity).resultCode)
        return shadowOf(activity).resultIntent.getSerializableExtra("selected_local_host") as Host
    }

    @Test
    fun pickedTreeIsReturnedAndOfferedAgainAsRecent() {
        val activity = start()
        activity.findViewById<View>(R.id.pick_directory_tree).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val pickerIntent = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, pickerIntent.intent.action)
        val tree = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3ADownload")
        shadowOf(activity).receiveResult(pickerIntent.intent, Activity.RESULT_OK, Intent().setData(tree))

        val picked = result(activity)
        assertEquals("Download", picked.label)
        assertEquals("$tree/document/primary%3ADownload", picked.address)

        val again = start()
        val recent = again.findViewById<TextView>(R.id.open_last_picked_tree)
        assertEquals(View.VISIBLE, recent.visibility)
        assertEquals("Download", recent.text.toString())
        assertEquals(View.GONE, again.findViewById<View>(R.id.open_second_last_picked_tree).visibility)
        recent.performClick()
        assertEquals(picked.address, result(again).address)
    }

    @Test
    fun privateDirectoryIsTheAppsFilesDirectory() {
        val activity = start()
        activity.findViewById<View>(R.id.open_private_directory).performClick()
        assertEquals(Uri.fromFile(activity.filesDir).toString(), result(activity).address)
    }
}
