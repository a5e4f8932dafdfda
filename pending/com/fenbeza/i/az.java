/*
 * Handler callback for ay objects carried in message.obj. Message 0 sets up the object's view c
 * and adds it to the group b if c has no parent yet, sets c's field b, and then either runs a or b
 * at once or leaves a be in c's field a, depending on nr.G. Message 1 animates c out, or calls c()
 * at once. Any other code returns false.
 */
package com.fenbeza.i;

import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.SwipeDismissBehavior;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

final class az implements Handler.Callback {
    @Override
    public final boolean handleMessage(Message message) {
        boolean handled;
        switch (message.what) {
            case 0:
                {
                    ay obj = (ay) message.obj;
                    // Only a view without a parent is configured and added, so a repeated message
                    // 0 does not call addView a second time.
                    if (obj.c.getParent() == null) {
                        ViewGroup.LayoutParams layoutParams = obj.c.getLayoutParams();
                        if (layoutParams instanceof by) {
                            by params = (by) layoutParams;
                            // The behavior gets 0.1 and 0.6 through SwipeDismissBehavior.a, 0 in d
                            // and a bb as its c. It is attached only when the layout params are a
                            // by.
                            SwipeDismissBehavior behavior = new bi(obj);
                            behavior.f = SwipeDismissBehavior.a(0.1F);
                            behavior.g = SwipeDismissBehavior.a(0.6F);
                            behavior.d = 0;
                            behavior.c = new bb(obj);
                            params.a(behavior);
                            params.g = 80;
                        }
                        obj.b.addView(obj.c);
                    }
                    obj.c.b = new bc(obj);
                    if (nr.G(obj.c)) {
                        if (obj.d()) {
                            obj.a();
                        } else {
                            obj.b();
                        }
                    } else {
                        obj.c.a = new be(obj);
                    }
                    handled = true;
                    break;
                }
            case 1:
                {
                    ay obj = (ay) message.obj;
                    int event = message.arg1;
                    // 0 is View.VISIBLE. A view that is not visible, or a false d, skips the
                    // animation and goes straight to c().
                    if (obj.d() && obj.c.getVisibility() == 0) {
                        // API 14 and up use the chained call on nr.r with the view height. Older
                        // devices load a view Animation. Both run 250 ms with as.b and hand arg1
                        // to their end listener.
                        if (Build.VERSION.SDK_INT >= 14) {
                            nr.r(obj.c).c(obj.c.getHeight()).a(as.b).a(250L).a(new bh(obj, event)).b();
                        } else {
                            Animation animation = AnimationUtils.loadAnimation(obj.c.getContext(),
                                    z.design_snackbar_out);
                            animation.setInterpolator(as.b);
                            animation.setDuration(250L);
                            animation.setAnimationListener(new ba(obj, event));
                            obj.c.startAnimation(animation);
                        }
                    } else {
                        obj.c();
                    }
                    handled = true;
                    break;
                }
            // Returning false lets the Handler pass the message on to its own handleMessage.
            default:
                handled = false;
                break;
        }
        return handled;
    }
}
