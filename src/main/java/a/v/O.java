// Dagger's checks called by the shrunk code under a short name; each hands on to dagger.internal.
package a.v;

import dagger.internal.DaggerCollections;
import dagger.internal.Preconditions;

import java.util.LinkedHashMap;

public final class O {
    private O() {
    }

    public static <K, V> LinkedHashMap<K, V> c(int expectedSize) {
        return DaggerCollections.newLinkedHashMapWithExpectedSize(expectedSize);
    }

    public static <T> T c(T reference, String errorMessage) {
        return Preconditions.checkNotNull(reference, errorMessage);
    }

    public static <T> T a(T reference, String errorMessageTemplate, Object errorMessageArg) {
        return Preconditions.checkNotNull(reference, errorMessageTemplate, errorMessageArg);
    }
}
