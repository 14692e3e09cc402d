/*
 * Orders pairs of last-message time and chat conversation so the newest comes first, for sorting
 * the recent chat list shown by SecretaryListFragment.
 */
package org.garrorio.app.control.call;

import android.util.Pair;

import com.easemob.chat.EMConversation;

import java.util.Comparator;

class ConversationTimeComparator implements Comparator {
    final SecretaryListFragment fragment;

    ConversationTimeComparator(SecretaryListFragment fragment) {
        this.fragment = fragment;
    }

    // Newest conversation first
    public int compareByTime(Pair<Long, EMConversation> lhs, Pair<Long, EMConversation> rhs) {
        // The times are compared as long values, because == on two boxed Long objects would
        // compare the object references rather than their values.
        if (lhs.first.longValue() == rhs.first.longValue()) {
            return 0;
        } else {
            // With lhs at 100 and rhs at 200, this returns 1, so rhs sorts before lhs.
            if (rhs.first > lhs.first) {
                return 1;
            } else {
                return -1;
            }
        }
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        return compareByTime((Pair) lhs, (Pair) rhs);
    }
}
