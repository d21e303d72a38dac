/*
 * Holds one untyped state object and runs the behaviour chosen by the integer kind that is fixed
 * at construction. Each interface method casts state to the type its kind expects, so a holder
 * built with another kind or state makes that cast throw. The int constructor picks a default
 * state for the kind: a concurrent map, a list, an enum map, a set, or nothing. Other constructors
 * store a supplied object or build inset and URI holders. Beyond the callbacks, the class keeps
 * per-type consent sources with a compact string form, creates typefaces with closest-style
 * matching, and wires a provider graph from an Application.
 */
package app.tagged;

import activity.ActivityResultListener;
import activity.ResultEnvelope;

import adapters.FontScoreAdapter;

import adlogs.AppLogs;

import adsettings.AdSettings;

import android.app.Application;
import android.content.ClipDescription;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.ResultReceiver;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowInsetsController;

import appset.AppSetCallback;
import appset.AppSetConnection;
import appset.AppSetConstants;
import appset.AppSetStub;

import bars.FunctionHolder;
import bars.PanelHost;
import bars.WrapperFactory;

import client.EventBridge;
import client.EventChannel;
import client.EventMeta;
import client.EventService;
import client.EventSink;

import clock.DefaultClock;

import com.android.billingclient.api.ProxyBillingActivity;
import com.google.android.gms.internal.ads.Pe;
import com.google.android.gms.internal.ads.SB;
import com.google.android.gms.internal.ads.d8;
import com.google.android.gms.internal.ads.lw;
import com.google.android.gms.internal.play_billing.r_2;

import connection.ConnectionStatus;

import content.UriHolder;

import enums.EnumOrdinals;

import events.InteractionListener;

import files.FileListMerger;

import fontprovider.FontInfo;

import fontres.FontEntry;
import fontres.FontFamily;

import forwarding.ResultForwarder;

import fragments.FragmentActivityHost;
import fragments.FragmentCoordinator;
import fragments.FragmentHost;
import fragments.FragmentRecord;

import holders.ResourceHolder;

import inject.ContextHolder;

import insets.InsetsApi30;
import insets.InsetsBase;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import measurement.ClientSession;
import measurement.ConsentListener;
import measurement.ConsentType;
import measurement.LogMapping;
import measurement.LogSink;
import measurement.LogSinks;
import measurement.LoggerHost;
import measurement.ServiceHost;
import measurement.WidgetData;

import menus.ActionMenu;
import menus.MenuCallback;
import menus.MenuNode;
import menus.PanelListener;

import parcels.ViewFinder;

import remote.ActionDelegate;
import remote.ConnectionRelay;

import reporting.SignalEvents;

import results.ResultData;

import runtime.ApplicationProvider;
import runtime.ComponentProvider;
import runtime.ComponentRoot;
import runtime.ConfigProvider;
import runtime.ContextProvider;
import runtime.DefaultEntry;
import runtime.DefaultHolder;
import runtime.DefaultProviders;
import runtime.DelegateProvider;
import runtime.LazyProvider;
import runtime.ProviderHandle;
import runtime.Providers;
import runtime.SessionProvider;
import runtime.ValueWrapper;
import runtime.ViewProvider;

import app.session.SessionComponents;

import signals.SignalGenerator;

import store.FragmentStore;

import tasks.AppSetRequest;

import typeface.ScoreFunction;
import typeface.TypefaceCompat;

import widgets.ListCallback;
import widgets.PresenterState;

public class TaggedHolder implements MenuCallback, PanelListener, ListCallback, ActivityResultListener, SB, EventSink, EventBridge, ActionDelegate, InteractionListener, SessionProvider, ConsentListener {
    /**
     * Static slot for a shared holder; volatile so a write made on one thread is seen by readers
     * on other threads without locking.
     */
    public static volatile TaggedHolder instance;
    /**
     * Final selector for every switch below. State, by contrast, stays mutable: e() replaces it
     * for kind 18.
     */
    public final int kind;
    public Object state;

