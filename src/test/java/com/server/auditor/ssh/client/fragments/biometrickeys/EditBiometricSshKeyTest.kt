/*
 * Stores an SSH key that carries a biometric alias and opens EditBiometricSshKeyActivity with the
 * key as an intent extra. An empty title is rejected with an error and leaves the stored label
 * alone. A valid title is saved, the alias is kept and the activity finishes. Export either writes
 * the public key to the file returned by the document picker or hands it to a send intent inside a
 * chooser.
 */
package com.server.auditor.ssh.client.fragments.biometrickeys

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.AppInstance
import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import com.server.auditor.ssh.client.navigation.awaitUntil
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EditBiometricSshKeyTest {

    /**
     * A getter, so each use fetches the adapter from AppInstance again.
     */
    private val keys get() = AppInstance.getInstance().sshKeyDBAdapter

    private fun start(): Pair<Activity, SshKeyDBModel> {
        // The alias is set so the save test can show that editing the title keeps it.
        val key = SshKeyDBModel("phone", null, null, "ssh-ed25519 AAAAC3Nz phone").apply { biometricAlias = "alias" }
        // The key is stored before launch so that getItemByLocalId(key.idInDatabase) has a row to
        // read back.
        keys.add(key)
        val intent = Intent(RuntimeEnvironment.getApplication(), EditBiometricSshKeyActivity::class.java)
            .putExtra(EditBiometricSshKeyActivity.EXTRA_SSH_KEY, key)
        val activity = Robolectric.buildActivity(EditBiometricSshKeyActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity to key
    }

    @Test
    fun emptyTitleShowsTheErrorAndASavedTitleIsStored() {
        val (activity, key) = start()
        val title = activity.findViewById<EditText>(R.id.key_title_edit)
        assertEquals("phone", title.text.toString())
        assertEquals(key.publicKey, activity.findViewById<EditText>(R.id.public_key_edit).text.toString())

        // Saving with an empty title shows the error and writes nothing.
        title.setText("")
        activity.findViewById<android.view.View>(R.id.save_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Required field", activity.findViewById<TextInputLayout>(R.id.key_title_layout).error)
        // The label is read from the database, not the view, to prove that no write happened.
        assertEquals("phone", keys.getItemByLocalId(key.idInDatabase).label)

        title.setText("laptop")
        activity.findViewById<android.view.View>(R.id.save_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("laptop", keys.getItemByLocalId(key.idInDatabase).label)
        assertEquals("alias", keys.getItemByLocalId(key.idInDatabase).biometricAlias)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun publicKeyIsExportedToTheChosenFileAndViaEmail() {
        val (activity, key) = start()
        shadowOf(activity).clickMenuItem(R.id.export_to_file)
        shadowOf(Looper.getMainLooper()).idle()
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, picker.intent.action)
        // The suggested file name is the key's label plus .pub.
        assertEquals("phone.pub", picker.intent.getStringExtra(Intent.EXTRA_TITLE))
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "phone.pub")
        // A file in the cache directory is returned as the picker's result, and the activity
        // writes the key there.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        // Polls until the file has content, since the write may not be done when receiveResult
        // returns.
        awaitUntil { file.exists() && file.length() > 0 }
        assertEquals(key.publicKey, file.readText())

        shadowOf(activity).clickMenuItem(R.id.export_via_email)
        shadowOf(Looper.getMainLooper()).idle()
        // The email export wraps an ACTION_SEND intent in a chooser, and the test unwraps it from
        // EXTRA_INTENT.
        val chooser = shadowOf(activity).nextStartedActivity
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals(key.publicKey, send.getStringExtra(Intent.EXTRA_TEXT))
        // The subject is the key's label, and the text is the full public key line.
        assertEquals("phone", send.getStringExtra(Intent.EXTRA_SUBJECT))
    }
}
