/*
 * Runs one of several unrelated single-argument actions, picked by kind, with the three Object
 * fields cast to whatever that kind needs. transform dispatches the work. Kinds 0, 3 and 4 pass a
 * Throwable to handleError, kind 1 maps a back stack entry through a navigator, and kind 2 adds a
 * lifecycle observer for a hosted fragment. Kind 5 syncs dashboard widget rows with a list, kind 6
 * writes earnings rows to a CSV writer, kind 7 saves a fee time, and kind 8 or any other kind
 * fills a month of demo data through generateData. The four final fields set in the constructor
 * are the only state.
 */
package app.earnings;

import app.ui.views.ViewFinder;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import pricing.TransactionTypeCompanion;
import app.channels.ChannelSymbols;
import app.channels.ClosedResult;
import app.channels.HandlerChannel;
import app.channels.MessageChannel;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import app.csv.CsvWriter;
import dao.SettingsDao;
import dao.ProductDao;
import dao.RecordDao;
import app.delivery.DeliveryHelper;
import app.demo.DemoApp;
import app.demo.DemoData;
import app.di.StyleAttrs;
import app.billing3.AdSenseEarning;
import app.billing3.Product;
import app.billing3.Record;
import app.entries.EntryFactory;
import app.core.ChartLabelFormatter;
import app.fragmentnav.FragmentScreenNavigator;
import kotlinx.coroutines.internal.UndeliveredElementException;
import app.fragments.FragmentViewOwner;
import app.fragments.HostedFragment;
import app.fragments.Joiner;
import app.function.Merger;
import app.function.Transformer;
import androidx.core.view.ViewGroupKt;
import kotlin.Pair;
import kotlin.Unit;
import app.messaging.ChannelHolder;
import model.AdNetwork;
import model.ProductType;
import model.TransactionType;
import app.navigation.BackStackEntry;
import app.navigation.Destination;
import app.navigation.NavigationController;
import app.navigation.NavigationOptions;
import app.navigation.Navigator;
import app.navigation.NavigatorState;
import app.onboarding.ProgressInfo;
import billing.EarningsCategory;
import billing.Price;
import billing.Earnings;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import app.settings.ApprovalFeeCallbacks;
import app.ui.ComparisonRowView;
import app.ui.binding.EightViewBinding;
import app.util.Logger;
import earnings.ComplexInfoWidget;
import earnings.WidgetHolder;
import app.dashboard.widgets.InterstitialClickListener;
import app.ui.InterstitialProxy;
import net.garvotec.android.apps.myandroidearnings.ui.dashboard.DashboardFragment;

import com.google.android.gms.internal.play_billing.i1_2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.TimeUnit;


/**
 * kind is fixed at construction, so an instance always takes the same branch of transform; the
 * fields have no fixed type, and pairing a kind with fields of other types fails with
 * ClassCastException at the first cast.
 */
public final class ApprovalTimeAction extends Lambda<Object> implements Transformer {
    public final int kind;
    /**
     * callback, generator and sink mean different things per kind; for kind 6, for example,
     * callback is the header row list, generator the list of earnings summaries and sink the
     * Context.
     */
    public final Object callback;
    public final Object generator;
    public final Object sink;

    /**
     * super(1) gives the Lambda an arity of one, matching the single parameter of transform.
     */
    public ApprovalTimeAction(Object callback, Object generator, Object sink, int kind) {
        super(1);
        this.kind = kind;
        this.callback = callback;
        this.generator = generator;
        this.sink = sink;
    }