    /**
     * Kind 5 gets the concurrent map that createFromFontFamily fills, and kind 27 gets the consent
     * map that toString encodes. Kind 16 and kind 18 start with null. Any other kind falls to an
     * empty HashSet, so new TaggedHolder(27) yields an empty map that encodes every type as UNSET.
     */
    public TaggedHolder(int i) {
        this.kind = i;
        switch (i) {
            case 5:
                this.state = new ConcurrentHashMap();
                return;
            case 11:
                this.state = new ArrayList();
                return;
            case 16:
                this.state = null;
                return;
            case 18:
                // Kind 18 keeps state null until e() stores a value, which getValue then returns.
                return;
            case 27:
                this.state = new EnumMap(ConsentType.class);
                return;
            default:
                this.state = new HashSet();
                return;
        }
    }

    @Override
    public final void handleResult(Object event) {
        // Kind 10 routes an activity result to the fragment that asked for it; every other kind
        // treats state as the billing proxy activity.
        switch (this.kind) {
            case 10:
                ResultEnvelope activityResult = (ResultEnvelope) event;
                StringBuilder sb = null;
                // pollLast takes the newest pending request, so results are matched last-in
                // first-out. The record is removed before the lookup, so a request whose fragment
                // is gone is still consumed and only a warning is logged.
                FragmentRecord pendingFragmentActivity = (FragmentRecord) ((FragmentCoordinator) this.state).pendingResults.pollLast();
                if (pendingFragmentActivity == null) {
                    sb = new StringBuilder("No Activities were started for result for ");
                    sb.append(this);
                } else {
                    FragmentStore fragmentStore = ((FragmentCoordinator) this.state).store;
                    String who = pendingFragmentActivity.who;
                    FragmentHost fragment = fragmentStore.findByWho(who);
                    if (fragment != null) {
                        fragment.deliverResult(pendingFragmentActivity.requestCode, activityResult.code, activityResult.data);
                        return;
                    } else {
                        sb = new StringBuilder("Activity result delivered for unknown Fragment ");
                        sb.append(who);
                    }
                }
                Log.w("FragmentManager", sb.toString());
                return;
            default:
                // The receiver gets the same code that the check below inspects, together with the
                // intent extras, or a null bundle when there is no intent.
                ProxyBillingActivity proxyBillingActivity = (ProxyBillingActivity) this.state;
                ResultEnvelope activityResult2 = (ResultEnvelope) event;
                proxyBillingActivity.getClass();
                Intent intent = activityResult2.data;
                int intExtra = r_2.b(intent, "ProxyBillingActivity").a;
                ResultReceiver resultReceiver = proxyBillingActivity.b0;
                if (resultReceiver != null) {
                    Bundle bundle = null;
                    if (intent != null) {
                        bundle = intent.getExtras();
                    }
                    resultReceiver.send(intExtra, bundle);
                }
                int i = activityResult2.code;
                // -1 is Activity.RESULT_OK, so a warning is logged whenever the dialog was not
                // confirmed or the code is non-zero; for example, result code 0 with code 0 still
                // logs.
                if (i != -1 || intExtra != 0) {
                    r_2.e("ProxyBillingActivity", "Alternative billing only dialog finished with resultCode " + i + " and billing's responseCode: " + intExtra);
                }
                // The proxy activity is finished on every path, whether or not a result receiver
                // was set.
                proxyBillingActivity.finish();
                return;
        }
    }

    @Override
    public final Object getValue() {
        // Kind 18 returns whatever e() last stored (null before that). Other kinds build a new
        // wrapper on each call around the same DefaultHolder entry, so two calls return distinct
        // wrappers.
        switch (this.kind) {
            case 18:
                return this.state;
            default:
                DefaultEntry entry = DefaultHolder.value;
                lw.Q(entry);
                return new ValueWrapper(entry);
        }
    }

    @Override
    public final void onPanelChanged(MenuNode menuNode, boolean allClosing) {
        // A change on an action submenu closes the whole menu tree from its root before the
        // presenter's own callback, if any, hears of it.
        if (menuNode instanceof ActionMenu) {
            menuNode.root().close(false);
        }
        PanelListener panelListener = ((PresenterState) this.state).callback;
        if (panelListener != null) {
            panelListener.onPanelChanged(menuNode, allClosing);
        }
    }

