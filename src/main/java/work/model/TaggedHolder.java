/*
 * Packs many unrelated roles into one class: the kind chosen at construction decides what the
 * untyped slots first and second hold, and each method casts them to the types its role needs.
 * Roles include querying the dependency table, applying asset pack session bundles to a
 * SessionManager, fitting a bottom sheet view to window insets, wiring emoji handling into an
 * EditText, registering function signature keys, and dispatching HTTP results. No method except
 * toString looks at kind, so calling a method on a holder built for another role fails on its
 * casts.
 */
package work.model;

import assetpack.ChunkState;
import assetpack.DataSourceCallback;
import assetpack.PackProgressTracker;
import assetpack.PackService;
import assetpack.PackSessionException;
import assetpack.PackState;
import assetpack.SessionManager;
import assetpack.SessionState;
import assetpack.SessionTask;
import assetpack.SliceState;
import assetpack.ViewFinder;

import viewcompat.WindowInsetsHolder;
import viewcompat.WindowInsetsImpl;

import net.jalvovia.ErrorUtils;
import net.jalvovia.HttpResult;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.os.Bundle;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import com.google.android.gms.internal.ads.Sa;
import com.google.android.gms.internal.measurement.C3_2;
import com.google.android.gms.internal.measurement.C_2;
import com.google.android.gms.internal.measurement.Q1_2;
import com.google.android.gms.internal.play_billing.i1_2;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.core.ChartLabelFormatter;
import app.core.MeasurementService;
import app.core.NetworkCallback;

import collections.CollectionJoins;
import collections.CollectionSizes;

import textinput.ConscryptHelper;

import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import db.Database;
import db.SqlQuery;

/**
 * kind never changes after construction, while first and second stay public and mutable.
 */
public final class TaggedHolder implements inject.InstanceFactory, C_2, NetworkCallback, viewcompat.InsetsListener, DataSourceCallback, tasks.TaskContinuation {
    public final int kind;
    public Object first;
    public Object second;

    /**
     * Slots by kind: 9 puts Boolean.FALSE in first; 10 makes two TreeMaps; 16 makes a
     * ConcurrentHashMap (capacity 16, load factor 0.75, concurrency level 10) and a
     * ReferenceQueue; 18 makes two AtomicIntegers at 0; any other kind leaves both null.
     */
    public TaggedHolder(int kind) {
        this.kind = kind;
        if (kind != 9) {
            if (kind != 10) {
                if (kind != 16) {
                    if (kind != 18) {
                        return;
                    }
                    this.first = new AtomicInteger();
                    this.second = new AtomicInteger();
                    return;
                }
                this.first = new ConcurrentHashMap(16, 0.75f, 10);
                this.second = new ReferenceQueue();
                return;
            }
            this.first = new TreeMap();
            this.second = new TreeMap();
            return;
        }
        this.first = Boolean.FALSE;
    }

    /**
     * Uses the (second, first, kind) constructor, so each slot gets its own fresh Sa and the kind
     * is 8.
     */
    public static TaggedHolder createDefault() {
        return new TaggedHolder(new Sa(), new Sa(), 8);
    }

    @Override // app.core.NetworkCallback
    public final void onComplete(String name, int status, Throwable error, byte[] body, Map headers) {
        ((MeasurementService) this.second).onUploadResult(true, status, error, body);
    }

