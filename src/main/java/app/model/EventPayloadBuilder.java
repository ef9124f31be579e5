/*
 * Acts as a general-purpose builder whose five untyped fields are filled by the caller and read
 * back under different types, depending on which method is used. The fields can hold a version
 * check against stored preferences, a set tracker that signals when its first element appears, or
 * a lifecycle-data loader that caches persisted JSON. They can also drive a quick-connect button's
 * waiting UI, a nested event payload map, exception and frame records that demand certain fields,
 * or an account request. The constructor and the field contents must match the method that is then
 * called, because every read is an unchecked cast.
 */
package app.model;

import android.accounts.Account;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.consent.ConsentHelper;
import app.consent3.MapCameraSource;
import app.consent3.StringUtils;

import bradalin.QuickConnectState;

import callbacks.ErrorHandler;

import cz.penny.app.R;

import diagnostics.ExceptionCause;
import diagnostics.ExceptionDetails;
import diagnostics.FrameDetails;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import naming.NameHelper;

import app.content3.i0_2;

import org.json.JSONException;
import org.json.JSONObject;

import platform.DeviceInfoProvider;

import preferencecenter.PreferenceCenterThemeLoader;

import services.DataStore;
import services.Logger;
import services.PreferencesDataStore;

import settings.CompilerSettings;

import shared.DataContext;

import wrappers.ConsentHelperAdapter;

import xj.k_2;

/**
 * Each public Object slot has no fixed meaning: every method casts the slots it reads to its own
 * types, so a slot holding the wrong type raises ClassCastException at that cast.
 */
public final class EventPayloadBuilder { public Object delegate; public Object components; public Object typeParameterResolver; public Object sharedState; public Object stateValue;

    /**
     * Any kind other than 7 leaves all five slots null for the caller to fill.
     */
    public EventPayloadBuilder(int i) {
        // only kind 7 starts out with the default sign-in options
        if (i != 7) {
            return;
        }
        this.sharedState = signin.SignInOptions.DEFAULT;
    }

    /**
     * Both the delegate and stateValue slots end up holding the same qualifiers delegate, and
     * sharedState receives a freshly wired MapCameraSource.
     */
    public EventPayloadBuilder(resolve.ResolverComponents components, resolve.TypeParameterResolver typeParameterResolver,
            qualifiers.TypeQualifiersDelegate delegateForDefaultTypeQualifiers) {
        i0_2.l(components, "components");
        i0_2.l(typeParameterResolver, "typeParameterResolver");
        i0_2.l(delegateForDefaultTypeQualifiers, "delegateForDefaultTypeQualifiers");
        this.components = components;
        this.typeParameterResolver = typeParameterResolver;
        this.delegate = delegateForDefaultTypeQualifiers;
        this.stateValue = delegateForDefaultTypeQualifiers;
        // The MapCameraSource keeps a back-reference to this builder and shares one ConsentHelper
        // between its helper field and the adapter wrapped around it.
        MapCameraSource init = new MapCameraSource();
        init.owner = this;
        init.typeParameterResolver = typeParameterResolver;
        ConsentHelper helper = new ConsentHelper();
        init.helper = helper;
        init.adapter = new ConsentHelperAdapter(helper);
        this.sharedState = init;
    }

    /**
     * Returns true only when both slots are set, the stored "LastVersion" is non-empty, and it
     * differs ignoring case from the running app version. For example, stored "1.2" against
     * current "1.3" gives true, while a first run with nothing stored gives false.
     */
    public final boolean hasVersionChanged() {
        String lastVersion = "";
        if (this.components != null) {
            lastVersion = ((PreferencesDataStore)((DataStore)this.components)).preferences.getString("LastVersion", "");
        }
        return this.typeParameterResolver != null && !StringUtils.isNullOrEmpty(lastVersion) && !lastVersion.equalsIgnoreCase(((DeviceInfoProvider)this.typeParameterResolver).getApplicationVersion());
    }

    /**
     * The three sets live in typeParameterResolver, delegate and stateValue. A duplicate add
     * returns false and so never notifies.
     */
    public final void addAndNotify(Set set, Object object) {
        if (set.add(object)) {
            // notify only when the first element appears across all three sets
            int size = ((Set)this.typeParameterResolver).size() + ((Set)this.delegate).size() + ((Set)this.stateValue).size();
            if (size == 1) {
                ((k_2)this.components).invoke((ErrorHandler)this.sharedState);
            }
        }
    }

