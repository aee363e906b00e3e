package com.server.auditor.ssh.client.iaas.aws.fragments

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.amazonaws.regions.Regions
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.AppContainer
import com.server.auditor.ssh.client.data.AwsCredentialsStorage
import com.server.auditor.ssh.client.models.HostBucketWrapper
import com.server.auditor.ssh.client.navigation.FragmentNavigationContainerActivity
import com.server.auditor.ssh.client.navigation.awaitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import s3.S3Server

@RunWith(RobolectricTestRunner::class)
class AwsCloudStorageTest {

    private lateinit var s3: S3Server

    @Before
    fun startS3() {
        s3 = S3Server()
        s3.addAccount("AKIDEXAMPLE", "secret", "photos", "backups")
        AppContainer.getInstance().appPreferences.edit().putString(AppContainer.S3_ENDPOINT_KEY, s3.url).commit()
    }

    @After
    fun stopS3() = s3.close()

    private val controller by lazy {
        val intent = Intent(RuntimeEnvironment.getApplication(), FragmentNavigationContainerActivity::class.java)
            .setAction(FragmentNavigationContainerActivity.CLOUD_STORAGE_ACTION)
        Robolectric.buildActivity(FragmentNavigationContainerActivity::class.java, intent).setup()
    }
    private val activity get() = controller.get()

    private fun field(id: Int) = activity.findViewById<EditText>(id)

    private fun connect(accessKey: String, secretKey: String) {
        field(R.id.editForAccessKey).setText(accessKey)
        field(R.id.editForSecretKey).setText(secretKey)
        field(R.id.editForAccessKey).error = null
        field(R.id.editForSecretKey).error = null
        activity.findViewById<TextView>(R.id.view_buckets_button).performClick()
    }

    private fun chooseRegion(name: String) {
        activity.findViewById<android.view.View>(R.id.region_layout).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val list = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        val index = Regions.values().indexOfFirst { it.getName() == name }
        list.performItemClick(null, index, index.toLong())
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun emptyFieldsAndWrongKeysAreRefusedWithTheirErrors() {
        connect("", "")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Required field", field(R.id.editForAccessKey).error)
        assertEquals("Required field", field(R.id.editForSecretKey).error)
        assertEquals("Choose region", ShadowToast.getTextOfLatestToast())

        chooseRegion("us-east-1")
        assertEquals("us-east-1", activity.findViewById<TextView>(R.id.region_text_value).text.toString())
        connect("WRONG", "secret")
        awaitUntil { field(R.id.editForAccessKey).error != null }
        assertEquals("Unknown access key", field(R.id.editForAccessKey).error)
        connect("AKIDEXAMPLE", "wrong")
        awaitUntil { field(R.id.editForSecretKey).error != null }
        assertEquals("Wrong secret key", field(R.id.editForSecretKey).error)
    }

    @Test
    fun connectListsTheStandInsBucketsAndThePickedOneIsTheResult() {
        chooseRegion("eu-west-1")
        connect("AKIDEXAMPLE", "secret")
        val recycler = { activity.findViewById<RecyclerView>(R.id.recycler_view) }
        awaitUntil { (recycler()?.adapter?.itemCount ?: 0) == 2 }
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment
        assertEquals(R.id.s3_buckets_list, host.navController.currentDestination?.id)

        val row = recycler().findViewHolderForAdapterPosition(0) as BucketsAdapter.BucketViewHolder
        assertEquals("photos", row.binding.headerText.text.toString())
        row.binding.clickableLayout.performClick()

        assertEquals(1002, shadowOf(activity).resultCode)
        val bucket = shadowOf(activity).resultIntent.getParcelableExtra<HostBucketWrapper>("selected_aws_host")!!
        assertEquals("photos", bucket.connection.bucket.name)
        assertEquals("AKIDEXAMPLE", bucket.connection.accessKey)
    }

    @Test
    fun theBucketListForgetsTheCredentialsFromItsMenuAndShowsAFailedReload() {
        val storage = AwsCredentialsStorage(AppContainer.getInstance().keyValueStorage)
        chooseRegion("eu-west-1")
        activity.findViewById<CompoundButton>(R.id.save_credentials_switch).isChecked = true
        connect("AKIDEXAMPLE", "secret")
        val recycler = { activity.findViewById<RecyclerView>(R.id.recycler_view) }
        awaitUntil { (recycler()?.adapter?.itemCount ?: 0) == 2 }
        assertTrue(storage.hasCredentials())

        s3.close()
        controller.pause().resume()
        awaitUntil { ShadowToast.getTextOfLatestToast() == "Could not connect to Amazon S3" }
        assertEquals(2, recycler().adapter!!.itemCount)

        shadowOf(activity).clickMenuItem(R.id.forget_aws_credentials)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(storage.hasCredentials())
    }
}
