// Stand-in for the Places SDK (com.google.android.libraries.places:places), whose server can't be
// reached here; it has only the members the project calls, and autocomplete answers no predictions.
package com.google.android.libraries.places.api.net;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;

public interface PlacesClient {
    Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request);

    /** The client that {@code Places.createClient} gives: every request completes with no predictions. */
    final class Offline implements PlacesClient {
        @Override
        public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
            return Tasks.forResult(FindAutocompletePredictionsResponse.newInstance(Collections.emptyList()));
        }
    }
}
