package com.server.auditor.ssh.client.fragments.snippets

import com.server.auditor.ssh.client.models.SnippetItem

/** Posted on the event bus when a snippet is saved. */
class SnippetUpdatedEvent(val snippet: SnippetItem)
