// Stand-in for Firebase's RemoteMessage (firebase-messaging): the data of a pushed message.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.Map;
import java.util.TreeMap;

public final class RemoteMessage {
    private final Map<String, String> data = new TreeMap<>();

    public RemoteMessage(Bundle bundle) {
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                data.put(key, value == null ? null : String.valueOf(value));
            }
        }
    }

    @Override
    public String toString() {
        return "RemoteMessage" + data;
    }
}
