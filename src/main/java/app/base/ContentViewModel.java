/*
 * View model that exposes one mutable, untyped LiveData holding state.
 */
package app.base;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class ContentViewModel extends ViewModel {

    public final MutableLiveData state = new MutableLiveData();

}
