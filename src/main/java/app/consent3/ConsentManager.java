/*
 * Keeps consent settings, installation records, preference rows, a bitmap pool, availability codes
 * and several callbacks in one class. Which role an instance plays depends on `kind` and on what
 * each constructor puts into the two untyped slots, `holder` and `extra`. Each method casts those
 * slots to the types its role needs, so calling a method on an instance built for another role
 * fails with a ClassCastException. Some roles nest a second instance: the default Context-built
 * instance keeps a kind-2 manager in `extra`, and the data-subject-identifier methods read and
 * write through that inner manager's preferences. The default-kind consent checks expect a kind-3
 * instance, which has the Context in `holder` and preferences in `extra`.
 */
package app.consent3;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.util.SparseIntArray;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.google.gson.JsonIOException;
import com.onetrust.otpublishers.headless.Internal.Log.OTLogger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.internal.Intrinsics;
import app.consent.ConsentHelper;
import app.compat.CompatWrapper;
import app.compat.ProfilePreferences;
import app.compat.VendorPreferences;
import app.ui.AppHelpers;
import app.resultreceiver.ActionRunnable;
import appconfig.AppOptions;
import availability.AvailabilityChecker;
import availability.BaseAvailability;
import bitmappool.BitmapCache;
import bitmappool.KeyRecycler;
import bitmappool.PoolStrategy;
import bitmappool.ReusableKey;
import bitmappool.SizeConfigKey;
import builders.EntryBuilder;
import collection.NodeTreeSet;
import consent.sdk.ConsentPayload;
import consent.sdk.ConsentPreferences;
import consent.sdk.HashUtils;
import construction.ObjectFactory;
import contentcompat.ActivityStarter;
import contentcompat.ContextCompatHelper;
import database.BaseMapper;
import dialogs.DialogHost;
import encoding.EncodeOptions;
import encoding.FileEncoder;
import engine.LoadedResource;
import fontrequest.FontCallbackRunnable;
import fontrequest.FontResult;
import gmsapi.ApiCall;
import gmsapi.LifecycleHelper;
import imageutil.ImageUtils;
import installations.InstallationEntry;
import installations.InstallationStatus;
import logging.Logger;
import messaging.MessengerRpc;
import messaging.RpcExecutors;
import messaging.RpcResultContinuation;
import mobilecore.ServiceUnavailableException;
import mobileservices.DataStore;
import mobileservices.LocalNamedStore;
import mobileservices.NamedStore;
import mobileservices.ServiceLog;
import mobileservices.ServiceRegistry;
import network.ConsentUploader;
import profiles.ProfileIdHasher;
import queries.QueryFactory;
import resources.PooledBitmap;
import ripple.HostView;
import ripple.IndicationHandle;
import state.ValueBox;
import sync.SyncManager;
import sync.SyncTask;
import tasks.AsyncResult;
import tasks.ResultContinuation;
import tasks.ResultSource;
import tasks.ValueContinuation;
import tcstring.BitFormatter;
import tcstring.ConsentFieldRegistry;
import text.StringUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ConsentManager implements PoolStrategy, FileEncoder, ResultContinuation, ValueContinuation, ObjectFactory {
    // Selects which of the shared roles this instance plays.
    public int kind;

    /**
     * Only `kind` is set here; both slots stay null until something assigns them.
     */
    public ConsentManager(int kind, int i) {
        this.kind = kind;
    }

    /**
     * Stores the slots in the order given: `holder` first, then `extra`.
     */
    public ConsentManager(int kind, Object holder, Object extra) {
        this.kind = kind;
        this.holder = holder;
        this.extra = extra;
    }

    /**
     * Builds the kind-2 role. `holder` is the vendor preferences, and `extra` wraps those same
     * preferences in ConsentPreferences, so both slots read the same store.
     */
    public ConsentManager(VendorPreferences vendorPreferences) {
        this.kind = 2;
        this.holder = vendorPreferences;
        this.extra = new ConsentPreferences(vendorPreferences);
    }

    public Object holder;
    public Object extra;

    /**
     * Takes the first RPC attempt's task. If it succeeded and its result bundle has the
     * "google.messenger" key, the request bundle kept in `extra` is sent again over the messenger
     * and the chained task is returned. In every other case, including failure and a null bundle,
     * the original task is returned unchanged.
     */
    @Override
    public final Object then(AsyncResult task) {
        MessengerRpc rpc = (MessengerRpc) this.holder;
        Bundle request = (Bundle) this.extra;
        if (task.isSuccessful()) {
            BaseBundle bundle = (Bundle) task.getResult();
            if (bundle != null && bundle.containsKey("google.messenger")) {
                task = rpc.send(request).continueOnSuccess(RpcExecutors.EXECUTOR, RpcResultContinuation.INSTANCE);
            }
        }
        return task;
    }

    /**
     * Takes a Boolean and submits a SyncTask carrying this instance and that value to the worker
     * of the SyncManager in `extra`. Returns the worker's task. `holder` is not read here.
     */
    @Override
    public final AsyncResult then(Object obj) {
        Boolean value = (Boolean) obj;
        return ((SyncManager) this.extra).worker.submit(new SyncTask(1, this, value));
    }

    /**
     * `holder` starts null here; getDataFile fills it lazily with the installation file.
     */
    public ConsentManager(AppOptions appOptions) {
        this.kind = 26;
        this.extra = appOptions;
    }

    public ConsentManager(JsonMapper jsonMapper) {
        this(29, 0);
    }

    /**
     * Has the same effect as the other three-argument constructor, but `extra` comes first, so
     * argument order decides which slot gets which object.
     */
    public ConsentManager(Object extra, Object holder, int kind) {
        this.kind = kind;
        this.extra = extra;
        this.holder = holder;
    }

    public ConsentManager(HashUtils hashUtils) {
        this(28, 0);
    }

    /**
     * For kind 9, `extra` is a set built on an IdentityHashMap, so membership is by reference
     * rather than equals(). Every other kind wraps the database in a MapUtil kept in `extra`,
     * which insertPreference later uses as its insertion adapter.
     */
    public ConsentManager(RoomDatabase database, int i) {
        this.kind = i;
        if (i != 9) {
            this.holder = database;
            this.extra = new MapUtil(this, database, 1);
            return;
        }
        Intrinsics.checkNotNullParameter(database, "database");
        this.holder = database;
        Set newSetFromMap = Collections.newSetFromMap(new IdentityHashMap());
        Intrinsics.checkNotNullExpressionValue(newSetFromMap, "newSetFromMap(IdentityHashMap())");
        this.extra = newSetFromMap;
    }

    /**
     * Creates two independent VendorPreferences: `holder` is the primary set and `extra` the
     * secondary set for add, remove and isNotEmpty.
     */
    public ConsentManager() {
        this.kind = 6;
        this.holder = new VendorPreferences();
        VendorPreferences vendorPreferences = new VendorPreferences();
        this.extra = vendorPreferences;
    }

    /**
     * Kind 2 matches the VendorPreferences constructor, built on fresh preferences. Kind 3 keeps
     * the Context in `holder` and preferences in `extra`. Kind 24 keeps only the Context. Any
     * other kind keeps preferences in `holder` and a nested kind-2 manager in `extra`, which the
     * identifier methods reach through `((ConsentManager) extra).holder`.
     */
    public ConsentManager(Context context, int i) {
        this.kind = i;
        if (i != 2) {
            if (i != 3) {
                if (i != 24) {
                    VendorPreferences vendorPreferences = new VendorPreferences(context, 0);
                    this.holder = vendorPreferences;
                    this.extra = new ConsentManager(vendorPreferences);
                    return;
                }
                this.holder = context;
                this.extra = null;
                return;
            }
            this.holder = context;
            this.extra = new VendorPreferences(context, 0);
            return;
        }
        VendorPreferences vendorPreferences2 = new VendorPreferences(context, 0);
        this.holder = vendorPreferences2;
        this.extra = new ConsentPreferences(vendorPreferences2);
    }

    /**
     * Kind 20 pairs the dialog (`holder`) with its host (`extra`) for dismissDialog.
     */
    public ConsentManager(DialogHost dialogHost, AlertDialog alertDialog) {
        this.kind = 20;
        this.extra = dialogHost;
        this.holder = alertDialog;
    }

    public ConsentManager(ApiCall apiCall, ResultSource resultSource) {
        this.kind = 22;
        this.holder = apiCall;
        this.extra = resultSource;
    }

    /**
     * Kind 21 caches availability codes in a SparseIntArray (`holder`), keyed by the client value,
     * and falls back to the shared checker in `extra`.
     */
    public ConsentManager(Object obj) {
        AvailabilityChecker checker = AvailabilityChecker.INSTANCE;
        this.kind = 21;
        this.holder = new SparseIntArray();
        this.extra = checker;
    }

    /**
     * Kind 16 gets an AtomicReference plus a ValueBox. Kind 17 leaves both slots null. Kind 18
     * gets an empty string and a list. Kind 13 gets the pool's key recycler and group map. Kind 11
     * loads the "ADBUserProfile" named collection. Any other kind gets two insertion-ordered maps,
     * which removeInstance uses.
     */
    public ConsentManager(int i) {
        try {
            this.kind = i;
            if (i != 11) {
                if (i != 13) {
                    switch (i) {
                        case 16:
                            this.holder = new AtomicReference<>();
                            this.extra = new ValueBox(0);
                            return;
                        case 17:
                            return;
                        case 18:
                            this.holder = "";
                            this.extra = new ArrayList<>();
                            return;
                        default:
                            this.holder = new LinkedHashMap<>();
                            this.extra = new LinkedHashMap<>();
                            return;
                    }
                }
                this.holder = new KeyRecycler(0);
                this.extra = new EmptyErrorHandler(13);
                return;
            }
            this.extra = new HashMap<>();
            // A null collection here means the data store could not provide it, and construction
            // stops with ServiceUnavailableException instead of leaving `holder` null.
            if ((this.holder = ((ConsentHelper) (DataStore) ServiceRegistry.instance.dataStore).getNamedCollection("ADBUserProfile")) == null) {
                throw new ServiceUnavailableException("Failed to create a NamedCollection service with the collection name [ADBUserProfile]");
            }
        } catch (Throwable th) {
            // Passes any Throwable on unchanged, with no wrapping, so callers see the
            // ServiceUnavailableException itself.
            throw rethrow(th);
        }
    }

    /**
     * For example, 100, 50 and ARGB_8888 give "[100x50], ARGB_8888".
     */
    public static String formatBitmap(int width, int height, Bitmap.Config config) {
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        sb.append(width);
        sb.append("x");
        sb.append(height);
        sb.append("], ");
        sb.append(config);
        return sb.toString();
    }

    /**
     * Maps true to 1 and false to 2; neither input yields 0.
     */
    public static int flagValue(boolean z) {
        return z ? 1 : 2;
    }

    /**
     * Walks the keys in array order and appends BitFormatter.format(value, 2) for each key found
     * in the map. Keys with no entry add nothing, so an absent key shifts every later value left
     * rather than leaving a gap.
     */
    public static StringBuilder buildBitString(HashMap hashMap, String[] strArr) {
        StringBuilder sb = new StringBuilder();
        for (String key : strArr) {
            Integer num = (Integer) hashMap.get(key);
            if (num != null) {
                sb.append(BitFormatter.format(num.intValue(), 2));
            }
        }
        return sb;
    }

    /**
     * When StringUtils.parseDate returns null, nothing is stored and nothing is logged. Otherwise
     * the date is stored as epoch milliseconds.
     */
    public final void setTcStringLastUpdated(String str) {
        String str2 = "TCStringDate";
        Date date = StringUtils.parseDate(str);
        if (date != null) {
            ((VendorPreferences) this.holder).getPreferences().edit().putLong("OT_IAB_TC_STR_LAST_UPDATED_IN_MILLISECONDS", date.getTime()).apply();
            OTLogger.a(str2, 2, "Updating tc string updated date from profile sync value," + "Date = " + str + " , milliseconds = " + date.getTime());
        }
    }

    /**
     * Never returns null: a missing, empty or unparsable stored value yields a new empty
     * JSONObject. Only the unparsable case is logged.
     */
    public final JSONObject getCultureDomainData() {
        String string = ((VendorPreferences) this.holder).getPreferences().getString("OTT_CULTURE_DOMAIN_DATA", "");
        JSONObject jSONObject = null;
        if (!StringUtils.isNullOrEmpty(string)) {
            try {
                jSONObject = new JSONObject(string);
            } catch (JSONException e) {
                Logger.logException(e, new StringBuilder("error while returning culture domain data, err: "), "OneTrust", 6);
            }
        }
        return jSONObject == null ? new JSONObject() : jSONObject;
    }

    public final void setLastGivenConsent(String str) {
        OTLogger.a("OTSPUtils", 4, "Updating consent given time, timeStamp = " + str);
        ((VendorPreferences) this.holder).getPreferences().edit().putString("OTT_LAST_GIVEN_CONSENT", str).apply();
    }

    /**
     * Follows the same fallback as the culture domain reader, but reads the domain data key.
     */
    public final JSONObject getDomainData() {
        String string = ((VendorPreferences) this.holder).getPreferences().getString("OTT_DOMAIN_DATA", "");
        JSONObject jSONObject = null;
        if (!StringUtils.isNullOrEmpty(string)) {
            try {
                jSONObject = new JSONObject(string);
            } catch (JSONException e) {
                Logger.logException(e, new StringBuilder("error while returning domain data, err: "), "OneTrust", 6);
            }
        }
        return jSONObject == null ? new JSONObject() : jSONObject;
    }

    /**
     * Double-checked lazy creation under this instance's lock, so concurrent first callers end up
     * with one File. The name joins "PersistedInstallation.", the options' persistence key and
     * ".json", inside the app's files directory. ensureActive runs before the Context is used.
     */
    public final File getDataFile() {
        if (((File) this.holder) == null) {
            synchronized (this) {
                if (((File) this.holder) == null) {
                    AppOptions appOptions = (AppOptions) this.extra;
                    appOptions.ensureActive();
                    File filesDir = appOptions.context.getFilesDir();
                    StringBuilder sb = new StringBuilder("PersistedInstallation.");
                    sb.append(((AppOptions) this.extra).getPersistenceKey());
                    sb.append(".json");
                    this.holder = new File(filesDir, sb.toString());
                }
            }
        }
        return (File) this.holder;
    }

    /**
     * Returns null when no row matches or when the first column is null. The finally block closes
     * the cursor and then calls g() on the query, even when reading fails.
     */
    public final Long getLongValue(String str) {
        TreeMap treeMap = RoomSQLiteQuery.y;
        RoomSQLiteQuery query = QueryFactory.acquire(1, "SELECT long_value FROM Preference where `key`=?");
        query.bindString(1, str);
        ((RoomDatabase) this.holder).assertNotSuspendingTransaction();
        Cursor cursor = BaseMapper.query((RoomDatabase) this.holder, query);
        try {
            Long value = null;
            if (cursor.moveToFirst()) {
                if (!cursor.isNull(0)) {
                    value = Long.valueOf(cursor.getLong(0));
                }
            }
            return value;
        } finally {
            cursor.close();
            query.g();
        }
    }

    /**
     * Returns a read-only view, not a copy: later changes to the backing map show through, and
     * writes through the view throw UnsupportedOperationException.
     */
    public final Map getValues() {
        return Collections.unmodifiableMap((Map) this.extra);
    }

    /**
     * Writes the entry as JSON to a temp file in the files directory, then renames it over
     * getDataFile(), so readers see either the whole old file or the whole new one. JSON and I/O
     * failures, including a failed rename, are caught here, and the caller gets no signal.
     */
    public final void persist(InstallationEntry entry) {
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("Fid", entry.fid);
            // Stores the status as its ordinal, and readEntry maps it back through
            // values()[ordinal], so both depend on the enum's declaration order.
            jSONObject.put("Status", entry.status.ordinal());
            jSONObject.put("AuthToken", entry.authToken);
            jSONObject.put("RefreshToken", entry.refreshToken);
            jSONObject.put("TokenCreationEpochInSecs", entry.tokenCreationEpochInSecs);
            jSONObject.put("ExpiresInSecs", entry.expiresInSecs);
            jSONObject.put("FisError", entry.fisError);
            AppOptions appOptions = (AppOptions) this.extra;
            appOptions.ensureActive();
            File createTempFile = File.createTempFile("PersistedInstallation", "tmp", appOptions.context.getFilesDir());
            try (FileOutputStream fileOutputStream = new FileOutputStream(createTempFile)) {
                fileOutputStream.write(jSONObject.toString().getBytes("UTF-8"));
            }
            if (!createTempFile.renameTo(getDataFile())) {
                throw new IOException("unable to rename the tmpfile to PersistedInstallation");
            }
        } catch (JSONException | IOException unused) {
        }
    }

    /**
     * Runs the insert in its own transaction. endTransaction in the finally block commits only if
     * setTransactionSuccessful was reached, so an exception from insert rolls the write back.
     */
    public final void insertPreference(PreferenceEntry entry) {
        ((RoomDatabase) this.holder).assertNotSuspendingTransaction();
        ((RoomDatabase) this.holder).beginTransaction();
        try {
            ((EntityInsertionAdapter) this.extra).insert(entry);
            ((RoomDatabase) this.holder).setTransactionSuccessful();
        } finally {
            ((RoomDatabase) this.holder).endTransaction();
        }
    }

    /**
     * True when either the primary or the secondary node set holds at least one node.
     */
    public final boolean isNotEmpty() {
        return (((NodeTreeSet) ((VendorPreferences) this.extra).nodes).isEmpty() && ((NodeTreeSet) ((VendorPreferences) this.holder).nodes).isEmpty()) ? false : true;
    }

    /**
     * Returns a fresh empty object when the stored value is missing, empty or unparsable.
     */
    public final JSONObject getMobileData() {
        String string;
        try {
            string = ((VendorPreferences) this.holder).getPreferences().getString("OT_MOBILE_DATA", "");
            if (!StringUtils.isNullOrEmpty(string)) {
                return new JSONObject(string);
            }
        } catch (JSONException e) {
            Logger.logException(e, new StringBuilder("error while getting mobile data json, err: "), "OneTrust", 6);
            return new JSONObject();
        }
        return new JSONObject();
    }

    /**
     * Sets the URI on the shared Intent in `holder` itself, so it stays on that Intent for later
     * calls. The Intent then starts with the options bundle kept in `extra`.
     */
    public final void launchUrl(Context context, Uri uri) {
        ((Intent) this.holder).setData(uri);
        Intent intent = (Intent) this.holder;
        Bundle options = (Bundle) this.extra;
        Object lock = ContextCompatHelper.LOCK;
        ActivityStarter.startActivity(context, intent, options);
    }

    /**
     * Returns the "Groups" array from the stored data. A missing value gives an empty array.
     * Unparsable JSON, or a missing "Groups" key, throws JSONException, which is logged and also
     * gives an empty array.
     */
    public final JSONArray getGroups() {
        JSONArray jSONArray = new JSONArray();
        String string = ((VendorPreferences) this.holder).getPreferences().getString("OTT_PC_DATA", null);
        if (!StringUtils.isNullOrEmpty(string)) {
            try {
                return new JSONObject(string).getJSONArray("Groups");
            } catch (JSONException e) {
                Logger.logException(e, new StringBuilder("Error on getting pc group array, message = "), "OTSPUtils", 6);
                return jSONArray;
            }
        } else {
            return jSONArray;
        }
    }

    /**
     * Maps a null or empty stored value to "".
     */
    public final String getTemplateType() {
        String string = ((VendorPreferences) this.holder).getPreferences().getString("OT_TEMPLATE_TYPE", "");
        return StringUtils.isNullOrEmpty(string) ? "" : string;
    }

    /**
     * A result code of 0 posts the typeface callback; any other code posts the action runnable
     * carrying that code. Both go through the Handler in `extra`, so they run on that Handler's
     * thread, not the caller's.
     */
    public final void dispatchResult(FontResult result) {
        int i = result.resultCode;
        if (i == 0) {
            ((Handler) this.extra).post(new FontCallbackRunnable(this, (CompatWrapper) this.holder, result.typeface, 0));
        } else {
            ((Handler) this.extra).post(new ActionRunnable(this, (CompatWrapper) this.holder, i, 4));
        }
    }

    /**
     * Serialises the `extra` map to a JSON string under "user_profile". Returns false when there
     * is no store, or when any exception occurs while writing.
     */
    public final boolean persistProfile() {
        boolean z = false;
        try {
            if (((NamedStore) this.holder) == null) {
                return false;
            }
            Object[] objArr = new Object[1];
            String jSONObject = new JSONObject((Map) this.extra).toString();
            objArr[0] = jSONObject;
            ((LocalNamedStore) ((NamedStore) this.holder)).setString("user_profile", jSONObject);
            ServiceLog.log("UserProfile", "PersistentProfileData", "Profile Data is persisted : %s", objArr);
            return true;
        } catch (Exception e) {
            ServiceLog.logError("UserProfile", "PersistentProfileData", "Profile Data is not persisted : %s", e);
            return z;
        }
    }

    public final boolean isGoogleVendorsEnabled() {
        return ((VendorPreferences) this.holder).getPreferences().getBoolean("OT_GOOGLE_VENDORS_ENABLED_STATE", false);
    }

    /**
     * Reads the whole file in 16 KB chunks. A missing file or unparsable content falls back to an
     * empty object, so every field takes its default: null strings, status ordinal 0 and zero
     * times.
     */
    public final InstallationEntry readEntry() {
        JSONObject jSONObject;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byte[] bArr = new byte[16384];
        try (FileInputStream fileInputStream = new FileInputStream(getDataFile())) {
            while (true) {
                int read = fileInputStream.read(bArr, 0, 16384);
                if (read < 0) {
                    jSONObject = new JSONObject(byteArrayOutputStream.toString());
                    break;
                }
                byteArrayOutputStream.write(bArr, 0, read);
            }
        } catch (IOException | JSONException unused) {
            jSONObject = new JSONObject();
        }
        String optString = jSONObject.optString("Fid", null);
        int optInt = jSONObject.optInt("Status", 0);
        String optString2 = jSONObject.optString("AuthToken", null);
        String optString3 = jSONObject.optString("RefreshToken", null);
        long optLong = jSONObject.optLong("TokenCreationEpochInSecs", 0);
        long optLong2 = jSONObject.optLong("ExpiresInSecs", 0);
        String optString4 = jSONObject.optString("FisError", null);
        int defaultState = InstallationEntry.DEFAULT_STATE;
        EntryBuilder builder = new EntryBuilder(11);
        builder.tokenCreationEpochInSecs = 0L;
        // Sets defaults first; the stored status set a few lines below replaces ATTEMPT_MIGRATION.
        builder.setStatus(InstallationStatus.ATTEMPT_MIGRATION);
        builder.expiresInSecs = 0L;
        builder.fid = optString;
        builder.setStatus(InstallationStatus.values()[optInt]);
        builder.authToken = optString2;
        builder.refreshToken = optString3;
        builder.tokenCreationEpochInSecs = optLong;
        builder.expiresInSecs = optLong2;
        builder.fisError = optString4;
        return builder.build();
    }

    /**
     * Removes the node from both sets, whichever one holds it.
     */
    public final void remove(androidx.compose.ui.node.a_2 node) {
        Intrinsics.checkNotNullParameter(node, "node");
        ((VendorPreferences) this.holder).remove(node);
        ((VendorPreferences) this.extra).remove(node);
    }

    /**
     * `holder` maps each indication to its host view and `extra` is keyed by host view. The
     * reverse entry is removed first, because the host can only be found through `holder` before
     * its entry is removed.
     */
    public final void removeInstance(IndicationHandle indicationInstance) {
        Intrinsics.checkNotNullParameter(indicationInstance, "indicationInstance");
        HostView hostView = (HostView) ((Map) this.holder).get(indicationInstance);
        if (hostView != null) {
            ((Map) this.extra).remove(hostView);
        }
        ((Map) this.holder).remove(indicationInstance);
    }

    /**
     * Reads the stored template flag, defaulting to false, and logs it.
     */
    public final boolean isIab2V2TemplateFlag() {
        boolean z = ((VendorPreferences) this.holder).getPreferences().getBoolean("IS_IAB2_V2_TEMPLATE_FLAG", false);
        OTLogger.a("IAB2V2Flow", 3, "Is iab2V2TypeFlag = " + z);
        return z;
    }

    /**
     * Decides from the "IabType" field of the stored data. Returns false when that data is
     * missing, empty or unparsable.
     */
    public final boolean isIab2V2Type() {
        try {
            String string = ((VendorPreferences) this.holder).getPreferences().getString("OTT_PC_DATA", null);
            JSONObject jSONObject = !StringUtils.isNullOrEmpty(string) ? new JSONObject(string) : null;
            if (jSONObject != null) {
                boolean iab2v2 = StringUtils.isIab2v2Type(jSONObject.optString("IabType"));
                OTLogger.a("IAB2V2Flow", 3, "Is Iab2v2type = " + iab2v2);
                return iab2v2;
            }
        } catch (JSONException e) {
            Logger.logException(e, new StringBuilder("Error on getting iab type : "), "IAB2V2Flow", 6);
        }
        OTLogger.a("IAB2V2Flow", 3, "Iab2v2type false.");
        return false;
    }

    /**
     * Returns false unless the stored integration data parses to a non-empty object. Within that
     * object, a missing "IdentifiedReceiptsAllowed" key also gives false.
     */
    public final boolean isIdentifiedReceiptsAllowed() {
        JSONObject jSONObject;
        String string = ((VendorPreferences) this.holder).getPreferences().getString("OT_CONSENT_INTEGRATION_DATA", "");
        try {
            if (!StringUtils.isNullOrEmpty(string)) {
                jSONObject = new JSONObject(string);
            } else {
                jSONObject = null;
            }
        } catch (JSONException e) {
            Logger.logException(e, new StringBuilder("error while returning consent integration data, err: "), "OneTrust", 6);
            jSONObject = null;
        }
        return !ConsentHelper.isNullOrEmpty(jSONObject) ? jSONObject.optBoolean("IdentifiedReceiptsAllowed") : false;
    }

    /**
     * Clears the pending result and sends message 3 to the API manager's handler before it closes
     * the dialog. The dialog is dismissed only while it is showing, so repeated calls don't act on
     * a closed dialog.
     */
    public final void dismissDialog() {
        LifecycleHelper helper = (LifecycleHelper) ((DialogHost) this.extra).owner;
        helper.pendingResult.set(null);
        Handler handler = helper.apiManager.handler;
        handler.sendMessage(handler.obtainMessage(3));
        if (((Dialog) this.holder).isShowing()) {
            ((Dialog) this.holder).dismiss();
        }
    }

    /**
     * Uses the cached code for client.f() when there is one. If not, a cached key greater than
     * that value whose code is 0 makes this one 0 as well; otherwise the checker is asked. The
     * result is cached either way. Example: with cache {12: 0}, asking for 10 gives 0 with no
     * checker call, while asking for 14 calls the checker.
     */
    public final int getClientAvailability(Context context, com.google.android.gms.common.internal.a_2 client) {
        AppHelpers.checkNotNull(context);
        AppHelpers.checkNotNull(client);
        int version = client.f();
        int i = ((SparseIntArray) this.holder).get(version, -1);
        if (i == -1) {
            int index = 0;
            while (true) {
                if (index >= ((SparseIntArray) this.holder).size()) {
                    i = -1;
                    break;
                }
                int keyAt = ((SparseIntArray) this.holder).keyAt(index);
                if (keyAt > version && ((SparseIntArray) this.holder).get(keyAt) == 0) {
                    i = 0;
                    break;
                }
                index++;
            }
            if (i == -1) {
                i = ((BaseAvailability) this.extra).getAvailability(context, version);
            }
            ((SparseIntArray) this.holder).put(version, i);
        }
        return i;
    }

    @Override
    public final String logBitmap(int width, int height, Bitmap.Config config) {
        return formatBitmap(width, height, config);
    }

    /**
     * Reuses a key from the recycler's queue, or creates one, then sets width, height and config
     * so the lookup matches bitmaps stored by put with the same three values.
     */
    @Override
    public final Bitmap get(int width, int height, Bitmap.Config config) {
        ReusableKey key;
        KeyRecycler keyRecycler = (KeyRecycler) this.holder;
        ReusableKey pooled = (ReusableKey) ((Queue) keyRecycler.queue).poll();
        if (pooled == null) {
            key = keyRecycler.create();
        } else {
            key = pooled;
        }
        ((SizeConfigKey) key).width = width;
        ((SizeConfigKey) key).height = height;
        ((SizeConfigKey) key).config = config;
        return (Bitmap) ((EmptyErrorHandler) this.extra).get(key);
    }

    @Override
    public final void put(Bitmap bitmap) {
        ReusableKey key;
        KeyRecycler keyRecycler = (KeyRecycler) this.holder;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap.Config config = bitmap.getConfig();
        ReusableKey pooled = (ReusableKey) ((Queue) keyRecycler.queue).poll();
        if (pooled == null) {
            key = keyRecycler.create();
        } else {
            key = pooled;
        }
        ((SizeConfigKey) key).width = width;
        ((SizeConfigKey) key).height = height;
        ((SizeConfigKey) key).config = config;
        ((EmptyErrorHandler) this.extra).put(key, bitmap);
    }

    @Override
    public final int getSize(Bitmap bitmap) {
        return ImageUtils.getBitmapByteSize(bitmap);
    }

    /**
     * Removal order is decided by the group map in `extra`.
     */
    @Override
    public final Bitmap removeLast() {
        return (Bitmap) ((EmptyErrorHandler) this.extra).removeLast();
    }

    @Override
    public final String logBitmap(Bitmap bitmap) {
        return formatBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
    }

    /**
     * Kind 2 returns 1 for an always-active group. Otherwise it returns the stored int for the
     * group, matched case-insensitively by lowercasing the whole stored JSON and the name, and -1
     * when nothing is stored, the group is absent or the JSON does not parse.
     */
    public final int getPurposeConsent(String str) {
        switch (this.kind) {
            case 2: {
                if (isGroupActive(str)) {
                    return 1;
                }
                String string = ((VendorPreferences) this.holder).getPreferences().getString("OTT_CONSENT_STATUS", "");
                if (!StringUtils.isNullOrEmpty(string)) {
                    Locale locale = Locale.ENGLISH;
                    String key = str.toLowerCase(locale);
                    JSONObject jSONObject = null;
                    try {
                        jSONObject = new JSONObject(string.toLowerCase(locale));
                        if (jSONObject.has(key)) {
                            return jSONObject.getInt(key);
                        }
                    } catch (JSONException e) {
                        OTLogger.a("OTSPUtils", 4, "error in json parsing for customGroup Value = " + jSONObject);
                    }
                } else {
                    OTLogger.a("OTSPUtils", 4, "customGroup Value not set.");
                }
                return -1;
            }
            // Other kinds return 0 for a group not in the valid list. For a valid group, the local
            // object is empty, so the value comes from a kind-2 manager built on the same Context.
            // A stored 1 becomes 2, and anything else, including -1, becomes 1.
            default: {
                int result = 0;
                if (isGroupActive(str)) {
                    Context context = (Context) this.holder;
                    JSONObject jSONObject = new JSONObject();
                    new JSONObject();
                    SharedPreferences sharedPreferences = context.getSharedPreferences("com.onetrust.otpublishers.headless.preferenceOTT_DEFAULT_USER", 0);
                    SharedPreferences sharedPreferences2 = (SharedPreferences) context.getSharedPreferences("com.onetrust.otpublishers.headless.preferenceOTT_DEFAULT_USER", 0);
                    if (Logger.getFlag(Boolean.FALSE, sharedPreferences2, "OT_ENABLE_MULTI_PROFILE")) {
                        String string2 = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
                        SharedPreferences sharedPreferences3 = context.getSharedPreferences("com.onetrust.otpublishers.headless.preference.OTT_USER_"
                                + new ProfileIdHasher(context).hash(string2), 0);
                        sharedPreferences.edit();
                        sharedPreferences3.edit();
                    }
                    ConsentManager consentManager = new ConsentManager(context, 2);
                    new PurposeConsentStore(context, 2);
                    int status = 1;
                    try {
                        if ((jSONObject.has(str) ? jSONObject.getInt(str) : consentManager.getPurposeConsent(str)) == 1) {
                            status = 2;
                        }
                    } catch (JSONException e) {
                        Logger.logException(e, new StringBuilder("Error while getting updated value of Purpose Consent "), "CustomGroupDetails", 6);
                    }
                    result = status;
                }
                return result;
            }
        }
    }

    @Override
    public final int getEncodeStrategy(EncodeOptions options) {
        return ((FileEncoder) this.extra).getEncodeStrategy(options);
    }

    public final int getCombinedStatus(String str, String str2) {
        return (isGroupActive(str) || isGroupActive(str2)) ? 1 : 0;
    }

    /**
     * Wraps the drawable's bitmap, together with the pool in `holder`, in a PooledBitmap, so the
     * encoder in `extra` receives a pool-backed resource.
     */
    @Override
    public final boolean encode(Object obj, File file, EncodeOptions options) {
        LoadedResource resource = (LoadedResource) obj;
        return ((FileEncoder) this.extra).encode(new PooledBitmap(((BitmapDrawable) resource.get()).getBitmap(), (BitmapCache) this.holder), file, options);
    }

    /**
     * Constructs nothing: every call throws JsonIOException with the message held in `holder`.
     */
    @Override
    public final Object construct() {
        throw new JsonIOException((String) this.holder);
    }

    /**
     * Unlike the other JSON getters, returns null rather than an empty object when the value is
     * missing, empty or unparsable.
     */
    public final JSONObject getActiveGoogleVendors() {
        try {
            String string = ((VendorPreferences) this.holder).getPreferences().getString("OT_GOOGLE_ACTIVE_VENDOR_LIST", null);
            if (!StringUtils.isNullOrEmpty(string)) {
                return new JSONObject(string);
            }
        } catch (JSONException e) {
            Logger.logException(e, new StringBuilder("error while getting culture data json on getActiveGoogleVendors, err: "),
                    "OneTrust", 6);
        }
        return null;
    }

    /**
     * Kind 1 stores the identifier type in the nested manager's preferences; every other kind
     * stores the migration status in this instance's preferences.
     */
    public final void putIntSetting(int i) {
        switch (this.kind) {
            case 1:
                ((VendorPreferences) ((ConsentManager) this.extra).holder).getPreferences().edit().putInt("OTT_DATA_SUBJECT_IDENTIFIER_TYPE", i).apply();
                return;
            default:
                ((VendorPreferences) this.holder).getPreferences().edit().putInt("OT_MIGRATION_STATUS", i).apply();
                return;
        }
    }

    /**
     * Does nothing when the new identifier equals the stored one, with a null stored value treated
     * as "". Otherwise it stores the identifier, rewrites both saved payloads, and re-uploads the
     * consent log only if all three hold: the log is non-empty, the active profile's consent
     * status is 1, and the payload lists at least one purpose. Parse errors propagate as
     * JSONException.
     */
    public final void overrideDataSubjectIdentifier(Context context, String str) throws JSONException {
        OTLogger.a("consentLoggingDH", 4, "override data subject identifier : " + str);
        JSONObject jSONObject = new JSONObject();
        String string = ((VendorPreferences) ((ConsentManager) this.extra).holder).getPreferences().getString("OTT_DATA_SUBJECT_IDENTIFIER", "");
        if (string == null) {
            string = "";
        }
        if (!string.equals(str)) {
            // Must come before updateDsidInConsentPayload, which reads the identifier back from
            // preferences.
            setDataSubjectIdentifier(str);
            updateDsidInConsentPayload();
            if (!StringUtils.isNullOrEmpty(getConsentLogData())) {
                jSONObject = new JSONObject(getConsentLogData());
            }
            if (jSONObject.length() > 0) {
                boolean z = false;
                SharedPreferences sharedPreferences = context.getSharedPreferences("com.onetrust.otpublishers.headless.preferenceOTT_DEFAULT_USER", 0);
                SharedPreferences sharedPreferences2 = (SharedPreferences) context.getSharedPreferences("com.onetrust.otpublishers.headless.preferenceOTT_DEFAULT_USER", 0);
                SharedPreferences sharedPreferences3 = null;
                // When multi-profile is enabled, the consent status is read from the active
                // profile's preferences instead of the default user's.
                if (Logger.getFlag(Boolean.FALSE, sharedPreferences2, "OT_ENABLE_MULTI_PROFILE")) {
                    String string2 = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
                    sharedPreferences3 = new ProfilePreferences(context, sharedPreferences, string2);
                    z = true;
                }
                if (z) {
                    sharedPreferences = sharedPreferences3;
                }
                if (sharedPreferences.getInt("OTT_USER_CONSENT_STATUS", -1) == 1) {
                    OTLogger.a("consentLoggingDH", 4, "Consent logging with overridden data subject identifier");
                    if (jSONObject.getJSONObject("consentPayload").getJSONArray("purposes").length() > 0) {
                        String string3 = jSONObject.getString("consentApi");
                        new ConsentUploader(context, 2).upload(1, string3, jSONObject.getJSONObject("consentPayload").toString());
                    }
                }
            }
        }
    }

    public final void setDataSubjectIdentifier(String str) {
        ((VendorPreferences) ((ConsentManager) this.extra).holder).getPreferences().edit().putString("OTT_DATA_SUBJECT_IDENTIFIER", str).apply();
    }

    /**
     * Stores {consentApi, consentPayload: {identifier, purposes, requestInformation}} as the
     * consent log. After the Logger.putJson call, if the default payload key holds a non-empty
     * string, that payload's purposes are replaced by the stored default transaction values. If
     * those values are empty or not a JSON array, JSONException reaches the caller.
     */
    public final void saveConsentLogData(ConsentLogEntry entry) throws JSONException {
        JSONObject jSONObject = new JSONObject();
        JSONObject jSONObject2 = new JSONObject();
        jSONObject.put("identifier", (String) ((ConsentPayload) entry.payload).identifier);
        jSONObject.put("purposes", (JSONArray) ((ConsentPayload) entry.payload).purposes);
        jSONObject.put("requestInformation", (String) ((ConsentPayload) entry.payload).requestInformation);
        jSONObject2.put("consentApi", (String) entry.consentApi);
        jSONObject2.put("consentPayload", jSONObject);
        OTLogger.a("consent data", 3, "data" + jSONObject2);
        String jSONObject3 = jSONObject2.toString();
        ((VendorPreferences) this.holder).getPreferences().edit().putString("OTT_CONSENT_LOG_DATA", jSONObject3).apply();
        Logger.putJson(jSONObject2, ((VendorPreferences) this.holder).getPreferences().edit(), "OT_CL_DEFAULT_PAYLOAD");
        if (!((VendorPreferences) this.holder).getPreferences().getString("OT_CL_DEFAULT_PAYLOAD", "").isEmpty()) {
            String string = ((VendorPreferences) this.holder).getPreferences().getString("OT_CL_DEFAULT_PAYLOAD", "");
            String string2 = ((VendorPreferences) this.holder).getPreferences().getString("OT_CL_DEFAULT_TRANSACTION_VALUES", "");
            JSONObject jSONObject4 = new JSONObject(string);
            JSONArray jSONArray = new JSONArray(string2);
            jSONObject4.getJSONObject("consentPayload").put("purposes", jSONArray);
            OTLogger.a("consentLoggingDH", 3, "default payload " + jSONObject4);
            Logger.putJson(jSONObject4, ((VendorPreferences) this.holder).getPreferences().edit(), "OT_CL_DEFAULT_PAYLOAD");
        }
    }

    /**
     * Returns true at the first trimmed category id that isGroupActive accepts. A null or empty
     * object, or one with no "CookiesCategoryIds", gives false.
     */
    public final boolean hasActiveCategory(JSONObject jSONObject) throws JSONException {
        if (!ConsentHelper.isNullOrEmpty(jSONObject) && jSONObject.has("CookiesCategoryIds")) {
            JSONArray jSONArray = jSONObject.getJSONArray("CookiesCategoryIds");
            for (int i = 0; i < jSONArray.length(); i++) {
                if (isGroupActive(jSONArray.getString(i).trim())) {
                    return true;
                }
            }
        }
        return false;
    }

    public final String getConsentLogData() {
        return ((VendorPreferences) this.holder).getPreferences().getString("OTT_CONSENT_LOG_DATA", "");
    }

    @Override
    public final String toString() {
        // Only kind 13 has its own text, which describes the bitmap group map; every other kind
        // falls back to Object.toString.
        switch (this.kind) {
            case 13:
                return "AttributeStrategy:\n  " + (EmptyErrorHandler) this.extra;
            default:
                return super.toString();
        }
    }

    /**
     * A primary add always goes into `holder`. A secondary add goes into `extra` only if `holder`
     * lacks the node. A later primary add does not take the node out of `extra`, so a node added
     * as secondary first can end up in both sets.
     */
    public final void add(androidx.compose.ui.node.a_2 node, boolean primary) {
        Intrinsics.checkNotNullParameter(node, "node");
        if (primary) {
            ((VendorPreferences) this.holder).add(node);
        } else if (!((VendorPreferences) this.holder).contains(node)) {
            ((VendorPreferences) this.extra).add(node);
        }
    }

    public final JSONObject getCultureCommonData() {
        String string = ((VendorPreferences) this.holder).getPreferences().getString("OTT_CULTURE_COMMON_DATA", "");
        JSONObject jSONObject = null;
        if (!StringUtils.isNullOrEmpty(string)) {
            try {
                jSONObject = new JSONObject(string);
            } catch (JSONException e) {
                Logger.logException(e, new StringBuilder("error while returning common data, err: "), "OneTrust", 6);
            }
        }
        return jSONObject == null ? new JSONObject() : jSONObject;
    }

    /**
     * Copies the stored identifier into the consent log and, when present, into the default
     * payload. Any exception is logged and dropped, so the step that failed leaves its stored
     * value as it was.
     */
    public final void updateDsidInConsentPayload() {
        try {
            if (!StringUtils.isNullOrEmpty(getConsentLogData())) {
                OTLogger.a("consentLoggingDH", 4, "setting DSID to Consent payload");
                JSONObject jSONObject = new JSONObject(getConsentLogData());
                String string = ((VendorPreferences) ((ConsentManager) this.extra).holder).getPreferences().getString("OTT_DATA_SUBJECT_IDENTIFIER", "");
                if (string == null) {
                    string = "";
                }
                jSONObject.getJSONObject("consentPayload").put("identifier", string);
                String jSONObject2 = jSONObject.toString();
                ((VendorPreferences) this.holder).getPreferences().edit().putString("OTT_CONSENT_LOG_DATA", jSONObject2).apply();
                if (!((VendorPreferences) this.holder).getPreferences().getString("OT_CL_DEFAULT_PAYLOAD", "").isEmpty()) {
                    String string2 = ((VendorPreferences) this.holder).getPreferences().getString("OT_CL_DEFAULT_PAYLOAD", "");
                    JSONObject jSONObject3 = new JSONObject(string2);
                    jSONObject3.getJSONObject("consentPayload").put("identifier", string);
                    ((VendorPreferences) this.holder).getPreferences().edit().putString("OT_CL_DEFAULT_PAYLOAD", jSONObject3.toString()).apply();
                }
            }
        } catch (Exception e) {
            HashUtils.logException(e, new StringBuilder("error while setting DSID to consent payload"), "consentLoggingDH", 6);
        }
    }

    /**
     * Kind 2 checks the always-active JSON for the group as a key, lowercasing both the whole JSON
     * text and the name. Other kinds return false for a null or empty id, and otherwise check the
     * valid group id list in `extra`'s preferences with StringUtils.isInList.
     */
    public final boolean isGroupActive(String str) {
        switch (this.kind) {
            case 2: {
                boolean z = false;
                String string = ((VendorPreferences) this.holder).getPreferences().getString("OTT_ALWAYS_ACTIVE_GROUPS", "");
                if (!StringUtils.isNullOrEmpty(string)) {
                    try {
                        Locale locale = Locale.ENGLISH;
                        if (new JSONObject(string.toLowerCase(locale)).has(str.toLowerCase(locale))) {
                            z = true;
                        }
                    } catch (Exception e) {
                        HashUtils.logException(e, new StringBuilder("Error in getting always active groups "), "OTSPUtils", 6);
                    }
                }
                return z;
            }
            default:
                return !StringUtils.isNullOrEmpty(str) && StringUtils.isInList(str, ((VendorPreferences) this.extra).getPreferences().getString("OT_UI_VALID_GROUP_IDS", ""));
        }
    }

    /**
     * Mirrors setTcStringLastUpdated, but stores the creation time under its own key.
     */
    public final void setTcStringCreated(String str) {
        String str2 = "TCStringDate";
        Date date = StringUtils.parseDate(str);
        if (date != null) {
            ((VendorPreferences) this.holder).getPreferences().edit().putLong("OT_IAB_TC_STR_CREATED_IN_MILLISECONDS", date.getTime()).apply();
            OTLogger.a(str2, 2, "Updating tc string Created date from profile sync value," + "Date = " + str + " , milliseconds = " + date.getTime());
        }
    }

    /**
     * Returns true whenever GPP is disabled for the active profile. Otherwise it compares `str`,
     * ignoring case, with the template type, which is forced to "USNATIONAL" when that flag is
     * set. Example: with the flag set, "usnational" gives false and any other value gives true.
     */
    public final boolean isOutsideGppTemplate(String str) {
        String str2 = "";
        Context context = (Context) this.holder;
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.onetrust.otpublishers.headless.preferenceOTT_DEFAULT_USER", 0);
        SharedPreferences sharedPreferences2 = (SharedPreferences) context.getSharedPreferences("com.onetrust.otpublishers.headless.preferenceOTT_DEFAULT_USER", 0);
        SharedPreferences sharedPreferences4 = Logger.getFlag(Boolean.FALSE, sharedPreferences2, "OT_ENABLE_MULTI_PROFILE") ? new ProfilePreferences(context, sharedPreferences, sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "")) : null;
        new ConsentFieldRegistry(context);
        if ((sharedPreferences4 != null ? sharedPreferences4 : sharedPreferences).getBoolean("OT_GPP_IS_ENABLED", false)) {
            VendorPreferences vendorPreferences = (VendorPreferences) this.extra;
            String string = vendorPreferences.getPreferences().getString("OT_TEMPLATE_TYPE", str2);
            if (StringUtils.isNullOrEmpty(string)) {
                string = str2;
            }
            SharedPreferences preferences = vendorPreferences.getPreferences();
            if (preferences.getBoolean("OT_USE_GPP_USNATIONAL", false)) {
                string = "USNATIONAL";
            }
            return !str.equalsIgnoreCase(string);
        }
        return true;
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked generic cast lets a checked Throwable leave undeclared. Returning
        // RuntimeException lets callers write `throw rethrow(th)` so the compiler sees the branch
        // end.
        throw (T) thrown;
    }
}