    @Override
    public final boolean onPanelPrepared(MenuNode menuNode) {
        MenuNode menuNode2 = ((PresenterState) this.state).menu;
        // The presenter's own root menu is never forwarded, so only submenus reach the callback;
        // the result is false when no callback is set.
        if (menuNode == menuNode2) {
            return false;
        }
        ((ActionMenu) menuNode).item.getClass();
        ((PresenterState) this.state).getClass();
        // The getClass calls above only force a NullPointerException when the menu item or
        // presenter state is null; the cast also requires an ActionMenu.
        PanelListener panelListener = ((PresenterState) this.state).callback;
        return panelListener != null && panelListener.onPanelPrepared(menuNode);
    }

    @Override
    public final void setCounter(int i) {
        ((ConnectionRelay) this.state).setCounter(i);
    }

    @Override
    public final void onEventLogged(String origin, String name, Bundle bundle) {
        // TextUtils.isEmpty treats null and "" alike, so both log under origin "auto"; any named
        // origin is rejected on the client side with an IllegalStateException.
        if (TextUtils.isEmpty(origin)) {
            ClientSession session = (ClientSession) this.state;
            ((DefaultClock) session.clock()).getClass();
            // The timestamp comes from System.currentTimeMillis; the clock above is only checked
            // for null, never asked for the time.
            session.logEvent("auto", name, bundle, true, true, System.currentTimeMillis());
        } else {
            ((ServiceHost) ((ClientSession) this.state).host).getClass();
            throw new IllegalStateException("Unexpected call on client side");
        }
    }

    @Override
    public final void onResultReceived(ConnectionStatus connectionStatus) {
        // A non-zero status is a failure: it goes to the failure listener when one is set and is
        // otherwise dropped. Status 0 requests the service using its own scopes.
        if (connectionStatus.code != 0) {
            EventChannel eventChannel = ((EventService) this.state).failureListener;
            if (eventChannel != null) {
                eventChannel.onFailed(connectionStatus);
                return;
            }
            return;
        }
        EventService eventService = (EventService) this.state;
        eventService.requestService(null, eventService.scopes());
    }

    @Override
    public final void onStarted() {
        ((ConnectionRelay) this.state).onStarted();
    }

    @Override
    public final void e(Object obj) {
        // Kind 18 stores obj, making it the value that getValue returns. Other kinds treat this as
        // the webview success callback.
        switch (this.kind) {
            case 18:
                this.state = obj;
                break;
            default:
                Pe.b("Initialized webview successfully for SDKCore.");
                // Only when the flag is on is the success event reported with the current attempt
                // count and initialized set, and setting initialized stops any further retry in
                // u().
                if (((Boolean) AdSettings.instance.flags.get(d8.C8)).booleanValue()) {
                    SignalGenerator generator = (SignalGenerator) this.state;
                    SignalEvents.report(generator.eventSink, generator.eventInfo, "sgs", new Pair("sgi_rn", Integer.toString(((SignalGenerator) this.state).initAttempts.get())));
                    ((SignalGenerator) this.state).initialized.set(true);
                    break;
                }
                break;
        }
    }

    @Override
    public final void onActivityResult(ResultData resultData) {
        ((ResultForwarder) this.state).forward(resultData);
    }

    @Override
    public final boolean onMenuItemSelected(MenuNode menuNode, MenuItem menuItem) {
        // Item selections are never consumed here; returning false leaves them to other handlers.
        return false;
    }

    @Override
    public final void onMenuModeChanged(MenuNode menuNode) {
        // With the toolbar menu showing, the window callback is told that panel 108 closed.
        // Otherwise, menu-opened for 108 is reported only if the callback agrees to prepare panel
        // 0.
        if (((PanelHost) this.state).bar.toolbar.isMenuShowing()) {
            ((PanelHost) this.state).windowCallback.onPanelClosed(108, menuNode);
        } else if (((PanelHost) this.state).windowCallback.onPreparePanel(0, null, menuNode)) {
            ((PanelHost) this.state).windowCallback.onMenuOpened(108, menuNode);
        }
    }

    public final FragmentCoordinator getFragmentManager() {
        return ((FragmentActivityHost) this.state).fragments;
    }

    public final void executePendingActions() {
        ((FragmentActivityHost) this.state).fragments.executePending();
    }

