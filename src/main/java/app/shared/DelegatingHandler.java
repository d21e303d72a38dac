/*
 * One final class adapts many unrelated callback interfaces onto a single delegate object chosen
 * at construction, and each method casts target to the type it needs, so an instance built for one
 * role throws ClassCastException when used in another. Some constructors fix the role: 26 for a
 * Context, 10 for a new OverScroller, and 12 for a big-endian ByteBuffer that readUnsignedInt and
 * skipBytes then walk. fromString builds kind 24 around a ConsentState. Only the two menu dispatch
 * methods read kind. Both fields are final, so instances hold no mutable state; state such as the
 * pending-callback handler lives in the targets.
 */
package app.shared;

import activity.OverlayTracker;

import adconfig.AdConfig;

import adload.AdKind;
import adload.BannerRequest;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.OverScroller;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.profileinstaller.ProfileInstallReceiver;

import api.ApiFailure;

import app.ui.controls.ActionMenuListener;
import app.ui.controls.MenuClickListener;
import app.ui.controls.MenuHoverListener;
import app.ui.controls.OverflowPresenter;
import app.ui.controls.ToolbarMenuListener;

import appset.AppSetIdClient;

import builders.ConfigBuilder;

import checks.Checks;

import clock.Clock;

import collection.SmallMap;

import com.android.billingclient.api.ProxyBillingActivity;
import com.google.android.gms.internal.ads.D8;
import com.google.android.gms.internal.ads.Je;
import com.google.android.gms.internal.ads.Qc;
import com.google.android.gms.internal.ads.Wy;
import com.google.android.gms.internal.ads.d8;
import com.google.android.gms.internal.ads.oy;
import com.google.android.gms.internal.measurement.S1_2;
import com.google.android.gms.internal.play_billing.r_2;
import com.google.android.material.appbar.AppBarLayout;

import common.ConnectionOutcome;

import connection.ConnectionHandler;

import contracts.ResultContract;

import core.AdLoadTask;
import core.InsetsSnapshot;
import core.PasswordToggleOwner;
import core.ViewState;
import core.ViewSupport;

import fonts.FontInfo;

import fragments.MenuProviderEntry;

import graphics.FontStyleReader;

import inject.ValueProvider;

import listeners.ConnectionFailedListener;

import measurement.ConsentState;
import measurement.ConsentStates;
import measurement.EventListener;
import measurement.MeasurementLog;
import measurement.MeasurementPlugin;
import measurement.MeasurementRuntime;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import menu.AccountPickerMode;
import menu.DeferredTask;
import menu.MenuCallback;
import menu.MenuItemModel;
import menu.MenuModel;
import menu.WidgetData;

import objects.ObjectUtils;

import owners.EditTextOwner;

import priority.Priority;

import reporting.Reporter;

import results.ResultCallback;
import results.ResultData;

import scheduling.Flag;
import scheduling.SchedulerConfig;

import support.AccountsFetchContinuation;
import support.ConfigValueBuilder;
import support.ToolbarCallbackWrapper;

import tasks.TaskContinuation;
import tasks.TaskHandle;
import tasks.TaskState;

import transport.EventClient;

public final class DelegatingHandler implements MenuHoverListener, ActionMenuListener, MenuCallback, FontStyleReader, EditTextOwner, ResultCallback, Reporter, oy, ConnectionFailedListener, TaskContinuation, EventListener, PasswordToggleOwner {
    /**
     * Role tag set once; read only by dispatchMenuItemSelected and dispatchMenuChange, where 5
     * means an ActionMenuView target and any other value a Toolbar target.
     */
    public final int kind;
    // Delegate object; its type depends on kind.
    public final Object target;

    /**
     * Nothing checks that target matches kind; a mismatch shows up only as a ClassCastException in
     * whichever method casts it.
     */
    public DelegatingHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * getLogger casts target to Context, so it needs an instance whose target is a Context, such
     * as one built here.
     */
    public DelegatingHandler(Context context) {
        this.kind = 26;
        this.target = context;
        Checks.checkNotNull(context);
    }

    /**
     * The int argument is ignored; it only separates this overload from the plain Context
     * constructor.
     */
    public DelegatingHandler(Context context, int unused) {
        this.kind = 10;
        this.target = new OverScroller(context);
    }

    /**
     * order() changes the caller's buffer itself, because the same object is stored, so
     * readUnsignedInt reads the most significant byte first.
     */
    public DelegatingHandler(ByteBuffer byteBuffer) {
        this.kind = 12;
        this.target = byteBuffer;
        byteBuffer.order(ByteOrder.BIG_ENDIAN);
    }

