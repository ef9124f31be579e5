/*
 * Keeps consent data held in Android SharedPreferences consistent across SDK upgrades, user
 * profiles and consumers such as WebViews and GPP readers. Most methods first pick a preference
 * file to read: the shared default-user file, or a ProfilePreferences view for
 * OT_ACTIVE_PROFILE_ID when OT_ENABLE_MULTI_PROFILE is set. The mode field chooses branches.
 * computeGppStrings and buildGppString pick one GPP section layout, encode it from server category
 * data and per-category opt-out values, and write it to the app's default preferences.
 * broadcastChangedConsents either adds always-active groups or sends per-group broadcasts. Upgrade
 * handling creates a profile file, copies IAB and GPP keys between the default preferences and
 * hashed per-profile files, and renames keys; other members build a WebView consent script, merge
 * Google vendor lists and assemble a provider graph.
 */
package consent;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import binding.ScopedBinder;
import binding.ScopedFactory;

import com.bumptech.glide.module.GlideModule;
import com.onetrust.otpublishers.headless.Internal.Log.OTLogger;
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK;

import component.SchedulerModule;
import component.SdkComponent;
import component.ServiceFactory;
import component.ValueProvider;

import config.ConfigProvider;
import config.HelperFactory;

import cz.penny.app.R;

import gpp.BitFormatter;
import gpp.ConsentFieldRegistry;
import gpp.Encoder;

import hashing.ProfileIdHasher;

import inject.ContextModule;
import inject.ProviderFactory;

import json.JsonUtils;

import logging.Logger;

import manager.ManagerFactory;

import network.NetworkModule;

import app.compat.ProfilePreferences;
import app.compat.VendorPreferences;

import provider.Provider;

import app.consent3.ConsentManager;
import app.consent3.ProfileUpdater;

import sensitive.SensitiveDataBuilder;

import storage.StorageModule;

import util.StringUtils;

import work.ConsentWorker;
import work.TaskFactory;
import work.TaskParams;
import work.TaskWorker;

import java.lang.reflect.InvocationTargetException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as a TaskFactory whose workers are ConsentWorker instances built from this object's
 * context. The no-argument constructors leave context null, which every instance method here
 * dereferences, so such an object is usable only for the static helpers.
 */
public final class ConsentHelper implements TaskFactory {
  /**
   * Branch selector read by computeGppStrings, buildGppString and broadcastChangedConsents. The
   * default 11 matches none of their explicit cases, so an instance built without a mode takes
   * every default branch: the UCPA check in computeGppStrings, the eight-category layout in
   * buildGppString and the broadcast path in broadcastChangedConsents.
   */
  public int mode = 11;

  /**
   * Source of every preference file and of the package name that limits broadcasts; instance
   * methods assume it is non-null, and only buildComponent checks this explicitly.
   */
  public Context context;

  public ConsentHelper() {
  }

  /**
   * Mode and context are set together; createProfileOnUpgrade uses this with mode 3 only to reach
   * backupWithExceptionHandling, whose path does not read mode.
   */
  public ConsentHelper(Context context, int mode) {
    this.mode = mode;
    this.context = context;
  }

  public ConsentHelper(int unused) {
    this();
  }

  /**
   * Walks OT_MOBILE_DATA down preferenceCenterData, googleVendors and general to the text value
   * and returns it; any missing level gives an empty string. Stored data that fails to parse is
   * logged and treated as an empty object, so it also yields an empty string. A level that is
   * present but not a JSON object throws the declared JSONException.
   */
  public static String getGoogleVendorsGeneralText(Context context) throws JSONException {
    SharedPreferences sharedPreferences = context.getSharedPreferences(
        "com.onetrust.otpublishers.headless.preferenceOTT_DEFAULT_USER", 0);
    SharedPreferences sharedPreferences1 = context.getSharedPreferences(
        "com.onetrust.otpublishers.headless.preferenceOTT_DEFAULT_USER", 0);
    SharedPreferences profilePreferences = null;
    boolean useProfile = false;
    // With multi profile enabled the data lives in the active profile's preference file.
    if (Logger.isFlagSet(Boolean.FALSE, sharedPreferences1, "OT_ENABLE_MULTI_PROFILE")) {
      String profileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
      profilePreferences = new ProfilePreferences(context, sharedPreferences, profileId);
      useProfile = true;
    }
    JSONObject mobileData = new JSONObject();
    try {
      // Reads from the active profile file when the flag was set, otherwise from the default-user
      // file; a missing key gives an empty string, which skips parsing and leaves mobileData
      // empty.
      String data = (useProfile ? profilePreferences : sharedPreferences).getString("OT_MOBILE_DATA", "");
      if (!StringUtils.isNullOrEmpty(data)) {
        mobileData = new JSONObject(data);
      }
    } catch (JSONException e) {
      Logger.logError(e, new StringBuilder("error while getting mobile data json, err: "), "OneTrust", Log.ERROR);
    }
    if (mobileData.has("preferenceCenterData")) {
      JSONObject preferenceCenterData = mobileData.getJSONObject("preferenceCenterData");
      if (preferenceCenterData.has("googleVendors")) {
        JSONObject googleVendors = preferenceCenterData.getJSONObject("googleVendors");
        if (googleVendors.has("general")) {
          return googleVendors.getJSONObject("general").getString("text");
        }
      }
    }
    return "";
  }

  /**
   * Returns the two known-child statuses for a GPP section. They are the opt-out values for the
   * knownChildSell and knownChildSharePI category ids when general.knownChildApplicable is true,
   * otherwise 0 for both, and a missing flag counts as false. The map keys are knownChildSell and
   * knownChildShare, the names buildGppString later passes to appendEncodedValues.
   */
  public static HashMap buildKnownChildMap(JSONObject general, JSONObject categoryIds,
      ConsentManager consentManager) {
    int sellStatus;
    int shareStatus;
    if (general.optBoolean("knownChildApplicable")) {
      sellStatus = consentManager.getOptOutValue(categoryIds.optString("knownChildSell"));
      shareStatus = consentManager.getOptOutValue(categoryIds.optString("knownChildSharePI"));
    } else {
      sellStatus = 0;
      shareStatus = 0;
    }
    HashMap map = new HashMap<>();
    CommonUtils.putPair(sellStatus, map, "knownChildSell", shareStatus, "knownChildShare");
    return map;
  }

  /**
   * Filters and annotates the Google vendor list, then saves it as OT_GOOGLE_ACTIVE_VENDOR_LIST in
   * vendorPreferences. Vendors that OTT_CULTURE_DOMAIN_DATA lists under OverridenGoogleVendors
   * with active false are removed, and each remaining vendor gets its saved consent or the
   * domain's default. Without a vendors key the method returns before writing anything.
   */
  public static void applyOverriddenGoogleVendors(Context context, VendorPreferences vendorPreferences,
      JSONObject savedVendors, JSONObject googleVendors) {
    try {
      if (!googleVendors.has("vendors")) {
        return;
      }
      // From here googleVendors refers to the inner vendors object, so the final write stores that
      // inner object rather than the full list that was passed in.
      googleVendors = googleVendors.getJSONObject("vendors");
      SharedPreferences sharedPreferences = context.getSharedPreferences(
          "com.onetrust.otpublishers.headless.preferenceOTT_DEFAULT_USER", 0);
      boolean multiProfile = BooleanUtils.isTrue(context.getSharedPreferences(
          "com.onetrust.otpublishers.headless.preferenceOTT_DEFAULT_USER", 0)
          .getString("OT_ENABLE_MULTI_PROFILE", Boolean.FALSE.toString()));
      SharedPreferences profilePreferences = null;
      boolean useProfile = false;
      if (multiProfile) {
        String profileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
        profilePreferences = new ProfilePreferences(context, sharedPreferences, profileId);
        useProfile = true;
      }
      String domainData = (useProfile ? profilePreferences : sharedPreferences)
          .getString("OTT_CULTURE_DOMAIN_DATA", "");
      JSONObject cultureDomainData = new JSONObject();
      if (!StringUtils.isNullOrEmpty(domainData)) {
        try {
          cultureDomainData = new JSONObject(domainData);
        } catch (JSONException e) {
          OTLogger.a("OneTrust", Log.ERROR, "error while returning culture domain data, err: " + e.getMessage());
        }
      }
      JSONObject overriddenVendors = new JSONObject();
      // Both has and isNull are checked because a JSON null value passes has but would make
      // getJSONObject throw.
      if (cultureDomainData.has("OverridenGoogleVendors") && !cultureDomainData.isNull("OverridenGoogleVendors")) {
        overriddenVendors = cultureDomainData.getJSONObject("OverridenGoogleVendors");
      }
      // The default consent is the string 1 only when VendorConsentModel equals opt-out exactly. A
      // missing model reads as an empty string and gives 0, as does any other value such as
      // opt-in.
      String defaultConsent = "opt-out".equals(cultureDomainData.has("VendorConsentModel")
          ? cultureDomainData.getString("VendorConsentModel") : "") ? "1" : "0";
      OTLogger.a("GoogleVendorHelper", Log.DEBUG, "domain id contains overridden vendors");
      // names() returns null for an empty object, hence the null check: no overrides means no
      // removals.
      JSONArray vendorIds = overriddenVendors.names();
      if (vendorIds != null) {
        for (int i = 0; i < vendorIds.length(); i++) {
          String vendorId = vendorIds.getString(i);
          // A vendor is removed only when it is in the list and its override has active set to
          // false. getBoolean throws when active is missing; the outer catch logs that, and the
          // remaining overrides and the consent pass are skipped. Example: overrides
          // {"755":{"active":false}} drop vendor 755, while {"755":{"active":true}} keep it.
          if (googleVendors.has(vendorId) && !overriddenVendors.getJSONObject(vendorId).getBoolean("active")) {
            googleVendors.remove(vendorId);
          }
        }
      }
      applyVendorConsents(savedVendors, googleVendors, defaultConsent);
    } catch (JSONException e) {
      Logger.logError(e, new StringBuilder("error on parsing google vendors, error = "), "GoogleVendorHelper", Log.ERROR);
    }
    // The write sits after the catch, so a parse error partway through still stores googleVendors
    // in whatever state it reached, including any removals already made.
    Logger.putString(vendorPreferences.getPreferences(), "OT_GOOGLE_ACTIVE_VENDOR_LIST", googleVendors.toString());
  }

  /**
   * Appends toBits(value, 2) for each key, in the order of keys, whose map value is non-null. A
   * key missing from the map adds nothing, so the result gets shorter rather than padded. Example:
   * keys knownChildSell and knownChildShare with values 1 and 0 append toBits(1, 2) and then
   * toBits(0, 2).
   */
  public static void appendEncodedValues(HashMap map, StringBuilder builder, String[] keys) {
    for (String key : keys) {
      // The cast assumes the map holds Integer values; any other type would throw
      // ClassCastException.
      Integer value = (Integer) map.get(key);
      if (value != null) {
        builder.append(BitFormatter.toBits(value.intValue(), 2));
      }
    }
  }

  /**
   * Copies status into target under groupId only when the group's CustomGroupId equals groupId,
   * its Type is COOKIE and IsIabPurpose is false. optString makes a missing CustomGroupId a
   * non-match, but once the id matches, a missing Type or IsIabPurpose throws JSONException to the
   * caller. Example: key C0002 and group {CustomGroupId: C0002, Type: COOKIE, IsIabPurpose: false}
   * copy the status; the same group with IsIabPurpose true does not.
   */
  public static void copyCookieGroup(JSONObject target, String groupId, Object status, JSONObject group)
      throws JSONException {
    if (groupId.equals(group.optString("CustomGroupId", "")) && "COOKIE".equals(group.getString("Type"))
        && !group.getBoolean("IsIabPurpose")) {
      target.put(groupId, status);
    }
  }