    @Override
    public final void u(Throwable error) {
        AppLogs.instance.errorReporter.report("SignalGeneratorImpl.initializeWebViewForSignalCollection", error);
        SignalGenerator generator = (SignalGenerator) this.state;
        SignalEvents.report(generator.eventSink, generator.eventInfo, "sgf", new Pair("sgf_reason", error.getMessage()), new Pair("sgi_rn", Integer.toString(((SignalGenerator) this.state).initAttempts.get())));
        Pe.e("Failed to initialize webview for loading SDKCore. ", error);
        // A retry needs the flag on, no success yet, and the attempt counter below the limit flag.
        // getAndIncrement runs only when the first two checks pass, so a limit of 3 allows retries
        // at counts 0, 1 and 2 and stops when the fourth failure reads 3.
        if (((Boolean) AdSettings.instance.flags.get(d8.C8)).booleanValue() && !((SignalGenerator) this.state).initialized.get() && ((SignalGenerator) this.state).initAttempts.getAndIncrement() < ((Integer) AdSettings.instance.flags.get(d8.D8)).intValue()) {
            ((SignalGenerator) this.state).initializeWebView();
        }
    }

    /**
     * Each call builds a fresh, independent provider graph for the Application held in state and
     * throws when no Application is set.
     */
    public final ComponentRoot getProvider() {
        if (((Application) this.state) == null) {
            throw new IllegalStateException(String.valueOf(Application.class.getCanonicalName()).concat(" must be set"));
        }
        Application application = (Application) this.state;
        ComponentRoot componentRoot = new ComponentRoot();
        // The root refers to itself so that nested factories handed the root can reach the whole
        // graph.
        componentRoot.root = componentRoot;
        if (application == null) {
            throw new NullPointerException("instance cannot be null");
        }
        ContextHolder contextHolder = new ContextHolder(application);
        componentRoot.contextHolder = contextHolder;
        componentRoot.appProvider = Providers.cached(new ApplicationProvider(contextHolder, 0));
        componentRoot.defaultsProvider = Providers.cached(DefaultProviders.instance);
        FunctionHolder functionHolder = (FunctionHolder) (componentRoot.factory = new FunctionHolder(20, componentRoot));
        SessionComponents sessionComponents = DelegateProvider.instance;
        componentRoot.lazyProvider = Providers.cached(new LazyProvider(functionHolder, sessionComponents));
        ProviderHandle providerHandle = (ProviderHandle) componentRoot.appProvider;
        componentRoot.configProvider = new ConfigProvider(contextHolder, providerHandle);
        // A kind-26 holder stores the session components as its state through the (int, Object)
        // constructor.
        ProviderHandle sharedProvider = Providers.cached(new TaggedHolder(26, sessionComponents));
        componentRoot.sharedProvider = sharedProvider;
        ViewProvider viewProvider = new ViewProvider(contextHolder, providerHandle);
        componentRoot.viewProvider = viewProvider;
        ComponentProvider componentProvider = new ComponentProvider(sharedProvider, viewProvider, providerHandle);
        componentRoot.componentProvider = componentProvider;
        ProviderHandle defaults = (ProviderHandle) componentRoot.defaultsProvider;
        ProviderHandle lazyProvider = (ProviderHandle) componentRoot.lazyProvider;
        ProviderHandle configProvider = (ProviderHandle) componentRoot.configProvider;
        // The context provider takes seven earlier providers as arguments, so every one of them
        // must be assigned before this line; only the wrapper provider depends on it.
        ContextProvider contextProvider = (ContextProvider) (componentRoot.contextProvider = new ContextProvider(contextHolder, defaults, providerHandle, lazyProvider, configProvider, componentProvider, sharedProvider));
        componentRoot.wrapperProvider = Providers.cached(new WrapperFactory(providerHandle, contextProvider, lazyProvider, 22));
        return componentRoot;
    }

