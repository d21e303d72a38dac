/*
 * Provides the two logging back ends Logger can route to, as four-argument functions of level,
 * throwable, message and arguments. timberTree (priority 0) forwards everything to Timber.
 * androidTree (any other priority) formats the message itself and writes it to android.util.Log
 * under the tag AndroidCommons. combine unboxes its arguments, calls log and returns Unit.
 */
package app.util;

import app.function.Combiner4;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import timber.log.Timber;

import android.util.Log;

import com.google.android.gms.internal.play_billing.Preconditions;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Arrays;

public final class LogArgument extends Lambda<Object> implements Combiner4 {
    public static final LogArgument timberTree = new LogArgument(0);
    public static final LogArgument androidTree = new LogArgument(1);

    /**
     * Selects the back end, not a log level; the level arrives as log's first argument.
     */
    public final int priority;

	public LogArgument(int i) {
        super(4);
        this.priority = i;
    }

	public final void log(int i, Throwable th, String message, Object[] any) {
        switch (this.priority) {
            case 0:
                Preconditions.checkNotNullParameter(any, "any");
                Timber.Forest.log(i, th, message, Arrays.copyOf(any, any.length));
                return;
            default:
                Preconditions.checkNotNullParameter(any, "any");
                String str;
                if (message != null) {
					// The message is a String.format pattern, so "id %d" with arguments [7] logs
					// "id 7"; a null message logs only the stack trace, if there is one.
					str = String.format(message, Arrays.copyOf(any, any.length));
                } else {
                    str = "";
					}
                LogArgument logger = Logger.tree;
                if (th != null) {
					// The full stack trace is appended straight after the message text, with no
					// separator.
					StringWriter stringWriter = new StringWriter(256);
                    PrintWriter printWriter = new PrintWriter(stringWriter, false);
                    th.printStackTrace(printWriter);
                    printWriter.flush();
                    String stackTrace = stringWriter.toString();
                    Preconditions.checkNotNullExpressionValue(stackTrace, "toString(...)");
					str = str.concat(stackTrace);
                }
                // Level i goes unchanged to Log.println, so callers must pass one of Log's
                // priority values; Logger uses 2 to 7.
                Log.println(i, "AndroidCommons", str);
                return;
        }
    }

	@Override
	public final Object combine(Object obj, Object obj2, Object obj3, Object obj4) {
        Unit unit = Unit.INSTANCE;
        switch (this.priority) {
            case 0:
                log(((Number) obj).intValue(), (Throwable) obj2, (String) obj3, (Object[]) obj4);
                return unit;
            default:
                log(((Number) obj).intValue(), (Throwable) obj2, (String) obj3, (Object[]) obj4);
                return unit;
        }
    }
}
