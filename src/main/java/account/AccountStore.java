/*
 * Keeps the signed-in customer's profile in the private "account" SharedPreferences file and
 * mirrors in a Boolean state flow whether one is stored. readCustomer rebuilds a SavedCustomer
 * from the keys SaveCustomer writes, and returns null when CUSTOMER_ID is absent. The constructor
 * seeds the flow from that check. The ClearAccount and SaveCustomer coroutines edit the same prefs
 * directly and then set the flow to false or true.
 */
package account;

import android.content.Context;
import android.content.SharedPreferences;

import customer.SavedCustomer;

import java.time.LocalDate;

import kotlin.text.StringsKt;

import kotlin.collections.EmptyList;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class AccountStore {
    /**
     * Read and edited directly by the ClearAccount, ReadCookie, SaveCustomer and SaveJoeEmail
     * coroutines, which all share this one preferences file.
     */
    public final SharedPreferences prefs;
    public final MutableStateFlow<Boolean> loggedIn;
    // Same flow as loggedIn, exposed for observers.
    public final MutableStateFlow<Boolean> loggedInState;

    public AccountStore(Context context) {
        this.prefs = context.getSharedPreferences("account", Context.MODE_PRIVATE);
        // The flow starts true only if a CUSTOMER_ID entry already exists; prefs must be assigned
        // first because readCustomer reads it.
        this.loggedIn = StateFlowKt.MutableStateFlow(Boolean.valueOf(readCustomer() != null));
        this.loggedInState = this.loggedIn;
    }

    public final SavedCustomer readCustomer() {
        LocalDate localDate;
        // The presence of CUSTOMER_ID alone decides whether a customer exists, so a stored id of 0
        // still yields a customer.
        boolean contains = this.prefs.contains("CUSTOMER_ID");
        SharedPreferences sharedPreferences = this.prefs;
        SavedCustomer savedCustomer = null;
        if (contains) {
            int customerId = sharedPreferences.getInt("CUSTOMER_ID", 0);
            String storedEmail = sharedPreferences.getString("EMAIL", "");
            // Maps a null from getString to an empty string, so email is never null in the result.
            String email = storedEmail == null ? "" : storedEmail;
            String firstName = this.prefs.getString("FIRSTNAME", null);
            String surname = this.prefs.getString("SURNAME", null);
            String birthDate = sharedPreferences.getString("BIRTHDATE", "");
            // A missing or blank birth date gives null; anything else must be in the yyyy-MM-dd
            // form that LocalDate.toString writes, or LocalDate.parse throws
            // DateTimeParseException.
            if (birthDate != null && !StringsKt.isBlank(birthDate)) {
                localDate = LocalDate.parse(birthDate);
            } else {
                localDate = null;
            }
            // Positions not written by SaveCustomer get empty lists or null. Profiling defaults to true,
            // as on the save side.
            savedCustomer = new SavedCustomer(customerId, email, firstName, surname, localDate, this.prefs.getString("ACADEMIC_TITLE", null), EmptyList.INSTANCE, EmptyList.INSTANCE, null, this.prefs.getString("EMAIL_SIGNATURE", null), Boolean.valueOf(this.prefs.getBoolean("PROFILING_ALLOWED", true)));
        }
        return savedCustomer;
    }

    public final MutableStateFlow<Boolean> getLoggedInFlow() {
        return this.loggedIn;
    }
}