    public final void logMessage(int level, String message, List args, boolean serviceSink, boolean monitored) {
        LogSink logSink;
        // The level's ordinal is mapped through LogMapping.levelOrder: 1 picks debug, 2 errors, 3
        // warnings, 4 verbose, and anything else info. For errors and warnings, serviceSink takes
        // priority; otherwise monitored false picks the quiet sink.
        switch (LogMapping.levelOrder[EnumOrdinals.ordinal(level)]) {
            case 1:
                logSink = ((LoggerHost) this.state).sinks().debug;
                break;
            case 2: {
                LogSinks sinks = ((LoggerHost) this.state).sinks();
                if (serviceSink) {
                    logSink = sinks.serviceErrors;
                    break;
                } else if (!monitored) {
                    logSink = sinks.quietErrors;
                    break;
                } else {
                    logSink = sinks.errors;
                    break;
                }
            }
            case 3: {
                LogSinks sinks = ((LoggerHost) this.state).sinks();
                if (serviceSink) {
                    logSink = sinks.serviceWarnings;
                    break;
                } else if (!monitored) {
                    logSink = sinks.quietWarnings;
                    break;
                } else {
                    logSink = sinks.warnings;
                    break;
                }
            }
            case 4:
                logSink = ((LoggerHost) this.state).sinks().verbose;
                break;
            default:
                logSink = ((LoggerHost) this.state).sinks().info;
                break;
        }
        // One to three arguments pick the matching writer. Any other count, including zero or more
        // than three, writes the message alone and drops the arguments. The two-argument writer
        // takes the message last, so [a, b] becomes writeTwo(a, b, message).
        int size = args.size();
        if (size != 1) {
            if (size != 2) {
                if (size != 3) {
                    logSink.write(message);
                    return;
                } else {
                    logSink.writeThree(message, args.get(0), args.get(1), args.get(2));
                    return;
                }
            }
            logSink.writeTwo(args.get(0), args.get(1), message);
            return;
        }
        logSink.writeOne(args.get(0), message);
    }

    public final void setConsentFromCode(ConsentType consentType, int i) {
        WidgetData widgetData;
        WidgetData widgetData2 = WidgetData.UNSET;
        // Codes map as follows: -30 to TCF, -20 and 0 to API, -10 to MANIFEST and 30 to
        // INITIALIZATION; any other code, such as 5, stores UNSET.
        if (i == -30) {
            widgetData = WidgetData.TCF;
        } else if (i == -20) {
            widgetData = WidgetData.API;
        } else if (i != -10) {
            widgetData = i != 0 ? i != 30 ? widgetData2 : WidgetData.INITIALIZATION : WidgetData.API;
        } else {
            widgetData = WidgetData.MANIFEST;
        }
        ((EnumMap) this.state).put(consentType, widgetData);
    }

    /**
     * Overwrites any earlier source for the type; state must be the consent EnumMap of kind 27.
     */
    public final void setConsent(ConsentType consentType, WidgetData widgetData) {
        ((EnumMap) this.state).put(consentType, widgetData);
    }

    // Reads a "1"-prefixed string with one source code per consent type; anything else yields an empty set.
    public static TaggedHolder parse(String encoded) {
        EnumMap map = new EnumMap(ConsentType.class);
        // The length must exceed the type count so that indexes 1 through n exist; with two types,
        // "1ab" parses and "1a" falls back. Characters after the last type are ignored.
        if (encoded.length() > ConsentType.values().length && encoded.charAt(0) == '1') {
            ConsentType[] types = ConsentType.values();
            int index = 1;
            for (ConsentType consentType : types) {
                char code = encoded.charAt(index);
                index++;
                WidgetData source = WidgetData.UNSET;
                // The first source whose code equals the character wins; an unknown character
                // leaves the type UNSET.
                for (WidgetData candidate : WidgetData.values()) {
                    if (candidate.code == code) {
                        source = candidate;
                        break;
                    }
                }
                map.put(consentType, source);
            }
            // This constructor copies the map into kind 27 state.
            return new TaggedHolder(map);
        }
        return new TaggedHolder(27);
    }

    @Override
    public final String toString() {
        // Kind 27 writes "1" followed by one code per consent type in declaration order, with a
        // missing entry written as UNSET. The result has the prefix and length that parse
        // requires.
        switch (this.kind) {
            case 27:
                StringBuilder sb = new StringBuilder("1");
                for (ConsentType consentType : ConsentType.values()) {
                    WidgetData widgetData = (WidgetData) ((EnumMap) this.state).get(consentType);
                    if (widgetData == null) {
                        widgetData = WidgetData.UNSET;
                    }
                    sb.append(widgetData.code);
                }
                return sb.toString();
            default:
                return super.toString();
        }
    }

