/*
 * Saved frame for OnboardingViewModel2.Companion.loadAccount: on resume it stores the result,
 * flags itself and calls loadAccount again with itself as the continuation, passing null for the
 * other six arguments.
 */
package app.onboarding;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoginContinuation extends ContinuationImpl {
    public String email;
    public androidx.lifecycle.MutableLiveData errorLiveData;
    public LoginProvider mode;
    public final OnboardingViewModel2 owner;
    public Object result;
    /**
     * The state index for loadAccount; invokeSuspend only sets the high bit and leaves the lower
     * bits as they are.
     */
    public int label;
    public OnboardingViewModel2 viewModel;
    public androidx.lifecycle.MutableLiveData successLiveData;

    public LoginContinuation(OnboardingViewModel2 onboardingViewModel2, Continuation continuation) {
        super(continuation);
        this.owner = onboardingViewModel2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The high bit marks this frame as resumed, so loadAccount reuses it instead of wrapping
        // it again.
        this.label |= 0x80000000;
        return OnboardingViewModel2.Companion.loadAccount(this.owner, null, null, null, null, null, null, this);
    }
}