  /**
   * Sets a consent entry on every vendor object in vendors, in place. The value is the saved
   * vendor's integer consent when savedVendors has the same id, otherwise defaultConsent. A saved
   * entry without an integer consent throws JSONException to the caller. Example: saved
   * {"1":{"consent":1}} and vendors 1 and 2 with default 0 give vendor 1 consent 1 and vendor 2
   * consent "0".
   */
  public static void applyVendorConsents(JSONObject savedVendors, JSONObject vendors, String defaultConsent)
      throws JSONException {
    // A vendors object with no entries gives null names, so nothing changes.
    JSONArray vendorIds = vendors.names();
    if (vendorIds != null) {
      for (int i = 0; i < vendorIds.length(); i++) {
        String vendorId = vendorIds.getString(i);
        JSONObject vendor = vendors.getJSONObject(vendorId);
        if (savedVendors.has(vendorId)) {
          vendor.put("consent", savedVendors.getJSONObject(vendorId).getInt("consent"));
        } else {
          vendor.put("consent", defaultConsent);
        }
        vendors.put(vendorId, vendor);
      }
    }
  }

  /**
   * Checks that className names a loadable class with an accessible no-argument constructor whose
   * instance is a GlideModule. Every failure becomes an unchecked exception:
   * IllegalArgumentException when the class is not found, RuntimeException otherwise.
   */
  public static void loadGlideModule(String className) {
    Class moduleClass;
    try {
      moduleClass = Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new IllegalArgumentException("Unable to find GlideModule implementation", e);
    }
    Object module;
    try {
      module = moduleClass.getDeclaredConstructor().newInstance();
    } catch (InstantiationException e) {
      // Each reflective failure goes through throwInstantiationError, which always throws. The
      // return after it is there because Java's definite-assignment rule cannot see that, and
      // module must be assigned before the instanceof check.
      throwInstantiationError(moduleClass, e);
      return;
    } catch (IllegalAccessException e) {
      throwInstantiationError(moduleClass, e);
      return;
    } catch (NoSuchMethodException e) {
      throwInstantiationError(moduleClass, e);
      return;
    } catch (InvocationTargetException e) {
      throwInstantiationError(moduleClass, e);
      return;
    }
    // A class that constructs but is not a GlideModule fails here, with the instance's toString in
    // the message.
    if (!(module instanceof GlideModule)) {
      throw new RuntimeException("Expected instanceof GlideModule, but found: " + module);
    }
  }

  /**
   * Always throws, wrapping the reflective cause with a message that CommonUtils.appendClassName
   * builds from the fixed prefix and the class.
   */
  public static void throwInstantiationError(Class moduleClass, ReflectiveOperationException e) {
    throw new RuntimeException(
        CommonUtils.appendClassName("Unable to instantiate GlideModule implementation for ", moduleClass), e);
  }

  /**
   * Parses consentStatus, a JSON object mapping group ids to statuses, and keeps only entries
   * whose key matches a cookie group or subgroup in groups per copyCookieGroup; parents with
   * SubGroups are checked as well as each subgroup. An empty or malformed consentStatus throws
   * JSONException before any filtering. Example: status {C0001:1, C0004:0} against groups listing
   * only C0001 as a cookie group returns {C0001:1} in any mode other than 0.
   */
  public final String filterConsentByGroups(String consentStatus, JSONArray groups) throws JSONException {
    final JSONObject consentObject = new JSONObject(consentStatus);

    final String consentForWebView = "OTSDK consented group and status = ";
    OTLogger.a("WebviewConsentHelper", Log.DEBUG, consentForWebView + consentStatus);

    final JSONObject filteredObject = new JSONObject();

    Iterator<String> it = consentObject.keys();
    while (it.hasNext()) {
      String key = it.next();
      // JSON errors are caught per key. An error abandons the remaining groups for that key, but
      // the loop goes on to the next key.
      try {
        Object value = consentObject.get(key);
        for (int i = 0; i < groups.length(); i++) {
          JSONObject group = groups.getJSONObject(i);
          if (group.has("SubGroups")) {
            JSONArray subGroups = group.getJSONArray("SubGroups");
            copyCookieGroup(filteredObject, key, value, group);
            for (int j = 0; j < subGroups.length(); j++) {
              JSONObject subGroup = subGroups.getJSONObject(j);
              copyCookieGroup(filteredObject, key, value, subGroup);
            }
          } else {
            copyCookieGroup(filteredObject, key, value, group);
          }
        }
      } catch (JSONException e) {
        final String errorMsg = "Error on parsing. Error msg = ";
        Logger.logError(e, new StringBuilder(errorMsg), "WebviewConsentHelper", Log.ERROR);
      }
    }
    // In mode 0 this adds the always-active groups to filteredObject, so they appear in the
    // returned string. In other modes it broadcasts each known group's status and leaves the
    // object unchanged.
    try {
      broadcastChangedConsents(filteredObject);
    } catch (JSONException e) {
      Logger.logError(e, new StringBuilder("Error on parsing. Error msg = "), "WebviewConsentHelper", Log.ERROR);
    }
    return filteredObject.toString();
  }

