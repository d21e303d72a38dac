package com.google.android.gms.internal.play_billing;

import android.content.Context;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/**
 * Stand-in: Kotlin's Intrinsics and the coroutine launch builder, called by the app's code under
 * this name. Each member hands on to the library that does the work.
 */
public final class Preconditions {
    private Preconditions() {
    }

    public static boolean areEqual(Object first, Object second) {
        return i1_2.h(first, second);
    }

    public static void checkNotNull(Object value) {
        i1_2.n(value);
    }

    public static void checkNotNull(Object value, String message) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(value, message);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        i1_2.p(value, expression);
    }

    public static void checkNotNullParameter(Object value, String name) {
        i1_2.q(value, name);
    }

    public static void throwUninitializedPropertyAccessException(String propertyName) {
        i1_2.m0(propertyName);
    }

    public static int getThemeColor(Context context, int attr) {
        return i1_2.H(context, attr);
    }

    public static Job launch(CoroutineScope scope, CoroutineContext context, Function2 block, int defaults) {
        return i1_2.R(scope, context, block, defaults);
    }
}
