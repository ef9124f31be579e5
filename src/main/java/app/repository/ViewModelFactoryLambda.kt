/*
 * Kind 0 closes the dialog and returns Unit; other kinds return its viewModelFactory.
 */
package app.repository

class ViewModelFactoryLambda(val owner: ItemDialog, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> { owner.close(); Unit }
        else -> owner.viewModelFactory
    }
}
