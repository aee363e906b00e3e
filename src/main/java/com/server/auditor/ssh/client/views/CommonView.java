/*
 * A view type for Moxy that adds no commands of its own.
 */
package com.server.auditor.ssh.client.views;

import moxy.MvpView;

public interface CommonView extends MvpView {
}