    /**
     * Creates a month of demo data starting at time. Kind 8 writes AdSense earnings through sink
     * as a SettingsDao; every other kind writes purchase records through sink as a
     * RecordDao. generator is the ProductDao and callback receives the progress message.
     */
    public final void generateData(long time) {
        int kind = this.kind;
        Object sink = this.sink;
        Object generator = this.generator;
        Object callback = this.callback;
        switch (kind) {
            case 8: {
                Transformer transformer = (Transformer) callback;
                List apps = DemoData.APPS;
                Locale locale = Locale.getDefault();
                // The best pattern for the "MMM yyyy" skeleton orders and spells month and year
                // the way the default locale expects, and the formatted label goes into the
                // progress message sent before any data is made.
                String bestDateTimePattern = DateFormat.getBestDateTimePattern(locale, "MMM yyyy");
                String formatted = new SimpleDateFormat(bestDateTimePattern, locale).format(Long.valueOf(time));
                i1_2.p(formatted, "format(...)");
                String message = "Generating AdSense demo data\nfor " + formatted + "...";
                transformer.transform(new ProgressInfo(message));
                ProductDao productDao2 = (ProductDao) generator;
                double random = Math.random();
                double spread = 2;
                double scaled = random * spread * spread;
                double base = 10;
                // factor = random·2·2 + 10 − 2 = random·4 + 8, so it lies in [8, 12); with random
                // 0.5 it is 10.
                double factor = (scaled + base) - spread;
                ArrayList earnings = new ArrayList<>();
                for (DemoApp demoApp : (List<DemoApp>) DemoData.APPS) {
                    // The cast truncates toward zero: popularity 3 at factor 10 gives count 30,
                    // and at factor 8.9 gives 26.
                    int count = (int) (demoApp.popularity * factor);

                    ArrayList entries = new ArrayList<>();

                    ProductType category = ProductType.AD_UNIT;

                    String name = "Ad unit";

                    // One ad-unit product per app is looked up or created before the inner loop,
                    // so all ten entries share its productId.
                    Product product = productDao2.findOrCreate(demoApp.appId, category, name, null);

                    // Ten entries per app, each worth count / 10.0, so they add up to count: count
                    // 30 gives ten entries of 3.0 EUR, and count 26 gives ten of 2.6.
                    for (int i = 0; i < 10; ++i) {
                        List allApps = DemoData.APPS;

                        ArrayList countries = DemoData.COUNTRIES;

                        // The index is a random double in [0, size) truncated to int, so it stays
                        // below size; an empty country list throws IndexOutOfBoundsException here.
                        String country = (String) countries.get((int) (Math.random() * (double) countries.size()));

                        // Every entry is dated at time itself, so all of a month's AdSense entries
                        // carry the same timestamp.
                        AdSenseEarning adSenseEarning = new AdSenseEarning(0, product.productId, time, count / 10.0, "EUR", country);
                        entries.add(adSenseEarning);
                    }

                    CollectionsKt.addAll(earnings, entries);
                }
                // Nothing is inserted until entries for every app have been built; then each is
                // inserted with its own insert call.
                SettingsDao settingsDao = (SettingsDao) sink;
                for (AdSenseEarning earning : (ArrayList<AdSenseEarning>) earnings) {
                    settingsDao.insert(earning);
                }
                return;
            }
            default: {
                Transformer transformer3 = (Transformer) callback;
                List apps = DemoData.APPS;
                Locale loc2 = Locale.getDefault();
                String bestPattern = DateFormat.getBestDateTimePattern(loc2, "MMM yyyy");
                SimpleDateFormat sdf = new SimpleDateFormat(bestPattern, loc2);
                String dateFormatted = sdf.format(Long.valueOf(time));
                i1_2.p(dateFormatted, "format(...)");
                String message = "Generating AdSense demo data\nfor " + dateFormatted + "...";
                transformer3.transform(new ProgressInfo(message));
                ProductDao productDao = (ProductDao) generator;
                double random2 = Math.random();
                double spread = 5;
                double sum = random2 * spread * 2;
                sum = sum + 15;
                // rand = random·5·2 + 15 − 5 = random·10 + 10, so it lies in [10, 20); with random
                // 0.3 it is 13.
                double rand = sum - spread;
                ArrayList onto = new ArrayList<>();
                for (DemoApp pair : (List<DemoApp>) DemoData.APPS) {

                    // Popularity 2 at rand 13 gives 26 purchase records for that app; a popularity
                    // below 1/rand gives none.
                    int value2 = (int) (pair.popularity * rand);

                    ArrayList filled = new ArrayList();

                    for (int index = 0; index < value2; index = 1 + index) {

                        ProductType productCategory = ProductType.INAPP;

                        // findOrCreate runs once per record, with the same app, type, title and
                        // sku each time, so every record of an app points at one product.
                        Product product = productDao.findOrCreate(pair.appId, productCategory, "In app purchase", "sku_platinum_edition");

                        // A random UUID makes each order id unique within the generated data.
                        String orderId = "GPA." + UUID.randomUUID();

                        TransactionType txn_type = TransactionType.CHARGE;

                        double dayFraction = Math.random();

                        long time_millis = TimeUnit.MINUTES.toMillis(1);

                        // A random whole minute within the first day after time: dayFraction 0.5
                        // gives 720 minutes, which is 43,200,000 ms, so a month starting at
                        // midnight gets noon.
                        long offset = time_millis * (long) (dayFraction * 1440);

                        offset = time + offset;

                        List allApps = DemoData.APPS;

                        ArrayList countries = DemoData.COUNTRIES;

                        double countryIndex = Math.random() * (double) countries.size();

                        String the_zone = (String) countries.get((int) countryIndex);

                        AdNetwork ad_net_earn = AdNetwork.EARNINGS_REPORT;

                        long updateId = product.productId;

                        // Each record is a single purchase at the app's price, with that price and
                        // EUR written into both price and currency slots.
                        Record record = new Record(0, orderId, txn_type, offset, updateId, the_zone, "EUR", pair.price, "EUR", pair.price, 1, ad_net_earn, "file.txt");

                        filled.add(record);
                    }

                    CollectionsKt.addAll(onto, filled);
                }

                // As in the AdSense branch, records are inserted only after all apps are done, one
                // insert per record.
                RecordDao generate_data3 = (RecordDao) sink;
                for (Record final_data : (ArrayList<Record>) onto) {
                    generate_data3.insert(final_data);
                }
                return;
            }
        }
    }

