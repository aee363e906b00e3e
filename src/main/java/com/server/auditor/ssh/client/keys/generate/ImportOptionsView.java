/*
 * Declares the calls for a view that lists import options alongside the selected ones. The full
 * list is kept for views that attach later, while showing a single chosen option and close are
 * delivered once.
 */
package com.server.auditor.ssh.client.keys.generate;

import com.server.auditor.ssh.client.models.ImportOptionType;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

public interface ImportOptionsView extends MvpView {
    @OneExecution
    void showSelectedImportOption(ImportOptionType anImportOption);

    @AddToEndSingle
    void showImportOptions(List<? extends ImportOptionType> anImportOptions, List<? extends ImportOptionType> aSelectedImportOptions);

    @OneExecution
    void close();
}