    /**
     * d8.a(context) always runs first; only when D8.j.l() and the K9 flag are both true is the
     * load handed to Je.b.execute as an AdLoadTask, returning at once, otherwise a Qc built from
     * request.payload runs p(callback) directly.
     */
    public static void loadBannerAd(Context context, BannerRequest request, ResultContract callback) {
        AdKind adKind = AdKind.BANNER;
        d8.a(context);
        if (((Boolean) D8.j.l()).booleanValue()) {
            if (((Boolean) AdConfig.instance.flagReader.read(d8.K9)).booleanValue()) {
                Je.b.execute(new AdLoadTask(context, adKind, request, null, callback, 2));
                return;
            }
        }
        new Qc(context, adKind, request.payload, null, 0).p(callback);
    }

    /**
     * Only a string of exactly one character goes to ConsentStates.fromCode; null, empty or longer
     * input such as "ab" yields UNINITIALIZED.
     */
    public static DelegatingHandler fromString(String item) {
        ConsentState state;
        if (TextUtils.isEmpty(item) || item.length() > 1) {
            state = ConsentState.UNINITIALIZED;
        } else {
            char code = item.charAt(0);
            state = ConsentStates.fromCode(code);
        }
        return new DelegatingHandler(24, state);
    }

    /**
     * getInt is signed and advances four bytes; masking with 4294967295L (0xFFFFFFFF) drops sign
     * extension, so bytes FF FF FF FF give 4294967295 instead of -1.
     */
    public final long readUnsignedInt() {
        return ((ByteBuffer) this.target).getInt() & 4294967295L;
    }

    /**
     * A null or empty appId is reported to the error channel when the runtime exists and silently
     * dropped otherwise; a valid event is posted as DeferredTask 14 to the plugin's scheduler, so
     * it is handled later on that scheduler.
     */
    @Override
    public final void logEvent(String appId, String eventName, Bundle bundle) {
        if (TextUtils.isEmpty(appId)) {
            MeasurementPlugin plugin = (MeasurementPlugin) this.target;
            MeasurementRuntime runtime = plugin.runtime;
            if (runtime != null) {
                MeasurementLog log = runtime.log;
                MeasurementRuntime.checkInitialized(log);
                log.errorChannel.log(eventName, "AppId not known when logging event");
                return;
            }
            return;
        }
        ((MeasurementPlugin) this.target).getScheduler().post(new DeferredTask(this, appId, eventName, bundle, 14));
    }

    @Override
    public final void scheduleDispatch(final MenuModel menuModel, MenuItemModel item) {
        ((WidgetData) this.target).handler.removeCallbacksAndMessages(null);
        int size = ((WidgetData) this.target).showingMenus.size();
        AccountPickerMode accountPickerMode = null;
        int i = 0;
        // Linear search by reference (==), not equals; i ends at -1 when no showing entry holds
        // this menuModel, and then nothing is posted.
        while (true) {
            if (i >= size) {
                i = -1;
                break;
            } else if (menuModel == ((AccountPickerMode) ((WidgetData) this.target).showingMenus.get(i)).menu) {
                break;
            } else {
                i++;
            }
        }
        if (i == -1) {
            return;
        }
        // With three showing menus and a match at index 1, nextMode is entry 2; a match at the
        // last index leaves nextMode null.
        int nextIndex = i + 1;
        if (nextIndex < ((WidgetData) this.target).showingMenus.size()) {
            accountPickerMode = (AccountPickerMode) ((WidgetData) this.target).showingMenus.get(nextIndex);
        }
        final AccountPickerMode nextMode = accountPickerMode;
        ((WidgetData) this.target).handler.postAtTime(new DeferredTask(this, nextMode, item, menuModel, 0), menuModel, SystemClock.uptimeMillis() + 200);
    }

    /**
     * Moves the position without reading; a negative count moves it back, and Buffer.position
     * throws IllegalArgumentException if the result leaves 0..limit.
     */
    public final void skipBytes(int count) {
        ByteBuffer byteBuffer = (ByteBuffer) this.target;
        ((Buffer) byteBuffer).position(byteBuffer.position() + count);
    }

    /**
     * Elapsed time is wall-clock now minus startMillis: a start of 1000 read at 1250 records 250
     * with the given code.
     */
    @Override
    public final void reportDuration(long startMillis, int code) {
        ((EventClient) this.target).store.recordDuration(System.currentTimeMillis() - startMillis, code);
    }

