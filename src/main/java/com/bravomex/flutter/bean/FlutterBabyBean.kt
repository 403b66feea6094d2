package com.bravomex.flutter.bean

/** The current child as the Flutter pages read it. */
data class FlutterBabyBean(
    val nick: String?,
    val bid: String?,
    val headPic: String?,
    val birth: Long?,
    val userNo: String?
)
