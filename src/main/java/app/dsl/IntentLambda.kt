/*
 * Packs several one-argument lambdas into one class: invoke casts its argument according to kind
 * and sends it either to putTitleAndUrl, which writes two string extras onto an Intent, or to
 * buildFunction, which declares inputs and an output on a FunctionScope. The two constructor
 * strings change roles by kind, serving as title and URL or as the names passed to input and
 * output. Every path returns Unit.
 */
package app.dsl

import android.content.Intent
import android.net.Uri
import app.content3.AppInfo
import dl.FunctionScope
import dl.SchemaTypes
import kotlin.jvm.internal.Lambda

// Several small lambdas share this class; [kind] selects the body that runs.
class IntentLambda(val first: String, val kind: Int, val second: String) : Lambda<Any>(1), (Any?) -> Any {
    /**
     * Kinds 0 and 1 expect an Intent, and every other kind, including negative ones, expects a
     * FunctionScope; an argument of the wrong type fails the cast with ClassCastException.
     */
    override fun invoke(e: Any?): Any = when (kind) {
        0 -> putTitleAndUrl(e as Intent)
        1 -> putTitleAndUrl(e as Intent)
        2, 3, 4, 5, 6 -> buildFunction(e as FunctionScope)
        else -> buildFunction(e as FunctionScope)
    }

    /**
     * Each branch declares inputs before its output. Reached through invoke only for kinds 2 to 6,
     * but a direct call with any other kind falls into the else branch.
     */
    fun buildFunction(fn: FunctionScope) {
        when (kind) {
            2 -> {
                fn.input(first, SchemaTypes.NOT_PLATFORM)
                fn.input(
                    second,
                    SchemaTypes.NOT_PLATFORM,
                    SchemaTypes.NOT_PLATFORM,
                    SchemaTypes.NULLABLE,
                    SchemaTypes.NULLABLE
                )
                fn.output(first, SchemaTypes.NULLABLE)
            }
            3 -> {
                fn.input(first, SchemaTypes.NOT_PLATFORM)
                fn.input(second, SchemaTypes.NOT_PLATFORM, SchemaTypes.NOT_PLATFORM, SchemaTypes.NOT_PLATFORM)
                fn.output(first, SchemaTypes.NOT_PLATFORM)
            }
            4 -> {
                fn.input(first, SchemaTypes.NOT_PLATFORM)
                fn.input(
                    second,
                    SchemaTypes.NOT_PLATFORM,
                    SchemaTypes.NOT_PLATFORM,
                    SchemaTypes.NOT_NULL,
                    SchemaTypes.NULLABLE
                )
                fn.output(first, SchemaTypes.NULLABLE)
            }
            5 -> {
                fn.input(first, SchemaTypes.NOT_PLATFORM)
                // Kind 5 declares first twice, once with each of two schema types.
                fn.input(first, SchemaTypes.NOT_NULL)
                fn.input(
                    second,
                    SchemaTypes.NOT_PLATFORM,
                    SchemaTypes.NOT_NULL,
                    SchemaTypes.NOT_NULL,
                    SchemaTypes.NULLABLE
                )
                fn.output(first, SchemaTypes.NULLABLE)
            }
            6 -> {
                // Kind 6 and the else branch differ only in the type given to the input of first.
                fn.input(first, SchemaTypes.NOT_NULL)
                fn.output(second, SchemaTypes.NOT_PLATFORM, SchemaTypes.NOT_NULL)
            }
            else -> {
                fn.input(first, SchemaTypes.NULLABLE)
                fn.output(second, SchemaTypes.NOT_PLATFORM, SchemaTypes.NOT_NULL)
            }
        }
    }

    /**
     * Kind 0 uses first as the title and second as the URL; any other kind swaps the roles and
     * adds the app parameter to the URL.
     */
    fun putTitleAndUrl(intent: Intent) {
        when (kind) {
            0 -> {
                intent.putExtra("TITLE", first)
                intent.putExtra("URL", second)
            }
            else -> {
                // For a URL "page" with appParameter "v" this stores "page?app=v"; buildUpon keeps
                // any existing query, so the new parameter is appended after it with an ampersand.
                intent.putExtra(
                    "URL",
                    Uri.parse(first).buildUpon().appendQueryParameter("app", AppInfo.appParameter).toString()
                )
                intent.putExtra("TITLE", second)
            }
        }
    }
}