    /**
     * The lookup order is the non-empty map in stateValue, then the non-empty cache in
     * sharedState, and only then the persisted "LifecycleData" JSON. That JSON is merged into the
     * sharedState cache, which is returned.
     */
    public final Map loadLifecycleData() {
         HashMap hashMap;
         if (!((Map)this.stateValue).isEmpty()) {
             return (Map)this.stateValue;
         }
         if (!((Map)this.sharedState).isEmpty()) {
             return (Map)this.sharedState;
         }
         Map map = (Map)this.sharedState;
         DataStore dataStore = (DataStore)this.components;
         // Without a data store the result is an empty map, so the cache stays empty and the next
         // call tries again.
         if (dataStore == null) {
             Logger.warning("Lifecycle", "LifecycleState", "Failed to read lifecycle data from persistence %s (DataStore)", "Unexpected Null Value");
             hashMap = new HashMap();
         } else {
             SharedPreferences preferences = ((PreferencesDataStore)dataStore).preferences;
             HashMap parsedMap = null;
             String string = preferences.getString("LifecycleData", null);
             HashMap stringMap = new HashMap();
             if (null != string) {
                 try {
                     JSONObject jsonObject = new JSONObject(string);
                     Iterator<String> iterator = jsonObject.keys();
                     while (iterator.hasNext()) {
                         String next = iterator.next();
                         // A value that cannot be read as a string drops only that key, and the
                         // rest of the object is still used.
                         try {
                             stringMap.put(next, jsonObject.getString(next));
                         } catch (JSONException e) {
                             Logger.debug("Services", "u", String.format("Unable to convert jsonObject key %s into map, %s", next, e.getLocalizedMessage()));
                         }
                     }
                     parsedMap = stringMap;
                 } catch (Exception e2) {
                     Logger.debug("Services", "u", String.format("Failed to convert [%s] to String Map, %s", string, e2.getLocalizedMessage()));
                 }
             }
             hashMap = parsedMap != null ? parsedMap : new HashMap();
         }
         // Filling the shared cache lets the next call return at the non-empty check, provided the
         // persisted data had at least one entry.
         map.putAll(hashMap);
         return (Map)this.sharedState;
    }

    /**
     * Here delegate must be the button's TextView, typeParameterResolver the ProgressBar, and
     * sharedState the button View whose resources supply the label.
     */
    public final void showWaitingState() {
        this.stateValue = QuickConnectState.WAITING;
        ((TextView)this.delegate).setText(((View)this.sharedState).getResources().getString(R.string.quick_connect_button_waiting));
        Drawable indeterminateDrawable = ((ProgressBar)this.typeParameterResolver).getIndeterminateDrawable();
        i0_2.k(indeterminateDrawable, "progressBar.indeterminateDrawable");
        // With an add value of 0, the lighting filter multiplies every drawable pixel by this
        // blue, which tints the spinner.
        indeterminateDrawable.setColorFilter(new LightingColorFilter(Color.rgb(6, 142, 228), 0));
        ((ProgressBar)this.typeParameterResolver).setVisibility(0);
        ((View)this.sharedState).setBackgroundResource(R.drawable.shape_custom_button_inactive);
    }

