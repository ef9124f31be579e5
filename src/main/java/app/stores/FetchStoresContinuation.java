/*
 * Resumes ConfigRepository.loadConfig after a suspension by keeping the resumed result and then
 * calling loadConfig again with itself.
 */
package app.stores;

import coroutine.SuspendContinuation;

import kotlin.coroutines.Continuation;

public final class FetchStoresContinuation extends SuspendContinuation {
  public Object result;
  public int label;
  public final ConfigRepository repository;

  public FetchStoresContinuation(ConfigRepository repository, Continuation continuation) {
    super(continuation);
    this.repository = repository;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Setting the sign bit follows the Kotlin coroutine convention of flagging a resumed call, and
    // the lower bits keep the state number.
    this.label |= Integer.MIN_VALUE;
    return repository.loadConfig(this);
  }
}
