package app.article2;

/**
 * The state of a code voucher input: idle, sending, or failed with a message.
 */
public interface CodeVoucherState {
}
