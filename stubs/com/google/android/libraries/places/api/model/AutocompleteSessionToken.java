// Stand-in for the Places SDK (com.google.android.libraries.places:places), whose server can't be
// reached here; it has only the members the project calls, and autocomplete answers no predictions.
package com.google.android.libraries.places.api.model;

import java.util.UUID;

/** Groups the requests of one autocomplete session. */
public final class AutocompleteSessionToken {
    private final String token;

    private AutocompleteSessionToken(String token) {
        this.token = token;
    }

    public static AutocompleteSessionToken newInstance() {
        return new AutocompleteSessionToken(UUID.randomUUID().toString());
    }
}