    /**
     * Handles a failure for kinds 0, 3 and 4. The locals are crossed here: local sink is the
     * generator field and local generator the sink field, so for kind 0 the generator field must
     * be the ChannelHolder and the sink field the Merger.
     */
    public final void handleError(Throwable cause) {
        int kind = this.kind;
        Object sink = this.generator;
        Object generator = this.sink;
        Object callback = this.callback;
        switch (kind) {
            case 0: {
                // The callback gets the cause first, before the channel is closed and drained.
                Transformer transformer = (Transformer) callback;
                transformer.transform(cause);

                ChannelHolder holder = (ChannelHolder) sink;
                MessageChannel channel = (MessageChannel) holder.channel;
                // The channel is closed with the same cause that is later handed to the merger
                // with each drained element.
                channel.close(cause);

                // Hand every element still queued in the channel to the merger.
                Unit unit;
                do {
                    Object m = ((MessageChannel) holder.channel).poll();
                    // A ClosedResult from poll counts as empty, so it ends the drain just like a
                    // null.
                    if (m instanceof ClosedResult) {
                        m = null;
                    }

                    if (m == null) {
                        unit = null;
                    } else {
                        Merger merger = (Merger) generator;
                        // Each element still queued is given to the merger with the cause; unit
                        // stays non-null and the loop polls again.
                        merger.merge(m, cause);

                        unit = Unit.INSTANCE;
                    }
                } while (unit != null);
                return;
            }
            case 3:
                if (callback != ChannelSymbols.EMPTY) {
                    Transformer handler = ((HandlerChannel) sink).handler;
                    Joiner.check(generator);
                    throw null;
                }
                return;
            default: {
                Transformer transformer3 = (Transformer) callback;
                CoroutineContext coroutine_filter = (CoroutineContext) generator;

                // The generator field is delivered to the callback; a non-null
                // UndeliveredElementException returned here is passed to DeliveryHelper.report
                // with the coroutine context taken from the sink field, and null means there is
                // nothing to report.
                UndeliveredElementException dup_check = DeliveryHelper.invokeCatching(transformer3, sink, null);

                if (dup_check != null) {
                    DeliveryHelper.report(coroutine_filter, dup_check);
                }

                return;
            }
        }
    }

