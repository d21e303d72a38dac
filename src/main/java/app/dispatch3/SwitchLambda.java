/*
 * Bundles many unrelated one-argument callbacks into one function object. Its transform method
 * switches on a case number fixed at construction and reads the two captured objects differently
 * in each case. The cases cover navigation pop-up options, looking up class, field and property
 * descriptors through class loaders, type-argument and annotation checks, UI reactions on report,
 * dashboard, rating and subscription screens, single-delivery events, and writing a preference.
 * Cases 1, 11 and 12 go on to handleCompletion, and cases 5 and 10 go on to findDescriptor; both
 * switch on the same number again, so one case number governs all three methods. Each branch casts
 * its captures unchecked, so a case number paired with the wrong captures fails with
 * ClassCastException when it is invoked.
 */
package app.dispatch3;

import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.internal.ads.Messages;
import com.google.android.gms.internal.play_billing.CollectionsHelper;
import com.google.android.gms.internal.play_billing.Preconditions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;

import net.garvotec.android.apps.myandroidearnings.ui.dashboard.DashboardFragment;
import net.garvotec.android.apps.myandroidearnings.ui.reports.ReportsActivity;
import net.garvotec.android.commons.i18n.ui.I18nRatingActivity;
import net.garvotec.android.commons.uilib.view.multiselectspinner.MultiSelectSpinner;

import app.billing2.GoogleAccountAuthorizer;
import app.attributes.ClassDecl;
import app.attributes.TypeParameterRef;
import app.classload.EarningsFilters;
import app.components.Components;
import app.descriptors.Descriptor;
import app.dispatch.DispatchingLambda;
import app.function.Transformer;
import app.lambda.Lambda;
import app.lazy.ActionCallback;
import app.names.ClassId;
import app.names.FqName;
import app.names.Name;
import app.nodes.LazyClassContext;
import app.rating.RatingDialog;
import app.rating.RatingHost;
import app.rating.RatingSubmitResult;
import app.rating.RatingViewModel;
import app.rating2.ViewBounds;
import app.reflect.JvmModule;
import app.reflectjava.JavaClassRef;
import app.nodes.DescriptorRenderer;
import app.resolve.ResolverContext;
import app.subscriptions.SubscriptionsViewModel;
import app.ui.actions.StringUtils;
import app.ui.events.SingleLiveEvent;

/**
 * Shared function object; caseIndex selects the behaviour and the meaning of the two captured values.
 */
public final class SwitchLambda extends Lambda<Object> implements Transformer {
    /**
     * Read by transform, findDescriptor and handleCompletion; values that transform does not list,
     * such as 2, 3, negatives or anything above 17, fall into its preference-writing default
     * branch.
     */
    public final int caseIndex;
    /**
     * Main captured object, whose type depends on caseIndex: for example the preferences store in
     * the default branch, the view model in case 16, or the completion state in case 1.
     */
    public final Object firstCapture;
    /**
     * Second captured object; in the default branch it is the value to store, and its runtime
     * class selects the editor method.
     */
    public final Object secondCapture;

    /**
     * The parameter order is first capture, case number, second capture, which differs from the
     * field order, so callers must pass the arguments in exactly that order.
     */
    public SwitchLambda(Object firstCapture, int caseIndex, Object secondCapture) {
        super(1);
        this.caseIndex = caseIndex;
        this.firstCapture = firstCapture;
        this.secondCapture = secondCapture;
    }