  /**
   * Builds the JavaScript statement var OTExternalConsent = {...} for a WebView. When preference
   * center data exists, the object always gets groups and USPrivacy. With addExtraData it also
   * gets the last consent date, the additional consent string, a TC or GPP section string and the
   * GPP header string; without it those four are empty strings. With no preference center data, or
   * after a JSON error, the object keeps only what was added before, possibly nothing: var
   * OTExternalConsent = {}.
   */
  public final String getWebViewConsentScript(boolean addExtraData) {
    final JSONObject webviewConsentObject = new JSONObject();
    // IAB keys such as IABUSPrivacy_String are read from the app's default preferences, not from
    // the default-user or profile files that hold the consent status.
    final SharedPreferences otSharedPreferences = PreferenceManager.getDefaultSharedPreferences(
        this.context);
    final String customGroupIds = "groups";
    final String errorMsg = "Error on constructing webviewConsentObject. Error msg = ";
    try {
      OTPublishersHeadlessSDK otPublishersHeadlessSDK = new OTPublishersHeadlessSDK(
          this.context);
      final JSONObject preferenceCenterData = otPublishersHeadlessSDK.getPreferenceCenterData();

      if (preferenceCenterData == null) {
        final String noAppData = "Consent for WebView: No app data found, returning empty JSON.";
        OTLogger.a("WebviewConsentHelper", Log.WARN, noAppData);
      } else {
        final String consentedDate = "consentedDate";
        final String consentedString = "addtlString";
        final String tcString = "tcString";
        final String gpp = "gppString";
        final String uspPriv = "USPrivacy";
        JSONArray groups = preferenceCenterData.getJSONArray("Groups");

        Context context = this.context;
        SharedPreferences sharedPreferences = context.getSharedPreferences(
            "com.onetrust.otpublishers.headless.preferenceOTT_DEFAULT_USER", 0);
        SharedPreferences sharedPreferences1 = context.getSharedPreferences(
            "com.onetrust.otpublishers.headless.preferenceOTT_DEFAULT_USER", 0);
        Boolean defaultValue = Boolean.FALSE;
        boolean multiProfile = BooleanUtils.isTrue(
            sharedPreferences1.getString("OT_ENABLE_MULTI_PROFILE", defaultValue.toString()));
        SharedPreferences profilePreferences = null;
        boolean useProfile = false;
        if (multiProfile) {
          String profileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
          profilePreferences = new ProfilePreferences(context, sharedPreferences, profileId);
          useProfile = true;
        }

        String consentStatus = (useProfile ? profilePreferences : sharedPreferences)
            .getString("OTT_CONSENT_STATUS", "");
        // When no consent status is stored, the empty string makes the filter throw JSONException.
        // The outer catch logs it and the script carries an empty object.
        String filteredConsentStatus = filterConsentByGroups(consentStatus, groups);
        // Strips braces and double quotes to leave a flat list. Example: {"C0001":1,"C0002":0}
        // becomes C0001:1,C0002:0.
        String trimmedConsentStatus = filteredConsentStatus.replace("{", "")
            .replace("}", "")
            .replace("\"", "");
        /**
         * Consented groups
         */
        webviewConsentObject.put(customGroupIds, trimmedConsentStatus);

        /**
         * US PRIVACY string
         */
        webviewConsentObject.put(uspPriv,
            otSharedPreferences.getString("IABUSPrivacy_String", ""));

        if (addExtraData) {
          Context context1 = this.context;
          SharedPreferences sharedPreferences2 = context1.getSharedPreferences(
              "com.onetrust.otpublishers.headless.preferenceOTT_DEFAULT_USER", 0);
          SharedPreferences profilePreferences1 = null;
          boolean useProfile1 = false;
          if (BooleanUtils.isTrue(context1.getSharedPreferences(
              "com.onetrust.otpublishers.headless.preferenceOTT_DEFAULT_USER", 0)
              .getString("OT_ENABLE_MULTI_PROFILE", defaultValue.toString()))) {
            String profileId = sharedPreferences2.getString("OT_ACTIVE_PROFILE_ID", "");
            profilePreferences1 = new ProfilePreferences(context1, sharedPreferences2, profileId);
            useProfile1 = true;
          }
          // OTT_LAST_GIVEN_CONSENT holds epoch milliseconds as a string. With no stored value, the
          // default 0 formats as the first of January 1970 at 00:00:00 GMT. The pattern is
          // rendered in GMT with the device's format locale, so day and month names follow that
          // locale.
          long consentDateInMills = Long.valueOf((useProfile1 ? profilePreferences1 : sharedPreferences2)
              .getString("OTT_LAST_GIVEN_CONSENT", "0"));
          TimeZone tz = TimeZone.getTimeZone("GMT");
          DateFormat simpleDateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z",
              Locale.getDefault(Locale.Category.FORMAT));
          simpleDateFormat.setTimeZone(tz);
          Date date = new Date();
          date.setTime(consentDateInMills);
          /**
           * Consent date
           */
          webviewConsentObject.put(consentedDate, simpleDateFormat.format(date));

          /**
           * Additional consented vendors
           */
          webviewConsentObject.put(consentedString,
              otSharedPreferences.getString("IABTCF_AddtlConsent", ""));

          SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this.context);
          // The tcString field prefers the GPP section stored under IABGPP_2_String and falls back
          // to IABTCF_TCString; when both are missing or empty it is an empty string.
          String gppString = defaultSharedPreferences.getString("IABGPP_2_String",
              "");
          if (StringUtils.isNullOrEmpty(gppString)) {
            gppString = defaultSharedPreferences.getString("IABTCF_TCString",
                "");
          }
          webviewConsentObject.put(tcString, StringUtils.isNullOrEmpty(gppString) ? "" : gppString);

          // The gppString field carries IABGPP_HDR_GppString only when OT_GPP_IS_ENABLED is true
          // in the active profile or default-user file; otherwise it is empty.
          Context context2 = this.context;
          SharedPreferences sharedPreferences3 = context2.getSharedPreferences(
              "com.onetrust.otpublishers.headless.preferenceOTT_DEFAULT_USER", 0);
          SharedPreferences profilePreferences2 = null;
          boolean useProfile2 = false;
          if (BooleanUtils.isTrue(context2.getSharedPreferences(
              "com.onetrust.otpublishers.headless.preferenceOTT_DEFAULT_USER", 0)
              .getString("OT_ENABLE_MULTI_PROFILE", defaultValue.toString()))) {
            String profileId = sharedPreferences3.getString("OT_ACTIVE_PROFILE_ID", "");
            profilePreferences2 = new ProfilePreferences(context2, sharedPreferences3, profileId);
            useProfile2 = true;
          }
          new ConsentFieldRegistry(context2);

          /**
           * GPP String
           */
          webviewConsentObject.put(gpp,
              (useProfile2 ? profilePreferences2 : sharedPreferences3).getBoolean("OT_GPP_IS_ENABLED", false)
                  ? otSharedPreferences.getString("IABGPP_HDR_GppString", "") : "");

        } else {

          /**
           * Consent date
           */
          webviewConsentObject.put(consentedDate, "");

          /**
           * Additional consented vendors
           */
          webviewConsentObject.put(consentedString, "");

          /**
           * GPP String
           */
          webviewConsentObject.put(gpp, "");

          /**
           * TC String
           */
          webviewConsentObject.put(tcString, "");
        }
      }
    } catch (JSONException e) {
      Logger.logError(e, new StringBuilder(errorMsg), "WebviewConsentHelper", Log.ERROR);
    }

    // The prefix turns the JSON into a script statement defining a global variable, and it is
    // added even when the object is empty.
    String consentObject = "var OTExternalConsent = " + webviewConsentObject.toString();
    OTLogger.a("WebviewConsentHelper", Log.DEBUG, "ConsentForWebView :" + consentObject);
    return consentObject;
  }

  /**
   * Dispatches on mode, and buildGppString dispatches on the same mode. So mode 6 pairs with the
   * layout its log calls California/CPRA, 7 with Connecticut and any other value with Utah, while
   * mode 4 instead builds the profile-id to file-name map. Each GPP branch catches and logs its
   * own exceptions, so only mode 4 can throw the declared JSONException.
   */
  public final void computeGppStrings() throws JSONException {
    switch (mode) {
      case 4: {
        final SharedPreferences sharedPref = this.context.getSharedPreferences(
            "com.onetrust.otpublishers.headless.preferenceOTT_DEFAULT_USER",
            Context.MODE_PRIVATE);
        String currentIdMapList = sharedPref.getString("OT_MULTI_PROFILE_ID_MAP", null);
        String currentIdProfileIdFileMapping = sharedPref.getString(
            "OT_MULTI_PROFILE_PROFILE_ID_FILE_MAP", null);

        // Runs only when a profile id list exists but no id-to-file map has been written yet; once
        // the map is stored, this check fails on later calls.
        if (!StringUtils.isNullOrEmpty(currentIdMapList) && StringUtils.isNullOrEmpty(
            currentIdProfileIdFileMapping)) {

          final SharedPreferences sharedPreferences = this.context.getSharedPreferences(
              "com.onetrust.otpublishers.headless.preferenceOTT_DEFAULT_USER",
              Context.MODE_PRIVATE);

          final String profileListKey = "OT_MULTI_PROFILE_ID_MAP";
          final String currentMapList = sharedPreferences.getString(profileListKey, null);
          // The list is read again through a second handle to the same file; a value that is not a
          // JSON array throws JSONException out of computeGppStrings.
          final JSONArray profileList = new JSONArray(currentMapList);

          JSONObject profileFileMapping = new JSONObject();
          for (int index = 0; index < profileList.length(); index++) {
            String profileName = profileList.getString(index);
            // getSharedPreferences is called here only to test the profile id as a file name,
            // since Android throws IllegalArgumentException for names containing a path separator.
            // Example: id user1 maps to itself, while an id containing a slash maps to a fresh
            // random UUID.
            try {
              this.context.getSharedPreferences(
                  "com.onetrust.otpublishers.headless.preference.OTT_USER_" + profileName,
                  Context.MODE_PRIVATE);

            } catch (IllegalArgumentException e) {
              // The profile id cannot be used as a file name, so a random one is mapped to it.
              OTLogger.a("OneTrust", Log.ERROR,
                  "Error on file creation, file name = " + profileName);
              OTLogger.a("OneTrust", Log.ERROR, "Error on file creation, error = " + e.getMessage());
              profileFileMapping.put(profileName, UUID.randomUUID().toString());
              continue;
            }
            profileFileMapping.put(profileName, profileName);
          }
          final String profileIdFileMappingKey = "OT_MULTI_PROFILE_PROFILE_ID_FILE_MAP";
          // The finished map is handed to Logger.putJson with an editor on the default-user file
          // and the OT_MULTI_PROFILE_PROFILE_ID_FILE_MAP key.
          Logger.putJson(profileFileMapping, sharedPreferences.edit(), profileIdFileMappingKey);

        }
        return;
      }
      case 6: {
        try {
          // The California section is skipped only when both the CPRA and the CCPA templates
          // mismatch; if either matches, a string is built.
          ConsentManager californiaPrivacyManager = new ConsentManager(this.context, 3);
          if (californiaPrivacyManager.isGppTemplateMismatch("CPRA")
              && californiaPrivacyManager.isGppTemplateMismatch("CCPA")) {
            return;
          }

          String californiaString = buildGppString();
          OTLogger.a("OneTrust", Log.INFO, "Gpp - California/CPRA String : " + californiaString);

          // An empty result, which buildGppString returns when server data or category ids are
          // missing, leaves any existing IABGPP_8_String untouched.
          if (!StringUtils.isNullOrEmpty(californiaString)) {
            PreferenceManager.getDefaultSharedPreferences(this.context)
                .edit().putString("IABGPP_8_String", californiaString).apply();
          }
        } catch (Exception e) {
          OTLogger.a("OneTrust", Log.ERROR, "compute California/CPRA String failed:" + e);
        }
        return;
      }
      case 7: {
        try {
          Context context = this.context;
          SharedPreferences sharedPreferences = context.getSharedPreferences(
              "com.onetrust.otpublishers.headless.preferenceOTT_DEFAULT_USER", 0);
          SharedPreferences sharedPreferences1 = context.getSharedPreferences(
              "com.onetrust.otpublishers.headless.preferenceOTT_DEFAULT_USER", 0);
          Boolean defaultValue = Boolean.FALSE;
          boolean useProfile = false;
          SharedPreferences profilePreferences = null;
          if (BooleanUtils.isTrue(sharedPreferences1.getString("OT_ENABLE_MULTI_PROFILE", defaultValue.toString()))) {
            String profileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
            profilePreferences = new ProfilePreferences(context, sharedPreferences, profileId);
            useProfile = true;
          }
          SharedPreferences sharedPreferences2 = context.getSharedPreferences(
              "com.onetrust.otpublishers.headless.preferenceOTT_DEFAULT_USER", 0);
          SharedPreferences profilePreferences1 = null;
          boolean useProfile1 = false;
          if (BooleanUtils.isTrue(context.getSharedPreferences(
              "com.onetrust.otpublishers.headless.preferenceOTT_DEFAULT_USER", 0)
              .getString("OT_ENABLE_MULTI_PROFILE", defaultValue.toString()))) {
            String profileId = sharedPreferences2.getString("OT_ACTIVE_PROFILE_ID", "");
            profilePreferences1 = new ProfilePreferences(context, sharedPreferences2, profileId);
            useProfile1 = true;
          }
          new ConsentFieldRegistry(context);
          // Nothing is computed unless OT_GPP_IS_ENABLED is true in the resolved file.
          if ((useProfile1 ? profilePreferences1 : sharedPreferences2).getBoolean("OT_GPP_IS_ENABLED", false)) {
            String tempType = (useProfile ? profilePreferences : sharedPreferences)
                .getString("OT_TEMPLATE_TYPE", "");
            if (StringUtils.isNullOrEmpty(tempType)) {
              tempType = "";
            }
            // OT_USE_GPP_USNATIONAL replaces the template type with USNATIONAL, so this state
            // section is then never written. Otherwise the stored template type is compared
            // case-insensitively, and ctdpa also matches.
            String value = (useProfile ? profilePreferences : sharedPreferences)
                .getBoolean("OT_USE_GPP_USNATIONAL", false) ? "USNATIONAL" : tempType;
            if ("CTDPA".equalsIgnoreCase(value)) {
              // compute connecticut String
              String connecticutString = buildGppString();
              OTLogger.a("OneTrust", Log.INFO, "Gpp - CTDPA (Connecticut) String : " + connecticutString);
              if (!StringUtils.isNullOrEmpty(connecticutString)) {
                PreferenceManager.getDefaultSharedPreferences(this.context)
                    .edit().putString("IABGPP_12_String", connecticutString).apply();
              }
            }
          }
        } catch (Exception e) {
          OTLogger.a("OneTrust", Log.ERROR, "computeConnecticutString failed:" + e);
        }
        return;
      }
      default: {
        try {
          Context context = this.context;
          SharedPreferences sharedPreferences = context.getSharedPreferences(
              "com.onetrust.otpublishers.headless.preferenceOTT_DEFAULT_USER", 0);
          SharedPreferences sharedPreferences1 = context.getSharedPreferences(
              "com.onetrust.otpublishers.headless.preferenceOTT_DEFAULT_USER", 0);
          Boolean defaultValue = Boolean.FALSE;
          boolean useProfile = false;
          SharedPreferences profilePreferences = null;
          if (BooleanUtils.isTrue(sharedPreferences1.getString("OT_ENABLE_MULTI_PROFILE", defaultValue.toString()))) {
            String profileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
            profilePreferences = new ProfilePreferences(context, sharedPreferences, profileId);
            useProfile = true;
          }
          SharedPreferences sharedPreferences2 = context.getSharedPreferences(
              "com.onetrust.otpublishers.headless.preferenceOTT_DEFAULT_USER", 0);
          SharedPreferences profilePreferences1 = null;
          boolean useProfile1 = false;
          if (BooleanUtils.isTrue(context.getSharedPreferences(
              "com.onetrust.otpublishers.headless.preferenceOTT_DEFAULT_USER", 0)
              .getString("OT_ENABLE_MULTI_PROFILE", defaultValue.toString()))) {
            String profileId = sharedPreferences2.getString("OT_ACTIVE_PROFILE_ID", "");
            profilePreferences1 = new ProfilePreferences(context, sharedPreferences2, profileId);
            useProfile1 = true;
          }
          new ConsentFieldRegistry(context);
          if ((useProfile1 ? profilePreferences1 : sharedPreferences2).getBoolean("OT_GPP_IS_ENABLED", false)) {
            String tempType = (useProfile ? profilePreferences : sharedPreferences)
                .getString("OT_TEMPLATE_TYPE", "");
            if (StringUtils.isNullOrEmpty(tempType)) {
              tempType = "";
            }
            // As in mode 7, but the template must be UCPA and the result goes to IABGPP_11_String;
            // USNATIONAL or any other type leaves that key as it was.
            String value = (useProfile ? profilePreferences : sharedPreferences)
                .getBoolean("OT_USE_GPP_USNATIONAL", false) ? "USNATIONAL" : tempType;
            if ("UCPA".equalsIgnoreCase(value)) {
              // compute utah String
              String utahString = buildGppString();
              OTLogger.a("OneTrust", Log.INFO, "Gpp - UCPA (Utah) String : " + utahString);
              if (!StringUtils.isNullOrEmpty(utahString)) {
                PreferenceManager.getDefaultSharedPreferences(this.context)
                    .edit().putString("IABGPP_11_String", utahString).apply();
              }
            }
          }
        } catch (Exception e) {
          OTLogger.a("OneTrust", Log.ERROR, "computeUtahString failed:" + e);
        }
        return;
      }
    }
  }

  /**
   * Sends a broadcast whose action is the group id and whose OTT_EVENT_STATUS extra is the status.
   * setPackage limits delivery to receivers in this app's own package. Example: group C0002 with
   * status 0 sends action C0002 carrying 0.
   */
  public final void sendConsentBroadcast(int status, String groupId) {
    OTLogger.a("OTConsentChanges", Log.INFO, "Sending " + groupId + " broadcast, value = " + status);
    Intent intent = new Intent(groupId);
    intent.putExtra("OTT_EVENT_STATUS", status);
    intent.setPackage(context.getApplicationContext().getPackageName());
    context.sendBroadcast(intent);
  }

  /**
   * Stores a fetched Google vendor list as OT_GOOGLE_GVL_COMPLETE_OBJECT, then passes it with the
   * previously saved active list to applyOverriddenGoogleVendors so that earlier consent choices
   * carry over. An empty input returns without touching storage. A saved list that fails to parse
   * is treated as empty, so every vendor gets the default consent. An input that fails to parse
   * leaves newVendors empty, and the override step then returns without writing.
   */
  public final void handleGoogleVendorList(Context context, String vendorListJson) {
    OTLogger.a("GoogleVendorHelper", Log.DEBUG, "Parsing Google vendor list.");
    if (StringUtils.isNullOrEmpty(vendorListJson)) {
      return;
    }
    VendorPreferences vendorPreferences = new VendorPreferences(context, 0);
    String savedVendorList = vendorPreferences.getPreferences().getString("OT_GOOGLE_ACTIVE_VENDOR_LIST", null);
    JSONObject savedVendors = new JSONObject();
    if (!StringUtils.isNullOrEmpty(savedVendorList)) {
      try {
        savedVendors = new JSONObject(savedVendorList);
      } catch (JSONException e) {
        Logger.logError(e,
            new StringBuilder("Error on parsing google vendors on savedGoogleActiveVendorList, error = "),
            "GoogleVendorHelper", Log.ERROR);
      }
    }
    JSONObject newVendors = new JSONObject();
    try {
      newVendors = new JSONObject(vendorListJson);
      SharedPreferences preferences = vendorPreferences.getPreferences();
      String completeObject = newVendors.toString();
      preferences.edit().putString("OT_GOOGLE_GVL_COMPLETE_OBJECT", completeObject).apply();
    } catch (JSONException e) {
      Logger.logError(e, new StringBuilder("Error on parsing google vendors on newGoogleActiveVendorList, error = "),
          "GoogleVendorHelper", Log.ERROR);
    }
    applyOverriddenGoogleVendors(context, vendorPreferences, savedVendors, newVendors);
  }

  /**
   * Copies consent data from the default-user file passed as preferences into a per-profile file;
   * handleSdkUpgrade calls it when the stored version code is below 63500. It returns early when
   * no culture domain data is stored, or when there is neither OTT_LAST_GIVEN_CONSENT nor an
   * identifier. Otherwise it settles an identifier, lets ProfileUpdater create the profile, turns
   * multi-profile mode on when that succeeds, copies consent keys into the profile file and backs
   * up IAB keys there.
   */
  public final void createProfileOnUpgrade(SharedPreferences preferences) {
    Context context = this.context;
    SharedPreferences sharedPreferences = context.getSharedPreferences(
        "com.onetrust.otpublishers.headless.preferenceOTT_DEFAULT_USER", 0);
    SharedPreferences sharedPreferences1 = context.getSharedPreferences(
        "com.onetrust.otpublishers.headless.preferenceOTT_DEFAULT_USER", 0);
    SharedPreferences profilePreferences = null;
    boolean useProfile = false;
    if (Logger.isFlagSet(Boolean.FALSE, sharedPreferences1, "OT_ENABLE_MULTI_PROFILE")) {
      String profileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
      profilePreferences = new ProfilePreferences(context, sharedPreferences, profileId);
      useProfile = true;
    }
    // domainData ends up empty for missing data, for unparsable data and for an empty object. Any
    // other failure while reading it is logged at debug level and also gives empty.
    String domainData;
    try {
      String cultureData = (useProfile ? profilePreferences : sharedPreferences)
          .getString("OTT_CULTURE_DOMAIN_DATA", "");
      JSONObject domainObject = new JSONObject();
      if (!StringUtils.isNullOrEmpty(cultureData)) {
        try {
          domainObject = new JSONObject(cultureData);
        } catch (JSONException e) {
          OTLogger.a("OneTrust", Log.ERROR, "error while returning culture domain data, err: " + e.getMessage());
        }
      }
      if (domainObject.length() > 0) {
        domainData = domainObject.toString();
      } else {
        domainData = "";
      }
    } catch (Exception e) {
      CommonUtils.logError(e, new StringBuilder("empty data as SDK not yet initialized "), "OneTrust", Log.DEBUG);
      domainData = "";
    }
    if (StringUtils.isNullOrEmpty(domainData)) {
      OTLogger.a("OTSDKUpgrade", Log.WARN, "Domain data not exist, so no need to create profile.");
      return;
    }
    OTLogger.a("OTSDKUpgrade", Log.DEBUG, "Creating the profile data on SDK upgrade case.");
    // Either a stored consent time or a stored identifier is enough to continue; only when both
    // are missing is no profile created.
    if (!preferences.contains("OTT_LAST_GIVEN_CONSENT")) {
      OTLogger.a("OTSDKUpgrade", Log.WARN,
          "OTT_LAST_GIVEN_CONSENT not exist, so user is not interacted. Checking identifier exist to confirm profile sync flow.");
      if (!preferences.contains("OTT_DATA_SUBJECT_IDENTIFIER")) {
        OTLogger.a("OTSDKUpgrade", Log.WARN,
            "OTT_DATA_SUBJECT_IDENTIFIER not exist, so user is not interacted and profile not synced so not creating the profile.");
        return;
      }
    }
    String identifier;
    if (preferences.contains("OTT_DATA_SUBJECT_IDENTIFIER")) {
      identifier = preferences.getString("OTT_DATA_SUBJECT_IDENTIFIER", null);
    } else {
      identifier = null;
    }
    // Without a stored identifier, the generic profile identifier is reused, or a random UUID is
    // generated and saved as the generic id, so repeated runs reuse one value. The identifier is
    // then written to the currently resolved file with identifier type 1.
    if (StringUtils.isNullOrEmpty(identifier)) {
      SharedPreferences genericPreferences = this.context.getSharedPreferences(
          "com.onetrust.otpublishers.headless.preferenceOTT_DEFAULT_USER", 0);
      identifier = genericPreferences.getString("OT_GENERIC_PROFILE_IDENTIFIER", null);
      if (StringUtils.isNullOrEmpty(identifier)) {
        identifier = UUID.randomUUID().toString();
        Logger.putString(genericPreferences, "OT_GENERIC_PROFILE_IDENTIFIER", identifier);
      }
      OTLogger.a("OneTrust", Log.INFO, "Generated random dsid in multiprofile upgrade case and storing that key.");
      Context context1 = this.context;
      SharedPreferences sharedPreferences3 = context1.getSharedPreferences(
          "com.onetrust.otpublishers.headless.preferenceOTT_DEFAULT_USER", 0);
      SharedPreferences sharedPreferences4 = context1.getSharedPreferences(
          "com.onetrust.otpublishers.headless.preferenceOTT_DEFAULT_USER", 0);
      SharedPreferences profilePreferences2 = null;
      boolean useProfile2 = false;
      if (Logger.isFlagSet(Boolean.FALSE, sharedPreferences4, "OT_ENABLE_MULTI_PROFILE")) {
        String profileId = sharedPreferences3.getString("OT_ACTIVE_PROFILE_ID", "");
        profilePreferences2 = new ProfilePreferences(context1, sharedPreferences3, profileId);
        useProfile2 = true;
      }
      Logger.putString(useProfile2 ? profilePreferences2 : sharedPreferences3, "OTT_DATA_SUBJECT_IDENTIFIER",
          identifier);
      (useProfile2 ? profilePreferences2 : sharedPreferences3).edit()
          .putInt("OTT_DATA_SUBJECT_IDENTIFIER_TYPE", 1).apply();
    }
    ProfileUpdater profileUpdater = new ProfileUpdater(this.context, 2);
    SharedPreferences defaultUserPreferences = this.context.getSharedPreferences(
        "com.onetrust.otpublishers.headless.preferenceOTT_DEFAULT_USER", 0);
    // updateProfile gets a null first argument, the identifier and two false flags. When it
    // returns true and multi-profile is still off, the flag is switched on by writing the string
    // true.
    if (profileUpdater.updateProfile(null, identifier, false, false)
        && !Logger.isFlagSet(Boolean.FALSE, defaultUserPreferences, "OT_ENABLE_MULTI_PROFILE")) {
      OTLogger.a("multiProfileEnabled", Log.DEBUG, "handleSDKUpgradeIfNeeded flow ,calling enableMultiProfile.");
      OTLogger.a("multiProfileEnabled", Log.DEBUG, "enableMultiProfile called.");
      defaultUserPreferences.edit().putString("OT_ENABLE_MULTI_PROFILE", Boolean.TRUE.toString()).apply();
    }
    // The active profile id is read after updateProfile and the flag change. When it is empty, no
    // keys are copied and no backup runs.
    String activeProfileId = this.context.getSharedPreferences(
        "com.onetrust.otpublishers.headless.preferenceOTT_DEFAULT_USER", 0)
        .getString("OT_ACTIVE_PROFILE_ID", "");
    if (!StringUtils.isNullOrEmpty(activeProfileId)) {
      // The file name is the fixed prefix plus ProfileIdHasher's hash of the id lowercased in
      // Locale.US, so ids that differ only in letter case share one file. restoreDefaultPrefs and
      // backupProfilePrefs derive the name the same way, and all three must stay in step.
      String profileId = activeProfileId.toLowerCase(Locale.US);
      String fileName = "com.onetrust.otpublishers.headless.preference.OTT_USER_"
          + new ProfileIdHasher(this.context).hash(profileId);
      SharedPreferences.Editor editor = this.context.getSharedPreferences(fileName, 0).edit();
      // Each key is copied only if present, with getter and putter matching the type it is stored
      // as. SharedPreferences throws ClassCastException when a getter does not match the stored
      // type, so the type used for a key here must not change. The getter defaults are never used
      // because contains is checked first.
      if (preferences.contains("OTT_DATA_SUBJECT_IDENTIFIER")) {
        editor.putString("OTT_DATA_SUBJECT_IDENTIFIER",
            preferences.getString("OTT_DATA_SUBJECT_IDENTIFIER", ""));
      }
      if (preferences.contains("OneTrustBannerShownToUser")) {
        editor.putInt("OneTrustBannerShownToUser", preferences.getInt("OneTrustBannerShownToUser", -1));
      }
      if (preferences.contains("OT_IAB_DEFAULT_AVL")) {
        editor.putString("OT_IAB_DEFAULT_AVL", preferences.getString("OT_IAB_DEFAULT_AVL", ""));
      }
      if (preferences.contains("FIRST_TIME_CONSENT_LOG")) {
        editor.putBoolean("FIRST_TIME_CONSENT_LOG", preferences.getBoolean("FIRST_TIME_CONSENT_LOG", true));
      }
      if (preferences.contains("OT_CL_DEFAULT_PAYLOAD")) {
        editor.putString("OT_CL_DEFAULT_PAYLOAD", preferences.getString("OT_CL_DEFAULT_PAYLOAD", ""));
      }
      if (preferences.contains("OT_CL_DEFAULT_TRANSACTION_VALUES")) {
        editor.putString("OT_CL_DEFAULT_TRANSACTION_VALUES",
            preferences.getString("OT_CL_DEFAULT_TRANSACTION_VALUES", ""));
      }
      if (preferences.contains("OTT_USER_CONSENT_LOCATION")) {
        editor.putString("OTT_USER_CONSENT_LOCATION", preferences.getString("OTT_USER_CONSENT_LOCATION", ""));
      }
      if (preferences.contains("OT_DATA_DOWNLOADED_GEO_LOCATION")) {
        editor.putString("OT_DATA_DOWNLOADED_GEO_LOCATION",
            preferences.getString("OT_DATA_DOWNLOADED_GEO_LOCATION", ""));
      }
      if (preferences.contains("OT_CONSENTED_LOCATION")) {
        editor.putString("OT_CONSENTED_LOCATION", preferences.getString("OT_CONSENTED_LOCATION", ""));
      }
      if (preferences.contains("OTT_CONSENT_STATUS")) {
        editor.putString("OTT_CONSENT_STATUS", preferences.getString("OTT_CONSENT_STATUS", ""));
      }
      if (preferences.contains("OTT_USER_CONSENT_STATUS")) {
        editor.putInt("OTT_USER_CONSENT_STATUS", preferences.getInt("OTT_USER_CONSENT_STATUS", -1));
      }
      if (preferences.contains("OTT_LAST_GIVEN_CONSENT")) {
        editor.putString("OTT_LAST_GIVEN_CONSENT", preferences.getString("OTT_LAST_GIVEN_CONSENT", "0"));
      }
      if (preferences.contains("OTT_LAST_RE_CONSENT_DATE")) {
        editor.putString("OTT_LAST_RE_CONSENT_DATE",
            preferences.getString("OTT_LAST_RE_CONSENT_DATE", String.valueOf(-1L)));
      }
      if (preferences.contains("OTT_PROFILE_SYNC_PROFILE_STRING")) {
        editor.putString("OTT_PROFILE_SYNC_PROFILE_STRING",
            preferences.getString("OTT_PROFILE_SYNC_PROFILE_STRING", null));
      }
      if (preferences.contains("OTT_PROFILE_SYNC_PROFILE_AUTH")) {
        editor.putString("OTT_PROFILE_SYNC_PROFILE_AUTH",
            preferences.getString("OTT_PROFILE_SYNC_PROFILE_AUTH", null));
      }
      if (preferences.contains("OTT_PROFILE_TENANT_ID")) {
        editor.putString("OTT_PROFILE_TENANT_ID", preferences.getString("OTT_PROFILE_TENANT_ID", null));
      }
      if (preferences.contains("OTT_PROFILE_SYNC_GROUP_ID")) {
        editor.putString("OTT_PROFILE_SYNC_GROUP_ID", preferences.getString("OTT_PROFILE_SYNC_GROUP_ID", null));
      }
      if (preferences.contains("OTT_PROFILE_CONSENT_RECEIPT")) {
        editor.putString("OTT_PROFILE_CONSENT_RECEIPT",
            preferences.getString("OTT_PROFILE_CONSENT_RECEIPT", null));
      }
      if (preferences.contains("OTT_PROFILE_ALL_PURPOSES_UPDATED_AFTER_SYNC")) {
        editor.putString("OTT_PROFILE_ALL_PURPOSES_UPDATED_AFTER_SYNC",
            preferences.getString("OTT_PROFILE_ALL_PURPOSES_UPDATED_AFTER_SYNC", "false"));
      }
      if (preferences.contains("OT_ProfileSyncETag")) {
        editor.putString("OT_ProfileSyncETag", preferences.getString("OT_ProfileSyncETag", null));
      }
      if (preferences.contains("OTT_CREATE_CONSENT_PROFILE_STRING")) {
        editor.putString("OTT_CREATE_CONSENT_PROFILE_STRING",
            preferences.getString("OTT_CREATE_CONSENT_PROFILE_STRING", null));
      }
      if (preferences.contains("OT_IAB_ACTIVE_VENDORLIST")) {
        editor.putString("OT_IAB_ACTIVE_VENDORLIST", preferences.getString("OT_IAB_ACTIVE_VENDORLIST", null));
      }
      if (preferences.contains("OT_IAB_TCStr_Created")) {
        editor.putString("OT_IAB_TCStr_Created", preferences.getString("OT_IAB_TCStr_Created", ""));
      }
      if (preferences.contains("OT_IAB_TCStr_LastUpdated")) {
        editor.putString("OT_IAB_TCStr_LastUpdated", preferences.getString("OT_IAB_TCStr_LastUpdated", ""));
      }
      if (preferences.contains("OT_IAB_TC_STR_CREATED_IN_MILLISECONDS")) {
        editor.putLong("OT_IAB_TC_STR_CREATED_IN_MILLISECONDS",
            preferences.getLong("OT_IAB_TC_STR_CREATED_IN_MILLISECONDS", -1L));
      }
      if (preferences.contains("OT_IAB_TC_STR_LAST_UPDATED_IN_MILLISECONDS")) {
        editor.putLong("OT_IAB_TC_STR_LAST_UPDATED_IN_MILLISECONDS",
            preferences.getLong("OT_IAB_TC_STR_LAST_UPDATED_IN_MILLISECONDS", -1L));
      }
      if (preferences.contains("INTERACTION_TYPE")) {
        editor.putString("INTERACTION_TYPE", preferences.getString("INTERACTION_TYPE", ""));
      }
      if (preferences.contains("OT_GOOGLE_ACTIVE_VENDOR_LIST")) {
        editor.putString("OT_GOOGLE_ACTIVE_VENDOR_LIST",
            preferences.getString("OT_GOOGLE_ACTIVE_VENDOR_LIST", null));
      }
      if (preferences.contains("OT_GENERAL_VENDORS")) {
        editor.putString("OT_GENERAL_VENDORS", preferences.getString("OT_GENERAL_VENDORS", ""));
      }
      if (preferences.contains("OTT_IAB_CONSENTABLE_PURPOSES")) {
        editor.putString("OTT_IAB_CONSENTABLE_PURPOSES",
            preferences.getString("OTT_IAB_CONSENTABLE_PURPOSES", ""));
      }
      if (preferences.contains("OT_INTERNAL_SDK_STATUS_MAP")) {
        editor.putString("OT_INTERNAL_SDK_STATUS_MAP", preferences.getString("OT_INTERNAL_SDK_STATUS_MAP", ""));
      }
      if (preferences.contains("OTT_DATA_SUBJECT_IDENTIFIER_TYPE")) {
        editor.putInt("OTT_DATA_SUBJECT_IDENTIFIER_TYPE",
            preferences.getInt("OTT_DATA_SUBJECT_IDENTIFIER_TYPE", 1));
      }
      // The profile editor is applied before the backup, so the copied keys are in place first.
      // The backup then writes IAB and GPP keys from the app's default preferences into the same
      // profile file and keeps them in the default preferences, since clearDefaults is false.
      editor.apply();
      new ConsentHelper(this.context, 3).backupWithExceptionHandling(profileId, true, false);
    }
  }

  /**
   * Copies every listed IAB key present in preferences into editor with its stored type, plus
   * publisher restrictions 1 to 11 and, through copyGppKeys, the GPP keys. When cleanupEditor is
   * non-null, each copied key is also removed through it, which makes the copy a move once both
   * editors are applied. The caller applies both editors; this method applies neither. Keys that
   * are absent are left alone in both places.
   */
  public final void copyIabKeys(SharedPreferences preferences, SharedPreferences.Editor editor,
      SharedPreferences.Editor cleanupEditor) {
    if (preferences.contains("IABUSPrivacy_String")) {
      editor.putString("IABUSPrivacy_String", preferences.getString("IABUSPrivacy_String", ""));
      if (cleanupEditor != null) {
        cleanupEditor.remove("IABUSPrivacy_String");
      }
    }
    if (preferences.contains("IABTCF_CmpSdkID")) {
      editor.putInt("IABTCF_CmpSdkID", preferences.getInt("IABTCF_CmpSdkID", -1));
      if (cleanupEditor != null) {
        cleanupEditor.remove("IABTCF_CmpSdkID");
      }
    }
    if (preferences.contains("IABTCF_CmpSdkVersion")) {
      editor.putInt("IABTCF_CmpSdkVersion", preferences.getInt("IABTCF_CmpSdkVersion", -1));
      if (cleanupEditor != null) {
        cleanupEditor.remove("IABTCF_CmpSdkVersion");
      }
    }
    if (preferences.contains("IABTCF_PolicyVersion")) {
      editor.putInt("IABTCF_PolicyVersion", preferences.getInt("IABTCF_PolicyVersion", -1));
      if (cleanupEditor != null) {
        cleanupEditor.remove("IABTCF_PolicyVersion");
      }
    }
    if (preferences.contains("IABTCF_gdprApplies")) {
      editor.putInt("IABTCF_gdprApplies", preferences.getInt("IABTCF_gdprApplies", -1));
      if (cleanupEditor != null) {
        cleanupEditor.remove("IABTCF_gdprApplies");
      }
    }
    if (preferences.contains("IABTCF_PurposeOneTreatment")) {
      editor.putInt("IABTCF_PurposeOneTreatment", preferences.getInt("IABTCF_PurposeOneTreatment", -1));
      if (cleanupEditor != null) {
        cleanupEditor.remove("IABTCF_PurposeOneTreatment");
      }
    }
    if (preferences.contains("IABTCF_PublisherCC")) {
      editor.putString("IABTCF_PublisherCC", preferences.getString("IABTCF_PublisherCC", ""));
      if (cleanupEditor != null) {
        cleanupEditor.remove("IABTCF_PublisherCC");
      }
    }
    if (preferences.contains("IABTCF_PublisherCC")) {
      editor.putString("IABTCF_PublisherCC", preferences.getString("IABTCF_PublisherCC", ""));
      if (cleanupEditor != null) {
        cleanupEditor.remove("IABTCF_PublisherCC");
      }
    }
    if (preferences.contains("IABTCF_TCString")) {
      editor.putString("IABTCF_TCString", preferences.getString("IABTCF_TCString", ""));
      if (cleanupEditor != null) {
        cleanupEditor.remove("IABTCF_TCString");
      }
    }
    if (preferences.contains("IABTCF_VendorConsents")) {
      editor.putString("IABTCF_VendorConsents", preferences.getString("IABTCF_VendorConsents", ""));
      if (cleanupEditor != null) {
        cleanupEditor.remove("IABTCF_VendorConsents");
      }
    }
    if (preferences.contains("IABTCF_VendorLegitimateInterests")) {
      editor.putString("IABTCF_VendorLegitimateInterests",
          preferences.getString("IABTCF_VendorLegitimateInterests", ""));
      if (cleanupEditor != null) {
        cleanupEditor.remove("IABTCF_VendorLegitimateInterests");
      }
    }
    if (preferences.contains("IABTCF_PurposeConsents")) {
      editor.putString("IABTCF_PurposeConsents", preferences.getString("IABTCF_PurposeConsents", ""));
      if (cleanupEditor != null) {
        cleanupEditor.remove("IABTCF_PurposeConsents");
      }
    }
    if (preferences.contains("IABTCF_PurposeLegitimateInterests")) {
      editor.putString("IABTCF_PurposeLegitimateInterests",
          preferences.getString("IABTCF_PurposeLegitimateInterests", ""));
      if (cleanupEditor != null) {
        cleanupEditor.remove("IABTCF_PurposeLegitimateInterests");
      }
    }
    if (preferences.contains("IABTCF_SpecialFeaturesOptIns")) {
      editor.putString("IABTCF_SpecialFeaturesOptIns", preferences.getString("IABTCF_SpecialFeaturesOptIns", ""));
      if (cleanupEditor != null) {
        cleanupEditor.remove("IABTCF_SpecialFeaturesOptIns");
      }
    }
    if (preferences.contains("IABTCF_PublisherConsent")) {
      editor.putString("IABTCF_PublisherConsent", preferences.getString("IABTCF_PublisherConsent", ""));
      if (cleanupEditor != null) {
        cleanupEditor.remove("IABTCF_PublisherConsent");
      }
    }
    if (preferences.contains("IABTCF_PublisherLegitimateInterests")) {
      editor.putString("IABTCF_PublisherLegitimateInterests",
          preferences.getString("IABTCF_PublisherLegitimateInterests", ""));
      if (cleanupEditor != null) {
        cleanupEditor.remove("IABTCF_PublisherLegitimateInterests");
      }
    }
    if (preferences.contains("IABTCF_PublisherCustomPurposesConsents")) {
      editor.putString("IABTCF_PublisherCustomPurposesConsents",
          preferences.getString("IABTCF_PublisherCustomPurposesConsents", ""));
      if (cleanupEditor != null) {
        cleanupEditor.remove("IABTCF_PublisherCustomPurposesConsents");
      }
    }
    if (preferences.contains("IABTCF_PublisherCustomPurposesLegitimateInterests")) {
      editor.putString("IABTCF_PublisherCustomPurposesLegitimateInterests",
          preferences.getString("IABTCF_PublisherCustomPurposesLegitimateInterests", ""));
      if (cleanupEditor != null) {
        cleanupEditor.remove("IABTCF_PublisherCustomPurposesLegitimateInterests");
      }
    }
    if (preferences.contains("IABTCF_AddtlConsent")) {
      editor.putString("IABTCF_AddtlConsent", preferences.getString("IABTCF_AddtlConsent", ""));
      if (cleanupEditor != null) {
        cleanupEditor.remove("IABTCF_AddtlConsent");
      }
    }
    // Restriction keys come from CommonUtils.join on the prefix and each index from 1 to 11
    // inclusive, eleven keys in all.
    for (int i = 1; i <= 11; i++) {
      String key = CommonUtils.join("IABTCF_PublisherRestrictions", String.valueOf(i));
      if (preferences.contains(key)) {
        editor.putString(key, preferences.getString(key, ""));
        if (cleanupEditor != null) {
          cleanupEditor.remove(key);
        }
      }
    }
    // GPP keys follow the same copy-and-remove rule, placed between the TCF string keys and the
    // two non-standard flags.
    copyGppKeys(preferences, editor, cleanupEditor);
    if (preferences.contains("IABTCF_UseNonStandardStacks")) {
      editor.putInt("IABTCF_UseNonStandardStacks", preferences.getInt("IABTCF_UseNonStandardStacks", -1));
      if (cleanupEditor != null) {
        cleanupEditor.remove("IABTCF_UseNonStandardStacks");
      }
    }
    if (preferences.contains("IABTCF_UseNonStandardTexts")) {
      editor.putInt("IABTCF_UseNonStandardTexts", preferences.getInt("IABTCF_UseNonStandardTexts", -1));
      if (cleanupEditor != null) {
        cleanupEditor.remove("IABTCF_UseNonStandardTexts");
      }
    }
  }

  /**
   * Each worker gets this helper's context and mode 2.
   */
  @Override
  public final TaskWorker createWorker(TaskParams params) {
    return new ConsentWorker(context, 2);
  }

  /**
   * Works in the reverse direction of backupProfilePrefs: copies IAB and GPP keys from the hashed
   * profile file into the app's default preferences and removes nothing. It does nothing when
   * shouldRestore is false. profileId must be non-null when restoring, since it is lowercased
   * without a check.
   */
  public final void restoreDefaultPrefs(String profileId, boolean shouldRestore) {
    if (shouldRestore) {
      OTLogger.a("DefaultSPHelper", Log.DEBUG, "Restore of default shared preference data, profile id = ".concat(profileId));
      SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
      String normalizedId = profileId.toLowerCase(Locale.US);
      String fileName = "com.onetrust.otpublishers.headless.preference.OTT_USER_"
          + new ProfileIdHasher(context).hash(normalizedId);
      SharedPreferences profilePreferences = context.getSharedPreferences(fileName, 0);
      SharedPreferences.Editor editor = defaultSharedPreferences.edit();
      // A null cleanupEditor leaves the profile file intact.
      copyIabKeys(profilePreferences, editor, null);
      copyGppKeys(profilePreferences, editor, null);
      editor.apply();
    }
  }

  /**
   * Copies IAB keys, with the GPP keys, from the app's default preferences into the profile file
   * for profileId; with clearDefaults it also removes them from the default preferences. A null or
   * empty profileId only logs, and shouldBackup false returns silently.
   */
  public final void backupProfilePrefs(String profileId, boolean shouldBackup, boolean clearDefaults) {
    if (profileId != null && !StringUtils.isNullOrEmpty(profileId)) {
      if (shouldBackup) {
        OTLogger.a("DefaultSPHelper", Log.DEBUG,
            "Taking backup of default shared preference data, profile id = ".concat(profileId));
        OTLogger.a("DefaultSPHelper", Log.DEBUG,
            "Clearing default shared preference keys after the back up completes. Flag = " + clearDefaults);
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        String normalizedId = profileId.toLowerCase(Locale.US);
        String fileName = "com.onetrust.otpublishers.headless.preference.OTT_USER_"
            + new ProfileIdHasher(context).hash(normalizedId);
        SharedPreferences.Editor editor = context.getSharedPreferences(fileName, 0).edit();
        SharedPreferences.Editor cleanupEditor;
        if (clearDefaults) {
          cleanupEditor = defaultSharedPreferences.edit();
        } else {
          cleanupEditor = null;
        }
        copyIabKeys(defaultSharedPreferences, editor, cleanupEditor);
        // The profile editor is applied before the cleanup editor, so the copied values are
        // written before the originals are removed.
        editor.apply();
        if (cleanupEditor != null) {
          cleanupEditor.apply();
        }
      }
      return;
    }
    OTLogger.a("DefaultSPHelper", Log.DEBUG, "backupData called with empty currentActiveProfileId, back up failed.");
  }

  /**
   * Behaviour depends on mode. Mode 0 adds the always-active groups to consents in place. Every
   * other mode broadcasts the statuses of groups known in OT_GROUP_ID_OBJECT. Both read from the
   * active profile file or the default-user file, chosen the same way.
   */
  public final void broadcastChangedConsents(JSONObject consents) throws JSONException {
    SharedPreferences profilePreferences = null;
    switch (this.mode) {
      case 0: {
        // Adds the always active groups to the given consents.
        Context context = this.context;
        SharedPreferences sharedPreferences = context.getSharedPreferences(
            "com.onetrust.otpublishers.headless.preferenceOTT_DEFAULT_USER", 0);
        SharedPreferences sharedPreferences1 = context.getSharedPreferences(
            "com.onetrust.otpublishers.headless.preferenceOTT_DEFAULT_USER", 0);
        boolean useProfile = false;
        if (Logger.isFlagSet(Boolean.FALSE, sharedPreferences1, "OT_ENABLE_MULTI_PROFILE")) {
          String profileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
          profilePreferences = new ProfilePreferences(context, sharedPreferences, profileId);
          useProfile = true;
        }
        String alwaysActiveGroups = (useProfile ? profilePreferences : sharedPreferences)
            .getString("OTT_ALWAYS_ACTIVE_GROUPS", "");
        if (!StringUtils.isNullOrEmpty(alwaysActiveGroups)) {
          // Only the key names of OTT_ALWAYS_ACTIVE_GROUPS are used. Each becomes status 1 in
          // consents, overwriting any existing value, except ids starting with ISPV2, ISP2V2,
          // IFEV2 or IFE2V2. Example: keys C0001 and ISPV2_1 add only C0001:1.
          JSONArray groupIds = new JSONObject(alwaysActiveGroups).names();
          if (!JsonUtils.isEmptyArray(groupIds)) {
            for (int i = 0; i < groupIds.length(); i++) {
              String groupId = groupIds.getString(i);
              if (!groupId.startsWith("ISPV2") && !groupId.startsWith("ISP2V2")
                  && !groupId.startsWith("IFEV2") && !groupId.startsWith("IFE2V2")) {
                consents.put(groupId, 1);
              }
            }
          }
        }
        return;
      }
      default: {
        Context context = this.context;
        SharedPreferences sharedPreferences = context.getSharedPreferences(
            "com.onetrust.otpublishers.headless.preferenceOTT_DEFAULT_USER", 0);
        SharedPreferences sharedPreferences1 = context.getSharedPreferences(
            "com.onetrust.otpublishers.headless.preferenceOTT_DEFAULT_USER", 0);
        boolean useProfile = false;
        if (Logger.isFlagSet(Boolean.FALSE, sharedPreferences1, "OT_ENABLE_MULTI_PROFILE")) {
          String profileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
          profilePreferences = new ProfilePreferences(context, sharedPreferences, profileId);
          useProfile = true;
        }
        String groupIdObject = (useProfile ? profilePreferences : sharedPreferences)
            .getString("OT_GROUP_ID_OBJECT", "");
        if (!StringUtils.isNullOrEmpty(groupIdObject)) {
          try {
            // Only groups present as keys in OT_GROUP_ID_OBJECT are broadcast; others are skipped.
            // A status that is not an int makes getInt throw; that is logged and ends the loop, so
            // later groups get no broadcast.
            JSONObject knownGroups = new JSONObject(groupIdObject);
            Iterator<String> iterator = consents.keys();
            while (iterator.hasNext()) {
              String groupId = iterator.next();
              int status = consents.getInt(groupId);
              if (knownGroups.has(groupId)) {
                sendConsentBroadcast(status, groupId);
              }
            }
          } catch (JSONException e) {
            OTLogger.a("OTConsentChanges", Log.ERROR,
                "error in broadcasting status. err = " + e.getMessage() + " changedConsents = "
                    + consents.toString());
          }
        }
        return;
      }
    }
  }

  /**
   * Encodes one GPP section from OT_GPP_SERVER_DATA in the layout chosen by mode. Mode 6 has a
   * two-value known-child field and nine sensitive categories, mode 7 a three-value known-child
   * field with sensitive bits from SensitiveDataBuilder, and other modes one known-child value and
   * eight sensitive categories. Values are ConsentManager notice or opt-out integers per category
   * id, rendered by BitFormatter, joined in a fixed order by GppFieldUtils.joinFields and passed
   * to Encoder.encode. Returns an empty string when server data is missing or unparsable, or
   * categoryIds is absent or empty.
   */
  public final String buildGppString() throws JSONException {
    SharedPreferences profilePreferences = null;
    String gppString = "";
    switch (this.mode) {
      case 6: {
        Context context = this.context;
        SharedPreferences sharedPreferences = context.getSharedPreferences(
            "com.onetrust.otpublishers.headless.preferenceOTT_DEFAULT_USER", 0);
        SharedPreferences sharedPreferences1 = context.getSharedPreferences(
            "com.onetrust.otpublishers.headless.preferenceOTT_DEFAULT_USER", 0);
        boolean useProfile = false;
        if (Logger.isFlagSet(Boolean.FALSE, sharedPreferences1, "OT_ENABLE_MULTI_PROFILE")) {
          String profileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
          profilePreferences = new ProfilePreferences(context, sharedPreferences, profileId);
          useProfile = true;
        }
        new ConsentFieldRegistry(context);
        String serverData = (useProfile ? profilePreferences : sharedPreferences)
            .getString("OT_GPP_SERVER_DATA", "");
        JSONObject gppData = new JSONObject();
        if (!StringUtils.isNullOrEmpty(serverData)) {
          try {
            gppData = new JSONObject(serverData);
          } catch (JSONException e) {
            Logger.logException("GPPStringHandlergetGppData failed :", e, "OneTrust", Log.ERROR);
          }
        }
        // A general object that is missing or empty is replaced by an empty one, so every
        // optBoolean flag on it reads false and the gated values fall to 0.
        if (gppData.has("categoryIds")) {
          JSONObject categoryIds = gppData.getJSONObject("categoryIds");
          JSONObject general = new JSONObject();
          if (gppData.has("general") && !JsonUtils.isEmptyObject(gppData.getJSONObject("general"))) {
            general = gppData.getJSONObject("general");
          }
          if (!JsonUtils.isEmptyObject(categoryIds)) {
            ConsentManager consentManager = new ConsentManager(this.context, 3);
            // A notice is 1 when isNoticeRequired is true for the category id, else 0; opt-out
            // values come straight from getOptOutValue. A missing category id reaches both calls
            // as an empty string from optString.
            int sharingNotice = consentManager.isNoticeRequired(categoryIds.optString("sharePI")) ? 1 : 0;
            int saleNotice = consentManager.isNoticeRequired(categoryIds.optString("salePI")) ? 1 : 0;
            int saleOptOut = consentManager.getOptOutValue(categoryIds.optString("salePI"));
            int sharingOptOut = consentManager.getOptOutValue(categoryIds.optString("sharePI"));
            int personalData = consentManager.getOptOutValue(categoryIds.optString("personalData"));
            HashMap knownChildMap = buildKnownChildMap(general, categoryIds, consentManager);
            StringBuilder knownChild = new StringBuilder();
            appendEncodedValues(knownChildMap, knownChild, new String[]{"knownChildSell", "knownChildShare"});
            int geolocation;
            int rrepInfo;
            int communication;
            int sensitiveSi;
            int genetic;
            int biometric;
            int sensitivePi;
            int sexualOrientation;
            int health;
            // When sensitiveDataProcessApplicable is false or absent, all nine categories are set
            // to 0 instead of being looked up.
            if (general.optBoolean("sensitiveDataProcessApplicable")) {
              sensitivePi = consentManager.getOptOutValue(categoryIds.optString("sensitivePI"));
              sensitiveSi = consentManager.getOptOutValue(categoryIds.optString("sensitiveSI"));
              geolocation = consentManager.getOptOutValue(categoryIds.optString("geolocation"));
              rrepInfo = consentManager.getOptOutValue(categoryIds.optString("rrepInfo"));
              communication = consentManager.getOptOutValue(categoryIds.optString("communication"));
              genetic = consentManager.getOptOutValue(categoryIds.optString("genetic"));
              biometric = consentManager.getOptOutValue(categoryIds.optString("biometric"));
              health = consentManager.getOptOutValue(categoryIds.optString("health"));
              sexualOrientation = consentManager.getOptOutValue(categoryIds.optString("sexualOrientation"));
            } else {
              health = 0;
              biometric = 0;
              genetic = 0;
              sensitiveSi = 0;
              sensitivePi = 0;
              geolocation = 0;
              rrepInfo = 0;
              communication = 0;
              sexualOrientation = 0;
            }
            // The sdp1 to sdp9 keys, through the array passed to buildBitString, fix the order of
            // the sensitive categories in the bit string.
            HashMap sensitiveMap = new HashMap<>();
            CommonUtils.putPair(sensitivePi, sensitiveMap, "sdp1", sensitiveSi, "sdp2");
            CommonUtils.putPair(geolocation, sensitiveMap, "sdp3", rrepInfo, "sdp4");
            CommonUtils.putPair(communication, sensitiveMap, "sdp5", genetic, "sdp6");
            CommonUtils.putPair(biometric, sensitiveMap, "sdp7", health, "sdp8");
            sensitiveMap.put("sdp9", sexualOrientation);
            StringBuilder sensitiveBits = ConsentManager.buildBitString(sensitiveMap,
                new String[]{"sdp1", "sdp2", "sdp3", "sdp4", "sdp5", "sdp6", "sdp7", "sdp8", "sdp9"});
            // The notice is 1 when any character of the combined sensitive bits is 1, so a string
            // with a single set bit among zeros gives 1; all zeros give 0.
            int sensitiveNotice = sensitiveBits.toString().contains("1") ? 1 : 0;
            boolean mspaEnabled = general.optBoolean("isMSPAEnabled");
            int mspaCovered = ConsentManager.toFlag(mspaEnabled);
            String optionMode;
            int serviceProviderMode;
            int optOutMode;
            // mspaCovered follows isMSPAEnabled. The two mode flags are set only when MSPA is
            // enabled and mspaOptionMode is non-empty. Then exactly Opt-Out, compared
            // case-sensitively, gives toFlag(true) for opt-out mode and toFlag(false) for
            // service-provider mode, and any other text gives the reverse. Otherwise both are 0.
            if (mspaEnabled && !StringUtils.isNullOrEmpty(optionMode = general.optString("mspaOptionMode"))) {
              boolean isOptOut = "Opt-Out".equals(optionMode);
              optOutMode = ConsentManager.toFlag(isOptOut);
              serviceProviderMode = ConsentManager.toFlag(!isOptOut);
            } else {
              optOutMode = 0;
              serviceProviderMode = 0;
            }
            // A HashMap has no iteration order, so the field order of the encoded section comes
            // only from the key array passed to joinFields. Version is the value 1 at width six.
            HashMap<String, String> fields = new HashMap<>();
            fields.put("Version", BitFormatter.toBits(1, 6));
            fields.put("saleOptOutNotice", BitFormatter.toBits(saleNotice, 2));
            fields.put("sharingOptOutNotice", BitFormatter.toBits(sharingNotice, 2));
            fields.put("sensitiveDataLimitNotice", BitFormatter.toBits(sensitiveNotice, 2));
            fields.put("saleOptOut", BitFormatter.toBits(saleOptOut, 2));
            fields.put("sharingOptOut", BitFormatter.toBits(sharingOptOut, 2));
            fields.put("sensitiveDataOptOut", sensitiveBits.toString());
            fields.put("knownChildApplicable", knownChild.toString());
            fields.put("personalData", BitFormatter.toBits(personalData, 2));
            fields.put("mspaCovered", BitFormatter.toBits(mspaCovered, 2));
            fields.put("mspaOptOutMode", BitFormatter.toBits(optOutMode, 2));
            fields.put("mspaServiceProvMode", BitFormatter.toBits(serviceProviderMode, 2));
            gppString = Encoder.encode(GppFieldUtils.joinFields(fields,
                new String[]{"Version", "saleOptOutNotice", "sharingOptOutNotice",
                    "sensitiveDataLimitNotice", "saleOptOut", "sharingOptOut", "sensitiveDataOptOut",
                    "knownChildApplicable", "personalData", "mspaCovered", "mspaOptOutMode",
                    "mspaServiceProvMode"}));
          }
        }
        return gppString;
      }
      case 7: {
        Context context = this.context;
        SharedPreferences sharedPreferences = context.getSharedPreferences(
            "com.onetrust.otpublishers.headless.preferenceOTT_DEFAULT_USER", 0);
        SharedPreferences sharedPreferences1 = context.getSharedPreferences(
            "com.onetrust.otpublishers.headless.preferenceOTT_DEFAULT_USER", 0);
        boolean useProfile = false;
        if (Logger.isFlagSet(Boolean.FALSE, sharedPreferences1, "OT_ENABLE_MULTI_PROFILE")) {
          String profileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
          profilePreferences = new ProfilePreferences(context, sharedPreferences, profileId);
          useProfile = true;
        }
        new ConsentFieldRegistry(context);
        String serverData = (useProfile ? profilePreferences : sharedPreferences)
            .getString("OT_GPP_SERVER_DATA", "");
        JSONObject gppData = new JSONObject();
        if (!StringUtils.isNullOrEmpty(serverData)) {
          try {
            gppData = new JSONObject(serverData);
          } catch (JSONException e) {
            Logger.logException("GPPStringHandlergetGppData failed :", e, "OneTrust", Log.ERROR);
          }
        }
        if (gppData.has("categoryIds")) {
          JSONObject categoryIds = gppData.getJSONObject("categoryIds");
          JSONObject general = new JSONObject();
          if (gppData.has("general") && !JsonUtils.isEmptyObject(gppData.getJSONObject("general"))) {
            general = gppData.getJSONObject("general");
          }
          if (!JsonUtils.isEmptyObject(categoryIds)) {
            ConsentManager consentManager = new ConsentManager(this.context, 3);
            String salePi = categoryIds.optString("salePI");
            String targetedAd = categoryIds.optString("targetedAd");
            // Here the sharing notice comes from getSharingNotice over both the sale and the
            // targeted-ad ids rather than from a single category.
            int sharingNotice = consentManager.getSharingNotice(salePi, targetedAd);
            int saleNotice = consentManager.isNoticeRequired(categoryIds.optString("salePI")) ? 1 : 0;
            int targetingNotice = consentManager.isNoticeRequired(categoryIds.optString("targetedAd")) ? 1 : 0;
            int saleOptOut = consentManager.getOptOutValue(salePi);
            int targetOptOut = consentManager.getOptOutValue(targetedAd);
            HashMap knownChildMap = buildKnownChildMap(general, categoryIds, consentManager);
            // KNOWN_CHILD_PROCESS uses the same knownChildApplicable gate and is encoded first,
            // ahead of sell and share, as the key array below sets.
            knownChildMap.put("KNOWN_CHILD_PROCESS",
                general.optBoolean("knownChildApplicable")
                    ? consentManager.getOptOutValue(categoryIds.optString("KNOWN_CHILD_PROCESS")) : 0);
            StringBuilder knownChild = new StringBuilder();
            appendEncodedValues(knownChildMap, knownChild,
                new String[]{"KNOWN_CHILD_PROCESS", "knownChildSell", "knownChildShare"});
            // SensitiveDataBuilder supplies the sensitive opt-out bits directly; this layout
            // derives no sensitive-notice field from them.
            StringBuilder sensitiveBits = SensitiveDataBuilder.build(general, categoryIds, consentManager);
            boolean mspaEnabled = general.optBoolean("isMSPAEnabled");
            int mspaCovered = ConsentManager.toFlag(mspaEnabled);
            String optionMode;
            int serviceProviderMode;
            int optOutMode;
            if (mspaEnabled && !StringUtils.isNullOrEmpty(optionMode = general.optString("mspaOptionMode"))) {
              boolean isOptOut = "Opt-Out".equals(optionMode);
              optOutMode = ConsentManager.toFlag(isOptOut);
              serviceProviderMode = ConsentManager.toFlag(!isOptOut);
            } else {
              optOutMode = 0;
              serviceProviderMode = 0;
            }
            HashMap<String, String> fields = new HashMap<>();
            fields.put("Version", BitFormatter.toBits(1, 6));
            fields.put("sharingNotice", BitFormatter.toBits(sharingNotice, 2));
            fields.put("saleOptOutNotice", BitFormatter.toBits(saleNotice, 2));
            fields.put("targetingAdNotice", BitFormatter.toBits(targetingNotice, 2));
            fields.put("saleOptOut", BitFormatter.toBits(saleOptOut, 2));
            fields.put("targetOptOut", BitFormatter.toBits(targetOptOut, 2));
            fields.put("sensitiveDataOptOut", sensitiveBits.toString());
            fields.put("knownChildApplicable", knownChild.toString());
            fields.put("mspaCovered", BitFormatter.toBits(mspaCovered, 2));
            fields.put("mspaOptOutMode", BitFormatter.toBits(optOutMode, 2));
            fields.put("mspaServiceProvMode", BitFormatter.toBits(serviceProviderMode, 2));
            gppString = Encoder.encode(GppFieldUtils.joinFields(fields,
                new String[]{"Version", "sharingNotice", "saleOptOutNotice", "targetingAdNotice",
                    "saleOptOut", "targetOptOut", "sensitiveDataOptOut", "knownChildApplicable",
                    "mspaCovered", "mspaOptOutMode", "mspaServiceProvMode"}));
          }
        }
        return gppString;
      }
      default: {
        Context context = this.context;
        SharedPreferences sharedPreferences = context.getSharedPreferences(
            "com.onetrust.otpublishers.headless.preferenceOTT_DEFAULT_USER", 0);
        SharedPreferences sharedPreferences1 = context.getSharedPreferences(
            "com.onetrust.otpublishers.headless.preferenceOTT_DEFAULT_USER", 0);
        boolean useProfile = false;
        if (Logger.isFlagSet(Boolean.FALSE, sharedPreferences1, "OT_ENABLE_MULTI_PROFILE")) {
          String profileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
          profilePreferences = new ProfilePreferences(context, sharedPreferences, profileId);
          useProfile = true;
        }
        new ConsentFieldRegistry(context);
        String serverData = (useProfile ? profilePreferences : sharedPreferences)
            .getString("OT_GPP_SERVER_DATA", "");
        JSONObject gppData = new JSONObject();
        if (!StringUtils.isNullOrEmpty(serverData)) {
          try {
            gppData = new JSONObject(serverData);
          } catch (JSONException e) {
            Logger.logException("GPPStringHandlergetGppData failed :", e, "OneTrust", Log.ERROR);
          }
        }
        if (gppData.has("categoryIds")) {
          JSONObject categoryIds = gppData.getJSONObject("categoryIds");
          JSONObject general = new JSONObject();
          if (gppData.has("general") && !JsonUtils.isEmptyObject(gppData.getJSONObject("general"))) {
            general = gppData.getJSONObject("general");
          }
          if (!JsonUtils.isEmptyObject(categoryIds)) {
            ConsentManager consentManager = new ConsentManager(this.context, 3);
            String salePi = categoryIds.optString("salePI");
            String targetedAd = categoryIds.optString("targetedAd");
            int sharingNotice = consentManager.getSharingNotice(salePi, targetedAd);
            int saleNotice = consentManager.isNoticeRequired(categoryIds.optString("salePI")) ? 1 : 0;
            int targetingNotice = consentManager.isNoticeRequired(categoryIds.optString("targetedAd")) ? 1 : 0;
            int saleOptOut = consentManager.getOptOutValue(salePi);
            int targetOptOut = consentManager.getOptOutValue(targetedAd);
            // This layout encodes only the knownChildSell opt-out as its known-child field, and
            // looks it up without the knownChildApplicable gate.
            int knownChildSell = consentManager.getOptOutValue(categoryIds.optString("knownChildSell"));
            int religion;
            int sexualOrientation;
            int immigration;
            int health;
            int geolocation;
            int race;
            int genetic;
            int biometric;
            // Eight categories, gated as in mode 6, become sdp1 to sdp8 in the order race,
            // religion, sexual orientation, immigration, health, genetic, biometric and
            // geolocation.
            if (general.optBoolean("sensitiveDataProcessApplicable")) {
              race = consentManager.getOptOutValue(categoryIds.optString("race"));
              religion = consentManager.getOptOutValue(categoryIds.optString("religion"));
              sexualOrientation = consentManager.getOptOutValue(categoryIds.optString("sexualOrientation"));
              immigration = consentManager.getOptOutValue(categoryIds.optString("immigration"));
              health = consentManager.getOptOutValue(categoryIds.optString("health"));
              genetic = consentManager.getOptOutValue(categoryIds.optString("genetic"));
              biometric = consentManager.getOptOutValue(categoryIds.optString("biometric"));
              geolocation = consentManager.getOptOutValue(categoryIds.optString("geolocation"));
            } else {
              geolocation = 0;
              biometric = 0;
              genetic = 0;
              religion = 0;
              sexualOrientation = 0;
              immigration = 0;
              health = 0;
              race = 0;
            }
            HashMap sensitiveMap = new HashMap<>();
            CommonUtils.putPair(race, sensitiveMap, "sdp1", religion, "sdp2");
            CommonUtils.putPair(sexualOrientation, sensitiveMap, "sdp3", immigration, "sdp4");
            CommonUtils.putPair(health, sensitiveMap, "sdp5", genetic, "sdp6");
            CommonUtils.putPair(biometric, sensitiveMap, "sdp7", geolocation, "sdp8");
            StringBuilder sensitiveBits = ConsentManager.buildBitString(sensitiveMap,
                new String[]{"sdp1", "sdp2", "sdp3", "sdp4", "sdp5", "sdp6", "sdp7", "sdp8"});
            int sensitiveNotice = sensitiveBits.toString().contains("1") ? 1 : 0;
            boolean mspaEnabled = general.optBoolean("isMSPAEnabled");
            int mspaCovered = ConsentManager.toFlag(mspaEnabled);
            String optionMode;
            int serviceProviderMode;
            int optOutMode;
            if (mspaEnabled && !StringUtils.isNullOrEmpty(optionMode = general.optString("mspaOptionMode"))) {
              boolean isOptOut = "Opt-Out".equals(optionMode);
              optOutMode = ConsentManager.toFlag(isOptOut);
              serviceProviderMode = ConsentManager.toFlag(!isOptOut);
            } else {
              optOutMode = 0;
              serviceProviderMode = 0;
            }
            HashMap<String, String> fields = new HashMap<>();
            fields.put("Version", BitFormatter.toBits(1, 6));
            fields.put("sharingNotice", BitFormatter.toBits(sharingNotice, 2));
            fields.put("saleOptOutNotice", BitFormatter.toBits(saleNotice, 2));
            fields.put("targetingAdNotice", BitFormatter.toBits(targetingNotice, 2));
            fields.put("sensitiveDataProcessingNotice", BitFormatter.toBits(sensitiveNotice, 2));
            fields.put("saleOptOut", BitFormatter.toBits(saleOptOut, 2));
            fields.put("targetOptOut", BitFormatter.toBits(targetOptOut, 2));
            fields.put("knownChildApplicable", BitFormatter.toBits(knownChildSell, 2));
            fields.put("sensitiveDataOptOut", sensitiveBits.toString());
            fields.put("mspaCovered", BitFormatter.toBits(mspaCovered, 2));
            fields.put("mspaOptOutMode", BitFormatter.toBits(optOutMode, 2));
            fields.put("mspaServiceProvMode", BitFormatter.toBits(serviceProviderMode, 2));
            gppString = Encoder.encode(GppFieldUtils.joinFields(fields,
                new String[]{"Version", "sharingNotice", "saleOptOutNotice", "targetingAdNotice",
                    "sensitiveDataProcessingNotice", "saleOptOut", "targetOptOut",
                    "sensitiveDataOptOut", "knownChildApplicable", "mspaCovered", "mspaOptOutMode",
                    "mspaServiceProvMode"}));
          }
        }
        return gppString;
      }
    }
  }

  /**
   * Runs upgrade steps when OT_SDK_VERSION_CODE is missing or lower than the ot_sdk_version_code
   * resource, then records the new code. computeGppStrings runs on every call, whether or not an
   * upgrade happened. Example: stored 63000 with resource 202310100 runs the profile step, since
   * 63000 is below 63500, and also the stack migration when needed, since 63000 is below
   * 202310100.
   */
  public final void handleSdkUpgrade() {
    SharedPreferences sharedPreferences = context.getSharedPreferences(
        "com.onetrust.otpublishers.headless.preferenceOTT_DEFAULT_USER", 0);
    if (!sharedPreferences.contains("OT_SDK_VERSION_CODE")
        || Long.parseLong(context.getString(R.string.ot_sdk_version_code))
        > sharedPreferences.getLong("OT_SDK_VERSION_CODE", 0L)) {
      try {
        SharedPreferences sharedPreferences1 = context.getSharedPreferences(
            "com.onetrust.otpublishers.headless.preferenceOTT_DEFAULT_USER", 0);
        long versionCode = Long.parseLong(context.getString(R.string.ot_sdk_version_code));
        long storedVersionCode = sharedPreferences1.getLong("OT_SDK_VERSION_CODE", 0L);
        // A missing stored code reads as 0, so a run with no stored code takes both upgrade steps.
        if (storedVersionCode < 63500L) {
          // When the identifier type is 1, which is also the value when unset, and no generic id
          // exists yet, the stored identifier is kept as OT_GENERIC_PROFILE_IDENTIFIER before the
          // profile step runs.
          if (1 == sharedPreferences1.getInt("OTT_DATA_SUBJECT_IDENTIFIER_TYPE", 1)) {
            String identifier = sharedPreferences1.getString("OTT_DATA_SUBJECT_IDENTIFIER", null);
            if (!StringUtils.isNullOrEmpty(identifier) && !sharedPreferences1.contains("OT_GENERIC_PROFILE_IDENTIFIER")) {
              context.getSharedPreferences("com.onetrust.otpublishers.headless.preferenceOTT_DEFAULT_USER", 0)
                  .edit().putString("OT_GENERIC_PROFILE_IDENTIFIER", identifier).apply();
            }
          }
          createProfileOnUpgrade(sharedPreferences1);
        }
        if (storedVersionCode < 202310100L && new ConsentManager(context, 2).needsStackMigration()) {
          migrateNonStandardStacks();
        }
        OTLogger.a("OTSDKUpgrade", Log.DEBUG, "Setting SDK version code = " + versionCode);
        // The code is stored only after the steps succeed. An exception skips this write, so the
        // steps run again on the next call.
        sharedPreferences1.edit().putLong("OT_SDK_VERSION_CODE", versionCode).apply();
      } catch (Exception e) {
        CommonUtils.logError(e, new StringBuilder("Error on handleSDKUpgradeIfNeeded,Error = "), "OTSDKExceptions", Log.ERROR);
      }
    }
    try {
      computeGppStrings();
    } catch (JSONException e) {
      OTLogger.a("OneTrust", Log.ERROR, "Error on handling upgrade case for multiprofile file name change.");
    }
  }

  /**
   * ConsentFieldRegistry's fields map gives each GPP key a type. TYPE_INT keys are copied as ints
   * and TYPE_STRING keys as strings, with optional removal through cleanupEditor as in
   * copyIabKeys. Empty keys and any other type are skipped.
   */
  public final void copyGppKeys(SharedPreferences preferences, SharedPreferences.Editor editor,
      SharedPreferences.Editor cleanupEditor) {
    HashMap fields = new ConsentFieldRegistry(context).fields;
    if (fields.keySet().isEmpty()) {
      return;
    }
    for (String key : (Set<String>) fields.keySet()) {
      if (!StringUtils.isNullOrEmpty(key)) {
        Integer type = (Integer) fields.get(key);
        if (Objects.equals(type, ConsentFieldRegistry.TYPE_INT)) {
          if (preferences.contains(key)) {
            editor.putInt(key, preferences.getInt(key, -1));
            if (cleanupEditor != null) {
              cleanupEditor.remove(key);
            }
          }
          continue;
        }
        if (Objects.equals(type, ConsentFieldRegistry.TYPE_STRING) && preferences.contains(key)) {
          editor.putString(key, preferences.getString(key, ""));
          if (cleanupEditor != null) {
            cleanupEditor.remove(key);
          }
        }
      }
    }
  }

  /**
   * Wraps backupProfilePrefs so any exception is logged under OTSDKExceptions instead of
   * propagating, which lets createProfileOnUpgrade finish.
   */
  public final void backupWithExceptionHandling(String profileId, boolean shouldBackup, boolean clearDefaults) {
    try {
      backupProfilePrefs(profileId, shouldBackup, clearDefaults);
    } catch (Exception e) {
      CommonUtils.logError(e, new StringBuilder("Error on backupDataWithExceptionHandling,Error = "), "OTSDKExceptions", Log.ERROR);
    }
  }

  /**
   * Wires a new SdkComponent from the context: a scheduler, a context module, a backend from a
   * scoped binder, a schema factory, an event store and a runtime built from uploader, manager and
   * initializer factories, with the providers wrapped by ProviderFactory.singleton. Most later
   * factories take the one event store provider. Order matters, because each factory is given
   * providers created before it.
   */
  public final SdkComponent buildComponent() {
    Context context = this.context;
    if (context == null) {
      throw new IllegalStateException(Context.class.getCanonicalName() + " must be set");
    }
    SdkComponent component = new SdkComponent();
    component.schedulerProvider = ProviderFactory.singleton(SchedulerModule.INSTANCE);
    ContextModule contextModule = new ContextModule(context);
    component.contextModule = contextModule;
    ValueProvider eventClock = NetworkModule.EVENT_CLOCK;
    ValueProvider uptimeClock = NetworkModule.UPTIME_CLOCK;
    ScopedFactory backendFactory = new ScopedFactory(contextModule, eventClock, uptimeClock, 0);
    // The backend is a ScopedBinder over the context module and a scoped factory built on the
    // event and uptime clocks.
    component.backendProvider = ProviderFactory.singleton(new ScopedBinder(contextModule, backendFactory));
    ContextModule storeContext = component.contextModule;
    ValueProvider config = StorageModule.CONFIG;
    ValueProvider version = StorageModule.VERSION;
    component.schemaFactory = new ScopedFactory(storeContext, config, version, 1);
    Provider configProvider = ProviderFactory.singleton(new ConfigProvider(storeContext, 1));
    ValueProvider name = StorageModule.NAME;
    ScopedFactory schemaFactory = component.schemaFactory;
    Provider storeProvider = ProviderFactory.singleton(
        new ServiceFactory(eventClock, uptimeClock, name, schemaFactory, configProvider, 2));
    component.eventStoreProvider = storeProvider;
    ConfigProvider clockConfig = new ConfigProvider(eventClock, 0);
    ContextModule workContext = component.contextModule;
    HelperFactory schedulingFactory = new HelperFactory(workContext, storeProvider, clockConfig, uptimeClock, 0);
    Provider schedulerProvider = component.schedulerProvider;
    Provider backendProvider = component.backendProvider;
    ServiceFactory uploaderFactory = new ServiceFactory(schedulerProvider, backendProvider, schedulingFactory,
        storeProvider, storeProvider, 1);
    ManagerFactory managerFactory = new ManagerFactory(workContext, backendProvider, storeProvider,
        schedulingFactory, schedulerProvider, storeProvider, storeProvider);
    HelperFactory initializerFactory = new HelperFactory(schedulerProvider, storeProvider, schedulingFactory,
        storeProvider, 1);
    // runtimeProvider is the last node built; it takes both clocks and the three factories built
    // just above.
    component.runtimeProvider = ProviderFactory.singleton(
        new ServiceFactory(eventClock, uptimeClock, uploaderFactory, managerFactory, initializerFactory, 0));
    return component;
  }

  /**
   * In the app's default preferences, moves the int value of the non-standard stacks flag to the
   * non-standard texts flag and removes the old key, for both the IABTCF key and the IABGPP_TCFEU2
   * key. Absent keys are left alone; the shared editor is applied after each move.
   */
  public final void migrateNonStandardStacks() {
    SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    SharedPreferences.Editor editor = defaultSharedPreferences.edit();
    if (defaultSharedPreferences.contains("IABTCF_UseNonStandardStacks")) {
      OTLogger.a("UpgradeHelper", Log.DEBUG, "Migrating IABTCF_USENONSTANDARDSTACKS - > IABTCF_USENONSTANDARDTEXTS");
      int value = defaultSharedPreferences.getInt("IABTCF_UseNonStandardStacks", 0);
      editor.remove("IABTCF_UseNonStandardStacks");
      editor.putInt("IABTCF_UseNonStandardTexts", value);
      editor.apply();
    }
    if (defaultSharedPreferences.contains("IABGPP_TCFEU2_UseNonStandardStacks")) {
      OTLogger.a("UpgradeHelper", Log.DEBUG, "Migrating IAB_GPP_USENONSTANDARDSTACKS - > IAB_GPP_USENONSTANDARDTEXTS");
      int value = defaultSharedPreferences.getInt("IABGPP_TCFEU2_UseNonStandardStacks", 0);
      editor.remove("IABGPP_TCFEU2_UseNonStandardStacks");
      editor.putInt("IABGPP_TCFEU2_UseNonStandardTexts", value);
      editor.apply();
    }
  }
}
