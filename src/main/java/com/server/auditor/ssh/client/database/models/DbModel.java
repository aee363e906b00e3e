package com.server.auditor.ssh.client.database.models;

/** What every stored record has: its local id, server id, last change, sync status and shared flag. */
public abstract class DbModel {

    /** Status of a record marked for deletion; the adapters' "not deleted" lists leave it out. */
    public static final int STATUS_DELETED = 2;

    private long idInDatabase = -1;
    private Long idOnServer;
    private String updatedAtTime;
    private int status;
    private boolean shared;

    public long getIdInDatabase() {
        return idInDatabase;
    }

    public void setIdInDatabase(long idInDatabase) {
        this.idInDatabase = idInDatabase;
    }

    public Long getIdOnServer() {
        return idOnServer;
    }

    public void setIdOnServer(Long idOnServer) {
        this.idOnServer = idOnServer;
    }

    public String getUpdatedAtTime() {
        return updatedAtTime;
    }

    public void setUpdatedAtTime(String updatedAtTime) {
        this.updatedAtTime = updatedAtTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isShared() {
        return shared;
    }

    public void setShared(boolean shared) {
        this.shared = shared;
    }
}
