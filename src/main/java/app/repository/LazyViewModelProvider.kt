/*
 * Dispatches on kind: each number casts owner to one type and runs a small computation on it. The
 * computations range from returning a screen's viewModelFactory or firing a stored callback to
 * building reflective getters, hashing an argument map, listing strictness levels, and assembling
 * type scopes, renderers and supertypes. The caller must pass an owner of the type the chosen
 * branch expects, or the cast throws ClassCastException. Branches run only for their side effects
 * and return Unit. Any kind outside 0 to 28 falls to the last branch, which treats owner as a
 * FunctionsScope.
 */
package app.repository

import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.TextFieldValue

import annotations.AnnotationTargetMapper
import annotations.JavaAnnotationNames
import annotations.RetentionAnnotation
import annotations.TargetAnnotation

import builtins.BuiltinCapabilities
import builtins.BuiltinNames
import builtins.PrimitiveKind

import constants.EnumConstant
import constants.IntegerLiteralConstructor

import deserialization.PackagePartScope

import descriptors.CallableMember
import descriptors.FunctionMember
import descriptors.ModuleModel
import descriptors.ScopeFactoryHolder

import details.DetailsFragment

import digital.riag.appsolution.shoppinglist.presentation.ShoppingListActivity
import digital.riag.appsolution.webview.WebViewActivity

import impl.DescriptorBase
import impl.FakeOverrideCollector
import impl.ScopeCapability

import inputfield.InputFieldState

import java.lang.reflect.Modifier

import javastructure.ArrayArgument
import javastructure.EnumArgument

import jvm.JvmBuiltinsHolder
import jvm.JvmBuiltinsSettings

import kotlin.jvm.internal.PropertyReference1Impl

import kotlinclass.BinaryClass

import lazyjava.JavaPackageScope

import listrow.RowClickHandler

import names.ClassIdentifier
import names.Identifier

import options.OptionsFragment

import overview.OverviewFragment

import platform.DeferredClassType
import platform.RetentionKind

import properties.ObservableValue

import reflection.CallableImpl
import reflection.Property0
import reflection.Property0Getter
import reflection.Property1
import reflection.Property1Getter
import reflection.Property2
import reflection.Property2Getter
import reflection.ReflectionUtil
import reflection.TypeImpl
import reflection.TypeParameterImpl

import renderer.OptionProperty
import renderer.RendererImpl
import renderer.RendererOptions

import resolution.ResolverComponents

import resolve.OverrideGenerator

import runtimestructure.RuntimeArrayArgument
import runtimestructure.RuntimeEnumArgument

import scopes.FunctionsScope
import scopes.TypeScope

import shared.CommonFunctions
import shared.ListFunctions

import strictness.StrictnessSettings

import types.ArgumentProjection
import types.ProjectionSource
import types.ProjectionVariance

import utils.ListUtils

