/*
 * Turns a root view into a RecyclerOnlyBinding that holds its recycler view. The root is cast to
 * LinearLayout, so any other root type throws ClassCastException. A missing recycler child throws
 * a NullPointerException naming the resource. INSTANCE is the one shared function reference,
 * described as RecyclerOnlyBinding.bind, and callers pass it wherever a View-to-binding function
 * is required.
 */
package app.rawdata;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.RecyclerOnlyBinding;
import app.ui.views.ViewFinder;

import com.google.android.gms.internal.play_billing.i1_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class RawDataDetailBinder extends FunctionReferenceImpl implements Function1 {
    public static final RawDataDetailBinder INSTANCE = new RawDataDetailBinder(1, RecyclerOnlyBinding.class, "bind",
            "bind(Landroid/view/View;)Lnet/garvotec/android/apps/myandroidearnings/databinding/FragmentRawDataDetailLoadedBinding;",
            0);

    @Override
    public final Object invoke(Object obj) {
        View p0 = (View) obj;
        i1_2.q(p0, "p0");
        LinearLayout linearLayout = (LinearLayout) p0;
        RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(p0, 2131296814);
        if (recyclerView == null) {
            String resourceName = p0.getResources().getResourceName(2131296814);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new RecyclerOnlyBinding(recyclerView);
    }

    public RawDataDetailBinder(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
