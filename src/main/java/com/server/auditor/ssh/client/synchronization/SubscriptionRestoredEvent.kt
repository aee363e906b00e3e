package com.server.auditor.ssh.client.synchronization

/** Posted when a subscription bought earlier is restored to this account. */
class SubscriptionRestoredEvent
