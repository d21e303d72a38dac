/*
 * Suppliers that build the WizardStep objects of the onboarding flow; each variant returns a new
 * step, a step held in DataSourceRegistry, or null. A new step pairs a FragmentFactory page
 * builder with up to two other OnboardingStepFactory suppliers, so linked steps are only produced
 * when those suppliers are called. create forwards to createItem for every variant.
 */
package app.onboarding;

import app.function.Supplier;
import kotlin.jvm.internal.Lambda;
import app.wizard.WizardStep;

public final class OnboardingStepFactory extends Lambda<Object> implements Supplier {
    /**
     * Sixteen shared instances, one for each variant from 0 to 15; the page builders they use are
     * FragmentFactory.factory3 to factory9.
     */
    public static final OnboardingStepFactory factory0 = new OnboardingStepFactory(0);
    public static final OnboardingStepFactory factory1 = new OnboardingStepFactory(1);
    public static final OnboardingStepFactory factory10 = new OnboardingStepFactory(10);
    public static final OnboardingStepFactory factory11 = new OnboardingStepFactory(11);
    public static final OnboardingStepFactory factory12 = new OnboardingStepFactory(12);
    public static final OnboardingStepFactory factory13 = new OnboardingStepFactory(13);
    public static final OnboardingStepFactory factory14 = new OnboardingStepFactory(14);
    public static final OnboardingStepFactory factory15 = new OnboardingStepFactory(15);
    public static final OnboardingStepFactory factory2 = new OnboardingStepFactory(2);
    public static final OnboardingStepFactory factory3 = new OnboardingStepFactory(3);
    public static final OnboardingStepFactory factory4 = new OnboardingStepFactory(4);
    public static final OnboardingStepFactory factory5 = new OnboardingStepFactory(5);
    public static final OnboardingStepFactory factory6 = new OnboardingStepFactory(6);
    public static final OnboardingStepFactory factory7 = new OnboardingStepFactory(7);
    public static final OnboardingStepFactory factory8 = new OnboardingStepFactory(8);
    public static final OnboardingStepFactory factory9 = new OnboardingStepFactory(9);
    public final int variant;

    public OnboardingStepFactory(int variant) {
        super(0);
        this.variant = variant;
    }

    public final WizardStep createItem() {
        // Example chain: factory15 (the default) builds an intro step through
        // FragmentFactory.factory9, and its supplier factory14 yields
        // DataSourceRegistry.afterIntroStep; factory13 builds the Google Play login step, linked
        // through factory12 to afterGooglePlayLoginStep.
        switch (this.variant) {
            case 0:
                return (WizardStep) DataSourceRegistry.afterLoginStep.getValue();
            case 1:
                // The AdMob login page, linked through factory0 to afterLoginStep, with null as
                // its second supplier.
                return new WizardStep(FragmentFactory.factory3, factory0, (Supplier) null);
            case 2:
                return (WizardStep) DataSourceRegistry.afterCurrencyStep.getValue();
            case 3:
                return (WizardStep) DataSourceRegistry.afterIntroStep.getValue();
            case 4:
                // The currency page has two suppliers: factory2 gives afterCurrencyStep and
                // factory3 gives afterIntroStep.
                return new WizardStep(FragmentFactory.factory4, factory2, factory3);
            case 5:
                return (WizardStep) DataSourceRegistry.afterDataSourceStep.getValue();
            case 6:
                return new WizardStep(FragmentFactory.factory5, factory5, (Supplier) null);
            case 7:
                // Variant 7 yields no step, so factory7, the supplier of the done page below,
                // returns null when called.
                return null;
            case 8:
                return new WizardStep(FragmentFactory.factory6, factory7, (Supplier) null);
            case 9:
                return (WizardStep) DataSourceRegistry.afterLoginStep.getValue();
            case 10:
                return (WizardStep) DataSourceRegistry.afterIntroStep.getValue();
            case 11:
                // The demo data page, linked to afterLoginStep through factory9 and to
                // afterIntroStep through factory10.
                return new WizardStep(FragmentFactory.factory7, factory9, factory10);
            case 12:
                return (WizardStep) DataSourceRegistry.afterGooglePlayLoginStep.getValue();
            case 13:
                return new WizardStep(FragmentFactory.factory8, factory12, (Supplier) null);
            case 14:
                return (WizardStep) DataSourceRegistry.afterIntroStep.getValue();
            default:
                return new WizardStep(FragmentFactory.factory9, factory14, (Supplier) null);
        }
    }

    @Override
    public final Object create() {
        // Every branch returns createItem(), so each call builds a fresh WizardStep for the
        // variants that construct one and returns whatever DataSourceRegistry holds for the
        // others.
        switch (this.variant) {
            case 0:
                return createItem();
            case 1:
                return createItem();
            case 2:
                return createItem();
            case 3:
                return createItem();
            case 4:
                return createItem();
            case 5:
                return createItem();
            case 6:
                return createItem();
            case 7:
                return createItem();
            case 8:
                return createItem();
            case 9:
                return createItem();
            case 10:
                return createItem();
            case 11:
                return createItem();
            case 12:
                return createItem();
            case 13:
                return createItem();
            case 14:
                return createItem();
            default:
                return createItem();
        }
    }
}
