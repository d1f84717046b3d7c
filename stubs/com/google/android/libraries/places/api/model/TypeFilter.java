// Stand-in for the Places SDK (com.google.android.libraries.places:places), whose server can't be
// reached here; it has only the members the project calls, and autocomplete answers no predictions.
package com.google.android.libraries.places.api.model;

public enum TypeFilter {
    CITIES
}