    /**
     * Cases that only cause side effects return the shared unit instance; lookup cases return a
     * descriptor, a collection, a Boolean or null, depending on the branch.
     */
    @Override
    public final Object transform(Object input) {
        app.core.Unit unitValue = app.core.Unit.INSTANCE;
        int kind = this.caseIndex;
        Object secondCapture = this.secondCapture;
        Object firstCapture = this.firstCapture;
        switch (kind) {
            // Builds navigation options: a fresh builder starts with both animation values at -1,
            // POP_UP_TO fills it, and its two values are copied into the left and top of the scope
            // bounds while right and bottom are reset to -1.
            case 0: {
                NavOptionsScope scope = (NavOptionsScope) input;
                Preconditions.checkNotNullParameter(scope, "$this$navOptions");
                NavOptionsBlocks block = NavOptionsBlocks.POP_UP_TO;
                EditTextOwner builder = new EditTextOwner();
                builder.enterAnim = -1;
                builder.exitAnim = -1;
                block.transform(builder);
                int popUpToId = builder.enterAnim;
                ViewBounds bounds = scope.bounds;
                bounds.left = popUpToId;
                bounds.top = builder.exitAnim;
                bounds.right = -1;
                bounds.bottom = -1;
                ViewModelHolder holder = (ViewModelHolder) firstCapture;
                // A pop-up target is searched for only when the captured destination is a graph;
                // for any other destination only the bounds above are set.
                if (holder instanceof NavGraph) {
                    int rootId = ViewModelHolder.ROOT_ID;
                    Preconditions.checkNotNullParameter(holder, "<this>");
                    app.sequences.Flow flow = app.sequences.FlowSource.transformFlow(holder, NavOptionsBlocks.PARENT);
                    NavControllerState state = (NavControllerState) secondCapture;
                    Iterator iterator = flow.iterator();
                    ViewModelHolder entry;
                    ViewModelHolder entryParent;
                    // Walks the destination and its ancestors through PARENT. When one of them
                    // equals the parent of the destination on top of the back stack, the loop
                    // exits and no popUpTo is set. If the back stack is empty, each entry is
                    // compared with null.
                    do {
                        if (!iterator.hasNext()) {
                            // When no ancestor matches, the graph's start destination is used: the
                            // start node is found and START_DESTINATION is followed to its first
                            // element, and that element's id becomes popUpTo. A controller with no
                            // graph set throws IllegalStateException here.
                            int startId = NavGraph.START_ID;
                            NavGraph graph = state.graph;
                            if (graph == null) {
                                String message = "You must call setGraph() before calling getGraph()".toString();
                                throw new IllegalStateException(message);
                            }
                            int destinationId = ((ViewModelHolder) app.sequences.Flows.firstOf(app.sequences.FlowSource.transformFlow(graph.findNode(graph.startId, true), NavOptionsBlocks.START_DESTINATION))).id;
                            NavOptionsBlocks saveBlock = NavOptionsBlocks.SAVE_STATE;
                            scope.popUpTo = destinationId;
                            // SAVE_STATE is applied to a fresh registry, and only the resulting
                            // flag is copied onto the scope.
                            DataSourceRegistry registry = new DataSourceRegistry();
                            saveBlock.transform(registry);
                            scope.popUpFlag = registry.flag;
                            return unitValue;
                        }
                        entry = (ViewModelHolder) iterator.next();
                        Holder parentHolder = (Holder) state.backStack.lastOrNull();
                        if (parentHolder != null) {
                            entryParent = parentHolder.destination;
                        } else {
                            entryParent = null;
                        }
                    } while (!Preconditions.areEqual(entry, entryParent != null ? entryParent.parent : null));
                }
                return unitValue;
            }
            // Completion callback; the throwable is null on normal completion, and
            // handleCompletion branches on that.
            case 1:
                handleCompletion((Throwable) input);
                return unitValue;
            // Maps an accessor name to candidate members. If the captured member already has that
            // name, a one-element list holding it is returned. Otherwise the properties found for
            // the name come first, followed by the fields found for it.
            case 4: {
                Name accessorName = (Name) input;
                Preconditions.checkNotNullParameter(accessorName, "accessorName");
                app.impl.DeclarationBase member = (app.impl.Member) firstCapture;
                Collection collection;
                if (Preconditions.areEqual(member.getName(), accessorName)) {
                    collection = (Collection) CollectionsHelper.listOf(member);
                } else {
                    LazyClassContext context = (LazyClassContext) secondCapture;
                    ArrayList list = LazyClassContext.collectFields(context, accessorName);
                    collection = app.collections.CollectionsKt.plus(LazyClassContext.collectProperties(context, accessorName), list);
                }
                return collection;
            }
            case 5:
                return findDescriptor((Name) input);
            // Resolves a class request in the resolver's package. If the request carries a Java
            // class, that class is loaded by its fully qualified name and read for class metadata.
            // Otherwise the class finder is queried by ClassId with the default metadata version.
            case 6: {
                app.nodes.Request request = (app.nodes.Request) input;
                Preconditions.checkNotNullParameter(request, "request");
                app.nodes.Resolver resolver = (app.nodes.Resolver) firstCapture;
                FqName packageFqName = resolver.owner.fqName;
                Name requestName = request.name;
                ClassId classId = new ClassId(packageFqName, requestName);
                ResolverContext resolverContext = resolver.context;
                app.javaapi.FqNameHolder fqHolder = request.javaClass;
                ResolverContext context = (ResolverContext) secondCapture;
                app.kotlinclass.KotlinClassRef kotlinRef;
                if (fqHolder != null) {
                    app.kotlinclass.Resolver2 finder = ((Components) context.components).classResolver;
                    Preconditions.checkNotNullParameter((app.deserialization.Module) ((Components) resolverContext.components).cache.settings().module, "<this>");
                    app.metadata.Version version = app.metadata.Version.DEFAULT;
                    app.reflect.ClassResolver classResolver = (app.reflect.ClassResolver) finder;
                    classResolver.getClass();
                    Preconditions.checkNotNullParameter(version, "jvmMetadataVersion");
                    String className = ((JavaClassRef) fqHolder).fqName().asString();
                    // The reference stays null if the class loader cannot find the name or the
                    // reader yields nothing for the loaded class.
                    Class clazz = EarningsFilters.findClass(classResolver.classLoader, className);
                    if (clazz != null) {
                        app.reflect.Converter converted = app.work.KotlinClassReader.read(clazz);
                        if (converted != null) {
                            kotlinRef = new app.kotlinclass.KotlinClassRef(converted);
                        } else {
                            kotlinRef = null;
                        }
                    } else {
                        kotlinRef = null;
                    }
                } else {
                    app.kotlinclass.Resolver2 finder = ((Components) context.components).classResolver;
                    Preconditions.checkNotNullParameter((app.deserialization.Module) ((Components) resolverContext.components).cache.settings().module, "<this>");
                    app.metadata.Version version = app.metadata.Version.DEFAULT;
                    kotlinRef = ((app.reflect.ClassResolver) finder).findKotlinClass(classId, version);
                }
                app.kotlinclass.ClassSymbol symbol;
                if (kotlinRef != null) {
                    symbol = kotlinRef.symbol;
                } else {
                    symbol = null;
                }
                ClassId mappedId;
                if (symbol != null) {
                    mappedId = app.reflectjava.ClassIds.toClassId(((app.reflect.Converter) symbol).klass);
                } else {
                    mappedId = null;
                }
                // A found class that is nested or local is not answered here: a relative name such
                // as "Outer.Inner" has a non-root parent, so the request returns null.
                if (mappedId != null && (!mappedId.relativeName.parent().isRoot() || mappedId.local)) {
                    return null;
                }
                // The outcome starts as Unknown. A symbol of any kind other than CLASS makes it
                // Absent. A CLASS symbol becomes Found only when the cache has class data for it
                // and the class finder produces a descriptor; otherwise it stays Unknown.
                app.results.ResolvedKind resolved = app.nodes.Unknown.INSTANCE;
                if (symbol != null) {
                    app.reflect.Converter symbolRef = (app.reflect.Converter) symbol;
                    if ((app.header.Kind) symbolRef.header.kind == app.header.Kind.CLASS) {
                        app.kotlinclass.Cache cache = ((Components) resolverContext.components).cache;
                        cache.getClass();
                        app.deserialization.ClassData classData = cache.findClassData(symbol);
                        Descriptor foundDescriptor;
                        if (classData == null) {
                            foundDescriptor = null;
                        } else {
                            foundDescriptor = ((app.deserialization.Finder) cache.settings().classFinder).find(app.reflectjava.ClassIds.toClassId(symbolRef.klass), classData);
                        }
                        if (foundDescriptor != null) {
                            resolved = new app.nodes.Found(foundDescriptor);
                        }
                    } else {
                        resolved = app.nodes.Absent.INSTANCE;
                    }
                }
                // Found returns its descriptor, Absent returns null, and only Unknown goes on to
                // the Java-class fallback below.
                if (resolved instanceof app.nodes.Found) {
                    return ((app.nodes.Found) resolved).descriptor;
                }
                if (!(resolved instanceof app.nodes.Absent)) {
                    if (!(resolved instanceof app.nodes.Unknown)) {
                        throw new app.errors.Unresolvable(0, 0);
                    }
                    // With no Java class in the request, the class is loaded by its binary name:
                    // package "a.b" with relative name "Outer.Inner" gives "a.b.Outer$Inner", and
                    // in the root package the result is just "Outer$Inner".
                    if (fqHolder == null) {
                        JvmModule module = ((Components) ((ResolverContext) secondCapture).components).moduleLoader;
                        module.getClass();
                        FqName fqName = classId.packageFqName();
                        Preconditions.checkNotNullExpressionValue(fqName, "classId.packageFqName");
                        String binaryName = StringUtils.replaceChars(classId.relativeClassName().asString(), '.', '$');
                        String fullName = !fqName.isRoot() ? fqName.asString() + "." + binaryName : binaryName;
                        Class foundClass = EarningsFilters.findClass(module.classLoader, fullName);
                        fqHolder = foundClass != null ? new JavaClassRef(foundClass) : null;
                    }
                    app.javaapi.Rule[] rules = app.javaapi.Rule.$VALUES;
                    FqName ownerFqName;
                    if (fqHolder != null) {
                        ownerFqName = ((JavaClassRef) fqHolder).fqName();
                    } else {
                        ownerFqName = null;
                    }
                    // A lazy descriptor is built only for a class that sits directly in the
                    // owner's package. For owner "a.b", the class "a.b.C" qualifies because its
                    // parent is "a.b", while "a.b.Outer.C" does not, and that case returns null.
                    if (ownerFqName != null && !ownerFqName.isRoot()) {
                        FqName parentFqName = ownerFqName.parent();
                        app.impl.Owner owner = resolver.owner;
                        if (Preconditions.areEqual(parentFqName, owner.fqName)) {
                            ResolverContext resolverCopy;
                            app.nodes.LazyClassDescriptor classRef = new app.nodes.LazyClassDescriptor(resolverCopy = (ResolverContext) secondCapture, owner, fqHolder, null);
                            ((app.typeenhance.ClassCache) ((Components) resolverCopy.components).classCache).getClass();
                            return classRef;
                        }
                    }
                    return null;
                }
                return null;
            }
            // Picks a slot for an index. An entry in the table's map wins. Otherwise the captured
            // array is used when the index is in range, and any other index yields NONE. Example:
            // with no map entry and an array of length 2, index 1 returns slots[1], while 2 or -1
            // returns NONE.
            case 7: {
                int index = ((Number) input).intValue();
                app.qualifiers.Table table = (app.qualifiers.Table) firstCapture;
                app.qualifiers.Slot slot;
                if (table != null) {
                    Map entries = table.slots;
                    if (entries != null) {
                        slot = (app.qualifiers.Slot) entries.get(index);
                        if (slot != null) {
                            return slot;
                        }
                    }
                }
                app.qualifiers.Slot[] slots = (app.qualifiers.Slot[]) secondCapture;
                if (index >= 0) {
                    Preconditions.checkNotNullParameter(slots, "<this>");
                    if (index <= slots.length - 1) {
                        return slots[index];
                    }
                }
                slot = app.qualifiers.Slot.NONE;
                return slot;
            }
            // Returns a Boolean. A flexible usage yields true at once if it is forced flexible or
            // the context mode is TYPE_PARAMETER_BOUNDS. Otherwise the result is true only when
            // the type's declaration is recognised by Descriptors.lookup and its TARGET annotation
            // lists "TYPE".
            case 8: {
                Preconditions.checkNotNullParameter(input, "$this$extractNullability");
                app.context.EntryContext entryContext = (app.context.EntryContext) firstCapture;
                collections.NodeBase nodeBase = ((app.qualifiers.TypeEntry) secondCapture).type;
                entryContext.getClass();
                app.annotations.TypeUsage usage = (app.annotations.TypeUsage) input;
                if (usage instanceof app.javastructure.Typed) {
                    app.javastructure.Typed typed = (app.javastructure.Typed) usage;
                }
                boolean isFlexible = usage instanceof app.nodes.Flexible;
                Object resolverObject = entryContext.resolverContext;
                boolean result;
                if (isFlexible) {
                    ((Components) ((ResolverContext) resolverObject).components).settings.getClass();
                    if (((app.nodes.Flexible) usage).forceFlexible || (app.typeenhance.Mode) entryContext.mode == app.typeenhance.Mode.TYPE_PARAMETER_BOUNDS) {
                        result = true;
                        return result;
                    }
                }
                // A missing type, an unrecognised declaration, no TARGET annotation or an empty
                // argument list all end in false.
                if (nodeBase != null) {
                    ClassDecl decl = (ClassDecl) nodeBase;
                    Name specialName = app.builtins.Descriptors.SPECIAL_NAME;
                    app.descriptors.Ownership ownership = decl.typeConstructor().declaration();
                    if (ownership != null && app.builtins.Descriptors.lookup(ownership) != null) {
                        app.typeenhance.AnnotationMapper mapper = entryContext.typeMapper();
                        mapper.getClass();
                        Object annotation = mapper.findAnnotation(usage, app.builtins.Flags.TARGET);
                        if (annotation != null) {
                            ArrayList list = mapper.enumArguments(annotation, false);
                            if (!list.isEmpty()) {
                                Iterator iterator = list.iterator();
                                String target;
                                // Scans the annotation's enum arguments in order: the first "TYPE"
                                // returns true, and running out of arguments returns false.
                                do {
                                    if (!iterator.hasNext()) {
                                        boolean matched = false;
                                        return matched;
                                    }
                                    target = (String) iterator.next();
                                    HashMap map = app.annotations.Constants.TARGETS;
                                } while (!Preconditions.areEqual(target, "TYPE"));
                                ((Components) ((ResolverContext) resolverObject).components).settings.getClass();
                                result = true;
                                return result;
                            }
                        }
                    }
                }
                result = false;
                return result;
            }
            // Expands a type entry into entries for its type arguments, pairing declared
            // parameters with supplied arguments by position. The list is as long as the shorter
            // side: 2 parameters with 3 arguments give 2 entries. Returns null when there is no
            // type, no class info, or the type is excluded.
            case 9: {
                app.qualifiers.TypeEntry entry = (app.qualifiers.TypeEntry) input;
                Preconditions.checkNotNullParameter(entry, "it");
                app.context.EntryContext entryContext = (app.context.EntryContext) firstCapture;
                boolean flag = entryContext.enabled;
                collections.NodeBase nodeBase = entry.type;
                // The exclusion check runs only while the context is enabled; a disabled context
                // never excludes a type.
                if ((!flag || nodeBase == null || !((collections.NodeRepository) secondCapture).isExcluded(nodeBase)) && nodeBase != null) {
                    collections.NodeRepository repository = (collections.NodeRepository) secondCapture;
                    app.attributes.ClassInfo info = repository.classInfoOf(nodeBase);
                    if (info != null) {
                        Iterable declared = (Iterable) repository.parametersOf(info);
                        Iterable supplied = (Iterable) repository.argumentsOf(nodeBase);
                        Iterator declaredIterator = declared.iterator();
                        Iterator suppliedIterator = supplied.iterator();
                        int min = Math.min(app.collections.Sizes.sizeOrDefault(declared), app.collections.Sizes.sizeOrDefault(supplied));
                        ArrayList list = new ArrayList(min);
                        while (declaredIterator.hasNext() && suppliedIterator.hasNext()) {
                            Object node = declaredIterator.next();
                            TypeParameterRef parameter = (TypeParameterRef) suppliedIterator.next();
                            collections.NodeSource source = (collections.NodeSource) node;
                            boolean isSkipped = repository.isStarProjection(parameter);
                            app.typeenhance.Info baseInfo = entry.info;
                            app.qualifiers.TypeEntry newEntry;
                            // A star projection gets an entry with no type that keeps the base
                            // info. Any other argument gets its own type and the base info merged
                            // with that type's annotations.
                            if (isSkipped) {
                                newEntry = new app.qualifiers.TypeEntry(null, baseInfo, source);
                            } else {
                                ClassDecl decl = repository.typeOf(parameter);
                                app.typeenhance.Mapper mapper = entryContext.typeMapper();
                                Preconditions.checkNotNullParameter(decl, "<this>");
                                app.typeenhance.Info mergedInfo = mapper.merge(baseInfo, decl.annotations());
                                newEntry = new app.qualifiers.TypeEntry(decl, mergedInfo, source);
                            }
                            list.add(newEntry);
                        }
                        return list;
                    }
                }
                return null;
            }
            case 10:
                return findDescriptor((Name) input);
            // Cases 11 and 12 share this shape but reach different branches in handleCompletion.
            case 11:
                handleCompletion((Throwable) input);
                return unitValue;
            case 12:
                handleCompletion((Throwable) input);
                return unitValue;
            // Looks for the first work item whose state is 2. If one exists, every pending
            // callback and message on the handler is removed; otherwise a refresh task for the
            // fragment is posted to run after 500 ms. A null list fails checkNotNull.
            case 13: {
                List list = (List) input;
                Preconditions.checkNotNull(list);
                Iterator iterator = ((Iterable) list).iterator();
                Object found;
                do {
                    if (!iterator.hasNext()) {
                        found = null;
                        break;
                    }
                    found = iterator.next();
                } while (((app.work.Item) found).state != 2);
                int hasItem = found != null ? 1 : 0;
                DashboardFragment fragment = (DashboardFragment) firstCapture;
                Handler handler = (Handler) secondCapture;
                app.reflection.PropertyRef[] delegates = DashboardFragment.propertyDelegates;
                fragment.getClass();
                if (hasItem != 0) {
                    handler.removeCallbacksAndMessages(null);
                } else {
                    handler.postDelayed(new app.tasks.RefreshTask(19, fragment), 500L);
                }
                return unitValue;
            }
            // LOADED shows the content and hides the loading view; every other state does the
            // reverse. Each read of the activity binding throws if the binding has not yet been
            // initialised, so this must run after the activity has set it.
            case 14: {
                app.reports.charts.ReportState reportState = (app.reports.charts.ReportState) input;
                Preconditions.checkNotNullParameter(reportState, "activityState");
                boolean loaded;
                if (reportState == app.reports.charts.ReportState.LOADED) {
                    loaded = true;
                } else {
                    loaded = false;
                }
                ReportsActivity activity = (ReportsActivity) firstCapture;
                app.ui.binding.ConstraintViewBinding binding = activity.binding;
                if (binding == null) {
                    Preconditions.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                FrameLayout content = (FrameLayout) ((app.ui.binding.EightViewBinding) binding.fifth).third;
                Preconditions.checkNotNullExpressionValue(content, "content");
                app.billing2.ViewVisibility.setVisible(content, loaded);
                app.ui.binding.ConstraintViewBinding binding2 = activity.binding;
                if (binding2 == null) {
                    Preconditions.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                FrameLayout loading = (FrameLayout) ((app.ui.binding.EightViewBinding) binding2.fifth).fourth;
                Preconditions.checkNotNullExpressionValue(loading, "loading");
                app.billing2.ViewVisibility.setVisible(loading, !loaded);
                View[] views = new View[6];
                app.ui.binding.ConstraintViewBinding binding3 = activity.binding;
                if (binding3 == null) {
                    Preconditions.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Spinner toolbarSpinner = (Spinner) binding3.sixth;
                Preconditions.checkNotNullExpressionValue(toolbarSpinner, "toolbarSpinner");
                views[0] = toolbarSpinner;
                app.ui.binding.ConstraintViewBinding binding4 = activity.binding;
                if (binding4 == null) {
                    Preconditions.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                MultiSelectSpinner spAppsFilter = ((app.ui.binding.SpinnerPairBinding) ((app.ui.binding.SixViewBinding) binding4.fourth).fifth).spAppsFilter;
                Preconditions.checkNotNullExpressionValue(spAppsFilter, "spAppsFilter");
                views[1] = spAppsFilter;
                app.ui.binding.ConstraintViewBinding binding5 = activity.binding;
                if (binding5 == null) {
                    Preconditions.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                MultiSelectSpinner spCountriesFilter = ((app.ui.binding.SpinnerPairBinding) ((app.ui.binding.SixViewBinding) binding5.fourth).fifth).spCountriesFilter;
                Preconditions.checkNotNullExpressionValue(spCountriesFilter, "spCountriesFilter");
                views[2] = spCountriesFilter;
                app.ui.binding.ConstraintViewBinding binding6 = activity.binding;
                if (binding6 == null) {
                    Preconditions.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ImageButton btnBottomSheetState = (ImageButton) ((app.ui.binding.SixViewBinding) binding6.fourth).sixth;
                Preconditions.checkNotNullExpressionValue(btnBottomSheetState, "btnBottomSheetState");
                views[3] = btnBottomSheetState;
                app.ui.binding.ConstraintViewBinding binding7 = activity.binding;
                if (binding7 == null) {
                    Preconditions.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                CheckBox cbAdSense = ((app.ui.binding.SpinnerPairBinding) ((app.ui.binding.SixViewBinding) binding7.fourth).fifth).cbAdSense;
                Preconditions.checkNotNullExpressionValue(cbAdSense, "cbAdSense");
                views[4] = cbAdSense;
                app.ui.binding.ConstraintViewBinding binding8 = activity.binding;
                if (binding8 == null) {
                    Preconditions.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                CheckBox cbGooglePlay = ((app.ui.binding.SpinnerPairBinding) ((app.ui.binding.SixViewBinding) binding8.fourth).fifth).cbGooglePlay;
                Preconditions.checkNotNullExpressionValue(cbGooglePlay, "cbGooglePlay");
                views[5] = cbGooglePlay;
                // The six toolbar and filter controls are enabled only in the LOADED state, so
                // users cannot change filters while a report is loading.
                for (View view : (List<View>) CollectionsHelper.listOfElements(views)) {
                    view.setEnabled(loaded);
                }
                // Only in the LOADING state is an expanded bottom sheet (STATE_EXPANDED, 3)
                // collapsed (STATE_COLLAPSED, 4); in any other state the sheet is left alone.
                if (reportState == app.reports.charts.ReportState.LOADING) {
                    BottomSheetBehavior behavior = (BottomSheetBehavior) secondCapture;
                    if (behavior.state == 3) {
                        behavior.setState(4);
                    }
                }
                return unitValue;
            }
            // The rating is truncated to an int, so 0.5 stars counts as 0. A zero rating makes the
            // not-selected label visible (0 is View.VISIBLE) and submits nothing. Otherwise the
            // dialog state is reset, SUBMITTING is published, and then the submit coroutine is
            // launched in the view model's scope.
            case 15: {
                RatingHost host = (RatingHost) input;
                Preconditions.checkNotNullParameter(host, "it");
                app.ui.binding.SixViewBinding sixBinding = (app.ui.binding.SixViewBinding) firstCapture;
                int rating = (int) ((RatingBar) sixBinding.seventh).getRating();
                if (rating == 0) {
                    View label = (TextView) sixBinding.fifth;
                    Preconditions.checkNotNullExpressionValue(label, "dialogI18nRatingLabelNotSelected");
                    label.setVisibility(0);
                } else {
                    ((RatingDialog) secondCapture).setState(false, false);
                    RatingViewModel viewModel = ((I18nRatingActivity) host).viewModel;
                    if (viewModel == null) {
                        Preconditions.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    viewModel.submitState.setValue(RatingSubmitResult.SUBMITTING);
                    Preconditions.launch(app.scope.ScopeHelper.scopeOf(viewModel), null, new app.rating.SubmitRating(viewModel, rating, null), 3);
                }
                return unitValue;
            }
            // Builds one price entry per product in the input map, in the map's iteration order.
            // It then publishes a new state that keeps the current items, or an empty list when
            // there is no state yet, alongside the new prices. The first product that fails a
            // check throws, and nothing is published.
            case 16: {
                Map input2 = (Map) input;
                Preconditions.checkNotNullParameter(input2, "input");
                androidx.lifecycle.MutableLiveData liveData = ((SubscriptionsViewModel) firstCapture).state;
                app.subscriptions.SubscriptionsState current = (app.subscriptions.SubscriptionsState) liveData.getValue();
                List currentList;
                if (current != null) {
                    currentList = current.items;
                } else {
                    currentList = null;
                }
                if (currentList == null) {
                    currentList = app.collections.EmptyList.INSTANCE;
                }
                List subscriptions = (List) secondCapture;
                int size = input2.size();
                ArrayList prices = new ArrayList(size);
                for (Map.Entry entry : (Set<Map.Entry>) input2.entrySet()) {
                    String key = (String) entry.getKey();
                    app.billing.PriceInfo value = (app.billing.PriceInfo) entry.getValue();
                    String formattedPrice = value.formattedPrice;
                    // Converts micros to currency units at scale 10 with half-up rounding: 1990000
                    // micros becomes 1.9900000000.
                    BigDecimal decimal = BigDecimal.valueOf(value.priceAmountMicros);
                    Preconditions.checkNotNullExpressionValue(decimal, "valueOf(this)");
                    BigDecimal price = decimal.divide(new BigDecimal("1000000"), 10, RoundingMode.HALF_UP);
                    Preconditions.checkNotNullExpressionValue(price, "divide(...)");
                    Object phase = value.extractProperty(app.billing.PropertyExtractor.PHASE_BILLING_PERIOD, null, true);
                    Preconditions.checkNotNullExpressionValue(phase, "extractProperty(\n       \u2026riceOnly = true\n        )");
                    String periodCode = (String) phase;
                    // The billing period code must equal the code of some PeriodUnit; no match
                    // throws UnsupportedOperationException with the code in the message.
                    app.products.PeriodUnit[] units = app.products.PeriodUnit.values();
                    int length = units.length;
                    int unitIndex = 0;
                    app.products.PeriodUnit unit;
                    while (true) {
                        if (unitIndex >= length) {
                            unit = null;
                            break;
                        }
                        unit = units[unitIndex];
                        if (Preconditions.areEqual(unit.code, periodCode)) {
                            break;
                        }
                        unitIndex++;
                    }
                    if (unit == null) {
                        String message = Messages.format("Unable to convert `", periodCode, "` into period");
                        throw new UnsupportedOperationException(message);
                    }
                    // Only subscription products, typed "subs", that have at least one offer pass;
                    // an in-app product or a missing offer list throws.
                    com.android.billingclient.api.ProductDetails details = value.productDetails;
                    if (!Preconditions.areEqual(details.getProductType(), "subs")) {
                        throw new UnsupportedOperationException("Free trial period is not available for product type INAPP");
                    }
                    List offers = details.getSubscriptionOfferDetails();
                    if (offers == null || offers.isEmpty()) {
                        throw new UnsupportedOperationException("Missing offer details");
                    }
                    // The free phase is the first pricing phase of the first offer priced at 0
                    // micros. Its billing period selects the OfferPhase with the same code. No
                    // free phase, or no matching code, leaves offerPhase null.
                    List phases = ((com.android.billingclient.api.ProductDetails.SubscriptionOfferDetails) app.collections.CollectionsKt.first(offers)).getPricingPhases().getPricingPhaseList();
                    Preconditions.checkNotNullExpressionValue(phases, "subscriptionOfferDetails\u2026ngPhases.pricingPhaseList");
                    Iterator iterator = phases.iterator();
                    Object freePhase;
                    do {
                        if (!iterator.hasNext()) {
                            freePhase = null;
                            break;
                        }
                        freePhase = iterator.next();
                    } while (((com.android.billingclient.api.ProductDetails.PricingPhase) freePhase).getPriceAmountMicros() != 0L);
                    com.android.billingclient.api.ProductDetails.PricingPhase pricingPhase = (com.android.billingclient.api.ProductDetails.PricingPhase) freePhase;
                    String offerToken;
                    if (pricingPhase != null) {
                        offerToken = pricingPhase.getBillingPeriod();
                    } else {
                        offerToken = null;
                    }
                    app.products.OfferPhase offerPhase;
                    if (offerToken != null) {
                        app.products.OfferPhase[] offerPhases = app.products.OfferPhase.values();
                        int phaseCount = offerPhases.length;
                        int phaseIndex = 0;
                        while (true) {
                            if (phaseIndex >= phaseCount) {
                                offerPhase = null;
                                break;
                            }
                            offerPhase = offerPhases[phaseIndex];
                            if (Preconditions.areEqual(offerPhase.code, offerToken)) {
                                break;
                            }
                            phaseIndex++;
                        }
                    } else {
                        offerPhase = null;
                    }
                    // The active flag is true only when a subscription with a matching sku exists
                    // and is active; an unknown sku gives false.
                    Iterator subscriptionIterator = ((Iterable) subscriptions).iterator();
                    Object sub;
                    do {
                        if (!subscriptionIterator.hasNext()) {
                            sub = null;
                            break;
                        }
                        sub = subscriptionIterator.next();
                    } while (!Preconditions.areEqual(((app.products.Subscription) sub).sku, key));
                    app.products.Subscription subscription = (app.products.Subscription) sub;
                    boolean flag = subscription != null && subscription.active;
                    prices.add(new app.subscriptions.model.SubscriptionPrice(unit, price, formattedPrice, key, offerPhase, flag));
                }
                // MutableLiveData.setValue must be called on the main thread, so this case must be
                // invoked there.
                liveData.setValue(new app.subscriptions.SubscriptionsState(currentList, prices));
                return unitValue;
            }
            // The compareAndSet from true to false lets only one call forward the value for each
            // pending mark; later calls are dropped until pending is set to true again.
            case 17:
                if (((SingleLiveEvent) firstCapture).pending.compareAndSet(true, false)) {
                    ((androidx.lifecycle.Observer) secondCapture).onChanged(input);
                }
                return unitValue;
            // Stores the captured value under the given key, choosing the editor method by runtime
            // class: Boolean, String, Integer, Long or Float. Any other class throws
            // UnsupportedOperationException; a null value reaches getClass and throws
            // NullPointerException.
            default: {
                String key = (String) input;
                Preconditions.checkNotNullParameter(key, "key");
                SharedPreferences.Editor editor = ((SharedPreferences) firstCapture).edit();
                if (secondCapture instanceof Boolean) {
                    editor.putBoolean(key, (Boolean) secondCapture);
                } else if (secondCapture instanceof String) {
                    editor.putString(key, (String) secondCapture);
                } else if (secondCapture instanceof Integer) {
                    editor.putInt(key, ((Number) secondCapture).intValue());
                } else if (secondCapture instanceof Long) {
                    editor.putLong(key, ((Number) secondCapture).longValue());
                } else {
                    if (!(secondCapture instanceof Float)) {
                        String message = "value is of unsupported class: ".concat(secondCapture.getClass().getName());
                        throw new UnsupportedOperationException(message);
                    }
                    editor.putFloat(key, ((Number) secondCapture).floatValue());
                }
                // apply updates the in-memory preferences at once and writes them to storage in
                // the background, without reporting a result.
                editor.apply();
                return unitValue;
            }
        }
    }

    /**
     * Returns a class or property descriptor for a name, or null when nothing matches. Case 5
     * searches a lazy Java class context; any other case number, reached here from case 10, looks
     * up a resolution scope's member map.
     */
    public final Descriptor findDescriptor(Name name) {
        int kind = this.caseIndex;
        Descriptor result = null;
        Object secondCapture = this.secondCapture;
        Object firstCapture = this.firstCapture;
        switch (kind) {
            // The lookup runs in fixed order: inner class names, then generated names, then the
            // field map. A name found in an earlier set never reaches a later one, even if it is
            // also present there.
            case 5: {
                Preconditions.checkNotNullParameter(name, "name");
                LazyClassContext context = (LazyClassContext) firstCapture;
                boolean found = ((Set) context.innerClassNames.get()).contains(name);
                Descriptor owner = context.ownerDescriptor;
                // An inner class is loaded by its binary name nested under the owner's ClassId:
                // owner "a.b.Outer" and name "Inner" give "a.b.Outer$Inner". The owner must have a
                // ClassId, or checkNotNull throws. If the class is not found, the result is null.
                if (found) {
                    ResolverContext resolver = (ResolverContext) secondCapture;
                    JvmModule moduleLoader = ((Components) resolver.components).moduleLoader;
                    ClassId classId = DescriptorRenderer.classIdOf(owner);
                    Preconditions.checkNotNull(classId);
                    ClassId relativeClassId = classId.nested(name);
                    moduleLoader.getClass();
                    FqName packageFqName = relativeClassId.packageFqName();
                    Preconditions.checkNotNullExpressionValue(packageFqName, "classId.packageFqName");
                    String binaryName = StringUtils.replaceChars(relativeClassId.relativeClassName().asString(), '.', '$');
                    String fullName = !packageFqName.isRoot() ? packageFqName.asString() + "." + binaryName : binaryName;
                    Class clazz = EarningsFilters.findClass(moduleLoader.classLoader, fullName);
                    JavaClassRef javaClass;
                    if (clazz != null) {
                        javaClass = new JavaClassRef(clazz);
                    } else {
                        javaClass = null;
                    }
                    if (javaClass != null) {
                        app.nodes.LazyClassDescriptor descriptor = new app.nodes.LazyClassDescriptor(resolver, owner, javaClass, null);
                        ((app.typeenhance.ClassCache) ((Components) resolver.components).classCache).getClass();
                        result = descriptor;
                    }
                } else if (((Set) context.generatedNames.get()).contains(name)) {
                    ResolverContext resolver = (ResolverContext) secondCapture;
                    app.builders.ClassCollector collector = new app.builders.ClassCollector();
                    ((app.synthetic.SourceFinder) ((Components) resolver.components).sourceFinder).generate(resolver, owner, name, collector);
                    app.collections.ClassBucket bucket = CollectionsHelper.buildCollection(collector);
                    int size = bucket.size();
                    // No generated class gives null, exactly one is returned, and more than one
                    // throws IllegalStateException listing them.
                    if (size != 0) {
                        if (size != 1) {
                            throw new IllegalStateException(("Multiple classes with same name are generated: " + bucket)
                                    .toString());
                        }
                        result = (Descriptor) app.collections.CollectionsKt.single(bucket);
                    }
                } else {
                    // For a field, a MemoizedValue over the lock storage wraps a producer for this
                    // context. The descriptor is created with that value, the field's resolved
                    // annotations and its source signature.
                    app.reflectjava.JavaMemberRef javaProperty = (app.reflectjava.JavaMemberRef) ((Map) context.fieldMap.get()).get(name);
                    if (javaProperty != null) {
                        ResolverContext resolver = (ResolverContext) secondCapture;
                        app.lazy.Storage storage = resolver.storage();
                        app.nodes.Producer producer = new app.nodes.Producer(context, 2);
                        app.lazy.LockStorage lockStorage = (app.lazy.LockStorage) storage;
                        lockStorage.getClass();
                        app.lazy.MemoizedValue memoized = new app.lazy.MemoizedValue(lockStorage, producer);
                        app.lazy.Storage storage1 = resolver.storage();
                        app.components.Dispatcher dispatcher = GoogleAccountAuthorizer.resolveAnnotations(resolver, javaProperty);
                        app.reflect.ClassSignature signature = ((app.reflect.ClassFinder) ((Components) resolver.components).classFinder).source(javaProperty);
                        result = app.impl.DescriptorFactory.create(storage1, context.ownerDescriptor, name, memoized, dispatcher, signature);
                    }
                }
                return result;
            }
            // A property found in the scope's members becomes a descriptor that uses the scope's
            // callback and a Memo running a DispatchingLambda over owner and property; with no
            // member of that name, the result is null.
            default: {
                Preconditions.checkNotNullParameter(name, "name");
                app.scopes.ResolutionScope scope = (app.scopes.ResolutionScope) firstCapture;
                app.members.PropertyDescriptor property = (app.members.PropertyDescriptor) ((Map) scope.members).get(name);
                if (property != null) {
                    app.serialized.Owner owner = (app.serialized.Owner) secondCapture;
                    result = app.impl.DescriptorFactory.create(owner.ownerContext.storage(), owner, name, (ActionCallback) scope.callback, new app.serialized.Memo(owner.ownerContext.storage(), new DispatchingLambda(owner, 19, property)),
                            app.descriptors.Empty.INSTANCE);
                }
                return result;
            }
        }
    }

    /**
     * Case 1 passes a deferred's outcome on to a future, case 11 removes a runnable from the main
     * handler, and every other case number passes the second capture to a dispatcher.
     */
    public final void handleCompletion(Throwable error) {
        int kind = this.caseIndex;
        Object secondCapture = this.secondCapture;
        Object firstCapture = this.firstCapture;
        switch (kind) {
            // A non-null error is either a cancellation, which cancels the future with
            // interruption, or anything else, which becomes the future's exception. In every path
            // finished is set to true first, and the references are cleared only when the future
            // accepted the outcome.
            case 1:
                if (error != null) {
                    boolean isCancellation = error instanceof CancellationException;
                    app.completion.CompletionState state = (app.completion.CompletionState) firstCapture;
                    if (isCancellation) {
                        state.finished = true;
                        app.completion.Task task = state.task;
                        if (task != null && task.future.cancel(true)) {
                            state.value = null;
                            state.task = null;
                            state.other = null;
                        }
                    } else {
                        state.finished = true;
                        app.completion.Task task = state.task;
                        if (task != null && task.future.setException(error)) {
                            state.value = null;
                            state.task = null;
                            state.other = null;
                        }
                    }
                } else {
                    // A null error means normal completion, so the deferred's value is read and
                    // set on the future; the references are cleared only if the set succeeds.
                    app.completion.CompletionState state = (app.completion.CompletionState) firstCapture;
                    Object value = ((app.coroutines.Deferred) secondCapture).getValue();
                    state.finished = true;
                    app.completion.Task task = state.task;
                    if (task != null && task.future.set(value)) {
                        state.value = null;
                        state.task = null;
                        state.other = null;
                    }
                }
                return;
            // Removes the captured runnable from the main handler, so a post that has not yet run
            // is dropped.
            case 11:
                ((app.mainthread.MainHandlerHolder) firstCapture).handler.removeCallbacks((Runnable) secondCapture);
                return;
            // Reached by case 12 and any case number other than 1 or 11; the error argument is not
            // used, and the second capture is dispatched as is.
            default:
                ((app.sync.Dispatcher) firstCapture).dispatch(secondCapture);
                return;
        }
    }
}
