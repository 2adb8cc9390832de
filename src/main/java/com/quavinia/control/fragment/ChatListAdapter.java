/*
 * Subclasses InfoListAdapter without changes and passes only the context on, so the replied list
 * inherits all row behavior.
 */
package com.quavinia.control.fragment;

import android.content.Context;

/**
 * The rows of the replied contacts, shown as the new contacts' rows are.
 */
class ChatListAdapter extends InfoListAdapter {

    ChatListAdapter(InfoedActivity activity, Context context) {
        super(context);
    }
}