    /**
     * Leaves state null.
     */
    public TaggedHolder(int i, int unused) {
        this.kind = i;
    }

    /**
     * Stores the given object as state, as getProvider does for kind 26.
     */
    public TaggedHolder(int i, Object obj) {
        this.kind = i;
        this.state = obj;
    }

    public TaggedHolder(View view) {
        this.kind = 6;
        // From API 30 the inset helper is given the view itself; older versions use the base
        // helper.
        if (Build.VERSION.SDK_INT >= 30) {
            InsetsApi30 insetsApi30 = new InsetsApi30(view);
            insetsApi30.view = view;
            this.state = insetsApi30;
        } else {
            this.state = new InsetsBase(view);
        }
    }

    /**
     * Built around a controller alone, with no view attached.
     */
    public TaggedHolder(WindowInsetsController windowInsetsController) {
        this.kind = 6;
        InsetsApi30 insetsApi30 = new InsetsApi30((View) null);
        this.state = insetsApi30;
        insetsApi30.controller = windowInsetsController;
    }

    /**
     * The entries are copied into a new map, so later puts on the caller's map do not reach this
     * holder.
     */
    public TaggedHolder(EnumMap map) {
        this.kind = 27;
        EnumMap copy = new EnumMap(ConsentType.class);
        this.state = copy;
        copy.putAll(map);
    }

    /**
     * Returns null when the family has no entries. Otherwise a typeface is built from the closest
     * entry's resource and cached under a key from resources, id, file name, 0 and style.
     */
    public Typeface createFromFontFamily(Context context, FontFamily fontFamily, Resources resources, int style) {
        FunctionHolder scoreFunction = new FunctionHolder(5, this);
        FontEntry entry = (FontEntry) selectClosest(fontFamily.entries, style, scoreFunction);
        if (entry == null) {
            return null;
        }
        TaggedHolder impl = TypefaceCompat.impl;
        int resourceId = entry.resourceId;
        String fileName = entry.fileName;
        Typeface typeface = impl.createFromResources(context, resources, resourceId, fileName, style);
        if (typeface != null) {
            String key = TypefaceCompat.resourceKey(resources, resourceId, fileName, 0, style);
            TypefaceCompat.cache.put(key, typeface);
        }
        // The native handle keys the family so it can be looked up from the typeface later.
        long nativeInstance;
        if (typeface != null) {
            try {
                // The handle is read by reflection. If the field is absent or inaccessible, the
                // handle becomes 0, the family is not recorded, and the typeface is still
                // returned.
                Field declaredField = Typeface.class.getDeclaredField("native_instance");
                declaredField.setAccessible(true);
                nativeInstance = ((Number) declaredField.get(typeface)).longValue();
            } catch (NoSuchFieldException | IllegalAccessException e) {
                Log.e("TypefaceCompatBaseImpl", "Could not retrieve font from family.", e);
                nativeInstance = 0L;
            }
        } else {
            nativeInstance = 0L;
        }
        if (nativeInstance != 0L) {
            ((ConcurrentHashMap) this.state).put(nativeInstance, fontFamily);
        }
        return typeface;
    }

    public Typeface createFromFontInfo(Context context, FontInfo[] fontInfoArr, int style) {
        InputStream stream = null;
        // An empty array returns null before any stream is opened. A failed open or read also
        // yields null, and the finally block closes whatever stream was obtained.
        if (fontInfoArr.length < 1) {
            return null;
        }
        FontInfo fontInfo = selectFontFile(style, fontInfoArr);
        try {
            stream = context.getContentResolver().openInputStream(fontInfo.uri);
            return createFromStream(context, stream);
        } catch (IOException e) {
            return null;
        } finally {
            FileListMerger.closeQuietly(stream);
        }
    }