    /**
     * Builds up to three nested sections ("application", "device", "environment") plus "eventType"
     * and "timestamp". A field is left out when it is null, false, zero or non-positive, and a
     * section is left out when none of its fields made it in.
     */
    public final HashMap toMap() {
        HashMap hashMap = new HashMap();
        schema.ApplicationInfo application = (schema.ApplicationInfo)this.typeParameterResolver;
        if (application != null) {
            HashMap applicationMap = new HashMap();
            String id = application.id;
            if (id != null) {
                applicationMap.put("id", id);
            }
            String name = application.name;
            if (name != null) {
                applicationMap.put("name", name);
            }
            String version = application.version;
            if (version != null) {
                applicationMap.put("version", version);
            }
            // Flags are written only when true, so a false flag and a missing one look the same to
            // the consumer.
            boolean isClose = application.isClose;
            if (isClose) {
                applicationMap.put("isClose", isClose);
            }
            boolean isInstall = application.isInstall;
            if (isInstall) {
                applicationMap.put("isInstall", isInstall);
            }
            boolean isLaunch = application.isLaunch;
            if (isLaunch) {
                applicationMap.put("isLaunch", isLaunch);
            }
            boolean isUpgrade = application.isUpgrade;
            if (isUpgrade) {
                applicationMap.put("isUpgrade", isUpgrade);
            }
            // A close type of 0 means none and is omitted; any other value is written as the name
            // from NameHelper.
            int closeType = application.closeType;
            if (closeType != 0) {
                applicationMap.put("closeType", NameHelper.closeTypeName(closeType));
            }
            int sessionLength = application.sessionLength;
            if (sessionLength > 0) {
                applicationMap.put("sessionLength", sessionLength);
            }
            DataContext dataContext = application.dataContext;
            if (dataContext != null) {
                HashMap dataContextMap = new HashMap();
                // Once a data context exists, "_dc" is added even if its language is null.
                dataContextMap.put("language", (String)dataContext.language);
                applicationMap.put("_dc", dataContextMap);
            }
            if (!applicationMap.isEmpty()) {
                hashMap.put("application", applicationMap);
            }
        }
        events.ConsentEvent consentEvent = (events.ConsentEvent)this.delegate;
        if (consentEvent != null) {
            HashMap deviceMap = new HashMap();
            String manufacturer = consentEvent.manufacturer;
            if (manufacturer != null) {
                deviceMap.put("manufacturer", manufacturer);
            }
            String model = (String)consentEvent.model;
            if (model != null) {
                deviceMap.put("model", model);
            }
            String modelNumber = (String)consentEvent.modelNumber;
            if (modelNumber != null) {
                deviceMap.put("modelNumber", modelNumber);
            }
            int screenHeight = consentEvent.screenHeight;
            if (screenHeight > 0) {
                deviceMap.put("screenHeight", screenHeight);
            }
            int screenWidth = consentEvent.screenWidth;
            if (screenWidth > 0) {
                deviceMap.put("screenWidth", screenWidth);
            }
            schema.DeviceType deviceType = (schema.DeviceType)consentEvent.type;
            if (deviceType != null) {
                deviceMap.put("type", deviceType.value);
            }
            if (!deviceMap.isEmpty()) {
                hashMap.put("device", deviceMap);
            }
        }
        PreferenceCenterThemeLoader environment = (PreferenceCenterThemeLoader)this.stateValue;
        if (environment != null) {
            HashMap environmentMap = new HashMap();
            String carrier = (String)environment.carrier;
            if (carrier != null) {
                environmentMap.put("carrier", carrier);
            }
            DataContext dataContext = (DataContext)environment.dataContext;
            if (dataContext != null) {
                HashMap dataContextMap = new HashMap();
                dataContextMap.put("language", (String)dataContext.language);
                environmentMap.put("_dc", dataContextMap);
            }
            String operatingSystem = (String)environment.operatingSystem;
            if (operatingSystem != null) {
                environmentMap.put("operatingSystem", operatingSystem);
            }
            String operatingSystemVersion = (String)environment.operatingSystemVersion;
            if (operatingSystemVersion != null) {
                environmentMap.put("operatingSystemVersion", operatingSystemVersion);
            }
            // Any non-null environment type is written as the fixed value "application".
            if ((schema.EnvironmentType)environment.type != null) {
                environmentMap.put("type", "application");
            }
            if (!environmentMap.isEmpty()) {
                hashMap.put("environment", environmentMap);
            }
        }
        // In this method the components slot holds the event type string and sharedState holds the
        // event Date.
        String string = (String)this.components;
        if (null != string) {
            hashMap.put("eventType", string);
        }
        Date date = (Date)this.sharedState;
        if (null != date) {
            if (date == null) {
                string = "";
            } else {
                StringUtils.isNullOrEmpty("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                Locale locale = Locale.US;
                // A fixed US/POSIX locale keeps the output independent of the device's locale.
                Locale posixLocale = new Locale(locale.getLanguage(), locale.getCountry(), "POSIX");
                DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", posixLocale);
                // Formatting in GMT makes the literal 'Z' suffix correct; for example, epoch 0
                // becomes "1970-01-01T00:00:00.000Z".
                format.setTimeZone(TimeZone.getTimeZone("GMT"));
                string = format.format(date);
            }
            hashMap.put("timestamp", string);
        }
        return hashMap;
    }

    public final CompilerSettings getCompilerSettings() {
        return ((resolve.ResolverComponents)this.components).compilerSettings;
    }

    public final modules.PlatformModule getPlatformModule() {
        return ((resolve.ResolverComponents)this.components).platformModule;
    }

    /**
     * The fields type (components), frames (delegate) and overflowCount (sharedState) are
     * required, while typeParameterResolver and stateValue may be null. With type and
     * overflowCount missing, the message reads "Missing required properties: type overflowCount".
     */
    public final ExceptionDetails buildFrame() {
        String str2 = "";
        if (this.components == null) {
            str2 = str2 + " type";
        }
        if (this.delegate == null) {
            str2 = str2 + " frames";
        }
        if (this.sharedState == null) {
            str2 = str2 + " overflowCount";
        }
        if (!str2.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + str2);
        }
        return new ExceptionDetails((String)this.components, (String)this.typeParameterResolver, (java.util.List)this.delegate, (ExceptionCause)this.stateValue
                , (Integer)this.sharedState);
    }

    /**
     * The fields pc (delegate), symbol (components), offset (stateValue) and importance
     * (sharedState) are required, while typeParameterResolver may be null.
     */
    public final FrameDetails buildSymbol() {
        String str2 = "";
        if (this.delegate == null) {
            str2 = str2 + " pc";
        }
        if (this.components == null) {
            str2 = str2 + " symbol";
        }
        if (this.stateValue == null) {
            str2 = str2 + " offset";
        }
        if (this.sharedState == null) {
            str2 = str2 + " importance";
        }
        if (!str2.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + str2);
        }
        return new FrameDetails((Long)this.delegate, (String)this.components, (String)this.typeParameterResolver, (Long)
                this.stateValue, (Integer)this.sharedState);
    }

    /**
     * Nothing is checked here, so null slots go straight into AccountSettings; the kind-7
     * constructor pre-fills sharedState with the default sign-in options.
     */
    public final auth.AccountSettings buildRequest() {
        return new auth.AccountSettings((Account)this.delegate, (collections.ScopeSet)this.stateValue, (String)this.components, (String)
                this.typeParameterResolver, (signin.SignInOptions)this.sharedState);
    }

    public EventPayloadBuilder() {}
}
