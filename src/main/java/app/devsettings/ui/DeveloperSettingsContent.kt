/*
 * Renders the developer settings screen as a tree of content lambdas selected by index. The else
 * branch passes an index-8 instance to activity.renderPadded. Index 8 hands an index-7 instance
 * (feature flag header) and a ComposeSwitchLambda(activity, 8) to z3_2.a as slots. The other
 * indexes each render one piece: resource text (0, 2, 5, 6), a back control wired to
 * BackNavigationProvider (3), and two hand-built columns (1 and 4) holding information rows or the
 * feature switch with its info text.
 */
package app.devsettings.ui

import android.os.Build
import c6.j0_2
import com.exponea.sdk.Exponea
import cz.penny.app.R
import digital.riag.appsolution.devsettings.DeveloperSettingsActivity
import h1.a7_2
import h1.t2_2
import h1.z3_2
import l1.j_2
import l1.z_2
import app.ui5.ComposeSwitchLambda
import w0.a0_2

class DeveloperSettingsContent(
    val activity: DeveloperSettingsActivity,
    val index: Int,
) : Function2<j_2, Int, Unit> {
    override fun invoke(composer: j_2, changed: Int) {
        renderContent(composer, changed)
    }

    fun renderContent(composer: j_2, changed: Int) {
        // Shared by both column branches (1 and 4) as the horizontal alignment that is combined
        // with w0.l_2.c into the column measure policy.
        val horizontalAlignment = x1.a_2.C
        // Base modifier for the branches: the column branches add padding to it, and the back
        // control (3) adds semantics.
        val modifier = x1.m_2.c
        when (index) {
            0 -> {
                // Skip check repeated in every branch. With changed = 2, (2 and 11) = 2, so if B()
                // also returns true the composer is told to skip via U() and nothing is emitted.
                // With changed = 3 the result is 3, so the branch renders.
                if ((changed and 11) == 2 && (composer as z_2).B()) {
                    composer.U()
                    return
                }
                val link = activity.getString(R.string.developer_settings_link)
                a7_2.b(
                    link, null, 0L, 0L, null, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, null, composer, 0, 0, 131070
                )
            }
            1 -> {
                if ((changed and 11) == 2 && (composer as z_2).B()) {
                    composer.U()
                    return
                }
                val padded = androidx.compose.foundation.layout.a_2.p(modifier, 8, 3)
                val impl = composer as z_2
                // Column layout node holding the information rows.
                impl.a0(-483455358)
                val columnPolicy = a0_2.a(w0.l_2.c, horizontalAlignment, impl)
                impl.a0(-1323940314)
                // Hash and local map are captured before the node is entered, so they can be
                // written into it and compared afterwards.
                val compositeKeyHash = impl.N
                val localMap = impl.o()
                val factory = r2.l_2.b
                val materializer = androidx.compose.ui.layout.a_2.m(padded)
                if (impl.a !is l1.c_2) {
                    // Reports an unexpected applier.
                    j0_2.V0()
                }
                impl.d0()
                // When impl.M is true a new node is created from factory; otherwise o0() continues
                // with the existing node.
                if (impl.M) {
                    impl.n(factory)
                } else {
                    impl.o0()
                }
                ca.a_2.J(impl, columnPolicy, r2.l_2.f)
                ca.a_2.J(impl, localMap, r2.l_2.e)
                val setCompositeKeyHash = r2.l_2.i
                // The hash is written on insertion, or when E() differs from the captured hash, so
                // an unchanged reused node is not rewritten.
                if (impl.M || impl.E() != compositeKeyHash) {
                    n3.a_2.r(compositeKeyHash, impl, compositeKeyHash, setCompositeKeyHash)
                }
                // Applies the padded modifier through the materializer and opens the children's
                // group; every row below belongs to this column until n3.a_2.v closes it.
                n3.a_2.u(impl, materializer, impl, 0, 2058660585)
                val push = activity.appSolutionPush
                val bloomreachId = Exponea.customerCookie
                // The a0/t(false) pair brackets the fallback lookup, which only runs when
                // Exponea.customerCookie is null; a non-null cookie is shown as is.
                impl.a0(2087173245)
                val bloomreachValue = bloomreachId
                    ?: nm.a0_2.O(R.string.developer_settings_config_id_fallback, impl)
                impl.t(false)
                // Each row is followed by settingDivider except the last, so the list ends on the
                // SDK row with no trailing divider.
                activity.settingRow("Bloomreach", bloomreachValue, impl, 512)
                activity.settingDivider(impl, 8)
                val installIdLabel = nm.a0_2.O(R.string.developer_settings_app_install_id, impl)
                val sharedPrefs = activity.debugInformationSharedPrefs
                // Reads the stored id straight from the debug information preferences; a missing
                // key gives null and falls through to the same fallback text as the row above.
                val storedAppId = sharedPrefs.preferences.getString("APP_ID_KEY", null)
                impl.a0(2087173572)
                val installId = storedAppId
                    ?: nm.a0_2.O(R.string.developer_settings_config_id_fallback, impl)
                impl.t(false)
                activity.settingRow(installIdLabel, installId, impl, 512)
                activity.settingDivider(impl, 8)
                // Version and build values are fixed literals rather than values read from the
                // package.
                activity.settingRow(
                    nm.a0_2.O(R.string.developer_settings_app_version, impl),
                    "1.39.1-302020",
                    impl,
                    560
                )
                activity.settingDivider(impl, 8)
                activity.settingRow(
                    nm.a0_2.O(R.string.developer_settings_app_build, impl),
                    "302020",
                    impl,
                    512
                )
                activity.settingDivider(impl, 8)
                activity.settingRow(
                    nm.a0_2.O(R.string.developer_settings_app_name, impl),
                    activity.applicationInfo.loadLabel(activity.packageManager).toString(),
                    impl,
                    512
                )
                activity.settingDivider(impl, 8)
                activity.settingRow(
                    nm.a0_2.O(R.string.developer_settings_device_model, impl),
                    Build.MODEL,
                    impl,
                    512
                )
                activity.settingDivider(impl, 8)
                activity.settingRow(
                    nm.a0_2.O(R.string.developer_settings_version, impl),
                    Build.VERSION.SDK_INT.toString(),
                    impl,
                    512
                )
                n3.a_2.v(impl, false, true, false, false)
            }
            2 -> {
                if ((changed and 11) == 2 && (composer as z_2).B()) {
                    composer.U()
                    return
                }
                val title = activity.getString(R.string.developer_settings_toolbar_title)
                a7_2.b(
                    title, null, 0L, 0L, null, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, null, composer, 0, 0, 131070
                )
            }
            3 -> {
                if ((changed and 11) == 2 && (composer as z_2).B()) {
                    composer.U()
                    return
                }
                // The action handed to t2_2.a is BackNavigationProvider index 0, which calls
                // onBackPressed on the activity's dispatcher; the semantics come from
                // DeveloperSettingsSemantics.backButton.
                t2_2.a(
                    BackNavigationProvider(activity, 0),
                    v2.l_2.a(modifier, false, DeveloperSettingsSemantics.backButton),
                    false,
                    null,
                    DeveloperSettingsSingletons.backIcon,
                    composer,
                    24576,
                    12
                )
            }
            4 -> {
                if ((changed and 11) == 2 && (composer as z_2).B()) {
                    composer.U()
                    return
                }
                // Same column construction as branch 1, but with o(modifier, 8) padding and
                // feature content instead of information rows.
                val padded = androidx.compose.foundation.layout.a_2.o(modifier, 8)
                val impl = composer as z_2
                // Column layout node holding the feature switch and its info text.
                impl.a0(-483455358)
                val columnPolicy = a0_2.a(w0.l_2.c, horizontalAlignment, impl)
                impl.a0(-1323940314)
                val compositeKeyHash = impl.N
                val localMap = impl.o()
                val factory = r2.l_2.b
                val materializer = androidx.compose.ui.layout.a_2.m(padded)
                if (impl.a !is l1.c_2) {
                    // Reports an unexpected applier.
                    j0_2.V0()
                }
                impl.d0()
                if (impl.M) {
                    impl.n(factory)
                } else {
                    impl.o0()
                }
                ca.a_2.J(impl, columnPolicy, r2.l_2.f)
                ca.a_2.J(impl, localMap, r2.l_2.e)
                val setCompositeKeyHash = r2.l_2.i
                if (impl.M || impl.E() != compositeKeyHash) {
                    n3.a_2.r(compositeKeyHash, impl, compositeKeyHash, setCompositeKeyHash)
                }
                n3.a_2.u(impl, materializer, impl, 0, 2058660585)
                val label = activity.getString(R.string.developer_settings_enable_feature)
                // Switch, divider and info text render in that order inside the column, with both
                // strings read from activity resources.
                activity.enableFeatureSwitch(64, impl, label)
                activity.enableFeatureDivider(impl, 8)
                val info = activity.getString(R.string.developer_settings_enable_feature_info)
                activity.enableFeatureInfo(64, impl, info)
                n3.a_2.v(impl, false, true, false, false)
            }
            5 -> {
                if ((changed and 11) == 2 && (composer as z_2).B()) {
                    composer.U()
                    return
                }
                val text = activity.getString(R.string.developer_settings_test_credentials_email)
                a7_2.b(
                    text, null, 0L, 0L, null, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, null, composer, 0, 0, 131070
                )
            }
            6 -> {
                if ((changed and 11) == 2 && (composer as z_2).B()) {
                    composer.U()
                    return
                }
                val text = activity.getString(R.string.developer_settings_test_credentials_password)
                a7_2.b(
                    text, null, 0L, 0L, null, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, null, composer, 0, 0, 131070
                )
            }
            7 -> {
                if ((changed and 11) == 2 && (composer as z_2).B()) {
                    composer.U()
                    return
                }
                activity.renderFeatureFlagsHeader(composer, 8)
            }
            8 -> {
                if ((changed and 11) == 2 && (composer as z_2).B()) {
                    composer.U()
                    return
                }
                // Two slots are filled: the third argument with index 7 (feature flag header) and
                // a later one with ComposeSwitchLambda(activity, 8); the remaining arguments here
                // are null, zero or false.
                z3_2.a(
                    null, null,
                    j0_2.h0(
                        composer, -1252492397,
                        DeveloperSettingsContent(activity, 7)
                    ),
                    null, null, null, 0, false, null, false, null, 0.0f, 0L, 0L, 0L, 0L, 0L,
                    j0_2.h0(
                        composer, 569892922,
                        ComposeSwitchLambda(activity, 8)
                    ),
                    composer, 384, 12582912, 131067
                )
            }
            else -> {
                if ((changed and 11) == 2 && (composer as z_2).B()) {
                    composer.U()
                    return
                }
                // The index-8 content is wrapped with j0_2.h0 under a fixed key and handed to
                // renderPadded.
                activity.renderPadded(
                    j0_2.h0(
                        composer, 241738808,
                        DeveloperSettingsContent(activity, 8)
                    ),
                    composer, 70
                )
            }
        }
    }
}
