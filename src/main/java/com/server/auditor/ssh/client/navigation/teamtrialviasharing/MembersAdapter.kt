/*
 * Shows the invited colleagues in a RecyclerView, one inflated row per InvitingMember, with the
 * e-mail and role text views filled from the list entry at the bound position.
 */
package com.server.auditor.ssh.client.navigation.teamtrialviasharing

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.server.auditor.ssh.client.R

/** The invited colleagues: e-mail and role a row. */
class MembersAdapter : RecyclerView.Adapter<MembersAdapter.ViewHolder>() {

    /**
     * Nothing here notifies the adapter, so edits to this list appear only after the caller
     * notifies it.
     */
    val items = mutableListOf<InvitingMember>()

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val email: TextView = view.findViewById(R.id.member_email)
        val role: TextView = view.findViewById(R.id.member_role)
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.inviting_member_item, parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.email.text = items[position].email
        holder.role.text = items[position].role
    }
}
