// Stand-in for DLNA-Cast's ICastInterface (com.dlna.cast.dmc.control): cast action callbacks.
package com.dlna.cast.dmc.control;

public interface ICastInterface {
    interface CastEventListener {
        void onSuccess(String action);

        void onFailed(String error);
    }
}
