// Stand-in for the vendor DLNA SDK's media type (com.iqiyi...controlpoint), which no registry
// serves: the kind of media pushed to a renderer.
package com.iqiyi.android.dlna.sdk.controlpoint;

public enum MediaType {
    VIDEO, AUDIO, IMAGE
}
