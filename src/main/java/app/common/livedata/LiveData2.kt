package app.common.livedata

import androidx.lifecycle.MutableLiveData

/**
 * The view models' MutableLiveData: they set it, screens observe it.
 */
open class LiveData2<T> : MutableLiveData<T>()
