package com.server.auditor.ssh.client.models

import com.server.auditor.ssh.client.database.models.SnippetPackageDBModel

/** A snippet package as the lists show it, with the number of its snippets. */
data class PackageItem(val id: Long, val label: String, val isShared: Boolean, val snippetsCount: Int) {

    constructor(model: SnippetPackageDBModel, snippetsCount: Int) :
        this(model.idInDatabase, model.label, model.isShared, snippetsCount)
}
