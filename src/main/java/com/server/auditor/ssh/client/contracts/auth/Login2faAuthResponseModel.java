package com.server.auditor.ssh.client.contracts.auth;

import com.server.auditor.ssh.client.synchronization.api.models.user.AuthResponseModel;

/** The sign-in answer that the two-factor code screen hands back. */
public class Login2faAuthResponseModel extends AuthResponseModel {
}
