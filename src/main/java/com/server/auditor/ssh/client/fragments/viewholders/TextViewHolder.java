package com.server.auditor.ssh.client.fragments.viewholders;

import android.view.View;
import android.widget.TextView;

/** A row that is one text view. */
public abstract class TextViewHolder<T> extends BaseViewHolder<T> {

    public TextViewHolder(View itemView) {
        super(itemView);
    }

    public TextView getTextView() {
        return (TextView) itemView;
    }
}
