/*
 * Callback interface that reports an operation's success flag together with a text message.
 */
package com.telvalix.xzmsafescreen.inteface;

public interface OnBasicListener {
    void result(boolean success, String message);
}
