/*
 * Holds one untyped field, target, which the constructor or setReceiver fills, and each other
 * method casts it to the one type that method needs, so an instance works only with the methods
 * that match what it was built with; a mismatch raises ClassCastException. The roles are a
 * countdown latch released by task callbacks, a list filled by addItem and addAllValues, a stack
 * that rebalances byte ropes, a completer settled once by setResult or setException, crash objects
 * that receive breadcrumbs and uncaught exceptions, a JSON encoder configuration, an insets holder
 * and resolver settings. resolveType and resolveFlexible call each other to walk a type tree,
 * advancing one shared index into the qualifier lookup.
 */
package app.core;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.google.android.gms.internal.ads.Rg;
import com.google.android.gms.internal.ads.zu;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Stack;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

public final class Bridge implements ResultSink, tasks.Listener, tasks.FailureListener, tasks.CompletionListener, components.Provider, insets.InsetsListener, app.callback2.BundleStringCallback, analytics.Observer, calls.FutureFactory {

    /**
     * Public and mutable, so callers may also place an object here directly; nothing checks its
     * type until a method casts it.
     */
    public Object target;

    /**
     * A latch of count 1, so the first call to onSuccess, onDone or onError releases any thread
     * waiting on it, and later calls change nothing.
     */
    public Bridge() {
        this.target = new CountDownLatch(1);
    }

    public Bridge(Object target) {
        this.target = target;
    }

    /**
     * Builds a JSON object with a "name" key and a "parameters" object that copies each Bundle
     * entry under its own key; JSONObject.put throws JSONException for values it rejects, such as
     * NaN doubles, and onBundleWithName turns that into a log warning.
     */
    public static String bundleToJson(Bundle bundle, String name) throws JSONException {
        JSONObject event = new JSONObject();
        JSONObject parameters = new JSONObject();
        for (String key : bundle.keySet()) {
            parameters.put(key, bundle.get(key));
        }
        event.put("name", name);
        event.put("parameters", parameters);
        return event.toString();
    }

    @Override
    public void onSuccess(Object result) {
        ((CountDownLatch) this.target).countDown();
    }

    @Override
    public void onDone() {
        ((CountDownLatch) this.target).countDown();
    }

    @Override
    public void onError(Exception exception) {
        ((CountDownLatch) this.target).countDown();
    }

    /**
     * Returns the future at once; the listener added to the request is given this bridge, the tag
     * 1 and the same future.
     */
    @Override
    public Object toFuture(calls.Request request) {
        calls.ValueFuture valueFuture = new calls.ValueFuture(request);
        request.addListener(new calls.Callback(this, 1, valueFuture));
        return valueFuture;
    }

    /**
     * Passes every argument unchanged to the response handler held in target.
     */
    @Override
    public void onResult(String callIdentifier, int code, Throwable throwable, byte[] body, Map map) {
        ((ResponseHandler) this.target).handleResponse(callIdentifier, code, throwable, body, map);
    }

