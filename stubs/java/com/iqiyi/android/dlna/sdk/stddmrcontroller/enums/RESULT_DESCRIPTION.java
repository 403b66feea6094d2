// Stand-in for the vendor DLNA SDK's result descriptions (com.iqiyi...stddmrcontroller), which no
// registry serves: why a DMR control call succeeded or failed.
package com.iqiyi.android.dlna.sdk.stddmrcontroller.enums;

public enum RESULT_DESCRIPTION {
    SUCCESS,
    FAIL_NO_TARGET_DEVICE,
    FAIL_PARAMETER_NO_ACTION,
    FAIL_PARAMETER_NO_SERVICE,
    FAIL_UNAVAILABLE_SERVICE,
    FAIL_UNAVAILABLE_ACTION,
    FAIL_UNAVAILABLE_FUNCTION,
    FAIL_INVALID_ARGUMENT,
    FAIL_INVALID_ARGUMENT_VALUES,
    FAIL_INVALID_FUNCTION_CONTENT,
    FAIL_INVALID_FUNCTION_NAME,
    FAIL_UNKNOW_FUNCTION,
    FAIL_NOT_IMPLEMENTED,
    /** The device did not answer, or answered with another error. */
    FAIL_NO_RESPONSE,
    /** The device's answer lacks the value asked for, or it is not a valid one. */
    FAIL_INVALID_RESULT
}
