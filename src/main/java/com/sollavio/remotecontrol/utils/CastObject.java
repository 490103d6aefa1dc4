/*
 * Wraps a media URL as an ICast whose getUri returns it unchanged. The three nested types add no
 * state, and only their class marks the media as image, video or audio. Their constructors are
 * package-private, so code outside this package creates them through the newInstance factories.
 */
package com.sollavio.remotecontrol.utils;

import com.dlna.cast.core.ICast;

public class CastObject implements ICast {
    private final String url;

    CastObject(String url) {
        this.url = url;
    }

    @Override
    public String getUri() {
        return url;
    }

    public static class CastImage extends CastObject {
        CastImage(String url) {
            super(url);
        }

        public static CastImage newInstance(String url, String id, String name) {
            return new CastImage(url);
        }
    }

    public static class CastVideo extends CastObject {
        CastVideo(String url) {
            super(url);
        }

        public static CastVideo newInstance(String url, String id, String name) {
            return new CastVideo(url);
        }
    }

    public static class CastAudio extends CastObject {
        CastAudio(String url) {
            super(url);
        }

        public static CastAudio newInstance(String url, String id, String name) {
            return new CastAudio(url);
        }
    }
}
