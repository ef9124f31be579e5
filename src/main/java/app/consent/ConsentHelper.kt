/*
 * Reads, edits and writes OneTrust consent state that is kept as JSON strings in
 * SharedPreferences, parses preference-center JSON into model objects, and opens the preference
 * center or vendor list fragments. Most of the work sits in static companion helpers.
 * removeNoToggles loads the stored consent JSON and passes each purpose id through
 * removePurposeEntry and removePurposeFromConsent, or through markLegIntOptOut for
 * legitimate-interest ids. Those helpers edit nested arrays, obtained through getPurposesArray, in
 * place, and the caller then writes every object back with one editor. showPreferenceCenter picks
 * the common or per-profile preferences to choose a TV or standard fragment, fires a display event
 * and marks the banner as seen. The instance methods that implement the callback and cache
 * interfaces are empty or return fixed values.
 */
package app.consent

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import api.ArticleApi
import appcontext.AppContextService
import builtins.BuiltInsLookup
import cache.CacheService
import app.cart2.CartStateHolder
import chain.ChainEnd
import charsets.CharsetHolder
import com.onetrust.otpublishers.headless.Internal.Log.OTLogger
import com.onetrust.otpublishers.headless.Public.DataModel.OTConfiguration
import com.onetrust.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason
import common.Handle
import descriptors.TypeParameterDescriptor
import events.ConsentCallback
import events.ConsentEvent
import flowinternal.Sentinels
import font.FontFamilyResolver
import hashmap.HashMapTrie
import helpers.Checks
import imagecache.CachedImage
import imagecache.ImageCache
import imagecache.ImageKey
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.util.ArrayList
import java.util.Locale
import javatypes.JavaTypeAttributes
import kotlin.NoWhenBranchMatchedException
import logging.LogHelper
import data.mapper.ArticleMapper
import maps.EmptyMap
import model.CustomPreference
import model.EnumSupport
import model.PreferenceCenterData
import model.PurposeItem
import model.PurposeTopic
import orderedset.OrderedSet
import orderedset.SetLinks
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener
import page.Page
import page.PageCallback
import popup.PopupLayoutUpdater
import prefs.PreferenceStore
import app.compat.ProfilePreferences
import runtime.Registry
import services.DataStore
import services.PreferencesCollection
import services.ServiceLog
import services.ServiceProviderHolder
import shared.CacheEntry
import shared.FragmentLauncher
import status.StatusListener
import style.TextStyle
import support.Streams
import text.ParagraphCache
import tuples.KeyValuePair
import app.consent4.TvConsentFragment
import types.SimpleType
import types.TypeAttributes
import types.TypeParameterUpperBoundEraser
import types.TypeProjectionImpl
import types.TypeUtils
import types.Variance
import ui.PreferenceCenterFragment
import ui.VendorListFragment
import unit.Density
import unit.LayoutDirection
import util.Converters

/**
 * Helpers for OneTrust consent data and the preference center UI, together with
 * no-op implementations of several callback interfaces.
 */
class ConsentHelper : PageCallback, StatusListener, PopupLayoutUpdater, DataStore, ImageCache {

    constructor(
        api: ArticleApi,
        articleDetailMapper: ArticleMapper,
        cartManager: CartStateHolder,
    )

    constructor()

    /**
     * Ignores every status value, because the class keeps no state that a status could change.
     */
    override fun onStatusChanged(status: Int) {
    }

    override fun onPageLoaded(page: Page, success: Boolean) {
    }

    /**
     * Reports a miss for every key even though isCacheEnabled returns true, and onImageLoaded
     * stores nothing, so later lookups for the same key also return null.
     */
    override fun findCachedImage(key: ImageKey): CachedImage? {
        return null
    }

    override fun isCacheEnabled(): Boolean {
        return true
    }

    override fun onImageLoaded(key: ImageKey, bitmap: Bitmap, extras: Map<*, *>?, size: Int) {
    }

    /**
     * Never asks for a retry, whatever the page or its load result.
     */
    override fun shouldRetry(page: Page): Boolean {
        return false
    }

    fun bindComposeView(composeView: View, width: Int, height: Int) {
    }

    /**
     * Fixed at false, and none of the empty view and mode setters near it changes this.
     */
    fun isSupported(): Boolean {
        return false
    }

    fun setCompactMode(enabled: Boolean) {
    }

    fun setTabletMode(enabled: Boolean) {
    }

    override fun shutdown() {
    }

    fun resetPreferences() {
    }

    /**
     * Reads OT_TEMPLATE_TYPE from the store's preferences and falls back to the empty string when
     * the key is absent.
     */
    fun getTemplateType(store: PreferenceStore): String {
        val templateType = store.getPreferences().getString("OT_TEMPLATE_TYPE", "")
        // Both null and empty values collapse to "", so the !! below runs only on a non-empty
        // value.
        if (Checks.isNullOrEmpty(templateType)) {
            return ""
        }
        return templateType!!
    }