class LazyViewModelProvider(val owner: Any?, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> (owner as ShoppingListActivity).viewModelFactory
        1 -> (owner as ItemListFragment).viewModelFactory
        // Reads the handler's onClick holder, casts its value to a one-argument function and calls
        // it with the handler's item; the function's result is discarded.
        2 -> {
            val handler = owner as RowClickHandler
            (handler.onClick.value as (Any?) -> Any?).invoke(handler.item)
            Unit
        }
        // The stored no-argument action is called, and Unit is returned whatever it yields.
        3 -> { ((owner as ActionHolder).action.value as () -> Any?).invoke(); Unit }
        // Passing an empty TextFieldValue to onValueChange clears the field's text and puts the
        // selection at offset 0.
        4 -> { (owner as InputFieldState).onValueChange.invoke(TextFieldValue("")); Unit }
        // The owner may be null here; the safe call then skips hide and Unit is still returned.
        5 -> { (owner as SoftwareKeyboardController?)?.hide(); Unit }
        6 -> (owner as OverviewFragment).viewModelFactory
        7 -> (owner as DetailsFragment).viewModelFactory
        8 -> (owner as OptionsFragment).viewModelFactory
        9 -> (owner as WebViewActivity).viewModelFactory
        // Only object arrays pass this cast; a primitive array such as IntArray is not an Array<*>
        // and throws.
        10 -> (owner as Array<*>).iterator()
        11 -> (owner as Iterable<*>).iterator()
        // Annotations are read from the callable's descriptor, not from the CallableImpl wrapper
        // itself.
        12 -> ReflectionUtil.annotationsOf((owner as CallableImpl).descriptor)
        // A new getter wrapper is built on every invocation, so callers wanting one stable
        // instance must cache it.
        13 -> Property0Getter(owner as Property0)
        14 -> Property1Getter(owner as Property1)
        15 -> Property2Getter(owner as Property2)
        // Each upper bound becomes a new TypeImpl with a null second argument, in the order of
        // upperBounds.
        16 -> (owner as TypeParameterImpl).descriptor.upperBounds.map { TypeImpl(it, null) }
        17 -> {
            // Annotation-style hash: sum of (127 * name hash) xor value hash, with arrays hashed by content
            var hash = 0
            // Terms are added, so the sum does not depend on map iteration order, and Int overflow
            // wraps silently. Example: key "a" (hash 97) with Integer value 1 gives 1 xor 12319 =
            // 12318.
            for ((key, value) in owner as Map<*, *>) {
                // Keys must be Strings or this cast throws.
                val name = key as String
                // Arrays use contentHashCode, so maps holding arrays with equal contents hash
                // equally; a null value fails the !! and throws NullPointerException.
                hash += when (value) {
                    is BooleanArray -> value.contentHashCode()
                    is CharArray -> value.contentHashCode()
                    is ByteArray -> value.contentHashCode()
                    is ShortArray -> value.contentHashCode()
                    is IntArray -> value.contentHashCode()
                    is FloatArray -> value.contentHashCode()
                    is LongArray -> value.contentHashCode()
                    is DoubleArray -> value.contentHashCode()
                    is Array<*> -> value.contentHashCode()
                    else -> value!!.hashCode()
                } xor (name.hashCode() * 127)
            }
            hash
        }
        // A null capability, or one that is not a ScopeCapability, fails this cast.
        18 -> ((owner as ModuleModel).getCapability(BuiltinCapabilities.KEY) as ScopeCapability).scope
        19 -> {
            val holder = owner as JvmBuiltinsHolder
            // The computation is one-shot. After a successful run it is cleared, so a second
            // invoke on the same holder throws this AssertionError instead of recomputing.
            val computation = holder.settingsComputation
                ?: throw AssertionError("JvmBuiltins instance has not been initialized properly")
            val settings = computation.invoke() as JvmBuiltinsSettings
            // The computation is cleared only after it returns. If it throws, it stays set and a
            // later call runs it again.
            holder.settingsComputation = null
            settings
        }
        20 -> {
            val holder = owner as ScopeFactoryHolder
            // The factory is applied to the holder's input, and its result must be a TypeScope.
            holder.factory.invoke(holder.input) as TypeScope
        }
        21 -> {
            val classType = owner as DeferredClassType
            // The class is looked up by name in builtIns on every call, and its default type is
            // returned.
            classType.builtIns.findClass(classType.className).defaultType
        }
        22 -> {
            val settings = owner as StrictnessSettings
            // The list starts with the global level, then the optional migration level, then one
            // "@name:level" entry per user-defined level in map order. For example, descriptions
            // strict, warn and foo→ignore give [strict, under-migration:warn, @foo:ignore].
            buildList {
                add(settings.globalLevel.description)
                val migrationLevel = settings.migrationLevel
                if (migrationLevel != null) {
                    add("under-migration:" + migrationLevel.description)
                }
                for ((name, level) in settings.userDefinedLevels) {
                    add("@" + name + ":" + level.description)
                }
            }.toTypedArray()
        }
        23 -> {
            val argument = (owner as RetentionAnnotation).argument
            val enumArgument = argument as? EnumArgument
            val retention = if (enumArgument != null) {
                // The constant's name is looked up in retentionNames. Any EnumArgument that is not
                // a RuntimeEnumArgument fails the cast, and a name with no entry yields null.
                AnnotationTargetMapper.retentionNames[Identifier.identifier((enumArgument as RuntimeEnumArgument).value.name).asString()] as RetentionKind?
            } else null
            val constant = if (retention != null) {
                // The constant uses the found RetentionKind's name rather than the argument's own
                // name.
                EnumConstant(ClassIdentifier.topLevel(BuiltinNames.annotationRetention), Identifier.identifier(retention.name))
            } else null
            val map = if (constant != null) mapOf(JavaAnnotationNames.retentionArgument to constant) else null
            // A non-enum argument or an unmapped retention name yields an empty map rather than
            // null.
            map ?: emptyMap<Any?, Any?>()
        }
        24 -> {
            val argument = (owner as TargetAnnotation).argument
            // An array argument maps all of its elements, and a single enum argument is mapped as
            // a one-element list; any other argument gives null and so an empty map.
            val targets = when (argument) {
                is ArrayArgument -> AnnotationTargetMapper.mapTargets((argument as RuntimeArrayArgument).elements())
                is EnumArgument -> AnnotationTargetMapper.mapTargets(listOf(argument))
                else -> null
            }
            val map = if (targets != null) mapOf(JavaAnnotationNames.targetArgument to targets) else null
            map ?: emptyMap<Any?, Any?>()
        }
        25 -> {
            val scope = owner as JavaPackageScope
            val partScopes = ArrayList<TypeScope>()
            // One part scope is created per binary class of the fragment, in the order of the
            // map's values; classes for which createPackagePartScope returns null are left out.
            for (binaryClass in (scope.packageFragment.binaryClasses as Map<*, *>).values) {
                val partScope: PackagePartScope? = (scope.context.components as ResolverComponents).descriptorResolver
                    .createPackagePartScope(scope.packageFragment, binaryClass as BinaryClass)
                if (partScope != null) {
                    partScopes.add(partScope)
                }
            }
            ListFunctions.readOnly(partScopes).toTypedArray()
        }
        26 -> {
            val renderer = owner as RendererImpl
            val options = renderer.options
            val copy = RendererOptions()
            // The renderer's options are copied reflectively into a fresh RendererOptions. Each
            // non-static field holding an ObservableValue is replaced by an OptionProperty that
            // starts from the current value and is bound to the copy. Other fields keep the new
            // instance's defaults.
            val declaredFields = RendererOptions::class.java.declaredFields
            for (field in declaredFields) {
                // Static fields belong to the class rather than to an options instance, so they
                // are not copied.
                if ((field.modifiers and Modifier.STATIC) == 0) {
                    field.isAccessible = true
                    val property = field.get(options) as? ObservableValue
                    if (property != null) {
                        val fieldName = field.name
                        fieldName.startsWith("is")
                        var capitalized = field.name
                        if (capitalized.length > 0) {
                            capitalized = capitalized[0].uppercaseChar().toString() + capitalized.substring(1)
                        }
                        PropertyReference1Impl(RendererOptions::class, field.name, "get" + capitalized)
                        // The source options are only read here; all writes go to the copy.
                        field.set(copy, OptionProperty(property.value, copy))
                    }
                }
            }
            // Two built-in annotation names are appended to whatever excludedTypeAnnotations the
            // copy already holds.
            copy.excludedTypeAnnotations = copy.excludedTypeAnnotations + listOf(BuiltinNames.extensionFunctionType, BuiltinNames.contextFunctionTypeParams)
            // The copy is locked only after every field and the exclusion list are set; the new
            // renderer receives the locked copy.
            copy.locked = true
            RendererImpl(copy)
        }
        27 -> (owner as ProjectionSource).type
        28 -> {
            val constructor = owner as IntegerLiteralConstructor
            // Comparable<in T> is always a supertype, with T being the constructor's type.
            val comparableType = constructor.module.builtIns.getClassByName("Comparable").defaultType
            val supertypes = arrayListOf(
                CommonFunctions.replaceArguments(comparableType, listOf(ArgumentProjection(constructor.type, ProjectionVariance.IN_VARIANCE)))
            )
            val module = constructor.module
            val primitiveTypes = listOf(
                module.builtIns.getPrimitiveType(PrimitiveKind.INT),
                module.builtIns.getPrimitiveType(PrimitiveKind.LONG),
                module.builtIns.getPrimitiveType(PrimitiveKind.BYTE),
                module.builtIns.getPrimitiveType(PrimitiveKind.SHORT)
            )
            // Number is added only if Int, Long, Byte or Short is among the possible types. For
            // example, possibleTypes {Int} gives [Comparable<in T>, Number], while a set
            // containing none of the four gives only Comparable.
            if (primitiveTypes.any { constructor.possibleTypes.contains(it) }) {
                supertypes.add(module.builtIns.getClassByName("Number").defaultType)
            }
            supertypes
        }
        else -> {
            val scope = owner as FunctionsScope
            // This branch handles every remaining kind. Members contributed by each direct
            // supertype are collected and grouped by name, then by whether they are functions.
            // Each group goes to the default override generator with a collector wrapping result.
            val declared = scope.computeDeclaredFunctions()
            // The capacity of 3 only sizes the list initially; result grows as needed.
            val result = ArrayList<Any?>(3)
            val inherited = ArrayList<Any?>()
            for (supertype in scope.containingClass.typeConstructor.supertypes) {
                inherited.addAll(supertype.memberScope.getContributedDescriptors())
            }
            // Non-callable descriptors are dropped by filterIsInstance before grouping.
            for ((name, members) in inherited.filterIsInstance<CallableMember>().groupBy { it.name }) {
                for ((isFunction, group) in members.groupBy { it is FunctionMember }) {
                    // Declared functions with the same name are passed as current members only for
                    // function groups; property groups get an empty list.
                    val fromCurrent = if (isFunction) {
                        declared.filter { (it as DescriptorBase).name == name }
                    } else {
                        emptyList()
                    }
                    OverrideGenerator.DEFAULT.generateOverridesInGroup(name, group, fromCurrent, scope.containingClass, FakeOverrideCollector(result, scope))
                }
            }
            // The generated members, after compaction, come first and are followed by the class's
            // own declared functions.
            ListUtils.compact(result) + declared
        }
    }
}
