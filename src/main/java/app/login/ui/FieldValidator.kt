/*
 * Sits between a flow of raw field text and a collector of TextFieldState, turning each string
 * into a labelled state for the email field (code 0) or the password field (any other code). Each
 * emitted state carries an ErrorSetter with the same field code, so an error reported for that
 * field lands in the matching LoginViewModel state.
 */
package app.login.ui

import android.util.Patterns
import app.billing.StaticText
import app.cart.TextFieldState
import cz.penny.app.R
import kotlinx.coroutines.flow.FlowCollector

class FieldValidator(
    private val wrapped: FlowCollector<TextFieldState>,
    private val state: LoginViewModel,
    private val emailOrPassword: Int,
) : FlowCollector<String>{

    override suspend fun emit(value: String) {
            when (emailOrPassword) {
                0 -> {
                    val text = value

                    val label = StaticText(R.string.login_email)

                    // The email is flagged only when it is non-blank and, after trimming
                    // characters up to space, fails the platform email pattern; for example "" or
                    // " " gives no error, while "a@" gives the invalid-email text.
                    val errorMessage =
                        if (!Patterns.EMAIL_ADDRESS.matcher(text.trim { it <= ' ' })
                                .matches() && text.isNotBlank()
                        )
                            StaticText(R.string.login_error_invalidEmail)
                        else
                            null

                    wrapped.emit(
                        TextFieldState(
                            text,
                            label,
                            errorMessage,
                            ErrorSetter(
                                state = state,
                                emailOrPassword = 0
                            )
                        )
                    )
                }
                else -> {
                    val text = value

                    val label = StaticText(R.string.login_password)

                    // The password gets no format check, so its error is always null here.
                    wrapped.emit(
                        TextFieldState(
                            text,
                            label,
                            null,
                            ErrorSetter(
                                state = state,
                                emailOrPassword = 1
                            )
                        )
                    )
                }
            }
        }
    }
