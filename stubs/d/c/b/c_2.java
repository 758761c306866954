package d.c.b;

import kotlin.jvm.internal.Intrinsics;

/** Stand-in for Kotlin's null checks under their renamed class: each hands on to kotlin.jvm.internal.Intrinsics. */
public final class c_2 {
    /** An expression's value must not be null. */
    public static void a(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** A parameter was null: throws its NullPointerException. */
    public static void a(String parameter) {
        Intrinsics.checkNotNullParameter(null, parameter);
    }

    /** A lateinit property was read before it was set. */
    public static void b(String property) {
        Intrinsics.throwUninitializedPropertyAccessException(property);
    }

    public static void a() {
        Intrinsics.throwNpe();
    }
}
