package com.alvetro.common.resource

/**
 * One value handed from a view model to its screen through LiveData.
 */
class Resource<T>(val data: T?)
