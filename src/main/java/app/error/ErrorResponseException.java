/*
 * Exception with no message or cause that carries a parsed error object for callers to read.
 */
package app.error;

import digital.riag.appsolution.models.ecom.error.ErrorDTO;

/** Exception carrying an {@link ErrorDTO}. */
public final class ErrorResponseException extends AppException {
    public final ErrorDTO error;

    public ErrorResponseException(ErrorDTO error) {
        super(null, null);
        this.error = error;
    }
}
