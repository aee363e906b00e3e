package com.server.auditor.ssh.client.keymanager

import android.app.Activity
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import com.crystalnix.terminal.transport.ssh.keys.KeysType
import com.google.android.material.textfield.TextInputLayout
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.ViewIds
import com.server.auditor.ssh.client.app.AppContainer
import com.server.auditor.ssh.client.app.AppInstance
import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import com.server.auditor.ssh.client.synchronization.api.adapters.ApiAdapterAbstract.STATUS_TO_SYNC
import com.server.auditor.ssh.client.synchronization.api.models.ApiKey
import javax.crypto.Cipher
import javax.crypto.EncryptedPrivateKeyInfo
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec
import org.bouncycastle.crypto.params.ECPublicKeyParameters
import org.bouncycastle.crypto.params.RSAKeyParameters
import org.bouncycastle.crypto.util.OpenSSHPublicKeyUtil
import org.bouncycastle.util.encoders.Base64
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu

@RunWith(RobolectricTestRunner::class)
class SshKeyGenActivityTest {

    private val keys get() = AppInstance.getInstance().sshKeyDBAdapter

    private fun start() = Robolectric.buildActivity(SshKeyGenActivity::class.java).setup().get()

    private fun pick(row: View, itemId: Int) {
        row.performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(itemId))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun waitUntilFinished(activity: Activity) {
        repeat(600) {
            shadowOf(Looper.getMainLooper()).idle()
            if (activity.isFinishing) return
            Thread.sleep(50)
        }
    }

    private fun blob(key: SshKeyDBModel) = Base64.decode(key.publicKey.split(" ")[1])

    @Test
    fun generatesRsaKeyOfChosenSizeWithSavedPassphrase() {
        val activity = start()
        activity.findViewById<EditText>(ViewIds.title_gen_key).setText("work")
        pick(activity.findViewById(ViewIds.ssh_key_type_layout), R.id.rsa_key_type)
        pick(activity.findViewById(ViewIds.ssh_key_size_layout), R.id.rsa_key_size_2048)
        assertEquals("2048", activity.findViewById<TextView>(ViewIds.ssh_key_size_value).text.toString())
        activity.findViewById<EditText>(ViewIds.generate_passphrase).setText("secret")
        activity.findViewById<CheckBox>(ViewIds.check_box_save_passphrase).isChecked = true

        shadowOf(activity).clickMenuItem(R.id.generate)
        waitUntilFinished(activity)

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val key = keys.getItemByLabel("work")
        assertTrue(key.publicKey.startsWith("ssh-rsa "))
        assertEquals(2048, (OpenSSHPublicKeyUtil.parsePublicKey(blob(key)) as RSAKeyParameters).modulus.bitLength())
        assertEquals("secret", key.passphrase)
        val der = Base64.decode(key.privateKey.lines().filter { !it.startsWith("-----") }.joinToString(""))
        val secret = SecretKeyFactory.getInstance("PBEWithHmacSHA256AndAES_256").generateSecret(PBEKeySpec("secret".toCharArray()))
        val info = EncryptedPrivateKeyInfo(der)
        val cipher = Cipher.getInstance("PBEWithHmacSHA256AndAES_256")
        cipher.init(Cipher.DECRYPT_MODE, secret, info.algParameters)
        assertEquals("RSA", info.getKeySpec(cipher).algorithm)
    }

    @Test
    fun aKeyFinishedWhileTheScreenIsStoppedStillClosesItWithTheResult() {
        val controller = Robolectric.buildActivity(SshKeyGenActivity::class.java).setup()
        val activity = controller.get()
        activity.findViewById<EditText>(ViewIds.title_gen_key).setText("away")
        pick(activity.findViewById(ViewIds.ssh_key_type_layout), R.id.rsa_key_type)
        pick(activity.findViewById(ViewIds.ssh_key_size_layout), R.id.rsa_key_size_2048)
        shadowOf(activity).clickMenuItem(R.id.generate)
        shadowOf(Looper.getMainLooper()).idle()
        controller.pause().stop()

        waitUntilFinished(activity)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(keys.getItemByLabel("away").publicKey.startsWith("ssh-rsa "))
    }

    @Test
    fun generatesEcdsaAndEd25519KeysAndReplacesAKeyOfTheSameTitle() {
        assertTrue(KeyGenerator("ec", "", 384, KeysType.ECDSA, 100, true).generate())
        val ec = keys.getItemByLabel("ec")
        assertTrue(ec.publicKey.startsWith("ecdsa-sha2-nistp384 "))
        assertEquals(384, (OpenSSHPublicKeyUtil.parsePublicKey(blob(ec)) as ECPublicKeyParameters).parameters.curve.fieldSize)
        assertTrue(ec.privateKey.startsWith("-----BEGIN EC PRIVATE KEY-----"))
        assertNull(ec.passphrase)

        assertTrue(KeyGenerator("ec", "pass", 256, KeysType.ED25519, 16, false).generate())
        val ed = keys.getItemByLabel("ec")
        assertEquals(ec.idInDatabase, ed.idInDatabase)
        assertEquals(1, keys.itemListWhichNotDeleted.size)
        assertTrue(ed.publicKey.startsWith("ssh-ed25519 "))
        assertTrue(ed.privateKey.startsWith("-----BEGIN ENCRYPTED PRIVATE KEY-----"))
        assertNull(ed.passphrase)
        assertTrue(!KeyGenerator("bad", null, 1000, KeysType.ECDSA, 100, false).generate())
    }

    @Test
    fun emptyTitleIsRefusedAndAnExistingTitleIsOverwrittenOnlyAfterConfirming() {
        val activity = start()
        shadowOf(activity).clickMenuItem(R.id.generate)
        assertEquals(activity.getString(R.string.required_field),
            activity.findViewById<TextInputLayout>(ViewIds.title_gen_key_layout).error)
        assertTrue(keys.itemListWhichNotDeleted.isEmpty())

        keys.add(SshKeyDBModel("old", null, "private", "public"))
        activity.findViewById<EditText>(ViewIds.title_gen_key).setText("old")
        shadowOf(activity).clickMenuItem(R.id.generate)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("public", keys.getItemByLabel("old").publicKey)

        shadowOf(activity).clickMenuItem(R.id.generate)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntilFinished(activity)
        assertTrue(keys.getItemByLabel("old").publicKey.startsWith("ssh-ed25519 "))
        assertEquals(1, keys.itemListWhichNotDeleted.size)
    }

    @Test
    fun theUnsyncedSheetShowsItsTextsAgainAfterTheScreenIsRecreated() {
        AppContainer.getInstance().apiKey = ApiKey("ann@example.com", "key")
        keys.add(SshKeyDBModel("old", null, "private", "public").apply { status = STATUS_TO_SYNC })
        val controller = Robolectric.buildActivity(SshKeyGenActivity::class.java).setup()
        val toolbar = controller.get().findViewById<Toolbar>(R.id.toolbar)
        controller.get().onOptionsItemSelected(toolbar.menu.findItem(R.id.unsynced_data))
        shadowOf(Looper.getMainLooper()).idle()

        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = controller.get().supportFragmentManager.findFragmentByTag("UnsyncedBottomSheetDialogTag")!!
        assertEquals("Unsynced data", sheet.requireView().findViewById<TextView>(R.id.title).text.toString())
        assertEquals(controller.get().getString(R.string.unsynced_title, "key"),
            sheet.requireView().findViewById<TextView>(R.id.subtitle).text.toString())
    }
}
