/*
 * One named config group, with key-value settings, an entity tag and a version.
 */
package com.bravomex.android.configcenter.bean

import androidx.annotation.Keep
import com.google.gson.annotations.Expose

@Keep
data class Namespace (
    val action: String,
    val configuration: HashMap<String, String>?,
    @Expose var entityTag: String,
    @Expose val name: String,
    @Expose var version: Int
)
