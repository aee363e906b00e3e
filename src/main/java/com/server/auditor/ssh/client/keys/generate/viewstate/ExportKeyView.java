/*
 * Lists the commands an export-key presenter sends to its screen: filling in alias and public key,
 * toggling the save button, reporting an empty alias or a copied key, and starting export by
 * email, to a host or to a file.
 */
package com.server.auditor.ssh.client.keys.generate.viewstate;

import com.server.auditor.ssh.client.database.models.SshKeyDBModel;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

public interface ExportKeyView extends MvpView {

    @AddToEndSingle
    void initViews(String alias, String publicKey);

    @AddToEndSingle
    void updateSaveKeyButtonEnabled(boolean enabled);

    @OneExecution
    void exitScreen();

    @OneExecution
    void showErrorEmptyAlias();

    @OneExecution
    void startExportViaEmail(SshKeyDBModel intermediateKey);

    @OneExecution
    void startExportToHost(SshKeyDBModel intermediateKey);

    @OneExecution
    void startExportToFile(SshKeyDBModel intermediateKey);

    @OneExecution
    void showPublicKeyCopiedMessage();
}
