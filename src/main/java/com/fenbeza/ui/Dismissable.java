/*
 * Declares a single dismiss call; RunnableTransition uses it to finish itself.
 */
package com.fenbeza.ui;

public interface Dismissable {
   void dismiss();
}