    /**
     * For kind 5 the ActionMenuView's h0 listener decides, returning false when it is null; for
     * any other kind the Toolbar's v0 callback decides, also false when null.
     */
    @Override
    public final boolean dispatchMenuItemSelected(MenuModel menuModel, MenuItem menuItem) {
        int i = this.kind;
        boolean z = false;
        switch (i) {
            case 5:
                MenuClickListener clickListener = ((ActionMenuView) this.target).h0;
                if (clickListener != null) {
                    ToolbarClickBridge bridge = (ToolbarClickBridge) clickListener;
                    // n0 gets the item first; only if it declines is the p0 wrapper's window
                    // callback asked with feature id 0, and true means one of them consumed it.
                    if (!((Toolbar) bridge.toolbar).n0.onMenuItemSelected(menuItem)) {
                        ToolbarMenuListener menuListener = ((Toolbar) bridge.toolbar).p0;
                        if (menuListener != null) {
                            if (!((AccountsFetchContinuation) ((ToolbarCallbackWrapper) menuListener).owner).windowCallback.onMenuItemSelected(0, menuItem)) {
                                return false;
                            }
                        } else {
                            return false;
                        }
                    }
                    z = true;
                }
                return z;
            default:
                MenuCallback callback = ((Toolbar) this.target).v0;
                return callback != null && callback.dispatchMenuItemSelected(menuModel, menuItem);
        }
    }

