/*
 * The two sort orders offered by SortPopup; their constant names are the values saved in
 * preferences.
 */
package com.server.auditor.ssh.client.utils.misc;

public enum SortType {
    ByName,
    ByDate
}
