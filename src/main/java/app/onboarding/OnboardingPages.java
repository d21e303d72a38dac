/*
 * Holds one lazily built object per onboarding step. Each is created by its OnboardingStepFactory
 * initializer on first access and reused afterwards, and Kotlin's default lazy mode synchronizes
 * that first creation across threads.
 */
package app.onboarding;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class OnboardingPages {
    public static final Lazy adMobLoginPage = LazyKt.lazy(OnboardingStepFactory.factory1);
    public static final Lazy currencyPage = LazyKt.lazy(OnboardingStepFactory.factory4);
    public static final Lazy dataSourcePage = LazyKt.lazy(OnboardingStepFactory.factory6);
    public static final Lazy deleteAllPage = LazyKt.lazy(OnboardingStepFactory.factory11);
    public static final Lazy donePage = LazyKt.lazy(OnboardingStepFactory.factory8);
    public static final Lazy termsPage = LazyKt.lazy(OnboardingStepFactory.factory13);
    public static final Lazy welcomePage = LazyKt.lazy(OnboardingStepFactory.factory15);

}