    public Typeface createFromStream(Context context, InputStream stream) {
        // The stream is copied to a temporary file so that Typeface.createFromFile can read it
        // from a path. The file is deleted in finally after success, failure or exception, and a
        // RuntimeException from creation returns null.
        File file = FileListMerger.tempFile(context);
        if (file == null) {
            return null;
        }
        try {
            if (FileListMerger.copyStream(file, stream)) {
                return Typeface.createFromFile(file.getPath());
            }
            return null;
        } catch (RuntimeException unused) {
            return null;
        } finally {
            file.delete();
        }
    }

    public Typeface createFromResources(Context context, Resources resources, int i, String str, int i2) {
        // Same temporary-file route as createFromStream, but the bytes come from the resource id.
        File file = FileListMerger.tempFile(context);
        if (file == null) {
            return null;
        }
        try {
            if (FileListMerger.copyResource(file, resources, i)) {
                return Typeface.createFromFile(file.getPath());
            }
            return null;
        } catch (RuntimeException unused) {
            return null;
        } finally {
            file.delete();
        }
    }

    public FontInfo selectFontFile(int i, FontInfo[] fontInfoArr) {
        // The adapter supplies weight and italic for each font file so that selectClosest can
        // score it.
        return (FontInfo) selectClosest(fontInfoArr, i, new FontScoreAdapter(7, this));
    }

    // Picks the candidate whose weight and italic flag come closest to the requested style.
    public static Object selectClosest(Object[] candidates, int style, ScoreFunction scoreFunction) {
        Object best = null;
        int bestScore = Integer.MAX_VALUE;
        // Style bit 1 means bold (target 700, else 400) and bit 2 means italic.
        int weight = (style & 1) == 0 ? 400 : 700;
        boolean italic = (style & 2) != 0;
        for (Object candidate : candidates) {
            // The weight gap is doubled, so any gap of even one outweighs the +1 italic penalty,
            // and italic only breaks ties. For style 3, a 700 upright entry scores 1 while a 600
            // italic entry scores 200.
            int score = Math.abs(scoreFunction.weight(candidate) - weight) * 2;
            if (scoreFunction.isItalic(candidate) != italic) {
                score += 1;
            }
            // The comparison is strict, so ties keep the earliest candidate. An empty array
            // returns null.
            if (best == null || bestScore > score) {
                bestScore = score;
                best = candidate;
            }
        }
        return best;
    }

    public TaggedHolder(Uri uri, ClipDescription clipDescription, Uri uri2) {
        this.kind = 7;
        // From API 25 the URIs and description go into a UriHolder; earlier versions wrap them in
        // a WrapperFactory tagged 6.
        if (Build.VERSION.SDK_INT >= 25) {
            this.state = new UriHolder(uri, clipDescription, uri2);
            return;
        }
        this.state = new WrapperFactory(uri, clipDescription, uri2, 6);
    }

    public TaggedHolder(ResourceHolder resourceHolder) {
        this.kind = 4;
        this.state = resourceHolder;
    }

    @Override
    public final void initAppSetService(EventMeta eventMeta, Object obj) {
        try {
            AppSetConnection appSetConnection = (AppSetConnection) eventMeta;
            AppSetRequest appSetRequest = (AppSetRequest) obj;
            AppSetStub appSetStub = (AppSetStub) appSetConnection.service();
            AppSetCallback appSetCallback = new AppSetCallback(appSetRequest);
            Parcel obtain = Parcel.obtain();
            obtain.writeInterfaceToken("com.google.android.gms.appset.internal.IAppSetService");
            int i = AppSetConstants.value;
            obtain.writeInt(1);
            ViewFinder.finishHeader(obtain, ViewFinder.beginHeader(obtain, 20293));
            obtain.writeStrongBinder(appSetCallback);
            Parcel obtain2 = Parcel.obtain();
            try {
                appSetStub.remote.transact(1, obtain, obtain2, 0);
                obtain2.readException();
            } finally {
                // Both parcels are recycled even when the transaction or readException throws.
                obtain.recycle();
                obtain2.recycle();
            }
        } catch (Throwable error) {
            // Any throwable, checked or not, propagates unchanged; the throw keyword only tells
            // the compiler the method ends here.
            throw rethrowUnchecked(error);
        }
    }

    // Lets checked exceptions from the binder call pass without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is erased at run time, so the cast checks nothing and the original throwable is thrown
        // as is.
        throw (T) thrown;
    }
}
