package com.tordatix.viewmodel

import androidx.lifecycle.ViewModelStoreOwner

/**
 * `ViewModelProvider().of(owner).get(Class)`: hands on to androidx's ViewModelProvider.
 */
class ViewModelProvider {
    /**
     * A new androidx provider on each call; the ViewModels themselves live in owner's store.
     */
    fun of(owner: ViewModelStoreOwner) = androidx.lifecycle.ViewModelProvider(owner)
}
