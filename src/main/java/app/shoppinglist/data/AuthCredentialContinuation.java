/*
 * Suspension frame for ShoppingListRepository.changeQuantity; its credentials, email, password,
 * request and repo fields hold that call's locals across a suspension, and label records where to
 * continue.
 */
package app.shoppinglist.data;

import digital.riag.appsolution.common.shoppingcart.data.QuantityUpdate;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import info.body.Article;

import kotlin.coroutines.Continuation;

public final class AuthCredentialContinuation extends ContinuationImpl {
    public QuantityUpdate credentials;
    public String email;
    public int label;
    public final ShoppingListRepository owner;
    public String password;
    public Article request;
    public Object result;
    public ShoppingListRepository repo;

    public AuthCredentialContinuation(ShoppingListRepository shoppingListRepository, Continuation continuation) {
        super(continuation);
        this.owner = shoppingListRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // With the sign bit set, changeQuantity takes its state from this frame, so its three
        // other arguments are passed as null.
        this.label |= Integer.MIN_VALUE;
        return this.owner.changeQuantity(null, null, null, this);
    }
}