    @Override
    public void onBundleWithName(Bundle bundle, String name) {
        crash.Receiver receiver = (crash.Receiver) this.target;
        // A null receiver means no breadcrumb sink is registered, so the event is dropped without
        // error.
        if (receiver != null) {
            try {
                String breadcrumb = "$A$:".concat(bundleToJson(bundle, name));
                crash.Session session = receiver.session;
                session.getClass();
                // getClass() throws NullPointerException when session is null, before any work is
                // done; the timestamp is milliseconds since the session started, not wall-clock
                // time.
                long timestamp = System.currentTimeMillis() - session.startTime;
                crash.Controller controller = session.controller;
                controller.getClass();
                crash.Event event = new crash.Event(controller, timestamp, breadcrumb);
                // The event runs on the controller's background worker, so this callback returns
                // without waiting for it.
                controller.backgroundWorker.submit(event);
            } catch (JSONException e) {
                // A serialization failure is only logged; the event is lost, but the callback
                // never throws.
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null);
            }
        }
    }

    /**
     * Replaces whatever target held, so afterwards the instance works only where a crash receiver
     * is expected, as in onBundleWithName.
     */
    @Override
    public void setReceiver(crash.Receiver receiver) {
        this.target = receiver;
        // Level 3 is Log.DEBUG, so this message appears only when debug logging is enabled for the
        // tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null);
        }
    }

    /**
     * Valid only when target holds a java.lang.reflect.Type, as set through the Object
     * constructor.
     */
    @Override
    public Type getType() {
        return (Type) this.target;
    }

    /**
     * Pre-sizes the list used by addItem, addAllValues, size2 and toArray2; the capacity affects
     * allocation only, not size.
     */
    public Bridge(int capacity) {
        this.target = new ArrayList(capacity);
    }

    /**
     * Picks target from kind, and extra is never read. Kind 14 gives the stack that pushByteString
     * needs, 16 a worker pool that is started at once, 17 a connection pool timed in minutes on
     * the default clock, 7 and 9 leave target null, and any other kind a completer for setResult
     * and setException.
     */
    public Bridge(int kind, int extra) {
        TimeUnit timeUnit;
        switch (kind) {
            case 7:
            case 9:
                break;
            case 16:
                workers.Pool pool = new workers.Pool();
                this.target = pool;
                pool.start();
                break;
            case 17:
                timeUnit = TimeUnit.MINUTES;
                com.google.android.gms.internal.play_billing.i1_2.q(timeUnit, "timeUnit");
                connections.ConnectionPool connectionPool = new connections.ConnectionPool(concurrency.TaskScheduler.DEFAULT_CLOCK, timeUnit);
                this.target = connectionPool;
                break;
            case 14:
                Stack stack = new Stack();
                this.target = stack;
                break;
            default:
                this.target = new concurrent.Completer(6);
                break;
        }
    }

    /**
     * Leaves target null until a caller assigns it or calls setReceiver.
     */
    public Bridge(int kind, int extra, int marker) {
    }

    public int size2() {
        return ((ArrayList) this.target).size();
    }

    /**
     * Follows ArrayList.toArray: the given array is filled if it is large enough, otherwise a new
     * array of the same component type is returned.
     */
    public Object[] toArray2(Object[] array) {
        return ((ArrayList) this.target).toArray(array);
    }

    /**
     * Writes into a StringWriter; if writeTo throws IOException, the text written so far is
     * returned and the exception is not passed on.
     */
    public String serialize(Object obj) {
        StringWriter stringWriter = new StringWriter();
        try {
            writeTo(obj, stringWriter);
        } catch (IOException e) {
        }
        return stringWriter.toString();
    }

    /**
     * Builds a new encoder for each call from the configuration in target; finish runs before the
     * flush, so whatever finish writes is included in the output flushed to writer.
     */
    public void writeTo(Object obj, Writer writer) throws IOException {
        encoding.EncoderConfig encoderConfig = (encoding.EncoderConfig) this.target;
        encoding.JsonEncoder encoder = new encoding.JsonEncoder(writer, encoderConfig.objectEncoders, encoderConfig.valueEncoders, encoderConfig.fallbackEncoder, encoderConfig.ignoreNullValues);
        encoder.add(obj);
        encoder.finish();
        encoder.jsonWriter.flush();
    }

    /**
     * Enhances one type node with the qualifiers at index. The result's type is null when nothing
     * changed, and the result also holds the number of qualifier indices used by this node and its
     * arguments. position tells whether the node is a flexible lower bound, a flexible upper bound
     * or inflexible; the collection mutability swap and the nullability choice happen only in
     * flexible positions. A non-null type is rebuilt with the new classifier, the merged arguments
     * and marker annotations.
     */
    public results.TypeResult resolveType(types.Request type, app.dispatch3.SwitchLambda qualifiersAt, int index, enhancement.Flexibility position, boolean boundOfRawType, boolean superTypes) {
        types.Projection projection;
        boolean flexible = position != enhancement.Flexibility.INFLEXIBLE;
        // a raw type bound met while enhancing supertypes keeps its arguments as they are
        boolean shouldEnhance = !(superTypes && boundOfRawType);
        descriptors.Classifier enhancedClassifier = null;
        // An inflexible type with no arguments has nothing to change, so it counts as one index
        // and returns at once.
        if (!flexible && type.arguments().isEmpty()) {
            return new results.TypeResult(null, 1, false);
        }
        descriptors.Classifier classifier = type.constructor().classifier();
        // Without a classifier the node cannot be mapped; it still uses one index, and its
        // arguments are not visited.
        if (classifier == null) {
            return new results.TypeResult(null, 1, false);
        }
        enhancement.Qualifiers qualifiers = (enhancement.Qualifiers) qualifiersAt.invoke(index);
        annotations.CompositeAnnotations nullabilityMarker = enhancement.EnhancedMarkers.nullabilityAnnotations;
        // Read-only mutability on a lower bound swaps a mutable collection class for its read-only
        // counterpart, and mutable on an upper bound swaps the other way; a class missing from the
        // relevant map leaves enhancedClassifier null.
        if (position != enhancement.Flexibility.INFLEXIBLE && (classifier instanceof descriptors.ClassInfo)) {
            if (qualifiers.mutability == enhancement.Mutability.READ_ONLY && position == enhancement.Flexibility.FLEXIBLE_LOWER) {
                descriptors.ClassInfo classInfo = (descriptors.ClassInfo) classifier;
                names.UnsafeName fqName = resolve.Descriptors.fqName(classInfo);
                HashMap mutableToReadOnly = mapping.CollectionMapping.mutableToReadOnly;
                if (mutableToReadOnly.containsKey(fqName)) {
                    names.QualifiedName readOnlyName = (names.QualifiedName) mutableToReadOnly.get(resolve.Descriptors.fqName(classInfo));
                    if (readOnlyName == null) {
                        throw new IllegalArgumentException("Given class " + classInfo + " is not a mutable collection");
                    }
                    enhancedClassifier = builtins.BuiltinsLookup.forClass(classInfo).classByName(readOnlyName);
                }
            } else if (qualifiers.mutability == enhancement.Mutability.MUTABLE && position == enhancement.Flexibility.FLEXIBLE_UPPER) {
                descriptors.ClassInfo classInfo = (descriptors.ClassInfo) classifier;
                names.UnsafeName fqName = resolve.Descriptors.fqName(classInfo);
                if (mapping.CollectionMapping.readOnlyToMutable.containsKey(fqName)) {
                    enhancedClassifier = mapping.CollectionConversions.toMutable(classInfo);
                }
            }
        }
        Boolean nullable;
        boolean checkNullability = position != enhancement.Flexibility.INFLEXIBLE;
        if (checkNullability) {
            enhancement.Nullability nullability = qualifiers.nullability;
            // A null nullability maps to -1. Switch-map value 1 sets nullable to TRUE, 2 sets it
            // to FALSE, and any other value leaves it null, which keeps the original nullability.
            int ordinal = nullability == null ? -1 : enhancement.WhenMappings.$SwitchMap$enhancement$Nullability[nullability.ordinal()];
            if (ordinal != 1) {
                nullable = ordinal != 2 ? null : Boolean.FALSE;
            } else {
                nullable = Boolean.TRUE;
            }
        } else {
            nullable = null;
        }
        // When a swap happened, the argument loop uses the new class's constructor, so projections
        // are built against its parameters.
        types.Constructor constructor = enhancedClassifier != null ? enhancedClassifier.constructor() : null;
        if (constructor == null) {
            constructor = type.constructor();
        }
        com.google.android.gms.internal.play_billing.i1_2.p(constructor, "enhancedClassifier?.typeConstructor ?: constructor");
        // Arguments read their qualifiers from index + 1 onward, in order.
        int nextIndex = index + 1;
        Iterable typeArguments = type.arguments();
        List parameters = constructor.parameters();
        com.google.android.gms.internal.play_billing.i1_2.p(parameters, "typeConstructor.parameters");
        Iterable iterable = parameters;
        Iterator it = typeArguments.iterator();
        Iterator it2 = iterable.iterator();
        // Pairs arguments with parameters by position and stops at the shorter list, so extra
        // entries on either side are skipped.
        ArrayList enhancedArguments = new ArrayList(Math.min(collections.Iterables.sizeOrDefault(typeArguments), collections.Iterables.sizeOrDefault(iterable)));
        while (it.hasNext() && it2.hasNext()) {
            Object next = it.next();
            descriptors.TypeParameter parameter = (descriptors.TypeParameter) it2.next();
            types.Argument argument = (types.Argument) next;
            zu argumentResult;
            // Inside a raw type's bound while supertypes are enhanced, arguments are not visited,
            // and the result carries a count of 0.
            if (!shouldEnhance) {
                argumentResult = new zu(null, 0, 17);
            } else if (!argument.isStarProjection()) {
                argumentResult = resolveFlexible(argument.type().unwrap(), qualifiersAt, nextIndex, superTypes);
            } else if (((enhancement.Qualifiers) qualifiersAt.invoke(nextIndex)).nullability == enhancement.Nullability.FORCE_FLEXIBILITY) {
                types.UnwrappedType unwrapped = argument.type().unwrap();
                argumentResult = new zu(types.TypeFactory.flexibleType(com.google.android.gms.internal.play_billing.e0_2.u(unwrapped).withNullability(false),
                        com.google.android.gms.internal.play_billing.e0_2.E(unwrapped).withNullability(true)), 1, 17);
            } else {
                argumentResult = new zu(null, 1, 17);
            }
            // nextIndex moves past the argument just handled, so the next argument reads its own
            // qualifiers.
            nextIndex += argumentResult.F;
            types.TypeRef enhancedType = (types.TypeRef) argumentResult.G;
            // If an argument is unchanged but the class was swapped, the argument is projected
            // again against the new parameter, or a star projection is made for it; a null entry
            // means the original argument is kept.
            if (enhancedType == null) {
                if (enhancedClassifier != null && !argument.isStarProjection()) {
                    types.TypeRef argumentType = argument.type();
                    com.google.android.gms.internal.play_billing.i1_2.p(argumentType, "arg.type");
                    projection = ProjectionFactory.create(argumentType, argument.kind(), parameter);
                } else {
                    projection = enhancedClassifier != null ? types.StarProjections.forParameter(parameter) : null;
                }
            } else {
                projection = ProjectionFactory.create(enhancedType, argument.kind(), parameter);
            }
            enhancedArguments.add(projection);
        }
        // Example: for Map<K, List<V>> at index 0, where each leaf counts 1, K reads index 1, List
        // reads 2 and V reads 3, so nextIndex ends at 4 and the count is 4.
        int subtreeSize = nextIndex - index;
        enhanced:
        {
            // If the classifier, the nullability and every argument are unchanged, a null type
            // tells the caller to keep the original, and the number of indices used is still
            // reported.
            if (enhancedClassifier == null && nullable == null) {
                if (!enhancedArguments.isEmpty()) {
                    Iterator it3 = enhancedArguments.iterator();
                    while (it3.hasNext()) {
                        if (((types.Argument) it3.next()) != null) {
                            break enhanced;
                        }
                    }
                }
                return new results.TypeResult(null, subtreeSize, false);
            }
        }
        // The original annotations are joined with a mutability marker when the classifier changed
        // and a nullability marker when nullability was decided; a single present set is used as
        // is, and several become a composite.
        annotations.Annotations[] annotationSets = new annotations.Annotations[3];
        annotationSets[0] = type.annotations();
        annotationSets[1] = enhancedClassifier == null ? null : enhancement.EnhancedMarkers.mutabilityAnnotations;
        annotationSets[2] = nullable != null ? enhancement.EnhancedMarkers.nullabilityAnnotations : null;
        ArrayList presentAnnotations = collections.ArrayUtils.nonNulls(annotationSets);
        int size = presentAnnotations.size();
        if (size != 0) {
            annotations.Annotations combined;
            if (size == 1) {
                combined = (annotations.Annotations) collections.ListUtils.single(presentAnnotations);
            } else {
                combined = new annotations.CompositeAnnotations(1, collections.ListUtils.copyOf(presentAnnotations));
            }
            types.Attributes typeAttributes = typeattrs.AttributeFactory.fromAnnotations(combined);
            Iterable originalArguments = type.arguments();
            Iterator it4 = enhancedArguments.iterator();
            Iterator it5 = originalArguments.iterator();
            ArrayList mergedArguments = new ArrayList(Math.min(collections.Iterables.sizeOrDefault(enhancedArguments), collections.Iterables.sizeOrDefault(originalArguments)));
            // Each non-null enhanced argument replaces the original in the same position; a null
            // entry keeps the original argument.
            while (it4.hasNext() && it5.hasNext()) {
                Object next2 = it4.next();
                types.Argument original = (types.Argument) it5.next();
                if (((types.Argument) next2) != null) {
                    original = (types.Argument) next2;
                }
                mergedArguments.add(original);
            }
            // When no nullability was decided, the original type's nullability is kept.
            types.Request enhancedType = types.TypeFactory.simpleType(typeAttributes, constructor, mergedArguments, nullable != null ? nullable.booleanValue() : type.isNullable());
            if (qualifiers.definitelyNotNull) {
                ((settings.ResolverSettings) this.target).getClass();
                enhancedType = new enhancement.NotNullWrapper(enhancedType);
            }
            // forWarning is true only when nullability changed and the qualifiers are marked for
            // warnings; resolveFlexible then attaches the result to the original type instead of
            // replacing it.
            return new results.TypeResult(enhancedType, subtreeSize, nullable != null && qualifiers.forWarning);
        }
        // Reached when all three annotation sets are null.
        throw new IllegalStateException("At least one Annotations object expected".toString());
    }

    /**
     * Handles a type by its shape: error types are not enhanced, flexible types have both bounds
     * enhanced from the same starting index, and simple types are enhanced as inflexible. The
     * count comes from the lower bound, because both bounds cover the same range of qualifiers.
     */
    public zu resolveFlexible(types.UnwrappedType type, app.dispatch3.SwitchLambda qualifiersAt, int index, boolean superTypes) {
        boolean isError = errors.ErrorTypes.isError(type);
        types.UnwrappedType enhanced = null;
        if (isError) {
            return new zu(null, 1, 17);
        }
        zu result;
        if (type instanceof types.FlexibleType) {
            boolean rawBound = type instanceof rawtypes.RawType;
            types.FlexibleType flexibleType = (types.FlexibleType) type;
            enhancement.Flexibility lowerPosition = enhancement.Flexibility.FLEXIBLE_LOWER;
            // Both bounds start at the same index because they describe the same written type.
            results.TypeResult lowerResult = resolveType(flexibleType.lower, qualifiersAt, index, lowerPosition, rawBound, superTypes);
            enhancement.Flexibility upperPosition = enhancement.Flexibility.FLEXIBLE_UPPER;
            results.TypeResult upperResult = resolveType(flexibleType.upper, qualifiersAt, index, upperPosition, rawBound, superTypes);
            types.Request lowerType = (types.Request) lowerResult.type;
            types.UnwrappedType lowerOrMerged = lowerType;
            // If neither bound changed, enhanced stays null and the caller keeps the original
            // type.
            if (lowerOrMerged != null || (types.Request) upperResult.type != null) {
                // If neither result is warning-only, a changed bound replaces the original one and
                // an unchanged bound is kept; a raw type is rebuilt as raw and any other type as
                // flexible.
                if (!lowerResult.forWarnings && !upperResult.forWarnings) {
                    types.Request upper = flexibleType.upper;
                    types.Request lower = flexibleType.lower;
                    if (rawBound) {
                        if (lowerOrMerged == null) {
                            lowerType = lower;
                            lowerOrMerged = lowerType;
                        }
                        types.Request enhancedUpper;
                        enhanced = new rawtypes.RawType(lowerType, (enhancedUpper = (types.Request) upperResult.type) != null ? enhancedUpper : upper);
                    } else {
                        if (lowerOrMerged == null) {
                            lowerType = lower;
                            lowerOrMerged = lowerType;
                        }
                        types.Request enhancedUpper = (types.Request) upperResult.type;
                        enhanced = types.TypeFactory.flexibleType(lowerType, enhancedUpper != null ? enhancedUpper : upper);
                    }
                } else {
                    // If either bound is warning-only, the enhanced bounds are merged, with the
                    // enhanced upper bound standing in for a missing lower one, and
                    // wrapEnhancement attaches the merge to the original type instead of replacing
                    // it.
                    types.Request enhancedUpper = (types.Request) upperResult.type;
                    if (enhancedUpper != null) {
                        if (lowerOrMerged == null) {
                            lowerType = enhancedUpper;
                            lowerOrMerged = lowerType;
                        }
                        lowerOrMerged = types.TypeFactory.flexibleType(lowerType, enhancedUpper);
                    } else {
                        com.google.android.gms.internal.play_billing.i1_2.n(lowerOrMerged);
                    }
                    enhanced = wrappers.TypeWrapping.wrapEnhancement(type, lowerOrMerged);
                }
            }
            result = new zu(enhanced, lowerResult.subtreeSize, 17);
        } else {
            // A type that is neither an error type nor flexible is expected to be a simple type;
            // anything else is an unhandled case.
            if (!(type instanceof types.Request)) {
                throw new common.UnexpectedCaseException(0, 0);
            }
            results.TypeResult simpleResult = resolveType((types.Request) type, qualifiersAt, index, enhancement.Flexibility.INFLEXIBLE, false, superTypes);
            // A warning-only result is attached to the original type; otherwise the enhanced type,
            // or null, is returned as it is.
            result = new zu(simpleResult.forWarnings ? wrappers.TypeWrapping.wrapEnhancement(type, (types.Request) simpleResult.type) : (types.Request) simpleResult.type, simpleResult.subtreeSize, 17);
        }
        return result;
    }

    /**
     * Copies the left, top and right insets into the holder, then calls apply(); the insets object
     * is returned unchanged.
     */
    @Override
    public insets.WindowInsetsCompat onApplyWindowInsets(View view, insets.WindowInsetsCompat windowInsetsCompat) {
        widget.InsetsHolder holder = (widget.InsetsHolder) this.target;
        holder.insetLeft = windowInsetsCompat.getInsetLeft();
        widget.InsetsHolder holder2 = (widget.InsetsHolder) this.target;
        holder2.insetTop = windowInsetsCompat.getInsetTop();
        widget.InsetsHolder holder3 = (widget.InsetsHolder) this.target;
        holder3.insetRight = windowInsetsCompat.getInsetRight();
        ((widget.InsetsHolder) this.target).apply();
        return windowInsetsCompat;
    }

    /**
     * Holds the controller's lock for the whole handling, so concurrent uncaught exceptions are
     * handled one at a time, and the crashing thread waits until the background task finishes or
     * TaskWaiter.await gives up.
     */
    public void handleUncaughtException(configuration.SettingsProvider settingsProvider, Thread thread, Throwable th) {
        crash.Controller controller = (crash.Controller) this.target;
        synchronized (controller) {
            String str = "Handling uncaught exception \"" + th + "\" from thread " + thread.getName();
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", str, null);
            }
            long currentTimeMillis = System.currentTimeMillis();
            // The task receives the crash time, the throwable, the thread and the settings
            // provider, and it runs on the controller's background worker, not on the crashing
            // thread.
            tasks.Task task = controller.backgroundWorker.submitTask(new crash.ExceptionTask(controller, currentTimeMillis, th, thread, settingsProvider));
            try {
                // Every failure, timeouts included, is only logged, so the method returns normally
                // and never rethrows.
                crash.TaskWaiter.await(task);
            } catch (TimeoutException e) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null);
            } catch (Exception e) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e);
            }
        }
    }

    /**
     * Pushes pieces onto the stack and concatenates adjacent small pieces into ropes, using the
     * MIN_LENGTHS thresholds to decide when to merge. An unbalanced rope is split, and its left
     * half is pushed before its right half, which keeps the bytes in order.
     */
    public void pushByteString(bytes.ByteString byteString) {
        if (byteString.isBalanced()) {
            int size = byteString.size();
            int[] minLengths = bytes.Rope.MIN_LENGTHS;
            int searchIndex = Arrays.binarySearch(minLengths, size);
            // Arrays.binarySearch returns -(insertion point) - 1 when size is not in the table,
            // and this converts that to k with MIN_LENGTHS[k] <= size < MIN_LENGTHS[k+1]; for
            // example, a return of -5 means insertion point 4 and k = 3.
            int i = searchIndex < 0 ? (-(searchIndex + 1)) - 1 : searchIndex;
            int i2 = minLengths[i + 1];
            // A top piece at least as long as the next threshold stays separate, so the new piece
            // is simply pushed.
            if (((Stack) this.target).isEmpty() || ((bytes.ByteString) ((Stack) this.target).peek()).size() >= i2) {
                ((Stack) this.target).push(byteString);
                return;
            }
            int i3 = minLengths[i];
            bytes.ByteString merged = (bytes.ByteString) ((Stack) this.target).pop();
            // Popped pieces come earlier in the byte sequence, so each one goes on the left of the
            // rope being built.
            while (!((Stack) this.target).isEmpty() && ((bytes.ByteString) ((Stack) this.target).peek()).size() < i3) {
                merged = new bytes.Rope((bytes.ByteString) ((Stack) this.target).pop(), merged);
            }
            bytes.Rope rope = new bytes.Rope(merged, byteString);
            // The joined rope keeps absorbing pieces below it while they are shorter than the
            // threshold above its own total length.
            while (!((Stack) this.target).isEmpty()) {
                int[] minLengths2 = bytes.Rope.MIN_LENGTHS;
                int searchIndex2 = Arrays.binarySearch(minLengths2, rope.totalLength);
                int i4 = searchIndex2 < 0 ? (-(searchIndex2 + 1)) - 1 : searchIndex2;
                int i5 = minLengths2[i4 + 1];
                if (((bytes.ByteString) ((Stack) this.target).peek()).size() >= i5) {
                    break;
                } else {
                    rope = new bytes.Rope((bytes.ByteString) ((Stack) this.target).pop(), rope);
                }
            }
            ((Stack) this.target).push(rope);
            return;
        }
        // Only ropes can be unbalanced here; any other ByteString type is rejected.
        if (!(byteString instanceof bytes.Rope)) {
            String className = String.valueOf(byteString.getClass());
            int capacity = className.length() + 49;
            String message = Rg.p(new StringBuilder(capacity), "Has a new type of ByteString been created? Found ", className);
            throw new IllegalArgumentException(message);
        }
        bytes.Rope rope2 = (bytes.Rope) byteString;
        pushByteString(rope2.left);
        pushByteString(rope2.right);
    }

    public void addItem(Object item) {
        ((ArrayList) this.target).add(item);
    }

    /**
     * null does nothing; arrays, collections, iterables and iterators are appended in order, and
     * any other value throws UnsupportedOperationException.
     */
    public void addAllValues(Object values) {
        Iterator iterator;
        if (values == null) {
            return;
        }
        if (values instanceof Object[]) {
            Object[] array = (Object[]) values;
            // Capacity is grown once for the whole array before copying; an empty array adds
            // nothing.
            if (array.length > 0) {
                ((ArrayList) this.target).ensureCapacity(((ArrayList) this.target).size() + array.length);
                Collections.addAll((ArrayList) this.target, array);
                return;
            }
            return;
        }
        if (values instanceof Collection) {
            ((ArrayList) this.target).addAll((Collection) values);
            return;
        }
        if (values instanceof Iterable) {
            iterator = ((Iterable) values).iterator();
        } else {
            if (!(values instanceof Iterator)) {
                throw new UnsupportedOperationException("Don't know how to spread " + String.valueOf(values.getClass()));
            }
            iterator = (Iterator) values;
        }
        while (iterator.hasNext()) {
            ((ArrayList) this.target).add(iterator.next());
        }
    }

    /**
     * Only the first call to setResult or setException takes effect; later calls see done and
     * return without dispatching. Dispatch happens after the lock is released, so listeners do not
     * run while it is held.
     */
    public void setException(Exception exception) {
        concurrent.Completer completer = (concurrent.Completer) this.target;
        synchronized (completer.lock) {
            if (completer.done) {
                return;
            }
            completer.done = true;
            completer.error = exception;
        }
        ((tasks.CompletionDispatcher) completer.owner).dispatch(completer);
    }

    /**
     * Follows the same once-only rule as setException, storing a result instead of an error.
     */
    public void setResult(Object result) {
        concurrent.Completer completer = (concurrent.Completer) this.target;
        synchronized (completer.lock) {
            if (completer.done) {
                return;
            }
            completer.done = true;
            completer.result = result;
        }
        ((tasks.CompletionDispatcher) completer.owner).dispatch(completer);
    }
}
