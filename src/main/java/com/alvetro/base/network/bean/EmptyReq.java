/*
 * Declares an empty final class with no fields or methods.
 */
package com.alvetro.base.network.bean;

public final class EmptyReq {
}
