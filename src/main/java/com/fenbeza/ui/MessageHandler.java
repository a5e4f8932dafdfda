/*
 * Handles code 0 messages for a ToastManager, clearing the entry carried in the message while it
 * is still the manager's current or next one.
 */
package com.fenbeza.ui;

import android.os.Handler;
import android.os.Message;

final class MessageHandler implements Handler.Callback
{
    final ToastManager target;


    MessageHandler(ToastManager target)
    {
        this.target = target;
    }


    @Override
    public final boolean handleMessage(Message message)
    {
        if (message.what == 0)
        {
            WeakRefHolder showing = (WeakRefHolder)message.obj;
            synchronized (this.target.lock)
            {
                // The check runs under the manager's lock, and a message whose entry was already
                // replaced matches neither field and is ignored.
                if (this.target.current == showing || this.target.next == showing)
                {
                    this.target.clearIfAlive(showing);
                }
            }
            return true;
        }
        else
        {
            // Returning false lets the Handler run its own handleMessage for other codes.
            return false;
        }
    }
}
