/*
 * Acts as a lazy supplier for view-model setup. Each call reads the owner from the lazy, so the
 * owner is first resolved on a call and not at construction. Kinds 1, 3 and 5 return the owner's
 * default CreationExtras. All other kinds, including unknown ones, return the owner's
 * ViewModelStore.
 */
package app.banner

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelStoreProvider(
    val ownerLazy: Lazy<ViewModelStoreOwner>,
    val kind: Int
) : () -> Any? {

    /**
     * Both branches return the same store, so kind makes no difference here.
     */
    fun loadStore(): ViewModelStore {
        when (kind) {
            6, 7, 8, 9, 10, 11, 12, 13 -> return ownerLazy.value.viewModelStore
            else -> return ownerLazy.value.viewModelStore
        }
    }

    public override fun invoke(): Any? {
        when (kind) {
            6, 7, 8, 9, 10, 11, 12, 13 -> return loadStore()
            4 -> {
                var owner: Any = ownerLazy.value
                // The lazy's type is already ViewModelStoreOwner, so this cast succeeds for any
                // value it holds.
                owner = owner as ViewModelStoreOwner
                return owner.viewModelStore
            }
            5 -> {
                var owner: Any? = ownerLazy.value
                owner = owner as ViewModelStoreOwner
                // An owner without a default factory gives null here, and the next line turns that
                // into CreationExtras.Empty.
                owner = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else null
                return owner ?: CreationExtras.Empty
            }
            2 -> {
                var owner: Any = ownerLazy.value
                owner = owner as ViewModelStoreOwner
                return owner.viewModelStore
            }
            3 -> {
                var owner: Any? = ownerLazy.value
                owner = owner as ViewModelStoreOwner
                owner = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else null
                return owner ?: CreationExtras.Empty
            }
            0 -> {
                var owner: Any = ownerLazy.value
                owner = owner as ViewModelStoreOwner
                return owner.viewModelStore
            }
            1 -> {
                var owner: Any? = ownerLazy.value
                owner = owner as ViewModelStoreOwner
                owner = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else null
                return owner ?: CreationExtras.Empty
            }
            else -> return loadStore()
        }
    }

    // The last argument is ignored.
    constructor(ownerLazy: Lazy<ViewModelStoreOwner>, kind: Int, marker: Int) : this(ownerLazy, kind)
}
