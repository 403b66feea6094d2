package com.tencent.cos.xml.model;

/** Stand-in for the COS SDK's result (see com.tencent.cos.xml.CosXmlService): where the object is. */
public class CosXmlResult {
    public String accessUrl;
}
