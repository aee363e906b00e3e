package com.server.auditor.ssh.client.models

import com.server.auditor.ssh.client.database.models.SnippetDBModel

/** A snippet as the lists show it, made from its database record. */
data class SnippetItem(val id: Long, val title: String, val script: String, val isShared: Boolean) {

    constructor(model: SnippetDBModel) : this(model.idInDatabase, model.title, model.expression, model.isShared)
}
