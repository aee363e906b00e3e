/*
 * Declares no members, so an instance carries only the state inherited from DbModel.
 */
package com.server.auditor.ssh.client.database.models;

public class TagDBModel extends DbModel {

}
