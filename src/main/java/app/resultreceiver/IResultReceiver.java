/*
 * Binder interface for result receivers, holding the descriptor string that both sides check.
 */
package app.resultreceiver;

import android.os.IInterface;

public interface IResultReceiver extends IInterface {
    String DESCRIPTOR = "android$support$v4$os$IResultReceiver".replace('$', '.');
}
