/*
 * Implements many unrelated one-argument callbacks in a single function object, choosing the
 * behaviour by the integer lambdaType and reading the two captured values as whatever that branch
 * needs. invoke(Any?) is the entry point, and several of its branches hand off to typed helpers:
 * text changes, throwable-driven cleanup, class lookup by simple name, keyboard actions and
 * lazy-list population. Those helpers switch on lambdaType again, so each type maps to exactly one
 * code path. No state exists beyond the three constructor fields, which are fixed at construction.
 * Every cast assumes the creator paired lambdaType with captured values of the matching types; a
 * mismatch surfaces as a ClassCastException at call time.
 */
package androidx.room

import analytics.AnalyticsEvent
import android.content.ActivityNotFoundException
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.os.CancellationSignal
import android.view.View
import androidx.compose.ui.platform.m1_2
import androidx.lifecycle.LifecycleOwner
import annotationmodel.AnnotationModel
import annotations.resolveAnnotations
import binary.readBinaryClass
import browser.openInBrowser
import builtins.AnnotationNames
import builtins.BuiltinTypes
import catalog.CatalogEntry
import catalog.CategoryGroup
import categories.CategoryLoaded
import categoryui.GroupRowContent
import classheader.HeaderKind
import com.google.android.gms.maps.model.LatLng
import composition.composableContent
import core.CancellableJob
import core.TaskScope
import core.isUnspecified
import core.packTextUnit
import descriptors.EntryClassDescriptor
import descriptors.PropertyDescriptorImpl
import deserialized.DeferredAnnotations
import deserialized.DeserializedClass
import digital.riag.appsolution.MainActivity
import digital.riag.appsolution.articlesearch.presentation.ArticleSearchFragment
import diskcache.CacheStore
import editing.EntryEditor
import effects.DisposeHandle
import entries.DeferredValue
import entries.EntryListState
import entries.EntryRow
import entries.FooterRow
import entries.HeaderRow
import entries.ItemRow
import entryui.EntryListParts
import entryui.RowContent
import enumdata.EnumEntryIndex
import flows.FlowImpl
import handlers.HandlerDispatcher
import java.io.IOException
import javacontext.Components
import javamodel.JavaClassImpl
import javamodel.JavaMember
import javamodel.refForClass
import javaresolve.TypeUsage
import jobs.checkActive
import keyboard.KeyboardActionsReceiver
import kotlin.jvm.internal.Lambda
import kotlinclass.FinderResult
import lazyannotations.DeferredAnnotation
import lazylist.ListScope
import lazylist.ListScopeImpl
import lazyscope.ClassMemberScope
import lazyscope.ClassNotFound
import lazyscope.ClassRequest
import lazyscope.FoundClass
import lazyscope.JavaAnnotationDescriptor
import lazyscope.LazyJavaClass
import lazyscope.MemberScopeTask
import lazyscope.PackageScope
import lazyscope.SyntheticClassResult
import listitems.IndexedContentType
import locks.OwnedLock
import lookup.LookupResult
import material.InputController
import metadata.JvmVersion
import model.ClassModel
import model.SourceElements
import names.ClassRef
import names.SimpleName
import observers.EventObserver
import org.json.JSONArray
import overview.OverviewActions
import overview.OverviewState
import overviewui.EntryContentType
import overviewui.OverviewEntryContent
import overviewui.OverviewHeader
import protos.EnumEntryProto
import reflectjava.BinaryClass
import reflectjava.ClassFileFinder
import reflectjava.SourceFactoryImpl
import resolve.refForDescriptor
import resolvectx.LazyContext
import results.ResultState
import resultui.ItemKeys
import rows.GroupHeader
import rows.RowKeys
import search.QueryUpdateTask
import search.ResultItemContent
import state.DisposableScope
import state.FloatValue
import state.FloatValueImpl
import state.MutableValue
import state.RowBinding
import state.SelectionState
import storage.LazyValue
import storage.NullableLazy
import storage.StorageManagerImpl
import stores.StoreMapFragment
import support.launchTask
import support.trackEvent
import support.tryLoadClass
import synthetic.SyntheticGenerator
import textinput.InputSession
import textinput.KeyboardCommand
import textlayout.TextLayout
import typeenhance.IndexQualifiers
import typeenhance.IndexedQualifiers
import typeenhance.QualifiedType
import typeenhance.TypeEnhancer
import typemodel.ParameterMarker
import typemodel.TypeSystem
import types.ConcreteType
import types.TypeArgument
import units.TextSize