    /**
     * Matches the IabType field against both IAB2 spellings without regard to case. For example
     * "iab2v2" matches, while an absent key gives optString's empty default and so returns false.
     */
    fun hasIab2Type(purposeObject: JSONObject): Boolean {
        val IAB_TYPE_IAB2 = "IAB2"
        val IAB_TYPE_IAB2_V2 = "IAB2V2"
        val OT_IAB_TYPE_KEY = "IabType"

        val iabType: String? = purposeObject.optString(OT_IAB_TYPE_KEY)

        return IAB_TYPE_IAB2.equals(iabType, ignoreCase = true) ||
                IAB_TYPE_IAB2_V2.equals(iabType, ignoreCase = true)
    }

    /**
     * Wraps a named, private SharedPreferences file and its editor in a PreferencesCollection, or
     * returns null after logging when any step fails.
     */
    fun getNamedCollection(name: String): PreferencesCollection? {
        // The empty name is rejected before any Context lookup, so no preferences file with an
        // empty name is ever opened.
        if (name.isEmpty()) {
            ServiceLog.error(
                "Services", "d",
                String.format(
                    "Failed to create an instance of NamedCollection with name - %s: the collection name is null or empty.",
                    name
                )
            )
            return null
        }
        // The application context comes from the shared service provider, and the cast fails if
        // that provider returns something other than an AppContextService.
        val context: Context? =
            (ServiceProviderHolder.instance.getAppContextService() as AppContextService).getApplicationContext()
        if (context == null) {
            ServiceLog.error(
                "Services", "d",
                String.format(
                    "Failed to create an instance of NamedCollection with name - %s: the ApplicationContext is null",
                    name
                )
            )
            return null
        }
        // The collection is returned only when both the preferences and the editor exist;
        // otherwise the generic failure below is logged.
        val sharedPreferences: SharedPreferences? = context.getSharedPreferences(name, Context.MODE_PRIVATE)
        val editor: SharedPreferences.Editor? = if (sharedPreferences != null) {
            sharedPreferences.edit()
        } else {
            null
        }
        if (sharedPreferences != null && editor != null) {
            val collection = PreferencesCollection()
            collection.preferences = sharedPreferences
            collection.editor = editor
            return collection
        }
        ServiceLog.error(
            "Services", "d",
            "Failed to create a valid SharedPreferences object or SharedPreferences.Editor object"
        )
        return null
    }