    @Override // assetpack.DataSourceCallback
    public final Object applySessionState() {
        int patchFormat;
        SessionManager manager = (SessionManager) this.first;
        Bundle bundle = (Bundle) this.second;
        manager.getClass();
        int sessionId = bundle.getInt("session_id");
        if (sessionId != 0) {
            HashMap sessions = manager.sessions;
            Integer sessionKey = Integer.valueOf(sessionId);
            if (sessions.containsKey(sessionKey)) {
                PackState packState = manager.getSession(sessionId).packState;
                int status = bundle.getInt(ChartLabelFormatter.packKey("status", packState.packName));
                String packName = packState.packName;
                // On a stale update the stored status is kept and PackService gets the callback
                // for that stored status: 4 calls onPackCompleted, 5 onSessionFailed, 6
                // onPacksCanceled, anything else only logs.
                if (ViewFinder.isStaleUpdate(packState.status, status)) {
                    Object[] logArgs = {sessionKey, Integer.valueOf(packState.status)};
                    SessionManager.logger.log(3, "Found stale update for session %s with status %d.", logArgs);
                    int previousStatus = packState.status;
                    service.ServiceSource serviceSource = manager.serviceSource;
                    if (previousStatus == 4) {
                        ((PackService) ((service.LazyServiceSource) serviceSource).get()).onPackCompleted(packName, sessionId);
                    } else if (previousStatus == 5) {
                        ((PackService) ((service.LazyServiceSource) serviceSource).get()).onSessionFailed(sessionId);
                    } else if (previousStatus == 6) {
                        ((PackService) ((service.LazyServiceSource) serviceSource).get()).onPacksCanceled(Arrays.asList(packName));
                    }
                } else {
                    packState.status = status;
                    // For statuses 4, 5 and 6 a SessionTask built with 1 goes to manager.execute
                    // and the pack's progress is reset to 0.0, while the chunk flags are left
                    // alone.
                    if (status == 5 || status == 6 || status == 4) {
                        manager.execute(new SessionTask(manager, sessionId, 1));
                        PackProgressTracker tracker = manager.progressTracker;
                        // Holding the tracker's monitor keeps this write from interleaving with
                        // other blocks synchronized on the same tracker.
                        synchronized (tracker) {
                            tracker.progressByPack.put(packName, Double.valueOf(0.0d));
                        }
                    } else {
                        // The i-th intent of a slice's chunk_intents marks the slice's i-th chunk
                        // available when both the intent and its data are non-null. Chunks are
                        // never set back to unavailable here, and the intent list must not be
                        // longer than the chunk list, or get throws.
                        List sliceList = packState.slices;
                        int size = sliceList.size();
                        for (int sliceIndex = 0; sliceIndex < size; sliceIndex++) {
                            SliceState slice = (SliceState) sliceList.get(sliceIndex);
                            List chunkIntents = bundle.getParcelableArrayList(ChartLabelFormatter.sliceKey("chunk_intents", packName, slice.sliceId));
                            if (chunkIntents != null) {
                                for (int chunkIndex = 0; chunkIndex < chunkIntents.size(); chunkIndex++) {
                                    if (chunkIntents.get(chunkIndex) != null && ((Intent) chunkIntents.get(chunkIndex)).getData() != null) {
                                        ((ChunkState) slice.chunks.get(chunkIndex)).available = true;
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                // A new session needs a non-empty pack_names list, and only its first name is
                // used.
                List<String> packNames = bundle.getStringArrayList("pack_names");
                if (packNames == null || packNames.isEmpty()) {
                    throw new PackSessionException("Session without pack received.");
                }
                String packName = packNames.get(0);
                long packVersion = bundle.getLong(ChartLabelFormatter.packKey("pack_version", packName));
                int status = bundle.getInt(ChartLabelFormatter.packKey("status", packName));
                long totalBytes = bundle.getLong(ChartLabelFormatter.packKey("total_bytes_to_download", packName));
                List<String> sliceIds = bundle.getStringArrayList(ChartLabelFormatter.packKey("slice_ids", packName));
                ArrayList slices = new ArrayList();
                // A missing slice_ids list counts as empty, giving a PackState with no slices.
                for (String sliceId : sliceIds == null ? Collections.<String>emptyList() : sliceIds) {
                    List chunkIntents = bundle.getParcelableArrayList(ChartLabelFormatter.sliceKey("chunk_intents", packName, sliceId));
                    ArrayList chunks = new ArrayList();
                    boolean available = false;
                    if (chunkIntents == null) {
                        chunkIntents = Collections.emptyList();
                    }
                    // Each intent becomes one ChunkState, available if the intent is non-null;
                    // unlike the update path, its data is not checked.
                    Iterator it = chunkIntents.iterator();
                    while (it.hasNext()) {
                        if (((Intent) it.next()) != null) {
                            available = true;
                        }
                        ChunkState chunk = new ChunkState();
                        chunk.available = available;
                        chunks.add(chunk);
                        available = false;
                    }
                    String hash = bundle.getString(ChartLabelFormatter.sliceKey("uncompressed_hash_sha256", packName, sliceId));
                    long uncompressedSize = bundle.getLong(ChartLabelFormatter.sliceKey("uncompressed_size", packName, sliceId));
                    // A non-zero patch_format wins and compression format is stored as 0; for
                    // example patch_format 3 gives SliceState(..., 0, 3), while no patch_format
                    // and compression_format 1 give SliceState(..., 1, 0).
                    patchFormat = bundle.getInt(ChartLabelFormatter.sliceKey("patch_format", packName, sliceId), 0);
                    slices.add(patchFormat != 0 ? new SliceState(sliceId, hash, uncompressedSize, chunks, 0, patchFormat) : new SliceState(sliceId, hash, uncompressedSize, chunks, bundle.getInt(ChartLabelFormatter.sliceKey("compression_format", packName, sliceId), 0), 0));
                }
                PackState packState = new PackState(packName, packVersion, status, totalBytes, slices);
                sessions.put(sessionKey, new SessionState(sessionId, bundle.getInt("app_version_code"), packState));
            }
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }

    @Override // com.google.android.gms.internal.measurement.C_2
    public final eval.Scope c(com.google.android.gms.internal.measurement.n_2 value) {
        ((eval.Scope) this.first).define((String) this.second, value);
        return (eval.Scope) this.first;
    }

    /**
     * Expects an ActionDelegate in first and an HttpCall in second; anything onFailure throws goes
     * to ErrorUtils.throwIfFatal and, if that returns, is printed rather than rethrown.
     */
    public final void reportFailure(Throwable error) {
        try {
            ((net.jalvovia.ActionDelegate) this.first).onFailure((net.jalvovia.HttpCall) this.second, error);
        } catch (Throwable nested) {
            ErrorUtils.throwIfFatal(nested);
            nested.printStackTrace();
        }
    }

    /**
     * Expects the internal class name in first and a registry in second, as set by the kind 20
     * constructor. The key is internalName, a dot, then the descriptor built from name, parameter
     * types and return type. It maps to the return and parameter qualifiers, and put replaces any
     * earlier entry under the same key.
     */
    public final void registerFunction(String name, app.function.Transformer transformer) {
        Map functions = ((androidx.lifecycle.J_2) this.second).a;
        signature.FunctionBuilder builder = new signature.FunctionBuilder(this, name);
        // Must run before the reads below, which take the builder's contents after the transformer
        // has filled it.
        transformer.transform(builder);
        String internalName = (String) this.first;
        ArrayList parameters = builder.parameters;
        ArrayList parameterTypes = new ArrayList(CollectionSizes.sizeOrDefault(parameters));
        Iterator it = parameters.iterator();
        while (it.hasNext()) {
            parameterTypes.add((String) ((tuple.Tuple) it.next()).first);
        }
        String returnType = (String) builder.returnType.first;
        String functionName = builder.name;
        i1_2.q(functionName, "name");
        i1_2.q(returnType, "ret");
        StringBuilder descriptor = new StringBuilder().append(functionName).append('(');
        descriptor.append(CollectionJoins.joinToString(parameterTypes, "", null, null, descriptors.DescriptorJoiner.INSTANCE, 30));
        descriptor.append(')');
        String parameterPart = descriptor.toString();
        if (returnType.length() > 1) {
            returnType = "L" + returnType + ";";
        }
        String jvmDescriptor = parameterPart + returnType;
        i1_2.q(internalName, "internalName");
        i1_2.q(jvmDescriptor, "jvmDescriptor");
        String key = internalName + "." + jvmDescriptor;
        signature.TypeQualifiers returnQualifiers = (signature.TypeQualifiers) builder.returnType.second;
        // Collected in parameter order, so entry i matches the i-th parameter type in the
        // descriptor.
        ArrayList parameterQualifiers = new ArrayList(CollectionSizes.sizeOrDefault(parameters));
        Iterator it2 = parameters.iterator();
        while (it2.hasNext()) {
            parameterQualifiers.add((signature.TypeQualifiers) ((tuple.Tuple) it2.next()).second);
        }
        functions.put(key, new signature.FunctionEnhancement(returnQualifiers, parameterQualifiers));
    }

    /**
     * Expects a Database in first and returns one work_spec_id per matching row, with null for a
     * null column. A null argument is bound as SQL NULL; because prerequisite_id=NULL is never
     * true, the list is empty. The finally block closes the cursor and releases the statement even
     * if reading throws.
     */
    public final ArrayList getWorkSpecIdsForPrerequisite(String prerequisiteId) {
        SqlQuery statement = SqlQuery.acquire("SELECT work_spec_id FROM dependency WHERE prerequisite_id=?", 1);
        if (prerequisiteId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(prerequisiteId, 1);
        }
        ((Database) this.first).assertNotSuspendingTransaction();
        Cursor cursor = QueryUtils.query((Database) this.first, statement, false);
        try {
            ArrayList ids = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                ids.add(cursor.isNull(0) ? null : cursor.getString(0));
            }
            return ids;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    /**
     * Expects an EmojiSupport in second; NumberKeyListener instances come back unchanged, and any
     * other listener, null included, goes to the helper's wrapKeyListener.
     */
    public final KeyListener filterKeyListener(KeyListener keyListener) {
        if (!(keyListener instanceof NumberKeyListener)) {
            return ((ConscryptHelper) ((emoji.EmojiSupport) this.second).helper).wrapKeyListener(keyListener);
        }
        return keyListener;
    }

    @Override // inject.InstanceFactory
    public final Object get() {
        Context context = (Context) ((supply.ValueSource) this.first).get();
        Object config = ((supply.ValueSource) this.second).get();
        return new storage.ContextStore(context, (storage.StoreConfig) config);
    }

    /**
     * Expects a Database in first. The query yields 1 when none of this work spec's prerequisites
     * is a workspec row with state other than 2; prerequisite ids with no workspec row are not
     * counted. For example states 2 and 2 give 1 and true, while one prerequisite in state 1 gives
     * 0 and false. An empty cursor gives false, and a null id matches no row and so gives true.
     */
    public final boolean hasNoUnfinishedPrerequisites(String workSpecId) {
        boolean result = true;
        SqlQuery statement = SqlQuery.acquire("SELECT COUNT(*)=0 FROM dependency WHERE work_spec_id=? AND prerequisite_id IN (SELECT id FROM workspec WHERE state!=2)", 1);
        if (workSpecId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(workSpecId, 1);
        }
        ((Database) this.first).assertNotSuspendingTransaction();
        boolean found = false;
        Cursor cursor = QueryUtils.query((Database) this.first, statement, false);
        try {
            if (cursor.moveToFirst()) {
                if (cursor.getInt(0) == 0) {
                    result = false;
                }
                found = result;
            }
            return found;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    public final void applyStyleAttributes(AttributeSet attributeSet, int defStyleAttr) {
        // Expects an EditText in first and an EmojiSupport in second. Index 14 of attrSetI sets
        // the helper's enabled flag, defaulting to true when absent; the TypedArray is recycled
        // even if reading throws.
        TypedArray attributes = ((EditText) this.first).getContext().obtainStyledAttributes(attributeSet, app.attrs.AttributeIds.attrSetI, defStyleAttr, 0);
        boolean enabled = true;
        try {
            if (attributes.hasValue(14)) {
                enabled = attributes.getBoolean(14, true);
            }
        } finally {
            attributes.recycle();
        }
        ((ConscryptHelper) ((emoji.EmojiSupport) this.second).helper).setEnabled(enabled);
    }

    public final InputConnection wrapInputConnection(InputConnection inputConnection, EditorInfo editorInfo) {
        emoji.EmojiSupport emojiSupport = (emoji.EmojiSupport) this.second;
        // A null connection returns null without reaching the helper; getClass only throws
        // NullPointerException if second is null.
        if (inputConnection == null) {
            emojiSupport.getClass();
            return null;
        }
        return ((ConscryptHelper) emojiSupport.helper).wrapInputConnection(inputConnection, editorInfo);
    }

    /**
     * Expects an ActionDelegate in first and an HttpCall in second. A parse failure goes to
     * reportFailure, so onResponse only ever sees a parsed result. Anything onResponse throws is
     * passed to throwIfFatal and then printed, never turned into an onFailure call.
     */
    public final void invoke(app.net.http.RawResponse rawResponse) {
        HttpResult result;
        try {
            result = ((net.jalvovia.HttpCall) this.second).parseResponse(rawResponse);
        } catch (Throwable error) {
            ErrorUtils.throwIfFatal(error);
            reportFailure(error);
            return;
        }
        try {
            ((net.jalvovia.ActionDelegate) this.first).onResponse((net.jalvovia.HttpCall) this.second, result);
        } catch (Throwable nested) {
            ErrorUtils.throwIfFatal(nested);
            nested.printStackTrace();
        }
    }

    @Override // tasks.TaskContinuation
    public final Object invokeCallable(tasks.PendingTask task) {
        try {
            return ((Callable) this.first).call();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override // viewcompat.InsetsListener
    public final WindowInsetsHolder onApplyWindowInsets(View view, WindowInsetsHolder insets) {
        support.SheetInsetsCallback callback = (support.SheetInsetsCallback) this.first;
        app.rating2.ViewBounds viewBounds = (app.rating2.ViewBounds) this.second;
        int left = viewBounds.left;
        int right = viewBounds.right;
        int bottom = viewBounds.bottom;
        callback.getClass();
        WindowInsetsImpl impl = insets.impl;
        graphics.EdgeInsets systemInsets = impl.getInsets(7);
        graphics.EdgeInsets gestureInsets = impl.getInsets(32);
        BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) callback.behavior;
        bottomSheetBehavior.w = systemInsets.top;
        boolean isRtl = i1_2.P(view);
        int paddingBottom = view.getPaddingBottom();
        int paddingLeft = view.getPaddingLeft();
        int paddingRight = view.getPaddingRight();
        // With flag o set, bottom padding is the system window bottom inset plus the stored
        // bottom, and that inset is also kept in v.
        if (bottomSheetBehavior.o) {
            int insetBottom = insets.getSystemWindowInsetBottom();
            bottomSheetBehavior.v = insetBottom;
            paddingBottom = insetBottom + bottom;
        }
        int insetLeft = systemInsets.left;
        // When i1_2.P is true the stored bounds swap sides: left 16, right 8 and inset 24 give
        // left padding 40 normally, 32 when swapped.
        if (bottomSheetBehavior.p) {
            paddingLeft = (isRtl ? right : left) + insetLeft;
        }
        int insetRight = systemInsets.right;
        if (bottomSheetBehavior.q) {
            paddingRight = (!isRtl ? right : left) + insetRight;
        }
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        boolean fitLeft = bottomSheetBehavior.s;
        int changed = 0;
        // Margins are written only when they differ, and setLayoutParams runs only if one changed,
        // so an unchanged view gets no layout request from this step.
        if (fitLeft && marginLayoutParams.leftMargin != insetLeft) {
            marginLayoutParams.leftMargin = insetLeft;
            changed = 1;
        }
        if (bottomSheetBehavior.t && marginLayoutParams.rightMargin != insetRight) {
            marginLayoutParams.rightMargin = insetRight;
            changed = 1;
        }
        if (bottomSheetBehavior.u) {
            int topMargin = marginLayoutParams.topMargin;
            int insetTop = systemInsets.top;
            if (topMargin != insetTop) {
                marginLayoutParams.topMargin = insetTop;
                changed = 1;
            }
        }
        if (changed != 0) {
            view.setLayoutParams(marginLayoutParams);
        }
        view.setPadding(paddingLeft, view.getPaddingTop(), paddingRight, paddingBottom);
        if (callback.useGestureInsets) {
            bottomSheetBehavior.m = gestureInsets.bottom;
        }
        // H runs only when flag o or useGestureInsets is set, after padding, margins and m are
        // updated.
        if (bottomSheetBehavior.o || callback.useGestureInsets) {
            bottomSheetBehavior.H();
        }
        return insets;
    }

    /**
     * Runs each entry of the first TreeMap in ascending key order against one shared wrapper of
     * context. context.current is cloned before each entry and restored from that clone when the
     * result is not a g_2 or Q1_2.A gives 2, so only that entry's changes are discarded. Entries
     * of the second map then run in key order with no snapshot or restore.
     */
    public final void evaluate(eval.Scope scope, support.EventContext context) {
        C3_2 eventWrapper = new C3_2(context);
        for (Integer key : (Set<Integer>) ((TreeMap) this.first).keySet()) {
            com.google.android.gms.internal.measurement.c_2 snapshot = (com.google.android.gms.internal.measurement.c_2) ((com.google.android.gms.internal.measurement.c_2) context.current).clone();
            com.google.android.gms.internal.measurement.n_2 result = ((com.google.android.gms.internal.measurement.o_2) ((TreeMap) this.first).get(key)).a(scope, Collections.singletonList(eventWrapper));
            int outcome;
            if (result instanceof com.google.android.gms.internal.measurement.g_2) {
                outcome = Q1_2.A(result.b());
            } else {
                outcome = -1;
            }
            if (outcome != 2 && outcome != -1) {
                continue;
            }
            context.current = snapshot;
        }
        for (Integer key : (Set<Integer>) ((TreeMap) this.second).keySet()) {
            com.google.android.gms.internal.measurement.n_2 result = ((com.google.android.gms.internal.measurement.o_2) ((TreeMap) this.second).get(key)).a(scope, Collections.singletonList(eventWrapper));
            if (result instanceof com.google.android.gms.internal.measurement.g_2) {
                Q1_2.A(result.b());
            }
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 19:
                return "Factory[type=" + ((Class) this.first).getName() + ",adapter=" + (adapters.DeltaCalculator) this.second + "]";
            default:
                return super.toString();
        }
    }

    /**
     * Kind 2 with two int values at positions 0.0 and 1.0; the next constructor adds a middle
     * value at 0.5.
     */
    public TaggedHolder(int start, int end) {
        this.kind = 2;
        this.first = new int[]{start, end};
        this.second = new float[]{0.0f, 1.0f};
    }

    public TaggedHolder(int start, int center, int end) {
        this.kind = 2;
        this.first = new int[]{start, center, end};
        this.second = new float[]{0.0f, 0.5f, 1.0f};
    }

    /**
     * Kind 9 copying both slots from configValues; getClass throws NullPointerException when
     * configValues is null.
     */
    public TaggedHolder(config.ConfigValues configValues) {
        this.kind = 9;
        this.first = Boolean.FALSE;
        config.ConfigValues defaults = config.ConfigValues.DEFAULT;
        configValues.getClass();
        this.first = configValues.first;
        this.second = configValues.second;
    }

    /**
     * Kind 3 holding an Animator in second; the Animation constructor below fills first instead,
     * leaving the other slot null.
     */
    public TaggedHolder(Animator animator) {
        this.kind = 3;
        this.first = null;
        this.second = animator;
    }

    public TaggedHolder(Animation animation) {
        this.kind = 3;
        this.first = animation;
        this.second = null;
    }

    /**
     * Kind 1: the EditText stays in first and a new EmojiSupport goes in second, with
     * maxEmojiCount Integer.MAX_VALUE, replaceStrategy 0 and a helper on the same EditText.
     */
    public TaggedHolder(EditText editText) {
        this.kind = 1;
        this.first = editText;
        emoji.EmojiSupport emojiSupport = new emoji.EmojiSupport();
        emojiSupport.maxEmojiCount = Integer.MAX_VALUE;
        emojiSupport.replaceStrategy = 0;
        util.EntryWriter.checkNotNull(editText, "editText cannot be null");
        emojiSupport.helper = new emoji.EditTextEmojiImpl(editText);
        this.second = emojiSupport;
    }

    /**
     * Kind 20 for registerFunction: className becomes the internal name in first.
     */
    public TaggedHolder(androidx.lifecycle.J_2 registry, String className) {
        this.kind = 20;
        i1_2.q(className, "className");
        this.second = registry;
        this.first = className;
    }

    public TaggedHolder(Object value) {
        this.kind = 21;
        this.first = value;
        this.second = Thread.currentThread();
    }

    /**
     * Arguments in (first, kind, second) order; the next constructor takes (second, first, kind),
     * so the chosen overload decides which slot gets which value.
     */
    public TaggedHolder(Object firstValue, int kind, Object secondValue) {
        this.kind = kind;
        this.first = firstValue;
        this.second = secondValue;
    }

    public TaggedHolder(Object secondValue, Object firstValue, int kind) {
        this.kind = kind;
        this.second = secondValue;
        this.first = firstValue;
    }

    /**
     * Kind 2 from parallel lists; positions needs at least as many entries as colors, and a null
     * element throws on unboxing.
     */
    public TaggedHolder(ArrayList colors, ArrayList positions) {
        this.kind = 2;
        int size = colors.size();
        this.first = new int[size];
        this.second = new float[size];
        for (int i = 0; i < size; i++) {
            ((int[]) this.first)[i] = ((Integer) colors.get(i)).intValue();
            ((float[]) this.second)[i] = ((Float) positions.get(i)).floatValue();
        }
    }

    /**
     * Kind 4 pairs the database with an empty set that compares members by identity, so equal but
     * distinct objects both fit. Any other kind pairs it with an InsertAdapter built from this
     * holder.
     */
    public TaggedHolder(Database database, int kind) {
        this.kind = kind;
        if (kind != 4) {
            this.first = database;
            this.second = new InsertAdapter(this, database, 0);
            return;
        }
        i1_2.q(database, "database");
        this.first = database;
        Set newSetFromMap = Collections.newSetFromMap(new IdentityHashMap());
        i1_2.p(newSetFromMap, "newSetFromMap(IdentityHashMap())");
        this.second = newSetFromMap;
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast does nothing at run time because T erases to Throwable, and callers get T
        // inferred as RuntimeException, so no checked exception has to be declared.
        throw (T) thrown;
    }
}