    /**
     * Every branch casts p1 to the type its kind expects and returns Unit, except kind 1, which
     * returns a back stack entry or null.
     */
    @Override
    public final Object transform(Object p1) {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        Object sink = this.sink;
        Object generator = this.generator;
        Object callback = this.callback;
        switch (kind) {
            case 0:
                handleError((Throwable) p1);
                return unit;
            case 1: {
                BackStackEntry entry = (BackStackEntry) p1;
                i1_2.q(entry, "backStackEntry");
                Destination destination = entry.destination;
                // A null destination cannot be navigated, so the branch falls through and returns
                // null.
                if (!(destination instanceof Destination)) {
                    destination = null;
                }
                if (destination != null) {
                    Navigator navigator = (Navigator) callback;
                    Bundle arguments = entry.getArguments();
                    NavigationOptions options = (NavigationOptions) generator;
                    Joiner.check(sink);
                    // navigate gets the entry's arguments and the options held in generator; a
                    // null target also ends with null.
                    Destination target = navigator.navigate(destination, arguments, options);
                    if (target != null) {
                        // Landing on the same destination reuses the existing entry instead of
                        // making another.
                        if (i1_2.h(target, destination)) {
                            return entry;
                        }
                        NavigatorState state = navigator.getState();
                        // Otherwise a new entry is built for target, with target's default
                        // arguments added to the old entry's arguments, in the controller's
                        // current lifecycle state and entry store.
                        Bundle targetArguments = target.addDefaultArguments(entry.getArguments());
                        NavigationController controller = state.controller;
                        return EntryFactory.create(controller.context, target, targetArguments,
                                controller.currentLifecycleState(), controller.entryStore);
                    }
                }
                return null;
            }
            case 2: {
                LifecycleOwner owner = (LifecycleOwner) p1;
                FragmentScreenNavigator navigator = (FragmentScreenNavigator) callback;
                // Each pending operation is a Pair whose first value is compared with the
                // fragment's tag.
                ArrayList pending = navigator.pendingOperations;
                HostedFragment fragment = (HostedFragment) generator;
                // Skip fragments that still have a pending operation keyed by their tag.
                boolean pendingForFragment = false;
                if (!(pending instanceof Collection) || !pending.isEmpty()) {
                    for (Object operation : pending) {
                        if (i1_2.h(((Pair) operation).getFirst(), fragment.tag)) {
                            pendingForFragment = true;
                            break;
                        }
                    }
                }
                // A null owner, or a pending operation for this fragment, leaves its view
                // lifecycle untouched.
                if (owner != null && !pendingForFragment) {
                    FragmentViewOwner viewOwner = fragment.getViewOwner();
                    viewOwner.initialize();
                    LifecycleRegistry registry = viewOwner.registry;
                    // The observer is added only once the view lifecycle has reached at least
                    // CREATED; in an earlier state nothing is added.
                    if (registry.getCurrentState().compareTo(Lifecycle.State.CREATED) >= 0) {
                        BackStackEntry entry = (BackStackEntry) sink;
                        // The navigator's observerFactory makes the observer for the back stack
                        // entry held in sink.
                        registry.addObserver((LifecycleObserver) navigator.observerFactory.transform(entry));
                    }
                }
                return unit;
            }
            case 3:
                handleError((Throwable) p1);
                return unit;
            case 4:
                handleError((Throwable) p1);
                return unit;
            case 5: {
                // p1 is the ordered widget list; a widget's tag names its row view in the
                // container.
                List widgets = (List) p1;
                DashboardFragment fragment = (DashboardFragment) callback;
                LinearLayout container = fragment.getBinding().linearLayout;
                i1_2.p(container, "container");
                // Views left in this set at the end no longer have a widget and are removed.
                LinkedHashSet stale = new LinkedHashSet<>();
                // Snapshot of every current child, taken before any rows are added.
                Iterator iterator = ViewGroupKt.iterator(container);
                while (iterator.hasNext()) {
                    stale.add(iterator.next());
                }
                for (WidgetHolder widget : (List<WidgetHolder>) widgets) {
                    // The container is read again for each widget, so rows added for earlier
                    // widgets can be matched too.
                    LinearLayout currentContainer = fragment.getBinding().linearLayout;
                    i1_2.p(currentContainer, "container");
                    Iterator children = ViewGroupKt.iterator(currentContainer);
                    Object match;
                    // Scans the children for the first whose tag equals the widget's tag; if none
                    // matches, match ends up null.
                    do {
                        if (!children.hasNext()) {
                            match = null;
                            break;
                        }
                        match = children.next();
                    } while (!i1_2.h(((View) match).getTag(), ((ComplexInfoWidget) widget).tag));
                    View existing = (View) match;
                    if (existing == null) {
                        Context context = (Context) generator;
                        ComplexInfoWidget infoWidget = (ComplexInfoWidget) widget;
                        infoWidget.getClass();
                        i1_2.q(context, "context");
                        ComparisonRowView row = new ComparisonRowView(context, null, 0);
                        View content = LayoutInflater.from(context).inflate(2131493090, row, false);
                        row.addView(content);
                        // missingId always holds the id just looked up, so when a lookup returns
                        // null the exception below names the view that was missing.
                        int missingId = 2131297033;
                        TextView view2 = (TextView) ViewFinder.findChildViewById(content, 2131297033);
                        if (view2 != null) {
                            missingId = 2131297036;
                            TextView view3 = (TextView) ViewFinder.findChildViewById(content, 2131297036);
                            if (view3 != null) {
                                missingId = 2131297051;
                                TextView view4 = (TextView) ViewFinder.findChildViewById(content, 2131297051);
                                if (view4 != null) {
                                    missingId = 2131297052;
                                    TextView view5 = (TextView) ViewFinder.findChildViewById(content, 2131297052);
                                    if (view5 != null) {
                                        missingId = 2131297053;
                                        TextView view6 = (TextView) ViewFinder.findChildViewById(content, 2131297053);
                                        if (view6 != null) {
                                            missingId = 2131297054;
                                            TextView view7 = (TextView) ViewFinder.findChildViewById(content, 2131297054);
                                            if (view7 != null) {
                                                missingId = 2131297055;
                                                TextView view8 = (TextView) ViewFinder.findChildViewById(content, 2131297055);
                                                if (view8 != null) {
                                                    // All seven text views were found, so the row gets
                                                    // its binding over the inflated content.
                                                    row.binding = new EightViewBinding((FrameLayout) content, view2, view3,
                                                            view4, view5, view6, view7, view8);
                                                    // Theme attributes supply the row's starting label
                                                    // and value; the array is recycled even if a setter
                                                    // throws.
                                                    TypedArray array = context.getTheme()
                                                            .obtainStyledAttributes(null, StyleAttrs.ATTRS, 0, 0);
                                                    try {
                                                        row.setLabel(array.getString(0));
                                                        row.setValue(array.getString(1));
                                                    } finally {
                                                        array.recycle();
                                                    }
                                                    Object actions = sink;
                                                    // Full width, height wrapped to content, no margins.
                                                    ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(
                                                            LinearLayout.LayoutParams.MATCH_PARENT,
                                                            LinearLayout.LayoutParams.WRAP_CONTENT);
                                                    params.setMargins(0, 0, 0, 0);
                                                    row.setLayoutParams(params);
                                                    row.setTag(infoWidget.tag);
                                                    // Clicks go to a listener holding the fragment, the
                                                    // interstitial proxy kept in sink, and the widget.
                                                    row.setOnClickListener(new InterstitialClickListener(fragment, (InterstitialProxy) actions, widget));
                                                    infoWidget.bind(context, row, null);
                                                    // The row goes in at the widget's position in the
                                                    // list: with widgets [A, B, C] where only A already
                                                    // has a row, B is added at index 1 and C at index 2.
                                                    fragment.getBinding().linearLayout.addView(row, widgets.indexOf(widget));
                                                    Logger.debug("Adding widget widget %s", widget);
                                                    // A new row was never in the stale set, so the
                                                    // removal below is skipped.
                                                    continue;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Reached only when one of the lookups returned null.
                        String resourceName = content.getResources().getResourceName(missingId);
                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                    }
                    // An existing row is kept as it is; taking it out of stale keeps the cleanup
                    // from removing it.
                    Logger.debug("Rebinding widget %s", widget);
                    stale.remove(existing);
                }
                // Rows whose tag matches no widget in this list are removed from the container.
                for (View view : (LinkedHashSet<View>) stale) {
                    fragment.getBinding().linearLayout.removeView(view);
                }
                return unit;
            }
            case 6: {
                CsvWriter writer = (CsvWriter) p1;
                i1_2.q(writer, "$this$open");
                // The header row from callback is written before any data row.
                writer.writeRow((List) callback);
                Iterable summaries = (Iterable) (List) generator;
                Context context = (Context) sink;
                for (Earnings summary : (Iterable<Earnings>) summaries) {
                    Price sellerAmount = summary.getPrice(EarningsCategory.SELLERS);
                    EarningsCategory original = EarningsCategory.ORIGINAL;
                    // total = the ORIGINAL price plus the thirdAmount and secondAmount prices,
                    // each looked up in the ORIGINAL category.
                    Price total = TransactionTypeCompanion.add(
                            TransactionTypeCompanion.add(summary.getPrice(original),
                                    TransactionTypeCompanion.findPrice(summary.thirdAmount, original)),
                            TransactionTypeCompanion.findPrice(summary.secondAmount, original));
                    Price fees = TransactionTypeCompanion.findPrice(summary.secondAmount, original);
                    Price taxes = TransactionTypeCompanion.findPrice(summary.thirdAmount, original);
                    Price base = summary.getPrice(original);
                    // Sixteen columns in fixed order: order id, status, formatted time, raw
                    // millis, country, product title, then amount and currency for total,
                    // secondAmount, thirdAmount, the ORIGINAL price and the SELLERS price.
                    Object[] row = new Object[16];
                    row[0] = summary.orderId;
                    row[1] = summary.transactionStatus;
                    Long timestamp = summary.timeStamp;
                    long time = 0L;
                    // A null timestamp is formatted as 0 and written as 0 in the next column.
                    row[2] = ChartLabelFormatter.formatTimestamp(context, timestamp != null ? timestamp.longValue() : 0L);
                    Long timestamp2 = summary.timeStamp;
                    if (timestamp2 != null) {
                        time = timestamp2;
                    }
                    row[3] = time;
                    row[4] = summary.countryCode;
                    row[5] = summary.product.productTitle;
                    row[6] = total != null ? total.amount : 0.0;
                    String sellerCurrency = "";
                    String totalCurrency;
                    // A null price writes 0.0 as its amount, and a null price or currency writes
                    // an empty currency; each of the five price pairs follows this rule.
                    if (total == null || (totalCurrency = total.currencyCode) == null) {
                        totalCurrency = "";
                    }
                    row[7] = totalCurrency;
                    row[8] = fees != null ? fees.amount : 0.0;
                    String feesCurrency;
                    if (fees == null || (feesCurrency = fees.currencyCode) == null) {
                        feesCurrency = "";
                    }
                    row[9] = feesCurrency;
                    row[10] = taxes != null ? taxes.amount : 0.0;
                    String taxesCurrency;
                    if (taxes == null || (taxesCurrency = taxes.currencyCode) == null) {
                        taxesCurrency = "";
                    }
                    row[11] = taxesCurrency;
                    row[12] = base != null ? base.amount : 0.0;
                    String baseCurrency;
                    if (base == null || (baseCurrency = base.currencyCode) == null) {
                        baseCurrency = "";
                    }
                    row[13] = baseCurrency;
                    row[14] = sellerAmount != null ? sellerAmount.amount : 0.0;
                    if (sellerAmount != null) {
                        String currency = sellerAmount.currencyCode;
                        if (currency != null) {
                            sellerCurrency = currency;
                        }
                    }
                    row[15] = sellerCurrency;
                    // Each summary becomes exactly one CSV row.
                    writer.writeRow(CollectionsKt.listOf(row));
                }
                return unit;
            }
            case 7: {
                ApprovalFeeCallbacks timeCallback = (ApprovalFeeCallbacks) p1;
                i1_2.q(timeCallback, "callback");
                Calendar instance = Calendar.getInstance();
                // Starts from the moment in the LongRef and keeps its date, then replaces the time
                // of day.
                instance.setTimeInMillis(((Ref.LongRef) callback).element);
                // A negative hour or minute is raised to 0, so hour −1 becomes midnight; values
                // above range are left to Calendar, which is lenient by default and rolls them
                // over into the next unit.
                instance.set(Calendar.HOUR_OF_DAY, Integer.max(0, ((Ref.IntRef) generator).element));
                instance.set(Calendar.MINUTE, Integer.max(0, ((Ref.IntRef) sink).element));
                // Seconds and milliseconds are zeroed, so the saved fee time falls on an exact
                // minute.
                instance.set(Calendar.SECOND, 0);
                instance.set(Calendar.MILLISECOND, 0);
                long timeInMillis = instance.getTimeInMillis();
                timeCallback.saveFeeDate(timeInMillis);
                return unit;
            }
            // Both cases call generateData, whose own switch then tells kind 8 apart from the
            // rest; p1 may be any Number and is read as epoch milliseconds.
            case 8:
                generateData(((Number) p1).longValue());
                return unit;
            default:
                generateData(((Number) p1).longValue());
                return unit;
        }
    }
}
