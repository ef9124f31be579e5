package app.account;

import coroutines.ContinuationImpl;

import customer.CustomerRecord;

import digital.riag.appsolution.models.response.CustomerDTO;
import digital.riag.appsolution.models.response.JoeCustomerDTO;

import kotlin.coroutines.Continuation;

/**
 * Keeps the state of a suspended SaveUserDataUseCase.saveUserData call. The fields hold values across
 * suspension points, and label records where to resume.
 */
public final class CustomerSyncContinuation extends ContinuationImpl {
    public Object spilledValue;
    public CustomerDTO customer;
    public JoeCustomerDTO joeCustomer;
    public CustomerRecord record;
    public Object result;
    public int label;
    public final SaveUserDataUseCase useCase;

    public CustomerSyncContinuation(SaveUserDataUseCase useCase, Continuation continuation) {
        super(continuation);
        this.useCase = useCase;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label tells saveUserData that it is resuming with this object, so it
        // reuses it instead of creating a new one.
        this.label |= 0x80000000;
        return this.useCase.saveUserData(null, null, this);
    }
}
