/*
 * Holds a snippet's title, expression, closeAfterRunDefault flag and nullable packageId, and is
 * Parcelable so it can be passed in a Bundle or Intent. writeToParcel writes the four own fields
 * and then five inherited DbModel values. CREATOR reads them back in that same order, so a new
 * field must sit at the same position in both.
 */
package com.server.auditor.ssh.client.database.models;

import android.os.Parcel;
import android.os.Parcelable;

public class SnippetDBModel extends DbModel implements Parcelable {

    public static final Creator<SnippetDBModel> CREATOR = new Creator<SnippetDBModel>() {
        @Override
        public SnippetDBModel createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so title, expression and the flag are read
            // in the order they were written. Any nonzero int reads as true.
            SnippetDBModel snippet = new SnippetDBModel(in.readString(), in.readString(), in.readInt() != 0);
            // readValue pairs with writeValue and brings a null packageId back as null, which a
            // primitive read could not do.
            snippet.packageId = (Long) in.readValue(Long.class.getClassLoader());
            snippet.setIdInDatabase(in.readLong());
            snippet.setIdOnServer((Long) in.readValue(Long.class.getClassLoader()));
            snippet.setUpdatedAtTime(in.readString());
            snippet.setStatus(in.readInt());
            snippet.setShared(in.readInt() != 0);
            return snippet;
        }

        @Override
        public SnippetDBModel[] newArray(int size) {
            return new SnippetDBModel[size];
        }
    };

    private String title;
    private String expression;
    private boolean closeAfterRunDefault;
    private Long packageId;

    public SnippetDBModel(String title, String expression, boolean closeAfterRunDefault) {
        this.title = title;
        this.expression = expression;
        this.closeAfterRunDefault = closeAfterRunDefault;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getExpression() {
        return expression;
    }

    public void setExpression(String expression) {
        this.expression = expression;
    }

    public boolean getCloseAfterRunDefault() {
        return closeAfterRunDefault;
    }

    public void setCloseAfterRunDefault(boolean closeAfterRunDefault) {
        this.closeAfterRunDefault = closeAfterRunDefault;
    }

    public Long getPackageId() {
        return packageId;
    }

    public void setPackageId(Long packageId) {
        this.packageId = packageId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(title);
        out.writeString(expression);
        // The boolean travels as an int: 1 for true and 0 for false.
        out.writeInt(closeAfterRunDefault ? 1 : 0);
        out.writeValue(packageId);
        // The database id is written as a primitive long, while the server id goes through
        // writeValue, so only the server id can come back as null.
        out.writeLong(getIdInDatabase());
        out.writeValue(getIdOnServer());
        out.writeString(getUpdatedAtTime());
        out.writeInt(getStatus());
        out.writeInt(isShared() ? 1 : 0);
    }
}
