/*
 * Shared one-argument functions whose behavior is picked by an integer variant fixed at
 * construction. Variant 0 accepts a String and returns Unit, and variant 2 turns a Google Scope
 * into its URI string. Every other variant turns a Bundle into a new onboarding wizard fragment
 * that carries that Bundle as its arguments. The static instances factory3 to factory9 are the
 * page builders that OnboardingStepFactory puts into its WizardStep objects.
 */
package app.onboarding;

import android.os.Bundle;

import app.util.Logger;
import app.function.Transformer;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import app.wizard.BaseWizardFragment;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.internal.play_billing.i1_2;

public final class FragmentFactory extends Lambda<Object> implements Transformer {
    /**
     * One shared instance for each variant from 0 to 9; each holds nothing but its variant.
     */
    public static final FragmentFactory factory0 = new FragmentFactory(0);
    public static final FragmentFactory factory1 = new FragmentFactory(1);
    public static final FragmentFactory factory2 = new FragmentFactory(2);
    public static final FragmentFactory factory3 = new FragmentFactory(3);
    public static final FragmentFactory factory4 = new FragmentFactory(4);
    public static final FragmentFactory factory5 = new FragmentFactory(5);
    public static final FragmentFactory factory6 = new FragmentFactory(6);
    public static final FragmentFactory factory7 = new FragmentFactory(7);
    public static final FragmentFactory factory8 = new FragmentFactory(8);
    public static final FragmentFactory factory9 = new FragmentFactory(9);
    /**
     * Selects the branch in both transform and createFragment and never changes after
     * construction.
     */
    public final int variant;

    public FragmentFactory(int variant) {
        super(1);
        this.variant = variant;
    }

    /**
     * Only variants 1 and 3 to 8 get a dedicated page; any other variant, 9 included, falls back
     * to OnboardingIntroFragment.
     */
    public final BaseWizardFragment createFragment(Bundle bundle) {
        // Each call builds a new fragment, so passing the same Bundle twice gives two separate
        // instances that share it as their arguments.
        switch (this.variant) {
            case 1: {
                i1_2.q(bundle, "it");
                ObDeleteAllDataFragment fragment = new ObDeleteAllDataFragment();
                fragment.setArguments(bundle);
                return fragment;
            }
            case 3: {
                i1_2.q(bundle, "it");
                Logger.debug("Creating new instance of AdMobLoginFragment()");
                AdMobLoginFragment fragment = new AdMobLoginFragment();
                fragment.setArguments(bundle);
                return fragment;
            }
            case 4: {
                i1_2.q(bundle, "it");
                CurrencySelectionFragment fragment = new CurrencySelectionFragment();
                fragment.setArguments(bundle);
                return fragment;
            }
            case 5: {
                i1_2.q(bundle, "it");
                DataSourceSelectionFragment fragment = new DataSourceSelectionFragment();
                fragment.setArguments(bundle);
                return fragment;
            }
            case 6: {
                i1_2.q(bundle, "it");
                ObDoneFragment fragment = new ObDoneFragment();
                fragment.setArguments(bundle);
                return fragment;
            }
            case 7: {
                i1_2.q(bundle, "it");
                OnboardingDummyDataFragment fragment = new OnboardingDummyDataFragment();
                fragment.setArguments(bundle);
                return fragment;
            }
            case 8: {
                i1_2.q(bundle, "it");
                OnboardingGooglePlayLoginFragment fragment = new OnboardingGooglePlayLoginFragment();
                fragment.setArguments(bundle);
                return fragment;
            }
            default: {
                i1_2.q(bundle, "it");
                OnboardingIntroFragment fragment = new OnboardingIntroFragment();
                fragment.setArguments(bundle);
                return fragment;
            }
        }
    }

    @Override
    public final Object transform(Object obj) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        // The argument type depends on the variant: 0 expects a String, 2 a Scope, and 1 and 3 to
        // 9 a Bundle, and any other type throws ClassCastException. For example,
        // factory7.transform(bundle) falls to the default branch and returns an
        // OnboardingDummyDataFragment.
        switch (variant) {
            case 0:
                i1_2.q((String) obj, "it");
                return unit;
            case 1:
                return createFragment((Bundle) obj);
            case 2:
                Scope scope = (Scope) obj;
                i1_2.q(scope, "it");
                // The caller gets the scope's URI as a plain String, not the Scope object.
                String scope2 = scope.getScopeUri();
                i1_2.p(scope2, "toString(...)");
                return scope2;
            default:
                return createFragment((Bundle) obj);
        }
    }
}
