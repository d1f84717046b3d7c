// Stand-in for the Places SDK (com.google.android.libraries.places:places), whose server can't be
// reached here; it has only the members the project calls, and autocomplete answers no predictions.
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;

public final class Places {
    private static volatile String apiKey;

    private Places() {
    }

    /** Keeps the API key; it must be called before {@link #createClient}. */
    public static synchronized void initialize(Context context, String apiKey) {
        Places.apiKey = apiKey;
    }

    public static synchronized PlacesClient createClient(Context context) {
        if (apiKey == null) {
            throw new IllegalStateException("Places must be initialized first.");
        }
        return new PlacesClient.Offline();
    }
}