/**
 * The two captured fields change meaning per lambdaType: a scope, state holder, activity, resolver
 * or callback in functionContext, and a second collaborator in queryText. Arity 1 matches the
 * single-argument invoke below.
 */
class i_2(
    @JvmField val lambdaType: Int,
    @JvmField val functionContext: Any?,
    @JvmField val queryText: Any?
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Reached from invoke(Any?) for types 3, 5 and 12, with 12 taking the else branch.
     */
    fun invoke(text: String) {
        when (lambdaType) {
            3 -> {
                val scope = functionContext as TaskScope
                // The scope's coroutine context is checked before anything is launched, so the
                // launch happens only after that check returns.
                checkActive(scope.coroutineContext)
                // The task receives the controller from queryText and the new text, with null as
                // its third argument.
                scope.launchTask(block = QueryUpdateTask(queryText as InputController, text, null))
            }
            5 -> {
                val query = functionContext as MutableValue<Any?>
                // The prior query value is checked before it is overwritten. The event fires when
                // non-empty previous text is replaced by empty text.
                if (text.length == 0 && (query.value as CharSequence).length != 0) {
                    trackEvent(AnalyticsEvent.SearchCleared)
                }
                query.value = text
                val fragment = queryText as ArticleSearchFragment
                // The view model receives the value just stored, so the search always runs on the
                // new text, including the empty string after a clear.
                fragment.searchViewModel.search(query.value as String)
            }
            else -> {
                (functionContext as () -> Any?).invoke()
                // Type 12 runs the captured no-argument callback before the state changes, so the
                // callback still observes the previous value.
                val state = queryText as MutableValue<Any?>
                val upper = text.uppercase()
                // Kotlin's uppercase() does not depend on the device locale, so "abc" is stored as
                // "ABC" on every device.
                state.value = upper
            }
        }
    }

    /**
     * The throwable itself is never inspected. Type 0 cancels the optional signal, skipping it
     * when null, and then cancels the job with no cause. Type 25 removes pending posts of the
     * captured runnable, and type 26 releases the lock using queryText as the owner token.
     */
    fun invoke(e: Throwable) {
        when (lambdaType) {
            0 -> {
                val signal = functionContext as CancellationSignal?
                signal?.cancel()
                (queryText as CancellableJob).cancel(null)
            }
            25 -> {
                (functionContext as HandlerDispatcher).handler.removeCallbacks(queryText as Runnable)
            }
            else -> {
                (functionContext as OwnedLock).release(queryText)
            }
        }
    }

    /**
     * Types not listed below, such as 27 and above, fall through to the final IOException branch.
     * Side-effect branches return Unit, while lookup branches return the value they found or null.
     */
    override fun invoke(value: Any?): Any? {
        when (lambdaType) {
            0 -> {
                invoke(value as Throwable)
                return Unit
            }
            1 -> {
                // Type 1 converts the index to Int and reads that JSONArray element. org.json
                // throws a JSONException for an index with no value, before the converter runs.
                val index = (value as Number).toInt()
                val processedResult = queryText as (Any?) -> Any?
                val convertedValue = processedResult.invoke((functionContext as JSONArray).get(index))
                // The converter from queryText decides the returned type; the raw element is never
                // returned directly.
                return convertedValue
            }
            2 -> {
                val eventView = value as View
                val context = functionContext as MainActivity
                // Setting the package limits the VIEW intent to one store app, so startActivity
                // fails with ActivityNotFoundException when that app is missing. An id of "x.y"
                // becomes the query value after "id=".
                val appStoreIntent = Intent("android.intent.action.VIEW").apply {
                    data = Uri.parse(
                        "https://play.google.com/store/apps/details?id=" + queryText as String
                    )
                    `package` = "com.android.vending"
                }
                try {
                    context.startActivity(appStoreIntent)
                } catch (e: ActivityNotFoundException) {
                    // No store app available, fall back to the web listing
                    openInBrowser(
                        context.binding.container.context,
                        "https://play.google.com/store/apps/details?id=" + queryText as String
                    )
                }
                return Unit
            }
            3, 5, 12 -> {
                invoke(value as String)
                return Unit
            }
            4, 6, 14, 15 -> {
                // Types 4, 6, 14 and 15 all fill a list scope; populateList chooses the layout.
                populateList(value as ListScope)
                return Unit
            }
            7, 11 -> {
                onKeyboardAction(value as KeyboardActionsReceiver)
                return Unit
            }
            // The callback receives the value first, and only afterwards is the flow updated with
            // null.
            8 -> {
                (functionContext as (Any?) -> Any?).invoke(value)
                (queryText as FlowImpl).update(null)
                return Unit
            }
            9 -> {
                val disposableScope = value as DisposableScope
                // The two-argument handler is wrapped in an observer and added to the owner's
                // lifecycle.
                val onEvent = queryText as (Any?, Any?) -> Any?
                val observer = EventObserver(onEvent, 4)
                val owner = functionContext as LifecycleOwner
                owner.lifecycle.addObserver(observer)
                // The returned handle holds both the owner and the observer that was registered
                // with it.
                return DisposeHandle(9, owner, observer)
            }
            10 -> {
                val layoutResult = value as TextLayout
                // Shrink the text by 10% while it is wider than the available space
                if ((layoutResult.size shr 32).toInt() < layoutResult.paragraph.width) {
                    val textSize = functionContext as MutableValue<Any?>
                    val packed = (textSize.value as TextSize).packed
                    // Unspecified text sizes cannot be scaled, so the branch fails instead of
                    // writing a size.
                    if (isUnspecified(packed)) {
                        throw IllegalArgumentException("Cannot perform operation for Unspecified type.")
                    }
                    // Each pass multiplies the current value by 0.9 and combines it with the bits
                    // of the original packed value selected by the mask. Repeated passes compound:
                    // 20 becomes 18, then 16.2.
                    val shrunk = packTextUnit((TextSize.valueOf(packed) * 0.9).toFloat(), 0xff00000000L and packed)
                    textSize.value = TextSize(shrunk)
                } else {
                    (queryText as MutableValue<Any?>).value = true
                }
                return Unit
            }
            13 -> {
                (value as Number).toFloat()
                val target = queryText as FloatValue
                // The source value is read and written into the target, so the callback argument
                // never reaches the target.
                val current = (functionContext as FloatValueImpl).read()
                (target as FloatValueImpl).write(current)
                return Unit
            }
            16 -> {
                val index = (value as Number).toInt()
                (functionContext as (Any?, Any?) -> Any?).invoke(queryText as CatalogEntry, index)
                return Unit
            }
            17 -> {
                val userLocation = value as Location?
                val locationCoords = if (userLocation != null) LatLng(userLocation.latitude, userLocation.longitude) else null
                if (locationCoords != null) {
                    val fragment = functionContext as StoreMapFragment
                    val viewModel = fragment.mapViewModel
                    // The view model gets its coordinates before the callback runs, so the
                    // callback can rely on the stored location.
                    viewModel.userLocation = LatLng(userLocation!!.latitude, userLocation.longitude)
                }
                (queryText as (Any?) -> Any?).invoke(locationCoords)
                return Unit
            }
            18 -> {
                val accessorName = value as SimpleName
                val property = functionContext as PropertyDescriptorImpl
                val collection: Collection<Any?>
                // When the requested name is the property's own, a one-element list with that
                // property is returned and no scope lookup happens.
                if (property.name == accessorName) {
                    collection = listOf(property)
                } else {
                    val memberScope = queryText as ClassMemberScope
                    val list = memberScope.inheritedAccessors(accessorName)
                    // Own accessors come first in the result, followed by inherited ones.
                    collection = memberScope.ownAccessors(accessorName) + list
                }
                return collection
            }
            19, 24 -> {
                // Types 19 and 24 share this lookup, and findClassDescriptor splits them again by
                // lambdaType.
                return findClassDescriptor(value as SimpleName)
            }
            20 -> {
                val request = value as ClassRequest
                val scope = functionContext as PackageScope
                val packageFqName = scope.packageFragment.fqName
                val name = request.name
                // The reference is the scope's package plus the requested simple name, for example
                // package a.b and name C giving a.b.C.
                val classRef = ClassRef(packageFqName, name)
                val context = queryText as LazyContext
                var javaClass = request.javaClass
                val found: FinderResult?
                if (javaClass != null) {
                    val finder = (context.components as Components).kotlinClassFinder
                    (scope.context.components as Components).descriptorResolver.components().configuration
                    val classFinder = finder as ClassFileFinder
                    val className = (javaClass as JavaClassImpl).fqName().asString()
                    val loaded = tryLoadClass(classFinder.classLoader, className)
                    found = if (loaded != null) {
                        val binaryClass = readBinaryClass(loaded)
                        // A class that loads but yields no binary class data counts as not found.
                        if (binaryClass != null) FinderResult(binaryClass) else null
                    } else {
                        null
                    }
                } else {
                    val finder = (context.components as Components).kotlinClassFinder
                    (scope.context.components as Components).descriptorResolver.components().configuration
                    // Without a Java class, the finder searches by reference at the current JVM
                    // metadata version.
                    found = (finder as ClassFileFinder).findClass(classRef, JvmVersion.CURRENT)
                }
                val kotlinClass = found?.kotlinClass
                val resolvedRef = if (kotlinClass != null) refForClass((kotlinClass as BinaryClass).klass) else null
                var result: Any? = null
                // Lookup continues only when no binary class was found, or when its reference is
                // top-level and not local. A nested or local binary class makes this branch return
                // null.
                if (resolvedRef == null || resolvedRef.relative.parent().isRoot() && !resolvedRef.local) {
                    var lookup: LookupResult = ClassNotFound
                    if (kotlinClass != null) {
                        val binaryClass = kotlinClass as BinaryClass
                        // Only class-kind headers are deserialized. Any other header kind records
                        // a synthetic result, which leads to a null return.
                        if (binaryClass.header.kind == HeaderKind.CLASS) {
                            val resolver = (scope.context.components as Components).descriptorResolver
                            val classData = resolver.readClassData(kotlinClass)
                            val descriptor: ClassModel? = if (classData == null) {
                                null
                            } else {
                                resolver.components().classDeserializer.deserialize(refForClass(binaryClass.klass), classData)
                            }
                            // A class header whose data cannot be read or deserialized leaves the
                            // lookup at ClassNotFound, so the Java fallback below still runs.
                            if (descriptor != null) {
                                lookup = FoundClass(descriptor)
                            }
                        } else {
                            lookup = SyntheticClassResult
                        }
                    }
                    when (lookup) {
                        is FoundClass -> result = lookup.descriptor
                        is SyntheticClassResult -> {}
                        is ClassNotFound -> {
                            if (javaClass == null) {
                                val classFinder = (context.components as Components).classFinder
                                val refPackage = classRef.packageName()
                                // Nested names use '$' for the class loader. With package a.b and
                                // relative name Outer.Inner, the loaded name is "a.b.Outer$Inner";
                                // in the root package it is just "Outer$Inner".
                                val relativeName = classRef.relativeClassName().asString().replace('.', '$')
                                val fullName = if (!refPackage.isRoot()) refPackage.asString() + "." + relativeName else relativeName
                                val loaded = tryLoadClass(classFinder.classLoader, fullName)
                                javaClass = if (loaded != null) JavaClassImpl(loaded) else null
                            }
                            val javaFqName = if (javaClass != null) (javaClass as JavaClassImpl).fqName() else null
                            // The Java class is accepted only when its parent package is exactly
                            // this scope's package, so a class found in another package gives
                            // null.
                            if (javaFqName != null && !javaFqName.isRoot() && javaFqName.parent() == scope.packageFragment.fqName) {
                                result = LazyJavaClass(context, scope.packageFragment, javaClass!!, null)
                            }
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                return result
            }
            21 -> {
                val typeIndex = (value as Number).toInt()
                // A per-index map from the optional qualifiers takes priority, and a null map or
                // null entry falls through to the array.
                val nullableContext = functionContext as IndexedQualifiers?
                if (nullableContext != null) {
                    val localResolver = nullableContext.byIndex
                    if (localResolver != null) {
                        val resolvedType = localResolver[typeIndex]
                        if (resolvedType != null) {
                            return resolvedType
                        }
                    }
                }
                val typeTable = queryText as Array<IndexQualifiers>
                // Out-of-range indexes give NONE instead of throwing. With an array of size 3, the
                // indexes -1 and 3 both give NONE.
                if (typeIndex >= 0 && typeIndex <= typeTable.size - 1) {
                    return typeTable[typeIndex]
                }
                return IndexQualifiers.NONE
            }
            22 -> {
                val enhancer = functionContext as TypeEnhancer
                val type = (queryText as QualifiedType).type
                val annotation = value as AnnotationModel
                if (annotation is DeferredAnnotation) {
                    // Deferred annotations are resolved first, so the checks below see their
                    // resolved data.
                    annotation.resolve()
                }
                if (annotation is JavaAnnotationDescriptor) {
                    // A Java annotation that applies to types, or any Java annotation seen while
                    // enhancing type-parameter bounds, counts immediately.
                    if (annotation.appliesToType) {
                        return true
                    }
                    if (enhancer.position == TypeUsage.TYPE_PARAMETER_BOUNDS) {
                        return true
                    }
                }
                if (type != null) {
                    val kotlinType = type as ConcreteType
                    val classifier = kotlinType.typeConstructor().classifier()
                    // Other annotations count only on types whose classifier is primitive. Any
                    // other type, or a null type, gives false.
                    if (classifier != null && BuiltinTypes.primitiveOf(classifier) != null) {
                        val qualifiers = (enhancer.context.components as Components).qualifiers
                        val target = qualifiers.findMeta(annotation, AnnotationNames.TARGET)
                        if (target != null) {
                            val targetNames = qualifiers.targetNames(target, false)
                            if (!targetNames.isEmpty()) {
                                for (targetName in targetNames) {
                                    // The annotation qualifies when its TARGET meta-annotation
                                    // lists "TYPE" among its target names.
                                    if (targetName == "TYPE") {
                                        return true
                                    }
                                }
                            }
                        }
                    }
                }
                return false
            }
            23 -> {
                val qualifiedType = value as QualifiedType
                val enhancer = functionContext as TypeEnhancer
                val typeSystem = queryText as TypeSystem
                val type = qualifiedType.type
                // When flexible types are skipped and this type has a flexible lower bound, null
                // is returned and no type arguments are examined.
                if (enhancer.skipsFlexible) {
                    val lowerBound = if (type != null) {
                        val flexible = typeSystem.flexibleOf(type)
                        if (flexible != null) typeSystem.lowerBoundOf(flexible) else null
                    } else {
                        null
                    }
                    if (lowerBound != null) {
                        return null
                    }
                }
                if (type != null) {
                    val constructor = typeSystem.constructorOf(type)
                    if (constructor != null) {
                        val parameters = typeSystem.parametersOf(constructor)
                        if (parameters != null) {
                            val arguments = typeSystem.argumentsOf(type) as Iterable<Any?>
                            // zip pairs each type parameter with an argument and stops at the
                            // shorter list, so two parameters and one argument give a single
                            // result.
                            return (parameters as Iterable<Any?>).zip(arguments) { parameter, argument ->
                                val typeParameter = parameter as ParameterMarker
                                val typeArgument = argument as TypeArgument
                                val outerQualifiers = qualifiedType.qualifiers
                                if (typeSystem.isStar(typeArgument)) {
                                    // A star projection keeps the outer qualifiers but has no
                                    // argument type, only the parameter it stands for.
                                    QualifiedType(null, outerQualifiers, typeParameter)
                                } else {
                                    val argumentType = typeSystem.typeOf(typeArgument)
                                    val qualifiers = (enhancer.context.components as Components).qualifiers
                                    // For other arguments, qualifiers are extracted from the outer
                                    // qualifiers together with the argument type's own
                                    // annotations.
                                    val extracted = qualifiers.extract(outerQualifiers, argumentType.annotations)
                                    QualifiedType(argumentType, extracted, typeParameter)
                                }
                            }
                        }
                    }
                }
                // Null is returned when the type, its constructor or its parameters are missing.
                return null
            }
            25, 26 -> {
                // Types 25 and 26 reuse the throwable cleanup above.
                invoke(value as Throwable)
                return Unit
            }
            else -> {
                // Only the type of the argument is checked; a value that is not an IOException
                // throws ClassCastException before the editor is touched.
                value as IOException
                val cache = functionContext as CacheStore
                val editor = queryText as EntryEditor
                // Detaching holds the cache object's monitor, so it cannot overlap other code
                // synchronized on the same cache instance.
                synchronized(cache) {
                    editor.detach()
                }
                return Unit
            }
        }
    }

    /**
     * Returns null when nothing matches. Type 19 searches a Java member scope, while type 24 reads
     * enum entries of a deserialized class.
     */
    fun findClassDescriptor(name: SimpleName): ClassModel? {
        var descriptor: ClassModel? = null
        when (lambdaType) {
            // The checks run in a fixed order: nested class names, then generated names, then enum
            // entries. The first set that contains the name decides, and later sources are not
            // consulted.
            19 -> {
                val memberScope = functionContext as ClassMemberScope
                val contains = (memberScope.nestedClassNames.invoke() as Set<Any?>).contains(name)
                val owner = memberScope.owner
                if (contains) {
                    val context = queryText as LazyContext
                    val classFinder = (context.components as Components).classFinder
                    // The owner must have a class reference; a null one throws at the !! operator.
                    val ownerRef = refForDescriptor(owner)!!
                    val nestedRef = ownerRef.createNested(name)
                    val packageFqName = nestedRef.packageName()
                    val relativeName = nestedRef.relativeClassName().asString().replace('.', '$')
                    // The nested reference is flattened to a binary name with '$', in the same way
                    // as the package lookup in branch 20.
                    val fullName = if (!packageFqName.isRoot()) packageFqName.asString() + "." + relativeName else relativeName
                    val loaded = tryLoadClass(classFinder.classLoader, fullName)
                    val javaClass = if (loaded != null) JavaClassImpl(loaded) else null
                    if (javaClass != null) {
                        descriptor = LazyJavaClass(context, owner, javaClass, null)
                    }
                } else if ((memberScope.generatedClassNames.invoke() as Set<Any?>).contains(name)) {
                    val context = queryText as LazyContext
                    // The generator adds its classes to the list being built, which lets the count
                    // be checked afterwards.
                    val classes = buildList<Any?> {
                        ((context.components as Components).syntheticGenerator as SyntheticGenerator)
                            .generate(context, owner, name, this)
                    }
                    val count = classes.size
                    if (count != 0) {
                        // No generated class gives null, exactly one is returned, and two or more
                        // throw, listing the duplicates.
                        if (count != 1) {
                            throw IllegalStateException("Multiple classes with same name are generated: " + classes)
                        }
                        descriptor = classes.single() as ClassModel
                    }
                } else {
                    val member = (memberScope.enumEntries.invoke() as Map<Any?, Any?>)[name] as JavaMember?
                    if (member != null) {
                        val context = queryText as LazyContext
                        val storage = context.storage()
                        val task = MemberScopeTask(memberScope, 2)
                        val storageImpl = storage as StorageManagerImpl
                        // The task over this member scope is wrapped in a LazyValue tied to the
                        // storage manager and passed as the entry-names argument.
                        val lazyNames = LazyValue(storageImpl, task)
                        // An enum entry found in the scope becomes an entry descriptor that
                        // carries the member's resolved annotations and source element.
                        descriptor = EntryClassDescriptor.create(
                            context.storage(), memberScope.owner, name, lazyNames,
                            resolveAnnotations(context, member),
                            ((context.components as Components).sourceFactory as SourceFactoryImpl).sourceOf(member)
                        )
                    }
                }
            }
            else -> {
                val entryIndex = functionContext as EnumEntryIndex
                // Names without a proto in the entry map give null.
                val proto = (entryIndex.entryMap as Map<Any?, Any?>)[name] as EnumEntryProto?
                if (proto != null) {
                    val owner = queryText as DeserializedClass
                    descriptor = EntryClassDescriptor.create(
                        owner.context.storageManager(), owner, name, entryIndex.entryNames as NullableLazy,
                        DeferredAnnotations(owner.context.storageManager(), DeferredValue(16, owner, proto)),
                        SourceElements.NONE
                    )
                }
            }
        }
        return descriptor
    }

    /**
     * The receiver argument is not used by either branch.
     */
    fun onKeyboardAction(receiver: KeyboardActionsReceiver) {
        when (lambdaType) {
            7 -> {
                // For type 7, the hide command is sent only when a controller is present, and the
                // flag is then set to true in either case.
                val controller = functionContext as m1_2?
                if (controller != null) {
                    (controller.a.a as InputSession).send(KeyboardCommand.HideKeyboard)
                }
                (queryText as MutableValue<Any?>).value = true
            }
            else -> {
                (functionContext as (Any?) -> Any?).invoke((queryText as MutableValue<Any?>).value as String)
            }
        }
    }

    /**
     * Builds list content for four layouts. Each branch adds items to the scope in the order they
     * should appear.
     */
    fun populateList(lazyListScope: ListScope) {
        when (lambdaType) {
            4 -> {
                val state = functionContext as OverviewState
                val actions = queryText as OverviewActions
                // A single header item comes before all entries.
                lazyListScope.item(content = composableContent(OverviewHeader(state, actions, 0), 1891951520, true))
                val entries = state.entries
                val contentType = EntryContentType
                val size = entries.size
                val types = IndexedContentType(1, entries, contentType)
                val content = composableContent(OverviewEntryContent(0, entries, actions), -632812321, true)
                (lazyListScope as ListScopeImpl).items(size, null, types, content)
            }
            6 -> {
                val results = (functionContext as ResultState).items
                val onItem = queryText as (Any?) -> Any?
                val contentType = ItemKeys
                val size = results.size
                val types = IndexedContentType(5, results, contentType)
                val content = composableContent(ResultItemContent(1, results, onItem), -632812321, true)
                (lazyListScope as ListScopeImpl).items(size, null, types, content)
            }
            14 -> {
                val items = (functionContext as CategoryLoaded).groups as Iterable<*>
                val selection = queryText as SelectionState
                items.forEachIndexed { index, item ->
                    val categoryGroup = item as CategoryGroup
                    // Every group gets a header, even when collapsed.
                    lazyListScope.header(composableContent(GroupHeader(categoryGroup, 9), 96285387, true))
                    // Only expanded groups add their rows, so a collapsed group with 5 entries
                    // contributes just its header. The index passed to the rows is the group's
                    // position, not the row's.
                    if (categoryGroup.expanded) {
                        val products = categoryGroup.entries
                        val size = products.size
                        val keys = RowKeys(products, 10)
                        val content = composableContent(GroupRowContent(products, index, selection), -1091073711, true)
                        (lazyListScope as ListScopeImpl).items(size, null, keys, content)
                    }
                }
            }
            else -> {
                val rows = (functionContext as EntryListState).rows as Iterable<*>
                val selection = queryText as SelectionState
                rows.forEachIndexed { index, row ->
                    val entryRow = row as EntryRow
                    if (entryRow is HeaderRow) {
                        // Header rows are added without a key, while item rows below are keyed by
                        // entry id.
                        lazyListScope.item(content = composableContent(RowContent(entryRow, 0), -1220874411, true))
                    } else if (entryRow is ItemRow) {
                        lazyListScope.item(
                            key = entryRow.entry.id,
                            content = composableContent(RowBinding(entryRow, index, selection), -1154256244, true)
                        )
                    } else if (entryRow is FooterRow) {
                        // Footer rows are added as list headers, not as items.
                        lazyListScope.header(composableContent(RowContent(entryRow, 1), 1131138218, true))
                    }
                }
                // One fixed footer item is appended after every row, even when the row list is
                // empty.
                lazyListScope.item(content = EntryListParts.footer)
            }
        }
    }
}