    companion object {
        /**
         * The same IAB2/IAB2V2 test as hasIab2Type, but applied to a raw type string instead of
         * reading it from a purpose object.
         */
        @JvmStatic
        fun isIab2Type(iabType: String): Boolean {
            val IAB_TYPE_IAB2 = "IAB2"
            val IAB_TYPE_IAB2_V2 = "IAB2V2"
            return IAB_TYPE_IAB2.equals(iabType, ignoreCase = true) ||
                    IAB_TYPE_IAB2_V2.equals(iabType, ignoreCase = true)
        }

        /**
         * Decides whether a purpose counts as opted out. An IAB purpose whose Status contains
         * "always" (case-sensitive) is always true. Otherwise, when isPurposeOpt is false only
         * HasConsentOptOut is read. When it is true, either opt-out flag is enough:
         * HasConsentOptOut=false with HasLegIntOptOut=true gives true.
         */
        @JvmStatic
        fun hasConsentOptOut(purposeObject: JSONObject, isPurposeOpt: Boolean): Boolean {
            val IAB_PURPOSE = "IsIabPurpose"
            val OPT_OUT = "HasConsentOptOut"
            val LI_OPT_OUT = "HasLegIntOptOut"
            val STATUS = "Status"
            val STR_ALWAYS_ACTIVE = "always"

            return if (purposeObject.optBoolean(IAB_PURPOSE) &&
                purposeObject.optString(STATUS, "").contains(STR_ALWAYS_ACTIVE)
            ) {
                true
            } else if (!isPurposeOpt) {
                purposeObject.optBoolean(OPT_OUT)
            } else {
                (purposeObject.optBoolean(OPT_OUT) || purposeObject.optBoolean(LI_OPT_OUT))
            }
        }

        /**
         * Removes one purpose id from three linked structures. It first looks up the id's mapped
         * array id in the group map, then drops that mapping, the consent-log entry keyed by the
         * array id, and every matching string in consentsArray. An id missing from the map changes
         * nothing.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun removePurposeEntry(
            consentLogDataObject: JSONObject,
            oneTrustPurposeGroupMap: JSONObject,
            id: String,
            consentsArray: JSONArray
        ) {
            var arrayId: String
            if (oneTrustPurposeGroupMap.has(id)) {
                arrayId = oneTrustPurposeGroupMap.getString(id)
                oneTrustPurposeGroupMap.remove(id)
                if (consentLogDataObject.has(arrayId)) {
                    consentLogDataObject.remove(arrayId)
                }

                // Walks backwards so that each removal only shifts entries that were already
                // visited. For example ["a","b","a"] with arrayId "a" becomes ["b"].
                for (i in consentsArray.length() - 1 downTo 0) {
                    if (arrayId == (consentsArray.getString(i))) {
                        consentsArray.remove(i)
                    }
                }
            }
        }

        /**
         * Returns the purposes array nested under consentPayload, or defaultArray when that key is
         * absent. The result is the array held inside o, so callers that edit it change o itself.
         * It throws when consentPayload exists but has no purposes array.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun getPurposesArray(defaultArray: JSONArray, o: JSONObject): JSONArray {
            return if (o.has("consentPayload")) {
                o.getJSONObject("consentPayload").getJSONArray("purposes")
            } else {
                defaultArray
            }
        }

        /**
         * Sets TransactionType to OPT_OUT on every purpose whose Id equals the given id, ignoring
         * case, instead of removing the purpose. Any JSON error is logged rather than thrown.
         */
        @JvmStatic
        fun markLegIntOptOut(purposeObject: JSONObject, id: String) {
            try {
                // When there is no consentPayload, the fresh empty array makes the loop a no-op,
                // and nothing is written back into purposeObject.
                val purposes = getPurposesArray(JSONArray(), purposeObject)

                for (i in 0 until purposes.length()) {
                    if (id.equals(purposes.getJSONObject(i).getString("Id"), ignoreCase = true)) {
                        purposes.getJSONObject(i).put("TransactionType", "OPT_OUT")
                    }
                }
            } catch (e: JSONException) {
                LogHelper.logAppendingMessage(
                    e,
                    StringBuilder("exception while changing no  LI toggle purposes from saved Consent data"),
                    "OneTrust",
                    Log.ERROR
                )
            }
        }

        /**
         * Removes every purpose with a matching Id, compared case-insensitively through ENGLISH
         * lowercasing, from both the consent data and the default payload. Because both loops
         * share one try, an error in the first loop leaves the payload untouched.
         */
        @JvmStatic
        fun removePurposeFromConsent(
            id: String,
            consentData: JSONObject,
            consentPayload: JSONObject
        ) {
            try {
                val consentsArray = JSONArray()
                val consentPayloadArray = JSONArray()
                val consentsReference =
                    getPurposesArray(consentsArray, consentData)
                val consentPayloadReference =
                    getPurposesArray(consentPayloadArray, consentPayload)

                // Reverse iteration keeps indices valid while duplicates are removed from the live
                // array returned by getPurposesArray.
                for (i in consentsReference.length() - 1 downTo 0) {
                    if (id.lowercase(Locale.ENGLISH) == consentsReference.getJSONObject(i)
                            .getString("Id").lowercase(Locale.ENGLISH)
                    ) {
                        consentsReference.remove(i)
                    }
                }
                for (i in consentPayloadReference.length() - 1 downTo 0) {
                    if (id.lowercase(Locale.ENGLISH) == consentPayloadReference.getJSONObject(i)
                            .getString("Id").lowercase(Locale.ENGLISH)
                    ) {
                        consentPayloadReference.remove(i)
                    }
                }
            } catch (e: JSONException) {
                LogHelper.logAppendingMessage(
                    e,
                    StringBuilder("exception while removing no toggle purposes from saved Consent data"),
                    "OneTrust",
                    Log.ERROR
                )
            }
        }

        /**
         * Null and zero-length arrays are treated alike, which lets removeNoToggles return early
         * for either case.
         */
        @JvmStatic
        fun isEmptyArray(array: JSONArray?): Boolean {
            return array == null || array.length() == 0
        }

        /**
         * Copies only the keys that are present into the model, so an absent key leaves the
         * model's earlier value in place instead of clearing it.
         */
        @JvmStatic
        fun parseConsentDetails(preferenceCenterData: PreferenceCenterData, jsonObject: JSONObject) {
            if (jsonObject.has("id")) preferenceCenterData.id = jsonObject.optString("id")
            if (jsonObject.has("label")) preferenceCenterData.label = jsonObject.optString("label")
            if (jsonObject.has("description")) preferenceCenterData.description =
                jsonObject.optString("description")
            if (jsonObject.has("status")) preferenceCenterData.status = jsonObject.optString("status")
            if (jsonObject.has("newVersionAvailable")) preferenceCenterData.newVersionAvailable =
                jsonObject.optString("newVersionAvailable")
            if (jsonObject.has("type")) preferenceCenterData.type = jsonObject.optString("type")
            if (jsonObject.has("consentLifeSpan")) preferenceCenterData.consentLifeSpan =
                jsonObject.optString("consentLifeSpan")
            if (jsonObject.has("version")) preferenceCenterData.version = jsonObject.optString("version")
            if (jsonObject.has("userConsentStatus")) preferenceCenterData.userConsentStatus =
                jsonObject.optString("userConsentStatus")
        }

        /**
         * When customPreferences is present, replaces target.customPreferences with a freshly
         * built list, one model per array element with its nested options. When the key is absent
         * the target is left unchanged. A non-object element throws JSONException to the caller.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun parseCustomPreferences(target: PreferenceCenterData, json: JSONObject) {
            if (!json.has("customPreferences")) return

            val customPrefModels = ArrayList<CustomPreference>()
            val array = json.getJSONArray("customPreferences")

            for (i in 0 until array.length()) {
                val prefModel = CustomPreference()
                val obj = array.getJSONObject(i)

                if (obj.has("id")) prefModel.id = obj.optString("id")
                if (obj.has("name")) prefModel.name = obj.optString("name")
                if (obj.has("description")) prefModel.description = obj.optString("description")
                if (obj.has("selectionType")) prefModel.selectionType = obj.optString("selectionType")
                if (obj.has("purposeId")) obj.optString("purposeId")

                // An entry without customPreferenceOptions keeps whatever default options the new
                // CustomPreference has, because no list is assigned.
                if (obj.has("customPreferenceOptions")) {
                    val optionsArray = obj.getJSONArray("customPreferenceOptions")
                    val options = ArrayList<PurposeItem>()

                    for (j in 0 until optionsArray.length()) {
                        val option = PurposeItem()
                        val optionObj = optionsArray.getJSONObject(j)

                        if (optionObj.has("id")) option.id = optionObj.optString("id")
                        if (optionObj.has("label")) option.label = optionObj.optString("label")
                        if (optionObj.has("order")) option.order = optionObj.optString("order")
                        if (optionObj.has("isDefault")) option.isDefault =
                            optionObj.optString("isDefault")
                        if (optionObj.has("canDelete")) option.canDelete = optionObj.optString("canDelete")
                        if (optionObj.has("purposeOptionsId")) option.purposeOptionsId =
                            optionObj.optString("purposeOptionsId")
                        if (optionObj.has("purposeId")) option.purposeId = optionObj.optString("purposeId")
                        if (optionObj.has("userConsentStatus")) option.userConsentStatus =
                            optionObj.optString("userConsentStatus")
                        if (optionObj.has("customPreferenceId")) option.customPreferenceId =
                            optionObj.optString("customPreferenceId")

                        options.add(option)
                    }

                    prefModel.options = options
                }

                customPrefModels.add(prefModel)
            }

            target.customPreferences = customPrefModels
        }

        /**
         * Builds the topic list in the same replace-or-leave way as parseCustomPreferences. Each
         * topic gets a name and optional PurposeItem options, an empty topics array yields an
         * empty list, and malformed elements throw.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun parseTopics(target: PreferenceCenterData, json: JSONObject) {
            if (!json.has("topics")) return

            val topicModels = ArrayList<PurposeTopic>()
            val topicsArray = json.getJSONArray("topics")

            for (i in 0 until topicsArray.length()) {
                val topicModel = PurposeTopic()
                val topicObj = topicsArray.getJSONObject(i)

                if (topicObj.has("name")) topicModel.name = topicObj.optString("name")

                // Parse options
                if (topicObj.has("options")) {
                    val optionsArray = topicObj.getJSONArray("options")
                    val options = ArrayList<PurposeItem>()

                    for (j in 0 until optionsArray.length()) {
                        val purposeItem = PurposeItem()
                        val settingObj = optionsArray.getJSONObject(j)

                        if (settingObj.has("id")) purposeItem.id = settingObj.optString("id")
                        if (settingObj.has("name")) purposeItem.name = settingObj.optString("name")
                        if (settingObj.has("integrationKey")) purposeItem.integrationKey =
                            settingObj.optString("integrationKey")
                        if (settingObj.has("customPreferenceId")) purposeItem.purposeOptionsId =
                            settingObj.optString("customPreferenceId")
                        if (settingObj.has("purposeId")) purposeItem.purposeId =
                            settingObj.optString("purposeId")
                        if (settingObj.has("userConsentStatus")) purposeItem.userConsentStatus =
                            settingObj.optString("userConsentStatus")
                        if (settingObj.has("purposeTopicId")) purposeItem.purposeTopicId =
                            settingObj.optString("purposeTopicId")

                        options.add(purposeItem)
                    }

                    topicModel.options = options
                }

                topicModels.add(topicModel)
            }

            target.topics = topicModels
        }

        // Picks the projection for an erased type parameter depending on the attributes' flexibility.
        @JvmStatic
        fun eraseTypeProjection(
            ctx: TypeParameterDescriptor,
            type: TypeAttributes,
            typeParameterUpperBoundEraser: TypeParameterUpperBoundEraser,
            erasedUpperBound: SimpleType
        ): TypeProjectionImpl {
            // Attributes that are not Java type attributes skip the flexibility check and always
            // get an out-projection of the erased bound.
            if (type !is JavaTypeAttributes) {
                return TypeProjectionImpl(erasedUpperBound, Variance.OUT_VARIANCE)
            }
            // Raw attributes are used as they are; all others are first rebuilt through
            // withFlexibility(1) before the ordinal is read.
            var type2 = if (type.isRaw) type else type.withFlexibility(1)
            val flexibilityOrdinal = EnumSupport.ordinalOf(type2.flexibility)
            return when (flexibilityOrdinal) {
                0, 1 -> {
                    // A parameter whose declared variance cannot appear in out position gets an
                    // invariant projection of the Nothing type.
                    if (!ctx.getVariance().allowsOutPosition) {
                        val nothingType = BuiltInsLookup.of(ctx).getNothingType()
                        TypeProjectionImpl(nothingType, Variance.INVARIANT)
                    } else {
                        // A bound whose constructor takes type parameters is kept as an
                        // out-projection; otherwise a star projection is built from the parameter
                        // and attributes.
                        if (erasedUpperBound.getConstructor().getParameters().isNotEmpty()) {
                            return TypeProjectionImpl(
                                erasedUpperBound,
                                Variance.OUT_VARIANCE
                            )
                        }
                        TypeUtils.makeStarProjection(ctx, type2)
                    }
                }

                // Ordinal 2 keeps the erased bound but projects it invariantly, and any ordinal
                // above 2 throws.
                2 -> {
                    TypeProjectionImpl(erasedUpperBound, Variance.INVARIANT)
                }

                else -> throw NoWhenBranchMatchedException()
            }
        }

        // Reuses the given or the last cached instance when all inputs match, otherwise caches a new one.
        @JvmStatic
        fun cacheParagraph(
            paragraph: ParagraphCache?,
            layoutDirection: LayoutDirection,
            paramStyle: TextStyle,
            density: Density,
            fontFamilyResolver: FontFamilyResolver
        ): ParagraphCache {
            // A reused instance must match on all four inputs. Direction and font resolver are
            // compared by identity, the style with equals, and density by its numeric getDensity
            // value, so an equal but separate resolver forces a new instance.
            if (paragraph != null && layoutDirection === paragraph.layoutDirection && paramStyle == paragraph.style &&
                density.getDensity() == paragraph.density.getDensity() && fontFamilyResolver === paragraph.fontFamilyResolver
            ) {
                return paragraph
            }
            // ParagraphCache.last is shared across calls, so a caller without its own instance can
            // still reuse the one built most recently by anyone.
            val last = ParagraphCache.last
            if (last != null && layoutDirection === last.layoutDirection && paramStyle == last.style &&
                density.getDensity() == last.density.getDensity() && fontFamilyResolver === last.fontFamilyResolver
            ) {
                return last
            }
            // The new instance replaces the shared last one, so only one fallback candidate exists
            // at any time.
            return ParagraphCache(
                layoutDirection,
                kotlin.jvm.internal.j_2.n(paramStyle, layoutDirection),
                density,
                fontFamilyResolver
            ).also { ParagraphCache.last = it }
        }

        /**
         * Copies a field as a string through optString. An absent key writes nothing, and a failed
         * put is logged rather than thrown.
         */
        @JvmStatic
        fun copyStringField(newObject: JSONObject, src: JSONObject, fieldName: String) {
            if (src.has(fieldName)) {
                try {
                    newObject.put(fieldName, src.optString(fieldName))
                } catch (e: JSONException) {
                    LogHelper.logAppendingError(
                        e,
                        LogHelper.builderOf("Error in parsing data. key = ", fieldName, "Error message : "),
                        "JSONUtils",
                        Log.ERROR
                    )
                }
            }
        }

        // Removes the key from the registry's ordered set, retrying until the compare-and-set succeeds.
        @JvmStatic
        fun updateSnapshotEntry(key: Handle?) {
            // Removes the key from the ordered set held in Registry.running. The set maps each
            // element to SetLinks(previous, next) and keeps a first and a last element. Example
            // with a<->b<->c: removing b relinks a to (end, c) and c to (a, end) and keeps first a
            // and last c. Removing a makes b the first element.
            var current: Any?
            var updated: OrderedSet
            // Each pass rereads the current value, so a write by another caller between the read
            // and compareAndUpdate makes the loop retry on fresh data.
            do {
                val flow = Registry.running
                current = flow.value
                updated = current as OrderedSet
                var entries = updated.links
                // A key that is not in the set leaves updated equal to current, which returns at
                // the identity check below without writing.
                val links = entries.get(key) as SetLinks?
                if (links != null) {
                    // A null key uses hash 0, matching the hash the trie removal expects for it.
                    val hash = key?.hashCode() ?: 0
                    val root = entries.root
                    val newRoot = root.remove(hash, 0, key)
                    if (root !== newRoot) {
                        // When the root is emptied the shared EMPTY trie is used, and otherwise
                        // the size drops by exactly one for the removed key.
                        entries = if (newRoot == null) {
                            HashMapTrie.EMPTY
                        } else {
                            HashMapTrie(newRoot, entries.size - 1)
                        }
                    }
                    val end = ChainEnd.INSTANCE
                    var previous = links.previous
                    val next = links.next
                    // ChainEnd.INSTANCE marks a missing neighbour, so only real neighbours get
                    // rewritten links that skip over the removed element.
                    if (previous !== end) {
                        val previousLinks = entries.get(previous)!! as SetLinks
                        entries = entries.put(previous, SetLinks(previousLinks.previous, next))
                    }
                    if (next !== end) {
                        val nextLinks = entries.get(next)!! as SetLinks
                        entries = entries.put(next, SetLinks(previous, nextLinks.next))
                    }
                    // The first element stays the same unless the removed key had no predecessor,
                    // in which case its successor becomes the first element.
                    val first = if (previous !== end) updated.first else next
                    // When a successor exists, the last element stays the same. Otherwise the
                    // predecessor, now without a next link, becomes the last element.
                    if (next !== end) {
                        previous = updated.last
                    }
                    updated = OrderedSet(first, previous, entries)
                }
                if (current === updated) {
                    return
                }
                // A null current value is swapped for Sentinels.NULL before the compare-and-set.
                if (current == null) {
                    current = Sentinels.NULL
                }
            } while (!flow.compareAndUpdate(current, updated))
        }

        /**
         * Classifies a code point by its Character.getType category.
         */
        @JvmStatic
        fun isPunctuation(codePoint: Int): Boolean {
            val type = Character.getType(codePoint)
            // True only for these seven category codes; every other category returns false.
            return (type == 23
                    || type == 20
                    || type == 22
                    || type == 30
                    || type == 29
                    || type == 24
                    || type == 21)
        }

        /**
         * Reads the stream as text, parses it into a map, and before returning stores the same
         * text in the cache under "config" and the application id. A null read gives null, empty
         * text gives EmptyMap.INSTANCE without caching, and invalid JSON is logged and gives null.
         */
        @JvmStatic
        fun downloadConfiguration(
            applicationId: String,
            inputStream: InputStream,
            discoCallback: Map<*, *>?
        ): Map<*, *>? {
            val responseString = Streams.readAsString(inputStream)
            if (responseString != null) {
                try {
                    if (responseString.isEmpty()) {
                        ServiceLog.debug(
                            "Configuration", "ConfigurationDownloader", "Downloaded configuration is "
                                    + (if (responseString.isEmpty()) "empty." else ".")
                        )
                        return EmptyMap.INSTANCE
                    }
                    // Parsing comes before storing, so text that is not valid JSON never reaches
                    // the cache.
                    val ret: Map<*, *> =
                        Converters.toMap(
                            JSONObject(
                                JSONTokener(
                                    responseString
                                )
                            )
                        )

                    //update configuration file in Storage
                    val `is`: InputStream =
                        ByteArrayInputStream(
                            responseString.toByteArray(CharsetHolder.DEFAULT)
                        )
                    val wrapperDisco = Handle(null, 29)
                    val configDisco = CacheEntry(`is`, wrapperDisco, discoCallback)

                    // Exceptions other than JSONException from storing, such as a failed cast of
                    // the cache service, are not caught here and reach the caller.
                    val disco = ServiceProviderHolder.instance
                    (disco.cacheService as CacheService).store(
                        configDisco,
                        "config",
                        applicationId
                    )
                    return ret
                } catch (e: JSONException) {
                    ServiceLog.debug(
                        "Configuration",
                        "ConfigurationDownloader",
                        "Exception processing downloaded configuration $e"
                    )
                }
            }
            return null
        }

        /**
         * Null and key-less objects count as empty alike.
         */
        @JvmStatic
        fun isJsonEmpty(jObject: JSONObject?): Boolean {
            return jObject == null || jObject.length() == 0
        }

        /**
         * Marks every top-level key of the addGpp JSON with -1 in statusObject, lowercased with
         * the device's default locale, and overwrites any existing value. For example {"UsNat":{}}
         * sets "usnat" to -1. Returns true only when the parsed object has no keys.
         */
        @JvmStatic
        fun updateConsentMap(statusObject: JSONObject, addGpp: String?): Boolean {
            if (!Checks.isNullOrEmpty(addGpp)) {
                try {
                    // names() returns null for an object without keys, which ends the method early
                    // with true.
                    val arr = JSONObject(addGpp).names() ?: return true
                    for (i in 0 until arr.length()) {
                        statusObject.put(arr.getString(i).lowercase(Locale.getDefault()), -1)
                    }
                } catch (e: JSONException) {
                    LogHelper.logPrefixed("checkAndUpdateConsentMap: ", e, "AppDataUtils", Log.ERROR)
                }
            }
            // False covers a null or empty input, a successful update and a logged parse failure
            // alike.
            return false
        }

        /**
         * The view must already be added to this window manager, because updateViewLayout is a
         * plain pass-through.
         */
        @JvmStatic
        fun updatePopupLayout(
            windowManager: WindowManager,
            popupView: View,
            params: WindowManager.LayoutParams
        ) {
            windowManager.updateViewLayout(popupView, params)
        }

        /**
         * Code 11 selects the title and any other code selects the message; an empty choice
         * returns "".
         */
        @JvmStatic
        fun selectNonEmpty(alertMessage: String, textColor: Int, alertTitle: String): String {
            return if (textColor == 11) {
                if (Checks.isNullOrEmpty(alertTitle)) "" else alertTitle
            } else {
                if (Checks.isNullOrEmpty(alertMessage)) "" else alertMessage
            }
        }

        /**
         * Shows the TV or standard preference center, reports a display event to the listener and
         * records that the banner was shown. Nothing happens when Checks.isFragmentShown reports
         * the OT_PC tag.
         */
        @JvmStatic
        fun showPreferenceCenter(
            context: FragmentActivity,
            oTEventListener: ConsentCallback?,
            oTConfig: OTConfiguration?,
            oTUIDisplayReason: OTUIDisplayReason
        ) {
            if (Checks.isFragmentShown(context, "OT_PC")) {
                return
            }
            val STR_TV_CONTAINER_TAG = "OT_TV_CONTAINER"
            OTLogger.a(
                "OneTrust",
                Log.INFO,
                "Showing Preference Center"
            )
            OTLogger.a(
                "OneTrust",
                Log.INFO,
                oTUIDisplayReason.logReason()
            )
            //set ui reason
            val event = ConsentEvent(5)
            // The event carries the reason so the listener can tell why the center opened; it is
            // sent only after the fragment has been shown.
            event.displayReason = oTUIDisplayReason

            // The default-user preferences are used unless OT_ENABLE_MULTI_PROFILE is true. In
            // that case ProfilePreferences wraps them for the OT_ACTIVE_PROFILE_ID profile, and
            // the !! reads below rely on one of the two being set.
            val commonPreference: SharedPreferences =
                context.getSharedPreferences(
                    "com.onetrust.otpublishers.headless.preferenceOTT_DEFAULT_USER",
                    Context.MODE_PRIVATE
                )
            var specificPreference: SharedPreferences? = null
            var isMultiProfile = 0
            if (LogHelper.readBoolean(
                    java.lang.Boolean.FALSE, context.getSharedPreferences(
                        "com.onetrust.otpublishers.headless.preferenceOTT_DEFAULT_USER",
                        Context.MODE_PRIVATE
                    ), "OT_ENABLE_MULTI_PROFILE"
                )
            ) {
                val profileId: String? =
                    commonPreference.getString("OT_ACTIVE_PROFILE_ID", "")
                specificPreference =
                    ProfilePreferences(context, commonPreference, profileId)
                isMultiProfile = 1
            }
            OTLogger.a(
                "OneTrust",
                Log.INFO,
                "ui type " + (if (isMultiProfile != 0) specificPreference else commonPreference)!!
                    .getInt("OT_UI_MODE_TYPE", 102)
            )
            // Only the value 101 takes the TV path, and an absent key reads as 102, which opens
            // the standard fragment.
            if ((if (isMultiProfile != 0) specificPreference else commonPreference)!!.getInt(
                    "OT_UI_MODE_TYPE",
                    102
                ) == 101
            ) {
                //tv mode, open tv preference center fragment
                val tvFragment = TvConsentFragment()
                val bundle = Bundle()
                bundle.putString("FRAGMENT_TAG", STR_TV_CONTAINER_TAG)
                tvFragment.setArguments(bundle)
                tvFragment.eventListener = oTEventListener
                tvFragment.openMode = 1
                tvFragment.configuration = oTConfig
                FragmentLauncher.show(tvFragment, context, STR_TV_CONTAINER_TAG)
            } else {
                // The standard fragment is shown under the OT_PC tag, the same tag the early
                // return checks.
                val preferenceCenterFragment = PreferenceCenterFragment.newInstance(oTEventListener, oTConfig)
                FragmentLauncher.show(preferenceCenterFragment, context, "OT_PC")
            }

            // A null listener only logs an error, so the fragment still opens without callbacks.
            if (oTEventListener != null) {
                oTEventListener.onEvent(event)
            } else {
                OTLogger.a(
                    "OneTrust",
                    Log.ERROR,
                    "Error on sending UI events, listener set was found to be null."
                            + "This could be because the activity has been recreated."
                            + " \n Please set listener to get UI event callbacks."
                )
            }
            // The preferences are chosen again here by the same multi-profile rule, so the banner
            // flag is read from the same store used for the UI mode.
            val commonPreferenceBanner: SharedPreferences =
                context.getSharedPreferences(
                    "com.onetrust.otpublishers.headless.preferenceOTT_DEFAULT_USER",
                    Context.MODE_PRIVATE
                )
            var specificPreferenceBanner: SharedPreferences? = null
            var isMultiProfile1 = 0

            if (LogHelper.readBoolean(
                    java.lang.Boolean.FALSE, context.getSharedPreferences(
                        "com.onetrust.otpublishers.headless.preferenceOTT_DEFAULT_USER",
                        Context.MODE_PRIVATE
                    ), "OT_ENABLE_MULTI_PROFILE"
                )
            ) {
                val profileId: String? =
                    commonPreferenceBanner.getString("OT_ACTIVE_PROFILE_ID", "")
                specificPreferenceBanner =
                    ProfilePreferences(context, commonPreferenceBanner, profileId)
                isMultiProfile1 = 1
            }
            // An absent flag reads -1, so any value below 1 is raised to 1 with an asynchronous
            // apply, and later calls leave it alone.
            if ((if (isMultiProfile1 != 0) specificPreferenceBanner else commonPreferenceBanner)!!.getInt(
                    "OneTrustBannerShownToUser",
                    -1
                ) < 1
            ) {

                //update banner user view value
                val commonPreferenceValues: SharedPreferences =
                    context.getSharedPreferences(
                        "com.onetrust.otpublishers.headless.preferenceOTT_DEFAULT_USER",
                        Context.MODE_PRIVATE
                    )
                var specificPreferenceValues: SharedPreferences? = null
                var isMultiProfile2 = 0

                if (LogHelper.readBoolean(
                        java.lang.Boolean.FALSE, context.getSharedPreferences(
                            "com.onetrust.otpublishers.headless.preferenceOTT_DEFAULT_USER",
                            Context.MODE_PRIVATE
                        ), "OT_ENABLE_MULTI_PROFILE"
                    )
                ) {
                    val profileId: String? =
                        commonPreferenceValues.getString("OT_ACTIVE_PROFILE_ID", "")
                    specificPreferenceValues =
                        ProfilePreferences(context, commonPreferenceValues, profileId)
                    isMultiProfile2 = 1
                }
                (if (isMultiProfile2 != 0) specificPreferenceValues else commonPreferenceValues)!!.edit()
                    .putInt("OneTrustBannerShownToUser", 1).apply()
            }
        }

        /**
         * Strips purposes without toggles from the saved consent JSON. It runs only when
         * hasPurpose and isConsentOpt are both true and purposes is non-empty; otherwise it logs
         * and leaves storage untouched.
         */
        @JvmStatic
        fun removeNoToggles(
            oneTrustPreferences: SharedPreferences,
            hasPurpose: Boolean,
            purposes: JSONArray,
            legIntPurposes: JSONArray,
            isConsentOpt: Boolean
        ) {
            if (!hasPurpose || !isConsentOpt || isEmptyArray(purposes)) {
                OTLogger.a(
                    "OneTrust",
                    Log.DEBUG,
                    "No changes in purpose toggle configurations found"
                )
                return
            }


            // Each stored value defaults to "{}" (the parent groups to "[]") when absent, so a
            // first run parses empty values instead of failing on null.
            val consentLogDataString =
                oneTrustPreferences.getString("OTT_CONSENT_STATUS", "{}")
            val oneTrustPurposeGroupMapString =
                oneTrustPreferences.getString("OTT_INTERNAL_PURPOSE_GROUP_MAP", "{}")
            val consentableParentGroupsString =
                oneTrustPreferences.getString("OTT_CONSENTABLE_PARENT_GROUPS", "[]")
            val consentDataString =
                oneTrustPreferences.getString("OTT_CONSENT_LOG_DATA", "{}")
            val consentPayloadString =
                oneTrustPreferences.getString("OT_CL_DEFAULT_PAYLOAD", "{}")

            // All five values are parsed before any edit, so one malformed stored string aborts
            // the whole update and leaves storage unchanged.
            try {
                val consentLogDataObject = JSONObject(consentLogDataString)
                val oneTrustPurposeGroupMapObject =
                    JSONObject(oneTrustPurposeGroupMapString)
                val consentableParentGroupsArray =
                    JSONArray(consentableParentGroupsString)
                val consentDataObject = JSONObject(consentDataString)
                val consentPayLoadObject = JSONObject(consentPayloadString)

                // Merge and remove with no toggle in purpose
                for (i in 0 until purposes.length()) {
                    // Standard purposes are removed from the group map, the consent status and
                    // both purposes arrays.
                    val id: String = purposes.getString(i)
                    removePurposeEntry(
                        consentLogDataObject,
                        oneTrustPurposeGroupMapObject,
                        id,
                        consentableParentGroupsArray
                    )
                    removePurposeFromConsent(id, consentDataObject, consentPayLoadObject)
                }

                //remove no toggle list for LI
                for (i in 0 until legIntPurposes.length()) {
                    // Legitimate-interest ids also lose their group-map and status entries, but in
                    // the consent data they are kept and marked OPT_OUT instead of removed.
                    val id: String = legIntPurposes.getString(i)
                    removePurposeEntry(
                        consentLogDataObject,
                        oneTrustPurposeGroupMapObject,
                        id,
                        consentableParentGroupsArray
                    )
                    markLegIntOptOut(consentDataObject, id)
                }

                // Every edited object is written through one editor and one apply, so storage
                // never holds part of an update from this call.
                val editor: SharedPreferences.Editor = oneTrustPreferences.edit()
                editor.putString("OTT_CONSENT_STATUS", consentLogDataObject.toString())
                editor.putString(
                    "OTT_INTERNAL_PURPOSE_GROUP_MAP",
                    oneTrustPurposeGroupMapObject.toString()
                )
                editor.putString("OTT_PARENT_GROUPS", consentableParentGroupsArray.toString())
                editor.putString("OTT_CONSENT_LOG_DATA", consentDataObject.toString())
                editor.putString("OT_CL_DEFAULT_PAYLOAD", consentPayLoadObject.toString())
                editor.apply()
            } catch (e: JSONException) {
                // Any JSON failure, including a non-string id in either input array, is logged,
                // and nothing has been written at that point.
                LogHelper.logAppendingMessage(
                    e,
                    StringBuilder("exception while removing no toggle purposes from saved Data "),
                    "OneTrust",
                    Log.ERROR
                )
            }
        }

        /**
         * Builds, but does not show, the vendor list fragment, with its tag argument set to
         * OT_VENDOR_LIST. The listener and configuration may be null, and the caller must attach
         * the fragment.
         */
        @JvmStatic
        fun newVendorListFragment(
            mOTEventListener: ConsentCallback?,
            oTConfig: OTConfiguration?,
        ): VendorListFragment {
            //args
            val bundle: Bundle =
                Converters.bundleOf(
                    KeyValuePair(
                        "FRAGMENT_TAG",
                        "OT_VENDOR_LIST"
                    )
                )
            val vendorListFragment = VendorListFragment()
            vendorListFragment.setArguments(bundle)
            vendorListFragment.eventListener = mOTEventListener
            vendorListFragment.configuration = oTConfig

            return vendorListFragment
        }

        /**
         * Returns the named child object, or null when the key is absent or its value is not a
         * JSON object; the latter failure is logged.
         */
        @JvmStatic
        fun optJsonObject(jsonObject: JSONObject, name: String): JSONObject? {
            return try {
                if (jsonObject.has(name)) jsonObject.getJSONObject(name) else null
            } catch (ex: JSONException) {
                LogHelper.logPrefixed("getObject failed: ", ex, "JSONUtils", Log.ERROR)
                null
            }
        }

    }
}
