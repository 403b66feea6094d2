/*
 * Product-kind string constants; only TC changes routing, and only for SUPER lessons.
 */
package com.alvetro.niuwa.module.NewRoadMap;

public interface ProductType {
    String SUPER = "SUPER";
    String TC = "TC";
}
