/*
 * Callback handed to BaseApp.init; logout receives a message string.
 */
package com.allelia.app.mark;

public interface MarkApp{
    void logout(String message);
}