    /**
     * Builds a SchedulerConfig from the provider's clock with one entry per configured priority;
     * any Priority constant left without a put below makes the size check throw
     * IllegalStateException.
     */
    @Override
    public final Object get() {
        Clock clock = (Clock) ((ValueProvider) this.target).get();
        ConfigBuilder configBuilder = new ConfigBuilder(7);
        Priority defaultPriority = Priority.DEFAULT;
        ConfigValueBuilder defaultBuilder = new ConfigValueBuilder(14);
        Set emptySet = Collections.emptySet();
        if (emptySet != null) {
            defaultBuilder.flags = emptySet;
            // 30000 ms is 30 s for DEFAULT; every maxDelay here is 86400000 ms, which is 24 h.
            defaultBuilder.delay = 30000L;
            defaultBuilder.maxDelay = 86400000L;
            ((Map) configBuilder.configs).put(defaultPriority, defaultBuilder.build());
            Priority highestPriority = Priority.HIGHEST;
            ConfigValueBuilder highestBuilder = new ConfigValueBuilder(14);
            Set emptySet2 = Collections.emptySet();
            if (emptySet2 != null) {
                highestBuilder.flags = emptySet2;
                // HIGHEST waits 1000 ms, VERY_LOW a full 86400000 ms.
                highestBuilder.delay = 1000L;
                highestBuilder.maxDelay = 86400000L;
                ((Map) configBuilder.configs).put(highestPriority, highestBuilder.build());
                Priority veryLowPriority = Priority.VERY_LOW;
                ConfigValueBuilder veryLowBuilder = new ConfigValueBuilder(14);
                Set emptySet3 = Collections.emptySet();
                if (emptySet3 != null) {
                    veryLowBuilder.flags = emptySet3;
                    veryLowBuilder.delay = 86400000L;
                    veryLowBuilder.maxDelay = 86400000L;
                    // VERY_LOW's empty flag set is replaced by an unmodifiable one-element set
                    // holding DEVICE_IDLE.
                    Set unmodifiableSet = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(new Flag[]{Flag.DEVICE_IDLE})));
                    if (unmodifiableSet != null) {
                        veryLowBuilder.flags = unmodifiableSet;
                        ((Map) configBuilder.configs).put(veryLowPriority, veryLowBuilder.build());
                        configBuilder.clock = clock;
                        if (clock != null) {
                            if (((Map) configBuilder.configs).keySet().size() >= Priority.values().length) {
                                Map configs = (Map) configBuilder.configs;
                                // The builder gets a fresh map before returning, so the returned
                                // config keeps the filled map and the builder no longer refers to
                                // it.
                                configBuilder.configs = new HashMap<>();
                                return new SchedulerConfig((Clock) configBuilder.clock, configs);
                            }
                            throw new IllegalStateException("Not all priorities have been configured");
                        }
                        throw new NullPointerException("missing required property: clock");
                    }
                    throw new NullPointerException("Null flags");
                }
                throw new NullPointerException("Null flags");
            }
            throw new NullPointerException("Null flags");
        }
        throw new NullPointerException("Null flags");
    }

    /**
     * Ignores target and reads only the FontInfo argument, as isEnabled does with italic.
     */
    @Override
    public final int getCode(Object obj) {
        return ((FontInfo) obj).weight;
    }

    /**
     * Same elapsed-time rule as reportDuration, but the argument order differs: code first, then
     * elapsed ms, two nulls, then label.
     */
    @Override
    public final void reportEvent(long startMillis, String label, int code) {
        ((EventClient) this.target).store.recordEvent(code, System.currentTimeMillis() - startMillis, null, null, label);
    }

    /**
     * The billing response code comes from r_2.b on the result intent; it is forwarded with the
     * intent's extras (null when there is no intent) to receiver c0 when one is set.
     */
    @Override
    public final void handleResult(Object obj) {
        ProxyBillingActivity proxyBillingActivity = (ProxyBillingActivity) this.target;
        ResultData result = (ResultData) obj;
        Intent intent = result.data;
        int responseCode = r_2.b(intent, "ProxyBillingActivity").a;
        ResultReceiver resultReceiver = proxyBillingActivity.c0;
        if (resultReceiver != null) {
            resultReceiver.send(responseCode, intent == null ? null : intent.getExtras());
        }
        int resultCode = result.resultCode;
        // Logs unless the activity result is -1 (Activity.RESULT_OK) and the response code is 0.
        if (resultCode != -1 || responseCode != 0) {
            r_2.e("ProxyBillingActivity",
                    "External offer dialog finished with resultCode: " + resultCode + " and billing's responseCode: " + responseCode);
        }
        // finish runs on every path, even with no receiver, so the proxy activity closes after any
        // result.
        proxyBillingActivity.finish();
    }

    /**
     * Kind 5 only forwards to the ActionMenuView's c0 callback; a Toolbar target also notifies its
     * menu providers before forwarding to v0.
     */
    @Override
    public final void dispatchMenuChange(MenuModel menuModel) {
        switch (this.kind) {
            case 5:
                MenuCallback menuCallback = ((ActionMenuView) this.target).c0;
                if (menuCallback != null) {
                    menuCallback.dispatchMenuChange(menuModel);
                    return;
                }
                return;
            default:
                OverflowPresenter presenter = ((Toolbar) this.target).E.a0;
                // Providers hear onMenuClosed only when no overflow presenter exists or its
                // overflow is not showing; CopyOnWriteArrayList iterates a snapshot, so providers
                // changed during callbacks do not disturb the loop.
                if (presenter == null || !presenter.isOverflowShowing()) {
                    for (MenuProviderEntry entry : (CopyOnWriteArrayList<MenuProviderEntry>) ((Toolbar) this.target).n0.providers) {
                        entry.host.onMenuClosed();
                    }
                }
                MenuCallback toolbarCallback = ((Toolbar) this.target).v0;
                if (toolbarCallback != null) {
                    toolbarCallback.dispatchMenuChange(menuModel);
                    return;
                }
                return;
        }
    }

    /**
     * Successful or canceled tasks pass through unchanged; a failed task is rewritten only for an
     * ApiFailure with one of the listed status codes, and any other exception or code returns the
     * original task.
     */
    @Override
    public final Object resolveAppSetId(TaskHandle task) {
        AppSetIdClient client = (AppSetIdClient) this.target;
        if (!task.isSuccessful() && !((TaskState) task).canceled) {
            Exception exception = task.getException();
            if (exception instanceof ApiFailure) {
                int code = ((ApiFailure) exception).status.statusCode;
                // For these four codes the failure is replaced by whatever
                // client.fallback.getAppSetIdInfo() returns.
                if (code == 43001 || code == 43002 || code == 43003 || code == 17) {
                    return client.fallback.getAppSetIdInfo();
                }
                // Codes 43000 and 15 become a new failed TaskState carrying a fixed message
                // instead of the original exception.
                if (code == 43000) {
                    TaskState failed = new TaskState();
                    failed.setException(new Exception("Failed to get app set ID due to an internal error. Please try again later."));
                    return failed;
                }
                if (code == 15) {
                    TaskState failed = new TaskState();
                    failed.setException(new Exception("The operation to get app set ID timed out. Please try again later."));
                    return failed;
                }
                return task;
            }
            return task;
        }
        return task;
    }

    @Override
    public final boolean isEnabled(Object obj) {
        return ((FontInfo) obj).italic;
    }

    @Override
    public final void attachListener(ConnectionOutcome outcome) {
        ((ConnectionHandler) this.target).attachListener(outcome);
    }

    @Override
    public final InsetsSnapshot applyWindowInsets(View view, InsetsSnapshot insets) {
        AppBarLayout appBarLayout = (AppBarLayout) this.target;
        WeakHashMap registry = ViewState.registry;
        // Insets are stored only when the layout fits system windows, otherwise null; when the
        // stored value already equals the new one, nothing is redrawn or laid out again.
        InsetsSnapshot newInsets = ViewSupport.fitsSystemWindows(appBarLayout) ? insets : null;
        if (!ObjectUtils.equal(appBarLayout.K, newInsets)) {
            appBarLayout.K = newInsets;
            // The view draws only when b0 is set and the top inset is positive.
            appBarLayout.setWillNotDraw(!(appBarLayout.b0 != null && appBarLayout.getTopInset() > 0));
            appBarLayout.requestLayout();
        }
        // The incoming insets are returned unmodified rather than consumed.
        return insets;
    }

    @Override
    public final void logCompressedProfile() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public final void onProfileResult(int resultCode, Object data) {
        String str = "";
        // Code 9 and any unlisted code keep the empty label, so an empty message is logged.
        switch (resultCode) {
            case 1:
                str = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                str = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                str = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                str = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                str = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                str = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                str = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                str = "RESULT_PARSE_EXCEPTION";
                break;
            case 9:
            default:
                break;
            case 10:
                str = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                str = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
        }
        // Codes 6, 7 and 8 log at error level with data cast to Throwable, so for them data must
        // be a Throwable or null; every code then becomes the receiver's result code.
        if (resultCode != 6 && resultCode != 7 && resultCode != 8) {
            Log.d("ProfileInstaller", str);
        } else {
            Log.e("ProfileInstaller", str, (Throwable) data);
        }
        ((ProfileInstallReceiver) this.target).setResultCode(resultCode);
    }

    /**
     * Removes only callbacks posted with this menuModel as token, which are the ones
     * scheduleDispatch posted for it; menuItem is unused.
     */
    @Override
    public final void cancelDispatch(MenuModel menuModel, MenuItem menuItem) {
        ((WidgetData) this.target).handler.removeCallbacksAndMessages(menuModel);
    }

    /**
     * Reads column 0 as key and column 1 as value from S1_2.E's query on F with projection M; a
     * null cursor or zero rows give an empty map.
     */
    public final Object queryMap() {
        Cursor query;
        S1_2 s1_2 = (S1_2) this.target;
        query = s1_2.E.query(s1_2.F, S1_2.M, null, null, null);
        if (query == null) {
            return Collections.emptyMap();
        }
        try {
            int count = query.getCount();
            if (count == 0) {
                return Collections.emptyMap();
            }
            // Up to 256 rows use a SmallMap sized to count; 300 rows instead get HashMap(300,
            // 1.0f), whose capacity rounds up to 512 with threshold 512, so filling it never
            // resizes.
            Map map = count <= 256 ? new SmallMap(count) : new HashMap(count, 1.0f);
            while (query.moveToNext()) {
                map.put(query.getString(0), query.getString(1));
            }
            return map;
        } finally {
            query.close();
        }
    }

    /**
     * A non-empty token from wy.b is stored unless the V9 flag is true; then wy.a selects the
     * event, dispatched with an empty map except on failure.
     */
    public final void handleOverlayEvent(Wy wy) {
        OverlayTracker tracker = (OverlayTracker) this.target;
        String token = wy.b;
        if (!TextUtils.isEmpty(token)) {
            if (!((Boolean) AdConfig.instance.flagReader.read(d8.V9)).booleanValue()) {
                tracker.token = token;
            }
        }
        int code = wy.a;
        HashMap hashMap = new HashMap();
        // 8157 resets tracker state after the token step, so it always ends with a null token even
        // if one was just stored.
        if (code == 8157) {
            tracker.token = null;
            tracker.callback = null;
            tracker.showing = false;
        } else if (code != 8160 && code != 8161 && code != 8162) {
            switch (code) {
                case 8152:
                    tracker.dispatch("onLMDOverlayOpened", hashMap);
                    return;
                case 8153:
                    tracker.dispatch("onLMDOverlayClicked", hashMap);
                    return;
                case 8154:
                default:
                    return;
                case 8155:
                    tracker.dispatch("onLMDOverlayClose", hashMap);
                    return;
            }
        } else {
            // 8160, 8161 and 8162 put the code as text under "error", e.g. "8161"; 8154 and
            // unlisted codes dispatch nothing.
            hashMap.put("error", String.valueOf(code));
            tracker.dispatch("onLMDOverlayFailedToOpen", hashMap);
        }
    }

    public final MeasurementLog getLogger() {
        // The runtime comes from getInstance with the Context target and two nulls, and
        // checkInitialized runs on its log before it is returned.
        MeasurementLog log = MeasurementRuntime.getInstance((Context) this.target, null, null).log;
        MeasurementRuntime.checkInitialized(log);
        return log;
    }
}
