package com.server.auditor.ssh.client.navigation.portforwardingwizard

import android.os.Parcel
import android.os.Parcelable

/**
 * What the port-forwarding wizard has gathered for a rule so far. type: 0 local, 1 remote,
 * 2 dynamic; hostId -1 while no host is picked; ports null while not entered.
 */
data class PortForwardingWizardData(val type: Int) : Parcelable {
    var ruleCreatedByWizard = true
    var hostId = -1L
    var localPort: Int? = null
    var bindAddress: String? = null
    var destinationAddress: String? = null
    var destinationPort: Int? = null
    var label: String? = null

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        parcel.writeInt(if (ruleCreatedByWizard) 1 else 0)
        parcel.writeLong(hostId)
        parcel.writeValue(localPort)
        parcel.writeString(bindAddress)
        parcel.writeString(destinationAddress)
        parcel.writeValue(destinationPort)
        parcel.writeString(label)
    }

    companion object CREATOR : Parcelable.Creator<PortForwardingWizardData> {
        override fun createFromParcel(parcel: Parcel) = PortForwardingWizardData(parcel.readInt()).apply {
            ruleCreatedByWizard = parcel.readInt() == 1
            hostId = parcel.readLong()
            localPort = parcel.readValue(Int::class.java.classLoader) as Int?
            bindAddress = parcel.readString()
            destinationAddress = parcel.readString()
            destinationPort = parcel.readValue(Int::class.java.classLoader) as Int?
            label = parcel.readString()
        }

        override fun newArray(size: Int) = arrayOfNulls<PortForwardingWizardData>(size)
    }
}
