package app.onboarding;

import a4.k_2;

/**
 * Each page wraps one step factory from OnboardingStepFactory; the factories must be initialised
 * before this class loads, or the page holds whatever the field held then.
 */
public abstract class OnboardingPages {
    public static final k_2 adMobLoginPage = new k_2(OnboardingStepFactory.factory1);
    public static final k_2 currencyPage = new k_2(OnboardingStepFactory.factory4);
    public static final k_2 dataSourcePage = new k_2(OnboardingStepFactory.factory6);
    public static final k_2 deleteAllPage = new k_2(OnboardingStepFactory.factory11);
    public static final k_2 donePage = new k_2(OnboardingStepFactory.factory8);
    public static final k_2 termsPage = new k_2(OnboardingStepFactory.factory13);
    public static final k_2 welcomePage = new k_2(OnboardingStepFactory.factory15);

}
