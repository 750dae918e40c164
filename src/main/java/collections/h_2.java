// Kotlin null checks called by the shrunk code under a short name; each hands on to kotlin.jvm.internal.Intrinsics.
package collections;

import kotlin.jvm.internal.Intrinsics;

public final class h_2 {
    private h_2() {
    }

    public static void a() {
        Intrinsics.throwNpe();
    }

    public static void a(String name) {
        Intrinsics.throwNpe("Parameter specified as non-null is null: parameter " + name);
    }

    public static void b(String name) {
        Intrinsics.throwUninitializedPropertyAccessException(name);
    }

    public static void a(Object value, String expression) {
        Intrinsics.checkExpressionValueIsNotNull(value, expression);
    }
}
