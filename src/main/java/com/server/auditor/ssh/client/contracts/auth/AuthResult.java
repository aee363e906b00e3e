/*
 * Closed set of three outcomes, each exposed as one shared instance, so results can be compared by
 * identity.
 */
package com.server.auditor.ssh.client.contracts.auth;

public abstract class AuthResult {
    /**
     * Private so only the nested classes can extend AuthResult, and their private constructors
     * leave the static instances as the only ones.
     */
    private AuthResult() {
    }

    public final static class Success extends AuthResult {
        public static final AuthResult.Success instance = new AuthResult.Success();

        private Success() {
            super();
        }
    }

    public final static class Error extends AuthResult {
        public static final AuthResult.Error instance = new AuthResult.Error();

        private Error() {
            super();
        }
    }

    public final static class Cancel extends AuthResult {
        public static final AuthResult.Cancel instance = new AuthResult.Cancel();

        private Cancel() {
            super();
        }
    }
}
