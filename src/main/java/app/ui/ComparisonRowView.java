/*
 * Exposes one comparison row as string properties over a view binding: each getter returns a
 * TextView's text as a String, or null when getText gives null, and each setter writes that text.
 * binding must be assigned before any property is used; while it is null, every accessor calls
 * i1_2.m0 with "binding" and never returns normally. The setters for delta, parts and both vs
 * fields also pass GoogleAccountAuthorizer.setVisible a flag that is true only for non-blank text.
 */
package app.ui;

import kotlin.text.StringsKt;

import app.billing2.GoogleAccountAuthorizer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.internal.play_billing.i1_2;

import app.ui.binding.EightViewBinding;

public final class ComparisonRowView extends FrameLayout {

    /**
     * Views by property: label rootView, value thirdView, delta fourthView, parts firstView, vs
     * label sixthView, vs value fifthView; seventhView's flag follows the vs value.
     */
    public EightViewBinding binding;

    public ComparisonRowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Reads rootView, so the binding's root must itself be a TextView or the cast fails.
     */
    public String getLabel() {
        EightViewBinding binding2 = binding;
        if (binding2 != null) {
            CharSequence text = ((TextView) binding2.rootView).getText();
            if (text != null) {
                return text.toString();
            }
            return null;
        }
        i1_2.m0("binding");
        throw null;
    }

    /**
     * Writes text only and passes no setVisible flag, so a null or blank label leaves the view as
     * it was.
     */
    public void setLabel(String value) {
        EightViewBinding binding2 = binding;
        if (binding2 != null) {
            ((TextView) binding2.rootView).setText(value);
        } else {
            i1_2.m0("binding");
            throw null;
        }
    }

    public String getValue() {
        EightViewBinding binding2 = binding;
        if (binding2 != null) {
            CharSequence text = ((TextView) binding2.thirdView).getText();
            if (text != null) {
                return text.toString();
            }
            return null;
        }
        i1_2.m0("binding");
        throw null;
    }

    /**
     * As with setLabel, only the text changes.
     */
    public void setValue(String value) {
        EightViewBinding binding2 = binding;
        if (binding2 != null) {
            ((TextView) binding2.thirdView).setText(value);
        } else {
            i1_2.m0("binding");
            throw null;
        }
    }

    public String getValueDelta() {
        EightViewBinding binding2 = binding;
        if (binding2 != null) {
            CharSequence text = ((TextView) binding2.fourthView).getText();
            if (text != null) {
                return text.toString();
            }
            return null;
        }
        i1_2.m0("binding");
        throw null;
    }

    /**
     * Sets the text before computing the flag, so the view keeps the new text whatever the flag.
     * Null, empty or whitespace-only input gives false; for example, "  " gives false and "+5%"
     * gives true.
     */
    public void setValueDelta(String value) {
        EightViewBinding binding2 = binding;
        if (binding2 != null) {
            ((TextView) binding2.fourthView).setText(value);
            EightViewBinding binding3 = binding;
            if (binding3 != null) {
                TextView tvValueDelta = (TextView) binding3.fourthView;
                i1_2.p(tvValueDelta, "tvValueDelta");
                GoogleAccountAuthorizer.setVisible(tvValueDelta, !(value == null || StringsKt.isBlank(value)));
                return;
            }
            i1_2.m0("binding");
            throw null;
        }
        i1_2.m0("binding");
        throw null;
    }

    public String getParts() {
        EightViewBinding binding2 = binding;
        if (binding2 != null) {
            CharSequence text = ((TextView) binding2.firstView).getText();
            if (text != null) {
                return text.toString();
            }
            return null;
        }
        i1_2.m0("binding");
        throw null;
    }

    /**
     * Same pattern on firstView: the flag is true only for non-blank parts text.
     */
    public void setParts(String value) {
        EightViewBinding binding2 = binding;
        if (binding2 != null) {
            ((TextView) binding2.firstView).setText(value);
            EightViewBinding binding3 = binding;
            if (binding3 != null) {
                TextView tvParts = (TextView) binding3.firstView;
                i1_2.p(tvParts, "tvParts");
                GoogleAccountAuthorizer.setVisible(tvParts, !(value == null || StringsKt.isBlank(value)));
                return;
            }
            i1_2.m0("binding");
            throw null;
        }
        i1_2.m0("binding");
        throw null;
    }

    /**
     * Reads sixthView, which returns its last text whatever flag setVsLabel passed.
     */
    public String getVsLabel() {
        EightViewBinding binding2 = binding;
        if (binding2 != null) {
            CharSequence text = ((TextView) binding2.sixthView).getText();
            if (text != null) {
                return text.toString();
            }
            return null;
        }
        i1_2.m0("binding");
        throw null;
    }

    /**
     * Flags only sixthView; setVsValue handles the two vs value views, so the label's flag and the
     * value's flags can differ.
     */
    public void setVsLabel(String value) {
        EightViewBinding binding2 = binding;
        if (binding2 != null) {
            ((TextView) binding2.sixthView).setText(value);
            EightViewBinding binding3 = binding;
            if (binding3 != null) {
                TextView tvVsValueLabel = (TextView) binding3.sixthView;
                i1_2.p(tvVsValueLabel, "tvVsValueLabel");
                GoogleAccountAuthorizer.setVisible(tvVsValueLabel, !(value == null || StringsKt.isBlank(value)));
                return;
            }
            i1_2.m0("binding");
            throw null;
        }
        i1_2.m0("binding");
        throw null;
    }

    public String getVsValue() {
        EightViewBinding binding2 = binding;
        if (binding2 != null) {
            CharSequence text = ((TextView) binding2.fifthView).getText();
            if (text != null) {
                return text.toString();
            }
            return null;
        }
        i1_2.m0("binding");
        throw null;
    }

    /**
     * One blank test drives two flags: fifthView and seventhView get the same value, while
     * seventhView's own text is left untouched.
     */
    public void setVsValue(String value) {
        EightViewBinding binding2 = binding;
        if (binding2 != null) {
            ((TextView) binding2.fifthView).setText(value);
            EightViewBinding binding3 = binding;
            if (binding3 != null) {
                TextView tvVsValue = (TextView) binding3.fifthView;
                i1_2.p(tvVsValue, "tvVsValue");
                GoogleAccountAuthorizer.setVisible(tvVsValue, !(value == null || StringsKt.isBlank(value)));
                EightViewBinding binding4 = binding;
                if (binding4 != null) {
                    TextView tvVsValueVs = (TextView) binding4.seventhView;
                    i1_2.p(tvVsValueVs, "tvVsValueVs");
                    GoogleAccountAuthorizer.setVisible(tvVsValueVs, !(value == null || StringsKt.isBlank(value)));
                    return;
                }
                i1_2.m0("binding");
                throw null;
            }
            i1_2.m0("binding");
            throw null;
        }
        i1_2.m0("binding");
        throw null;
    }
}
