/*
 * Config payload with a project name, a version and a nullable namespace list.
 */
package com.bravomex.android.configcenter.bean

import androidx.annotation.Keep
import com.google.gson.annotations.Expose

@Keep
data class Data (
    @Expose var namespaces: ArrayList<Namespace>?,
    var projectName: String,
    @Expose var version: Int
)
