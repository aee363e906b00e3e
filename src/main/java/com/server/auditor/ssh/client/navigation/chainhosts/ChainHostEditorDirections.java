package com.server.auditor.ssh.client.navigation.chainhosts;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.server.auditor.ssh.client.R;

import java.util.Arrays;

public class ChainHostEditorDirections {

    /** To the host selection screen, which leaves out the hosts in filteredHostId. */
    @NonNull
    public static NavDirections actionChainHostEditToSelectHost(@NonNull long[] filteredHostId) {
        return new ActionChainHostEditToSelectHost(filteredHostId);
    }

    public static class ActionChainHostEditToSelectHost implements NavDirections {
        private final long[] filteredHostsId;

        private ActionChainHostEditToSelectHost(long[] filteredHostsId) {
            this.filteredHostsId = filteredHostsId;
        }

        @Override
        public int getActionId() {
            return R.id.action_chainHostEdit_to_selectHost;
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle result = new Bundle();
            result.putLongArray("filteredHostsId", filteredHostsId);
            return result;
        }

        @Override
        public boolean equals(Object object) {
            return object instanceof ActionChainHostEditToSelectHost
                    && Arrays.equals(filteredHostsId, ((ActionChainHostEditToSelectHost) object).filteredHostsId);
        }

        @Override
        public int hashCode() {
            return 31 * Arrays.hashCode(filteredHostsId) + getActionId();
        }
    }
}
