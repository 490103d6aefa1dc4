// Stand-in for DLNA-Cast's ICast: a media item sent to a renderer.
package com.dlna.cast.core;

public interface ICast {
    String getUri();
}
